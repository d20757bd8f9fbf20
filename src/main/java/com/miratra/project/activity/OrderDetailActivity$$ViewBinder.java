/*
 * Binds the nineteen view fields of OrderDetailActivity and sets the same nineteen to null in
 * unbind. Each pair of lines calls findRequiredView, which fails for an id the layout lacks, and
 * then castView, which fails when the view is not of the field's type. Adding a @Bind field to the
 * activity needs a matching pair of lines in bind and a null assignment in unbind.
 */
package com.miratra.project.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.miratra.project.R;

/**
 * Fills and clears the view fields of OrderDetailActivity; every id must be in activity_order_detail.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding stops at the first failed lookup, so fields after that point stay unassigned; the
    // quoted text only names the field in the failure.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.iv_producticon, "field 'ivProducticon'");
    target.ivProducticon = finder.castView(view, R.id.iv_producticon, "field 'ivProducticon'");
    view = finder.findRequiredView(source, R.id.tv_producttitle, "field 'tvProducttitle'");
    target.tvProducttitle = finder.castView(view, R.id.tv_producttitle, "field 'tvProducttitle'");
    // Resource ids are case-sensitive, so R.id.rl_abrASION must keep this exact spelling, the same
    // one the activity's @Bind uses.
    view = finder.findRequiredView(source, R.id.rl_abrASION, "field 'rlAbrasion'");
    target.rlAbrasion = finder.castView(view, R.id.rl_abrASION, "field 'rlAbrasion'");
    view = finder.findRequiredView(source, R.id.tv_abrasion, "field 'tvAbrasion'");
    target.tvAbrasion = finder.castView(view, R.id.tv_abrasion, "field 'tvAbrasion'");
    // The view under this id must really be a HorizontalProgressSeekBar, because that is the type
    // castView is asked to produce for hpsbAbrasion.
    view = finder.findRequiredView(source, R.id.hpsb_abrasion, "field 'hpsbAbrasion'");
    target.hpsbAbrasion = finder.castView(view, R.id.hpsb_abrasion, "field 'hpsbAbrasion'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_ordersn, "field 'tvOrdersn'");
    target.tvOrdersn = finder.castView(view, R.id.tv_ordersn, "field 'tvOrdersn'");
    view = finder.findRequiredView(source, R.id.tv_ordertime, "field 'tvOrdertime'");
    target.tvOrdertime = finder.castView(view, R.id.tv_ordertime, "field 'tvOrdertime'");
    view = finder.findRequiredView(source, R.id.tv_paytime, "field 'tvPaytime'");
    target.tvPaytime = finder.castView(view, R.id.tv_paytime, "field 'tvPaytime'");
    view = finder.findRequiredView(source, R.id.tv_finishtime, "field 'tvFinishtime'");
    target.tvFinishtime = finder.castView(view, R.id.tv_finishtime, "field 'tvFinishtime'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.ll_buttom, "field 'llButtom'");
    target.llButtom = finder.castView(view, R.id.ll_buttom, "field 'llButtom'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tv_reject, "field 'tvReject'");
    target.tvReject = finder.castView(view, R.id.tv_reject, "field 'tvReject'");
    view = finder.findRequiredView(source, R.id.tv_accept, "field 'tvAccept'");
    target.tvAccept = finder.castView(view, R.id.tv_accept, "field 'tvAccept'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
  }

  @Override
  public void unbind(T target) {
    // All references are dropped here. showOrder and the request callbacks that call it read these
    // fields, so they must not run after unbind.
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.ivProducticon = null;
    target.tvProducttitle = null;
    target.rlAbrasion = null;
    target.tvAbrasion = null;
    target.hpsbAbrasion = null;
    target.tvPrice = null;
    target.tvOrdersn = null;
    target.tvOrdertime = null;
    target.tvPaytime = null;
    target.tvFinishtime = null;
    target.tvNickname = null;
    target.llButtom = null;
    target.tvCancel = null;
    target.tvReject = null;
    target.tvAccept = null;
    target.tvPay = null;
  }
}
