/*
 * Routes a banner tap to a screen chosen by the banner's link string, and a link matching no
 * branch does nothing.
 */
package app.error.consumers;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.miratra.project.activity.ActivityCenterActivity;
import com.miratra.project.activity.HelpActivity;
import com.miratra.project.activity.HelpDetailActivity;
import com.miratra.project.fragment.RecommendFragmentTwoFragment;
import com.miratra.project.mvp.model.BannerModel;
import com.youth.banner.listener.OnBannerListener;

public class BannerClickListener implements OnBannerListener {
    public final RecommendFragmentTwoFragment fragment;

    public BannerClickListener(RecommendFragmentTwoFragment fragment) {
        this.fragment = fragment;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void OnBannerClick(Object data, int position) {
        // The banner adapter must supply BannerModel.DataBean items, or this cast fails.
        BannerModel.DataBean banner = (BannerModel.DataBean) data;
        if (banner.getLink().equals("/trade/index/activity_center")) {
            ActivityCenterActivity.start(fragment.getActivity());
        } else if (banner.getLink().equals("/trade/index/help_center")) {
            HelpActivity.start(fragment.getActivity());
        } else if (banner.getLink().contains("/trade/index/help_center") && banner.getLink().contains("?")) {

            // The id is whatever follows the last "=", so "/trade/index/help_center?id=12" passes
            // "12" along with the banner's title and content.
            HelpDetailActivity.start(fragment.getActivity(), banner.getTitle(), banner.getContent(), null, banner.getLink().substring(banner.getLink().lastIndexOf("=") + 1));
        }
    }
}
