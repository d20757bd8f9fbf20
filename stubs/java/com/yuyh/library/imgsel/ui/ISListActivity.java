// Stand-in for the image selector's gallery screen com.yuyh.library.imgsel.ui.ISListActivity
// (library com.yuyh.imgsel not served by any registry here). It shows nothing: it picks the images
// of the folder named by the system property "imgsel.dir" and finishes with them as its result.
// Declare it in the manifest (a theme such as @android:style/Theme.NoDisplay suits it).
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ISListActivity extends Activity {

    /** The extra with the picked paths (an ArrayList of String). */
    public static final String INTENT_RESULT = "result";
    /** The system property naming the folder whose images are "picked". */
    public static final String DIR_PROPERTY = "imgsel.dir";

    static final String EXTRA_CONFIG = "config";

    public static void startForResult(Activity activity, ISListConfig config, int requestCode) {
        Intent intent = new Intent(activity, ISListActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Fragment fragment, ISListConfig config, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), ISListActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ISListConfig config = (ISListConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        int max = config.multiSelect ? config.maxNum : 1;
        ArrayList<String> picked = new ArrayList<>();
        for (File file : imagesInFolder()) {
            if (picked.size() >= max) {
                break;
            }
            picked.add(file.getAbsolutePath());
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(INTENT_RESULT, picked));
        }
        finish();
    }

    /** The image files (by name) in the folder that imgsel.dir names; none if it is unset. */
    static List<File> imagesInFolder() {
        List<File> images = new ArrayList<>();
        String dir = System.getProperty(DIR_PROPERTY);
        if (dir == null) {
            return images;
        }
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return images;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".webp") || name.endsWith(".bmp"))) {
                images.add(file);
            }
        }
        return images;
    }
}
