/*
 * Binds the registration screen's fourteen views to RegisterActivity fields and clears them again.
 * For each field, bind finds the view by id in the source, failing with the quoted name if the
 * layout lacks it, and castView converts it to the field's type. This lets a LinearLayout, a
 * WebView, image views, text views and edit views all come through the same two calls. unbind
 * nulls the same fourteen fields, so both lists and the activity's @Bind fields must change
 * together.
 */
package com.miratra.project.activity;

import android.view.View;

import butterknife.ButterKnife;

public class RegisterActivity$$ViewBinder<T extends com.miratra.project.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296596, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, 2131296596, "field 'ivLeft'");
    view = finder.findRequiredView(source, 2131297226, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131297226, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131296618, "field 'ivRight1'");
    target.ivRight1 = finder.castView(view, 2131296618, "field 'ivRight1'");
    view = finder.findRequiredView(source, 2131296686, "field 'liRegister'");
    target.liRegister = finder.castView(view, 2131296686, "field 'liRegister'");
    view = finder.findRequiredView(source, 2131296481, "field 'etNickname'");
    target.etNickname = finder.castView(view, 2131296481, "field 'etNickname'");
    view = finder.findRequiredView(source, 2131296491, "field 'etUsername'");
    target.etUsername = finder.castView(view, 2131296491, "field 'etUsername'");
    view = finder.findRequiredView(source, 2131296473, "field 'etEmailaddress'");
    target.etEmailaddress = finder.castView(view, 2131296473, "field 'etEmailaddress'");
    view = finder.findRequiredView(source, 2131296483, "field 'etPassword'");
    target.etPassword = finder.castView(view, 2131296483, "field 'etPassword'");
    view = finder.findRequiredView(source, 2131296469, "field 'etComfirmpassword'");
    target.etComfirmpassword = finder.castView(view, 2131296469, "field 'etComfirmpassword'");
    view = finder.findRequiredView(source, 2131296484, "field 'etPhone'");
    target.etPhone = finder.castView(view, 2131296484, "field 'etPhone'");
    view = finder.findRequiredView(source, 2131297199, "field 'tvRegister'");
    target.tvRegister = finder.castView(view, 2131297199, "field 'tvRegister'");
    // The web view bound here hosts the slide-check page that sets the activity's session.
    view = finder.findRequiredView(source, 2131297281, "field 'wvH5'");
    target.wvH5 = finder.castView(view, 2131297281, "field 'wvH5'");
    view = finder.findRequiredView(source, 2131296468, "field 'etCode'");
    target.etCode = finder.castView(view, 2131296468, "field 'etCode'");
    view = finder.findRequiredView(source, 2131297101, "field 'tvCode'");
    target.tvCode = finder.castView(view, 2131297101, "field 'tvCode'");
  }

  @Override
  public void unbind(T target) {
    // After these assignments, any activity code that touches the views, the web view included,
    // finds null.
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight1 = null;
    target.liRegister = null;
    target.etNickname = null;
    target.etUsername = null;
    target.etEmailaddress = null;
    target.etPassword = null;
    target.etComfirmpassword = null;
    target.etPhone = null;
    target.tvRegister = null;
    target.wvH5 = null;
    target.etCode = null;
    target.tvCode = null;
  }
}
