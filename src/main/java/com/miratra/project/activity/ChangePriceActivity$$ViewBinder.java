/*
 * Generated Butter Knife binder that wires the change-price screen's views to the public fields of
 * a ChangePriceActivity and clears them again. bind looks up each view by id in the given source
 * through the finder and assigns it to its field, casting it to the field's type when that type is
 * narrower than View. unbind nulls the same fields, so bind must run before the activity touches
 * any view field, and unbind must run only after it no longer needs them.
 */
package com.miratra.project.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miratra.project.R;
import com.miratra.project.views.NestRecycleview;

/**
 * The type parameter lets one binder serve ChangePriceActivity and any subclass, since it only
 * writes fields declared on ChangePriceActivity.
 */
public class ChangePriceActivity$$ViewBinder<T extends ChangePriceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. findRequiredView fails with an
        // exception naming the quoted field when the layout lacks that id, so a missing or renamed
        // id in the layout breaks binding at startup rather than leaving a null field.
        View view;

        view = finder.findRequiredView(source, R.id.iv_purchase_close, "field 'ivPurchaseClose'");
        target.ivPurchaseClose = finder.castView(view, R.id.iv_purchase_close, "field 'ivPurchaseClose'");

        // vLine and vView are declared as plain View, so they are assigned directly with no
        // castView step.
        view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.vLine = view;

        view = finder.findRequiredView(source, R.id.nrl_change_list, "field 'nrlChangeList'");
        target.nrlChangeList = finder.castView(view, R.id.nrl_change_list, "field 'nrlChangeList'");

        view = finder.findRequiredView(source, R.id.tv_changeprice, "field 'tvChangeprice'");
        target.tvChangeprice = finder.castView(view, R.id.tv_changeprice, "field 'tvChangeprice'");

        view = finder.findRequiredView(source, R.id.v_view, "field 'vView'");
        target.vView = view;

        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");

        view = finder.findRequiredView(source, R.id.cb_trade, "field 'cbTrade'");
        target.cbTrade = finder.castView(view, R.id.cb_trade, "field 'cbTrade'");

        view = finder.findRequiredView(source, R.id.ll_check, "field 'llCheck'");
        target.llCheck = finder.castView(view, R.id.ll_check, "field 'llCheck'");

        view = finder.findRequiredView(source, R.id.tv_getmoney, "field 'tvGetmoney'");
        target.tvGetmoney = finder.castView(view, R.id.tv_getmoney, "field 'tvGetmoney'");

        view = finder.findRequiredView(source, R.id.tv_fare, "field 'tvFare'");
        target.tvFare = finder.castView(view, R.id.tv_fare, "field 'tvFare'");

        view = finder.findRequiredView(source, R.id.ll_getmoney, "field 'llGetmoney'");
        target.llGetmoney = finder.castView(view, R.id.ll_getmoney, "field 'llGetmoney'");

        view = finder.findRequiredView(source, R.id.cb_same, "field 'cbSame'");
        target.cbSame = finder.castView(view, R.id.cb_same, "field 'cbSame'");

        view = finder.findRequiredView(source, R.id.iv_detail, "field 'ivDetail'");
        target.ivDetail = finder.castView(view, R.id.iv_detail, "field 'ivDetail'");

        view = finder.findRequiredView(source, R.id.tv_onekeyprice, "field 'tvOnekeyprice'");
        target.tvOnekeyprice = finder.castView(view, R.id.tv_onekeyprice, "field 'tvOnekeyprice'");

        view = finder.findRequiredView(source, R.id.ll_onekeylayout, "field 'llOnekeylayout'");
        target.llOnekeylayout = finder.castView(view, R.id.ll_onekeylayout, "field 'llOnekeylayout'");
    }

    /**
     * Nulls every field that bind set, so the activity no longer holds references to the inflated
     * views; any later access to these fields will see null.
     */
    @Override
    public void unbind(T target) {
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
