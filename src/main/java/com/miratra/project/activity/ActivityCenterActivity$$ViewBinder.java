package com.miratra.project.activity;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Looks up every field by view id. findRequiredView throws if the layout has no view with that id,
 * so each id must exist in the activity's layout.
 */
public class ActivityCenterActivity$$ViewBinder<T extends ActivityCenterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131296596, "field 'ivLeft'");
        target.ivLeft = finder.castView(view, 2131296596, "field 'ivLeft'");
        view = finder.findRequiredView(source, 2131297226, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, 2131297226, "field 'tvTitle'");
        view = finder.findRequiredView(source, 2131297159, "field 'tvNohelp'");
        target.tvNohelp = finder.castView(view, 2131297159, "field 'tvNohelp'");
        view = finder.findRequiredView(source, 2131296807, "field 'nrlHelplist'");
        target.nrlHelplist = finder.castView(view, 2131296807, "field 'nrlHelplist'");
    }

    /**
     * Clears every bound reference so the target no longer holds views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.ivLeft = null;
        target.tvTitle = null;
        target.tvNohelp = null;
        target.nrlHelplist = null;
    }
}
