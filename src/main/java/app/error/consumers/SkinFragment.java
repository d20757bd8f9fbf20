package app.error.consumers;

import android.widget.TextView;

import com.miratra.project.R;
import com.miratra.project.mvp.model.IndexShoppingMallProductModel;
import com.rxjava.rxlife.RxLife;

import java.util.LinkedHashSet;
import java.util.Set;

import rxhttp.wrapper.param.RxHttp;

/**
 * 百科 - 皮肤: the skins of the game on the market (trade/index/index), one name a line, each name
 * once whatever its exteriors. With none (or a failed request) the page keeps its "暂无皮肤资料" text.
 */
public class SkinFragment extends BaseFragment {

    public int game_id = 730;
    public TextView tvContent;

    public static SkinFragment getInstance() {
        return new SkinFragment();
    }

    @Override
    public void initView() {
        super.initView();
        setBodyView(R.layout.fragment_skin);
        tvContent = getFragmentView().findViewById(R.id.tv_page_content);
    }

    @Override
    public void getData() {
        RxHttp.postForm("trade/index/index")
                .add("game_id", game_id)
                .add("page", "1")
                .add("limit", "100")
                .asObject(IndexShoppingMallProductModel.class)
                .as(RxLife.as(this))
                .subscribe(indexShoppingMallProductModel -> {
                    if (indexShoppingMallProductModel.getCode() == 200 && indexShoppingMallProductModel.getData().getList().size() != 0) {
                        Set<String> names = new LinkedHashSet<>();
                        for (IndexShoppingMallProductModel.DataBean.ListBean bean : indexShoppingMallProductModel.getData().getList()) {
                            names.add(bean.getProduct_name());
                        }
                        tvContent.setText(String.join("\n", names));
                    }
                }, throwable -> {
                    // request errors are ignored
                });
    }
}
