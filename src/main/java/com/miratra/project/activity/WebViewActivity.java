package com.miratra.project.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.miratra.project.R;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import app.util.CommonUtil;
import app.util.PreferenceStore;
import app.util.SteamLoginJsBridge;
import rxhttp.wrapper.param.RxHttp;

/**
 * Steam登录/绑定页面：加载地址，页面加载完成后把页面源码交给 SteamLoginJsBridge 解析结果
 */
public class WebViewActivity extends BaseActivity {

    @Bind(R.id.iv_left)
    public ImageView ivLeft;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.webView)
    public WebView webView;

    public String url;
    public String action;//steamlogin、steamlogintwo、steambind...
    public String from;//标识跳转，决定结果发给哪个页面

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //SteamLoginJsBridge 通过 finishActivity 关闭本页面
        CommonUtil.getInstance().addActivity(this);
    }

    public static void start(Context context, String url, String title, String action, String from) {
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra("url", url);
        starter.putExtra("title", title);
        starter.putExtra("action", action);
        starter.putExtra("from", from);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        url = getIntent().getStringExtra("url");
        action = getIntent().getStringExtra("action");
        from = getIntent().getStringExtra("from");
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(getIntent().getStringExtra("title"));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        SteamLoginJsBridge bridge = new SteamLoginJsBridge(this, url, action, from);
        webView.addJavascriptInterface(bridge, "local_obj");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //Steam登录页在网页里留下的会话 cookie 存为 steamcookie，check_steam_login 等接口带上它
                PreferenceStore.putString("steamcookie", CookieManager.getInstance().getCookie(url));
                //页面加载完成，把页面源码交给 local_obj.showSource；结果回调在主线程，showSource 在主线程弹 Toast、关页面
                view.evaluateJavascript("'<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>'",
                        value -> bridge.showSource(new Gson().fromJson(value, String.class)));
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        //Steam页面的地址不带用户身份，已登录时附上 token
        String target = url;
        String token = PreferenceStore.getString("token");
        if (!token.equals("")) {
            target = Uri.parse(url).buildUpon().appendQueryParameter("token", token).build().toString();
        }
        webView.loadUrl(RxHttp.resolve(target));
    }

    @Override
    public void initDisable() {
        addDisposable(RxView.clicks(ivLeft).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> finish()));
    }
}
