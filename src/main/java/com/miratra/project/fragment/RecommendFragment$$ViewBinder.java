/*
 * Fills and clears the three view fields of a RecommendFragment. bind looks up each id, fails with
 * a message naming the field when the id is absent, and casts the view to the field's type; unbind
 * sets the same three fields to null.
 */
package com.miratra.project.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.miratra.project.R;

public class RecommendFragment$$ViewBinder<T extends RecommendFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.tv_focus, "field 'tvFocus'");
        target.tvFocus = finder.castView(view, R.id.tv_focus, "field 'tvFocus'");
        view = finder.findRequiredView(source, R.id.tv_recom, "field 'tvRecom'");
        target.tvRecom = finder.castView(view, R.id.tv_recom, "field 'tvRecom'");
    }

    @Override
    public void unbind(T target) {
        target.mViewPager = null;
        target.tvFocus = null;
        target.tvRecom = null;
    }
}
