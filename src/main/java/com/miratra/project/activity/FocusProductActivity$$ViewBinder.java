/*
 * Looks up each view that FocusProductActivity needs from its layout and stores it in the matching
 * public field of the activity, then sets those same sixteen fields back to null on unbind. In
 * bind, each field pairs findRequiredView, which throws with the quoted field description when the
 * id is missing, with castView, which converts the view to the field's declared type. The activity
 * can read its view fields only between the two calls.
 */
package com.miratra.project.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miratra.project.views.NestRecycleview;

public class FocusProductActivity$$ViewBinder<T extends  com.miratra.project.activity.FocusProductActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup searches source, the third argument, and castView gets the same id and
   * description, so a type mismatch names the field that failed. The lookups do not depend on each
   * other, so their order carries no meaning.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296596, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, 2131296596, "field 'ivLeft'");
    view = finder.findRequiredView(source, 2131297226, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131297226, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131297201, "field 'tvRight3'");
    target.tvRight3 = finder.castView(view, 2131297201, "field 'tvRight3'");
    view = finder.findRequiredView(source, 2131296618, "field 'ivRight1'");
    target.ivRight1 = finder.castView(view, 2131296618, "field 'ivRight1'");
    view = finder.findRequiredView(source, 2131296743, "field 'llRight'");
    target.llRight = finder.castView(view, 2131296743, "field 'llRight'");
    view = finder.findRequiredView(source, 2131296930, "field 'rlToorbar'");
    target.rlToorbar = finder.castView(view, 2131296930, "field 'rlToorbar'");
    // vOnsale and vSalesuccess are declared as plain View, so the found view is assigned without a
    // cast; the activity only toggles their visibility.
    view = finder.findRequiredView(source, 2131297258, "field 'vOnsale'");
    target.vOnsale = view;
    view = finder.findRequiredView(source, 2131296730, "field 'llOnsale'");
    target.llOnsale = finder.castView(view, 2131296730, "field 'llOnsale'");
    view = finder.findRequiredView(source, 2131297263, "field 'vSalesuccess'");
    target.vSalesuccess = view;
    view = finder.findRequiredView(source, 2131296747, "field 'llSalesuccess'");
    target.llSalesuccess = finder.castView(view, 2131296747, "field 'llSalesuccess'");
    view = finder.findRequiredView(source, 2131296813, "field 'nrvFocus'");
    target.nrvFocus = finder.castView(view, 2131296813, "field 'nrvFocus'");
    view = finder.findRequiredView(source, 2131297162, "field 'tvNoproductfocus'");
    target.tvNoproductfocus = finder.castView(view, 2131297162, "field 'tvNoproductfocus'");
    view = finder.findRequiredView(source, 2131296715, "field 'llFocus'");
    target.llFocus = finder.castView(view, 2131296715, "field 'llFocus'");
    view = finder.findRequiredView(source, 2131296817, "field 'nrvProductCollect'");
    target.nrvProductCollect = finder.castView(view, 2131296817, "field 'nrvProductCollect'");
    view = finder.findRequiredView(source, 2131297161, "field 'tvNoproductcollect'");
    target.tvNoproductcollect = finder.castView(view, 2131297161, "field 'tvNoproductcollect'");
    view = finder.findRequiredView(source, 2131296707, "field 'llCollect'");
    target.llCollect = finder.castView(view, 2131296707, "field 'llCollect'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity keeps no views after unbinding; a
   * field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight3 = null;
    target.ivRight1 = null;
    target.llRight = null;
    target.rlToorbar = null;
    target.vOnsale = null;
    target.llOnsale = null;
    target.vSalesuccess = null;
    target.llSalesuccess = null;
    target.nrvFocus = null;
    target.tvNoproductfocus = null;
    target.llFocus = null;
    target.nrvProductCollect = null;
    target.tvNoproductcollect = null;
    target.llCollect = null;
  }
}
