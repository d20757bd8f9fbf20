/*
 * Looks up the activity's pager and tab bar by id in the inflated layout, casts each to its field
 * type and stores it. If a view is missing, it fails with the quoted field name. The root layout
 * must also exist under its id.
 */
package com.miratra.project.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.miratra.project.R;
import com.miratra.project.views.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class MainActivity$$ViewBinder<T extends com.miratra.project.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager =  finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout =  finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.rootlayput, "field 'rootlayput'");
    //根布局只做类型校验,不保存到界面中
    LinearLayout layout =  finder.castView(view, R.id.rootlayput, "field 'rootlayput'");
  }

  /**
   * Clears only the two fields that bind stored on the target.
   */
  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.tablayout = null;
  }


}
