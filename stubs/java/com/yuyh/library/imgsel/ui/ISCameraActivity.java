// Stand-in for the image selector's camera screen com.yuyh.library.imgsel.ui.ISCameraActivity
// (library com.yuyh.imgsel not served by any registry here). There is no camera: the "photo" is
// the first image (by name) of the folder named by the system property "imgsel.dir", handed back
// as the result. Declare it in the manifest (a theme such as @android:style/Theme.NoDisplay suits it).
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.yuyh.library.imgsel.config.ISCameraConfig;

import java.io.File;
import java.util.List;

public class ISCameraActivity extends Activity {

    /** The extra with the photo's path (a String). */
    public static final String INTENT_RESULT = "result";

    public static void startForResult(Activity activity, ISCameraConfig config, int requestCode) {
        Intent intent = new Intent(activity, ISCameraActivity.class);
        intent.putExtra(ISListActivity.EXTRA_CONFIG, config);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Fragment fragment, ISCameraConfig config, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), ISCameraActivity.class);
        intent.putExtra(ISListActivity.EXTRA_CONFIG, config);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<File> images = ISListActivity.imagesInFolder();
        if (images.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(INTENT_RESULT, images.get(0).getAbsolutePath()));
        }
        finish();
    }
}
