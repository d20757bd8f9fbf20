package com.miratra.project.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.miratra.project.R;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.mvp.model.GetEquityModel;
import com.miratra.project.mvp.model.HelpListModel;
import com.miratra.project.views.X5WebView;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import app.util.PreferenceStore;
import app.util.ToastUtils;

import g.j.a.g_2;
import g.l.a.b.o_2;
import g.l.a.b.r;

import java.util.concurrent.TimeUnit;

import p.c0.k.s;
import p.c0.k.u;

public class HelpDetailActivity extends BaseActivity {

    //region Field地址
    @Bind(R.id.iv_left)
    public ImageView ivLeft;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.wv_h5)
    public X5WebView wvH5;
    @Bind(R.id.tv_getcoupon)
    public TextView tvGetcoupon;
    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void start(Context context, String title, String data, String... from) {
        Intent starter = new Intent(context, HelpDetailActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("data", data);
        if(from.length == 1){
            starter.putExtra("keywords", from[0]);
        }else if(from.length == 2){
            starter.putExtra("article_id", from[1]);
        }
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_detail;
    }
    public String keywords;
    public String article_id;//help_center id 传该参数 取代 上面的data

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(getIntent().getStringExtra("title"));
        keywords = getIntent().getStringExtra("keywords");
        article_id = getIntent().getStringExtra("article_id");
        if(keywords != null){
            tvGetcoupon.setVisibility(View.VISIBLE);
        }
        initWebView();
    }

    @Override
    public void initData() {
        super.initData();
        if(article_id != null){
            gethelp_center(article_id);
        }else{
            initfte(getIntent().getStringExtra("data"));
        }

    }

    public void initfte(String ss) {
        WebSettings wlSetting = wvH5.getSettings();
        wlSetting.h(true);
        wlSetting.m(true);
        wlSetting.i(true);
        wlSetting.l(false);
        wlSetting.d(false);
        wlSetting.c(true);
        wlSetting.a(true);
        wlSetting.j(true);
        wlSetting.f(true);
        wlSetting.e(true);
        wlSetting.g(true);
        wlSetting.a(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        wlSetting.a(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wvH5.setWebViewClient(new r() {
            //页面内的跳转一律拦截
            @Override
            public boolean a(WebView view, String url) {
                return true;
            }
        });
        wvH5.setWebChromeClient(new o_2());
        wvH5.getSettings().c(false);
        CookieManager mCookieManager = CookieManager.b();
        mCookieManager.a(true);
        mCookieManager.a(wvH5, true);
        wvH5.a(null, ss, "text/html", "utf-8", null);

    }




    @Override
    public void initDisable() {
        addDisposable(g.g.a.b.a.a(ivLeft)
                .a(1, TimeUnit.SECONDS)
                .a(o -> { finish();}));
        addDisposable(g.g.a.b.a.a(tvGetcoupon)
                .a(1, TimeUnit.SECONDS)
                .a(o -> { getEquity(keywords);}));
    }

    /**
     * 获取权益
     */
    public void getEquity(String equity_id) {
        s request = s.c("trade/customer/get_equity");
        request.a("cookie", PreferenceStore.getValue("cookie"));
        u formParam = (u) request;
        formParam.b("token", (Object) PreferenceStore.getValue("token"));
        formParam.b("equity_id", (Object) equity_id);
        formParam.a(GetEquityModel.class)
                .a(g_2.a(this))
                .a(getEquityModel -> {
                    ToastUtils.showToast(getEquityModel.getMsg());
                    if (getEquityModel.getCode() == 200) {
                        ToastUtils.showToast(getEquityModel.getMsg());
                    }
                }, (OnError) error -> {});
    }

    private void initWebView() {
        wvH5.getSettings().m(true);
        wvH5.getSettings().i(true);
        wvH5.getSettings().a(WebSettings.TextSize.LARGEST);
    }

    public void gethelp_center(String article_id) {
        s request = s.c("trade/index/help_center");
        request.a("cookie", PreferenceStore.getValue("cookie"));
        u formParam = (u) request;
        formParam.b("article_id", (Object) article_id);
        formParam.a(HelpListModel.class)
                .a(g_2.a(this))
                .a(helpListModel -> {
                    if (helpListModel.getCode() == 200) {
                        if (helpListModel.getData().size() != 0) {
                            tvTitle.setText(helpListModel.getData().get(0).getTitle());
                            initfte(helpListModel.getData().get(0).getContent());
                        }
                    } else {
                        ToastUtils.showToast(helpListModel.getMsg());
                    }
                }, (OnError) error -> {});
    }

}
