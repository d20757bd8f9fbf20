/*
 * Binds the help list screen's back icon, title, empty-state text and list view to HelpActivity's
 * public fields. bind casts each required view to its field type, and unbind nulls all four fields
 * again.
 */
package com.miratra.project.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miratra.project.R;
import com.miratra.project.views.NestRecycleview;

public class HelpActivity$$ViewBinder<T extends HelpActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_nohelp, "");
        target.tvNohelp = finder.castView(view, R.id.tv_nohelp, "");
        view = finder.findRequiredView(source, R.id.nrl_helplist, "field 'nrlHelplist'");
        target.nrlHelplist = finder.castView(view, R.id.nrl_helplist, "field 'nrlHelplist'");
    }

    @Override
    public void unbind(T target) {
        // The order matches bind. Each field that bind sets is cleared here so the activity holds
        // no views after unbind.
        target.ivLeft = null;
        target.tvTitle = null;
        target.tvNohelp = null;
        target.nrlHelplist = null;
    }
}
