/*
 * Attaches the real-name screen's four views to its fields by resource id in bind, and nulls the
 * same four in unbind. Each lookup must match an @Bind field in the activity. findRequiredView
 * fails with the quoted field name if the layout lacks the id.
 */
package com.miratra.project.activity;

import android.view.View;

import butterknife.ButterKnife;

public class RealNameActivity$$ViewBinder<T extends com.miratra.project.activity.RealNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296596, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, 2131296596, "field 'ivLeft'");
    view = finder.findRequiredView(source, 2131297226, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131297226, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131297219, "field 'tvSubmit'");
    target.tvSubmit = finder.castView(view, 2131297219, "field 'tvSubmit'");
    view = finder.findRequiredView(source, 2131296480, "field 'etName'");
    target.etName = finder.castView(view, 2131296480, "field 'etName'");
  }

  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvSubmit = null;
    target.etName = null;
  }
}
