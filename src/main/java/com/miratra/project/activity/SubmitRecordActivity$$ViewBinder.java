/*
 * Copies the views of a SubmitRecordActivity layout into its twelve view fields and clears them
 * again. bind looks up each id in source with findRequiredView, then casts the view to the field's
 * declared type with castView. The three plain View fields take the view as found, without a cast.
 * unbind sets every one of those fields back to null. bind has to run before the activity reads
 * any of these fields, and after unbind they all read null.
 */
package com.miratra.project.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miratra.project.views.NestRecycleview;

public class SubmitRecordActivity$$ViewBinder<T extends SubmitRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted field
    // name is the text it reports in that failure.
    view = finder.findRequiredView(source, 2131296596, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, 2131296596, "field 'ivLeft'");
    view = finder.findRequiredView(source, 2131297226, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131297226, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131296815, "field 'nrvProduct'");
    target.nrvProduct = finder.castView(view, 2131296815, "field 'nrvProduct'");
    view = finder.findRequiredView(source, 2131297160, "field 'tvNoproduct'");
    target.tvNoproduct = finder.castView(view, 2131297160, "field 'tvNoproduct'");
    view = finder.findRequiredView(source, 2131297135, "field 'tvGotomarket'");
    target.tvGotomarket = finder.castView(view, 2131297135, "field 'tvGotomarket'");
    view = finder.findRequiredView(source, 2131296694, "field 'llNoDataLayout'");
    target.llNoDataLayout = finder.castView(view, 2131296694, "field 'llNoDataLayout'");
    view = finder.findRequiredView(source, 2131297258, "field 'vOnsale'");
    // vOnsale, like vSalesuccess and vSalefail, is declared as View, so it needs no cast.
    target.vOnsale = view;
    view = finder.findRequiredView(source, 2131296730, "field 'llOnsale'");
    target.llOnsale = finder.castView(view, 2131296730, "field 'llOnsale'");
    view = finder.findRequiredView(source, 2131297263, "field 'vSalesuccess'");
    target.vSalesuccess = view;
    view = finder.findRequiredView(source, 2131296747, "field 'llSalesuccess'");
    target.llSalesuccess = finder.castView(view, 2131296747, "field 'llSalesuccess'");
    view = finder.findRequiredView(source, 2131297262, "field 'vSalefail'");
    target.vSalefail = view;
    view = finder.findRequiredView(source, 2131296746, "field 'llSalefail'");
    target.llSalefail = finder.castView(view, 2131296746, "field 'llSalefail'");
  }

  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitle = null;
    target.nrvProduct = null;
    target.tvNoproduct = null;
    target.tvGotomarket = null;
    target.llNoDataLayout = null;
    target.vOnsale = null;
    target.llOnsale = null;
    target.vSalesuccess = null;
    target.llSalesuccess = null;
    target.vSalefail = null;
    target.llSalefail = null;
  }
}
