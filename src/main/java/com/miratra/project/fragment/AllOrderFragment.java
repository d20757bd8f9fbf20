/*
 * Shows one order type's trade orders as a paged list with pull-to-refresh, a side drawer of
 * attribute filters, status buttons, a text search and a popup that sends quotes for pending buy
 * orders. initView inflates and binds the layout, wires the two lists and every click, and builds
 * the popup. getData then requests page 1 and the filter groups, whose answers fill the adapters
 * that initView created. Filter state lives in the id fields, set by EventPassIdCurrent events and
 * the status buttons, and every reload passes all of it to the fifteen-argument getOrderList. The
 * page field is shared by refresh, load-more, search, filter and quote actions: reloads set it to
 * 1 first, load-more raises it first, and a failed load-more lowers it again.
 */
package com.miratra.project.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miratra.project.R;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.activity.AppApplication;
import com.miratra.project.activity.OrderDetailActivity;
import com.miratra.project.activity.SearchProductActivity;
import com.miratra.project.adapter.ProductAdapter;
import com.miratra.project.base.BaseEntity;
import com.miratra.project.mvp.model.AttributeModel;
import com.miratra.project.mvp.model.Attribute_OneModel;
import com.miratra.project.mvp.model.EventPassIdCurrent;
import com.miratra.project.mvp.model.EventRefreshOrderListCurrent;
import com.miratra.project.mvp.model.OrderListModel;
import com.miratra.project.mvp.model.SendQuoteModel;
import com.miratra.project.mvp.presenter.OrderListPresenter;
import com.miratra.project.mvp.view.OrderListView;
import com.miratra.project.views.NestRecycleview;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.urun.libmvp.presenter.InjectPresenter;

import app.error.consumers.BaseFragment;
import app.util.CommonUtil;
import app.util.PreferenceStore;
import app.util.SoftKeyboardListener;
import app.util.ToastUtils;

import com.jakewharton.rxbinding2.view.RxView;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

/**
 * Implements OrderListView so the presenter can return filter groups through getFilter_Items and
 * failure text through LoadFail. The orders themselves come from the RxHttp request in the
 * fifteen-argument getOrderList, and the one-argument view callback is left empty.
 */
public class AllOrderFragment extends BaseFragment implements OrderListView {

    /**
     * Search box; when the soft keyboard hides, its trimmed text becomes market_name and page 1 is
     * reloaded.
     */
    @Bind(R.id.et_search)
    public EditText etSearch;

    /**
     * Opens the filter drawer, which is the only way it opens, because initView locks the drawer
     * closed against swiping.
     */
    @Bind(R.id.iv_right)
    public ImageView ivRight;
    /**
     * Order list, fed by productAdapter with BaseEntity items of view type 16.
     */
    @Bind(R.id.nrl_order_list)
    public NestRecycleview nrlOrderList;
    @Bind(R.id.tv_viewthemall)
    public TextView tvViewthemall;
    @Bind(R.id.ll_NoDataLayout)
    public LinearLayout llNoDataLayout;
    /**
     * Filter group list inside the drawer, fed by attributeAdapter with BaseEntity items of view
     * type 4.
     */
    @Bind(R.id.attribute_list)
    public NestRecycleview attributeList;
    /**
     * Clears every filter selection, the filter ids and the status, then reloads page 1 and closes
     * the drawer.
     */
    @Bind(R.id.tv_reset)
    public TextView tvReset;
    /**
     * Applies the current filter fields by reloading page 1 and closing the drawer.
     */
    @Bind(R.id.tv_ensure)
    public TextView tvEnsure;
    @Bind(R.id.rl_viewone)
    public RelativeLayout rlViewone;
    @Bind(R.id.navigation_view)
    public NavigationView navigationView;
    @Bind(R.id.drawer_layout)
    public DrawerLayout drawerLayout;

    /**
     * Shows the label of the last selected status button; only the reset button empties it.
     */
    @Bind(R.id.tv_orderStatus)
    public TextView tvOrderStatus;
    /**
     * Four status buttons. Each one selects itself and deselects the others, or deselects itself
     * when tapped again, so at most one of the four flags below is true.
     */
    @Bind(R.id.tv_allorder)
    public TextView tvAllorder;
    @Bind(R.id.tv_trading)
    public TextView tvTrading;
    @Bind(R.id.tv_tradeSuccess)
    public TextView tvTradeSuccess;
    @Bind(R.id.tv_tradeFail)
    public TextView tvTradeFail;
    /**
     * Wraps the order list; it is hidden, with llNoDataLayout shown instead, when page 1 comes
     * back empty.
     */
    @Bind(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.ll_top)
    public LinearLayout llTop;

    /**
     * Sent as game_id with every order list and filter request; nothing in this class changes it.
     */
    public String game_id = "730";
    /**
     * Filter ids for the order request. null means no filter on that attribute; otherwise the
     * value is the decimal id taken from an EventPassIdCurrent event.
     */
    public String weapon_id;
    public String type_id;
    public String exterior_id;
    public String quality_id;
    public String item_id;
    public String rarity_id;
    /**
     * Search text from etSearch, trimmed; the reset button keeps it.
     */
    public String market_name;
    public String language_id;
    /**
     * null for all orders; otherwise "1", "2" or "3", as set by the trading, success and failed
     * buttons.
     */
    public String trade_status;
    /**
     * Set by getInstance for this instance, and read by each request, by ProcessOrderList and
     * when opening order details.
     */
    public String order_type;
    public String self;
    public String receive;
    public String order_id;
    /**
     * 1-based page sent with each order request; each page holds limit orders, 20 by default.
     */
    public int page = 1;
    public int limit = 20;
    /**
     * Index into orderidlist of the next order to quote. It is set to 0 whenever that list is
     * rebuilt and advanced by SendQuote after each success.
     */
    public int orderint = 0;


    @InjectPresenter
    public OrderListPresenter orderListPresenter;


    /**
     * Selected state of the four status buttons, used only to decide whether a tap selects or
     * deselects.
     */
    public boolean allorderselect;
    public boolean tradingorderselect;
    public boolean tradesuccessselect;
    public boolean tradefailselect;


    /**
     * Both adapters are ProductAdapter instances holding BaseEntity items, tagged 16 for orders
     * and 4 for filter groups.
     */
    public ProductAdapter productAdapter;
    public ProductAdapter attributeAdapter;
    /**
     * Filter groups built by getFilter_Items, in drawer order; the reset button walks it to clear
     * every selection.
     */
    public List<Attribute_OneModel> attributelist = new ArrayList<>();

    //Popwindow
    public TextView tv_save;
    /**
     * Centered popup that asks to send quotes for the ids in orderidlist; touches outside it do
     * not dismiss it.
     */
    public PopupWindow quotePopup;

    /**
     * Ids of page 1 buy orders whose order status is 1, gathered only while from2 is non-empty;
     * SendQuote works through them in order.
     */
    public List<String> orderidlist = new ArrayList<>();


    /**
     * Sets the new fragment's type and from. from must not be null because it is later compared
     * with equals. Any non-empty value enables the quote popup.
     */
    public static AllOrderFragment getInstance(String type, String from) {
        AllOrderFragment fragment = new AllOrderFragment();
        fragment.order_type = type;
        // SendQuote sets from2 back to empty after quoting the last collected order, so later
        // reloads no longer open the popup.
        fragment.from2 = from;
        return fragment;
    }

    /**
     * Registers for EventBus from onCreate to onDestroy, so filter and refresh events reach the
     * fragment for its whole lifetime, not only while its view exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public String from3;

    /**
     * Starts empty, so instances not made by getInstance never show the quote popup.
     */
    public String from2 = "";

    /**
     * Order matters. setBodyView must give the fragment its layout before ButterKnife.bind looks
     * up the views, and initrecyclerView, initClick and the calls after them all use bound fields,
     * so they must follow the bind.
     */
    @Override
    public void initView() {
        super.initView();
        setBodyView(R.layout.fragment_allorder);
        ButterKnife.bind(this, getFragmentView());
        initrecyclerView();
        initClick();
        llTop.setVisibility(View.VISIBLE);
        // Locked closed, so swiping cannot open the drawer; the openDrawer call from ivRight still
        // can.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The popup is built here, before any page 1 response that could show it.
        initPopup();


    }

    /**
     * Wires every click. The drawer's status buttons only change trade_status and their own look;
     * nothing reloads until tvEnsure, reset, search, refresh or an event asks for it.
     * throttleFirst with one second stops repeated taps within that second from firing twice.
     */
    private void initClick() {
        addDisposable(RxView.clicks(tvViewthemall)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            SearchProductActivity.start((getActivity()));
                        }),
                RxView.clicks(ivRight)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            drawerLayout.openDrawer(navigationView);
                        }),
                RxView.clicks(tvReset)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            // Clears the selected flag of every entry so the drawer redraws
                            // unselected. For the "type" group, the entries reset are its types
                            // and those of its weapon list.
                            for (Attribute_OneModel oneModel : attributelist
                            ) {
                                oneModel.setSelecttypename("");
                                if (oneModel.getType().equals("type")) {
                                    // These casts match what getFilter_Items stored: the type
                                    // group keeps TypeListBean entries as its object and the
                                    // weapon entries separately, and each other group keeps its
                                    // own bean list.
                                    for (AttributeModel.DataBean.TypeListBean data : (List<AttributeModel.DataBean.TypeListBean>) oneModel.getObject()
                                    ) {
                                        data.setSelect(false);
                                    }
                                    List<AttributeModel.DataBean.WeaponListBean> datalist = oneModel.getWeaponlist();
                                    for (AttributeModel.DataBean.WeaponListBean data : datalist
                                    ) {
                                        data.setSelect(false);
                                    }
                                } else if (oneModel.getType().equals("weapon")) {
                                    List<AttributeModel.DataBean.WeaponListBean> datalist = (List<AttributeModel.DataBean.WeaponListBean>) oneModel.getObject();
                                    for (AttributeModel.DataBean.WeaponListBean data : datalist
                                    ) {
                                        data.setSelect(false);
                                    }

                                } else if (oneModel.getType().equals("quality")) {
                                    List<AttributeModel.DataBean.QualityListBean> datalist = (List<AttributeModel.DataBean.QualityListBean>) oneModel.getObject();
                                    for (AttributeModel.DataBean.QualityListBean data : datalist
                                    ) {
                                        data.setSelect(false);
                                    }

                                } else if (oneModel.getType().equals("exterior")) {
                                    List<AttributeModel.DataBean.ExteriorListBean> datalist = (List<AttributeModel.DataBean.ExteriorListBean>) oneModel.getObject();
                                    for (AttributeModel.DataBean.ExteriorListBean data : datalist
                                    ) {
                                        data.setSelect(false);
                                    }

                                } else if (oneModel.getType().equals("rarity")) {
                                    List<AttributeModel.DataBean.RarityListBean> datalist = (List<AttributeModel.DataBean.RarityListBean>) oneModel.getObject();
                                    for (AttributeModel.DataBean.RarityListBean data : datalist
                                    ) {
                                        data.setSelect(false);
                                    }

                                } else if (oneModel.getType().equals("item")) {
                                    List<AttributeModel.DataBean.ItemListBean> datalist = (List<AttributeModel.DataBean.ItemListBean>) oneModel.getObject();
                                    for (AttributeModel.DataBean.ItemListBean data : datalist
                                    ) {
                                        data.setSelect(false);
                                    }

                                }

                            }
                            // Redraws the drawer with every entry unselected.
                            attributeAdapter.notifyDataSetChanged();
                            // Clears the status and every filter id but keeps market_name, so the
                            // reload still applies the search text.
                            trade_status = null;
                            page = 1;
                            weapon_id = null;
                            type_id = null;
                            exterior_id = null;
                            quality_id = null;
                            item_id = null;
                            rarity_id = null;
                            // Greys all four status buttons to match the cleared trade_status.
                            tvAllorder.setBackground(getResources().getDrawable(R.drawable.all_orders_bg_grey));
                            tvTrading.setBackground(getResources().getDrawable(R.drawable.all_orders_bg_grey));
                            tvTradeSuccess.setBackground(getResources().getDrawable(R.drawable.all_orders_bg_grey));
                            tvTradeFail.setBackground(getResources().getDrawable(R.drawable.all_orders_bg_grey));
                            tvAllorder.setTextColor(getResources().getColor(R.color.text));
                            tvTrading.setTextColor(getResources().getColor(R.color.text));
                            tvTradeSuccess.setTextColor(getResources().getColor(R.color.text));
                            tvTradeFail.setTextColor(getResources().getColor(R.color.text));
                            tvOrderStatus.setText("");
                            getOrderList(game_id, weapon_id, type_id, exterior_id, quality_id, item_id, rarity_id, market_name, language_id, trade_status, order_type, page, limit, self, receive);
                            drawerLayout.closeDrawers();
                        }),
                RxView.clicks(tvEnsure)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            // The filter ids are already in the fields, from EventPassIdCurrent
                            // events and the status buttons, so applying only restarts at page 1.
                            page = 1;
                            getOrderList(game_id, weapon_id, type_id, exterior_id, quality_id, item_id, rarity_id, market_name, language_id, trade_status, order_type, page, limit, self, receive);
                            drawerLayout.closeDrawers();
                        }),
                RxView.clicks(tvAllorder)
                        .throttleFirst(0, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            // Both branches set trade_status to null, so this button changes only
                            // the look and the flags. For example, after tapping trading
                            // (trade_status "1") and then this button, trade_status is null and
                            // the trading flag is cleared.
                            if (allorderselect) {
                                trade_status = null;
                                allorderselect = false;
                                tvAllorder.setTextColor(getContext().getResources().getColor(R.color.text_grey));
                                tvAllorder.setBackground(getContext().getDrawable(R.drawable.all_orders_bg_grey));
                            } else {
                                trade_status = null;
                                allorderselect = true;
                                tradesuccessselect = false;
                                tradingorderselect = false;
                                tradefailselect = false;
                                tvOrderStatus.setText("全部");
                                tvAllorder.setTextColor(getContext().getResources().getColor(R.color.theme_color));
                                tvAllorder.setBackground(getContext().getDrawable(R.drawable.all_orders_bg));
                                tvTrading.setTextColor(getContext().getResources().getColor(R.color.text_grey));
                                tvTrading.setBackground(getContext().getDrawable(R.drawable.all_orders_bg_grey));
                                tvTradeSuccess.setTextColor(getContext().getResources().getColor(R.color.text_grey));
                                tvTradeSuccess.setBackground(getContext().getResources().getDrawable(R.drawable.all_orders_bg_grey));
                                tvTradeFail.setTextColor(getContext().getResources().getColor(R.color.text_grey));
                                tvTradeFail.setBackground(getContext().getResources().getDrawable(R.drawable.all_orders_bg_grey));
                            }
                        }),
                RxView.clicks(tvTrading)
                        .throttleFirst(0, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            // Tapping the selected button again deselects it and clears
                            // trade_status to null, which asks for all statuses; the success and
                            // failed buttons follow the same toggle.
                            if (tradingorderselect) {
                                trade_status = null;
                                tradingorderselect = false;
                                tvTrading.setTextColor(getContext().getResources().getColor(R.color.text_grey));
                                tvTrading.setBackground(getContext().getDrawable(R.drawable.all_orders_bg_grey));
                            } else {
                                trade_status = "1";
                                allorderselect = false;
                                tradesuccessselect = false;
                                tradingorderselect = true;
                                tradefailselect = false;
                                tvOrderStatus.setText("交易中");
                                tvAllorder.setTextColor(getContext().getResources().getColor(R.color.text_grey));
                                tvAllorder.setBackground(getContext().getDrawable(R.drawable.all_orders_bg_grey));
                                tvTrading.setTextColor(getContext().getResources().getColor(R.color.theme_color));
                                tvTrading.setBackground(getContext().getDrawable(R.drawable.all_orders_bg));
                                tvTradeSuccess.setTextColor(getContext().getResources().getColor(R.color.text_grey));
                                tvTradeSuccess.setBackground(getContext().getResources().getDrawable(R.drawable.all_orders_bg_grey));
                                tvTradeFail.setTextColor(getContext().getResources().getColor(R.color.text_grey));
                                tvTradeFail.setBackground(getContext().getResources().getDrawable(R.drawable.all_orders_bg_grey));
                            }
                        }),
                RxView.clicks(tvTradeSuccess)
                        .throttleFirst(0, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            if (tradesuccessselect) {
                                trade_status = null;
                                tradesuccessselect = false;
                                tvTradeSuccess.setTextColor(getContext().getResources().getColor(R.color.text_grey));
                                tvTradeSuccess.setBackground(getContext().getDrawable(R.drawable.all_orders_bg_grey));
                            } else {
                                trade_status = "2";
                                allorderselect = false;
                                tradesuccessselect = true;
                                tradingorderselect = false;
                                tradefailselect = false;
                                tvOrderStatus.setText("交易成功");
                                tvAllorder.setTextColor(getContext().getResources().getColor(R.color.text_grey));
                                tvAllorder.setBackground(getContext().getDrawable(R.drawable.all_orders_bg_grey));
                                tvTrading.setTextColor(getContext().getResources().getColor(R.color.text_grey));
                                tvTrading.setBackground(getContext().getDrawable(R.drawable.all_orders_bg_grey));
                                tvTradeSuccess.setTextColor(getContext().getResources().getColor(R.color.theme_color));
                                tvTradeSuccess.setBackground(getContext().getResources().getDrawable(R.drawable.all_orders_bg));
                                tvTradeFail.setTextColor(getContext().getResources().getColor(R.color.text_grey));
                                tvTradeFail.setBackground(getContext().getResources().getDrawable(R.drawable.all_orders_bg_grey));
                            }
                        }),
                RxView.clicks(tvTradeFail)
                        .throttleFirst(0, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            if (tradefailselect) {
                                trade_status = null;
                                tradefailselect = false;
                                tvTradeFail.setTextColor(getContext().getResources().getColor(R.color.text_grey));
                                tvTradeFail.setBackground(getContext().getDrawable(R.drawable.all_orders_bg_grey));
                            } else {
                                trade_status = "3";
                                allorderselect = false;
                                tradesuccessselect = false;
                                tradingorderselect = false;
                                tradefailselect = true;
                                tvOrderStatus.setText("交易失败");
                                tvAllorder.setTextColor(getContext().getResources().getColor(R.color.text_grey));
                                tvAllorder.setBackground(getContext().getDrawable(R.drawable.all_orders_bg_grey));
                                tvTrading.setTextColor(getContext().getResources().getColor(R.color.text_grey));
                                tvTrading.setBackground(getContext().getDrawable(R.drawable.all_orders_bg_grey));
                                tvTradeSuccess.setTextColor(getContext().getResources().getColor(R.color.text_grey));
                                tvTradeSuccess.setBackground(getContext().getResources().getDrawable(R.drawable.all_orders_bg_grey));
                                tvTradeFail.setTextColor(getContext().getResources().getColor(R.color.theme_color));
                                tvTradeFail.setBackground(getContext().getResources().getDrawable(R.drawable.all_orders_bg));
                            }
                        })
        );
        // 键盘弹起收起监听
        SoftKeyboardListener.attach(etSearch, new SoftKeyboardListener.SoftKeyboardChangeListener() {

            @Override
            public void onKeyboardShown(int height) {

            }

            @Override
            public void onKeyboardHidden(int height) {
                // Every keyboard hide reloads page 1, even when the text has not changed; an empty
                // box sends an empty market_name.
                market_name = etSearch.getText().toString().trim();
                page = 1;
                getOrderList(game_id, weapon_id, type_id, exterior_id, quality_id, item_id, rarity_id, market_name, language_id, trade_status, order_type, page, limit, self, receive);

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard; the query is sent from onKeyboardHidden.
                // Returning false leaves the event to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtil.hideKeyboard(getActivity());
                }
                return false;
            }
        });
    }

    /**
     * Needs initView to have run first. The order response fills productAdapter, and the presenter
     * answers through getFilter_Items, which fills attributeAdapter.
     */
    @Override
    public void getData() {
        getOrderList(game_id, weapon_id, type_id, exterior_id, quality_id, item_id, rarity_id, market_name, language_id, trade_status, order_type, page, limit, self, receive);
        orderListPresenter.getFilter_items(game_id, language_id);
    }

    /**
     * Sets up the order list with load-more and item clicks, the drawer's filter list with expand
     * clicks, and pull-to-refresh.
     */
    private void initrecyclerView() {

        //产品
        nrlOrderList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        productAdapter = new ProductAdapter(getActivity(), new ArrayList<>());
        productAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request; if the request fails, the error handler in
                // getOrderList lowers it again.
                page++;
                getOrderList(game_id, weapon_id, type_id, exterior_id, quality_id, item_id, rarity_id, market_name, language_id, trade_status, order_type, page, limit, self, receive);
            }
        });
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because this adapter only receives entities from
                // ProcessOrderList, whose data are ListBean orders. The detail screen gets the
                // order, order_type and the fixed tag "all".
                List<BaseEntity> data = adapter.getData();
                OrderListModel.DataBean.ListBean oneModel = (OrderListModel.DataBean.ListBean) data.get(position).getData();
                OrderDetailActivity.start(getActivity(), oneModel, order_type, "all");
            }
        });
        nrlOrderList.setAdapter(productAdapter);
        attributeList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        attributeAdapter = new ProductAdapter(getContext(), new ArrayList<>());
        attributeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<BaseEntity> data = adapter.getData();
                Attribute_OneModel oneModel = (Attribute_OneModel) data.get(position).getData();
                // The type group toggles its open state, and every other group switches between
                // showing 3 entries and all of them. For a group of 10 entries, the first click
                // shows 10 and the next shows 3 again.
                if (oneModel.getType().equals("type")) {
                    oneModel.setOpentype(!oneModel.isOpentype());
                } else {
                    if (oneModel.getShownum() == 3) {
                        oneModel.setShownum(oneModel.getDatanum());
                    } else {
                        oneModel.setShownum(3);
                    }
                }

                // Redraws the whole list, since the click changed only the model.
                adapter.notifyDataSetChanged();
            }
        });
        attributeList.setAdapter(attributeAdapter);

        //刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads page 1. The toast and setRefreshing(false) run right after the request
                // is started, before any response arrives.
                page = 1;
                getOrderList(game_id, weapon_id, type_id, exterior_id, quality_id, item_id, rarity_id, market_name, language_id, trade_status, order_type, page, limit, self, receive);
                ToastUtils.show("刷新成功");
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }


    /**
     * Left empty; the order list is fetched and shown by the overload below.
     */
    @Override
    public void getOrderList(OrderListModel orderListModel) {

    }

    /**
     * Posts the filters as a form, with the stored cookie as a header and the stored token as a
     * field. The parameters shadow the fields of the same names, so the callbacks judge a response
     * by the page this call asked for, even if the page field has moved since.
     */
    public void getOrderList(String game_id, String weapon_id, String type_id, String exterior_id, String quality_id, String item_id, String rarity_id, String market_name, String language_id, String trade_status, String order_type, int page, int limit, String self, String receive) {
        RxHttpFormParam request = RxHttp.postForm("trade/order/order_list");
        request.addHeader("cookie", PreferenceStore.getString("cookie"));
        request.add("token", PreferenceStore.getString("token"));
        request.add("game_id", game_id);
        request.add("weapon_id", weapon_id);
        request.add("type_id", type_id);
        request.add("exterior_id", exterior_id);
        request.add("quality_id", quality_id);
        request.add("item_id", item_id);
        request.add("rarity_id", rarity_id);
        request.add("market_name", market_name);
        request.add("language_id", language_id);
        request.add("trade_status", trade_status);
        request.add("order_type", order_type);
        request.add("page", page);
        request.add("limit", limit);
        request.add("self", self);
        request.add("receive", receive);
        request.asObject(OrderListModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderListModel -> {
                    // Responses with any other code are not handled here.
                    if (orderListModel.getCode() == 200) {
                        Gson gson = new Gson();
                        // The data value is parsed again with Gson into the DataBean that holds
                        // the order list.
                        OrderListModel.DataBean odbean = gson.fromJson(orderListModel.getData(), OrderListModel.DataBean.class);
                        if (odbean.getList().size() != 0) {
                            // Page 1 replaces the list and brings it back from the no-data state;
                            // later pages append.
                            if (page == 1) {
                                swipeRefreshLayout.setVisibility(View.VISIBLE);
                                llNoDataLayout.setVisibility(View.GONE);
                                productAdapter.setNewData(ProcessOrderList(odbean.getList()));
                                // This runs only on page 1 of buy orders, and only while from2 is
                                // non-empty. The ids of orders with status 1 are collected from
                                // scratch, and if there are any, the popup is shown over the
                                // window with the background dimmed to half. For statuses 1, 2, 1
                                // the list holds the first and third ids and orderint is 0, so the
                                // popup's button quotes the first of them.
                                if (order_type.equals("buy")) {
                                    if (!from2.equals("")) {
                                        orderidlist.clear();
                                        orderint = 0;
                                        for (OrderListModel.DataBean.ListBean listBean : odbean.getList()
                                        ) {
                                            if (listBean.getOrder_status() == 1) {
                                                orderidlist.add(listBean.getOrder_id());
                                            }
                                        }
                                        if (orderidlist.size() != 0) {
                                            quotePopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                                            CommonUtil.setBackgroundAlpha(0.5f, getActivity());
                                        }
                                    }
                                }
                            } else {
                                productAdapter.addData(ProcessOrderList(odbean.getList()));
                            }
                            // Ends the load-more spinner so the next scroll to the bottom can ask
                            // for another page.
                            productAdapter.loadMoreComplete();
                        } else {
                            // An empty page 1 swaps the list for the no-data layout. Any empty
                            // page stops load-more, and true hides the end footer.
                            if (page == 1) {
                                swipeRefreshLayout.setVisibility(View.GONE);
                                llNoDataLayout.setVisibility(View.VISIBLE);
                            }
                            productAdapter.loadMoreEnd(true);
                        }
                    }
                }, error -> {
                    // On page 1 only the toast is shown, and the list stays as it was.
                    ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
                    // A failed load-more gives its page back, so the next one asks for it again.
                    if (page != 1) {
                        this.page = page - 1;
                        productAdapter.loadMoreFail();
                    }
                });


    }


    /**
     * Builds the drawer's five filter groups in display order (quality, rarity, exterior, type,
     * item), appends them to attributelist and shows them. Each group starts with 3 entries shown
     * and records its full count in datanum. The type group instead starts closed and also carries
     * the weapon list, which the reset button clears along with its types.
     */
    @Override
    public void getFilter_Items(AttributeModel attributeModel) {
        Attribute_OneModel oneModel1 = new Attribute_OneModel();
        oneModel1.setTypename("类别");
        oneModel1.setType("quality");
        oneModel1.setObject(attributeModel.getData().getQuality_list());
        oneModel1.setShownum(3);
        oneModel1.setDatanum(attributeModel.getData().getQuality_list().size());
        attributelist.add(oneModel1);

        Attribute_OneModel oneModel2 = new Attribute_OneModel();
        oneModel2.setTypename("品质");
        oneModel2.setType("rarity");
        oneModel2.setObject(attributeModel.getData().getRarity_list());
        oneModel2.setShownum(3);
        oneModel2.setDatanum(attributeModel.getData().getRarity_list().size());
        attributelist.add(oneModel2);

        Attribute_OneModel oneModel3 = new Attribute_OneModel();
        oneModel3.setTypename("外观");
        oneModel3.setType("exterior");
        oneModel3.setObject(attributeModel.getData().getExterior_list());
        oneModel3.setShownum(3);
        oneModel3.setDatanum(attributeModel.getData().getExterior_list().size());
        attributelist.add(oneModel3);

        Attribute_OneModel oneModel5 = new Attribute_OneModel();
        oneModel5.setTypename("类型");
        oneModel5.setType("type");
        oneModel5.setObject(attributeModel.getData().getType_list());
        oneModel5.setWeaponlist(attributeModel.getData().getWeapon_list());
        oneModel5.setOpentype(false);
        oneModel5.setDatanum(attributeModel.getData().getType_list().size());
        attributelist.add(oneModel5);

        Attribute_OneModel oneModel4 = new Attribute_OneModel();
        oneModel4.setTypename("收藏品");
        oneModel4.setType("item");
        oneModel4.setObject(attributeModel.getData().getItem_list());
        oneModel4.setShownum(3);
        oneModel4.setDatanum(attributeModel.getData().getItem_list().size());
        attributelist.add(oneModel4);

        attributeAdapter.setNewData(ProcessAttributeListData(attributelist));
    }

    /**
     * Wraps each filter group as view type 4 for attributeAdapter.
     */
    public List<BaseEntity> ProcessAttributeListData(List<Attribute_OneModel> list) {
        List<BaseEntity> baseMultiItemEntities = new ArrayList<>();
        for (Attribute_OneModel data : list) {
            baseMultiItemEntities.add(new BaseEntity(4, data));
        }
        return baseMultiItemEntities;
    }

    /**
     * Tags each order with this fragment's order_type through setFrom, which changes the beans
     * themselves, and wraps it as view type 16.
     */
    public List<BaseEntity> ProcessOrderList(List<OrderListModel.DataBean.ListBean> list) {
        List<BaseEntity> baseMultiItemEntities = new ArrayList<>();
        for (OrderListModel.DataBean.ListBean data : list) {
            data.setFrom(order_type);
            baseMultiItemEntities.add(new BaseEntity(16, data));
        }
        return baseMultiItemEntities;
    }

    /**
     * Shows the presenter's failure text as a toast.
     */
    @Override
    public void LoadFail(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Stores a drawer selection in the field for its group without reloading; it takes effect on
     * the next request, such as the one tvEnsure sends. id 0 clears the filter to null, and any
     * other id is kept as its decimal string: from "rarity" with id 5 sets rarity_id to "5".
     * Unknown group names are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPassIdCurrent eventPassIdCurrent) {
        String from = eventPassIdCurrent.getFrom();
        int id = eventPassIdCurrent.getId();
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

        } else if (from.equals("item")) {
            if (id == 0) {
                item_id = null;
            } else {
                item_id = String.valueOf(id);
            }
        } else if (from.equals("weapon")) {
            if (id == 0) {
                weapon_id = null;
            } else {
                weapon_id = String.valueOf(id);
            }
        }

    }

    /**
     * Reloads page 1 with all current filters whenever this event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefreshOrderListCurrent eventRefreshOrderListCurrent) {
        page = 1;
        getOrderList(game_id, weapon_id, type_id, exterior_id, quality_id, item_id, rarity_id, market_name, language_id, trade_status, order_type, page, limit, self, receive);
    }


    /**
     * Inflates the quote popup and wires its save button. The button quotes the order at orderint
     * (0 after page 1 collects the ids), closes the popup and restores full background opacity;
     * SendQuote then chains through the remaining ids.
     */
    private void initPopup() {
        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.item_send_quote, null);
        tv_save = contentView.findViewById(R.id.tv_save);
        quotePopup = new PopupWindow(contentView);
        // Width is a fixed 800 pixels; the height follows the content.
        quotePopup.setWidth(800);
        quotePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置点击其他区域是否关闭  false表示不关闭


        quotePopup.setOutsideTouchable(false);

        tv_save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SendQuote(orderidlist.get(orderint));
                quotePopup.dismiss();
                CommonUtil.setBackgroundAlpha(1.0f, getActivity());
            }
        });
    }

    /**
     * Sends one quote request for order_id with a stored cookie string and the token; the request
     * is bound to the fragment's lifecycle through RxLife.
     */
    public void SendQuote(String order_id) {
        RxHttp
                .get("trade/order/send_quote")
                .add("cookie_str", PreferenceStore.getString("steamcookie"))
                .add("token", PreferenceStore.getString("token"))
                .add("order_id", order_id)
                .add("token", PreferenceStore.getString("token"))
                .asObject(SendQuoteModel.class)
                .as(RxLife.as(AllOrderFragment.this))
                .subscribe(sendQuoteModel -> {
            // On success the next collected id is quoted, one request at a time; after the last
            // one, from2 is cleared and page 1 reloaded. With two ids, the button quotes the
            // first, success moves orderint to 1 and quotes the second, and the next success makes
            // it 2, ending the chain. A failed code or a network error stops the chain at that
            // order.
            if (sendQuoteModel.getCode() == 200) {
                ToastUtils.show("发起报价成功");
                orderint++;
                if (orderint < orderidlist.size()) {
                    SendQuote(orderidlist.get(orderint));
                } else {
                    from2 = "";
                    page = 1;
                    getOrderList(game_id, weapon_id, type_id, exterior_id, quality_id, item_id, rarity_id, market_name, language_id, trade_status, order_type, page, limit, self, receive);

                }
            } else {
                ToastUtils.show(sendQuoteModel.getMsg());
            }

        }, error -> {
            ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
        });
    }

    // request errors show the network message, as the inline handlers of these requests do
    public static void onSendQuoteError(ErrorInfo errorInfo) throws Exception {
        ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
    }

    /**
     * Shows the same network-error toast for an order list failure.
     */
    public static void onOrderListError(ErrorInfo errorInfo) throws Exception {
        ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
    }
}
