package com.miratra.project.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import g.l.a.b.r;

public class X5WebView extends WebView {


    /**
     * This constructor only sets the background. The client and settings are applied only by the
     * two-argument constructor.
     */
    public X5WebView(Context context) {
        super(context);
        setBackgroundColor(85621);
    }


    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setWebViewClient(webViewClient);
        applySettings();
        getView().setClickable(true);
    }

    public final void applySettings() {
        WebSettings webSetting = getSettings();

        webSetting.h(true);

        webSetting.g(true);

        webSetting.a(true);

        webSetting.a(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webSetting.l(true);

        webSetting.d(true);

        webSetting.m(true);

        webSetting.k(true);

        webSetting.b(true);

        webSetting.e(true);
        webSetting.f(true);
        webSetting.a(Long.MAX_VALUE);


        webSetting.a(WebSettings.PluginState.ON_DEMAND);

        webSetting.a(2);

    }

    /**
     * Passes every URL to webView.a on the same view and returns true.
     */
    public r webViewClient = new r() {
        @Override
        public boolean a(WebView webView, String url) {
            webView.a(url);
            return true;
        }


    };

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The result of super is returned unchanged.
        boolean ret = super.drawChild(canvas, child, drawingTime);


        return ret;
    }
}
