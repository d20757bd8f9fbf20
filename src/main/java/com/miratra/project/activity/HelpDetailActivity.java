/*
 * Renders one help article as HTML in an X5WebView. The HTML comes either from the "data" extra
 * or, when an article_id extra is present, from a help_center request whose first result also
 * replaces the title. A "keywords" extra reveals the coupon text; tapping it posts get_equity with
 * that value and toasts the server's message. initView copies the extras into the keywords and
 * article_id fields, and initData then uses article_id to choose the content source. Link
 * navigation inside the page is blocked by the web view client.
 */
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
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.util.PreferenceStore;
import app.util.ToastUtils;

import com.rxjava.rxlife.RxLife;

import java.util.concurrent.TimeUnit;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;
import com.jakewharton.rxbinding2.view.RxView;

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

    /**
     * The number of varargs picks the extra. One value is stored as "keywords". Two values store
     * the second as "article_id" and ignore the first. Zero, or three or more, store neither. For
     * example, start(ctx, title, null, a, "7") sets article_id to "7" and no keywords.
     */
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
        // This is the initial title. gethelp_center overwrites it when it finds an article.
        tvTitle.setText(getIntent().getStringExtra("title"));
        keywords = getIntent().getStringExtra("keywords");
        article_id = getIntent().getStringExtra("article_id");
        // The coupon text stays in its layout state unless a keywords value was passed.
        if(keywords != null){
            tvGetcoupon.setVisibility(View.VISIBLE);
        }
        initWebView();
    }

    @Override
    public void initData() {
        super.initData();
        // article_id set means the "data" extra is ignored and the content is fetched instead.
        if(article_id != null){
            gethelp_center(article_id);
        }else{
            showHtml(getIntent().getStringExtra("data"));
        }

    }

    public void showHtml(String html) {
        // The settings are reapplied on each call, so calling showHtml again reloads with the same
        // configuration.
        WebSettings wlSetting = wvH5.getSettings();
        wlSetting.setJavaScriptEnabled(true);
        wlSetting.setUseWideViewPort(true);
        wlSetting.setLoadWithOverviewMode(true);
        wlSetting.setSupportZoom(false);
        wlSetting.setBuiltInZoomControls(false);
        wlSetting.setBlockNetworkImage(true);
        wlSetting.setAllowFileAccess(true);
        wlSetting.setLoadsImagesAutomatically(true);
        wlSetting.setGeolocationEnabled(true);
        wlSetting.setDomStorageEnabled(true);
        wlSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        wlSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Only the last setLayoutAlgorithm call takes effect, so SINGLE_COLUMN is the layout in
        // use.
        wlSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wvH5.setWebViewClient(new WebViewClient() {
            //页面内的跳转一律拦截
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the web view the load was handled, so tapped links do not
                // navigate away from the rendered article.
                return true;
            }
        });
        wvH5.setWebChromeClient(new WebChromeClient());
        // Network images stay blocked while the clients are being set. This call unblocks them
        // before the page is loaded.
        wvH5.getSettings().setBlockNetworkImage(false);
        CookieManager mCookieManager = CookieManager.getInstance();
        mCookieManager.setAcceptCookie(true);
        mCookieManager.setAcceptThirdPartyCookies(wvH5, true);
        // With a null base URL the HTML is loaded as a string; relative links and resources have
        // no base to resolve against.
        wvH5.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

    }




    @Override
    public void initDisable() {
        addDisposable(RxView.clicks(ivLeft)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> { finish();}));
        // keywords is null when the coupon text was never shown, but the handler is attached in
        // either case.
        addDisposable(RxView.clicks(tvGetcoupon)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> { getEquity(keywords);}));
    }

    /**
     * 获取权益
     */
    public void getEquity(String equity_id) {
        RxHttpFormParam formParam = RxHttp.postForm("trade/customer/get_equity");
        formParam.addHeader("cookie", PreferenceStore.getString("cookie"));
        formParam.add("token", PreferenceStore.getString("token"));
        formParam.add("equity_id", equity_id);
        formParam.asObject(GetEquityModel.class)
                .as(RxLife.as(this))
                .subscribe(getEquityModel -> {
                    // The server message is shown whatever the reply code, so success and failure
                    // both surface only as a toast.
                    ToastUtils.show(getEquityModel.getMsg());
                }, (OnError) error -> {
                    ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
                });
    }

    private void initWebView() {
        wvH5.getSettings().setUseWideViewPort(true);
        wvH5.getSettings().setLoadWithOverviewMode(true);
        // Applied once in initView before any content loads, so the LARGEST text size holds for
        // both content sources.
        wvH5.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
    }

    /**
     * The article is looked up by article_id, and only the first item of the returned list is
     * used.
     */
    public void gethelp_center(String article_id) {
        RxHttpFormParam formParam = RxHttp.postForm("trade/index/help_center");
        formParam.addHeader("cookie", PreferenceStore.getString("cookie"));
        formParam.add("article_id", article_id);
        formParam.asObject(HelpListModel.class)
                .as(RxLife.as(this))
                .subscribe(helpListModel -> {
                    if (helpListModel.getCode() == 200) {
                        // An empty result leaves the web view blank and keeps the title that came
                        // from the intent.
                        if (helpListModel.getData().size() != 0) {
                            tvTitle.setText(helpListModel.getData().get(0).getTitle());
                            showHtml(helpListModel.getData().get(0).getContent());
                        }
                    } else {
                        ToastUtils.show(helpListModel.getMsg());
                    }
                }, (OnError) error -> {
                    ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
                });
    }

}
