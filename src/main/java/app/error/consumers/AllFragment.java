package app.error.consumers;

import android.widget.TextView;

import com.miratra.project.R;
import com.miratra.project.mvp.model.ActivityCenterModel;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

/**
 * 资讯 - 全部: the articles the platform publishes, which are the activity center's entries, each
 * shown as its title and description. With none (or a failed request) the page keeps its
 * "暂无资讯" text.
 */
public class AllFragment extends BaseFragment {

    public TextView tvContent;

    public static AllFragment getInstance() {
        return new AllFragment();
    }

    @Override
    public void initView() {
        super.initView();
        setBodyView(R.layout.fragment_all);
        tvContent = getFragmentView().findViewById(R.id.tv_page_content);
    }

    @Override
    public void getData() {
        RxHttp.get("trade/index/activity_center")
                .asObject(ActivityCenterModel.class)
                .as(RxLife.as(this))
                .subscribe(activityCenterModel -> {
                    if (activityCenterModel.getCode() == 200 && activityCenterModel.getData().size() != 0) {
                        StringBuilder text = new StringBuilder();
                        for (ActivityCenterModel.DataBean item : activityCenterModel.getData()) {
                            if (text.length() != 0) {
                                text.append("\n\n");
                            }
                            text.append(item.getTitle()).append("\n").append(item.getDescription());
                        }
                        tvContent.setText(text.toString());
                    }
                }, throwable -> {
                    // request errors are ignored
                });
    }
}
