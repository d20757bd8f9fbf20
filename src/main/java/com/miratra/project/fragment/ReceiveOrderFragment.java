/*
 * Shows one list of orders, buy or sell as chosen at creation, with search, pull-to-refresh,
 * paging and a filter drawer. Filter state lives in public fields (the ids, trade_status,
 * market_name, page) that click handlers, the keyboard listener and EventBus callbacks write, and
 * every request passes all of them to OrderListPresenter.getOrderList. The presenter answers
 * through getOrderList, getFilter_Items or LoadFail, which fill or page the order adapter, build
 * the drawer's filter groups, or undo a page step. initView must run before any handler, since it
 * binds the views and wires both adapters.
 */
package com.miratra.project.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miratra.project.R;
import com.miratra.project.activity.OrderDetailReceiveOrSentActivity;
import com.miratra.project.activity.SearchProductActivity;
import com.miratra.project.adapter.ProductAdapter;
import com.miratra.project.base.BaseEntity;
import com.miratra.project.mvp.model.AttributeModel;
import com.miratra.project.mvp.model.Attribute_OneModel;
import com.miratra.project.mvp.model.EventPassIdCurrent;
import com.miratra.project.mvp.model.EventRefreshReceiveOrSentOrderListCurrent;
import com.miratra.project.mvp.model.OrderListModel;
import com.miratra.project.mvp.presenter.OrderListPresenter;
import com.miratra.project.mvp.view.OrderListView;
import com.miratra.project.views.NestRecycleview;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.urun.libmvp.presenter.InjectPresenter;

import app.error.consumers.BaseFragment;
import app.util.CommonUtil;
import app.util.SoftKeyboardListener;
import app.util.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceiveOrderFragment extends BaseFragment implements OrderListView {

    @Bind(R.id.et_search)
    public EditText etSearch;
    @Bind(R.id.iv_right)
    public ImageView ivRight;
    @Bind(R.id.nrl_order_list)
    public NestRecycleview nrlOrderList;
    @Bind(R.id.tv_viewthemall)
    public TextView tvViewthemall;
    @Bind(R.id.ll_no_data_layout)
    public LinearLayout llNoDataLayout;
    @Bind(R.id.attribute_list)
    public NestRecycleview attributeList;
    @Bind(R.id.tv_reset)
    public TextView tvReset;
    @Bind(R.id.tv_ensure)
    public TextView tvEnsure;
    @Bind(R.id.rl_viewone)
    public RelativeLayout rlViewone;
    @Bind(R.id.navigation_view)
    public NavigationView navigationView;
    @Bind(R.id.drawer_layout)
    public DrawerLayout drawerLayout;
    @Bind(R.id.tv_orderStatus)
    public TextView tvOrderStatus;
    @Bind(R.id.tv_allorder)
    public TextView tvAllorder;
    @Bind(R.id.tv_trading)
    public TextView tvTrading;
    @Bind(R.id.tv_tradeSuccess)
    public TextView tvTradeSuccess;
    @Bind(R.id.tv_tradeFail)
    public TextView tvTradeFail;
    @Bind(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Injected by the presenter library; each request goes through it, and its answers come back
     * to the OrderListView methods of this class.
     */
    @InjectPresenter
    public OrderListPresenter orderListPresenter;
    /**
     * Fixed game id sent first in every order-list and filter request; nothing in this class
     * changes it.
     */
    public String game_id = "730";

    /**
     * Current filters, all null at start. The id fields are set by the EventPassIdCurrent handler
     * and cleared by Reset, trade_status by the four status buttons, market_name when the keyboard
     * hides; language_id is never assigned in this class, so it stays null in every request.
     */
    public String trade_status, weapon_id, type_id, exterior_id, quality_id, item_id, rarity_id, market_name, language_id;
    /**
     * self and receive are constant "1" values passed as the last two arguments of every
     * getOrderList call.
     */
    public String self = "1";
    public String receive = "1";
    /**
     * Selection flags for the four status buttons; at most one is true, because selecting any
     * button sets the other three to false.
     */
    public boolean allorderselect, tradingorderselect, tradesuccessselect, tradefailselect;
    /**
     * page is 1-based and holds the page the last request asked for; limit is the row count per
     * request. A response with page 1 replaces the list, higher pages append.
     */
    public int page = 1, limit = 20;

    /**
     * Set by getInstance for this instance. Item clicks and ProcessOrderList call equals on it, so
     * it must be set before results or clicks arrive. Only "buy" and "sell" get handled.
     */
    public String order_type;
    /**
     * productAdapter holds the order rows; attributeAdapter holds the filter groups in the drawer.
     */
    public ProductAdapter productAdapter, attributeAdapter;


    /**
     * Filter groups shown in the drawer, filled by getFilter_Items and walked by Reset to clear
     * their selections.
     */
    public List<Attribute_OneModel> attributelist = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister(this) in onDestroy on the same instance; keep the two balanced.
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

        // The layout must be set before bind, because ButterKnife looks each id up in
        // getFragmentView(); bind must come before initrecyclerView and initClick, which
        // dereference the bound fields at once.
        setBodyView(R.layout.fragment_receive_list);

        ButterKnife.bind(this, getFragmentView());

        initrecyclerView();

        initClick();

        // Locked closed, the drawer cannot be opened by a swipe; the ivRight click opens it
        // through openDrawer, which this lock mode does not block.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    private void initClick() {
        // Each click stream is registered through addDisposable; throttleFirst with one second
        // passes the first click and drops any others inside the next second.
        addDisposable(RxView.clicks(tvViewthemall)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o ->
                        SearchProductActivity.start(getActivity())));

        addDisposable(RxView.clicks(ivRight)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o ->
                        drawerLayout.openDrawer(navigationView)
                ));
        // Reset clears every group's selection, every id and trade_status, restyles the four
        // status buttons and empties the status label, then reloads page 1 and closes the drawer.
        // market_name is not touched, so the search text still applies to the reload.
        addDisposable(RxView.clicks(tvReset)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Every group's selecttypename is cleared first; its type string then picks
                    // which list of entries to walk.
                    for (Attribute_OneModel attribute_oneModel : attributelist) {
                        attribute_oneModel.setSelecttypename("");
                        // The "type" group clears its types and the entries of its weapon list.
                        if (attribute_oneModel.getType().equals("type")) {
                            // Each cast must match what getFilter_Items stored for that type
                            // string: type_list for "type", quality_list for "quality", and so on.
                            for (AttributeModel.DataBean.TypeListBean typeListBean : (List<AttributeModel.DataBean.TypeListBean>) attribute_oneModel.getObject()) {
                                typeListBean.setSelect(false);
                            }
                            List<AttributeModel.DataBean.WeaponListBean> weaponList = attribute_oneModel.getWeaponlist();
                            for (AttributeModel.DataBean.WeaponListBean weaponListBean : weaponList) {
                                weaponListBean.setSelect(false);
                            }
                        } else if (attribute_oneModel.getType().equals("weapon")) {
                            List<AttributeModel.DataBean.WeaponListBean> weaponList = (List<AttributeModel.DataBean.WeaponListBean>) attribute_oneModel.getObject();
                            for (AttributeModel.DataBean.WeaponListBean weaponListBean : weaponList) {
                                weaponListBean.setSelect(false);
                            }
                        } else if (attribute_oneModel.getType().equals("quality")) {
                            List<AttributeModel.DataBean.QualityListBean> qualityList = (List<AttributeModel.DataBean.QualityListBean>) attribute_oneModel.getObject();
                            for (AttributeModel.DataBean.QualityListBean qualityListBean : qualityList) {
                                qualityListBean.setSelect(false);
                            }
                        } else if (attribute_oneModel.getType().equals("exterior")) {
                            List<AttributeModel.DataBean.ExteriorListBean> exteriorList = (List<AttributeModel.DataBean.ExteriorListBean>) attribute_oneModel.getObject();
                            for (AttributeModel.DataBean.ExteriorListBean exteriorListBean : exteriorList) {
                                exteriorListBean.setSelect(false);
                            }
                        } else if (attribute_oneModel.getType().equals("rarity")) {
                            List<AttributeModel.DataBean.RarityListBean> rarityList = (List<AttributeModel.DataBean.RarityListBean>) attribute_oneModel.getObject();
                            for (AttributeModel.DataBean.RarityListBean rarityListBean : rarityList) {
                                rarityListBean.setSelect(false);
                            }
                        } else if (attribute_oneModel.getType().equals("item")) {
                            List<AttributeModel.DataBean.ItemListBean> itemList = (List<AttributeModel.DataBean.ItemListBean>) attribute_oneModel.getObject();
                            for (AttributeModel.DataBean.ItemListBean itemListBean : itemList) {
                                itemListBean.setSelect(false);
                            }
                        }
                    }
                    // Changing the flags does not redraw the rows; notifyDataSetChanged makes the
                    // drawer show the cleared state.
                    attributeAdapter.notifyDataSetChanged();
                    trade_status = null;
                    page = 1;
                    weapon_id = null;
                    type_id = null;
                    exterior_id = null;
                    quality_id = null;
                    item_id = null;
                    rarity_id = null;
                    tvAllorder.setBackground(getResources().getDrawable(R.drawable.shape_white_solidf5f5f5_roundoval));
                    tvTrading.setBackground(getResources().getDrawable(R.drawable.shape_white_solidf5f5f5_roundoval));
                    tvTradeSuccess.setBackground(getResources().getDrawable(R.drawable.shape_white_solidf5f5f5_roundoval));
                    tvTradeFail.setBackground(getResources().getDrawable(R.drawable.shape_white_solidf5f5f5_roundoval));
                    tvAllorder.setTextColor(getResources().getColor(R.color.squid_ink_2));
                    tvTrading.setTextColor(getResources().getColor(R.color.squid_ink_2));
                    tvTradeSuccess.setTextColor(getResources().getColor(R.color.squid_ink_2));
                    tvTradeFail.setTextColor(getResources().getColor(R.color.squid_ink_2));
                    tvOrderStatus.setText("");
                    // All ids and trade_status are null by now, so only market_name, order_type
                    // and the fixed values narrow this reload.
                    orderListPresenter.getOrderList(game_id, weapon_id, type_id, exterior_id, quality_id, item_id, rarity_id, market_name, language_id, trade_status, order_type, page, limit, self, receive);
                    drawerLayout.closeDrawers();
                }));
        addDisposable(RxView.clicks(tvEnsure)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Ensure is where drawer choices take effect: the status buttons and the
                    // EventBus ids only change fields, and this sends them with page reset to 1.
                    page = 1;
                    orderListPresenter.getOrderList(game_id, weapon_id, type_id, exterior_id, quality_id, item_id, rarity_id, market_name, language_id, trade_status, order_type, 1, limit, self, receive);

                    drawerLayout.closeDrawers();
                }));

        addDisposable(RxView.clicks(tvAllorder)
                .throttleFirst(0L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Tapping the selected button clears its flag and restyles only itself;
                    // tapping an unselected one selects it and restyles all four. For this button
                    // trade_status is null in both branches, so it changes the look and the label
                    // but not the request.
                    if (allorderselect) {
                        trade_status = null;
                        allorderselect = false;
                        tvAllorder.setTextColor(getContext().getResources().getColor(R.color.squid_ink));
                        tvAllorder.setBackground(getContext().getDrawable(R.drawable.shape_white_solidf5f5f5_roundoval));
                    } else {
                        trade_status = null;
                        allorderselect = true;
                        tradingorderselect = false;
                        tradesuccessselect = false;
                        tradefailselect = false;
                        tvOrderStatus.setText("全部");
                        tvAllorder.setTextColor(getContext().getResources().getColor(R.color.white));
                        tvAllorder.setBackground(getContext().getDrawable(R.drawable.shape_squidink_solidsquidink_roundoval));
                        tvTrading.setTextColor(getContext().getResources().getColor(R.color.squid_ink));
                        tvTrading.setBackground(getContext().getDrawable(R.drawable.shape_white_solidf5f5f5_roundoval));
                        tvTradeSuccess.setTextColor(getContext().getResources().getColor(R.color.squid_ink));
                        tvTradeSuccess.setBackground(getContext().getResources().getDrawable(R.drawable.shape_white_solidf5f5f5_roundoval));
                        tvTradeFail.setTextColor(getContext().getResources().getColor(R.color.squid_ink));
                        tvTradeFail.setBackground(getContext().getResources().getDrawable(R.drawable.shape_white_solidf5f5f5_roundoval));
                    }
                }));
        addDisposable(RxView.clicks(tvTrading)
                .throttleFirst(0L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Example: tapping tvTrading sets trade_status to "1" and clears the other
                    // three flags; tapping it again sets trade_status back to null. Either way
                    // nothing is sent until Ensure or Reset.
                    if (tradingorderselect) {
                        trade_status = null;
                        tradingorderselect = false;
                        tvTrading.setTextColor(getContext().getResources().getColor(R.color.squid_ink));
                        tvTrading.setBackground(getContext().getDrawable(R.drawable.shape_white_solidf5f5f5_roundoval));
                    } else {
                        trade_status = "1";
                        allorderselect = false;
                        tradingorderselect = true;
                        tradesuccessselect = false;
                        tradefailselect = false;
                        tvOrderStatus.setText("交易中");
                        tvAllorder.setTextColor(getContext().getResources().getColor(R.color.squid_ink));
                        tvAllorder.setBackground(getContext().getDrawable(R.drawable.shape_white_solidf5f5f5_roundoval));
                        tvTrading.setTextColor(getContext().getResources().getColor(R.color.white));
                        tvTrading.setBackground(getContext().getDrawable(R.drawable.shape_squidink_solidsquidink_roundoval));
                        tvTradeSuccess.setTextColor(getContext().getResources().getColor(R.color.squid_ink));
                        tvTradeSuccess.setBackground(getContext().getResources().getDrawable(R.drawable.shape_white_solidf5f5f5_roundoval));
                        tvTradeFail.setTextColor(getContext().getResources().getColor(R.color.squid_ink));
                        tvTradeFail.setBackground(getContext().getResources().getDrawable(R.drawable.shape_white_solidf5f5f5_roundoval));
                    }
                }));
        addDisposable(RxView.clicks(tvTradeSuccess)
                .throttleFirst(0L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Same toggle and single-selection rule as tvTrading, with trade_status "2".
                    if (tradesuccessselect) {
                        trade_status = null;
                        tradesuccessselect = false;
                        tvTradeSuccess.setTextColor(getContext().getResources().getColor(R.color.squid_ink));
                        tvTradeSuccess.setBackground(getContext().getDrawable(R.drawable.shape_white_solidf5f5f5_roundoval));
                    } else {
                        trade_status = "2";
                        allorderselect = false;
                        tradingorderselect = false;
                        tradesuccessselect = true;
                        tradefailselect = false;
                        tvOrderStatus.setText("交易成功");
                        tvAllorder.setTextColor(getContext().getResources().getColor(R.color.squid_ink));
                        tvAllorder.setBackground(getContext().getDrawable(R.drawable.shape_white_solidf5f5f5_roundoval));
                        tvTrading.setTextColor(getContext().getResources().getColor(R.color.squid_ink));
                        tvTrading.setBackground(getContext().getDrawable(R.drawable.shape_white_solidf5f5f5_roundoval));
                        tvTradeSuccess.setTextColor(getContext().getResources().getColor(R.color.white));
                        tvTradeSuccess.setBackground(getContext().getResources().getDrawable(R.drawable.shape_squidink_solidsquidink_roundoval));
                        tvTradeFail.setTextColor(getContext().getResources().getColor(R.color.squid_ink));
                        tvTradeFail.setBackground(getContext().getResources().getDrawable(R.drawable.shape_white_solidf5f5f5_roundoval));
                    }
                }));
        addDisposable(RxView.clicks(tvTradeFail)
                .throttleFirst(0L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Same toggle with trade_status "3"; null, "1", "2" and "3" are the only
                    // values the four buttons set.
                    if (tradefailselect) {
                        trade_status = null;
                        tradefailselect = false;
                        tvTradeFail.setTextColor(getContext().getResources().getColor(R.color.squid_ink));
                        tvTradeFail.setBackground(getContext().getDrawable(R.drawable.shape_white_solidf5f5f5_roundoval));
                    } else {
                        trade_status = "3";
                        allorderselect = false;
                        tradingorderselect = false;
                        tradesuccessselect = false;
                        tradefailselect = true;
                        tvOrderStatus.setText("交易失败");
                        tvAllorder.setTextColor(getContext().getResources().getColor(R.color.squid_ink));
                        tvAllorder.setBackground(getContext().getDrawable(R.drawable.shape_white_solidf5f5f5_roundoval));
                        tvTrading.setTextColor(getContext().getResources().getColor(R.color.squid_ink));
                        tvTrading.setBackground(getContext().getDrawable(R.drawable.shape_white_solidf5f5f5_roundoval));
                        tvTradeSuccess.setTextColor(getContext().getResources().getColor(R.color.squid_ink));
                        tvTradeSuccess.setBackground(getContext().getResources().getDrawable(R.drawable.shape_white_solidf5f5f5_roundoval));
                        tvTradeFail.setTextColor(getContext().getResources().getColor(R.color.white));
                        tvTradeFail.setBackground(getContext().getResources().getDrawable(R.drawable.shape_squidink_solidsquidink_roundoval));
                    }
                }));

        SoftKeyboardListener.attach(etSearch, new SoftKeyboardListener.SoftKeyboardChangeListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {

            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                // Hiding the keyboard is what runs the search: the trimmed text becomes
                // market_name and page 1 is requested. An empty box sends an empty market_name
                // rather than null.
                market_name = etSearch.getText().toString().trim();
                page = 1;
                orderListPresenter.getOrderList(game_id, weapon_id, type_id, exterior_id, quality_id, item_id, rarity_id, market_name, language_id, trade_status, order_type, page, limit, self, receive);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard; the request itself is sent from
                // onKeyboardHidden. Returning false leaves the action to the default handling as
                // well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索要做的事
                    CommonUtil.hideKeyboard(getActivity());
                }
                return false;
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1; the toast and setRefreshing(false) run right
                // after the request is sent, without waiting for the response.
                page = 1;
                orderListPresenter.getOrderList(game_id, weapon_id, type_id, exterior_id, quality_id, item_id, rarity_id, market_name, language_id, trade_status, order_type, page, limit, self, receive);
                ToastUtils.show("刷新成功");
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void getData() {
        // Loads the first order page with whatever filters are set, then asks for the drawer's
        // filter groups; both answers come back through the OrderListView callbacks.
        orderListPresenter.getOrderList(game_id, weapon_id, type_id, exterior_id, quality_id, item_id, rarity_id, market_name, language_id, trade_status, order_type, page, limit, self, receive);
        orderListPresenter.getFilter_items(game_id, language_id);
    }

    private void initrecyclerView() {
        nrlOrderList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        productAdapter = new ProductAdapter(getActivity(), new ArrayList<>());
        productAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page moves forward before the request, so getOrderList sees a page above 1 and
                // appends; LoadFail steps it back on failure.
                page++;
                orderListPresenter.getOrderList(game_id, weapon_id, type_id, exterior_id, quality_id, item_id, rarity_id, market_name, language_id, trade_status, order_type, page, limit, self, receive);
            }
        });
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, whose entries ProcessOrderList
                // wrapped, so the cast to ListBean holds here. buy opens the detail as "receive",
                // sell as "sent"; any other order_type does nothing.
                List<BaseEntity> list = adapter.getData();
                OrderListModel.DataBean.ListBean data = (OrderListModel.DataBean.ListBean) list.get(position).getData();
                if (order_type.equals("buy")) {
                    OrderDetailReceiveOrSentActivity.start(getActivity(), data, order_type, "receive");

                } else if (order_type.equals("sell")) {
                    OrderDetailReceiveOrSentActivity.start(getActivity(), data, order_type, "sent");

                }
            }
        });
        nrlOrderList.setAdapter(productAdapter);
        attributeList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The drawer reuses ProductAdapter; its rows come from ProcessAttributeListData.
        attributeAdapter = new ProductAdapter(getContext(), new ArrayList<>());
        attributeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<BaseEntity> listdata = adapter.getData();
                Attribute_OneModel data = (Attribute_OneModel) listdata.get(position).getData();
                // The "type" group expands or collapses; the others switch between three entries and all of them
                if (data.getType().equals("type")) {
                    data.setOpentype(!data.isOpentype());
                } else {
                    // Example: with datanum 8, successive taps set shownum 3, 8, 3; with datanum 2
                    // they set 3, 2, 3.
                    if (data.getShownum() == 3) {
                        data.setShownum(data.getDatanum());
                    } else {
                        data.setShownum(3);
                    }

                }
                // Redraws all rows so the new count or expanded state shows.
                adapter.notifyDataSetChanged();
            }
        });
        attributeList.setAdapter(attributeAdapter);
    }


    /**
     * Creates the fragment with its own order_type; other instances keep theirs.
     */
    public static ReceiveOrderFragment getInstance(String type) {
        ReceiveOrderFragment fragment = new ReceiveOrderFragment();
        fragment.order_type = type;

        return fragment;
    }

    @Override
    public void getOrderList(OrderListModel data) {
        // Four cases by list size and page: rows on page 1 replace the list and show it; rows on a
        // later page are appended; no rows on page 1 hide the list behind llNoDataLayout; no rows
        // on any page end load-more.
        OrderListModel.DataBean dataBean = new Gson().fromJson(data.getData(), OrderListModel.DataBean.class);
        if (dataBean.getList().size() != 0) {
            // Example: page 1 with 20 rows replaces the list; a following page 2 with 5 rows is
            // appended below them.
            if (page == 1) {
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                llNoDataLayout.setVisibility(View.GONE);
                productAdapter.setNewData(ProcessOrderList(dataBean.getList()));
            } else {
                productAdapter.addData(ProcessOrderList(dataBean.getList()));
            }
            // Marks the current load-more finished so the adapter can ask for the next page.
            productAdapter.loadMoreComplete();
        } else {
            if (page == 1) {
                swipeRefreshLayout.setVisibility(View.GONE);
                llNoDataLayout.setVisibility(View.VISIBLE);
            }
            // Ends load-more; page keeps the number of the empty page.
            productAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void getFilter_Items(AttributeModel data) {
        // Builds the five drawer groups in a fixed order: quality, rarity, exterior, type, item.
        // Each gets a label, the type string Reset and the child-click handler switch on, its
        // entry list, and datanum equal to that list's size.
        Attribute_OneModel oneModel = new Attribute_OneModel();
        oneModel.setTypename("类别");
        oneModel.setType("quality");
        oneModel.setObject(data.getData().getQuality_list());
        // shownum 3 is the collapsed count the child-click handler toggles from.
        oneModel.setShownum(3);
        oneModel.setDatanum(data.getData().getQuality_list().size());
        attributelist.add(oneModel);

        Attribute_OneModel oneModel1 = new Attribute_OneModel();
        oneModel1.setTypename("品质");
        oneModel1.setType("rarity");
        oneModel1.setObject(data.getData().getRarity_list());
        oneModel1.setShownum(3);
        oneModel1.setDatanum(data.getData().getRarity_list().size());
        attributelist.add(oneModel1);

        Attribute_OneModel oneModel2 = new Attribute_OneModel();
        oneModel2.setTypename("外观");
        oneModel2.setType("exterior");
        oneModel2.setObject(data.getData().getExterior_list());
        oneModel2.setShownum(3);
        oneModel2.setDatanum(data.getData().getExterior_list().size());
        attributelist.add(oneModel2);

        Attribute_OneModel oneModel3 = new Attribute_OneModel();
        oneModel3.setTypename("类型");
        oneModel3.setType("type");
        oneModel3.setObject(data.getData().getType_list());
        // The type group alone carries the weapon list and uses opentype instead of shownum, which
        // matches its branch in the child-click handler.
        oneModel3.setWeaponlist(data.getData().getWeapon_list());
        oneModel3.setOpentype(false);
        oneModel3.setDatanum(data.getData().getType_list().size());
        attributelist.add(oneModel3);

        Attribute_OneModel oneModel4 = new Attribute_OneModel();
        oneModel4.setTypename("收藏品");
        oneModel4.setType("item");
        oneModel4.setObject(data.getData().getItem_list());
        oneModel4.setShownum(3);
        oneModel4.setDatanum(data.getData().getItem_list().size());
        attributelist.add(oneModel4);

        // The groups are appended to attributelist, and the adapter gets a freshly wrapped list of
        // all of them.
        attributeAdapter.setNewData(ProcessAttributeListData(attributelist));
    }

    public List<BaseEntity> ProcessAttributeListData(List<Attribute_OneModel> data) {
        List<BaseEntity> baseMultiItemEntities = new ArrayList<>();
        for (Attribute_OneModel attribute_oneModel : data) {
            // Wraps each group in a BaseEntity with 4 as its first argument; ProcessOrderList uses
            // 32 for order rows.
            baseMultiItemEntities.add(new BaseEntity(4, attribute_oneModel));

        }
        return baseMultiItemEntities;
    }

    public List<BaseEntity> ProcessOrderList(List<OrderListModel.DataBean.ListBean> data) {
        List<BaseEntity> baseMultiItemEntities = new ArrayList<>();
        for (OrderListModel.DataBean.ListBean listBean : data) {
            // Stamps every row with this fragment's order_type as buy or sell; with any other
            // order_type the row is wrapped unmarked.
            if (order_type.equals("buy")) {
                listBean.setBuyorsell("buy");
            } else if (order_type.equals("sell")) {
                listBean.setBuyorsell("sell");
            }
            baseMultiItemEntities.add(new BaseEntity(32, listBean));

        }
        return baseMultiItemEntities;
    }

    @Override
    public void LoadFail(String msg) {
        // A failure on page 1 only shows the message; page stays 1 and the list is left as it was.
        ToastUtils.show(msg);
        // A failed load-more gives its page back, so the next one asks for it again.
        if (page != 1) {
            page--;
            productAdapter.loadMoreFail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPassIdCurrent event) {
        // Sets one filter from an event: from picks the field, id 0 clears it to null, any other
        // id is stored as text. Example: from "rarity" with id 5 gives rarity_id "5". An unknown
        // from changes nothing, and no request is sent here; Ensure sends it.
        String type = event.getFrom();
        int id = event.getId();
        if (type.equals("quality")) {
            if (id == 0) {
                quality_id = null;
            } else
                quality_id = String.valueOf(id);
        } else if (type.equals("rarity")) {
            if (id == 0) {
                rarity_id = null;
            } else
                rarity_id = String.valueOf(id);
        } else if (type.equals("exterior")) {
            if (id == 0) {
                exterior_id = null;
            } else
                exterior_id = String.valueOf(id);
        } else if (type.equals("type")) {
            if (id == 0) {
                type_id = null;
            } else
                type_id = String.valueOf(id);
        } else if (type.equals("item")) {
            if (id == 0) {
                item_id = null;
            } else
                item_id = String.valueOf(id);
        } else if (type.equals("weapon")) {
            if (id == 0) {
                weapon_id = null;
            } else
                weapon_id = String.valueOf(id);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefreshReceiveOrSentOrderListCurrent event) {
        // A refresh event reloads from page 1 with the current filters, search text and status.
        page = 1;
        orderListPresenter.getOrderList(game_id, weapon_id, type_id, exterior_id, quality_id, item_id, rarity_id, market_name, language_id, trade_status, order_type, 1, limit, self, receive);
    }


}
