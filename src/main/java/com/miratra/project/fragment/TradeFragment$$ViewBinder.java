/*
 * Copies views out of an inflated layout into fields of a TradeFragment, and later clears them.
 * bind looks up each view by its resource id in the source, casts it to the type of the matching
 * field and stores it on the target, one pair of calls per field. unbind sets those same fields
 * back to null. The two methods share nothing but the target's fields, so bind must run before any
 * of them is read, and after unbind the target holds no view references until bind runs again.
 */
package com.miratra.project.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.miratra.project.R;

/**
 * T is bounded by TradeFragment, so this binder also accepts a TradeFragment subclass as its
 * target. Every field it writes is reached directly as target.x, so none of those fields can be
 * private in TradeFragment.
 */
public class TradeFragment$$ViewBinder<T extends TradeFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * The same source is handed to every finder call, so all ids are resolved against one view or
     * container. Steps run strictly in order; if a lookup or cast throws partway, fields bound
     * before it keep their new views and later fields are left as they were.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries the found view from
        // findRequiredView to the cast or assignment that follows.
        View view;
        // findRequiredView never hands back null: when R.id.nrl_product is absent from the layout
        // it throws, and the quoted "field 'nrlProduct'" text goes into that error, so the text
        // should name the field being filled. castView then checks the view against the field's
        // type and reports the same text on a mismatch.
        view = finder.findRequiredView(source, R.id.nrl_product, "field 'nrlProduct'");
        target.nrlProduct = finder.castView(view, R.id.nrl_product, "field 'nrlProduct'");
        view = finder.findRequiredView(source, R.id.ll_sort, "field 'llSort'");
        target.llSort = finder.castView(view, R.id.ll_sort, "field 'llSort'");
        view = finder.findRequiredView(source, R.id.ll_abrasion, "field 'llAbrasion'");
        target.llAbrasion = finder.castView(view, R.id.ll_abrasion, "field 'llAbrasion'");
        view = finder.findRequiredView(source, R.id.ll_select, "field 'llSelect'");
        target.llSelect = finder.castView(view, R.id.ll_select, "field 'llSelect'");
        view = finder.findRequiredView(source, R.id.iv_picture, "field 'ivPicture'");
        target.ivPicture = finder.castView(view, R.id.iv_picture, "field 'ivPicture'");
        view = finder.findRequiredView(source, R.id.ll_send, "field 'llSend'");
        target.llSend = finder.castView(view, R.id.ll_send, "field 'llSend'");
        // drawer_layout and navigation_view are required like every other id here, so a layout
        // variant that leaves either out fails inside bind, not later when the field is first
        // used.
        view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
        target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
        view = finder.findRequiredView(source, R.id.tv_editprinting, "field 'tvEditprinting'");
        target.tvEditprinting = finder.castView(view, R.id.tv_editprinting, "field 'tvEditprinting'");
        view = finder.findRequiredView(source, R.id.navigation_view, "field 'navigationView'");
        target.navigationView = finder.castView(view, R.id.navigation_view, "field 'navigationView'");
        view = finder.findRequiredView(source, R.id.rl_viewone, "field 'rlViewone'");
        target.rlViewone = finder.castView(view, R.id.rl_viewone, "field 'rlViewone'");
        view = finder.findRequiredView(source, R.id.rl_viewtwo, "field 'rlViewtwo'");
        target.rlViewtwo = finder.castView(view, R.id.rl_viewtwo, "field 'rlViewtwo'");
        view = finder.findRequiredView(source, R.id.iv_closetwo, "field 'ivClosetwo'");
        target.ivClosetwo = finder.castView(view, R.id.iv_closetwo, "field 'ivClosetwo'");
        // vSale receives the found View directly, with no castView, so its declared type must
        // accept a plain View; the same holds for vBuy, vRecord and vAbs below. Narrowing any of
        // those fields to a more specific view type would need a castView call here before it
        // compiles.
        view = finder.findRequiredView(source, R.id.v_sale, "field 'vSale'");
        target.vSale = view;
        view = finder.findRequiredView(source, R.id.ll_sale, "field 'llSale'");
        target.llSale = finder.castView(view, R.id.ll_sale, "field 'llSale'");
        view = finder.findRequiredView(source, R.id.v_buy, "field 'vBuy'");
        target.vBuy = view;
        view = finder.findRequiredView(source, R.id.ll_buy, "field 'llBuy'");
        target.llBuy = finder.castView(view, R.id.ll_buy, "field 'llBuy'");
        view = finder.findRequiredView(source, R.id.v_record, "field 'vRecord'");
        target.vRecord = view;
        view = finder.findRequiredView(source, R.id.ll_record, "field 'llRecord'");
        target.llRecord = finder.castView(view, R.id.ll_record, "field 'llRecord'");
        view = finder.findRequiredView(source, R.id.v_abs, "field 'vAbs'");
        target.vAbs = view;
        view = finder.findRequiredView(source, R.id.ll_abs, "field 'llAbs'");
        target.llAbs = finder.castView(view, R.id.ll_abs, "field 'llAbs'");
        view = finder.findRequiredView(source, R.id.ll_float, "field 'llFloat'");
        target.llFloat = finder.castView(view, R.id.ll_float, "field 'llFloat'");
        view = finder.findRequiredView(source, R.id.main_content, "field 'mainContent'");
        target.mainContent = finder.castView(view, R.id.main_content, "field 'mainContent'");
        view = finder.findRequiredView(source, R.id.appbarlayout, "field 'appbarlayout'");
        target.appbarlayout = finder.castView(view, R.id.appbarlayout, "field 'appbarlayout'");
        view = finder.findRequiredView(source, R.id.ll_gototop, "field 'llGototop'");
        target.llGototop = finder.castView(view, R.id.ll_gototop, "field 'llGototop'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.ll_bulkpurchase, "field 'llBulkpurchase'");
        target.llBulkpurchase = finder.castView(view, R.id.ll_bulkpurchase, "field 'llBulkpurchase'");
        // Each pair of calls reads and writes its own field, so the order of the pairs does not
        // change the result; it only decides which missing or mistyped view is reported first when
        // several are wrong.
        view = finder.findRequiredView(source, R.id.nrl_exterior, "field 'nrlExterior'");
        target.nrlExterior = finder.castView(view, R.id.nrl_exterior, "field 'nrlExterior'");
        view = finder.findRequiredView(source, R.id.tv_noproduct, "field 'tvNoproduct'");
        target.tvNoproduct = finder.castView(view, R.id.tv_noproduct, "field 'tvNoproduct'");
        view = finder.findRequiredView(source, R.id.attribute_list, "field 'attributeList'");
        target.attributeList = finder.castView(view, R.id.attribute_list, "field 'attributeList'");
        view = finder.findRequiredView(source, R.id.tv_new, "field 'tvNew'");
        target.tvNew = finder.castView(view, R.id.tv_new, "field 'tvNew'");
        view = finder.findRequiredView(source, R.id.tv_new_text, "field 'tvNewText'");
        target.tvNewText = finder.castView(view, R.id.tv_new_text, "field 'tvNewText'");
        view = finder.findRequiredView(source, R.id.iv_new_down, "field 'ivNewDown'");
        target.ivNewDown = finder.castView(view, R.id.iv_new_down, "field 'ivNewDown'");
        view = finder.findRequiredView(source, R.id.iv_new_up, "field 'ivNewUp'");
        target.ivNewUp = finder.castView(view, R.id.iv_new_up, "field 'ivNewUp'");
        view = finder.findRequiredView(source, R.id.tv_price_text, "field 'tvPriceText'");
        target.tvPriceText = finder.castView(view, R.id.tv_price_text, "field 'tvPriceText'");
        view = finder.findRequiredView(source, R.id.iv_price_down, "field 'ivPriceDown'");
        target.ivPriceDown = finder.castView(view, R.id.iv_price_down, "field 'ivPriceDown'");
        view = finder.findRequiredView(source, R.id.iv_price_up, "field 'ivPriceUp'");
        target.ivPriceUp = finder.castView(view, R.id.iv_price_up, "field 'ivPriceUp'");
        view = finder.findRequiredView(source, R.id.tv_floatval, "field 'tvFloatval'");
        target.tvFloatval = finder.castView(view, R.id.tv_floatval, "field 'tvFloatval'");
        view = finder.findRequiredView(source, R.id.tv_floatval_text, "field 'tvFloatvalText'");
        target.tvFloatvalText = finder.castView(view, R.id.tv_floatval_text, "field 'tvFloatvalText'");
        view = finder.findRequiredView(source, R.id.iv_floatval_down, "field 'ivFloatvalDown'");
        target.ivFloatvalDown = finder.castView(view, R.id.iv_floatval_down, "field 'ivFloatvalDown'");
        view = finder.findRequiredView(source, R.id.iv_floatval_up, "field 'ivFloatvalUp'");
        target.ivFloatvalUp = finder.castView(view, R.id.iv_floatval_up, "field 'ivFloatvalUp'");
        // If the widget with id et_minimum or et_highest is not an instance of the field's
        // declared type, castView throws here instead of storing an object of the wrong type.
        view = finder.findRequiredView(source, R.id.et_minimum, "field 'etMinimum'");
        target.etMinimum = finder.castView(view, R.id.et_minimum, "field 'etMinimum'");
        view = finder.findRequiredView(source, R.id.et_highest, "field 'etHighest'");
        target.etHighest = finder.castView(view, R.id.et_highest, "field 'etHighest'");
        view = finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset'");
        target.tvReset = finder.castView(view, R.id.tv_reset, "field 'tvReset'");
        view = finder.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure'");
        target.tvEnsure = finder.castView(view, R.id.tv_ensure, "field 'tvEnsure'");
        view = finder.findRequiredView(source, R.id.tv_nametab, "field 'tvNametab'");
        target.tvNametab = finder.castView(view, R.id.tv_nametab, "field 'tvNametab'");
        view = finder.findRequiredView(source, R.id.tv_sorttab, "field 'tvSorttab'");
        target.tvSorttab = finder.castView(view, R.id.tv_sorttab, "field 'tvSorttab'");
        view = finder.findRequiredView(source, R.id.tv_notransactionrecord, "field 'tvNotransactionrecord'");
        target.tvNotransactionrecord = finder.castView(view, R.id.tv_notransactionrecord, "field 'tvNotransactionrecord'");
        view = finder.findRequiredView(source, R.id.nrl_transactionrecord, "field 'nrlTransactionrecord'");
        target.nrlTransactionrecord = finder.castView(view, R.id.nrl_transactionrecord, "field 'nrlTransactionrecord'");
        view = finder.findRequiredView(source, R.id.ll_onsalelayout, "field 'llOnsalelayout'");
        target.llOnsalelayout = finder.castView(view, R.id.ll_onsalelayout, "field 'llOnsalelayout'");
        view = finder.findRequiredView(source, R.id.tv_onsaleprice, "field 'tvOnsaleprice'");
        target.tvOnsaleprice = finder.castView(view, R.id.tv_onsaleprice, "field 'tvOnsaleprice'");
        view = finder.findRequiredView(source, R.id.ll_onsaleprice, "field 'llOnsaleprice'");
        target.llOnsaleprice = finder.castView(view, R.id.ll_onsaleprice, "field 'llOnsaleprice'");
        // Last binding. A field added to TradeFragment needs both a find-and-cast pair here and a
        // matching null in unbind; without the first it stays unset, and without the second it
        // keeps pointing at an old view.
        view = finder.findRequiredView(source, R.id.ll_noproduct, "field 'llNoproduct'");
        target.llNoproduct = finder.castView(view, R.id.ll_noproduct, "field 'llNoproduct'");
    }

    /**
     * Nulls exactly the fields bind assigned, in the same order, and touches nothing else on the
     * target. Once it returns, the fragment no longer references the old view tree, so those views
     * can be garbage-collected while the fragment lives on. Any of these fields read between
     * unbind and the next bind is null.
     */
    @Override public void unbind(T target) {
        target.nrlProduct = null;
        target.llSort = null;
        target.llAbrasion = null;
        target.llSelect = null;
        target.ivPicture = null;
        target.llSend = null;
        target.drawerLayout = null;
        target.tvEditprinting = null;
        target.navigationView = null;
        target.rlViewone = null;
        target.rlViewtwo = null;
        target.ivClosetwo = null;
        // The plain View fields vSale, vBuy, vRecord and vAbs are cleared the same way as the cast
        // ones; unbind does not depend on how a field was bound.
        target.vSale = null;
        target.llSale = null;
        target.vBuy = null;
        target.llBuy = null;
        target.vRecord = null;
        target.llRecord = null;
        target.vAbs = null;
        target.llAbs = null;
        target.llFloat = null;
        target.mainContent = null;
        target.appbarlayout = null;
        target.llGototop = null;
        target.tvName = null;
        target.tvPrice = null;
        target.llBulkpurchase = null;
        target.nrlExterior = null;
        target.tvNoproduct = null;
        target.attributeList = null;
        target.tvNew = null;
        target.tvNewText = null;
        target.ivNewDown = null;
        target.ivNewUp = null;
        target.tvPriceText = null;
        target.ivPriceDown = null;
        target.ivPriceUp = null;
        target.tvFloatval = null;
        target.tvFloatvalText = null;
        target.ivFloatvalDown = null;
        target.ivFloatvalUp = null;
        target.etMinimum = null;
        target.etHighest = null;
        target.tvReset = null;
        target.tvEnsure = null;
        target.tvNametab = null;
        target.tvSorttab = null;
        target.tvNotransactionrecord = null;
        target.nrlTransactionrecord = null;
        target.llOnsalelayout = null;
        target.tvOnsaleprice = null;
        target.llOnsaleprice = null;
        // Last field cleared. unbind only drops references and never calls into the views, so
        // text, visibility or listeners set on them earlier are not reset.
        target.llNoproduct = null;
    }
}
