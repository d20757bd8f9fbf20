/*
 * ButterKnife view binder for EncyclopediasFragment. bind finds each required id in the source,
 * and findRequiredView throws when an id is absent. The pager and the three labels are cast to
 * their field types, while the three underline views are stored as plain View. unbind sets every
 * field that bind assigned back to null.
 */
package com.miratra.project.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miratra.project.R;
import com.miratra.project.views.NoScrollViewPager;

public class EncyclopediasFragment$$ViewBinder<T extends EncyclopediasFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text argument names the field only for the error message when the view is missing.
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.v_glove, "field 'vGlove'");
    target.vGlove = view;
    view = finder.findRequiredView(source, R.id.v_skin, "field 'vSkin'");
    target.vSkin = view;
    view = finder.findRequiredView(source, R.id.v_series, "field 'vSeries'");
    target.vSeries = view;
    view = finder.findRequiredView(source, R.id.tv_glove, "field 'tvGlove'");
    target.tvGlove = finder.castView(view, R.id.tv_glove, "field 'tvGlove'");
    view = finder.findRequiredView(source, R.id.tv_skin, "field 'tvSkin'");
    target.tvSkin = finder.castView(view, R.id.tv_skin, "field 'tvSkin'");
    view = finder.findRequiredView(source, R.id.tv_series, "field 'tvSeries'");
    target.tvSeries = finder.castView(view, R.id.tv_series, "field 'tvSeries'");
  }

  @Override
  public void unbind(T target) {
    // After this the fragment's fields are null and must not be touched by listeners.
    target.mViewPager = null;
    target.vGlove = null;
    target.vSkin = null;
    target.vSeries = null;
    target.tvGlove = null;
    target.tvSkin = null;
    target.tvSeries = null;
  }
}
