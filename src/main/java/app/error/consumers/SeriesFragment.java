/*
 * Fills the series page with one line per item of the filter_items response. getData posts game_id
 * as a form field; on a 200 code with a non-empty item list, the item texts are joined and written
 * to tvContent, which initView must already have bound.
 */
package app.error.consumers;

import android.widget.TextView;

import com.miratra.project.R;
import com.miratra.project.mvp.model.AttributeModel;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

/**
 * 百科 - 系列: the game's collections (the item list of trade/index/filter_items), one a line. With
 * none (or a failed request) the page keeps its "暂无系列资料" text.
 */
public class SeriesFragment extends BaseFragment {

    /**
     * Read when getData builds the request, so a value set before getData runs selects another
     * game.
     */
    public int game_id = 730;
    public TextView tvContent;

    public static SeriesFragment getInstance() {
        return new SeriesFragment();
    }

    @Override
    public void initView() {
        super.initView();
        setBodyView(R.layout.fragment_series);
        tvContent = getFragmentView().findViewById(R.id.tv_page_content);
    }

    @Override
    public void getData() {
        RxHttp.postForm("trade/index/filter_items")
                .add("game_id", game_id)
                .asObject(AttributeModel.class)
                .as(RxLife.as(this))
                .subscribe(attributeModel -> {
                    if (attributeModel.getCode() == 200 && attributeModel.getData().getItem_list().size() != 0) {
                        StringBuilder text = new StringBuilder();
                        for (AttributeModel.DataBean.ItemListBean bean : attributeModel.getData().getItem_list()) {
                            // A newline goes before every item but the first, so texts A, B, C
                            // become "A\nB\nC" with no trailing break.
                            if (text.length() != 0) {
                                text.append("\n");
                            }
                            text.append(bean.getText());
                        }
                        tvContent.setText(text.toString());
                    }
                }, throwable -> {
                    // request errors are ignored
                });
    }
}
