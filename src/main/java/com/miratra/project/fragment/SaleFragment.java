/*
 * Shows the signed-in user's items for sale in a two-column grid and lets the user filter, sort,
 * bulk-select, take items off sale or open a price change screen for them. getData starts two
 * requests: getUserInformation, which calls getTradeList for page 1 only when the decoded user
 * info has a non-empty SteamId, and getFilter_items, which fills the filter drawer. Filter and
 * sort state lives in fields (the *_id strings, the orderBy pieces, is_sale, search, page), and
 * every later list request reuses it: refresh, load-more, drawer buttons and the EventBus
 * handlers. The list field holds the loaded items, and their show/select flags drive bulk mode and
 * the two action buttons.
 */
package com.miratra.project.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miratra.project.R;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.activity.AppApplication;
import com.miratra.project.activity.ChangePrice2Activity;
import com.miratra.project.activity.WebViewActivity;
import com.miratra.project.adapter.ProductAdapter;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.base.BaseEntity;
import com.miratra.project.base.BaseFragmentActivity;
import com.miratra.project.mvp.model.AttributeModel;
import com.miratra.project.mvp.model.Attribute_OneModel;
import com.miratra.project.mvp.model.EventChangePriceCurrent;
import com.miratra.project.mvp.model.EventChangePriceCurrent2;
import com.miratra.project.mvp.model.EventLoginSuccessCurrent;
import com.miratra.project.mvp.model.EventMySteamToRefreshStockAndSaleCurrent;
import com.miratra.project.mvp.model.EventPassIdCurrent;
import com.miratra.project.mvp.model.EventRefreSteamBindOrUnBindCurrent;
import com.miratra.project.mvp.model.EventSaleFragmentSteamLoginSuccessCurrent;
import com.miratra.project.mvp.model.EventSaleRefreshStockCurrent;
import com.miratra.project.mvp.model.EventSaletToRefreshStockCurrent;
import com.miratra.project.mvp.model.EventStockRefreshSaleCurrent;
import com.miratra.project.mvp.model.OutSaleModel;
import com.miratra.project.mvp.model.RefrshSaleCurrent;
import com.miratra.project.mvp.model.StockListModel;
import com.miratra.project.mvp.model.UserInformationModel;
import com.miratra.project.views.NestRecycleview;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import app.error.consumers.BaseFragment;
import app.util.PreferenceStore;
import app.util.ToastUtils;
import app.util.CommonUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.rxjava.rxlife.RxLife;
import org.greenrobot.eventbus.EventBus;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaleFragment extends BaseFragment {
    @Bind(R.id.rl_allchange)
    public RelativeLayout rlAllchange;
    @Bind(R.id.tv_bind)
    public TextView tvBind;
    @Bind(R.id.ll_bindlayout)
    public LinearLayout llBindlayout;
    @Bind(R.id.nrl_product_list)
    public NestRecycleview nrlProductList;
    @Bind(R.id.iv_icon)
    public ImageView ivIcon;
    @Bind(R.id.tv_productnum)
    public TextView tvProductNum;
    @Bind(R.id.tv_bulksale)
    public TextView tvBulksale;
    @Bind(R.id.iv_filter)
    public ImageView ivFilter;
    @Bind(R.id.ll_showproduct)
    public LinearLayout llShowproduct;
    @Bind(R.id.tv_allselect)
    public TextView tvAllselect;
    @Bind(R.id.ll_select)
    public LinearLayout llSelect;
    @Bind(R.id.iv_select)
    public ImageView ivSelect;
    @Bind(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.ll_saleLayout)
    public LinearLayout llSaleLayout;
    @Bind(R.id.navigation_view)
    public NavigationView navigationView;
    @Bind(R.id.drawer_layout)
    public DrawerLayout drawerLayout;
    @Bind(R.id.tv_canup)
    public TextView tvCanup;
    @Bind(R.id.tv_all_2)
    public TextView tvAll2;
    @Bind(R.id.tv_canup_2)
    public TextView tvCanup2;
    @Bind(R.id.tv_lock)
    public TextView tvLock;
    @Bind(R.id.attributeList)
    public NestRecycleview attributeList;
    @Bind(R.id.tv_reset)
    public TextView tvReset;
    @Bind(R.id.tv_ensure)
    public TextView tvEnsure;
    @Bind(R.id.tv_new)
    public TextView tvNew;
    @Bind(R.id.tv_new_text)
    public TextView tvNewText;
    @Bind(R.id.iv_new_down)
    public ImageView ivNewDown;
    @Bind(R.id.iv_new_up)
    public ImageView ivNewUp;
    @Bind(R.id.tv_price)
    public TextView tvPrice;
    @Bind(R.id.tv_price_text)
    public TextView tvPriceText;
    @Bind(R.id.iv_price_down)
    public ImageView ivPriceDown;
    @Bind(R.id.iv_price_up)
    public ImageView ivPriceUp;
    @Bind(R.id.tv_private_transactions)
    public TextView tvPrivateTransactions;
    @Bind(R.id.tv_putonshelves)
    public TextView tvPutonshelves;
    @Bind(R.id.tv_noproduct)
    public TextView tvNoproduct;
    @Bind(R.id.tv_alreadyselectnum)
    public TextView tvAlreadyselectnum;
    @Bind(R.id.tv_bulksale_title)
    public TextView tvBulksaleTitle;
    @Bind(R.id.rl_nobindlayout)
    public RelativeLayout rlNobindlayout;
    @Bind(R.id.et_search)
    public EditText etSearch;
    @Bind(R.id.tv_floatval)
    public TextView tvFloatval;
    @Bind(R.id.tv_floatval_text)
    public TextView tvFloatvalText;
    @Bind(R.id.iv_floatval_down)
    public ImageView ivFloatvalDown;
    @Bind(R.id.iv_floatval_up)
    public ImageView ivFloatvalUp;
    @Bind(R.id.ll_buttom)
    public LinearLayout llButtom;
    @Bind(R.id.rl_viewone)
    public RelativeLayout rlViewone;
    @Bind(R.id.ll_new_down)
    public LinearLayout llNewDown;
    @Bind(R.id.ll_new_up)
    public LinearLayout llNewUp;
    @Bind(R.id.ll_price_down)
    public LinearLayout llPriceDown;
    @Bind(R.id.ll_price_up)
    public LinearLayout llPriceUp;
    @Bind(R.id.ll_floatval_down)
    public LinearLayout llFloatvalDown;
    @Bind(R.id.ll_floatval_up)
    public LinearLayout llFloatvalUp;
    /**
     * Drives the product grid; its rows are rebuilt from the whole list field through
     * ProcessIndexListData on each successful page.
     */
    public ProductAdapter productAdapter;
    /**
     * Reuses the ProductAdapter class for the filter drawer, whose rows come from
     * ProcessAttributeListData over attributelist.
     */
    public ProductAdapter attributeAdapter;
    /**
     * Sent as game_id with the list, off-sale and filter requests; nothing in this class reassigns
     * it.
     */
    public int game_id = 730;
    /**
     * Page size sent as limit with each list request.
     */
    public int limit = 20;
    /**
     * One-based page counter. Fresh queries set it to 1, load-more increments it before
     * requesting, and a failed later page decrements it again so the same page is asked for next
     * time.
     */
    public int page = 1;
    /**
     * Filter ids from here to exterior_id are null when no filter applies; EventPassIdCurrent sets
     * them, the reset button clears them, and they are read on every getTradeList call.
     */
    public String type_id;
    public String weapon_id;
    public String item_id;
    public String rarity_id;
    public String quality_id;
    public String exterior_id;
    /**
     * Comma-joined sort sent to the server, rebuilt from the three pieces below only when the
     * ensure button is tapped.
     */
    public String orderBy;
    /**
     * Each sort piece is null or a "field:DIRECTION" string such as "sale_time:DESC"; the sort
     * buttons toggle them, but they reach the server only through orderBy.
     */
    public String orderBynew;
    public String orderByprice;
    public String orderByfloatval;
    /**
     * Status filter sent as is_sale; ensure sets it to null, "1" or "0" from the chip that is on,
     * and leaves it unchanged when no chip is on.
     */
    public String is_sale = "1";
    public String max_price;
    public String min_price;
    public String search;
    public String saleorcancel = "sale";
    /**
     * Loaded items across all fetched pages, in server order. getTradeList replaces it on page 1
     * and appends on later pages; the bulk actions read and write the select and show flags of its
     * entries.
     */
    public List<StockListModel.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Never assigned in this class, so getFilter_items always receives null here.
     */
    public String language_id;
    /**
     * Select-all toggle state while bulk mode is on.
     */
    public boolean allselect = false;
    public boolean pricedown;
    public boolean priceup;
    /**
     * Drawer status chips. Turning one on turns the other two off, so at most one of these three
     * is true at a time.
     */
    public boolean allselect2;
    public boolean canupselect2;
    public boolean lock2;
    /**
     * Filter drawer rows built by getFilter_items; the reset button walks them to clear
     * selections.
     */
    public List<Attribute_OneModel> attributelist = new ArrayList<>();
    /**
     * Filled from the decoded user info; a null or empty value means the bound-account layout
     * stays hidden and no list is requested.
     */
    public String SteamId;
    public boolean newdown;
    public boolean newup;
    public boolean floatvaldown;
    public boolean floatvalup;
    /**
     * Bulk-selection mode flag. Item taps change selection only while it is true, and getTradeList
     * uses it to decide which items get show set.
     */
    public boolean allshowselect=false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so the @Subscribe handlers below can run at any
        // point in between and touch the bound views.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the superclass teardown so no events arrive after destruction.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        super.initView();
        setBodyView(R.layout.fragment_sale);
        // Binding has to happen right after the layout is set, because initClick and
        // initRecyclerView dereference the bound views straight away.
        ButterKnife.bind(this, getFragmentView());
        initClick();
        initRecyclerView();
        tvBulksaleTitle.setText("");
        // Locked closed, the drawer cannot be swiped open; the filter icon opens it with
        // openDrawer, which the lock mode still allows.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void getData() {
        // Both requests run independently. The product list is requested only from inside the
        // user-info response, so no items load until that call succeeds with a SteamId.
        getUserInformation();
        getFilter_items(game_id, language_id);
    }

    /**
     * Each subscription is added to the host activity's disposables. A one-second throttleFirst
     * window drops repeated taps on buttons that start requests or screens, while the sort and
     * select toggles use a zero window. Sort and status choices only change fields and visuals
     * here; tvEnsure turns them into a request.
     */
    private void initClick() {

        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(tvBind).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Opens the account binding page in WebViewActivity, passing the tag arguments
                    // that identify this caller.
                    WebViewActivity.start(getActivity(), "https://www.trade.example/trade/customer/bind_steam", "", "steambind", "SaleFragment");
                }));
        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(tvPrivateTransactions).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Joins the ids of selected items with a trailing comma, e.g. selected ids 5
                    // and 9 give "5,9,", and the substring below trims it to "5,9" before the
                    // off-sale request.
                    String product_ids = "";
                    for (StockListModel.DataBean.ListBean listBean : list) {
                        if (listBean.isSelect()) {
                            product_ids += listBean.getProduct_id() + ",";
                        }
                    }
                    // An empty string means nothing was selected, so a toast is shown and no
                    // request is sent.
                    if (!product_ids.equals("")) {
                        product_ids = product_ids.substring(0, product_ids.length() - 1);
                        Edit_Out_Sale(game_id, product_ids);
                    } else {
                        ToastUtils.show("请选择下架产品");
                    }


                }));
        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(tvPutonshelves).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Gathers the selected item objects themselves rather than their ids, because
                    // ChangePrice2Activity receives the list together with the "salefragment"
                    // source tag.
                    List<StockListModel.DataBean.ListBean> listBeans = new ArrayList<>();
                    for (StockListModel.DataBean.ListBean listBean : list) {
                        if (listBean.isSelect()) {
                            listBeans.add(listBean);
                        }
                    }
                    // With no selection, only a toast is shown and no screen opens.
                    if (listBeans.size() != 0) {
                        ChangePrice2Activity.start(getActivity(), "salefragment", listBeans);
                    } else {
                        ToastUtils.show("");
                    }


                }));
        //排序
        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(llNewDown).throttleFirst(0L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Descending and ascending sale-time sorting exclude each other. Tapping the
                    // inactive one sets orderBynew to "sale_time:DESC", clears newup and repaints
                    // both buttons; tapping it again sets orderBynew back to null. The list is not
                    // refetched until ensure is tapped.
                    if (newdown) {
                        newdown = false;
                        tvNewText.setText("");
                        orderBynew = null;
                        llNewDown.setBackgroundColor(getResources().getColor(R.color.sort_bg_unselected));
                        ivNewDown.setImageDrawable(getContext().getDrawable(R.drawable.ic_sort_down_default));
                    } else {
                        newdown = true;
                        tvNewText.setText("");
                        orderBynew = "sale_time:DESC";
                        newup = false;
                        llNewDown.setBackgroundColor(getResources().getColor(R.color.sort_bg_selected));
                        ivNewDown.setImageDrawable(getContext().getDrawable(R.drawable.ic_sort_down_selected));
                        llNewUp.setBackgroundColor(getResources().getColor(R.color.sort_bg_unselected));
                        ivNewUp.setImageDrawable(getContext().getDrawable(R.drawable.ic_sort_up_default));
                    }

                }));
        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(llNewUp).throttleFirst(0L, TimeUnit.SECONDS)
                .subscribe(o -> {
          // Mirror of the descending handler: it sets "sale_time:ASC", clears newdown, or clears
          // orderBynew on a second tap.
          if (newup) {
              newup = false;
              tvNewText.setText("");
              orderBynew = null;
              llNewUp.setBackgroundColor(getResources().getColor(R.color.sort_bg_unselected));
              ivNewUp.setImageDrawable(getContext().getDrawable(R.drawable.ic_sort_up_default));
          }else{
              newup= true;
              tvNewText.setText("");
              orderBynew = "sale_time:ASC";
              newdown=false;
              llNewDown.setBackgroundColor(getResources().getColor(R.color.sort_bg_unselected));
              ivNewDown.setImageDrawable(getContext().getDrawable(R.drawable.ic_sort_down_default));
              llNewUp.setBackgroundColor(getResources().getColor(R.color.sort_bg_selected));
              ivNewUp.setImageDrawable(getContext().getDrawable(R.drawable.ic_sort_up_selected));
          }

                }));
        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(llPriceDown).throttleFirst(0L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Same toggle pattern for price, using "sale_price:DESC" and clearing priceup.
                    if (pricedown) {
                        pricedown = false;
                        tvPriceText.setText("");
                        orderByprice = null;
                        llPriceDown.setBackgroundColor(getResources().getColor(R.color.sort_bg_unselected));
                        ivPriceDown.setImageDrawable(getContext().getDrawable(R.drawable.ic_sort_down_default));
                    } else {
                        pricedown = true;
                        tvPriceText.setText("");
                        orderByprice = "sale_price:DESC";
                        priceup = false;
                        llPriceDown.setBackgroundColor(getResources().getColor(R.color.sort_bg_selected));
                        ivPriceDown.setImageDrawable(getContext().getDrawable(R.drawable.ic_sort_down_selected));
                        llPriceUp.setBackgroundColor(getResources().getColor(R.color.sort_bg_unselected));
                        ivPriceUp.setImageDrawable(getContext().getDrawable(R.drawable.ic_sort_up_default));
                    }


                }));
        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(llPriceUp).throttleFirst(0L, TimeUnit.SECONDS)
                .subscribe(o -> {
          // Ascending price mirror: "sale_price:ASC", clearing pricedown.
          if (priceup) {
              priceup = false;
              tvPriceText.setText("");
              orderByprice = null;
              llPriceUp.setBackgroundColor(getResources().getColor(R.color.sort_bg_unselected));
              ivPriceUp.setImageDrawable(getContext().getDrawable(R.drawable.ic_sort_up_default));
          }else{
              priceup= true;
              tvPriceText.setText("");
              orderByprice = "sale_price:ASC";
              pricedown=false;
              llPriceDown.setBackgroundColor(getResources().getColor(R.color.sort_bg_unselected));
              ivPriceDown.setImageDrawable(getContext().getDrawable(R.drawable.ic_sort_down_default));
              llPriceUp.setBackgroundColor(getResources().getColor(R.color.sort_bg_selected));
              ivPriceUp.setImageDrawable(getContext().getDrawable(R.drawable.ic_sort_up_selected));
          }
                }));
        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(llFloatvalDown).throttleFirst(0L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Same toggle pattern for float value, using "floatval:DESC" and clearing
                    // floatvalup.
                    if (floatvaldown) {
                        floatvaldown = false;
                        tvFloatvalText.setText("");
                        orderByfloatval = null;
                        llFloatvalDown.setBackgroundColor(getResources().getColor(R.color.sort_bg_unselected));
                        ivFloatvalDown.setImageDrawable(getContext().getDrawable(R.drawable.ic_sort_down_default));
                    } else {
                        floatvaldown = true;
                        tvFloatvalText.setText("");
                        orderByfloatval = "floatval:DESC";
                        floatvalup = false;
                        llFloatvalDown.setBackgroundColor(getResources().getColor(R.color.sort_bg_selected));
                        ivFloatvalDown.setImageDrawable(getContext().getDrawable(R.drawable.ic_sort_down_selected));
                        llFloatvalUp.setBackgroundColor(getResources().getColor(R.color.sort_bg_unselected));
                        ivFloatvalUp.setImageDrawable(getContext().getDrawable(R.drawable.ic_sort_up_default));
                    }


                }));
        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(llFloatvalUp).throttleFirst(0L, TimeUnit.SECONDS)
                .subscribe(o -> {
          // Ascending float value mirror: "floatval:ASC", clearing floatvaldown.
          if (floatvalup) {
              floatvalup = false;
              tvFloatvalText.setText("");
              orderByfloatval = null;
              llFloatvalUp.setBackgroundColor(getResources().getColor(R.color.sort_bg_unselected));
              ivFloatvalUp.setImageDrawable(getContext().getDrawable(R.drawable.ic_sort_up_default));
          }else{
              floatvalup= true;
              tvFloatvalText.setText("");
              orderByfloatval = "floatval:ASC";
              floatvaldown=false;
              llFloatvalDown.setBackgroundColor(getResources().getColor(R.color.sort_bg_unselected));
              ivFloatvalDown.setImageDrawable(getContext().getDrawable(R.drawable.ic_sort_down_default));
              llFloatvalUp.setBackgroundColor(getResources().getColor(R.color.sort_bg_selected));
              ivFloatvalUp.setImageDrawable(getContext().getDrawable(R.drawable.ic_sort_up_selected));
          }
                }));
        //批量出售
        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(tvBulksale).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Leaving bulk mode clears show and select on every loaded item and restores
                    // the normal header and bind area. Entering it marks only sellable items as
                    // shown and swaps in the select-all row, the selection title and the action
                    // bar. The allselect flag is not touched in either branch.
                    if (allshowselect) {
                        allshowselect = false;
                        ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_unselected));
                        for (StockListModel.DataBean.ListBean dataBean : list) {
                            dataBean.setShow(false);
                            dataBean.setSelect(false);
                        }
                        tvBulksale.setText("");
                        llShowproduct.setVisibility(View.VISIBLE);
                        llSelect.setVisibility(View.GONE);
                        llSaleLayout.setVisibility(View.GONE);
                        tvAlreadyselectnum.setText("");
                        tvPrivateTransactions.setTextColor(getResources().getColor(R.color.gray_text));
                        tvPrivateTransactions.setBackground(getResources().getDrawable(R.drawable.bg_offsale_inactive));
                        tvPutonshelves.setBackground(getResources().getDrawable(R.drawable.bg_putonshelves_inactive));
                        tvBulksaleTitle.setVisibility(View.GONE);
                        rlNobindlayout.setVisibility(View.VISIBLE);

                    } else {
                        allshowselect = true;
                        for (StockListModel.DataBean.ListBean dataBean : list) {
                            //显示出可售卖的
                            if (dataBean.getTrade_able() == 1 && dataBean.getOrder_time() <= 0) {
                                dataBean.setShow(true);
                            }else{
                                dataBean.setShow(false);
                            }
                        }
                        tvBulksale.setText("");
                        llShowproduct.setVisibility(View.GONE);
                        llSelect.setVisibility(View.VISIBLE);
                        llSaleLayout.setVisibility(View.VISIBLE);
                        tvBulksaleTitle.setVisibility(View.VISIBLE);
                        rlNobindlayout.setVisibility(View.GONE);
                    }
                    // The flags were changed in place on the list entries, so the adapter is told
                    // to redraw every row.
                    productAdapter.notifyDataSetChanged();

                }));
        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(llSelect).throttleFirst(0L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Turning select-all on selects only sellable items and deselects the rest,
                    // counting as it goes. For example, 10 loaded items with 7 sellable show "7"
                    // and enable both action buttons. Turning it off deselects every item and
                    // greys the buttons.
                    if (allselect) {
                        allselect = false;
                        ivSelect.setImageDrawable(getContext().getDrawable(R.drawable.ic_check_unselected));
                        for (StockListModel.DataBean.ListBean dataBean : list) {
                            dataBean.setSelect(false);
                        }
                        tvAlreadyselectnum.setText("");
                        tvPrivateTransactions.setTextColor(getResources().getColor(R.color.gray_text));
                        tvPrivateTransactions.setBackground(getResources().getDrawable(R.drawable.bg_offsale_inactive));
                        tvPutonshelves.setBackground(getResources().getDrawable(R.drawable.bg_putonshelves_inactive));
                    } else {
                        allselect = true;
                        ivSelect.setImageDrawable(getContext().getDrawable(R.drawable.ic_check_selected));
                        int num = 0;
                        for (StockListModel.DataBean.ListBean dataBean : list) {
                            //只选中出可售卖的
                            if (dataBean.getTrade_able() == 1 && dataBean.getOrder_time() <= 0) {
                                dataBean.setSelect(true);
                                num++;
                            }else{
                                dataBean.setSelect(false);
                            }
                        }
                        tvAlreadyselectnum.setText(num + "");
                        tvPrivateTransactions.setTextColor(getResources().getColor(R.color.black_selected));
                        tvPrivateTransactions.setBackground(getResources().getDrawable(R.drawable.bg_offsale_active));
                        tvPutonshelves.setBackground(getResources().getDrawable(R.drawable.bg_putonshelves_active));
                    }
                    productAdapter.notifyDataSetChanged();


                }));
        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(ivFilter).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Programmatic opening is the only way into the filter drawer, because
                    // initView locks it closed.
                    drawerLayout.openDrawer(navigationView);

                }));
        //筛选
        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(tvAll2).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
           // Status chips behave like radio buttons that can also be unselected. Tapping an
           // inactive chip turns it on and the other two off; tapping the active chip only turns
           // it off. ensure maps the chip that is on to is_sale.
           if (allselect2) {
               allselect2=false;
               tvAll2.setTextColor(getContext().getResources().getColor(R.color.gray_text));
               tvAll2.setBackground(getContext().getDrawable(R.drawable.bg_chip_unselected));
           }else{
               allselect2= true;
               canupselect2=false;
               lock2=false;
               tvCanup.setText("");
               tvAll2.setTextColor(getContext().getResources().getColor(R.color.white_selected_text));
               tvAll2.setBackground(getContext().getDrawable(R.drawable.bg_chip_selected));
               tvCanup2.setTextColor(getContext().getResources().getColor(R.color.gray_text));
               tvCanup2.setBackground(getContext().getDrawable(R.drawable.bg_chip_unselected));
               tvLock.setTextColor(getContext().getResources().getColor(R.color.gray_text));
               tvLock.setBackground(getContext().getDrawable(R.drawable.bg_chip_unselected));
           }
                }));
        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(tvCanup2).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (canupselect2) {
                        canupselect2 = false;
                        tvCanup2.setTextColor(getContext().getResources().getColor(R.color.gray_text));
                        tvCanup2.setBackground(getContext().getDrawable(R.drawable.bg_chip_unselected));
                    } else {
                        canupselect2 = true;
                        allselect2 = false;
                        lock2 = false;
                        tvCanup.setText("");
                        tvAll2.setTextColor(getContext().getResources().getColor(R.color.gray_text));
                        tvAll2.setBackground(getContext().getDrawable(R.drawable.bg_chip_unselected));
                        tvCanup2.setTextColor(getContext().getResources().getColor(R.color.white_selected_text));
                        tvCanup2.setBackground(getContext().getDrawable(R.drawable.bg_chip_selected));
                        tvLock.setTextColor(getContext().getResources().getColor(R.color.gray_text));
                        tvLock.setBackground(getContext().getDrawable(R.drawable.bg_chip_unselected));

                    }
                }));
        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(tvLock).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
          if (lock2) {
              lock2 = false;
              tvLock.setTextColor(getContext().getResources().getColor(R.color.gray_text));
              tvLock.setBackground(getContext().getDrawable(R.drawable.bg_chip_unselected));
          } else {
              lock2 = true;
              canupselect2 = false;
              allselect2 = false;
              tvCanup.setText("");
              tvAll2.setTextColor(getContext().getResources().getColor(R.color.gray_text));
              tvAll2.setBackground(getContext().getDrawable(R.drawable.bg_chip_unselected));
              tvCanup2.setTextColor(getContext().getResources().getColor(R.color.gray_text));
              tvCanup2.setBackground(getContext().getDrawable(R.drawable.bg_chip_unselected));
              tvLock.setTextColor(getContext().getResources().getColor(R.color.white_selected_text));
              tvLock.setBackground(getContext().getDrawable(R.drawable.bg_chip_selected));
          }
                }));
        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(tvReset).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Clears every selection in the filter rows. The "type" row keeps its
                    // selectable entries in weaponlist, so only those are cleared for it. Every
                    // other row keeps a typed list in object, cast by its type string, and that
                    // list must match what getFilter_items stored, or the loop throws
                    // ClassCastException.
                    for (Attribute_OneModel attribute_oneModel1 : attributelist) {

                        attribute_oneModel1.setSelecttypename("");
                        if (attribute_oneModel1.getType().equals("type")) {
                            for (AttributeModel.DataBean.WeaponListBean weaponListBean : attribute_oneModel1.getWeaponlist()) {
                                weaponListBean.setSelect(false);
                            }
                        } else if (attribute_oneModel1.getType().equals("weapon")) {
                            List<AttributeModel.DataBean.WeaponListBean> weaponListBeans = (List<AttributeModel.DataBean.WeaponListBean>) attribute_oneModel1.getObject();
                            for (AttributeModel.DataBean.WeaponListBean weaponListBean : weaponListBeans) {
                                weaponListBean.setSelect(false);
                            }
                        } else if (attribute_oneModel1.getType().equals("quality")) {
                            List<AttributeModel.DataBean.QualityListBean> weaponListBeans = (List<AttributeModel.DataBean.QualityListBean>) attribute_oneModel1.getObject();
                            for (AttributeModel.DataBean.QualityListBean weaponListBean : weaponListBeans) {
                                weaponListBean.setSelect(false);
                            }
                        } else if (attribute_oneModel1.getType().equals("exterior")) {
                            List<AttributeModel.DataBean.ExteriorListBean> weaponListBeans = (List<AttributeModel.DataBean.ExteriorListBean>) attribute_oneModel1.getObject();
                            for (AttributeModel.DataBean.ExteriorListBean weaponListBean : weaponListBeans) {
                                weaponListBean.setSelect(false);
                            }
                        } else if (attribute_oneModel1.getType().equals("rarity")) {
                            List<AttributeModel.DataBean.RarityListBean> weaponListBeans = (List<AttributeModel.DataBean.RarityListBean>) attribute_oneModel1.getObject();
                            for (AttributeModel.DataBean.RarityListBean weaponListBean : weaponListBeans) {
                                weaponListBean.setSelect(false);
                            }
                        } else if (attribute_oneModel1.getType().equals("item")) {
                            List<AttributeModel.DataBean.ItemListBean> weaponListBeans = (List<AttributeModel.DataBean.ItemListBean>) attribute_oneModel1.getObject();
                            for (AttributeModel.DataBean.ItemListBean weaponListBean : weaponListBeans) {
                                weaponListBean.setSelect(false);
                            }
                        }
                    }

                    // Redraws the drawer so the cleared selections are visible before it closes.
                    attributeAdapter.notifyDataSetChanged();
                    llNewDown.setBackgroundColor(getResources().getColor(R.color.sort_bg_unselected));
                    ivNewDown.setImageDrawable(getContext().getDrawable(R.drawable.ic_sort_down_default));
                    llNewUp.setBackgroundColor(getResources().getColor(R.color.sort_bg_unselected));
                    ivNewUp.setImageDrawable(getContext().getDrawable(R.drawable.ic_sort_up_default));
                    llPriceDown.setBackgroundColor(getResources().getColor(R.color.sort_bg_unselected));
                    ivPriceDown.setImageDrawable(getContext().getDrawable(R.drawable.ic_sort_down_default));
                    llPriceUp.setBackgroundColor(getResources().getColor(R.color.sort_bg_unselected));
                    ivPriceUp.setImageDrawable(getContext().getDrawable(R.drawable.ic_sort_up_default));
                    llFloatvalDown.setBackgroundColor(getResources().getColor(R.color.sort_bg_unselected));
                    ivFloatvalDown.setImageDrawable(getContext().getDrawable(R.drawable.ic_sort_down_default));
                    llFloatvalUp.setBackgroundColor(getResources().getColor(R.color.sort_bg_unselected));
                    ivFloatvalUp.setImageDrawable(getContext().getDrawable(R.drawable.ic_sort_up_default));
                    tvAll2.setTextColor(getContext().getResources().getColor(R.color.gray_text));
                    tvCanup2.setTextColor(getContext().getResources().getColor(R.color.gray_text));
                    tvLock.setTextColor(getContext().getResources().getColor(R.color.gray_text));
                    tvAll2.setBackground(getContext().getResources().getDrawable(R.drawable.bg_chip_unselected));
                    tvCanup2.setBackground(getContext().getResources().getDrawable(R.drawable.bg_chip_unselected));
                    tvLock.setBackground(getContext().getResources().getDrawable(R.drawable.bg_chip_unselected));
                    tvCanup.setText("");
                    // Resets paging, the status chips, all sort flags and pieces, every id filter,
                    // the price bounds and the search, then fetches page 1 with no sort and no
                    // search. is_sale is not reset, so the last applied status filter still goes
                    // into this request.
                    page=1;
                    allselect2 = false;
                    canupselect2 = false;
                    lock2 = false;
                    allselect2 = false;
                    canupselect2 = false;
                    lock2 = false;
                    // Chained assignment sets all six sort flags to false in one statement.
                    newdown = newup = pricedown = priceup = floatvaldown = floatvalup = false;
                    type_id =weapon_id =item_id = rarity_id = quality_id = exterior_id = null;
                    tvNewText.setText("");
                    orderBynew = null;
                    tvPriceText.setText("");
                    orderByprice = null;
                    tvFloatvalText.setText("");
                    orderByfloatval = null;
                    orderBy = null;
                    min_price = null;
                    max_price = null;
                    search =null;
                    getTradeList(game_id, weapon_id, type_id, exterior_id, quality_id, item_id, rarity_id, limit, page, null, is_sale,null);
                    drawerLayout.closeDrawers();
                }));
        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(tvEnsure).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Joins the non-null sort pieces in a fixed order (time, price, float value).
                    // For example, time "sale_time:DESC" with float "floatval:ASC" and no price
                    // sort fails the first three tests and gives "sale_time:DESC,floatval:ASC";
                    // with no piece set, orderBy is null.
                    page=1;
                    if (orderBynew != null && orderByprice != null && orderByfloatval != null) {
                        orderBy = orderBynew + "," + orderByprice + "," + orderByfloatval;
                    } else if (orderBynew != null && orderByprice != null) {
                        orderBy = orderBynew + "," + orderByprice;
                    } else if (orderByprice != null && orderByfloatval != null) {
                        orderBy = orderByprice + "," + orderByfloatval;
                    } else if (orderBynew != null && orderByfloatval != null) {
                        orderBy = orderBynew + "," + orderByfloatval;
                    } else if (orderBynew != null) {
                        orderBy = orderBynew;
                    } else if (orderByprice != null) {
                        orderBy = orderByprice;
                    } else if (orderByfloatval != null) {
                        orderBy = orderByfloatval;
                    } else {
                        orderBy = null;
                    }
                    // When no chip is on, none of these branches runs and is_sale keeps its
                    // earlier value, "1" at first.
                    if (allselect2) {
                        is_sale = null;
                    } else if (canupselect2) {
                        is_sale = "1";
                    } else if (lock2) {
                        is_sale = "0";
                    }
                    // The trimmed search text is sent as is, so an empty field sends an empty
                    // string rather than null.
                    search = etSearch.getText().toString().trim();
                    getTradeList(game_id, weapon_id, type_id, exterior_id, quality_id, item_id, rarity_id, limit, page, orderBy, is_sale, search);
                    drawerLayout.closeDrawers();

                }));
        //下拉刷新出售
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts from page 1 with the current filters. The spinner is stopped at once
                // and does not wait for the response.
                page = 1;
                getTradeList(game_id, weapon_id, type_id, exterior_id, quality_id, item_id, rarity_id, limit, page, orderBy, is_sale, search);
                ToastUtils.show("");
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void initRecyclerView() {
        // Two-column grid for the products; the adapter starts empty and is filled by
        // getTradeList.
        nrlProductList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        productAdapter = new ProductAdapter(getContext(), new ArrayList<>());
        productAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Increments before requesting; if that page fails, getTradeList rolls the field
                // back and calls loadMoreFail.
                page++;
                getTradeList(game_id, weapon_id, type_id, exterior_id, quality_id, item_id, rarity_id, limit, page, orderBy, is_sale, search);
            }
        });
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Adapter rows are BaseEntity wrappers, and getData returns the wrapped stock
                // item.
                List<BaseEntity> data = adapter.getData();
                StockListModel.DataBean.ListBean listBean = (StockListModel.DataBean.ListBean) data.get(position).getData();
                // Taps change anything only in bulk mode. Taps on non-sellable items change no
                // flag, but the count and buttons are still recomputed below.
                if (allshowselect) {
                    if (listBean.getTrade_able() == 1 && listBean.getOrder_time() <= 0) {
                        listBean.setSelect(!listBean.isSelect());
                    }
                    adapter.notifyDataSetChanged();
                    // The count comes from the list field, not from the adapter rows.
                    int selectNum = 0;
                    for (StockListModel.DataBean.ListBean dataBean : list) {
                        if (dataBean.isSelect()) {
                            selectNum++;
                        }
                    }
                    if (selectNum!=0) {
                        // The count is compared with the number of adapter rows, so the select-all
                        // icon shows checked only when every row is selected.
                        if (selectNum==data.size()) {
                            ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_selected));
                        }else{
                            ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_unselected));
                        }
                        tvAlreadyselectnum.setText(selectNum + "");
                        tvPrivateTransactions.setTextColor(getResources().getColor(R.color.black_selected));
                        tvPrivateTransactions.setBackground(getResources().getDrawable(R.drawable.bg_offsale_active));
                        tvPutonshelves.setBackground(getResources().getDrawable(R.drawable.bg_putonshelves_active));
                    } else {
                        tvAlreadyselectnum.setText("");
                        tvPrivateTransactions.setTextColor(getResources().getColor(R.color.gray_text));
                        tvPrivateTransactions.setBackground(getResources().getDrawable(R.drawable.bg_offsale_inactive));
                        tvPutonshelves.setBackground(getResources().getDrawable(R.drawable.bg_putonshelves_inactive));
                    }
                }

            }
        });
        nrlProductList.setAdapter(productAdapter);
        //筛选
        attributeList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Vertical list inside the drawer, holding one row per filter group.
        attributeAdapter = new ProductAdapter(getContext(), new ArrayList<>());
        attributeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child tap expands or collapses a filter row. The "type" row flips its opentype
                // flag; any other row switches shownum between 3 and its full datanum, e.g. with 8
                // entries 3 becomes 8 and 8 becomes 3. A row with exactly 3 entries stays at 3.
                List<BaseEntity> data = adapter.getData();
                Attribute_OneModel attribute_oneModel = (Attribute_OneModel) data.get(position).getData();
                if (attribute_oneModel.getType().equals("type")) {
                    attribute_oneModel.setOpentype(!attribute_oneModel.isOpentype());
                } else {
                    if (attribute_oneModel.getShownum()==3) {
                        attribute_oneModel.setShownum(attribute_oneModel.getDatanum());
                    }else{
                        attribute_oneModel.setShownum(3);
                    }
                }
                adapter.notifyDataSetChanged();

            }
        });
        attributeList.setAdapter(attributeAdapter);


    }

    /**
     * 获取出售库存
     */
    public void getTradeList(int game_id, String weapon_id, String type_id, String exterior_id,
                             String quality_id, String item_id, String rarity_id, int limit, int page,
                             String orderBy, String is_sale, String search) {
        // Posts a form to the inventory endpoint with the stored cookie as a header and the stored
        // token as a field. Every filter parameter is added even when it is null.
        RxHttpFormParam request = RxHttp.postForm("trade/customer/inventory_list");
        request.addHeader("cookie", PreferenceStore.getString("cookie"));
        request.add("token", PreferenceStore.getString("token"));
        request.add("game_id", game_id);
        request.add("weapon_id", weapon_id);
        request.add("type_id", type_id);
        request.add("exterior_id", exterior_id);
        request.add("quality_id", quality_id);
        request.add("item_id", item_id);
        request.add("rarity_id", rarity_id);
        request.add("limit", limit);
        request.add("page", page);
        request.add("orderBy", orderBy);
        request.add("is_sale", is_sale);
        request.add("search", search);
        // RxLife.as(this) ties the subscription to this fragment's lifecycle, so a response that
        // arrives after destruction is not delivered.
        request.asObject(StockListModel.class).as(RxLife.as(this)).subscribe(stockListModel -> {
            // Any code other than 200 shows the server's message and leaves the list and paging
            // unchanged.
            if (stockListModel.getCode() == 200) {
                tvProductNum.setText(stockListModel.getData().getProduct_count() + "");
                // A non-empty page replaces the list on page 1 and is appended otherwise; getList
                // is expected to be non-null.
                if (stockListModel.getData().getList().size() != 0) {
                    if (page == 1) {
                        tvNoproduct.setVisibility(View.GONE);
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        list.clear();
                        list.addAll(stockListModel.getData().getList());
                    } else {
                        list.addAll(stockListModel.getData().getList());
                    }
                    // Show flags are recomputed over the whole list after each page, so newly
                    // appended items follow the current bulk mode.
                    if (allshowselect) {
                        for (StockListModel.DataBean.ListBean datum : list) {
                            //显示出可售卖的
                            if (datum.getTrade_able() == 1 && datum.getOrder_time() <= 0) {
                                datum.setShow(true);
                            }else{
                                datum.setShow(false);
                            }
                        }
                    }else{
                        for (StockListModel.DataBean.ListBean datum : list) {
                            datum.setShow(false);
                        }
                    }
                    // The adapter gets wrappers for the entire accumulated list, not just the new
                    // page, and loadMoreComplete then re-arms load-more.
                    productAdapter.setNewData(ProcessIndexListData(list));
                    productAdapter.loadMoreComplete();
                } else {
                    // An empty page 1 clears the list and swaps in the empty-state text. An empty
                    // later page leaves the list as it was, and in both cases loadMoreEnd(true)
                    // stops further load-more calls.
                    if (page == 1) {
                        list.clear();
                        tvNoproduct.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setVisibility(View.GONE);
                    }
                    productAdapter.loadMoreEnd(true);
                }
            } else {
                ToastUtils.show(stockListModel.getMsg());
            }
        }, (OnError) error -> {
            ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
            // page here is the parameter of this call, while this.page is the field. If a request
            // for page 3 fails, the field goes back to 2, so the next scroll asks for page 3
            // again. A failure on page 1 only shows the toast.
            if (page > 1) {
                this.page--;
                productAdapter.loadMoreFail();
            }
        });
    }

    /**
     * 下架
     */
    public void Edit_Out_Sale(int game_id, String product_ids) {
        // Posts the comma-joined ids to the off-sale endpoint with the same cookie and token as
        // the list request.
        RxHttpFormParam request = RxHttp.postForm("trade/customer/outSale");
        request.addHeader("cookie", PreferenceStore.getString("cookie"));
        request.add("token", PreferenceStore.getString("token"));
        request.add("game_id", game_id);
        request.add("product_ids", product_ids);
        request.asObject(OutSaleModel.class).as(RxLife.as(this)).subscribe(outSaleModel -> {
            // On success the screen leaves bulk mode, with the same view changes as tapping the
            // bulk button to exit. It then posts EventSaletToRefreshStockCurrent for other
            // subscribers and reloads page 1 with the current filters.
            if (outSaleModel.getCode() == 200) {
                allshowselect = false;
                ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_unselected));
                tvBulksale.setText("");
                llShowproduct.setVisibility(View.VISIBLE);
                llSelect.setVisibility(View.GONE);
                llSaleLayout.setVisibility(View.GONE);
                tvAlreadyselectnum.setText("");
                tvPrivateTransactions.setTextColor(getResources().getColor(R.color.gray_text));
                tvPrivateTransactions.setBackground(getResources().getDrawable(R.drawable.bg_offsale_inactive));
                tvPutonshelves.setBackground(getResources().getDrawable(R.drawable.bg_putonshelves_inactive));
                tvBulksaleTitle.setVisibility(View.GONE);
                rlNobindlayout.setVisibility(View.VISIBLE);
                page=1;
                ToastUtils.show("下架产品成功");
                EventBus.getDefault().post(new EventSaletToRefreshStockCurrent());
                getTradeList(game_id, weapon_id, type_id, exterior_id, quality_id, item_id, rarity_id, limit, page, orderBy, is_sale, search);
            } else {
                ToastUtils.show(outSaleModel.getMsg());
            }
        }, (OnError) error -> {
            ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
        });
    }

    /**
     * 获取用户信息
     */
    public void getUserInformation() {
        // Posts the cookie and token to the user info endpoint.
        RxHttpFormParam request = RxHttp.postForm("trade/customer/user_info");
        request.addHeader("cookie", PreferenceStore.getString("cookie"));
        request.add("token", PreferenceStore.getString("token"));
        request.asObject(UserInformationModel.class).as(RxLife.as(this)).subscribe(userInformationModel -> {
            if (userInformationModel.getCode() == 200) {
                // data arrives as a JSON string and is parsed with Gson into DataBean. Its
                // user_info field is passed through CommonUtil.decode and parsed again to get the
                // SteamId.
                UserInformationModel.DataBean dataBean = new Gson().fromJson(userInformationModel.getData(), UserInformationModel.DataBean.class);
                UserInformationModel.DataBean.UserInfoBean userInfoBean = new Gson().fromJson(CommonUtil.decode(dataBean.getUser_info(), ""), UserInformationModel.DataBean.UserInfoBean.class);
                SteamId = userInfoBean.getSteamid();
                // A non-empty SteamId shows the list header, hides the bind prompt and loads page
                // 1. Otherwise the bind prompt is shown and the list area hidden, with no list
                // request made.
                if (SteamId != null && !SteamId.equals("")) {
                    //请求列表页数据
                    rlAllchange.setVisibility(View.VISIBLE);
                    llBindlayout.setVisibility(View.GONE);
                    page = 1;
                    getTradeList(game_id, weapon_id, type_id, exterior_id, quality_id, item_id, rarity_id, limit, page, orderBy, is_sale, search);


                } else {
                    rlAllchange.setVisibility(View.GONE);
                    llBindlayout.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.GONE);

                }
            } else {
                ToastUtils.show(userInformationModel.getMsg());
            }
        }, (OnError) error -> {
            ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
        });
    }

    public void getFilter_items(int game_id, String language_id) {
        // This request carries no cookie or token, only the game and language ids.
        RxHttpFormParam request = RxHttp.postForm("trade/index/filter_items");
        request.add("game_id", game_id);
        request.add("language_id", language_id);
        request.asObject(AttributeModel.class).as(RxLife.as(this)).subscribe(attributeModel -> {
            // On code 200, builds five drawer rows in a fixed order: quality, rarity, exterior,
            // type, item. Any other code is ignored without a message.
            if (attributeModel.getCode() == 200) {
                Attribute_OneModel attribute_oneModel5 = new Attribute_OneModel();
                attribute_oneModel5.setTypename("");
                attribute_oneModel5.setType("quality");
                attribute_oneModel5.setObject(attributeModel.getData().getQuality_list());
                // Non-type rows start collapsed at 3 visible entries, with datanum as the full
                // count that the child click expands to.
                attribute_oneModel5.setShownum(3);
                attribute_oneModel5.setDatanum(attributeModel.getData().getQuality_list().size());
                attributelist.add(attribute_oneModel5);

                Attribute_OneModel attribute_oneModel4 = new Attribute_OneModel();
                attribute_oneModel4.setTypename("");
                attribute_oneModel4.setType("rarity");
                attribute_oneModel4.setObject(attributeModel.getData().getRarity_list());
                attribute_oneModel4.setShownum(3);
                attribute_oneModel4.setDatanum(attributeModel.getData().getRarity_list().size());
                attributelist.add(attribute_oneModel4);

                Attribute_OneModel attribute_oneModel7 = new Attribute_OneModel();
                attribute_oneModel7.setTypename("");
                attribute_oneModel7.setType("exterior");
                attribute_oneModel7.setObject(attributeModel.getData().getExterior_list());
                attribute_oneModel7.setShownum(3);
                attribute_oneModel7.setDatanum(attributeModel.getData().getExterior_list().size());
                attributelist.add(attribute_oneModel7);

                // The type row gets no shownum. It carries weapon_list in weaponlist and uses
                // opentype for expansion, and the reset button clears selections in weaponlist.
                Attribute_OneModel attribute_oneModel = new Attribute_OneModel();
                attribute_oneModel.setTypename("");
                attribute_oneModel.setType("type");
                attribute_oneModel.setObject(attributeModel.getData().getType_list());
                attribute_oneModel.setWeaponlist(attributeModel.getData().getWeapon_list());
                attribute_oneModel.setOpentype(false);
                attribute_oneModel.setDatanum(attributeModel.getData().getType_list().size());
                attributelist.add(attribute_oneModel);


                Attribute_OneModel attribute_oneModel3 = new Attribute_OneModel();
                attribute_oneModel3.setTypename("");
                attribute_oneModel3.setType("item");
                attribute_oneModel3.setObject(attributeModel.getData().getItem_list());
                attribute_oneModel3.setShownum(3);
                attribute_oneModel3.setDatanum(attributeModel.getData().getItem_list().size());
                attributelist.add(attribute_oneModel3);

                // The drawer adapter receives wrappers for every row now in attributelist.
                attributeAdapter.setNewData(ProcessAttributeListData(attributelist));
            }
        }, (OnError) error -> {
            ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
        });
    }

    /**
     * 包装数据
     **/
    public List<BaseEntity> ProcessAttributeListData(List<Attribute_OneModel> list) {
        // Wraps each filter row as a BaseEntity with tag 4; the drawer click listener unwraps it
        // through getData.
        List<BaseEntity> baseMultiItemEntities = new ArrayList<>();
        for (Attribute_OneModel datum : list) {
            baseMultiItemEntities.add(new BaseEntity(4, datum));
        }
        return baseMultiItemEntities;
    }

    public List<BaseEntity> ProcessIndexListData(List<StockListModel.DataBean.ListBean> list) {
        // Wraps each stock item with tag 12; the product click listener unwraps it through
        // getData.
        List<BaseEntity> baseMultiItemEntities = new ArrayList<>();
        for (StockListModel.DataBean.ListBean datum : list) {
            baseMultiItemEntities.add(new BaseEntity(12, datum));
        }
        return baseMultiItemEntities;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefrshSaleCurrent event) {
        // Reloads page 1 with the current filters and sort and keeps bulk mode as it is.
        page = 1;
        getTradeList(game_id, weapon_id, type_id, exterior_id, quality_id, item_id, rarity_id, limit, 1, orderBy, is_sale, search);
    }

    /**
     * Steam 登录成功之后，重新获取资产
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventSaleFragmentSteamLoginSuccessCurrent event) {
        // Re-reads the user info, which loads the list when a SteamId is now present, and posts
        // EventSaleRefreshStockCurrent for other subscribers.
        getUserInformation();
        EventBus.getDefault().post(new EventSaleRefreshStockCurrent());

    }

    /**
     * 库存修改价格之后，出售全部刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventChangePriceCurrent event) {
        // Leaves bulk mode with the same view changes as a successful off-sale, then reloads page
        // 1.
        allshowselect = false;
        ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_unselected));
        tvBulksale.setText("");
        llShowproduct.setVisibility(View.VISIBLE);
        llSelect.setVisibility(View.GONE);
        llSaleLayout.setVisibility(View.GONE);
        tvAlreadyselectnum.setText("");
        tvPrivateTransactions.setTextColor(getResources().getColor(R.color.gray_text));
        tvPrivateTransactions.setBackground(getResources().getDrawable(R.drawable.bg_offsale_inactive));
        tvPutonshelves.setBackground(getResources().getDrawable(R.drawable.bg_putonshelves_inactive));
        tvBulksaleTitle.setVisibility(View.GONE);
        rlNobindlayout.setVisibility(View.VISIBLE);
        page=1;
        getTradeList(game_id, weapon_id, type_id, exterior_id, quality_id, item_id, rarity_id, limit, 1, orderBy, is_sale, search);
    }

    /**
     * 传递过来的id
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPassIdCurrent event) {
        // from names the filter group and id the chosen entry. An id of 0 clears that filter, any
        // other id is stored as text, e.g. from "rarity" with id 7 sets rarity_id to "7". Unknown
        // from values are ignored, a null from throws NullPointerException, and the new value only
        // reaches the server on the next getTradeList call.
        String from = event.getFrom();
        int id = event.getId();
        if (from.equals("quality")) {

            if (id == 0) {
                quality_id = null;
            } else {
                quality_id = String.valueOf(id);
            }
        } else if (from.equals("rarity")) {

            if (id == 0) {
                rarity_id = null;
            } else {

                rarity_id = String.valueOf(id);
            }
        } else if (from.equals("exterior")) {

            if (id == 0) {
                exterior_id = null;
            } else {

                exterior_id = String.valueOf(id);
            }
        } else if (from.equals("type")) {

            if (id == 0) {
                type_id = null;
            } else {

                type_id = String.valueOf(id);
            }
        }else if (from.equals("item")) {

          if (id == 0) {
              item_id = null;
          } else {

              item_id = String.valueOf(id);
          }
      }else if (from.equals("weapon")) {

          if (id == 0) {
              weapon_id = null;
          } else {

              weapon_id = String.valueOf(id);
          }
      }
    }

    /**
     * 改价格之后刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventChangePriceCurrent2 event) {
        // Unlike EventChangePriceCurrent, this reloads page 1 without leaving bulk mode or
        // changing any views.
        page = 1;
        getTradeList(game_id, weapon_id, type_id, exterior_id, quality_id, item_id, rarity_id, limit, 1, orderBy, is_sale, search);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefreSteamBindOrUnBindCurrent event) {
        // Each handler from here on re-runs getUserInformation, which also reloads page 1 of the
        // list whenever a SteamId is present.
        getUserInformation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventLoginSuccessCurrent event) {
        getUserInformation();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventStockRefreshSaleCurrent event) {
        getUserInformation();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMySteamToRefreshStockAndSaleCurrent event) {
        getUserInformation();
    }

    // request errors show the network error, as the inline handlers of these requests do
    public static void handleOutSaleError(ErrorInfo errorInfo) throws Exception {
        ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
    }

    public static void handleFilterItemsError(ErrorInfo errorInfo) throws Exception {
        ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
    }

    public static void handleStockListError(ErrorInfo errorInfo) throws Exception {
        ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
    }

    public static void handleUserInfoError(ErrorInfo errorInfo) throws Exception {
        ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
    }
}
