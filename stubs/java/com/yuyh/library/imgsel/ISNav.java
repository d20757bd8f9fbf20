// Stand-in for the image selector's com.yuyh.library.imgsel.ISNav (library com.yuyh.imgsel not
// served by any registry here).
package com.yuyh.library.imgsel;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISCameraActivity;
import com.yuyh.library.imgsel.ui.ISListActivity;

/**
 * Opens the pickers. The result comes back to the source's onActivityResult with the request code
 * given: the gallery's paths as {@code getStringArrayListExtra(ISListActivity.INTENT_RESULT)}, the
 * camera's path as {@code getStringExtra(ISCameraActivity.INTENT_RESULT)}. The stand-in pickers
 * show nothing: they hand back the images of the folder named by the system property
 * {@code imgsel.dir}.
 */
public class ISNav {

    private static ISNav instance;

    private ImageLoader imageLoader;

    public static synchronized ISNav getInstance() {
        if (instance == null) {
            instance = new ISNav();
        }
        return instance;
    }

    /** The loader the picker screens would show images with. */
    public void init(ImageLoader loader) {
        this.imageLoader = loader;
    }

    /** Opens the gallery picker for a result; source is an Activity or an androidx Fragment. */
    public void toListActivity(Object source, ISListConfig config, int reqCode) {
        if (source instanceof Activity) {
            ISListActivity.startForResult((Activity) source, config, reqCode);
        } else {
            ISListActivity.startForResult((Fragment) source, config, reqCode);
        }
    }

    /** Opens the camera for a result; source is an Activity or an androidx Fragment. */
    public void toCameraActivity(Object source, ISCameraConfig config, int reqCode) {
        if (source instanceof Activity) {
            ISCameraActivity.startForResult((Activity) source, config, reqCode);
        } else {
            ISCameraActivity.startForResult((Fragment) source, config, reqCode);
        }
    }
}
