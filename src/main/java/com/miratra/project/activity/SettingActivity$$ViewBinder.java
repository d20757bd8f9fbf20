/*
 * Binds the eight view fields of a SettingActivity from a layout and clears them on unbind. Each
 * view is found by numeric id and cast to its field's type. vCircle is the only one stored without
 * a cast, because its field is a plain View.
 */
package com.miratra.project.activity;

import android.view.View;

import butterknife.ButterKnife;

public class SettingActivity$$ViewBinder<T extends com.miratra.project.activity.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // A view missing from the source makes findRequiredView fail with the given field description
    // instead of yielding null.
    View view;
    view = finder.findRequiredView(source, 2131297147, "field 'tvLogout'");
    target.tvLogout = finder.castView(view, 2131297147, "field 'tvLogout'");
    view = finder.findRequiredView(source, 2131296596, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, 2131296596, "field 'ivLeft'");
    view = finder.findRequiredView(source, 2131297226, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131297226, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131296900, "field 'rlAccountSecurity'");
    target.rlAccountSecurity = finder.castView(view, 2131296900, "field 'rlAccountSecurity'");
    view = finder.findRequiredView(source, 2131297239, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, 2131297239, "field 'tvVersion'");
    view = finder.findRequiredView(source, 2131297252, "field 'vCircle'");
    target.vCircle = view;
    view = finder.findRequiredView(source, 2131296933, "field 'rlVersion'");
    target.rlVersion = finder.castView(view, 2131296933, "field 'rlVersion'");
    view = finder.findRequiredView(source, 2131296282, "field 'aboutUs'");
    target.aboutUs = finder.castView(view, 2131296282, "field 'aboutUs'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields set in bind, releasing the activity's references to its views.
    target.tvLogout = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.rlAccountSecurity = null;
    target.tvVersion = null;
    target.vCircle = null;
    target.rlVersion = null;
    target.aboutUs = null;
  }
}
