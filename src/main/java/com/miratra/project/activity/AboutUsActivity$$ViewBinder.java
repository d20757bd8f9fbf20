/*
 * Looks each required view up in source, casts it to the type of the matching field, and clears
 * those three fields again in unbind.
 */
package com.miratra.project.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.miratra.project.R;

/**
 * Binds the views of AboutUsActivity by id; the ids come from activity_about_us.
 */
public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails at the first id missing from the layout; the quoted text only
        // names the field in that error.
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
        target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    }

    @Override
    public void unbind(T target) {
        // Once unbind has run, ivLeft, tvTitle and tvVersion are null, so nothing may touch them
        // afterwards.
        target.ivLeft = null;
        target.tvTitle = null;
        target.tvVersion = null;
    }
}
