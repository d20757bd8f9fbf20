/*
 * Shows the signed-in user's inventory items, fetched page by page from the trade server, with a
 * drawer of attribute filters, a float sort and a status choice. getData asks for user info first;
 * the item list is only requested once that reply carries a non-empty Steam id, otherwise the bind
 * prompt is shown instead. Every list load goes through getStockList using the filter fields held
 * on the fragment: page is reset to 1 for fresh loads, and page 1 replaces the loaded list while
 * later pages append to it. A bulk-listing mode marks the sellable items, lets the user select
 * them, and hands the selection to ChangePriceActivity. EventBus events posted by other screens
 * trigger a list reload, a user-info reload or a Steam inventory update, so registration in
 * onCreate must be matched by the unregister in onDestroy.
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
import com.miratra.project.activity.ChangePriceActivity;
import com.miratra.project.activity.WebViewActivity;
import com.miratra.project.adapter.ProductAdapter;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.base.BaseEntity;
import com.miratra.project.base.BaseFragmentActivity;
import com.miratra.project.mvp.model.AttributeModel;
import com.miratra.project.mvp.model.Attribute_OneModel;
import com.miratra.project.mvp.model.EventChangePriceCurrent2;
import com.miratra.project.mvp.model.EventLoginSuccessCurrent;
import com.miratra.project.mvp.model.EventMySteamToRefreshStockAndSaleCurrent;
import com.miratra.project.mvp.model.EventPassIdCurrent;
import com.miratra.project.mvp.model.EventRefreSteamBindOrUnBindCurrent;
import com.miratra.project.mvp.model.EventRefreshStockCurrent;
import com.miratra.project.mvp.model.EventRefrshStockCurrent;
import com.miratra.project.mvp.model.EventSaleRefreshStockCurrent;
import com.miratra.project.mvp.model.EventSaletToRefreshStockCurrent;
import com.miratra.project.mvp.model.EventStockFragmentSteamLoginSuccessCurrent;
import com.miratra.project.mvp.model.EventStockFragmentSteambindOrUpdateSuccessCurrent;
import com.miratra.project.mvp.model.EventStockRefreshSaleCurrent;
import com.miratra.project.mvp.model.RefreStockModel;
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

/**
 * 库存：用户的 Steam 库存饰品，刷新库存，批量选择后上架
 */
public class StockFragment extends BaseFragment {
    @Bind(R.id.rl_allchange)
    public RelativeLayout rlAllchange;
    @Bind(R.id.tv_bind)
    public TextView tvBind;
    @Bind(R.id.ll_bindlayout)
    public LinearLayout llBindlayout;
    /**
     * Two-column grid of inventory items. Its adapter is rebuilt from the whole loaded list after
     * every successful page load.
     */
    @Bind(R.id.nrl_product_list)
    public NestRecycleview nrlProductList;
    @Bind(R.id.tv_productnum)
    public TextView tvProductNum;
    @Bind(R.id.tv_refresh)
    public TextView tvRefresh;
    @Bind(R.id.tv_bulksale)
    public TextView tvBulksale;
    @Bind(R.id.iv_filter)
    public ImageView ivFilter;
    @Bind(R.id.ll_showproduct)
    public LinearLayout llShowproduct;
    @Bind(R.id.tv_canup)
    public TextView tvCanup;
    @Bind(R.id.ll_select)
    public LinearLayout llSelect;
    @Bind(R.id.iv_select)
    public ImageView ivSelect;
    @Bind(R.id.tv_alreadyselectnum)
    public TextView tvAlreadyselectnum;
    /**
     * Hidden when the first page comes back empty, and shown again when a first page with items
     * arrives.
     */
    @Bind(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tv_noproduct)
    public TextView tvNoproduct;
    @Bind(R.id.ll_saleLayout)
    public LinearLayout llSaleLayout;
    @Bind(R.id.tv_putonshelves)
    public TextView tvPutonshelves;
    @Bind(R.id.tv_bulksale_title)
    public TextView tvBulksaleTitle;
    @Bind(R.id.navigation_view)
    public NavigationView navigationView;
    @Bind(R.id.drawer_layout)
    public DrawerLayout drawerLayout;
    @Bind(R.id.et_search)
    public EditText etSearch;
    @Bind(R.id.tv_all_2)
    public TextView tvAll2;
    @Bind(R.id.tv_canup_2)
    public TextView tvCanup2;
    @Bind(R.id.tv_lock)
    public TextView tvLock;
    @Bind(R.id.tv_floatval_text)
    public TextView tvFloatvalText;
    @Bind(R.id.ll_floatval_down)
    public LinearLayout llFloatvalDown;
    @Bind(R.id.iv_floatval_down)
    public ImageView ivFloatvalDown;
    @Bind(R.id.ll_floatval_up)
    public LinearLayout llFloatvalUp;
    @Bind(R.id.iv_floatval_up)
    public ImageView ivFloatvalUp;
    @Bind(R.id.attributeList)
    public NestRecycleview attributeList;
    @Bind(R.id.tv_reset)
    public TextView tvReset;
    @Bind(R.id.tv_ensure)
    public TextView tvEnsure;
    /**
     * Both adapters are ProductAdapter instances. The stock grid receives items wrapped as
     * BaseEntity with tag 11, and the filter list receives groups wrapped with tag 4; the tag is
     * the only difference between the two kinds of wrapper.
     */
    public ProductAdapter productAdapter;
    public ProductAdapter attributeAdapter;
    /**
     * Sent with every inventory, update and filter request, and never reassigned in this class.
     */
    public int game_id = 730;
    /**
     * limit is the page size sent to the server. page is 1-based: fresh loads set it to 1, and
     * load-more increments it before requesting.
     */
    public int limit = 20;
    public int page = 1;
    /**
     * The six attribute filter ids. Null means no filter for that attribute. They are set one at a
     * time by the EventPassIdCurrent handler and cleared together by Reset.
     */
    public String type_id;
    public String weapon_id;
    public String item_id;
    public String rarity_id;
    public String quality_id;
    public String exterior_id;
    /**
     * orderBy is the sort actually sent. orderByfloatval is the pending choice from the two float
     * buttons, copied into orderBy only when Ensure is tapped, so toggling a sort button alone
     * does not change what a refresh or load-more sends.
     */
    public String orderBy;
    public String orderByfloatval;
    //库存中（未上架）
    public String is_sale = "0";
    /**
     * search holds the trimmed search text from the last Ensure. language_id is never assigned in
     * this class and is passed as it stands to getFilter_items.
     */
    public String search;
    public String language_id;
    /**
     * Accumulates every loaded page: getStockList clears it on page 1 and appends on later pages.
     * The show and select flags stored on these items drive the grid's bulk-mode markers.
     */
    public List<StockListModel.DataBean.ListBean> list = new ArrayList<>();
    public List<Attribute_OneModel> attributelist = new ArrayList<>();
    /**
     * Taken from the decoded user info. An empty string is treated as having no bound Steam
     * account.
     */
    public String SteamId;
    /**
     * allshowselect is true while bulk mode is on. allselect mirrors the select-all checkbox and
     * is recomputed by showSelectNum.
     */
    public boolean allselect = false;
    public boolean allshowselect = false;
    /**
     * Pending status chips in the drawer. Each chip click clears the other two, so at most one is
     * true. All three can be false, in which case Ensure leaves is_sale and its label unchanged.
     */
    public boolean allselect2;
    public boolean canupselect2;
    public boolean lock2;
    /**
     * Pending float sort direction. The two button handlers keep these flags mutually exclusive.
     */
    public boolean floatvaldown;
    public boolean floatvalup;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate rather than in initView means events are received for the
        // fragment's whole life, which is why onDestroy must unregister the same instance.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        super.initView();
        setBodyView(R.layout.fragment_stock);
        // initClick, initRecyclerView and the drawer call all dereference bound view fields, so
        // they must run after this bind.
        ButterKnife.bind(this, getFragmentView());
        initClick();
        initRecyclerView();
        // Locked closed, the drawer cannot be opened by a swipe. DrawerLayout still allows
        // openDrawer from code, which is how ivFilter opens it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void getData() {
        // The two requests are independent and may complete in either order. The item list itself
        // is requested only from inside the user-info reply.
        getUserInformation();
        getFilter_items(game_id, language_id);
    }

    /**
     * Each click stream is subscribed through the host activity's addDisposable, which requires
     * the host to be a BaseFragmentActivity or the cast throws. Most streams use throttleFirst
     * with a one-second window, so repeated taps within that second are dropped.
     */
    private void initClick() {
        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(tvBind).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    WebViewActivity.start(getActivity(), "http://www.trade.example/trade/customer/bind_steam", "", "steambind", "StockFragment");
                }));
        //从Steam刷新库存
        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(tvRefresh).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Asks the server to pull a fresh inventory from Steam. The list reloads only
                    // when that call succeeds.
                    Update_Inventory(game_id);
                }));
        //批量上架
        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(tvBulksale).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Toggles bulk mode. Entering it marks only the sellable items as shown and
                    // swaps the header rows; leaving it goes through closeBulkSale. In both cases
                    // the adapter is notified afterwards.
                    if (allshowselect) {
                        closeBulkSale();
                    } else {
                        allshowselect = true;
                        // Only items already loaded are marked here. Items that arrive later
                        // through paging get their show flag from getStockList, which checks
                        // allshowselect.
                        for (StockListModel.DataBean.ListBean dataBean : list) {
                            //显示出可上架的
                            dataBean.setShow(canSale(dataBean));
                        }
                        tvBulksale.setText("取消");
                        llShowproduct.setVisibility(View.GONE);
                        llSelect.setVisibility(View.VISIBLE);
                        llSaleLayout.setVisibility(View.VISIBLE);
                        tvBulksaleTitle.setVisibility(View.VISIBLE);
                    }
                    productAdapter.notifyDataSetChanged();
                }));
        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(llSelect).throttleFirst(0L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // When select-all is on, every item is deselected. Otherwise only sellable
                    // items are selected and the rest are deselected. showSelectNum then
                    // recomputes allselect from the counts: for example, if no loaded item is
                    // sellable, nothing gets selected and allselect falls back to false.
                    if (allselect) {
                        allselect = false;
                        for (StockListModel.DataBean.ListBean dataBean : list) {
                            dataBean.setSelect(false);
                        }
                    } else {
                        allselect = true;
                        for (StockListModel.DataBean.ListBean dataBean : list) {
                            //只选中可上架的
                            dataBean.setSelect(canSale(dataBean));
                        }
                    }
                    showSelectNum();
                    productAdapter.notifyDataSetChanged();
                }));
        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(tvPutonshelves).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Collects the selected items from all loaded pages, not only the visible
                    // ones. Selection only ever sets sellable items, so every collected item
                    // passed canSale when it was picked.
                    List<StockListModel.DataBean.ListBean> listBeans = new ArrayList<>();
                    for (StockListModel.DataBean.ListBean listBean : list) {
                        if (listBean.isSelect()) {
                            listBeans.add(listBean);
                        }
                    }
                    if (listBeans.size() != 0) {
                        ChangePriceActivity.startWithStockList(getActivity(), "StockFragment", listBeans);
                    } else {
                        ToastUtils.show("请选择上架饰品");
                    }
                }));
        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(ivFilter).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    drawerLayout.openDrawer(navigationView);
                }));
        //排序
        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(llFloatvalDown).throttleFirst(0L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Tapping the active direction clears the sort. Tapping the other direction
                    // switches to it and resets the opposite button's look. For example, tapping
                    // down sets floatval:DESC, and then tapping up sets floatval:ASC and clears
                    // floatvaldown. Nothing is requested until Ensure.
                    if (floatvaldown) {
                        floatvaldown = false;
                        tvFloatvalText.setText("");
                        orderByfloatval = null;
                        llFloatvalDown.setBackgroundColor(getResources().getColor(R.color.sort_bg_unselected));
                        ivFloatvalDown.setImageDrawable(getContext().getDrawable(R.drawable.ic_sort_down_default));
                    } else {
                        floatvaldown = true;
                        tvFloatvalText.setText("从高到低");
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
                    if (floatvalup) {
                        floatvalup = false;
                        tvFloatvalText.setText("");
                        orderByfloatval = null;
                        llFloatvalUp.setBackgroundColor(getResources().getColor(R.color.sort_bg_unselected));
                        ivFloatvalUp.setImageDrawable(getContext().getDrawable(R.drawable.ic_sort_up_default));
                    } else {
                        floatvalup = true;
                        tvFloatvalText.setText("从低到高");
                        orderByfloatval = "floatval:ASC";
                        floatvaldown = false;
                        llFloatvalDown.setBackgroundColor(getResources().getColor(R.color.sort_bg_unselected));
                        ivFloatvalDown.setImageDrawable(getContext().getDrawable(R.drawable.ic_sort_down_default));
                        llFloatvalUp.setBackgroundColor(getResources().getColor(R.color.sort_bg_selected));
                        ivFloatvalUp.setImageDrawable(getContext().getDrawable(R.drawable.ic_sort_up_selected));
                    }
                }));
        //筛选：全部 / 可上架 / 在售中
        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(tvAll2).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Tapping the chip that is already on turns it off, leaving all three chips
                    // off.
                    allselect2 = !allselect2;
                    canupselect2 = false;
                    lock2 = false;
                    showStatusChips();
                }));
        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(tvCanup2).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    canupselect2 = !canupselect2;
                    allselect2 = false;
                    lock2 = false;
                    showStatusChips();
                }));
        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(tvLock).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    lock2 = !lock2;
                    allselect2 = false;
                    canupselect2 = false;
                    showStatusChips();
                }));
        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(tvReset).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Clears the selection flag on every option of every filter group. The "type"
                    // group keeps its options in weaponlist, while the other groups hold a list in
                    // getObject; these are unchecked casts that rely on getFilter_items having
                    // stored the matching list type for each group type.
                    for (Attribute_OneModel attribute_oneModel : attributelist) {
                        attribute_oneModel.setSelecttypename("");
                        if (attribute_oneModel.getType().equals("type")) {
                            for (AttributeModel.DataBean.WeaponListBean weaponListBean : attribute_oneModel.getWeaponlist()) {
                                weaponListBean.setSelect(false);
                            }
                        } else if (attribute_oneModel.getType().equals("quality")) {
                            List<AttributeModel.DataBean.QualityListBean> qualityListBeans = (List<AttributeModel.DataBean.QualityListBean>) attribute_oneModel.getObject();
                            for (AttributeModel.DataBean.QualityListBean qualityListBean : qualityListBeans) {
                                qualityListBean.setSelect(false);
                            }
                        } else if (attribute_oneModel.getType().equals("exterior")) {
                            List<AttributeModel.DataBean.ExteriorListBean> exteriorListBeans = (List<AttributeModel.DataBean.ExteriorListBean>) attribute_oneModel.getObject();
                            for (AttributeModel.DataBean.ExteriorListBean exteriorListBean : exteriorListBeans) {
                                exteriorListBean.setSelect(false);
                            }
                        } else if (attribute_oneModel.getType().equals("rarity")) {
                            List<AttributeModel.DataBean.RarityListBean> rarityListBeans = (List<AttributeModel.DataBean.RarityListBean>) attribute_oneModel.getObject();
                            for (AttributeModel.DataBean.RarityListBean rarityListBean : rarityListBeans) {
                                rarityListBean.setSelect(false);
                            }
                        } else if (attribute_oneModel.getType().equals("item")) {
                            List<AttributeModel.DataBean.ItemListBean> itemListBeans = (List<AttributeModel.DataBean.ItemListBean>) attribute_oneModel.getObject();
                            for (AttributeModel.DataBean.ItemListBean itemListBean : itemListBeans) {
                                itemListBean.setSelect(false);
                            }
                        }
                    }
                    // Unlike the sort and chip choices, Reset takes effect at once: it clears
                    // every filter, the sort, search and status, then reloads page 1 and closes
                    // the drawer.
                    attributeAdapter.notifyDataSetChanged();
                    floatvaldown = false;
                    floatvalup = false;
                    tvFloatvalText.setText("");
                    orderByfloatval = null;
                    llFloatvalDown.setBackgroundColor(getResources().getColor(R.color.sort_bg_unselected));
                    ivFloatvalDown.setImageDrawable(getContext().getDrawable(R.drawable.ic_sort_down_default));
                    llFloatvalUp.setBackgroundColor(getResources().getColor(R.color.sort_bg_unselected));
                    ivFloatvalUp.setImageDrawable(getContext().getDrawable(R.drawable.ic_sort_up_default));
                    allselect2 = false;
                    canupselect2 = false;
                    lock2 = false;
                    showStatusChips();
                    is_sale = "0";
                    tvCanup.setText("可上架饰品");
                    etSearch.setText("");
                    // A chained assignment that sets all six filter ids to null.
                    type_id = weapon_id = item_id = rarity_id = quality_id = exterior_id = null;
                    orderBy = null;
                    search = null;
                    page = 1;
                    getStockList(game_id, weapon_id, type_id, exterior_id, quality_id, item_id, rarity_id, limit, page, orderBy, is_sale, search);
                    drawerLayout.closeDrawers();
                }));
        ((BaseFragmentActivity) getActivity()).addDisposable(RxView.clicks(tvEnsure).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Ensure applies the pending choices. Page goes back to 1, the pending sort
                    // becomes orderBy, the active chip selects is_sale together with its label,
                    // and the filter ids already set through EventPassIdCurrent are sent as they
                    // are.
                    page = 1;
                    orderBy = orderByfloatval;
                    if (allselect2) {
                        is_sale = null;
                        tvCanup.setText("全部饰品");
                    } else if (canupselect2) {
                        is_sale = "0";
                        tvCanup.setText("可上架饰品");
                    } else if (lock2) {
                        is_sale = "1";
                        tvCanup.setText("在售饰品");
                    }
                    // An empty search box gives an empty string here, not null, so the server
                    // receives an empty search value.
                    search = etSearch.getText().toString().trim();
                    getStockList(game_id, weapon_id, type_id, exterior_id, quality_id, item_id, rarity_id, limit, page, orderBy, is_sale, search);
                    drawerLayout.closeDrawers();
                }));
        //下拉刷新库存
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getStockList(game_id, weapon_id, type_id, exterior_id, quality_id, item_id, rarity_id, limit, page, orderBy, is_sale, search);
                // The spinner is stopped as soon as the request is issued, without waiting for the
                // response.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void initRecyclerView() {
        nrlProductList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        productAdapter = new ProductAdapter(getContext(), new ArrayList<>());
        productAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request. Because page is no longer 1, the reply is
                // appended to list instead of replacing it.
                page++;
                getStockList(game_id, weapon_id, type_id, exterior_id, quality_id, item_id, rarity_id, limit, page, orderBy, is_sale, search);
            }
        });
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Adapter entries are BaseEntity wrappers, so the item is unwrapped with getData.
                // Taps do nothing outside bulk mode, and inside it only sellable items toggle
                // their selection.
                List<BaseEntity> data = adapter.getData();
                StockListModel.DataBean.ListBean listBean = (StockListModel.DataBean.ListBean) data.get(position).getData();
                if (allshowselect) {
                    if (canSale(listBean)) {
                        listBean.setSelect(!listBean.isSelect());
                    }
                    adapter.notifyDataSetChanged();
                    showSelectNum();
                }
            }
        });
        nrlProductList.setAdapter(productAdapter);
        //筛选
        attributeList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        attributeAdapter = new ProductAdapter(getContext(), new ArrayList<>());
        attributeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<BaseEntity> data = adapter.getData();
                Attribute_OneModel attribute_oneModel = (Attribute_OneModel) data.get(position).getData();
                // The "type" group expands and collapses through opentype. Every other group
                // toggles shownum between 3 and its full option count datanum: for example, a
                // group with 8 options shows 3, then 8 after one tap, then 3 again. A group with
                // exactly 3 options stays at 3.
                if (attribute_oneModel.getType().equals("type")) {
                    attribute_oneModel.setOpentype(!attribute_oneModel.isOpentype());
                } else {
                    if (attribute_oneModel.getShownum() == 3) {
                        attribute_oneModel.setShownum(attribute_oneModel.getDatanum());
                    } else {
                        attribute_oneModel.setShownum(3);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        attributeList.setAdapter(attributeAdapter);
    }

    /**
     * 可上架：未在售、可交易、未封号、交易冷却已过、不在订单中
     */
    public boolean canSale(StockListModel.DataBean.ListBean dataBean) {
        // Times are compared in whole seconds, taking currentTimeMillis divided by 1000. A
        // tradable_time equal to the current second already passes, while any later value blocks
        // listing.
        return dataBean.getIs_sale() == 0 && dataBean.getTrade_able() == 1 && dataBean.getBlock_state() != 1
                && dataBean.getTradable_time() <= (System.currentTimeMillis() / 1000) && dataBean.getOrder_time() <= 0;
    }

    /**
     * 已选数量与上架按钮状态
     */
    public void showSelectNum() {
        // Counts over every loaded item. allselect is true only when something is selected and the
        // selected count equals the sellable count: with 5 sellable items, 5 selected checks the
        // box, 4 leaves it unchecked, and 0 selected always leaves it unchecked.
        int selectNum = 0;
        int canSaleNum = 0;
        for (StockListModel.DataBean.ListBean dataBean : list) {
            if (dataBean.isSelect()) {
                selectNum++;
            }
            if (canSale(dataBean)) {
                canSaleNum++;
            }
        }
        allselect = selectNum != 0 && selectNum == canSaleNum;
        ivSelect.setImageDrawable(getContext().getDrawable(allselect ? R.drawable.ic_check_selected : R.drawable.ic_check_unselected));
        // The list button background switches between active and inactive depending on whether
        // anything is selected.
        if (selectNum != 0) {
            tvAlreadyselectnum.setText(selectNum + "");
            tvPutonshelves.setBackground(getResources().getDrawable(R.drawable.bg_putonshelves_active));
        } else {
            tvAlreadyselectnum.setText("");
            tvPutonshelves.setBackground(getResources().getDrawable(R.drawable.bg_putonshelves_inactive));
        }
    }

    /**
     * 退出批量上架
     */
    public void closeBulkSale() {
        // Resets bulk mode and every item's show and select flags, but does not notify the
        // adapter. Callers rely on a later notify or reload: the bulk button notifies the adapter
        // itself, and the price-change event triggers refreshStock.
        allshowselect = false;
        allselect = false;
        for (StockListModel.DataBean.ListBean dataBean : list) {
            dataBean.setShow(false);
            dataBean.setSelect(false);
        }
        ivSelect.setImageDrawable(getContext().getDrawable(R.drawable.ic_check_unselected));
        tvBulksale.setText("批量上架");
        llShowproduct.setVisibility(View.VISIBLE);
        llSelect.setVisibility(View.GONE);
        llSaleLayout.setVisibility(View.GONE);
        tvAlreadyselectnum.setText("");
        tvPutonshelves.setBackground(getResources().getDrawable(R.drawable.bg_putonshelves_inactive));
        tvBulksaleTitle.setVisibility(View.GONE);
    }

    /**
     * Restyles each chip from its flag, using the selected text color and background when on and
     * the gray variant when off.
     */
    public void showStatusChips() {
        tvAll2.setTextColor(getResources().getColor(allselect2 ? R.color.white_selected_text : R.color.gray_text));
        tvAll2.setBackground(getContext().getDrawable(allselect2 ? R.drawable.bg_chip_selected : R.drawable.bg_chip_unselected));
        tvCanup2.setTextColor(getResources().getColor(canupselect2 ? R.color.white_selected_text : R.color.gray_text));
        tvCanup2.setBackground(getContext().getDrawable(canupselect2 ? R.drawable.bg_chip_selected : R.drawable.bg_chip_unselected));
        tvLock.setTextColor(getResources().getColor(lock2 ? R.color.white_selected_text : R.color.gray_text));
        tvLock.setBackground(getContext().getDrawable(lock2 ? R.drawable.bg_chip_selected : R.drawable.bg_chip_unselected));
    }

    /**
     * 获取库存
     */
    public void getStockList(int game_id, String weapon_id, String type_id, String exterior_id,
                             String quality_id, String item_id, String rarity_id, int limit, int page,
                             String orderBy, String is_sale, String search) {
        // Form POST carrying the stored cookie header, the stored token and every filter.
        // RxLife.as(this) ties the subscription to this fragment's lifecycle.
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
        request.asObject(StockListModel.class).as(RxLife.as(this)).subscribe(stockListModel -> {
            // Only code 200 is handled as data. Any other code shows the server's message and
            // leaves the list untouched.
            if (stockListModel.getCode() == 200) {
                // The total count shown comes from the server, not from the number of loaded
                // items.
                tvProductNum.setText(stockListModel.getData().getProduct_count() + "");
                if (stockListModel.getData().getList().size() != 0) {
                    // page here is the parameter, not the field. For example, page 1 returning 20
                    // items gives 20 in list, page 2 returning 20 more gives 40, and a page 3
                    // returning none ends paging.
                    if (page == 1) {
                        tvNoproduct.setVisibility(View.GONE);
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        list.clear();
                    }
                    list.addAll(stockListModel.getData().getList());
                    // Recomputed for all items, not just the new page, so the bulk-mode markers
                    // stay correct after an append.
                    for (StockListModel.DataBean.ListBean datum : list) {
                        datum.setShow(allshowselect && canSale(datum));
                    }
                    // The adapter receives a freshly wrapped copy of the whole list each time, not
                    // just the new page.
                    productAdapter.setNewData(ProcessStockListData(list));
                    productAdapter.loadMoreComplete();
                } else {
                    // An empty first page switches to the empty-state text. An empty later page
                    // only ends paging and keeps the items already shown.
                    if (page == 1) {
                        list.clear();
                        productAdapter.setNewData(ProcessStockListData(list));
                        tvNoproduct.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setVisibility(View.GONE);
                    }
                    // The true argument asks the adapter to hide its end-of-list footer once
                    // paging is over.
                    productAdapter.loadMoreEnd(true);
                }
                // The selection count is refreshed after each load while in bulk mode, because the
                // loaded items and their sellable count may have changed.
                if (allshowselect) {
                    showSelectNum();
                }
            } else {
                ToastUtils.show(stockListModel.getMsg());
            }
        }, (OnError) StockFragment::onStockLoadError);
    }

    /**
     * 从Steam刷新库存
     */
    public void Update_Inventory(int game_id) {
        // Sends the stored Steam cookie string along with the usual cookie and token.
        RxHttpFormParam request = RxHttp.postForm("trade/customer/update_inventory");
        request.addHeader("cookie", PreferenceStore.getString("cookie"));
        request.add("token", PreferenceStore.getString("token"));
        request.add("cookie_str", PreferenceStore.getString("steamcookie"));
        request.add("game_id", game_id);
        request.asObject(RefreStockModel.class).as(RxLife.as(this)).subscribe(refreStockModel -> {
            if (refreStockModel.getCode() == 200) {
                ToastUtils.show(refreStockModel.getMsg());
                page = 1;
                // On success the first page is reloaded with the current filters, so the list
                // reflects the fresh inventory.
                getStockList(game_id, weapon_id, type_id, exterior_id, quality_id, item_id, rarity_id, limit, page, orderBy, is_sale, search);
                //库存变化后刷新在售列表
                EventBus.getDefault().post(new EventStockRefreshSaleCurrent());
            } else if (refreStockModel.getCode() == 500) {
                //Steam登录失效，重新登录后再刷新
                WebViewActivity.start(getActivity(), "http://www.trade.example/trade/customer/loginSteam", "", "steamlogintwo", "StockFragment");
            } else {
                // Any code other than 200 or 500 only shows the server's message. Code 500 opens
                // the Steam login page instead, and the EventStockFragmentSteamLoginSuccessCurrent
                // handler below calls this method again.
                ToastUtils.show(refreStockModel.getMsg());
            }
        }, (OnError) StockFragment::onStockError);
    }

    /**
     * 获取用户信息
     */
    public void getUserInformation() {
        // Re-decides between the bound and unbound views each time it succeeds, which is why
        // several events call it after account changes.
        RxHttpFormParam request = RxHttp.postForm("trade/customer/user_info");
        request.addHeader("cookie", PreferenceStore.getString("cookie"));
        request.add("token", PreferenceStore.getString("token"));
        request.asObject(UserInformationModel.class).as(RxLife.as(this)).subscribe(userInformationModel -> {
            if (userInformationModel.getCode() == 200) {
                // The reply is parsed in two steps: data is a JSON string read into DataBean, and
                // its user_info is passed through CommonUtil.decode before being parsed as
                // UserInfoBean.
                UserInformationModel.DataBean dataBean = new Gson().fromJson(userInformationModel.getData(), UserInformationModel.DataBean.class);
                UserInformationModel.DataBean.UserInfoBean userInfoBean = new Gson().fromJson(CommonUtil.decode(dataBean.getUser_info(), ""), UserInformationModel.DataBean.UserInfoBean.class);
                SteamId = userInfoBean.getSteamid();
                // A non-empty Steam id shows the item area and loads page 1. An empty id shows the
                // bind prompt and requests no items.
                if (!SteamId.equals("")) {
                    //请求库存数据
                    rlAllchange.setVisibility(View.VISIBLE);
                    llBindlayout.setVisibility(View.GONE);
                    page = 1;
                    getStockList(game_id, weapon_id, type_id, exterior_id, quality_id, item_id, rarity_id, limit, page, orderBy, is_sale, search);
                } else {
                    rlAllchange.setVisibility(View.GONE);
                    llBindlayout.setVisibility(View.VISIBLE);
                }
            } else {
                ToastUtils.show(userInformationModel.getMsg());
            }
        }, (OnError) StockFragment::onStockInfoError);
    }

    /**
     * Sends no cookie or token. The reply is rebuilt into five groups in a fixed order: quality,
     * rarity, exterior, type, item. A reply with any code other than 200 leaves the previous
     * groups in place.
     */
    public void getFilter_items(int game_id, String language_id) {
        RxHttpFormParam request = RxHttp.postForm("trade/index/filter_items");
        request.add("game_id", game_id);
        request.add("language_id", language_id);
        request.asObject(AttributeModel.class).as(RxLife.as(this)).subscribe(attributeModel -> {
            if (attributeModel.getCode() == 200) {
                attributelist.clear();
                // Each ordinary group starts collapsed to 3 visible options, with datanum holding
                // the full count that the expand toggle switches to.
                Attribute_OneModel qualityGroup = new Attribute_OneModel();
                qualityGroup.setTypename("类别");
                qualityGroup.setType("quality");
                qualityGroup.setObject(attributeModel.getData().getQuality_list());
                qualityGroup.setShownum(3);
                qualityGroup.setDatanum(attributeModel.getData().getQuality_list().size());
                attributelist.add(qualityGroup);

                Attribute_OneModel rarityGroup = new Attribute_OneModel();
                rarityGroup.setTypename("品质");
                rarityGroup.setType("rarity");
                rarityGroup.setObject(attributeModel.getData().getRarity_list());
                rarityGroup.setShownum(3);
                rarityGroup.setDatanum(attributeModel.getData().getRarity_list().size());
                attributelist.add(rarityGroup);

                Attribute_OneModel exteriorGroup = new Attribute_OneModel();
                exteriorGroup.setTypename("外观");
                exteriorGroup.setType("exterior");
                exteriorGroup.setObject(attributeModel.getData().getExterior_list());
                exteriorGroup.setShownum(3);
                exteriorGroup.setDatanum(attributeModel.getData().getExterior_list().size());
                attributelist.add(exteriorGroup);

                // The type group carries the weapon list as well, and opens and closes through
                // opentype instead of shownum, so it gets no shownum here.
                Attribute_OneModel typeGroup = new Attribute_OneModel();
                typeGroup.setTypename("类型");
                typeGroup.setType("type");
                typeGroup.setObject(attributeModel.getData().getType_list());
                typeGroup.setWeaponlist(attributeModel.getData().getWeapon_list());
                typeGroup.setOpentype(false);
                typeGroup.setDatanum(attributeModel.getData().getType_list().size());
                attributelist.add(typeGroup);

                Attribute_OneModel itemGroup = new Attribute_OneModel();
                itemGroup.setTypename("收藏品");
                itemGroup.setType("item");
                itemGroup.setObject(attributeModel.getData().getItem_list());
                itemGroup.setShownum(3);
                itemGroup.setDatanum(attributeModel.getData().getItem_list().size());
                attributelist.add(itemGroup);

                // The groups are wrapped with tag 4 before being handed to the filter adapter.
                attributeAdapter.setNewData(ProcessAttributeListData(attributelist));
            }
        }, (OnError) StockFragment::onStockDetailError);
    }

    /**
     * The four error handlers all have empty bodies, so a failed request shows nothing. They are
     * passed as OnError method references.
     */
    public static void onStockLoadError(ErrorInfo errorInfo) throws Exception {
    }

    public static void onStockDetailError(ErrorInfo errorInfo) throws Exception {
    }

    public static void onStockInfoError(ErrorInfo errorInfo) throws Exception {
    }

    public static void onStockError(ErrorInfo errorInfo) throws Exception {
    }

    /**
     * 包装数据
     **/
    public List<BaseEntity> ProcessAttributeListData(List<Attribute_OneModel> list) {
        // Wraps each filter group with tag 4, keeping the input order.
        List<BaseEntity> baseMultiItemEntities = new ArrayList<>();
        for (Attribute_OneModel datum : list) {
            baseMultiItemEntities.add(new BaseEntity(4, datum));
        }
        return baseMultiItemEntities;
    }

    public List<BaseEntity> ProcessStockListData(List<StockListModel.DataBean.ListBean> list) {
        List<BaseEntity> baseMultiItemEntities = new ArrayList<>();
        for (StockListModel.DataBean.ListBean datum : list) {
            // Wraps each inventory item with tag 11, keeping the input order, so adapter positions
            // match positions in list.
            baseMultiItemEntities.add(new BaseEntity(11, datum));
        }
        return baseMultiItemEntities;
    }

    public void refreshStock() {
        // Reloads page 1 using whatever filters and sort were last applied.
        page = 1;
        getStockList(game_id, weapon_id, type_id, exterior_id, quality_id, item_id, rarity_id, limit, page, orderBy, is_sale, search);
    }

    /**
     * 饰品上架之后，库存刷新并通知出售列表刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventChangePriceCurrent2 event) {
        // Bulk mode is closed first so the reloaded items arrive unmarked. The sale list is then
        // told to refresh as well.
        closeBulkSale();
        refreshStock();
        EventBus.getDefault().post(new EventStockRefreshSaleCurrent());
    }

    /**
     * 出售页下架之后，刷新库存
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventSaletToRefreshStockCurrent event) {
        refreshStock();
    }

    /**
     * 详情页上下架之后，刷新库存
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefrshStockCurrent event) {
        refreshStock();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefreshStockCurrent event) {
        refreshStock();
    }

    /**
     * 出售页绑定Steam之后，重新获取库存
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventSaleRefreshStockCurrent event) {
        // Goes through user info rather than straight to the list, so a newly bound Steam id
        // switches the bind prompt off before items load.
        getUserInformation();
    }

    /**
     * Steam 登录成功之后，重新刷新库存
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventStockFragmentSteamLoginSuccessCurrent event) {
        // Retries the Steam inventory update after the login page reports success.
        Update_Inventory(game_id);
    }

    /**
     * Steam 绑定成功之后，重新获取库存
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventStockFragmentSteambindOrUpdateSuccessCurrent event) {
        getUserInformation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMySteamToRefreshStockAndSaleCurrent event) {
        getUserInformation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefreSteamBindOrUnBindCurrent event) {
        getUserInformation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventLoginSuccessCurrent event) {
        getUserInformation();
    }

    /**
     * 传递过来的id
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPassIdCurrent event) {
        // from names the filter group, and an id of 0 clears that filter by mapping to null. For
        // example, from "rarity" with id 5 sets rarity_id to "5". Any other from value changes
        // nothing, and the new id is only sent on the next request.
        String from = event.getFrom();
        String id = event.getId() == 0 ? null : String.valueOf(event.getId());
        if (from.equals("quality")) {
            quality_id = id;
        } else if (from.equals("rarity")) {
            rarity_id = id;
        } else if (from.equals("exterior")) {
            exterior_id = id;
        } else if (from.equals("type")) {
            type_id = id;
        } else if (from.equals("item")) {
            item_id = id;
        } else if (from.equals("weapon")) {
            weapon_id = id;
        }
    }
}
