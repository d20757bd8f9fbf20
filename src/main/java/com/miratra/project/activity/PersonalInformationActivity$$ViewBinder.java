/*
 * Connects the personal-information screen's views to the activity's public fields, and releases
 * them again. bind looks up each of nine views by resource id in the given source, casts it to the
 * field's declared type and stores it. unbind sets the same nine fields back to null. Both methods
 * must stay in step with the activity's @Bind fields.
 */
package com.miratra.project.activity;

import android.view.View;

import butterknife.ButterKnife;

public class PersonalInformationActivity$$ViewBinder<T extends com.miratra.project.activity.PersonalInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it only carries each found view to the cast on the following line.
    View view;
    // findRequiredView fails with an error naming the quoted field when the layout lacks the id,
    // so a missing view shows up at bind time instead of as a later null dereference.
    view = finder.findRequiredView(source, 2131297226, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131297226, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131296596, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, 2131296596, "field 'ivLeft'");
    view = finder.findRequiredView(source, 2131296481, "field 'etNickname'");
    target.etNickname = finder.castView(view, 2131296481, "field 'etNickname'");
    view = finder.findRequiredView(source, 2131296456, "field 'edUsername'");
    target.edUsername = finder.castView(view, 2131296456, "field 'edUsername'");
    view = finder.findRequiredView(source, 2131296490, "field 'etTradelink'");
    target.etTradelink = finder.castView(view, 2131296490, "field 'etTradelink'");
    view = finder.findRequiredView(source, 2131296465, "field 'etApikey'");
    target.etApikey = finder.castView(view, 2131296465, "field 'etApikey'");
    view = finder.findRequiredView(source, 2131296472, "field 'etEmail'");
    target.etEmail = finder.castView(view, 2131296472, "field 'etEmail'");
    view = finder.findRequiredView(source, 2131296484, "field 'etPhone'");
    target.etPhone = finder.castView(view, 2131296484, "field 'etPhone'");
    view = finder.findRequiredView(source, 2131297118, "field 'tvEditinformation'");
    target.tvEditinformation = finder.castView(view, 2131297118, "field 'tvEditinformation'");
  }

  @Override
  public void unbind(T target) {
    // Once these fields are cleared, any activity code that runs after unbind sees them as null.
    target.tvTitle = null;
    target.ivLeft = null;
    target.etNickname = null;
    target.edUsername = null;
    target.etTradelink = null;
    target.etApikey = null;
    target.etEmail = null;
    target.etPhone = null;
    target.tvEditinformation = null;
  }
}
