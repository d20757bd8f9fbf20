/*
 * Shows one item's trade page with a favorite toggle. launch or launchFromFocus puts the item's
 * data into intent extras and sets the static from. initView then reads the extras, builds the
 * pager with a single TradeFragment and posts the item data on EventBus in one of three shapes.
 * initData asks getProductList for the item by goods_id to set the favorite icon. A tap on that
 * icon sends edit_wish and, on success, asks for the item again so the icon follows the server.
 * goods_id, read from the intent in initView, feeds both requests, so initView has to run before
 * initData or the tap handler.
 */
package com.miratra.project.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import com.miratra.project.R;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.fragment.TradeFragment;
import com.miratra.project.mvp.model.CollectModel;
import com.miratra.project.mvp.model.EventPassTradeDataCurrent;
import com.miratra.project.mvp.model.EventRefrshCollectCurrent;
import com.miratra.project.mvp.model.TradeModel;
import com.miratra.project.views.NoScrollViewPager;

import app.ui.adapter.TabPagerAdapter;
import app.util.CommonUtil;
import app.util.PreferenceStore;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;
import rxhttp.wrapper.param.RxHttpJsonParam;
import com.jakewharton.rxbinding2.view.RxView;
import com.rxjava.rxlife.RxLife;
import com.gyf.immersionbar.ImmersionBar;

/**
 * @function 交易百科页面
 */
public class TabLayoutActivity extends BaseActivity {

    /**
     * Sent as game_id with both requests, held as a string here.
     */
    public String game_id = "730";
    /**
     * saleprice and saleorno come from extras that launch writes only when it got trailing values;
     * otherwise both stay null.
     */
    public String saleprice;
    public String goods_id;
    public String saleorno;
    public String product_id;

    /**
     * Set by launch ("NoFocus") or launchFromFocus ("Focus") right before the activity starts, and read in
     * initView. Being static, it holds the value from the latest launch call, not one value per
     * instance.
     */
    public static String from;

    @Bind(R.id.iv_left1)
    public ImageView ivLeft1;
    @Bind(R.id.mViewPager)
    public NoScrollViewPager mViewPager;
    @Bind(R.id.tv_trade)
    public TextView tvTrade;
    @Bind(R.id.tv_encyclopedias)
    public TextView tvEncyclopedias;
    @Bind(R.id.iv_left4)
    public ImageView ivLeft4;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.getInstance().addActivity(this);

        // The status bar is made transparent with dark icons and the navigation bar white; the
        // settings only take effect at init, so that call must stay last.
        ImmersionBar statusBarConfig = ImmersionBar.with(this);
        statusBarConfig.transparentStatusBar();
        statusBarConfig.statusBarDarkFont(true);
        statusBarConfig.navigationBarColor(R.color.colorWhite);
        statusBarConfig.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_msg;
    }

    @Override
    public void initData() {
        super.initData();
        // The positional arguments here are limit 1 and page 1, with goods_id as the only filter;
        // goods_id is null unless initView has already read it from the intent.
        getTradeData(game_id, goods_id, null, null, null, null, null, null, null, 1, 1, null, null, null, null);
    }

    /**
     * 初始化ViewPager
     */
    private void initTabLayoutView() {
        List<Fragment> mFragmentList = new ArrayList<>();
        // Only one fragment is added, so the pager has a single page at position 0.
        mFragmentList.add(TradeFragment.getInstance());

        TabPagerAdapter mViewPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), null, mFragmentList);
        //给ViewPager设置适配器
        mViewPager.setAdapter(mViewPagerAdapter);
        //设置ViewPager当前页
        mViewPager.setCurrentItem(0);
        //实现预加载
        mViewPager.setOffscreenPageLimit(mFragmentList.size());

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position 0 darkens tvTrade and greys tvEncyclopedias; any other position swaps
                // the two colors.
                if (position == 0) {
                    tvTrade.setTextColor(getResources().getColor(R.color.color_4E4C4C));
                    tvEncyclopedias.setTextColor(getResources().getColor(R.color.color_979494));
                } else {
                    tvTrade.setTextColor(getResources().getColor(R.color.color_979494));
                    tvEncyclopedias.setTextColor(getResources().getColor(R.color.color_4E4C4C));
                }
            }
        });
    }

    @Override
    public void initView() {

        ivLeft4.setVisibility(View.VISIBLE);
        // Starts as not favorited; the reply to getTradeData later sets the icon from the server's
        // wish flag.
        ivLeft4.setImageDrawable(getResources().getDrawable(R.drawable.icon_favorite));

        // saleorno is null after launchFromFocus and after launch without trailing values, which
        // selects the shorter event below.
        saleorno = getIntent().getStringExtra("saleorno");
        saleprice = getIntent().getStringExtra("saleprice");
        goods_id = getIntent().getStringExtra("goods_id");

        initTabLayoutView();

        // The Focus path from launchFromFocus carries only picture, goods id and market name, the extras
        // that launchFromFocus provides. When from is unset (the screen was recreated without a launch
        // call), the other path posts whatever extras the intent carries.
        if ("Focus".equals(from)) {
            EventBus.getDefault().post(new EventPassTradeDataCurrent(getIntent().getStringExtra("ic_picture"), getIntent().getStringExtra("goods_id"), getIntent().getStringExtra("market_name")));
        } else {
            // With saleorno set, the event carries saleorno and saleprice after the eleven item
            // values; without it, only the item values.
            if (saleorno != null) {
                EventBus.getDefault().post(new EventPassTradeDataCurrent(getIntent().getStringExtra("ic_picture"), getIntent().getStringExtra("price"), getIntent().getStringExtra("product_name"),
                        getIntent().getStringExtra("weapon_id"), getIntent().getStringExtra("type_id"), getIntent().getStringExtra("exterior_id"),
                        getIntent().getStringExtra("quality_id"), getIntent().getStringExtra("item_id"), getIntent().getStringExtra("rarity_id"),
                        getIntent().getStringExtra("goods_id"), getIntent().getStringExtra("market_name"), saleorno, saleprice));
            } else {
                EventBus.getDefault().post(new EventPassTradeDataCurrent(getIntent().getStringExtra("ic_picture"), getIntent().getStringExtra("price"), getIntent().getStringExtra("product_name"),
                        getIntent().getStringExtra("weapon_id"), getIntent().getStringExtra("type_id"), getIntent().getStringExtra("exterior_id"),
                        getIntent().getStringExtra("quality_id"), getIntent().getStringExtra("item_id"), getIntent().getStringExtra("rarity_id"),
                        getIntent().getStringExtra("goods_id"), getIntent().getStringExtra("market_name")));
            }
        }
    }

    @Override
    public void initDisable() {
        // Each click stream is throttled to one second; the two text tabs switch pager pages and
        // the favorite icon sends the current game_id, goods_id and product_id.
        addDisposable(RxView.clicks(ivLeft1).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> finish()),
                RxView.clicks(tvTrade).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> mViewPager.setCurrentItem(0)),
                RxView.clicks(tvEncyclopedias).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> mViewPager.setCurrentItem(1)),
                RxView.clicks(ivLeft4).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> CollectProduct(game_id, goods_id, product_id))
        );
    }

    //带饰品信息的启动方式
    public static void launch(Context context, String ic_picture, String price, String market_name,
                              String product_name, String weapon_id, String type_id,
                              String exterior_id, String quality_id, String item_id, String rarity_id, String goods_id, String... bundle) {
        from = "NoFocus";
        Intent intent = new Intent(context, TabLayoutActivity.class);
        intent.putExtra("ic_picture", ic_picture);
        intent.putExtra("price", price);
        intent.putExtra("market_name", market_name);
        intent.putExtra("product_name", product_name);
        intent.putExtra("weapon_id", weapon_id);
        intent.putExtra("type_id", type_id);
        intent.putExtra("exterior_id", exterior_id);
        intent.putExtra("quality_id", quality_id);
        intent.putExtra("item_id", item_id);
        intent.putExtra("rarity_id", rarity_id);
        intent.putExtra("goods_id", goods_id);
        // Trailing values are optional, but when any are passed the first two become saleorno and
        // saleprice, so a single value throws ArrayIndexOutOfBoundsException and values past the
        // second are ignored.
        if (bundle.length != 0) {
            intent.putExtra("saleorno", bundle[0]);
            intent.putExtra("saleprice", bundle[1]);
        }
        context.startActivity(intent);
    }

    //带饰品信息的启动方式(无详细信息)
    public static void launchFromFocus(Context context, String ic_picture, String price, String market_name, String goods_id) {
        // Set before startActivity so initView of the new screen takes the Focus branch; this path
        // writes no weapon, type or sale extras.
        from = "Focus";
        Intent intent = new Intent(context, TabLayoutActivity.class);
        intent.putExtra("ic_picture", ic_picture);
        intent.putExtra("price", price);
        intent.putExtra("market_name", market_name);
        intent.putExtra("goods_id", goods_id);
        context.startActivity(intent);
    }

    //收藏
    public void CollectProduct(String game_id, String goods_id, String product_id) {
        // Always shows the server's message, and a failed request shows the network error. On
        // code 200 the product is fetched again, so the icon follows the server's wish flag
        // instead of being flipped locally, and an EventRefrshCollectCurrent follows.
        RxHttpJsonParam param = RxHttp.postJson("trade/product/edit_wish");
        param.addHeader("cookie", PreferenceStore.getString("cookie"));
        param.add("token", PreferenceStore.getString("token"));
        param.add("game_id", game_id);
        param.add("goods_id", goods_id);
        param.add("product_id", product_id);
        // RxLife.as(this) binds the reply and error handlers to the activity's lifecycle.
        param.asObject(CollectModel.class).as(RxLife.as(this))
                .subscribe(collectModel -> {
                    ToastUtils.show(collectModel.getMsg());
                    if (collectModel.getCode() == 200) {
                        getTradeData(game_id, goods_id, null, null, null, null, null, null, null, 1, 1, null, null, null, null);
                        // The refresh event is posted right after the reload is started, without
                        // waiting for its reply.
                        EventBus.getDefault().post(new EventRefrshCollectCurrent());
                    }
                }, (OnError) TabLayoutActivity::onCollectError);
    }

    public static void onCollectError(ErrorInfo throwable) throws Exception {
        ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
    }

    //获取某件商品的详细信息
    public void getTradeData(String game_id, String goods_id, String keyword, String weapon_id, String type_id, String exterior_id, String quality_id, String item_id, String rarity_id, int limit, int page, String orderBy, String min_price, String max_price, String fraudwarnings) {
        // Every parameter is sent, including nulls, and keyword goes out as product_name. Only
        // the wish flag of the reply is used. A code other than 200 or a failed request leaves the
        // icon unchanged.
        RxHttpFormParam param = RxHttp.postForm("trade/product/getProductList");
        param.addHeader("cookie", PreferenceStore.getString("cookie"));
        param.add("token", PreferenceStore.getString("token"));
        param.add("game_id", game_id);
        param.add("goods_id", goods_id);
        param.add("product_name", keyword);
        param.add("weapon_id", weapon_id);
        param.add("type_id", type_id);
        param.add("exterior_id", exterior_id);
        param.add("quality_id", quality_id);
        param.add("item_id", item_id);
        param.add("rarity_id", rarity_id);
        param.add("limit", limit);
        param.add("page", page);
        param.add("orderBy", orderBy);
        param.add("min_price", min_price);
        param.add("max_price", max_price);
        param.add("fraudwarnings", fraudwarnings);
        param.asObject(TradeModel.class).as(RxLife.as(this))
                .subscribe(tradeModel -> {
                    if (tradeModel.getCode() == 200) {
                        // Both branches set the icon, so a reply after a toggle can switch it
                        // either way.
                        if (tradeModel.getData().is_wish()) {
                            ivLeft4.setImageDrawable(getDrawable(R.drawable.icon_favorite_select));
                        } else {
                            ivLeft4.setImageDrawable(getDrawable(R.drawable.icon_favorite));
                        }
                    }
                }, (OnError) TabLayoutActivity::swallowTradeError);
    }

    /**
     * Serves as the error handler of getTradeData, so a failed request ends here without a toast
     * or an icon change.
     */
    public static void swallowTradeError(ErrorInfo throwable) throws Exception {
        // request errors are ignored
    }
}
