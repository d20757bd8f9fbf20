/*
 * Looks up the back icon, the two order labels and the pager by id in the inflated layout, casts
 * each to its field's type and stores it on the activity. If any view is missing, it fails with
 * the quoted field name.
 */
package com.miratra.project.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miratra.project.R;
import com.miratra.project.views.NoScrollViewPager;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left1, "field 'ivLeft1'");
    target.ivLeft1 =  finder.castView(view, R.id.iv_left1, "field 'ivLeft1'");
    view = finder.findRequiredView(source, R.id.tv_allorder, "field 'tvAllorder'");
    target.tvAllorder =  finder.castView(view, R.id.tv_allorder, "field 'tvAllorder'");
    view = finder.findRequiredView(source, R.id.tv_bereceived, "field 'tvBereceived'");
    target.tvBereceived =  finder.castView(view, R.id.tv_bereceived, "field 'tvBereceived'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager =  finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  /**
   * Nulls every field that bind set, so the activity holds no views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.ivLeft1 = null;
    target.tvAllorder = null;
    target.tvBereceived = null;
    target.viewPager = null;
  }


}
