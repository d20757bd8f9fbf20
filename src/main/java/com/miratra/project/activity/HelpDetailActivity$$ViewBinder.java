/*
 * Binds the help detail screen's back icon, title, web view and coupon text to
 * HelpDetailActivity's public fields. bind fetches each required view by id and casts it to the
 * field's type; unbind nulls the same four fields.
 */
package com.miratra.project.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miratra.project.R;
import com.miratra.project.views.X5WebView;

public class HelpDetailActivity$$ViewBinder<T extends HelpDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.wv_h5, "field 'wvH5'");
        target.wvH5 = finder.castView(view, R.id.wv_h5, "field 'wvH5'");
        view = finder.findRequiredView(source, R.id.tv_getcoupon, "field 'tvGetcoupon'");
        target.tvGetcoupon = finder.castView(view, R.id.tv_getcoupon, "field 'tvGetcoupon'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field assigned in bind, including the web view, so the activity drops its
        // view references on unbind.
        target.ivLeft = null;
        target.tvTitle = null;
        target.wvH5 = null;
        target.tvGetcoupon = null;
    }
}
