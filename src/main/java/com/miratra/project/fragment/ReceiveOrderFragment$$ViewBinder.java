/*
 * Copies each view the fragment uses out of its layout into the fragment's public fields, and
 * clears those fields again. bind looks up every id in source through the Finder, casts the view
 * to the field's declared type and stores it on target. unbind sets the same seventeen fields to
 * null. The fragment must be bound before any of its code reads these fields, and after unbind
 * every one of them stays null until the next bind.
 */
package com.miratra.project.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.miratra.project.R;
import com.miratra.project.views.NestRecycleview;
import com.google.android.material.navigation.NavigationView;

public class ReceiveOrderFragment$$ViewBinder<T extends ReceiveOrderFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the Finder searches; ReceiveOrderFragment.initView passes its fragment
   * view. The string given with each id names the field, so the error ButterKnife raises for a
   * missing or wrongly typed view says which field failed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair reuses the local view: find the required view first, then cast it into the
    // matching field. A new bound field in the fragment needs its own pair here and its own null
    // line in unbind.
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.nrl_order_list, "field 'nrlOrderList'");
    target.nrlOrderList = finder.castView(view, R.id.nrl_order_list, "field 'nrlOrderList'");
    view = finder.findRequiredView(source, R.id.tv_viewthemall, "field 'tvViewthemall'");
    target.tvViewthemall = finder.castView(view, R.id.tv_viewthemall, "field 'tvViewthemall'");
    view = finder.findRequiredView(source, R.id.ll_no_data_layout, "field 'llNoDataLayout'");
    target.llNoDataLayout = finder.castView(view, R.id.ll_no_data_layout, "field 'llNoDataLayout'");
    view = finder.findRequiredView(source, R.id.attribute_list, "field 'attributeList'");
    target.attributeList = finder.castView(view, R.id.attribute_list, "field 'attributeList'");
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset'");
    target.tvReset = finder.castView(view, R.id.tv_reset, "field 'tvReset'");
    view = finder.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure'");
    target.tvEnsure = finder.castView(view, R.id.tv_ensure, "field 'tvEnsure'");
    view = finder.findRequiredView(source, R.id.rl_viewone, "field 'rlViewone'");
    target.rlViewone = finder.castView(view, R.id.rl_viewone, "field 'rlViewone'");
    view = finder.findRequiredView(source, R.id.navigation_view, "field 'navigationView'");
    target.navigationView = finder.castView(view, R.id.navigation_view, "field 'navigationView'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.tv_orderStatus, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_orderStatus, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_allorder, "field 'tvAllorder'");
    target.tvAllorder = finder.castView(view, R.id.tv_allorder, "field 'tvAllorder'");
    view = finder.findRequiredView(source, R.id.tv_trading, "field 'tvTrading'");
    target.tvTrading = finder.castView(view, R.id.tv_trading, "field 'tvTrading'");
    view = finder.findRequiredView(source, R.id.tv_tradeSuccess, "field 'tvTradeSuccess'");
    target.tvTradeSuccess = finder.castView(view, R.id.tv_tradeSuccess, "field 'tvTradeSuccess'");
    view = finder.findRequiredView(source, R.id.tv_tradeFail, "field 'tvTradeFail'");
    target.tvTradeFail = finder.castView(view, R.id.tv_tradeFail, "field 'tvTradeFail'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  /**
   * Clears exactly the fields bind set, in the same order; a field bound above but left out here
   * would keep its view after unbind.
   */
  @Override public void unbind(T target) {
    target.etSearch = null;
    target.ivRight = null;
    target.nrlOrderList = null;
    target.tvViewthemall = null;
    target.llNoDataLayout = null;
    target.attributeList = null;
    target.tvReset = null;
    target.tvEnsure = null;
    target.rlViewone = null;
    target.navigationView = null;
    target.drawerLayout = null;
    target.tvOrderStatus = null;
    target.tvAllorder = null;
    target.tvTrading = null;
    target.tvTradeSuccess = null;
    target.tvTradeFail = null;
    target.swipeRefreshLayout = null;
  }
}
