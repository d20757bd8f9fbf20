/*
 * Connects the layout's views to the matching public fields of ProductDetailActivity and later
 * detaches them. bind looks up each view by its resource id in the source through the Finder,
 * casts it to the field's declared type and stores it on the target. unbind sets the same eighteen
 * fields back to null. Both methods walk the same field list, so a view field added to or removed
 * from one must be changed in the other, and bind must run before the activity touches any of
 * these fields.
 */
package com.miratra.project.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.miratra.project.R;

/**
 * The generic bound lets subclasses of ProductDetailActivity reuse this binder, because every
 * assignment targets fields declared on that class.
 */
public class ProductDetailActivity$$ViewBinder<T extends com.miratra.project.activity.ProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, since each view is stored on the target
    // immediately after it is found.
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    view = finder.findRequiredView(source, R.id.progress_horizontal, "field 'progressHorizontal'");
    target.progressHorizontal = finder.castView(view, R.id.progress_horizontal, "field 'progressHorizontal'");
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect'");
    target.ivCollect = finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
    view = finder.findRequiredView(source, R.id.tv_abrasion1, "field 'tvAbrasion1'");
    target.tvAbrasion1 = finder.castView(view, R.id.tv_abrasion1, "field 'tvAbrasion1'");
    view = finder.findRequiredView(source, R.id.tv_abrasion2, "field 'tvAbrasion2'");
    target.tvAbrasion2 = finder.castView(view, R.id.tv_abrasion2, "field 'tvAbrasion2'");
    view = finder.findRequiredView(source, R.id.tv_abrasion3, "field 'tvAbrasion3'");
    target.tvAbrasion3 = finder.castView(view, R.id.tv_abrasion3, "field 'tvAbrasion3'");
    view = finder.findRequiredView(source, R.id.tv_abrasion4, "field 'tvAbrasion4'");
    target.tvAbrasion4 = finder.castView(view, R.id.tv_abrasion4, "field 'tvAbrasion4'");
    view = finder.findRequiredView(source, R.id.tv_abrasion5, "field 'tvAbrasion5'");
    target.tvAbrasion5 = finder.castView(view, R.id.tv_abrasion5, "field 'tvAbrasion5'");
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'ivPicture'");
    target.ivPicture = finder.castView(view, R.id.iv_picture, "field 'ivPicture'");
    view = finder.findRequiredView(source, R.id.iv_focus, "field 'ivFocus'");
    target.ivFocus = finder.castView(view, R.id.iv_focus, "field 'ivFocus'");
    view = finder.findRequiredView(source, R.id.ll_focus, "field 'llFocus'");
    target.llFocus = finder.castView(view, R.id.ll_focus, "field 'llFocus'");
    view = finder.findRequiredView(source, R.id.tv_abrasion, "field 'tvAbrasion'");
    target.tvAbrasion = finder.castView(view, R.id.tv_abrasion, "field 'tvAbrasion'");
    view = finder.findRequiredView(source, R.id.rl_buttom, "field 'rlButtom'");
    target.rlButtom = finder.castView(view, R.id.rl_buttom, "field 'rlButtom'");
    view = finder.findRequiredView(source, R.id.tv_product_price, "field 'tvProductPrice'");
    target.tvProductPrice = finder.castView(view, R.id.tv_product_price, "field 'tvProductPrice'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    // The id and the field are both spelled with a leading capital, so R.id.StickerInfoRecycleview
    // must keep exactly this name in the layout.
    view = finder.findRequiredView(source, R.id.StickerInfoRecycleview, "field 'StickerInfoRecycleview'");
    target.StickerInfoRecycleview = finder.castView(view, R.id.StickerInfoRecycleview, "field 'StickerInfoRecycleview'");
  }

  /**
   * Only the target's references are cleared here; the views themselves are left untouched. Any
   * field read after unbind therefore gives null.
   */
  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvProductName = null;
    target.tvBuy = null;
    target.progressHorizontal = null;
    target.ivCollect = null;
    target.tvAbrasion1 = null;
    target.tvAbrasion2 = null;
    target.tvAbrasion3 = null;
    target.tvAbrasion4 = null;
    target.tvAbrasion5 = null;
    target.ivPicture = null;
    target.ivFocus = null;
    target.llFocus = null;
    target.tvAbrasion = null;
    target.rlButtom = null;
    target.tvProductPrice = null;
    target.webView = null;
    target.StickerInfoRecycleview = null;
  }
}
