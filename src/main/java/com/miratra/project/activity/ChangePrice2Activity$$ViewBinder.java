/*
 * Binds the fifteen view fields of ChangePrice2Activity to views found in the given source, and
 * clears them again on unbind. bind looks up each view through ButterKnife's Finder with
 * findRequiredView, which fails when a view is absent. It then casts each view to the field's
 * declared type, except for the two fields typed as plain View. unbind sets the same fields back
 * to null so the activity no longer holds its views.
 */
package com.miratra.project.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miratra.project.views.NestRecycleview;

/**
 * T is bounded to ChangePrice2Activity so that bind and unbind can write its fields directly,
 * which means those fields must stay non-private.
 */
public class ChangePrice2Activity$$ViewBinder<T extends ChangePrice2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. The string passed with each id only names
    // the field in the error reported when that view is absent.
    View view;
    view = finder.findRequiredView(source, 2131296608, "field 'ivPurchaseClose'");
    target.ivPurchaseClose = finder.castView(view, 2131296608, "field 'ivPurchaseClose'");
    view = finder.findRequiredView(source, 2131297255, "field 'vLine'");
    // vLine and vView are declared as plain View, so they are assigned without castView.
    target.vLine = view;
    view = finder.findRequiredView(source, 2131296803, "field 'nrlChangeList'");
    target.nrlChangeList = finder.castView(view, 2131296803, "field 'nrlChangeList'");
    view = finder.findRequiredView(source, 2131297100, "field 'tvChangeprice'");
    target.tvChangeprice = finder.castView(view, 2131297100, "field 'tvChangeprice'");
    view = finder.findRequiredView(source, 2131297267, "field 'vView'");
    target.vView = view;
    view = finder.findRequiredView(source, 2131297226, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131297226, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131296395, "field 'cbTrade'");
    target.cbTrade = finder.castView(view, 2131296395, "field 'cbTrade'");
    view = finder.findRequiredView(source, 2131296706, "field 'llCheck'");
    target.llCheck = finder.castView(view, 2131296706, "field 'llCheck'");
    view = finder.findRequiredView(source, 2131297133, "field 'tvGetmoney'");
    target.tvGetmoney = finder.castView(view, 2131297133, "field 'tvGetmoney'");
    view = finder.findRequiredView(source, 2131297126, "field 'tvFare'");
    target.tvFare = finder.castView(view, 2131297126, "field 'tvFare'");
    view = finder.findRequiredView(source, 2131296716, "field 'llGetmoney'");
    target.llGetmoney = finder.castView(view, 2131296716, "field 'llGetmoney'");
    view = finder.findRequiredView(source, 2131296394, "field 'cbSame'");
    target.cbSame = finder.castView(view, 2131296394, "field 'cbSame'");
    view = finder.findRequiredView(source, 2131296588, "field 'ivDetail'");
    target.ivDetail = finder.castView(view, 2131296588, "field 'ivDetail'");
    view = finder.findRequiredView(source, 2131297169, "field 'tvOnekeyprice'");
    target.tvOnekeyprice = finder.castView(view, 2131297169, "field 'tvOnekeyprice'");
    view = finder.findRequiredView(source, 2131296729, "field 'llOnekeylayout'");
    target.llOnekeylayout = finder.castView(view, 2131296729, "field 'llOnekeylayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind assigns, so a field added to bind needs a matching line here.
    target.ivPurchaseClose = null;
    target.vLine = null;
    target.nrlChangeList = null;
    target.tvChangeprice = null;
    target.vView = null;
    target.tvTitle = null;
    target.cbTrade = null;
    target.llCheck = null;
    target.tvGetmoney = null;
    target.tvFare = null;
    target.llGetmoney = null;
    target.cbSame = null;
    target.ivDetail = null;
    target.tvOnekeyprice = null;
    target.llOnekeylayout = null;
  }
}
