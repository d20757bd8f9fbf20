/*
 * Copies views from a layout into the fields of a ResetPasswordActivity and clears them again.
 * bind looks up each view by its numeric id in the given source and casts it to the field's
 * declared type. unbind nulls the same ten fields so the activity no longer holds references to
 * the views.
 */
package com.miratra.project.activity;

import android.view.View;

import butterknife.ButterKnife;

public class ResetPasswordActivity$$ViewBinder<T extends com.miratra.project.activity.ResetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails with the quoted field
    // description when an id is absent, so a layout missing any of these views breaks binding
    // instead of leaving a null field.
    View view;
    view = finder.findRequiredView(source, 2131296596, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, 2131296596, "field 'ivLeft'");
    view = finder.findRequiredView(source, 2131297226, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131297226, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131296483, "field 'etPassword'");
    target.etPassword = finder.castView(view, 2131296483, "field 'etPassword'");
    view = finder.findRequiredView(source, 2131296470, "field 'etConfirmpassword'");
    target.etConfirmpassword = finder.castView(view, 2131296470, "field 'etConfirmpassword'");
    view = finder.findRequiredView(source, 2131296468, "field 'etCode'");
    target.etCode = finder.castView(view, 2131296468, "field 'etCode'");
    view = finder.findRequiredView(source, 2131297281, "field 'wvH5'");
    target.wvH5 = finder.castView(view, 2131297281, "field 'wvH5'");
    view = finder.findRequiredView(source, 2131297200, "field 'tvReset'");
    target.tvReset = finder.castView(view, 2131297200, "field 'tvReset'");
    view = finder.findRequiredView(source, 2131297101, "field 'tvCode'");
    target.tvCode = finder.castView(view, 2131297101, "field 'tvCode'");
    view = finder.findRequiredView(source, 2131296484, "field 'etPhone'");
    target.etPhone = finder.castView(view, 2131296484, "field 'etPhone'");
    view = finder.findRequiredView(source, 2131296742, "field 'llReset'");
    target.llReset = finder.castView(view, 2131296742, "field 'llReset'");
  }

  @Override
  public void unbind(T target) {
    // This mirrors bind field for field, so a field added to bind must also be cleared here.
    target.ivLeft = null;
    target.tvTitle = null;
    target.etPassword = null;
    target.etConfirmpassword = null;
    target.etCode = null;
    target.wvH5 = null;
    target.tvReset = null;
    target.tvCode = null;
    target.etPhone = null;
    target.llReset = null;
  }
}
