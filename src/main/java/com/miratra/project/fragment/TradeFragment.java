/*
 * Shows one goods entry with a paged list of its listings, an exterior strip, a filter drawer,
 * sort pop-ups and a deal-history tab, and runs the buy path from these screens. Filter and sort
 * choices live in shared String fields that every list request reads through getTradeDataNew. Any
 * change of filter or sort sets page back to 1, and load-more raises it. Data arrives through
 * EventBus events, which only reach the fragment once getInstance has registered it, and through
 * TradePresenter callbacks. Buying runs getUserInformation, then Check_Steam_Login, then the
 * purchase popup or BulkPurchaseActivity, then createOrder and PayOrder, and mHandler acts on
 * SDK_PAY_FLAG messages that carry a pay result.
 */
package com.miratra.project.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miratra.project.R;
import com.miratra.project.activity.AppApplication;
import com.miratra.project.activity.BulkPurchaseActivity;
import com.miratra.project.activity.ChangePriceActivity;
import com.miratra.project.activity.OrderListActivity;
import com.miratra.project.activity.ProductDetailActivity;
import com.miratra.project.activity.WebViewActivity;
import com.miratra.project.adapter.ProductAdapter;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.base.BaseEntity;
import com.miratra.project.mvp.model.AliPayModel;
import com.miratra.project.mvp.model.AttributeModel;
import com.miratra.project.mvp.model.Attribute_OneModel;
import com.miratra.project.mvp.model.CheckSteamLoginModel;
import com.miratra.project.mvp.model.CollectModel;
import com.miratra.project.mvp.model.CreateOrderModel;
import com.miratra.project.mvp.model.EventChangePriceCurrent;
import com.miratra.project.mvp.model.EventPassIdCurrent;
import com.miratra.project.mvp.model.EventPassTradeDataCurrent;
import com.miratra.project.mvp.model.EventRefrshListCurrent;
import com.miratra.project.mvp.model.EventStickerCurrent;
import com.miratra.project.mvp.model.EventTradeFragmentSteamLoginSuccessCurrent;
import com.miratra.project.mvp.model.ExteriorListModel;
import com.miratra.project.mvp.model.MarketPriceModel;
import com.miratra.project.mvp.model.PayResult;
import com.miratra.project.mvp.model.SubmitRecordModel;
import com.miratra.project.mvp.model.TradeModel;
import com.miratra.project.mvp.model.UserInformationModel;
import com.miratra.project.mvp.presenter.TradePresenter;
import com.miratra.project.mvp.view.TradeView;
import com.miratra.project.views.NestRecycleview;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;
import com.urun.libmvp.presenter.InjectPresenter;

import app.error.consumers.AliPayTaskRunnable;
import app.error.consumers.BaseFragment;
import app.util.CommonUtil;
import app.util.PreferenceStore;
import app.util.ToastUtils;
import app.shared.core.widget.BasePopupWindow;
import app.shared.core.widget.PopupFactory;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;
import rxhttp.wrapper.param.RxHttpNoBodyParam;

/**
 * Implements TradeView so TradePresenter can hand back favourite, exterior, market price and
 * filter results. The getTradeData, createOrder(CreateOrderModel) and PayOrder(AliPayModel)
 * callbacks stay empty because this fragment makes those requests itself with RxHttp.
 */
public class TradeFragment extends BaseFragment implements TradeView {

    /**
     * ButterKnife binds all of these views in initView, so no field here may be touched before
     * initView has run.
     */
    @Bind(R.id.app_bar_layout)
    public AppBarLayout appbarlayout;
    @Bind(R.id.tv_name)
    public TextView tvName;
    @Bind(R.id.iv_picture)
    public ImageView ivPicture;
    @Bind(R.id.ll_sale)
    public LinearLayout llSale;
    @Bind(R.id.v_sale)
    public View vSale;
    @Bind(R.id.ll_buy)
    public LinearLayout llBuy;
    @Bind(R.id.v_buy)
    public View vBuy;
    @Bind(R.id.ll_record)
    public LinearLayout llRecord;
    @Bind(R.id.v_record)
    public View vRecord;
    @Bind(R.id.ll_abs)
    public LinearLayout llAbs;
    @Bind(R.id.v_abs)
    public View vAbs;
    /**
     * Shows saleprices, and only when saleorno is "1" (see getData).
     */
    @Bind(R.id.tv_online_price)
    public TextView tvOnsaleprice;
    @Bind(R.id.ll_onsaleprice)
    public LinearLayout llOnsaleprice;
    /**
     * Main listing list, paged through productAdapter with load-more.
     */
    @Bind(R.id.nrl_product)
    public NestRecycleview nrlProduct;
    @Bind(R.id.ll_buycalculation)
    public LinearLayout llBulkpurchase;
    @Bind(R.id.llsort)
    public LinearLayout llSort;
    @Bind(R.id.tvsort)
    public TextView tvSorttab;
    @Bind(R.id.tvname)
    public TextView tvNametab;
    @Bind(R.id.ll_noproduct)
    public LinearLayout llNoproduct;
    @Bind(R.id.tv_noproduct)
    public TextView tvNoproduct;
    @Bind(R.id.ll_offer)
    public LinearLayout llSend;
    @Bind(R.id.ll_onsalelayout)
    public LinearLayout llOnsalelayout;
    /**
     * Deal-history list filled by getDealHistoryList and shown only on the record tab.
     */
    @Bind(R.id.nrl_transactionrecord)
    public NestRecycleview nrlTransactionrecord;
    @Bind(R.id.tv_notransactionrecord)
    public TextView tvNotransactionrecord;
    /**
     * Price range inputs. Their trimmed text becomes min_price and max_price only when tvEnsure is
     * tapped, and blank text gives no bound.
     */
    @Bind(R.id.et_minimum)
    public EditText etMinimum;
    @Bind(R.id.et_highest)
    public EditText etHighest;
    @Bind(R.id.tv_ensure)
    public TextView tvEnsure;
    /**
     * Horizontal exterior strip, shown only when the first listing of the first non-empty reply
     * has a non-empty weapon.
     */
    @Bind(R.id.nrl_exterior)
    public NestRecycleview nrlExterior;
    /**
     * Hidden while the app bar is fully collapsed, shown at every other offset.
     */
    @Bind(R.id.ll_float)
    public LinearLayout llFloat;
    @Bind(R.id.ll_gototop)
    public LinearLayout llGototop;
    /**
     * Three pairs of arrows, for sale time, price and floatval. At most one arrow in each pair is
     * selected, and a choice only sets orderBynew, orderByprice or orderByfloatval until tvEnsure
     * joins them into orderBy.
     */
    @Bind(R.id.iv_new_down)
    public ImageView ivNewDown;
    @Bind(R.id.iv_new_up)
    public ImageView ivNewUp;
    @Bind(R.id.iv_price_down)
    public ImageView ivPriceDown;
    @Bind(R.id.iv_price_up)
    public ImageView ivPriceUp;
    @Bind(R.id.iv_floatval_down)
    public ImageView ivFloatvalDown;
    @Bind(R.id.iv_floatval_up)
    public ImageView ivFloatvalUp;
    @Bind(R.id.ll_abrasion)
    public LinearLayout llAbrasion;
    @Bind(R.id.tv_new_text)
    public TextView tvNewText;
    @Bind(R.id.tv_price_text)
    public TextView tvPriceText;
    @Bind(R.id.tv_floatval_text)
    public TextView tvFloatvalText;
    @Bind(R.id.tv_new)
    public TextView tvNew;
    @Bind(R.id.tv_price)
    public TextView tvPrice;
    @Bind(R.id.tv_floatval)
    public TextView tvFloatval;
    @Bind(R.id.ll_select)
    public LinearLayout llSelect;
    /**
     * Locked closed in initView, so it opens only through the llSelect button.
     */
    @Bind(R.id.drawerLayout)
    public DrawerLayout drawerLayout;
    @Bind(R.id.mainContent)
    public CoordinatorLayout mainContent;
    @Bind(R.id.navigationView)
    public NavigationView navigationView;
    @Bind(R.id.tv_reset)
    public TextView tvReset;
    @Bind(R.id.tv_editprinting)
    public TextView tvEditprinting;
    @Bind(R.id.rl_viewone)
    public RelativeLayout rlViewone;
    @Bind(R.id.iv_closetwo)
    public ImageView ivClosetwo;
    /**
     * Second drawer panel. tvEditprinting slides it in from the right, and ivClosetwo or closing
     * the drawer hides it.
     */
    @Bind(R.id.rl_viewtwo)
    public RelativeLayout rlViewtwo;
    /**
     * Filter groups built by getFilter_Items, one row per group.
     */
    @Bind(R.id.nrl_attributelist)
    public NestRecycleview attributeList;

    /**
     * productAdapter holds listings, attributeAdapter the filter groups, productAdaptertrans the
     * deal records and productAdapterExterior the exterior chips. One adapter class serves all
     * four lists and is fed BaseEntity rows built by the Process methods below.
     */
    public ProductAdapter productAdapter, attributeAdapter, productAdaptertrans, productAdapterExterior;
    /**
     * Purchase confirmation popup. Each showWindow call rebuilds it over the same purchaseView.
     */
    public BasePopupWindow mPopup;
    /**
     * limit is the page size sent with each list request, and page is 1-based. Example: after two
     * load-more calls page is 3, so the request carries page=3 and limit=10.
     */
    public int limit = 10, page = 1;
    /**
     * Selection flags of the six sort arrows; tvReset clears all of them.
     */
    public boolean newup, priceup, floatvalup, newdown, pricedown, floatvaldown;
    /**
     * Current filter state sent with every list request; an id is null when nothing is chosen.
     * orderBy starts as "sale_price:asc" and is replaced by the sort pop-up or by the drawer.
     * fraudwarnings takes null, "true" or "" from the sort pop-up, three distinct states. saleorno
     * and saleprices come only from the 13-entry form of EventPassTradeDataCurrent.
     */
    public String game_id = "730", goods_id, product_name, weapon_id, type_id, exterior_id, quality_id,
            item_id, rarity_id, orderBy = "sale_price:asc", min_price, max_price, fraudwarnings, saleorno,
            saleprices;
    /**
     * Per-column sort keys chosen in the drawer, each null or one ASC or DESC key. tvEnsure joins
     * them into orderBy.
     */
    public String orderBynew, orderByprice, orderByfloatval;

    /**
     * saleprice and product_ids feed the purchase popup and createOrder. product_id is the row
     * whose wish or buy button was last hit, and collect matches rows against it. steamid and
     * steam_trade_url start empty and are filled by getUserInformation. from picks single or bulk
     * purchase. now and send_type go to createOrder, and the popup toggles send_type. low_price is
     * the platform minimum from getMarketPrice.
     */
    public String ic_picture, price, market_name, saleprice, product_id, product_ids, steamid = "", steam_trade_url = "", from = "", now = "1", send_type = "1", low_price;
    /**
     * Query string appended to the listing address. It stays empty until getData sets it to
     * "goods_id=" plus goods_id. An exterior click replaces it with that chip's own url text, so
     * later requests, load-more included, follow the chosen exterior.
     */
    public String Url = "";

    /**
     * OneBuyOrMoreBuy is "One" or "More". getUserInformation sets it before calling
     * Check_Steam_Login, and both login checks read it to choose between the single-item popup and
     * BulkPurchaseActivity. language_id is sent with the filter, exterior and deal-history
     * requests.
     */
    public String OneBuyOrMoreBuy, language_id;

    /**
     * Makes the CollectProduct, getMarketPrice, getFilter_items and getProductExteriorList calls;
     * its replies come back through the TradeView methods below.
     */
    @InjectPresenter
    public TradePresenter tradePresenter;

    /**
     * Null until showWindow first inflates it. Later calls pass this field back in and reuse the
     * same view with its click listeners.
     */
    public View purchaseView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.transparentStatusBar();
        statusBar.statusBarDarkFont(true);
        statusBar.navigationBarColor(R.color.white);
        statusBar.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        super.initView();
        setBodyView(R.layout.fragment_trade_new);
        ButterKnife.bind(this, getFragmentView());
        initrecyclerView();
        initClick();
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Builds the four lists and their adapters and wires row taps. Listings open details, add a
     * favourite or start a purchase; exterior chips swap the query; filter groups expand or
     * collapse.
     */
    private void initrecyclerView() {
        nrlTransactionrecord.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        productAdaptertrans = new ProductAdapter(getActivity(), new ArrayList<>());
        nrlTransactionrecord.setAdapter(productAdaptertrans);
        nrlProduct.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        productAdapter = new ProductAdapter(getActivity(), new ArrayList<>());
        productAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the call so that the reply takes the append branch of
                // getTradeDataNew, which reads this field. On failure the error path lowers it
                // again.
                page = page + 1;
                getTradeDataNew(
                        "https://www.market.example/trade/product/getProductList?" + Url,
                        product_name,
                        String.valueOf(page),
                        String.valueOf(limit),
                        weapon_id,
                        type_id,
                        exterior_id,
                        quality_id,
                        item_id,
                        rarity_id,
                        orderBy,
                        min_price,
                        max_price,
                        fraudwarnings
                );
            }
        });
        // Opens the listing's detail screen, passing "TradeFragment" as the origin tag together
        // with the ListBean behind the row.
        productAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<BaseEntity> dataList = adapter.getData();
            TradeModel.DataBean.ListBean listBean = (TradeModel.DataBean.ListBean) dataList.get(position).getData();
            ProductDetailActivity.ProductDetail(getActivity(), "TradeFragment", listBean);
        });
        // product_id is stored before the switch because collect later finds the favourited rows
        // by this field.
        productAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<BaseEntity> dataList = adapter.getData();
            TradeModel.DataBean.ListBean listBean = (TradeModel.DataBean.ListBean) dataList.get(position).getData();
            product_id = listBean.getProduct_id();
            switch (view.getId()) {
                case R.id.iv_wish:
                    // The presenter answers through collect or CollectFail.
                    tradePresenter.CollectProduct(game_id, null, product_id);
                    break;
                case R.id.tv_buyorchange:
                    saleprice = listBean.getSale_price();
                    product_ids = listBean.getProduct_id();
                    // A listing owned by the stored customer_id opens ChangePriceActivity with a
                    // one-item list. Any other listing starts the purchase path with from set to
                    // "buyone". The id is turned into a String first because the stored value is a
                    // String.
                    if (!String.valueOf(listBean.getCustomer_id()).equals(PreferenceStore.getString("customer_id"))) {
                        from = "buyone";
                        getUserInformation();
                    } else {
                        List<TradeModel.DataBean.ListBean> listBeans = new ArrayList<>();
                        listBeans.add(listBean);
                        ChangePriceActivity.startWithTradeList(getActivity(), "TradeFragment", listBeans);
                    }
                    break;
            }
        });
        nrlProduct.setAdapter(productAdapter);
        nrlExterior.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        productAdapterExterior = new ProductAdapter(getActivity(), new ArrayList<>());
        productAdapterExterior.setOnItemClickListener((adapter, view, position) -> {
            // Picking an exterior starts over at page 1. It marks only the tapped chip as
            // selected, takes its exterior_id and url, and reloads.
            page = 1;
            List<BaseEntity> dataLists = adapter.getData();
            ExteriorListModel.DataBean dataBeanNew = (ExteriorListModel.DataBean) dataLists.get(position).getData();
            for (int i = 0; i < dataLists.size(); i++) {
                ExteriorListModel.DataBean dataBean = (ExteriorListModel.DataBean) dataLists.get(i).getData();
                if (i != position) {
                    dataBean.setSelect(false);
                } else {
                    dataBean.setSelect(true);
                    if (dataBean.isSelect()) {
                        exterior_id = String.valueOf(dataBean.getExterior_id());
                    } else {
                        exterior_id = null;
                    }
                }
            }
            adapter.notifyDataSetChanged();
            // Url is replaced, not added to: the goods_id query from getData gives way to the
            // chip's own url, trimmed of surrounding spaces.
            Url = dataBeanNew.getUrl().trim();
            getTradeDataNew(
                    "https://www.market.example/trade/product/getProductList?" + Url,
                    product_name,
                    String.valueOf(page),
                    String.valueOf(limit),
                    weapon_id,
                    type_id,
                    exterior_id,
                    quality_id,
                    item_id,
                    rarity_id,
                    orderBy,
                    min_price,
                    max_price,
                    fraudwarnings
            );
        });
        nrlExterior.setAdapter(productAdapterExterior);
        attributeList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        attributeAdapter = new ProductAdapter(getContext(), new ArrayList<>());
        attributeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<BaseEntity> dataList = adapter.getData();
            Attribute_OneModel attribute_oneModel = (Attribute_OneModel) dataList.get(position).getData();
            // The "type" group toggles opentype. Every other group toggles shownum between 3 and
            // its full datanum. Example: with 8 entries a tap goes from 3 shown to 8 and the next
            // tap back to 3; a group of exactly 3 stays at 3.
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
        });
        attributeList.setAdapter(attributeAdapter);
    }

    /**
     * Builds the purchase confirmation popup. Only a null view causes inflation and listener
     * wiring. Callers pass purchaseView, so after the first call the same view is reused and only
     * the price text is refreshed before a new popup is made from it.
     */
    private void showWindow(View view) {
        if (view == null) {
            purchaseView = getLayoutInflater().inflate(R.layout.layout_purchase_selected, null);
            TextView tv_price =  purchaseView.findViewById(R.id.tv_price);
            ImageView iv_purchase_close =  purchaseView.findViewById(R.id.iv_purchase_close);
            TextView tv_confirm_payment =  purchaseView.findViewById(R.id.tv_confirm_payment);
            LinearLayout ll_buy =  purchaseView.findViewById(R.id.ll_buy);
            LinearLayout ll_sale =  purchaseView.findViewById(R.id.ll_sale);
            ImageView iv_select_buy =  purchaseView.findViewById(R.id.iv_select_buy);
            ImageView iv_select_sale =  purchaseView.findViewById(R.id.iv_select_sale);

            ll_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // send_type switches between "1" and "2". Tapping the side already chosen
                    // changes nothing. A null send_type is set to this side with only this side's
                    // icon updated.
                    if (send_type == null) {
                        send_type = "1";
                        iv_select_buy.setImageDrawable(getResources().getDrawable(R.mipmap.mass_sale_selected));
                    } else if (send_type.equals("2")) {
                        send_type = "1";
                        iv_select_buy.setImageDrawable(getResources().getDrawable(R.mipmap.mass_sale_selected));
                        iv_select_sale.setImageDrawable(getResources().getDrawable(R.mipmap.mass_sale_select));
                    }
                }
            });

            ll_sale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirror of the handler above for the "2" side.
                    if (send_type == null) {
                        send_type = "2";
                        iv_select_sale.setImageDrawable(getResources().getDrawable(R.mipmap.mass_sale_selected));
                    } else if (send_type.equals("1")) {
                        send_type = "2";
                        iv_select_buy.setImageDrawable(getResources().getDrawable(R.mipmap.mass_sale_select));
                        iv_select_sale.setImageDrawable(getResources().getDrawable(R.mipmap.mass_sale_selected));
                    }
                }
            });

            tv_confirm_payment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the order for product_ids with the current now and send_type, then
                    // closes the popup without waiting for the reply.
                    createOrder(game_id, product_ids, now, send_type);
                    mPopup.dismiss();
                }
            });

            iv_purchase_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopup.dismiss();
                }
            });
        }
        ((TextView) purchaseView.findViewById(R.id.tv_price)).setText("" + saleprice);
        mPopup = PopupFactory.create(purchaseView, getActivity().getWindow().getDecorView(),
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    /**
     * Subscribes to every button with RxView and hands the subscriptions to addDisposable. Most
     * buttons use a one-second throttleFirst, so repeat taps within a second are dropped; the sort
     * arrows use a zero window instead. The method also hooks the app bar offset and the drawer
     * close event.
     */
    private void initClick() {
        addDisposable(RxView.clicks(llSort).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> showSortView(llSort)), RxView.clicks(llAbrasion).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> showAbrasionView(llAbrasion)),
                RxView.clicks(llBulkpurchase).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
                    // An empty from selects bulk purchase in getUserInformation.
                    from = "";
                    getUserInformation();
                }),
                RxView.clicks(llSend).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> showSendView(llSend)),
                RxView.clicks(llSelect).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
                    drawerLayout.openDrawer(navigationView);
                }),

                RxView.clicks(tvEditprinting).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
                    // Slides rlViewtwo in from the right edge: the animation starts one display
                    // width to the right and ends at 0 over 220 ms. Example: on a 1080-pixel-wide
                    // display it moves from x 1080 to 0.
                    rlViewtwo.setVisibility(View.VISIBLE);
                    Display My_Display = getActivity().getWindow().getWindowManager().getDefaultDisplay();
                    int Max_X = My_Display.getWidth();
                    TranslateAnimation translateAnimation = new TranslateAnimation(Max_X, 0, 0, 0);
                    translateAnimation.setDuration(220);
                    rlViewtwo.setAnimation(translateAnimation);
                }),
                RxView.clicks(ivClosetwo).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
                    Display My_Display = getActivity().getWindow().getWindowManager().getDefaultDisplay();
                    int Max_X = My_Display.getWidth();
                    // Reverse of the opening slide, from 0 to one display width, after which the
                    // panel is hidden.
                    TranslateAnimation translateAnimation = new TranslateAnimation(0, Max_X, 0, 0);
                    translateAnimation.setDuration(220);
                    rlViewtwo.setAnimation(translateAnimation);
                    rlViewtwo.setVisibility(View.GONE);
                }),
                RxView.clicks(llSale).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
                    // Sale tab: shows the sale layout, hides deal history and reloads listings
                    // from page 1 with the current filters.
                    vSale.setVisibility(View.VISIBLE);
                    vBuy.setVisibility(View.INVISIBLE);
                    vRecord.setVisibility(View.INVISIBLE);
                    vAbs.setVisibility(View.INVISIBLE);
                    llOnsalelayout.setVisibility(View.VISIBLE);
                    tvNotransactionrecord.setVisibility(View.GONE);
                    nrlTransactionrecord.setVisibility(View.GONE);
                    page = 1;
                    getTradeDataNew(
                            "https://www.market.example/trade/product/getProductList?" + Url,
                            product_name,
                            String.valueOf(page),
                            String.valueOf(limit),
                            weapon_id,
                            type_id,
                            exterior_id,
                            quality_id,
                            item_id,
                            rarity_id,
                            orderBy,
                            min_price,
                            max_price,
                            fraudwarnings
                    );
                }),

                RxView.clicks(llBuy).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
                    // The buy tab only moves the underline indicator; no list changes.
                    vSale.setVisibility(View.INVISIBLE);
                    vBuy.setVisibility(View.VISIBLE);
                    vRecord.setVisibility(View.INVISIBLE);
                    vAbs.setVisibility(View.INVISIBLE);
                }),

                RxView.clicks(llRecord).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
                    // Record tab: hides the listing area and the no-product notice, then fetches
                    // deal history, whose reply decides which history views show.
                    vSale.setVisibility(View.INVISIBLE);
                    vBuy.setVisibility(View.INVISIBLE);
                    vRecord.setVisibility(View.VISIBLE);
                    vAbs.setVisibility(View.INVISIBLE);
                    llOnsalelayout.setVisibility(View.GONE);
                    nrlProduct.setVisibility(View.GONE);
                    llNoproduct.setVisibility(View.GONE);
                    getDealHistoryList(game_id, goods_id, language_id);
                }),

                RxView.clicks(llAbs).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
                    // The abs tab, like the buy tab, only moves the underline indicator.
                    vSale.setVisibility(View.INVISIBLE);
                    vBuy.setVisibility(View.INVISIBLE);
                    vRecord.setVisibility(View.INVISIBLE);
                    vAbs.setVisibility(View.VISIBLE);

                }),
                RxView.clicks(llGototop).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
                    // Setting the app bar behavior's offset back to 0 puts the app bar at its
                    // fully expanded position; an offset already at 0 is left alone.
                    CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appbarlayout.getLayoutParams()).getBehavior();
                    if (behavior instanceof AppBarLayout.Behavior) {
                        AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                        int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                        if (topAndBottomOffset != 0) {
                            appBarLayoutBehavior.setTopAndBottomOffset(0);
                        }
                    }
                }),
                RxView.clicks(ivNewDown).throttleFirst(0L, TimeUnit.SECONDS).subscribe(o -> {
                    // All six arrow handlers follow one rule. Tapping the selected arrow clears
                    // its flag and key. Tapping the other arrow sets this flag and key, clears the
                    // opposite flag and resets the opposite icon, so each column keeps at most one
                    // direction. Nothing is requested here; tvEnsure applies the keys.
                    if (newdown == true) {
                        newdown = false;
                        tvNewText.setText("");
                        orderBynew = null;
                        ivNewDown.setImageDrawable(getContext().getDrawable(R.mipmap.sorting_default));
                    } else {
                        newdown = true;
                        tvNewText.setText("");
                        orderBynew = "sale_time:DESC";
                        newup = false;
                        ivNewDown.setImageDrawable(getContext().getDrawable(R.mipmap.sorting_selected));
                        ivNewUp.setImageDrawable(getContext().getDrawable(R.mipmap.sorting_default1));
                    }
                }),
                RxView.clicks(ivNewUp).throttleFirst(0L, TimeUnit.SECONDS).subscribe(o -> {
                    if (newup == true) {
                        newup = false;
                        tvNewText.setText("");
                        orderBynew = null;
                        ivNewUp.setImageDrawable(getContext().getDrawable(R.mipmap.sorting_default1));

                    } else {
                        newup = true;
                        tvNewText.setText("");
                        orderBynew = "sale_time:ASC";
                        newdown = false;
                        ivNewDown.setImageDrawable(getContext().getDrawable(R.mipmap.sorting_default));
                        ivNewUp.setImageDrawable(getContext().getDrawable(R.mipmap.sorting_selected1));
                    }
                }),
                RxView.clicks(ivPriceDown).throttleFirst(0L, TimeUnit.SECONDS).subscribe(o -> {
                    // Price pair, same rule, with sale_price keys.
                    if (pricedown == true) {
                        pricedown = false;
                        tvPriceText.setText("");
                        orderByprice = null;
                        ivPriceDown.setImageDrawable(getContext().getDrawable(R.mipmap.sorting_default));

                    } else {
                        pricedown = true;
                        tvPriceText.setText("");
                        orderByprice = "sale_price:DESC";
                        priceup = false;
                        ivPriceDown.setImageDrawable(getContext().getDrawable(R.mipmap.sorting_selected));
                        ivPriceUp.setImageDrawable(getContext().getDrawable(R.mipmap.sorting_default1));
                    }
                }),
                RxView.clicks(ivPriceUp).throttleFirst(0L, TimeUnit.SECONDS).subscribe(o -> {
                    if (priceup == true) {
                        priceup = false;
                        tvPriceText.setText("");
                        orderByprice = null;
                        ivPriceUp.setImageDrawable(getContext().getDrawable(R.mipmap.sorting_default1));
                    } else {
                        priceup = true;
                        tvPriceText.setText("");
                        orderByprice = "sale_price:ASC";
                        pricedown = false;
                        ivPriceDown.setImageDrawable(getContext().getDrawable(R.mipmap.sorting_default));
                        ivPriceUp.setImageDrawable(getContext().getDrawable(R.mipmap.sorting_selected1));
                    }
                }),
                RxView.clicks(ivFloatvalDown).throttleFirst(0L, TimeUnit.SECONDS).subscribe(o -> {
                    // Floatval pair, same rule, with floatval keys.
                    if (floatvaldown == true) {
                        floatvaldown = false;
                        tvFloatvalText.setText("");
                        orderByfloatval = null;
                        ivFloatvalDown.setImageDrawable(getContext().getDrawable(R.mipmap.sorting_default));
                    } else {
                        floatvaldown = true;
                        tvFloatvalText.setText("");
                        orderByfloatval = "floatval:DESC";
                        floatvalup = false;
                        ivFloatvalDown.setImageDrawable(getContext().getDrawable(R.mipmap.sorting_selected));
                        ivFloatvalUp.setImageDrawable(getContext().getDrawable(R.mipmap.sorting_default1));
                    }
                }),
                RxView.clicks(ivFloatvalUp).throttleFirst(0L, TimeUnit.SECONDS).subscribe(o -> {
                    if (floatvalup == true) {
                        floatvalup = false;
                        tvFloatvalText.setText("");
                        orderByfloatval = null;
                        ivFloatvalUp.setImageDrawable(getContext().getDrawable(R.mipmap.sorting_default1));
                    } else {
                        floatvalup = true;
                        tvFloatvalText.setText("");
                        orderByfloatval = "floatval:ASC";
                        floatvaldown = false;
                        ivFloatvalDown.setImageDrawable(getContext().getDrawable(R.mipmap.sorting_default));
                        ivFloatvalUp.setImageDrawable(getContext().getDrawable(R.mipmap.sorting_selected1));
                    }
                }),
                RxView.clicks(tvReset).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
                    // Clears the selection in every filter group. The "type" group holds both its
                    // type list and the weapon list, so both are cleared. Each cast follows the
                    // group's type string, which has to match the list kind stored by
                    // getFilter_Items.
                    for (Attribute_OneModel attribute_oneModel : attributelist) {
                        attribute_oneModel.setSelecttypename("");
                        if (attribute_oneModel.getType().equals("type")) {
                            List<AttributeModel.DataBean.TypeListBean> typeList = (List<AttributeModel.DataBean.TypeListBean>) attribute_oneModel.getObject();
                            for (AttributeModel.DataBean.TypeListBean typeListBean : typeList) {
                                typeListBean.setSelect(false);
                            }
                            List<AttributeModel.DataBean.WeaponListBean> weaponList = attribute_oneModel.getWeaponlist();
                            for (AttributeModel.DataBean.WeaponListBean weaponListBean : weaponList) {
                                weaponListBean.setSelect(false);
                            }
                        } else if (attribute_oneModel.getType().equals("weapon")) {
                            List<AttributeModel.DataBean.WeaponListBean> list = (List<AttributeModel.DataBean.WeaponListBean>) attribute_oneModel.getObject();
                            for (AttributeModel.DataBean.WeaponListBean weaponListBean : list) {
                                weaponListBean.setSelect(false);
                            }
                        } else if (attribute_oneModel.getType().equals("quality")) {
                            List<AttributeModel.DataBean.QualityListBean> list = (List<AttributeModel.DataBean.QualityListBean>) attribute_oneModel.getObject();
                            for (AttributeModel.DataBean.QualityListBean qualityListBean : list) {
                                qualityListBean.setSelect(false);
                            }
                        } else if (attribute_oneModel.getType().equals("exterior")) {
                            List<AttributeModel.DataBean.ExteriorListBean> list = (List<AttributeModel.DataBean.ExteriorListBean>) attribute_oneModel.getObject();
                            for (AttributeModel.DataBean.ExteriorListBean exteriorListBean : list) {
                                exteriorListBean.setSelect(false);
                            }
                        } else if (attribute_oneModel.getType().equals("rarity")) {
                            List<AttributeModel.DataBean.RarityListBean> list = (List<AttributeModel.DataBean.RarityListBean>) attribute_oneModel.getObject();
                            for (AttributeModel.DataBean.RarityListBean rarityListBean : list) {
                                rarityListBean.setSelect(false);
                            }
                        } else if (attribute_oneModel.getType().equals("item")) {
                            List<AttributeModel.DataBean.ItemListBean> list = (List<AttributeModel.DataBean.ItemListBean>) attribute_oneModel.getObject();
                            for (AttributeModel.DataBean.ItemListBean itemListBean : list) {
                                itemListBean.setSelect(false);
                            }
                        }
                    }
                    // After that, every sort arrow, flag, filter id, key and price bound goes back
                    // to empty. orderBy becomes null rather than its initial "sale_price:asc".
                    // Url, product_name and fraudwarnings keep their values.
                    attributeAdapter.notifyDataSetChanged();
                    ivNewDown.setImageDrawable(getContext().getDrawable(R.mipmap.sorting_default));
                    ivNewUp.setImageDrawable(getContext().getDrawable(R.mipmap.sorting_default1));
                    ivPriceDown.setImageDrawable(getContext().getDrawable(R.mipmap.sorting_default));
                    ivPriceUp.setImageDrawable(getContext().getDrawable(R.mipmap.sorting_default1));
                    ivFloatvalDown.setImageDrawable(getContext().getDrawable(R.mipmap.sorting_default));
                    ivFloatvalUp.setImageDrawable(getContext().getDrawable(R.mipmap.sorting_default1));
                    newup = false;
                    newdown = false;
                    priceup = false;
                    pricedown = false;
                    floatvalup = false;
                    floatvaldown = false;
                    page = 1;
                    type_id = null;
                    weapon_id = null;
                    item_id = null;
                    rarity_id = null;
                    quality_id = null;
                    exterior_id = null;
                    tvNewText.setText("");
                    orderBynew = null;
                    tvPriceText.setText("");
                    orderByprice = null;
                    tvFloatvalText.setText("");
                    orderByfloatval = null;
                    orderBy = null;
                    min_price = null;
                    max_price = null;
                    // Reloads page 1 with the cleared filters before closing the drawer.
                    getTradeDataNew(
                            "https://www.market.example/trade/product/getProductList?" + Url,
                            product_name,
                            String.valueOf(page),
                            String.valueOf(limit),
                            weapon_id,
                            type_id,
                            exterior_id,
                            quality_id,
                            item_id,
                            rarity_id,
                            orderBy,
                            min_price,
                            max_price,
                            fraudwarnings
                    );
                    drawerLayout.closeDrawers();
                }),
                RxView.clicks(tvEnsure).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
                    // Joins the chosen keys with commas in a fixed order: sale time, price,
                    // floatval. Example: orderBynew "sale_time:DESC" and orderByfloatval
                    // "floatval:ASC" with no price key give "sale_time:DESC,floatval:ASC"; with no
                    // key at all orderBy becomes null. This overwrites any order picked in the
                    // sort pop-up.
                    page = 1;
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
                    // Blank or space-only input clears the bound; any other input is sent as its
                    // trimmed text.
                    if (!etMinimum.getText().toString().trim().equals("")) {
                        min_price = etMinimum.getText().toString().trim();
                    } else {
                        min_price = null;
                    }
                    if (!etHighest.getText().toString().trim().equals("")) {
                        max_price = etHighest.getText().toString().trim();
                    } else {
                        max_price = null;
                    }
                    getTradeDataNew(
                            "https://www.market.example/trade/product/getProductList?" + Url,
                            product_name,
                            String.valueOf(page),
                            String.valueOf(limit),
                            weapon_id,
                            type_id,
                            exterior_id,
                            quality_id,
                            item_id,
                            rarity_id,
                            orderBy,
                            min_price,
                            max_price,
                            fraudwarnings
                    );
                    drawerLayout.closeDrawers();
                }));
        appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The test reduces to verticalOffset equal to minus getTotalScrollRange. Example:
                // with a range of 300, an offset of -300 gives 600 - 300 = 300, so llFloat hides;
                // at -299 it shows.
                if ((appBarLayout.getTotalScrollRange() * 2) + verticalOffset == appBarLayout.getTotalScrollRange()) {
                    //处于折叠状态
                    llFloat.setVisibility(View.GONE);
                } else {
                    llFloat.setVisibility(View.VISIBLE);
                }
            }
        });
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Hiding rlViewtwo here means the drawer never reopens on the second panel.
                rlViewtwo.setVisibility(View.GONE);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }


    /**
     * Drop-down under llSort that sets the fraudwarnings filter and reloads page 1. A new
     * PopupWindow is built on every tap. The background drawable together with outside-touchable
     * and focusable lets a tap outside the pop-up dismiss it.
     */
    private void showSortView(View v) {
        View contentView = getLayoutInflater().inflate(R.layout.popupwindow_sort,
                null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.measure(0, 0);
        int[] location1 = new int[2];
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.pop_menu);
        v.getLocationOnScreen(location1);

        TextView tv_unlimited = contentView.findViewById(R.id.tv_unlimited);
        TextView tv_have = contentView.findViewById(R.id.tv_have);
        TextView tv_no = contentView.findViewById(R.id.tv_no);

        tv_unlimited.setOnClickListener(new OnClickListener() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                tvNametab.setText("");
                page = 1;
                // The three options differ only in fraudwarnings: null, "true" and the empty
                // string, each sent as its own value.
                fraudwarnings = null;
                popupWindow.dismiss();
                getTradeDataNew(
                        "https://www.market.example/trade/product/getProductList?" + Url,
                        product_name,
                        String.valueOf(page),
                        String.valueOf(limit),
                        weapon_id,
                        type_id,
                        exterior_id,
                        quality_id,
                        item_id,
                        rarity_id,
                        orderBy,
                        min_price,
                        max_price,
                        fraudwarnings
                );
            }
        });

        tv_have.setOnClickListener(new OnClickListener() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                tvNametab.setText("");
                page = 1;
                fraudwarnings = "true";
                popupWindow.dismiss();
                getTradeDataNew(
                        "https://www.market.example/trade/product/getProductList?" + Url,
                        product_name,
                        String.valueOf(page),
                        String.valueOf(limit),
                        weapon_id,
                        type_id,
                        exterior_id,
                        quality_id,
                        item_id,
                        rarity_id,
                        orderBy,
                        min_price,
                        max_price,
                        fraudwarnings
                );
            }
        });

        tv_no.setOnClickListener(new OnClickListener() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                tvNametab.setText("");
                page = 1;
                fraudwarnings = "";
                popupWindow.dismiss();
                getTradeDataNew(
                        "https://www.market.example/trade/product/getProductList?" + Url,
                        product_name,
                        String.valueOf(page),
                        String.valueOf(limit),
                        weapon_id,
                        type_id,
                        exterior_id,
                        quality_id,
                        item_id,
                        rarity_id,
                        orderBy,
                        min_price,
                        max_price,
                        fraudwarnings
                );
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

            }
        });
        // Shown 10 pixels below the anchor view.
        popupWindow.showAsDropDown(v, 0, 10);
    }


    /**
     * Drop-down under llAbrasion with six fixed orders. One shared listener sets orderBy from the
     * tapped view's id, reloads page 1 and dismisses. The choice replaces all of orderBy,
     * including any combination set by tvEnsure.
     */
    private void showAbrasionView(View v) {
        View contentView = getLayoutInflater().inflate(R.layout.popupwindow_abrasion,
                null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.measure(0, 0);
        int[] location1 = new int[2];
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.pop_menu);
        v.getLocationOnScreen(location1);

        TextView tv_default = contentView.findViewById(R.id.tv_default);
        TextView tv_newarrival = contentView.findViewById(R.id.tv_newarrival);
        TextView tv_price_up = contentView.findViewById(R.id.tv_price_up);
        TextView tv_price_down = contentView.findViewById(R.id.tv_price_down);
        TextView tv_weardegree_up = contentView.findViewById(R.id.tv_weardegree_up);
        TextView tv_weardegree_down = contentView.findViewById(R.id.tv_weardegree_down);

        OnClickListener onClickListener = new OnClickListener() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_default:
                        // tv_default maps to "sale_time:ASC", not to the field's initial
                        // "sale_price:asc".
                        orderBy = "sale_time:ASC";
                        tvSorttab.setText("");
                        break;
                    case R.id.tv_newarrival:
                        orderBy = "sale_time:DESC";
                        tvSorttab.setText("");
                        break;
                    case R.id.tv_price_up:
                        orderBy = "sale_price:ASC";
                        tvSorttab.setText("");
                        break;
                    case R.id.tv_price_down:
                        orderBy = "sale_price:DESC";
                        tvSorttab.setText("");
                        break;
                    case R.id.tv_weardegree_up:
                        orderBy = "floatval:ASC";
                        tvSorttab.setText("");
                        break;
                    case R.id.tv_weardegree_down:
                        orderBy = "floatval:DESC";
                        tvSorttab.setText("");
                        break;
                }
                page = 1;
                getTradeDataNew(
                        "https://www.market.example/trade/product/getProductList?" + Url,
                        product_name,
                        String.valueOf(page),
                        String.valueOf(limit),
                        weapon_id,
                        type_id,
                        exterior_id,
                        quality_id,
                        item_id,
                        rarity_id,
                        orderBy,
                        min_price,
                        max_price,
                        fraudwarnings
                );
                popupWindow.dismiss();
            }
        };
        tv_default.setOnClickListener(onClickListener);
        tv_newarrival.setOnClickListener(onClickListener);
        tv_price_up.setOnClickListener(onClickListener);
        tv_price_down.setOnClickListener(onClickListener);
        tv_weardegree_up.setOnClickListener(onClickListener);
        tv_weardegree_down.setOnClickListener(onClickListener);

        popupWindow.showAsDropDown(v, 0, 10);
    }

    /**
     * Shows the send drop-down under llSend. No handlers are attached to its content, so it only
     * displays the layout until dismissed.
     */
    private void showSendView(View v) {
        View contentView = getLayoutInflater().inflate(R.layout.popupwindow_send,
                null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.measure(0, 0);
        int[] location1 = new int[2];
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.pop_menu);
        v.getLocationOnScreen(location1);


        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

            }
        });
        popupWindow.showAsDropDown(v, 0, 10);
    }


    @Override
    public void getData() {
        CommonUtil.loadImage(getContext(), ic_picture, ivPicture);
        tvName.setText(market_name);
        if (saleorno != null && saleorno.equals("1")) {
            llOnsalelayout.setVisibility(View.VISIBLE);
            tvOnsaleprice.setText("" + saleprices);
        }
        // getMarketPrice and the list reply both write tvPrice, and whichever arrives last is what
        // shows.
        tradePresenter.getMarketPrice(game_id, goods_id, product_name, exterior_id);
        tradePresenter.getFilter_items(game_id, language_id);
        // Url has to be set before the first list load, which appends it to the address.
        Url = "goods_id=" + goods_id;
        getTradeDataNew(
                "https://www.market.example/trade/product/getProductList?" + Url,
                product_name,
                String.valueOf(page),
                String.valueOf(limit),
                weapon_id,
                type_id,
                exterior_id,
                quality_id,
                item_id,
                rarity_id,
                orderBy,
                min_price,
                max_price,
                fraudwarnings
        );
    }

    /**
     * The only place the fragment is registered with EventBus. A fragment made directly with the
     * constructor receives none of the events handled below. onDestroy undoes this registration.
     */
    public static TradeFragment getInstance() {
        TradeFragment fragment = new TradeFragment();
        EventBus.getDefault().register(fragment);
        return fragment;
    }

    /**
     * Stays true until the first non-empty page-1 reply decides whether the exterior strip shows;
     * empty replies leave it true.
     */
    public boolean firstload = true;

    /**
     * Sends one GET for a page of listings with the stored cookie header, the token and every
     * filter as parameters, bound to the fragment's lifecycle through RxLife. Only replies with
     * code 200 change the screen. The reply branch reads the page field, not the page argument, so
     * callers set the field first, as every caller here does.
     */
    public void getTradeDataNew(String url, String product_name, String page, String limit, String weapon_id,
                                String type_id, String exterior_id, String quality_id, String item_id,
                                String rarity_id, String orderBy, String min_price, String max_price,
                                String fraudwarnings) {
        RxHttpNoBodyParam request = RxHttp.get(url);
        request.addHeader("cookie", PreferenceStore.getString("cookie"));
        request.add("token", PreferenceStore.getString("token"))
                .add("product_name", product_name)
                .add("page", page)
                .add("limit", limit)
                .add("weapon_id", weapon_id)
                .add("type_id", type_id)
                .add("exterior_id", exterior_id)
                .add("quality_id", quality_id)
                .add("item_id", item_id)
                .add("rarity_id", rarity_id)
                .add("orderBy", orderBy)
                .add("min_price", min_price)
                .add("max_price", max_price)
                .add("fraudwarnings", fraudwarnings)
                .asObject(TradeModel.class)
                .as(RxLife.as(this))
                .subscribe(tradeModel -> {
                    if (tradeModel.getCode() == 200) {
                        // product_info arrives as a JSON string. "[]" means there is none;
                        // anything else is parsed to update the header name and large icon.
                        if (!tradeModel.getData().getProduct_info().equals("[]")) {
                            TradeModel.DataBean.ProductInfoBean productInfoBean = new Gson().fromJson(tradeModel.getData().getProduct_info(),
                                    TradeModel.DataBean.ProductInfoBean.class);
                            tvName.setText(productInfoBean.getMarket_name());
                            CommonUtil.loadImage(getContext(), productInfoBean.getIcon_url_large(), ivPicture);
                        }
                        tvPrice.setText("" + tradeModel.getData().getMin_price());
                        // Page 1 replaces the list and later pages append to it. An empty page 1
                        // shows the no-product notice and ends load-more. An empty later page only
                        // ends load-more.
                        if (TradeFragment.this.page == 1) {
                            if (tradeModel.getData().getList().size() != 0) {
                                llNoproduct.setVisibility(View.GONE);
                                nrlProduct.setVisibility(View.VISIBLE);
                                productAdapter.setNewData(ProcessProductListData(tradeModel.getData().getList()));
                                // loadMoreComplete lets load-more fire again once the end of the
                                // list is reached.
                                productAdapter.loadMoreComplete();
                                if (firstload == true) {
                                    firstload = false;
                                    // The exterior strip is requested only when the first
                                    // listing's weapon is non-empty. firstload makes this check
                                    // run once per fragment.
                                    if (!tradeModel.getData().getList().get(0).getWeapon().equals("")) {
                                        firstload = false;
                                        nrlExterior.setVisibility(View.VISIBLE);
                                        tradePresenter.getProductExteriorList(game_id, product_name, goods_id, language_id);
                                    } else {
                                        nrlExterior.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                llNoproduct.setVisibility(View.VISIBLE);
                                nrlProduct.setVisibility(View.GONE);
                                // Empties the adapter and stops load-more, so a stale second page
                                // cannot be appended to an empty filter result.
                                productAdapter.setNewData(null);
                                productAdapter.loadMoreEnd(false);
                            }
                        } else {
                            if (tradeModel.getData().getList().size() != 0) {
                                productAdapter.addData(ProcessProductListData(tradeModel.getData().getList()));
                                productAdapter.loadMoreComplete();
                            } else {
                                productAdapter.loadMoreEnd(false);
                            }
                        }
                    }
                }, (OnError) errorInfo -> {
                    // a next page that failed is asked for again when the last row shows
                    if (TradeFragment.this.page > 1) {
                        // Only later pages roll back. A failed page 1 keeps page at 1 and just
                        // shows the toast.
                        TradeFragment.this.page = TradeFragment.this.page - 1;
                        productAdapter.loadMoreFail();
                    }
                    onTradeDataError(errorInfo);
                });
    }

    /**
     * Error path of the list request; shows the network error text whatever the cause.
     */
    public static void onTradeDataError(ErrorInfo errorInfo) throws Exception {
        ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
    }

    @Override
    public void getTradeData(TradeModel tradeModel) {
    }

    @Override
    public void collect(CollectModel collectModel) {
        List<BaseEntity> dataList = productAdapter.getData();
        for (int i = 0; i < dataList.size(); i++) {
            TradeModel.DataBean.ListBean listBean = (TradeModel.DataBean.ListBean) dataList.get(i).getData();
            if (listBean.getProduct_id().equals(product_id)) {
                listBean.set_wish(true);
                productAdapter.notifyItemChanged(i);
            }
        }
        ToastUtils.show(collectModel.getMsg());
        EventBus.getDefault().post(new EventRefrshListCurrent());
    }

    @Override
    public void CollectFail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void createOrder(CreateOrderModel createOrderModel) {
    }

    @Override
    public void GetProductExteriorList(ExteriorListModel exteriorListModel) {
        productAdapterExterior.setNewData(ProcessExteriorData(exteriorListModel.getData()));
    }

    @Override
    public void getMarketPrice(MarketPriceModel marketPriceModel) {
        low_price = marketPriceModel.getData().get(0).getPlatform_min_price();
        if (!marketPriceModel.getData().get(0).getPlatform_min_price().equals("0")) {
            tvPrice.setText("" + marketPriceModel.getData().get(0).getPlatform_min_price());
        } else {
            tvPrice.setText("" + marketPriceModel.getData().get(0).getMarket_price());
        }
    }


    /**
     * Filter groups for the drawer. getFilter_Items appends to it and tvReset walks it.
     */
    public List<Attribute_OneModel> attributelist = new ArrayList<>();

    @Override
    public void getFilter_Items(AttributeModel attributeModel) {
        Attribute_OneModel attribute_oneModel = new Attribute_OneModel();
        attribute_oneModel.setTypename("");
        attribute_oneModel.setType("quality");
        attribute_oneModel.setObject(attributeModel.getData().getQuality_list());
        attribute_oneModel.setShownum(3);
        attribute_oneModel.setDatanum(attributeModel.getData().getQuality_list().size());
        attributelist.add(attribute_oneModel);
        Attribute_OneModel attribute_oneModel1 = new Attribute_OneModel();
        attribute_oneModel1.setTypename("");
        attribute_oneModel1.setType("rarity");
        attribute_oneModel1.setObject(attributeModel.getData().getRarity_list());
        attribute_oneModel1.setShownum(3);
        attribute_oneModel1.setDatanum(attributeModel.getData().getRarity_list().size());
        attributelist.add(attribute_oneModel1);
        Attribute_OneModel attribute_oneModel2 = new Attribute_OneModel();
        attribute_oneModel2.setTypename("");
        attribute_oneModel2.setType("exterior");
        attribute_oneModel2.setObject(attributeModel.getData().getExterior_list());
        attribute_oneModel2.setShownum(3);
        attribute_oneModel2.setDatanum(attributeModel.getData().getExterior_list().size());
        attributelist.add(attribute_oneModel2);


        Attribute_OneModel attribute_oneMode3 = new Attribute_OneModel();
        attribute_oneMode3.setTypename("");
        attribute_oneMode3.setType("type");
        attribute_oneMode3.setObject(attributeModel.getData().getType_list());
        attribute_oneMode3.setWeaponlist(attributeModel.getData().getWeapon_list());
        attribute_oneMode3.setOpentype(false);
        attribute_oneMode3.setDatanum(attributeModel.getData().getType_list().size());
        attributelist.add(attribute_oneMode3);
        Attribute_OneModel attribute_oneModel4 = new Attribute_OneModel();
        attribute_oneModel4.setTypename("");
        attribute_oneModel4.setType("item");
        attribute_oneModel4.setObject(attributeModel.getData().getItem_list());
        attribute_oneModel4.setShownum(3);
        attribute_oneModel4.setDatanum(attributeModel.getData().getItem_list().size());
        attributelist.add(attribute_oneModel4);


        attributeAdapter.setNewData(ProcessAttributeListData(attributelist));
    }

    @Override
    public void PayOrder(AliPayModel AliPayModel) {
    }

    /**
     * Wraps each filter group with the tag 4 for attributeAdapter.
     */
    public List<BaseEntity> ProcessAttributeListData(List<Attribute_OneModel> list) {
        List<BaseEntity> baseMultiItemEntities = new ArrayList<>();

        for (Attribute_OneModel attribute_oneModel : list) {
            baseMultiItemEntities.add(new BaseEntity(4, attribute_oneModel));
        }
        return baseMultiItemEntities;
    }

    /**
     * Wraps each listing with the tag 1 for productAdapter.
     */
    public List<BaseEntity> ProcessProductListData(List<TradeModel.DataBean.ListBean> list) {
        List<BaseEntity> baseMultiItemEntities = new ArrayList<>();
        for (TradeModel.DataBean.ListBean listBean : list) {
            baseMultiItemEntities.add(new BaseEntity(1, listBean));
        }
        return baseMultiItemEntities;
    }

    /**
     * Wraps each exterior with the tag 14 for productAdapterExterior.
     */
    public List<BaseEntity> ProcessExteriorData(List<ExteriorListModel.DataBean> list) {
        List<BaseEntity> baseMultiItemEntities = new ArrayList<>();
        for (ExteriorListModel.DataBean listBean : list) {
            baseMultiItemEntities.add(new BaseEntity(14, listBean));
        }
        return baseMultiItemEntities;
    }

    @Override
    public void LoadFail(String msg) {
        ToastUtils.show(msg);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventStickerCurrent eventStickerCurrent) {
        product_name = eventStickerCurrent.getName();
        page = 1;
        getTradeDataNew(
                "https://www.market.example/trade/product/getProductList?" + Url,
                product_name,
                String.valueOf(page),
                String.valueOf(limit),
                weapon_id,
                type_id,
                exterior_id,
                quality_id,
                item_id,
                rarity_id,
                orderBy,
                min_price,
                max_price,
                fraudwarnings
        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPassTradeDataCurrent eventPassTradeDataCurrent) {
        if (eventPassTradeDataCurrent.getStatus().length >= 11) {
            ic_picture = eventPassTradeDataCurrent.getStatus()[0];
            price = eventPassTradeDataCurrent.getStatus()[1];
            weapon_id = eventPassTradeDataCurrent.getStatus()[3];
            type_id = eventPassTradeDataCurrent.getStatus()[4];
            exterior_id = eventPassTradeDataCurrent.getStatus()[5];
            quality_id = eventPassTradeDataCurrent.getStatus()[6];
            item_id = eventPassTradeDataCurrent.getStatus()[7];
            rarity_id = eventPassTradeDataCurrent.getStatus()[8];
            goods_id = eventPassTradeDataCurrent.getStatus()[9];
            market_name = eventPassTradeDataCurrent.getStatus()[10];
            if (eventPassTradeDataCurrent.getStatus().length == 13) {
                saleorno = eventPassTradeDataCurrent.getStatus()[11];
                saleprices = eventPassTradeDataCurrent.getStatus()[12];
            }
        } else if (eventPassTradeDataCurrent.getStatus().length == 3) {
            ic_picture = eventPassTradeDataCurrent.getStatus()[0];
            goods_id = eventPassTradeDataCurrent.getStatus()[1];
            market_name = eventPassTradeDataCurrent.getStatus()[2];
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefrshListCurrent eventRefrshListCurrent) {
        page = 1;
        getTradeDataNew(
                "https://www.market.example/trade/product/getProductList?" + Url,
                product_name,
                String.valueOf(page),
                String.valueOf(limit),
                weapon_id,
                type_id,
                exterior_id,
                quality_id,
                item_id,
                rarity_id,
                orderBy,
                min_price,
                max_price,
                fraudwarnings
        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventChangePriceCurrent eventChangePriceCurrent) {
        page = 1;
        getTradeDataNew(
                "https://www.market.example/trade/product/getProductList?" + Url,
                product_name,
                String.valueOf(page),
                String.valueOf(limit),
                weapon_id,
                type_id,
                exterior_id,
                quality_id,
                item_id,
                rarity_id,
                orderBy,
                min_price,
                max_price,
                fraudwarnings
        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventTradeFragmentSteamLoginSuccessCurrent eventTradeFragmentSteamLoginSuccessCurrent) {
        if (OneBuyOrMoreBuy.equals("One")) {
            if (!steam_trade_url.equals("")) {
                showWindow(purchaseView);
            } else {
                ToastUtils.show("");
            }
        } else {
            if (!steam_trade_url.equals("")) {
                BulkPurchaseActivity.start(getActivity(), ic_picture, product_name, low_price, String.valueOf(game_id), String.valueOf(goods_id));
            } else {
                ToastUtils.show("");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPassIdCurrent eventPassIdCurrent) {
        String type = eventPassIdCurrent.getFrom();
        int id = eventPassIdCurrent.getId();
        if (type.equals("quality")) {
            if (id == 0) {
                quality_id = null;
            } else {
                quality_id = String.valueOf(id);
            }
        } else if (type.equals("rarity")) {
            if (id == 0) {
                rarity_id = null;
            } else {
                rarity_id = String.valueOf(id);
            }
        } else if (type.equals("exterior")) {
            if (id == 0) {
                exterior_id = null;
            } else {
                exterior_id = String.valueOf(id);
            }
        } else if (type.equals("type")) {
            if (id == 0) {
                type_id = null;
            } else {
                type_id = String.valueOf(id);
            }
        } else if (type.equals("item")) {
            if (id == 0) {
                item_id = null;
            } else {
                item_id = String.valueOf(id);
            }
        } else if (type.equals("weapon")) {
            if (id == 0) {
                weapon_id = null;
            } else {
                weapon_id = String.valueOf(id);
            }
        }
    }

    /**
     * Posts a form with the cookie header, token, game, goods and language to the deal-history
     * path. It parses the data string into a list and shows it in the record list, or shows the
     * empty text. A non-200 code shows the server message.
     */
    public void getDealHistoryList(String game_id, String goods_id, String language_id) {
        RxHttpFormParam request = RxHttp.postForm("trade/product/deal_history");
        request.addHeader("cookie", PreferenceStore.getString("cookie"));
        request.add("token", PreferenceStore.getString("token"));
        request.add("game_id", game_id);
        request.add("goods_id", goods_id);
        request.add("language_id", language_id);
        request.asObject(SubmitRecordModel.class)
                .as(RxLife.as(this)).subscribe(submitRecordModel -> {
            if (submitRecordModel.getCode() == 200) {
                SubmitRecordModel.DataBean dataBean = new Gson().fromJson(submitRecordModel.getData(), SubmitRecordModel.DataBean.class);
                // An empty list swaps the record list for the no-record text.
                if (dataBean.getList().size() != 0) {
                    tvNotransactionrecord.setVisibility(View.GONE);
                    nrlTransactionrecord.setVisibility(View.VISIBLE);
                    productAdaptertrans.setNewData(ProcessProductRecordListData(dataBean.getList()));
                } else {
                    tvNotransactionrecord.setVisibility(View.VISIBLE);
                    nrlTransactionrecord.setVisibility(View.GONE);
                }
            } else {
                ToastUtils.show(submitRecordModel.getMsg());
            }
        }, (OnError) TradeFragment::onDealHistoryError);
    }

    /**
     * Error path of the deal-history request; shows the network error text.
     */
    public static void onDealHistoryError(ErrorInfo errorInfo) throws Exception {
        ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
    }

    /**
     * Asks the checkout path for payment data for one order. On code 200 it hands this fragment
     * and the whole reply to AliPayTaskRunnable, run on a new thread; otherwise it shows the
     * server message. createOrder calls it with a null order_sn.
     */
    public void PayOrder(String order_sn, String order_id) {
        RxHttp s1 = RxHttp.postForm("trade/order/checkout_app");
        s1.addHeader("cookie", PreferenceStore.getString("cookie"));
        RxHttpFormParam u1 = (RxHttpFormParam) s1;
        u1.add("token", (Object) PreferenceStore.getString("token"));
        u1.add("order_sn", (Object) order_sn);
        u1.add("order_id", (Object) order_id);
        ((ObservableLife<AliPayModel>) u1.asObject(AliPayModel.class)
                .as(RxLife.as(this))).subscribe(t -> {
            AliPayModel aliPayModel = (AliPayModel) t;
            if (aliPayModel.getCode() == 200) {
                Runnable payRunnable = new AliPayTaskRunnable(this, aliPayModel);
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                ToastUtils.show(aliPayModel.getMsg());
            }
        }, (OnError) TradeFragment::onPayOrderError);
    }

    /**
     * Error path of the checkout request; shows the network error text.
     */
    public static void onPayOrderError(ErrorInfo errorInfo) throws Exception {
        ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
    }


    /**
     * Wraps each deal record with the tag 19 for productAdaptertrans.
     */
    public List<BaseEntity> ProcessProductRecordListData(List<SubmitRecordModel.DataBean.ListBean> list) {
        List<BaseEntity> baseMultiItemEntities = new ArrayList<>();
        for (SubmitRecordModel.DataBean.ListBean listBean : list) {
            baseMultiItemEntities.add(new BaseEntity(19, listBean));
        }
        return baseMultiItemEntities;
    }

    /**
     * Fetches the user record and parses user_info, after CommonUtil.decode, to get steamid and
     * steam_trade_url. With from "buyone" or "", a non-empty steamid sets OneBuyOrMoreBuy to "One"
     * or "More" and calls Check_Steam_Login; an empty steamid shows an empty toast. Other from
     * values and non-200 codes stop here.
     */
    public void getUserInformation() {
        RxHttpFormParam request = RxHttp.postForm("trade/customer/user_info");
        request.addHeader("cookie", PreferenceStore.getString("cookie"));
        request.add("token", PreferenceStore.getString("token"));
        request.asObject(UserInformationModel.class)
                .as(RxLife.as(this)).subscribe(userInformationModel -> {
            if (userInformationModel.getCode() == 200) {
                UserInformationModel.DataBean dataBean = new Gson().fromJson(userInformationModel.getData(), UserInformationModel.DataBean.class);
                UserInformationModel.DataBean.UserInfoBean userInfoBean = new Gson().fromJson(CommonUtil.decode(dataBean.getUser_info(), ""), UserInformationModel.DataBean.UserInfoBean.class);
                // Both values stay in fields for the later login checks and for the login-success
                // event.
                steamid = userInfoBean.getSteamid();
                steam_trade_url = userInfoBean.getSteam_trade_url();
                if (from.equals("buyone")) {
                    if (!steamid.equals("")) {
                        OneBuyOrMoreBuy = "One";
                        Check_Steam_Login();
                    } else {
                        ToastUtils.show("");
                    }
                } else if (from.equals("")) {
                    if (!steamid.equals("")) {
                        OneBuyOrMoreBuy = "More";
                        Check_Steam_Login();
                    } else {
                        ToastUtils.show("");
                    }
                }
            }
        }, (OnError) TradeFragment::onUserInformationError);
    }

    /**
     * Error path of the user-information request; shows the network error text.
     */
    public static void onUserInformationError(ErrorInfo errorInfo) throws Exception {
        ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
    }


    /**
     * Posts the stored steamcookie as cookie_str. Code 500 clears WebView cookies and opens the
     * login page in WebViewActivity, tagged "steamlogintwo" with origin "TradeFragment". Code 200
     * goes on to the purchase, and other codes do nothing.
     */
    public void Check_Steam_Login() {
        RxHttpFormParam request = RxHttp.postForm("trade/order/check_steam_login");
        request.addHeader("cookie", PreferenceStore.getString("cookie"));
        request.add("cookie_str", PreferenceStore.getString("steamcookie"));
        request.add("token", PreferenceStore.getString("token"));
        request.asObject(CheckSteamLoginModel.class)
                .as(RxLife.as(this)).subscribe(checkSteamLoginModel -> {
            if (checkSteamLoginModel.getCode() == 500) {
                ToastUtils.show("");
                // All cookies, session ones included, are removed before the login page opens, so
                // the page starts without an earlier session.
                CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(getContext());
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookies(null);
                cookieManager.removeSessionCookies(null);
                cookieSyncMngr.sync();
                WebViewActivity.start(getActivity(), "https://www.market.example/trade/customer/loginSteam", "", "steamlogintwo", "TradeFragment");
            } else if (checkSteamLoginModel.getCode() == 200) {
                if (OneBuyOrMoreBuy.equals("One")) {
                    if (!steam_trade_url.equals("")) {
                        // On the first call purchaseView is still null, which makes showWindow
                        // inflate it.
                        showWindow(purchaseView);
                    } else {
                        ToastUtils.show("");
                    }
                } else {
                    if (!steam_trade_url.equals("")) {
                        BulkPurchaseActivity.start(getActivity(), ic_picture, product_name, low_price, String.valueOf(game_id), String.valueOf(goods_id));
                    } else {
                        ToastUtils.show("");
                    }
                }
            }
        }, (OnError) TradeFragment::onCheckSteamLoginError);
    }


    /**
     * Error path of the login check; shows the network error text.
     */
    public static void onCheckSteamLoginError(ErrorInfo errorInfo) throws Exception {
        ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
    }


    /**
     * Posts game_id, product_ids, now and send_type. On code 200 it parses the data string and
     * passes only the first entry of order_ids to PayOrder, with order_sn null. Other codes show
     * the server message.
     */
    public void createOrder(String game_id, String product_ids, String now, String send_type) {
        RxHttp s1 = RxHttp.postForm("trade/order/createOrder");
        s1.addHeader("cookie", PreferenceStore.getString("cookie"));
        RxHttpFormParam u1 = (RxHttpFormParam) s1;
        u1.add("token", (Object) PreferenceStore.getString("token"));
        u1.add("game_id", (Object) game_id);
        u1.add("product_ids", (Object) product_ids);
        u1.add("now", (Object) now);
        u1.add("send_type", (Object) send_type);
        ((ObservableLife<CreateOrderModel>) u1.asObject(CreateOrderModel.class)
                .as(RxLife.as(this))).subscribe(t -> {
            CreateOrderModel createOrderModel = (CreateOrderModel) t;
            if (createOrderModel.getCode() == 200) {
                CreateOrderModel.DataBean dataBean = new Gson().fromJson(createOrderModel.getData(), CreateOrderModel.DataBean.class);
                PayOrder(null, dataBean.getOrder_ids().get(0));
            } else {
                ToastUtils.show(createOrderModel.getMsg());
            }
        }, (OnError) TradeFragment::onCreateOrderError);
    }

    /**
     * Error path of the order request; shows the network error text.
     */
    public static void onCreateOrderError(ErrorInfo errorInfo) throws Exception {
        ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
    }

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        CommonUtil.getInstance().finishAllActivity();
                        OrderListActivity.start2(getActivity(), "buy", "buying");
                    } else {
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils.show("");
                        } else {
                            ToastUtils.show(payResult.toString());
                        }

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * The what value mHandler matches; a pay result message has to carry it to be read.
     */
    public static final int SDK_PAY_FLAG = 1;
}
