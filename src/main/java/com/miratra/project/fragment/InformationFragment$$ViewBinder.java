/*
 * ButterKnife view binder for InformationFragment. It finds the two tab labels, two underlines,
 * two clickable tab areas and the pager as required views, casting each one except the underlines
 * to its field type, and unbind nulls all seven fields.
 */
package com.miratra.project.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miratra.project.R;
import com.miratra.project.views.NoScrollViewPager;

public class InformationFragment$$ViewBinder<T extends InformationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    view = finder.findRequiredView(source, R.id.v_line_1, "field 'vLine1'");
    target.vLine1 = view;
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
    view = finder.findRequiredView(source, R.id.tv_focus, "field 'tvFocus'");
    target.tvFocus = finder.castView(view, R.id.tv_focus, "field 'tvFocus'");
    view = finder.findRequiredView(source, R.id.v_line_2, "field 'vLine2'");
    target.vLine2 = view;
    view = finder.findRequiredView(source, R.id.ll_match, "field 'llMatch'");
    target.llMatch = finder.castView(view, R.id.ll_match, "field 'llMatch'");
    // Unlike the other lookups, the pager is found by a numeric id written inline;
    // findRequiredView throws if the layout has no view with that id.
    view = finder.findRequiredView(source, 2131296968, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, 2131296968, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.tvAll = null;
    target.vLine1 = null;
    target.llAll = null;
    target.tvFocus = null;
    target.vLine2 = null;
    target.llMatch = null;
    target.mViewPager = null;
  }
}
