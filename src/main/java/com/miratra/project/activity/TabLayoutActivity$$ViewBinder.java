/*
 * Copies the five views of a TabLayoutActivity layout into its fields and clears them again. bind
 * finds each id in source with findRequiredView and casts the view to the field's declared type
 * with castView. unbind sets all five fields to null. bind has to run before the activity reads
 * any of these fields.
 */
package com.miratra.project.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miratra.project.views.NoScrollViewPager;

public class TabLayoutActivity$$ViewBinder<T extends TabLayoutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296597, "field 'ivLeft1'");
    target.ivLeft1 = finder.castView(view, 2131296597, "field 'ivLeft1'");
    view = finder.findRequiredView(source, 2131297273, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, 2131297273, "field 'mViewPager'");
    view = finder.findRequiredView(source, 2131297228, "field 'tvTrade'");
    target.tvTrade = finder.castView(view, 2131297228, "field 'tvTrade'");
    view = finder.findRequiredView(source, 2131297122, "field 'tvEncyclopedias'");
    target.tvEncyclopedias = finder.castView(view, 2131297122, "field 'tvEncyclopedias'");
    view = finder.findRequiredView(source, 2131296600, "field 'ivLeft4'");
    target.ivLeft4 = finder.castView(view, 2131296600, "field 'ivLeft4'");
  }

  @Override
  public void unbind(T target) {
    target.ivLeft1 = null;
    target.mViewPager = null;
    target.tvTrade = null;
    target.tvEncyclopedias = null;
    target.ivLeft4 = null;
  }
}
