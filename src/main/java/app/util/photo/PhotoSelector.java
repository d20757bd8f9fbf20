/*
 * Opens the image library's gallery or camera screen from a headless fragment attached to the
 * caller, so that fragment receives the result instead of the activity. Both open methods find or
 * add that fragment and hand it to ISNav along with the caller's config and request code. The
 * fragment turns a successful result into one EventBus post, which reaches whichever ImageModelm
 * subscribers are registered at that moment. The selector itself holds no per-call state.
 */
package app.util.photo;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.miratra.project.mvp.model.ImageModelm;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISCameraActivity;
import com.yuyh.library.imgsel.ui.ISListActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 打开相册/相机选图。结果不回到页面的 onActivityResult，而是由挂在页面上的无界面 Fragment 收下，
 * 以 ImageModelm 事件发出：相册 from 为 "picture"、路径在 imagelist；相机 from 为 "camera"、路径在 imagepath。
 * 取消或没有选到图片时不发事件。
 */
public class PhotoSelector {

    private static PhotoSelector instance;

    /**
     * Created lazily under the class lock; the instance has no fields, so every screen can share
     * it.
     */
    public static synchronized PhotoSelector getInstance() {
        if (instance == null) {
            instance = new PhotoSelector();
        }
        return instance;
    }

    /**
     * 打开相册，最多选 config.maxNum 张
     */
    public void open(FragmentActivity activity, ISListConfig config, int requestCode) {
        ISNav.getInstance().toListActivity(resultFragment(activity), config, requestCode);
    }

    /**
     * 打开相机
     */
    public void open(FragmentActivity activity, ISCameraConfig config, int requestCode) {
        ISNav.getInstance().toCameraActivity(resultFragment(activity), config, requestCode);
    }

    private static ResultFragment resultFragment(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Looking the fragment up by TAG first means repeated opens on one activity reuse a single
        // ResultFragment instead of stacking copies.
        ResultFragment fragment = (ResultFragment) fragmentManager.findFragmentByTag(ResultFragment.TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            // commitNow attaches the fragment synchronously, because a fragment must be attached
            // before ISNav can start an activity from it for a result.
            fragmentManager.beginTransaction().add(fragment, ResultFragment.TAG).commitNow();
        }
        return fragment;
    }

    /**
     * 无界面 Fragment：接收选图结果并转成 ImageModelm 事件
     */
    public static class ResultFragment extends Fragment {

        /**
         * The tag that resultFragment searches for; it must stay fixed so a fragment that the
         * FragmentManager restores is found again.
         */
        static final String TAG = "PhotoSelector";

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) {
                return;
            }
            // 相册返回路径列表，相机返回单个路径（同一个 key "result"）
            Object result = data.getExtras().get(ISListActivity.INTENT_RESULT);
            // The request code is not checked; only the runtime type of the result extra decides
            // whether the event is built as a gallery or a camera result.
            ImageModelm imageModelm = new ImageModelm();
            if (result instanceof ArrayList) {
                imageModelm.setFrom("picture");
                imageModelm.setImagelist(data.getStringArrayListExtra(ISListActivity.INTENT_RESULT));
            } else if (result instanceof String) {
                imageModelm.setFrom("camera");
                imageModelm.setImagepath(data.getStringExtra(ISCameraActivity.INTENT_RESULT));
            } else {
                return;
            }
            EventBus.getDefault().post(imageModelm);
        }
    }
}
