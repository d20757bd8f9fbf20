/*
 * Connects each view field of a WithdrawalActivity to its view in the layout, and later drops
 * those links. bind does a find-then-cast pair for every field, looking each view up by numeric id
 * under source through the ButterKnife Finder. unbind sets the same fields back to null. Both
 * methods cover the same 21 fields, so a field added to one must also be added to the other.
 */
package com.miratra.project.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miratra.project.views.NestRecycleview;

/**
 * The bound T lets bind write straight into the activity's fields, so those fields must stay
 * visible to this class and must not be private.
 */
public class WithdrawalActivity$$ViewBinder<T extends com.miratra.project.activity.WithdrawalActivity> implements butterknife.ButterKnife.ViewBinder<T> {


    /**
     * Fields are bound one at a time, top to bottom. If an id is missing under source,
     * findRequiredView throws with the quoted field description in its message. castView throws if
     * the view found is not of the field's type. A layout change therefore stops binding at the
     * first mismatch, and every field after it stays unset.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries the found view from the find step
        // to the cast step.
        View view;
        view = finder.findRequiredView(source, 2131296597, "field 'ivLeft1'");
        target.ivLeft1 = (ImageView) finder.castView(view, 2131296597, "field 'ivLeft1'");
        view = finder.findRequiredView(source, 2131297281, "field 'wvH5'");
        target.wvH5 = (WebView) finder.castView(view, 2131297281, "field 'wvH5'");
        view = finder.findRequiredView(source, 2131296492, "field 'etWithdrawalamount'");
        target.etWithdrawalamount = (EditText) finder.castView(view, 2131296492, "field 'etWithdrawalamount'");
        view = finder.findRequiredView(source, 2131296464, "field 'etCollectionAccount'");
        target.etCollectionAccount = (EditText) finder.castView(view, 2131296464, "field 'etCollectionAccount'");
        view = finder.findRequiredView(source, 2131296487, "field 'etSmsCode'");
        target.etSmsCode = (EditText) finder.castView(view, 2131296487, "field 'etSmsCode'");
        view = finder.findRequiredView(source, 2131296509, "field 'getcode'");
        target.getcode = (TextView) finder.castView(view, 2131296509, "field 'getcode'");
        view = finder.findRequiredView(source, 2131297104, "field 'tvConfirmWithdrawable'");
        target.tvConfirmWithdrawable = (TextView) finder.castView(view, 2131297104, "field 'tvConfirmWithdrawable'");
        view = finder.findRequiredView(source, 2131296693, "field 'llAccountBalance'");
        target.llAccountBalance = (LinearLayout) finder.castView(view, 2131296693, "field 'llAccountBalance'");
        // The view under this id must be the project's NestRecycleview class or a subclass, or the
        // cast fails.
        view = finder.findRequiredView(source, 2131296806, "field 'nrlFlowlist'");
        target.nrlFlowlist = (NestRecycleview) finder.castView(view, 2131296806, "field 'nrlFlowlist'");
        view = finder.findRequiredView(source, 2131297053, "field 'tvAccountbalance'");
        target.tvAccountbalance = (TextView) finder.castView(view, 2131297053, "field 'tvAccountbalance'");
        view = finder.findRequiredView(source, 2131297054, "field 'tvCapitalFlow'");
        target.tvCapitalFlow = (TextView) finder.castView(view, 2131297054, "field 'tvCapitalFlow'");
        view = finder.findRequiredView(source, 2131297160, "field 'tvNoproduct'");
        target.tvNoproduct = (TextView) finder.castView(view, 2131297160, "field 'tvNoproduct'");
        view = finder.findRequiredView(source, 2131296714, "field 'llFlowlist'");
        target.llFlowlist = (LinearLayout) finder.castView(view, 2131296714, "field 'llFlowlist'");
        view = finder.findRequiredView(source, 2131296741, "field 'llRecyclerView'");
        target.llRecyclerView = (LinearLayout) finder.castView(view, 2131296741, "field 'llRecyclerView'");
        view = finder.findRequiredView(source, 2131297062, "field 'tvAccountbalancevalue'");
        target.tvAccountbalancevalue = (TextView) finder.castView(view, 2131297062, "field 'tvAccountbalancevalue'");
        view = finder.findRequiredView(source, 2131297209, "field 'tvServiceMoney'");
        target.tvServiceMoney = (TextView) finder.castView(view, 2131297209, "field 'tvServiceMoney'");
        view = finder.findRequiredView(source, 2131296479, "field 'etMobilephone'");
        target.etMobilephone = (EditText) finder.castView(view, 2131296479, "field 'etMobilephone'");
        view = finder.findRequiredView(source, 2131297210, "field 'tvServiceNomoney'");
        target.tvServiceNomoney = (TextView) finder.castView(view, 2131297210, "field 'tvServiceNomoney'");
        view = finder.findRequiredView(source, 2131297102, "field 'tvConfirm'");
        target.tvConfirm = (TextView) finder.castView(view, 2131297102, "field 'tvConfirm'");
        view = finder.findRequiredView(source, 2131296907, "field 'rlConfirm'");
        target.rlConfirm = (RelativeLayout) finder.castView(view, 2131296907, "field 'rlConfirm'");
        view = finder.findRequiredView(source, 2131297130, "field 'tvGet'");
        target.tvGet = (TextView) finder.castView(view, 2131297130, "field 'tvGet'");
    }

    /**
     * Clears every field that bind set, in the same order, so the activity no longer holds its
     * views; any later read of these fields gets null.
     */
    @Override
    public void unbind(final T target) {
        target.ivLeft1 = null;
        target.wvH5 = null;
        target.etWithdrawalamount = null;
        target.etCollectionAccount = null;
        target.etSmsCode = null;
        target.getcode = null;
        target.tvConfirmWithdrawable = null;
        target.llAccountBalance = null;
        target.nrlFlowlist = null;
        target.tvAccountbalance = null;
        target.tvCapitalFlow = null;
        target.tvNoproduct = null;
        target.llFlowlist = null;
        target.llRecyclerView = null;
        target.tvAccountbalancevalue = null;
        target.tvServiceMoney = null;
        target.etMobilephone = null;
        target.tvServiceNomoney = null;
        target.tvConfirm = null;
        target.rlConfirm = null;
        target.tvGet = null;
    }
}
