/*
 * Tencent X5 WebView subclass. When inflated with attributes, it routes link navigation through
 * its own client and turns on JavaScript, file access, zoom, wide viewport, multiple windows, DOM
 * storage, geolocation and an app cache, while loading pages without cache. The one-argument
 * constructor only sets a background color and applies none of this.
 */
package com.miratra.project.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5WebView extends WebView {


    public X5WebView(Context context) {
        super(context);
        setBackgroundColor(85621);
    }


    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // webViewClient is a field initializer, which runs after super returns and before this
        // line, so it is not null here.
        this.setWebViewClient(webViewClient);
        applySettings();
        getView().setClickable(true);
    }

    public final void applySettings() {
        WebSettings webSetting = getSettings();

        webSetting.setJavaScriptEnabled(true);

        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);

        webSetting.setAllowFileAccess(true);

        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webSetting.setSupportZoom(true);

        webSetting.setBuiltInZoomControls(true);

        webSetting.setUseWideViewPort(true);

        webSetting.setSupportMultipleWindows(true);

        webSetting.setAppCacheEnabled(true);

        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        // Long.MAX_VALUE leaves the app cache size with no practical bound.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);


        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

    }

    /**
     * Passes every URL to webView.loadUrl on the same view and returns true.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            webView.loadUrl(url);
            return true;
        }


    };

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        return super.drawChild(canvas, child, drawingTime);
    }
}
