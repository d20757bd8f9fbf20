/*
 * Copies view references from an inflated layout into the public view fields of a StockFragment,
 * and clears them again. bind looks up each of the 32 ids with findRequiredView, then castView
 * converts the view it found to the field's declared type. Each step carries a description naming
 * the field, for use in error messages. unbind sets the same 32 fields back to null.
 * ButterKnife.bind in StockFragment.initView reaches this binder and assigns the fields directly,
 * so they must stay non-private and keep these exact names.
 */
package com.miratra.project.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.miratra.project.R;

/**
 * T is bounded by StockFragment, so every target passed to bind or unbind is known to declare all
 * the fields assigned below.
 */
public class StockFragment$$ViewBinder<T extends StockFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the views are searched in, and finder decides how that search is done.
     * A missing id makes findRequiredView fail with the description string, and a view of the
     * wrong class makes castView fail. A layout change that drops or retypes any of these ids
     * therefore breaks binding at runtime, not at compile time.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One scratch variable is reused for every lookup. Each pair of lines below first finds
        // the view and then assigns the cast result to the matching field.
        View view;
        // rlAllchange and llBindlayout are the two top-level areas that
        // StockFragment.getUserInformation switches between, so both must exist in the layout even
        // though only one is visible at a time.
        view = finder.findRequiredView(source, R.id.rl_allchange, "field 'rlAllchange'");
        target.rlAllchange = finder.castView(view, R.id.rl_allchange, "field 'rlAllchange'");
        view = finder.findRequiredView(source, R.id.tv_bind, "field 'tvBind'");
        target.tvBind = finder.castView(view, R.id.tv_bind, "field 'tvBind'");
        view = finder.findRequiredView(source, R.id.ll_bindlayout, "field 'llBindlayout'");
        target.llBindlayout = finder.castView(view, R.id.ll_bindlayout, "field 'llBindlayout'");
        view = finder.findRequiredView(source, R.id.nrl_product_list, "field 'nrlProductList'");
        target.nrlProductList = finder.castView(view, R.id.nrl_product_list, "field 'nrlProductList'");
        view = finder.findRequiredView(source, R.id.tv_productnum, "field 'tvProductNum'");
        target.tvProductNum = finder.castView(view, R.id.tv_productnum, "field 'tvProductNum'");
        view = finder.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh'");
        target.tvRefresh = finder.castView(view, R.id.tv_refresh, "field 'tvRefresh'");
        view = finder.findRequiredView(source, R.id.tv_bulksale, "field 'tvBulksale'");
        target.tvBulksale = finder.castView(view, R.id.tv_bulksale, "field 'tvBulksale'");
        view = finder.findRequiredView(source, R.id.iv_filter, "field 'ivFilter'");
        target.ivFilter = finder.castView(view, R.id.iv_filter, "field 'ivFilter'");
        view = finder.findRequiredView(source, R.id.ll_showproduct, "field 'llShowproduct'");
        target.llShowproduct = finder.castView(view, R.id.ll_showproduct, "field 'llShowproduct'");
        view = finder.findRequiredView(source, R.id.tv_canup, "field 'tvCanup'");
        target.tvCanup = finder.castView(view, R.id.tv_canup, "field 'tvCanup'");
        view = finder.findRequiredView(source, R.id.ll_select, "field 'llSelect'");
        target.llSelect = finder.castView(view, R.id.ll_select, "field 'llSelect'");
        view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
        target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
        view = finder.findRequiredView(source, R.id.tv_alreadyselectnum, "field 'tvAlreadyselectnum'");
        target.tvAlreadyselectnum = finder.castView(view, R.id.tv_alreadyselectnum, "field 'tvAlreadyselectnum'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.tv_noproduct, "field 'tvNoproduct'");
        target.tvNoproduct = finder.castView(view, R.id.tv_noproduct, "field 'tvNoproduct'");
        view = finder.findRequiredView(source, R.id.ll_saleLayout, "field 'llSaleLayout'");
        target.llSaleLayout = finder.castView(view, R.id.ll_saleLayout, "field 'llSaleLayout'");
        view = finder.findRequiredView(source, R.id.tv_putonshelves, "field 'tvPutonshelves'");
        target.tvPutonshelves = finder.castView(view, R.id.tv_putonshelves, "field 'tvPutonshelves'");
        view = finder.findRequiredView(source, R.id.tv_bulksale_title, "field 'tvBulksaleTitle'");
        target.tvBulksaleTitle = finder.castView(view, R.id.tv_bulksale_title, "field 'tvBulksaleTitle'");
        // navigationView and drawerLayout form the filter drawer. initView locks this drawer
        // straight after bind, and ivFilter opens it, so both fields must already be set when that
        // code runs.
        view = finder.findRequiredView(source, R.id.navigation_view, "field 'navigationView'");
        target.navigationView = finder.castView(view, R.id.navigation_view, "field 'navigationView'");
        view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
        target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.tv_all_2, "field 'tvAll2'");
        target.tvAll2 = finder.castView(view, R.id.tv_all_2, "field 'tvAll2'");
        view = finder.findRequiredView(source, R.id.tv_canup_2, "field 'tvCanup2'");
        target.tvCanup2 = finder.castView(view, R.id.tv_canup_2, "field 'tvCanup2'");
        view = finder.findRequiredView(source, R.id.tv_lock, "field 'tvLock'");
        target.tvLock = finder.castView(view, R.id.tv_lock, "field 'tvLock'");
        view = finder.findRequiredView(source, R.id.tv_floatval_text, "field 'tvFloatvalText'");
        target.tvFloatvalText = finder.castView(view, R.id.tv_floatval_text, "field 'tvFloatvalText'");
        view = finder.findRequiredView(source, R.id.ll_floatval_down, "field 'llFloatvalDown'");
        target.llFloatvalDown = finder.castView(view, R.id.ll_floatval_down, "field 'llFloatvalDown'");
        view = finder.findRequiredView(source, R.id.iv_floatval_down, "field 'ivFloatvalDown'");
        target.ivFloatvalDown = finder.castView(view, R.id.iv_floatval_down, "field 'ivFloatvalDown'");
        view = finder.findRequiredView(source, R.id.ll_floatval_up, "field 'llFloatvalUp'");
        target.llFloatvalUp = finder.castView(view, R.id.ll_floatval_up, "field 'llFloatvalUp'");
        view = finder.findRequiredView(source, R.id.iv_floatval_up, "field 'ivFloatvalUp'");
        target.ivFloatvalUp = finder.castView(view, R.id.iv_floatval_up, "field 'ivFloatvalUp'");
        // attributeList is a NestRecycleview, like nrlProductList. castView needs the layout's
        // view under this id to be that class or a subclass of it.
        view = finder.findRequiredView(source, R.id.attributeList, "field 'attributeList'");
        target.attributeList = finder.castView(view, R.id.attributeList, "field 'attributeList'");
        view = finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset'");
        target.tvReset = finder.castView(view, R.id.tv_reset, "field 'tvReset'");
        view = finder.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure'");
        target.tvEnsure = finder.castView(view, R.id.tv_ensure, "field 'tvEnsure'");
    }

    /**
     * unbind only nulls the fields and leaves the views themselves alone. After it runs, any
     * StockFragment code that dereferences one of these fields throws NullPointerException.
     */
    @Override
    public void unbind(T target) {
        // The fields are cleared in the same order they were bound, one line per field. A field
        // added to bind needs its own line here as well.
        target.rlAllchange = null;
        target.tvBind = null;
        target.llBindlayout = null;
        target.nrlProductList = null;
        target.tvProductNum = null;
        target.tvRefresh = null;
        target.tvBulksale = null;
        target.ivFilter = null;
        target.llShowproduct = null;
        target.tvCanup = null;
        target.llSelect = null;
        target.ivSelect = null;
        target.tvAlreadyselectnum = null;
        target.swipeRefreshLayout = null;
        target.tvNoproduct = null;
        target.llSaleLayout = null;
        target.tvPutonshelves = null;
        target.tvBulksaleTitle = null;
        target.navigationView = null;
        target.drawerLayout = null;
        target.etSearch = null;
        target.tvAll2 = null;
        target.tvCanup2 = null;
        target.tvLock = null;
        target.tvFloatvalText = null;
        target.llFloatvalDown = null;
        target.ivFloatvalDown = null;
        target.llFloatvalUp = null;
        target.ivFloatvalUp = null;
        target.attributeList = null;
        target.tvReset = null;
        target.tvEnsure = null;
    }
}
