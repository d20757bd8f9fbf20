/*
 * Connects the order fragment's view fields to the views in its inflated layout, and later
 * releases them. bind looks up each id in source through the Finder, casts the view to the field's
 * declared type and stores it on the target. unbind sets the same fields back to null. bind must
 * run after the layout exists, as AllOrderFragment.initView does by calling ButterKnife.bind after
 * setBodyView.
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

import com.miratra.project.views.NestRecycleview;
import com.google.android.material.navigation.NavigationView;

/**
 * T may be AllOrderFragment or a subclass. Every assignment writes the fragment's public fields
 * directly, so renaming or retyping one of them needs the same change here.
 */
public class AllOrderFragment$$ViewBinder<T extends AllOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296486, "field 'etSearch'");
    target.etSearch = finder.castView(view, 2131296486, "field 'etSearch'");
    view = finder.findRequiredView(source, 2131296610, "field 'ivRight'");
    target.ivRight = finder.castView(view, 2131296610, "field 'ivRight'");
    view = finder.findRequiredView(source, 2131296808, "field 'nrlOrderList'");
    target.nrlOrderList = finder.castView(view, 2131296808, "field 'nrlOrderList'");
    view = finder.findRequiredView(source, 2131297240, "field 'tvViewthemall'");
    target.tvViewthemall = finder.castView(view, 2131297240, "field 'tvViewthemall'");
    view = finder.findRequiredView(source, 2131296694, "field 'llNoDataLayout'");
    target.llNoDataLayout = finder.castView(view, 2131296694, "field 'llNoDataLayout'");
    view = finder.findRequiredView(source, 2131296351, "field 'attributeList'");
    target.attributeList = finder.castView(view, 2131296351, "field 'attributeList'");
    view = finder.findRequiredView(source, 2131297200, "field 'tvReset'");
    target.tvReset = finder.castView(view, 2131297200, "field 'tvReset'");
    view = finder.findRequiredView(source, 2131297123, "field 'tvEnsure'");
    target.tvEnsure = finder.castView(view, 2131297123, "field 'tvEnsure'");
    view = finder.findRequiredView(source, 2131296934, "field 'rlViewone'");
    target.rlViewone = finder.castView(view, 2131296934, "field 'rlViewone'");
    // The drawer and its navigation view must both be present, since initView uses drawerLayout
    // right after binding.
    view = finder.findRequiredView(source, 2131296793, "field 'navigationView'");
    target.navigationView = finder.castView(view, 2131296793, "field 'navigationView'");
    view = finder.findRequiredView(source, 2131296453, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, 2131296453, "field 'drawerLayout'");
    view = finder.findRequiredView(source, 2131297173, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, 2131297173, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, 2131297071, "field 'tvAllorder'");
    target.tvAllorder = finder.castView(view, 2131297071, "field 'tvAllorder'");
    view = finder.findRequiredView(source, 2131297232, "field 'tvTrading'");
    target.tvTrading = finder.castView(view, 2131297232, "field 'tvTrading'");
    view = finder.findRequiredView(source, 2131297230, "field 'tvTradeSuccess'");
    target.tvTradeSuccess = finder.castView(view, 2131297230, "field 'tvTradeSuccess'");
    view = finder.findRequiredView(source, 2131297229, "field 'tvTradeFail'");
    target.tvTradeFail = finder.castView(view, 2131297229, "field 'tvTradeFail'");
    view = finder.findRequiredView(source, 2131297002, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, 2131297002, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, 2131296758, "field 'llTop'");
    target.llTop = finder.castView(view, 2131296758, "field 'llTop'");
  }

  @Override
  public void unbind(T target) {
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
    target.llTop = null;
  }
}
