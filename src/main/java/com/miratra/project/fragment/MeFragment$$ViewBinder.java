/*
 * Fills the view fields of a MeFragment from an inflated view hierarchy and clears them again.
 * bind looks up each id through the Finder, which fails on a missing view with a message naming
 * the field, and then casts the view to the field's declared type. unbind sets the same seventeen
 * fields to null so the fragment drops its view references. The two methods must stay in step with
 * each other and with the @Bind fields in MeFragment, or a field is either never filled or never
 * released.
 */
package com.miratra.project.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.miratra.project.R;

public class MeFragment$$ViewBinder<T extends MeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Reused for each lookup; it only carries the found view to the castView call that follows
        // it.
        View view;
        // The quoted text appears only in the error message, naming which field had no matching
        // view in the layout.
        view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
        // castView turns the plain View into the field's type, inferred from the assignment; a
        // layout that gives this id to a different widget class fails here.
        target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
        view = finder.findRequiredView(source, R.id.iv_login, "field 'ivLogin'");
        target.ivLogin = finder.castView(view, R.id.iv_login, "field 'ivLogin'");
        view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
        target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
        view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting'");
        target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
        view = finder.findRequiredView(source, R.id.ll_buy, "field 'llBuy'");
        target.llBuy = finder.castView(view, R.id.ll_buy, "field 'llBuy'");
        view = finder.findRequiredView(source, R.id.ll_sale, "field 'llSale'");
        target.llSale = finder.castView(view, R.id.ll_sale, "field 'llSale'");
        view = finder.findRequiredView(source, R.id.ll_focus, "field 'llFocus'");
        target.llFocus = finder.castView(view, R.id.ll_focus, "field 'llFocus'");
        view = finder.findRequiredView(source, R.id.ll_record, "field 'llRecord'");
        target.llRecord = finder.castView(view, R.id.ll_record, "field 'llRecord'");
        view = finder.findRequiredView(source, R.id.ll_my_steam, "field 'llMySteam'");
        target.llMySteam = finder.castView(view, R.id.ll_my_steam, "field 'llMySteam'");
        view = finder.findRequiredView(source, R.id.ll_account_balance, "field 'llAccountBalance'");
        target.llAccountBalance = finder.castView(view, R.id.ll_account_balance, "field 'llAccountBalance'");
        view = finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon'");
        target.llCoupon = finder.castView(view, R.id.ll_coupon, "field 'llCoupon'");
        view = finder.findRequiredView(source, R.id.ll_contactus, "field 'llContactus'");
        target.llContactus = finder.castView(view, R.id.ll_contactus, "field 'llContactus'");
        view = finder.findRequiredView(source, R.id.ll_helpcenter, "field 'llHelpcenter'");
        target.llHelpcenter = finder.castView(view, R.id.ll_helpcenter, "field 'llHelpcenter'");
        view = finder.findRequiredView(source, R.id.tv_accountbalance, "field 'tvAccountbalance'");
        target.tvAccountbalance = finder.castView(view, R.id.tv_accountbalance, "field 'tvAccountbalance'");
        view = finder.findRequiredView(source, R.id.ll_login, "field 'llLogin'");
        target.llLogin = finder.castView(view, R.id.ll_login, "field 'llLogin'");
        view = finder.findRequiredView(source, R.id.tv_equity, "field 'tvEquity'");
        target.tvEquity = finder.castView(view, R.id.tv_equity, "field 'tvEquity'");
        view = finder.findRequiredView(source, R.id.tv_focus, "field 'tvFocus'");
        target.tvFocus = finder.castView(view, R.id.tv_focus, "field 'tvFocus'");
    }

    @Override
    public void unbind(T target) {
        target.ivSearch = null;
        target.ivLogin = null;
        target.tvUsername = null;
        target.ivSetting = null;
        target.llBuy = null;
        target.llSale = null;
        target.llFocus = null;
        target.llRecord = null;
        target.llMySteam = null;
        target.llAccountBalance = null;
        target.llCoupon = null;
        target.llContactus = null;
        target.llHelpcenter = null;
        target.tvAccountbalance = null;
        target.llLogin = null;
        target.tvEquity = null;
        target.tvFocus = null;
    }
}
