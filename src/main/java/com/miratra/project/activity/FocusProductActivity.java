/*
 * Shows a user's wish list for one game as two lists fetched from the same wish_list endpoint:
 * goods in a two-column grid and products in a vertical list, switched by two tab rows. The page
 * counters pagefocus and pagecollect are shared by the load-more listeners, the tab clicks, the
 * EventBus handlers and the response callbacks, which replace the adapter data on page 1 and
 * append on any later page. Tapping a child view of another seller's product starts a purchase
 * chain: Check_Steam_Login, then the price popup, then createOrder, then PayOrder, which runs a
 * payment task on a new thread whose result reaches mHandler. The steamid and steam_trade_url
 * values, loaded at start by getUserInformation, gate that chain. Every request sends the stored
 * cookie header and token and is bound to the activity lifecycle through RxLife.
 */
package com.miratra.project.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;

import com.miratra.project.R;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.adapter.ProductAdapter;
import com.miratra.project.base.BaseEntity;
import com.miratra.project.mvp.model.AliPayModel;
import com.miratra.project.mvp.model.CheckSteamLoginModel;
import com.miratra.project.mvp.model.CreateOrderModel;
import com.miratra.project.mvp.model.EventFocusProductActivitySteamLoginSuccessCurrent;
import com.miratra.project.mvp.model.EventRefrshCollectCurrent;
import com.miratra.project.mvp.model.EventRefrshListCurrent;
import com.miratra.project.mvp.model.FocusListModel;
import com.miratra.project.mvp.model.FocusProductModel;
import com.miratra.project.mvp.model.PayResult;
import com.miratra.project.mvp.model.UserInformationModel;
import com.miratra.project.views.NestRecycleview;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import app.errors.FocusProductAliPayTask;
import app.util.CommonUtil;
import app.util.PreferenceStore;
import app.util.ToastUtils;
import app.shared.core.widget.BasePopupWindow;
import app.shared.core.widget.PopupFactory;
import app.shared.core.widget.SpaceItemDecoration;
import com.jakewharton.rxbinding2.view.RxView;
import com.rxjava.rxlife.RxLife;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class FocusProductActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering after super.onCreate lets the three onMessageEvent methods receive events
        // from here on; onDestroy must unregister, because EventBus would otherwise keep
        // delivering to a destroyed screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_focus_product;
    }
    /**
     * Never assigned in this class; whatever it holds is sent unchanged as language_id in every
     * wish list request.
     */
    public String language_id;
    /**
     * Sent as game_id with every wish list and order request; nothing in this class changes it.
     */
    public int game_id=730;
    /**
     * Holds the last requested page for each list. Load-more adds one before fetching, and a tab
     * tap or refresh event sets it back to 1. The response handlers read it to decide whether to
     * replace or append.
     */
    public int pagefocus=1;
    public int pagecollect=1;
    public ProductAdapter productAdapterFocus;
    public ProductAdapter productAdapterCollect;
    /**
     * Flipped by each tap on the payment row in the popup, which swaps the Alipay icon to match.
     */
    public boolean check;
    /**
     * Replaced on every showWindow call; the popup's confirm and close buttons dismiss whichever
     * instance is current.
     */
    public BasePopupWindow mPopup;
    /**
     * Null until the first showWindow call, which inflates the view and wires it; later calls
     * reuse it, so its listeners are attached only once.
     */
    public View purchaseView;
    public static final int SDK_PAY_FLAG = 1;
    /**
     * Purchase state: product_id and saleprice are copied from the tapped product before the Steam
     * check, now and send_type go unchanged into createOrder, and order_id keeps the first id that
     * createOrder returns.
     */
    public String order_id;
    public String now="1";
    public String send_type="1";
    /**
     * Stays empty until getUserInformation succeeds; an empty steamid stops a purchase before the
     * Steam check, and an empty steam_trade_url stops the popup from opening.
     */
    public String steamid="";
    public String steam_trade_url="";
    public String product_id;
    public String saleprice;
    /**
     * Built during activity construction on the main thread, so handleMessage runs there and may
     * update the UI even though the payment task runs on its own thread. A SDK_PAY_FLAG message
     * carries a String map in obj, which PayResult parses. Status 9000 opens the order list on its
     * buying tab, 6001 gets its own toast, and any other status shows the whole PayResult text.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String result_final=payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        OrderListActivity.start2(FocusProductActivity.this,"buy","buying");
                    }
                    else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.show("");
                    }
                    else{
                        ToastUtils.show(payResult.toString());
                    }
                default:
                    break;
            }
        }
    };
    @Override
    public void initView() {
        // Only the back arrow of the toolbar is shown; initDisable wires it to finish.
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("");
        initrecyclerViewFocus();
        initrecyclerViewCollect();
    }

    private void initrecyclerViewFocus() {
        // addItemDecoration appends every time it is called, so this guard keeps the 7 dp spacing
        // from stacking if the setup runs again on the same view.
        if (nrvFocus.getItemDecorationCount() == 0) {
            nrvFocus.addItemDecoration(new SpaceItemDecoration(CommonUtil.dpToPx(this, 7.0F)));
        }
        nrvFocus.setLayoutManager(new GridLayoutManager(this,2));
        productAdapterFocus = new ProductAdapter(this, new ArrayList<BaseEntity>());
        // The page number goes up before the request, so load-more from page 1 requests "2"; the
        // response then sees pagefocus 2 and appends instead of replacing.
        productAdapterFocus.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pagefocus=pagefocus+1;
                getWishListFocus(game_id,String.valueOf(pagefocus),language_id);
            }
        });
        productAdapterFocus.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This adapter only receives items from ProcessProductListDataFocus, so each item
                // wraps a FocusListModel bean; the minimum price is passed on as a String.
                List<BaseEntity> list=adapter.getData();
                FocusListModel.DataBean.ListBean listBean =(FocusListModel.DataBean.ListBean) list.get(position).getData();
                TabLayoutActivity.launchFromFocus(FocusProductActivity.this, listBean.getIcon_url(),String.valueOf(listBean.getMin_price()),listBean.getMarket_name(),listBean.getGoods_id());
            }
        });
        nrvFocus.setAdapter(productAdapterFocus);
    }

    private void initrecyclerViewCollect() {
        // The collect list is a single vertical column with no spacing decoration.
        nrvProductCollect.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        productAdapterCollect = new ProductAdapter(this, new ArrayList<BaseEntity>());
        productAdapterCollect.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<BaseEntity> list=adapter.getData();
                // Tapping a row opens the product detail screen with the tag "FocusProduct" and
                // the whole bean.
                FocusProductModel.DataBean.ListBean favoritesBean =(FocusProductModel.DataBean.ListBean) list.get(position).getData();
                ProductDetailActivity.ProductDetail(FocusProductActivity.this,"FocusProduct",favoritesBean);
            }
        });
        productAdapterCollect.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                List<BaseEntity> list=adapter.getData();
                FocusProductModel.DataBean.ListBean favoritesBean =(FocusProductModel.DataBean.ListBean) list.get(position).getData();
                // Other sellers' items are bought, own items go to the price editor
                if(!favoritesBean.getSeller_id().equals(PreferenceStore.getString("customer_id"))){
                    // Stored in fields because the purchase continues asynchronously: the popup
                    // shows saleprice and the confirm button sends product_id.
                    saleprice=favoritesBean.getSale_price();
                    product_id=favoritesBean.getProduct_id();
                    // steamid is filled by getUserInformation; while it is still empty, no Steam
                    // check is made and only a toast appears.
                    if(!steamid.equals("")){
                        Check_Steam_Login();
                    }
                    else{
                        ToastUtils.show("");
                    }

                }
                else{
                    // The seller's own product goes to the price editor as a one-element list.
                    List<FocusProductModel.DataBean.ListBean> listBeans = new ArrayList<>();
                    listBeans.add(favoritesBean);
                    ChangePriceActivity.startWithFocusList(FocusProductActivity.this,"FocusProductActivity",listBeans);
                }
            }
        });
        productAdapterCollect.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Same paging as the focus grid: from page 3, the next request is page "4", and
                // the response appends because pagecollect is no longer 1.
                pagecollect=pagecollect+1;
                getWishListCollect(game_id,String.valueOf(pagecollect),language_id);
            }
        });
        nrvProductCollect.setAdapter(productAdapterCollect);
    }

    private void showWindow(View view) {
        // Every caller passes purchaseView itself, so only the first call builds the view and
        // attaches its listeners; later calls go straight to the price update.
        if (view == null) {
            purchaseView = getLayoutInflater().inflate(R.layout.popup_purchase_selected_layout, null);
            RelativeLayout rl_pay = purchaseView.findViewById(R.id.rl_pay);
            TextView tv_price = purchaseView.findViewById(R.id.tv_price);
            ImageView iv_select_alipay = purchaseView
                    .findViewById(R.id.iv_select_alipay);
            ImageView iv_purchase_close = purchaseView
                    .findViewById(R.id.iv_purchase_close);
            TextView tv_confirm_payment = purchaseView.findViewById(R.id.tv_confirm_payment);
            rl_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggle the Alipay selection
                    if (check) {
                        check = false;
                        iv_select_alipay.setImageDrawable(getResources().getDrawable(R.drawable.alipay_unselected));
                    } else {
                        check = true;
                        iv_select_alipay.setImageDrawable(getResources().getDrawable(R.drawable.alipay_selected));
                    }
                }
            });

            tv_confirm_payment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the product_id saved when the row was tapped, and closes the popup
                    // right after sending, before any response arrives.
                    createOrder(game_id,product_id,now,send_type);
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
        ((TextView) purchaseView.findViewById(R.id.tv_price)).setText(""+saleprice);
        // A new popup is built from the same content view each time, full width and content
        // height, with bottom gravity and the window's decor view as anchor.
        mPopup = PopupFactory.create(purchaseView, getWindow().getDecorView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    public static void launch(Context context) {
        // Starts the screen with no extras; everything it shows is fetched after creation.
        Intent intent = new Intent(context, FocusProductActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // Only the focus grid loads at start, with pagefocus still 1. The collect list waits for
        // its tab tap or a refresh event, and buying stays blocked until this user info request
        // fills steamid.
        getUserInformation();
        getWishListFocus(game_id,String.valueOf(pagefocus),language_id);
    }

    @Override
    public void initDisable() {
        // Click streams throttled to one event per second
        addDisposable(RxView.clicks(ivLeft).throttleFirst(1L, TimeUnit.SECONDS)
                        .subscribe(o -> finish()),
                RxView.clicks(llOnsale).throttleFirst(1L, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            // Focus tab: shows the grid and its underline, hides the collect
                            // section, and reloads from page 1 so earlier pages are replaced, not
                            // duplicated.
                            llFocus.setVisibility(View.VISIBLE);
                            llCollect.setVisibility(View.GONE);
                            vOnsale.setVisibility(View.VISIBLE);
                            vSalesuccess.setVisibility(View.GONE);
                            pagefocus=1;
                            getWishListFocus(game_id,String.valueOf(1),language_id);
                        }),
                RxView.clicks(llSalesuccess).throttleFirst(1L, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            // Collect tab: mirrors the focus tab and restarts the collect list at
                            // page 1.
                            llFocus.setVisibility(View.GONE);
                            llCollect.setVisibility(View.VISIBLE);
                            vOnsale.setVisibility(View.GONE);
                            vSalesuccess.setVisibility(View.VISIBLE);
                            pagecollect=1;
                            getWishListCollect(game_id,String.valueOf(1),language_id);
                        })
        );
    }

    @SuppressLint("CheckResult")
    public void getUserInformation() {
        RxHttpFormParam formRequest = RxHttp.postForm("trade/customer/user_info");
        formRequest.addHeader("cookie", PreferenceStore.getString("cookie"));
        formRequest.add("token", PreferenceStore.getString("token"));
        formRequest.asObject(UserInformationModel.class)
                .as(RxLife.as(this))
                .subscribe(userInformationModel -> {
                    if (userInformationModel.getCode() == 200) {
                        // The data field arrives as a JSON string and is parsed twice: first into
                        // DataBean, then its user_info passes through CommonUtil.decode and is
                        // parsed into UserInfoBean.
                        UserInformationModel.DataBean dataBean = new Gson().fromJson(userInformationModel.getData(), UserInformationModel.DataBean.class);
                        UserInformationModel.DataBean.UserInfoBean userInfoBean = new Gson().fromJson(CommonUtil.decode(dataBean.getUser_info(),""), UserInformationModel.DataBean.UserInfoBean.class);
                        // Any other response code leaves both values empty, which blocks the
                        // purchase chain.
                        steamid=userInfoBean.getSteamid();
                        steam_trade_url=userInfoBean.getSteam_trade_url();
                    }
                }, throwable -> {
                    ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
                });
    }

    @SuppressLint("CheckResult")
    public void Check_Steam_Login() {
        RxHttpFormParam formRequest = RxHttp.postForm("trade/order/check_steam_login");
        formRequest.addHeader("cookie", PreferenceStore.getString("cookie"));
        // Sends the stored Steam cookie string so the server can check it. Only codes 500 and 200
        // are handled, and any other code does nothing.
        formRequest.add("cookie_str", PreferenceStore.getString("steamcookie"));
        formRequest.add("token", PreferenceStore.getString("token"));
        formRequest.asObject(CheckSteamLoginModel.class)
                .as(RxLife.as(this))
                .subscribe(checkSteamLoginModel -> {
                    if (checkSteamLoginModel.getCode() == 500) {
                        // Steam session no longer valid: clear web cookies and log in again
                        ToastUtils.show("");
                        // All cookies and session cookies are removed and then synced, so the
                        // Steam login web page does not reuse the old session.
                        CookieSyncManager cookieSyncMngr =CookieSyncManager.createInstance(this);
                        CookieManager cookieManager=CookieManager.getInstance();
                        cookieManager.removeAllCookies(null);
                        cookieManager.removeSessionCookies(null);
                        cookieSyncMngr.sync();
                        WebViewActivity.start(this, "http://www.market.example/trade/customer/loginSteam", "", "steamlogintwo","FocusProductActivity");
                    } else if (checkSteamLoginModel.getCode() == 200) {
                        // A valid Steam session still needs a trade URL before the price popup
                        // opens.
                        if(!steam_trade_url.equals("")){
                            showWindow(purchaseView);
                        }
                        else{
                            ToastUtils.show("");
                        }
                    }
                }, throwable -> {
                    ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
                });
    }

    @SuppressLint("CheckResult")
    public void getWishListFocus(int game_id,String page,String language_id) {
        RxHttpFormParam formRequest = RxHttp.postForm("trade/customer/wish_list");
        formRequest.addHeader("cookie", PreferenceStore.getString("cookie"));
        formRequest.add("token", PreferenceStore.getString("token"));
        formRequest.add("game_id", game_id);
        // wish_type "goods" selects this list, and the response is parsed as FocusListModel, with
        // its data as a JSON string.
        formRequest.add("wish_type", "goods");
        formRequest.add("page", page);
        formRequest.add("language_id", language_id);
        formRequest.asObject(FocusListModel.class)
                .as(RxLife.as(this))
                .subscribe(focusListModel -> {
                    if (focusListModel.getCode() == 200) {
                        FocusListModel.DataBean dataBean = new Gson().fromJson(focusListModel.getData(), FocusListModel.DataBean.class);
                        if (dataBean.getList().size() != 0) {
                            // The branch reads pagefocus, not the page argument, so callers must
                            // update pagefocus before requesting. For example, page 1 with 5 items
                            // replaces the grid data, and a later page with items appends to it. A
                            // later empty page calls loadMoreEnd(true) and keeps the grid, while
                            // an empty page 1 shows the placeholder text.
                            if(pagefocus==1){
                                nrvFocus.setVisibility(View.VISIBLE);
                                tvNoproductfocus.setVisibility(View.GONE);
                                productAdapterFocus.setNewData(ProcessProductListDataFocus(dataBean.getList()));
                            }else{
                                productAdapterFocus.addData(ProcessProductListDataFocus(dataBean.getList()));
                            }
                            productAdapterFocus.loadMoreComplete();
                        }
                        else{
                            if(pagefocus==1){
                                nrvFocus.setVisibility(View.GONE);
                                tvNoproductfocus.setVisibility(View.VISIBLE);
                            }
                            productAdapterFocus.loadMoreEnd(true);
                        }

                    }else{
                        // A non-200 code hides the grid and shows the placeholder on any page,
                        // even while loading more.
                        nrvFocus.setVisibility(View.GONE);
                        tvNoproductfocus.setVisibility(View.VISIBLE);
                    }
                }, throwable -> {
                });
    }

    @SuppressLint("CheckResult")
    public void getWishListCollect(int game_id,String page,String language_id) {
        RxHttpFormParam formRequest = RxHttp.postForm("trade/customer/wish_list");
        formRequest.addHeader("cookie", PreferenceStore.getString("cookie"));
        formRequest.add("token", PreferenceStore.getString("token"));
        formRequest.add("game_id", game_id);
        // wish_type "product" selects the collect list; unlike the focus request, getData()
        // already returns a parsed object, so no Gson step is needed.
        formRequest.add("wish_type", "product");
        formRequest.add("page", page);
        formRequest.add("language_id", language_id);
        formRequest.asObject(FocusProductModel.class)
                .as(RxLife.as(this))
                .subscribe(focusProductModel -> {
                    if (focusProductModel.getCode() == 200) {
                        if (focusProductModel.getData().getList().size()!=0){
                            // Same replace-or-append rule as the focus grid, decided by
                            // pagecollect; a non-200 code changes nothing on screen.
                            if(pagecollect==1){
                                nrvProductCollect.setVisibility(View.VISIBLE);
                                tvNoproductcollect.setVisibility(View.GONE);
                                productAdapterCollect.setNewData(ProcessProductListDataCollect(focusProductModel.getData().getList()));
                            }else{
                                productAdapterCollect.addData(ProcessProductListDataCollect(focusProductModel.getData().getList()));
                            }
                            productAdapterCollect.loadMoreComplete();
                        }
                        else{
                            if(pagecollect==1){
                                nrvProductCollect.setVisibility(View.GONE);
                                tvNoproductcollect.setVisibility(View.VISIBLE);
                            }
                            productAdapterCollect.loadMoreEnd(true);
                        }
                    }
                }, throwable -> {
                });
    }

    @SuppressLint("CheckResult")
    public void createOrder(int game_id,String product_ids,String now,String send_type) {
        RxHttp request = RxHttp.postForm("trade/order/createOrder");
        request.addHeader("cookie", PreferenceStore.getString("cookie"));
        // The cast holds because postForm returns a form request, as in the other methods, and it
        // allows the form fields to be added.
        RxHttpFormParam formRequest = (RxHttpFormParam) request;
        formRequest.add("token", (Object) PreferenceStore.getString("token"));
        formRequest.add("game_id", Integer.valueOf(game_id));
        formRequest.add("product_ids", (Object) product_ids);
        formRequest.add("now", (Object) now);
        formRequest.add("send_type", (Object) send_type);
        formRequest.asObject(CreateOrderModel.class)
                .as(RxLife.as(this))
                .subscribe((Consumer<CreateOrderModel>) createOrderModel -> {
                    if (createOrderModel.getCode() == 200) {
                        CreateOrderModel.DataBean dataBean = new Gson().fromJson(createOrderModel.getData(), CreateOrderModel.DataBean.class);
                        // Only the first returned order id is kept and paid, because one
                        // product_id was sent.
                        order_id=dataBean.getOrder_ids().get(0);
                        // PayOrder receives null as order_sn and the new id as order_id.
                        PayOrder(null,dataBean.getOrder_ids().get(0));
                    }
                }, throwable -> {
                    ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
                });
    }

    @SuppressLint("CheckResult")
    public void PayOrder(String order_sn,String order_id) {
        RxHttp request = RxHttp.postForm("trade/order/checkout_app");
        request.addHeader("cookie", PreferenceStore.getString("cookie"));
        RxHttpFormParam formRequest = (RxHttpFormParam) request;
        formRequest.add("token", (Object) PreferenceStore.getString("token"));
        formRequest.add("order_sn", (Object) order_sn);
        formRequest.add("order_id", (Object) order_id);
        formRequest.asObject(AliPayModel.class)
                .as(RxLife.as(this))
                .subscribe((Consumer<AliPayModel>) aliPayModel -> {
                    // Any other code ends the purchase chain without a message.
                    if (aliPayModel.getCode() == 200) {
                        // Payment runs off the main thread; the result comes back through mHandler
                        Runnable payRunnable = new FocusProductAliPayTask(this,aliPayModel);
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                }, throwable -> {
                    ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
                });
    }

    public List<BaseEntity> ProcessProductListDataFocus(List<FocusListModel.DataBean.ListBean> list) {
        // Wraps each bean in a BaseEntity with item type 17 and keeps the server order. Both
        // callers pass only non-empty lists.
        List<BaseEntity> baseMultiItemEntities = new ArrayList<>();
        for (FocusListModel.DataBean.ListBean listBean : list) {
            BaseEntity baseMultiItemEntity = new BaseEntity(17, listBean);
            baseMultiItemEntities.add(baseMultiItemEntity);
        }
        return baseMultiItemEntities;
    }

    public List<BaseEntity> ProcessProductListDataCollect(List<FocusProductModel.DataBean.ListBean> list) {
        // Same wrapping with item type 18; the collect click handlers cast the data back to
        // FocusProductModel beans.
        List<BaseEntity> baseMultiItemEntities = new ArrayList<>();
        for (FocusProductModel.DataBean.ListBean listBean : list) {
            BaseEntity baseMultiItemEntity = new BaseEntity(18, listBean);
            baseMultiItemEntities.add(baseMultiItemEntity);
        }
        return baseMultiItemEntities;
    }

    /**
     * Each of these fields is assigned by FocusProductActivity$$ViewBinder.bind and set to null by
     * its unbind, so they hold views only between the two calls.
     */
    @Bind(R.id.iv_left)
    public ImageView ivLeft;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.tv_right3)
    public TextView tvRight3;
    @Bind(R.id.iv_right1)
    public ImageView ivRight1;
    @Bind(R.id.ll_right)
    public LinearLayout llRight;
    @Bind(R.id.rl_toorbar)
    public RelativeLayout rlToorbar;
    @Bind(R.id.v_onsale)
    public View vOnsale;
    @Bind(R.id.ll_onsale)
    public LinearLayout llOnsale;
    @Bind(R.id.v_salesuccess)
    public View vSalesuccess;
    @Bind(R.id.ll_salesuccess)
    public LinearLayout llSalesuccess;
    @Bind(R.id.nrv_focus)
    public NestRecycleview nrvFocus;
    @Bind(R.id.tv_noproductfocus)
    public TextView tvNoproductfocus;
    @Bind(R.id.ll_focus)
    public LinearLayout llFocus;
    @Bind(R.id.nrv_product_collect)
    public NestRecycleview nrvProductCollect;
    @Bind(R.id.tv_noproductcollect)
    public TextView tvNoproductcollect;
    @Bind(R.id.ll_collect)
    public LinearLayout llCollect;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefrshListCurrent event) {
        pagecollect=1;
        getWishListCollect(game_id,String.valueOf(1),language_id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefrshCollectCurrent event) {
        pagefocus=1;
        getWishListFocus(game_id,String.valueOf(1),language_id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventFocusProductActivitySteamLoginSuccessCurrent event) {
        if(!steam_trade_url.equals("")){
            showWindow(purchaseView);
        }
        else{
            ToastUtils.show("");
        }
    }

    // request errors show the network error, as the inline handlers of these requests do; wish list errors are ignored
    public static void onCheckSteamLoginError(ErrorInfo errorInfo) throws Exception {
        ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
    }

    public static void onPayOrderError(ErrorInfo errorInfo) throws Exception {
        ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
    }

    public static void onUserInformationError(ErrorInfo errorInfo) throws Exception {
        ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
    }

    public static void onWishListCollectError(ErrorInfo errorInfo) throws Exception {
    }

    public static void onWishListFocusError(ErrorInfo errorInfo) throws Exception {
    }
}
