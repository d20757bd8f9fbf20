/*
 * Shows the signed-in user's wish list as two switchable lists: followed items in a two-column
 * grid and collected products in a vertical list. Each list loads page by page from
 * trade/customer/wish_list. getData chooses between the login prompt and the lists, and tab taps,
 * load-more callbacks and EventBus events all lead back to getWishListFocus or getWishListCollect.
 * Buying a collected product is a chain that passes state through fields: getUserInformation fills
 * steamid and steam_trade_url, a buy tap stores product_id and saleprice, Check_Steam_Login opens
 * the purchase popup, and the popup's confirm button calls createOrder and then PayOrder, whose
 * payment result returns through mHandler. Long presses call Edit_Wish, and its success event
 * makes the affected list reload.
 */
package com.miratra.project.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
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
import androidx.recyclerview.widget.RecyclerView;

import com.miratra.project.R;
import com.miratra.project.activity.ChangePriceActivity;
import com.miratra.project.activity.LoginActivity;
import com.miratra.project.activity.OrderListActivity;
import com.miratra.project.activity.ProductDetailActivity;
import com.miratra.project.activity.TabLayoutActivity;
import com.miratra.project.activity.WebViewActivity;
import com.miratra.project.adapter.ProductAdapter;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.base.BaseEntity;
import com.miratra.project.base.BaseFragmentActivity;
import com.miratra.project.mvp.model.AliPayModel;
import com.miratra.project.mvp.model.CheckSteamLoginModel;
import com.miratra.project.mvp.model.CollectModel;
import com.miratra.project.mvp.model.CreateOrderModel;
import com.miratra.project.mvp.model.EventDeleteAccountCurrent;
import com.miratra.project.mvp.model.EventFocusFragmentSteamLoginSuccessCurrent;
import com.miratra.project.mvp.model.EventLoginSuccessCurrent;
import com.miratra.project.mvp.model.EventMeFragmentSteamLoginSuccessCurrent;
import com.miratra.project.mvp.model.EventOutLoginCurrent;
import com.miratra.project.mvp.model.EventRefrshCollectCurrent;
import com.miratra.project.mvp.model.EventRefrshListCurrent;
import com.miratra.project.mvp.model.FocusListModel;
import com.miratra.project.mvp.model.FocusProductModel;
import com.miratra.project.mvp.model.PayResult;
import com.miratra.project.mvp.model.UserInformationModel;
import com.miratra.project.views.NestRecycleview;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import app.error.consumers.AlipayPayTask;
import app.error.consumers.BaseFragment;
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

/**
 * 关注（首页第一页）：关注的饰品（wish_type=goods）与收藏的商品（wish_type=product），
 * 购买、改价、长按取消关注；未登录时提示去登录
 */
public class FocusFragment extends BaseFragment {
    /**
     * View references filled by initView from R.layout.fragment_focus. They stay null until
     * initView has run, so every method that touches them depends on that call coming first.
     */
    public LinearLayout llFocuslayout;
    public LinearLayout llNologin;
    public TextView tvGologin;
    public View vOnsale;
    public LinearLayout llOnsale;
    public View vSalesuccess;
    public LinearLayout llSalesuccess;
    public NestRecycleview nrvFocus;
    /**
     * Shown in place of the matching list when page 1 comes back empty or when the request returns
     * any non-200 code.
     */
    public TextView tvNoproductfocus;
    /**
     * llFocus and llCollect are the two list containers. The tab handlers make one visible and the
     * other gone, and getData reads llCollect's visibility to decide which list to reload.
     */
    public LinearLayout llFocus;
    public NestRecycleview nrvProductCollect;
    public TextView tvNoproductcollect;
    public LinearLayout llCollect;

    public String language_id;
    /**
     * Sent as game_id with every wish-list, edit and order request from this screen.
     */
    public int game_id=730;
    /**
     * Page counters, each starting at 1. Load-more increments a counter before requesting, and the
     * response handler compares the counter with 1 to choose between replacing and appending, so
     * any reset to 1 must happen before the request.
     */
    public int pagefocus=1;
    public int pagecollect=1;
    public ProductAdapter productAdapterFocus;
    public ProductAdapter productAdapterCollect;
    /**
     * Flipped by each tap on the pay row in the purchase popup, which swaps the selected and
     * unselected payment icon.
     */
    public boolean check;
    /**
     * mPopup is replaced on every showWindow call. purchaseView is inflated once, on the first
     * call, and reused afterwards; that is why showWindow is always passed this field.
     */
    public BasePopupWindow mPopup;
    public View purchaseView;
    /**
     * The Message.what value that mHandler matches.
     */
    public static final int SDK_PAY_FLAG = 1;
    /**
     * Set to the first order id returned by createOrder before payment starts.
     */
    public String order_id;
    /**
     * now and send_type are passed unchanged to createOrder.
     */
    public String now="1";
    public String send_type="1";
    /**
     * Both start empty and are filled only by a successful getUserInformation. The buy tap and the
     * Steam check both test them, so a tap made before that request finishes stops at a toast.
     */
    public String steamid="";
    public String steam_trade_url="";
    /**
     * Set by the buy tap on a collected product and read later by the popup's price text and
     * confirm button, so the popup always reflects the product tapped last.
     */
    public String product_id;
    public String saleprice;
    //AlipayPayTask 把 PayTask 的结果发到这里
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            // Only SDK_PAY_FLAG messages are handled; every other what value is ignored.
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj must be the string map produced by the pay task. Casting any object
                    // that is not a Map throws ClassCastException here.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" opens OrderListActivity with the arguments "buy" and "buying".
                    // "6001" and every other status only show a toast, and for other statuses that
                    // toast carries the whole PayResult text.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        OrderListActivity.start2(getActivity(),"buy","buying");
                    }
                    else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.show("");
                    }
                    else{
                        ToastUtils.show(payResult.toString());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Plain factory with no arguments; all state is set up later, in initView and getData.
     */
    public static FocusFragment getInstance() {
        return new FocusFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so the subscribers below receive events
        // even while this page is not on screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; EventBus holds a reference to each registered
        // subscriber until it is unregistered.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        super.initView();
        setBodyView(R.layout.fragment_focus);
        View view = getFragmentView();
        llFocuslayout = view.findViewById(R.id.ll_focuslayout);
        llNologin = view.findViewById(R.id.ll_nologin);
        tvGologin = view.findViewById(R.id.tv_gologin);
        vOnsale = view.findViewById(R.id.v_onsale);
        llOnsale = view.findViewById(R.id.ll_onsale);
        vSalesuccess = view.findViewById(R.id.v_salesuccess);
        llSalesuccess = view.findViewById(R.id.ll_salesuccess);
        nrvFocus = view.findViewById(R.id.nrv_focus);
        tvNoproductfocus = view.findViewById(R.id.tv_noproductfocus);
        llFocus = view.findViewById(R.id.ll_focus);
        nrvProductCollect = view.findViewById(R.id.nrv_product_collect);
        tvNoproductcollect = view.findViewById(R.id.tv_noproductcollect);
        llCollect = view.findViewById(R.id.ll_collect);
        // Adapters and listeners are wired here, once per view. Data arrives later through
        // getData, which fills the adapters created here.
        initrecyclerViewFocus();
        initrecyclerViewCollect();
        initClick();
    }

    /**
     * 未登录只显示登录提示；已登录取用户信息（购买要用 steamid、交易链接）和当前所选的列表
     */
    @Override
    public void getData() {
        // With no stored token the lists are never requested. The login events below call getData
        // again after a login.
        if (PreferenceStore.getString("token").equals("")) {
            showNoLogin();
            return;
        }
        llNologin.setVisibility(View.GONE);
        llFocuslayout.setVisibility(View.VISIBLE);
        // Runs alongside the list request. Its result is needed only later, when a collected
        // product is bought.
        getUserInformation();
        // Reloads whichever tab is visible. Its counter is reset first so that the response
        // replaces the list instead of appending to it.
        if (llCollect.getVisibility() == View.VISIBLE) {
            pagecollect=1;
            getWishListCollect(game_id,String.valueOf(1),language_id);
        } else {
            pagefocus=1;
            getWishListFocus(game_id,String.valueOf(1),language_id);
        }
    }

    //未登录：只显示登录提示
    private void showNoLogin() {
        llFocuslayout.setVisibility(View.GONE);
        llNologin.setVisibility(View.VISIBLE);
    }

    private void initrecyclerViewFocus() {
        // The guard stops a repeat call on the same RecyclerView from stacking a second 7dp
        // spacing decoration.
        if (nrvFocus.getItemDecorationCount() == 0) {
            nrvFocus.addItemDecoration(new SpaceItemDecoration(CommonUtil.dpToPx(getContext(), 7.0F)));
        }
        // Followed items are laid out in a grid two columns wide.
        nrvFocus.setLayoutManager(new GridLayoutManager(getActivity(),2));
        productAdapterFocus = new ProductAdapter(getActivity(), new ArrayList<BaseEntity>());
        // For example, once page 1 is shown, reaching the end sets pagefocus to 2 and requests
        // page 2, which getWishListFocus then appends.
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
                List<BaseEntity> data=adapter.getData();
                // Focus entries wrap FocusListModel.DataBean.ListBean, as built by
                // ProcessProductListDataFocus. The values of getIcon_url, getMin_price (as a
                // string), getMarket_name and getGoods_id are passed to TabLayoutActivity.
                FocusListModel.DataBean.ListBean listBean =(FocusListModel.DataBean.ListBean) data.get(position).getData();
                TabLayoutActivity.launchFromFocus(getActivity(), listBean.getIcon_url(),String.valueOf(listBean.getMin_price()),listBean.getMarket_name(),listBean.getGoods_id());
            }
        });
        // 长按取消关注
        nrvFocus.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Each child gets a long-click listener as it attaches. The adapter position is
                // looked up at press time, so a recycled view still maps to the item it currently
                // shows.
                view.setOnLongClickListener(v -> {
                    int position = nrvFocus.getChildAdapterPosition(v);
                    // NO_POSITION means the view has no adapter position at that moment, for
                    // example during a pending layout; the press is then consumed without opening
                    // a dialog.
                    if (position != RecyclerView.NO_POSITION) {
                        FocusListModel.DataBean.ListBean listBean =(FocusListModel.DataBean.ListBean) productAdapterFocus.getData().get(position).getData();
                        // Removing a followed item passes goods_id and leaves product_id null.
                        // Edit_Wish uses that null to pick which refresh event to post.
                        showRemoveWindow("确定取消关注该饰品吗？", listBean.getGoods_id(), null);
                    }
                    // Returning true consumes the long press, so no normal click follows it.
                    return true;
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
        nrvFocus.setAdapter(productAdapterFocus);
    }

    private void initrecyclerViewCollect() {
        // Collected products are shown in a single vertical list.
        nrvProductCollect.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        productAdapterCollect = new ProductAdapter(getActivity(), new ArrayList<BaseEntity>());
        productAdapterCollect.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<BaseEntity> data=adapter.getData();
                FocusProductModel.DataBean.ListBean favoritesBean =(FocusProductModel.DataBean.ListBean) data.get(position).getData();
                // Collected entries wrap FocusProductModel.DataBean.ListBean. The whole bean goes
                // to the detail screen under the tag "FocusProduct".
                ProductDetailActivity.ProductDetail(getActivity(),"FocusProduct",favoritesBean);
            }
        });
        // A click on a child view of a collected item branches on whether the current customer is
        // the item's seller.
        productAdapterCollect.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                List<BaseEntity> data=adapter.getData();
                FocusProductModel.DataBean.ListBean favoritesBean =(FocusProductModel.DataBean.ListBean) data.get(position).getData();
                // 别人的商品购买，自己的商品改价
                if(!favoritesBean.getSeller_id().equals(PreferenceStore.getString("customer_id"))){
                    // The price and id are kept in fields because the popup and createOrder read
                    // them after the asynchronous Steam check returns.
                    saleprice=favoritesBean.getSale_price();
                    product_id=favoritesBean.getProduct_id();
                    // A purchase needs steamid, which getUserInformation fills; until then the tap
                    // only shows a toast.
                    if(!steamid.equals("")){
                        Check_Steam_Login();
                    }
                    else{
                        ToastUtils.show("");
                    }

                }
                else{
                    // The price editor takes a list, so the single bean is wrapped in one.
                    List<FocusProductModel.DataBean.ListBean> listBeans = new ArrayList<>();
                    listBeans.add(favoritesBean);
                    // ChangePriceActivity 按 "FocusProductActivity" 读收藏商品的列表
                    ChangePriceActivity.startWithFocusList(getActivity(),"FocusProductActivity",listBeans);
                }
            }
        });
        // Same paging pattern as the focus grid: pagecollect is incremented first, then the next
        // page is requested and appended.
        productAdapterCollect.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pagecollect=pagecollect+1;
                getWishListCollect(game_id,String.valueOf(pagecollect),language_id);
            }
        });
        // 长按取消收藏
        nrvProductCollect.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                view.setOnLongClickListener(v -> {
                    int position = nrvProductCollect.getChildAdapterPosition(v);
                    if (position != RecyclerView.NO_POSITION) {
                        FocusProductModel.DataBean.ListBean favoritesBean =(FocusProductModel.DataBean.ListBean) productAdapterCollect.getData().get(position).getData();
                        // Removing a collected product passes product_id with goods_id null, the
                        // mirror image of the focus list.
                        showRemoveWindow("确定取消收藏该商品吗？", null, favoritesBean.getProduct_id());
                    }
                    return true;
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
        nrvProductCollect.setAdapter(productAdapterCollect);
    }

    /**
     * Each click stream is throttled to one tap per second, and its subscription is handed to the
     * host activity. The host must therefore be a BaseFragmentActivity, or the cast throws.
     */
    private void initClick() {
        ((BaseFragmentActivity) getActivity()).addDisposable(
                RxView.clicks(tvGologin)
                        .throttleFirst(1L, TimeUnit.SECONDS)
                        .subscribe(o -> LoginActivity.start(getActivity(), "MainActivity")));
        ((BaseFragmentActivity) getActivity()).addDisposable(
                RxView.clicks(llOnsale)
                        .throttleFirst(1L, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            // Switches to the focus tab: shows its container and indicator, hides
                            // the other pair, and reloads page 1.
                            llFocus.setVisibility(View.VISIBLE);
                            llCollect.setVisibility(View.GONE);
                            vOnsale.setVisibility(View.VISIBLE);
                            vSalesuccess.setVisibility(View.GONE);
                            pagefocus=1;
                            getWishListFocus(game_id,String.valueOf(1),language_id);
                        }));
        ((BaseFragmentActivity) getActivity()).addDisposable(
                RxView.clicks(llSalesuccess)
                        .throttleFirst(1L, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            // Mirror of the focus tab for the collection list, including the reset
                            // of pagecollect.
                            llFocus.setVisibility(View.GONE);
                            llCollect.setVisibility(View.VISIBLE);
                            vOnsale.setVisibility(View.GONE);
                            vSalesuccess.setVisibility(View.VISIBLE);
                            pagecollect=1;
                            getWishListCollect(game_id,String.valueOf(1),language_id);
                        }));
    }

    /**
     * 确认后取消关注：goods_id 为关注的饰品，product_id 为收藏的商品
     */
    private void showRemoveWindow(String message, String goods_id, String product_id) {
        // The negative button has no listener and only closes the dialog; only confirm calls
        // Edit_Wish, with the ids given here.
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> Edit_Wish(game_id, goods_id, product_id))
                .show();
    }

    private void showWindow(View view) {
        // Only the first call, when purchaseView is still null, inflates the layout and attaches
        // listeners. Later calls go straight to refreshing the price and building a new popup.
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
                    // 切换支付宝的选中
                    if (check) {
                        // Each tap flips check and shows the matching icon, so two taps return the
                        // row to its starting look.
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
                    // Reads product_id at tap time, so it orders the product from the latest buy
                    // tap. The popup is closed at once, without waiting for the order result.
                    createOrder(game_id,product_id,now,send_type);
                    mPopup.dismiss();
                }
            });
            iv_purchase_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses whichever popup mPopup holds at that moment, which is the one
                    // built by the most recent showWindow call.
                    mPopup.dismiss();
                }
            });
        }
        // 弹窗复用时价格也换成这次所选商品的
        TextView tv_price = purchaseView.findViewById(R.id.tv_price);
        tv_price.setText(""+saleprice);
        // A new popup is created on every call, anchored to the bottom of the activity's decor
        // view at full width and wrapped height.
        mPopup = PopupFactory.create(purchaseView, getActivity().getWindow().getDecorView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    public void getUserInformation() {
        RxHttpFormParam request = RxHttp.postForm("trade/customer/user_info");
        request.addHeader("cookie", PreferenceStore.getString("cookie"));
        request.add("token", PreferenceStore.getString("token"));
        // RxLife.as(this) binds the request to this fragment's lifecycle; every request below does
        // the same.
        request.asObject(UserInformationModel.class)
                .as(RxLife.as(this))
                .subscribe(userInformationModel -> {
                    // Any non-200 code leaves steamid and steam_trade_url unchanged.
                    if (userInformationModel.getCode() == 200) {
                        // The response data arrives as a JSON string and is parsed in two steps:
                        // first into DataBean, then its user_info field is passed through
                        // CommonUtil.decode and parsed as UserInfoBean.
                        UserInformationModel.DataBean dataBean = new Gson().fromJson(userInformationModel.getData(), UserInformationModel.DataBean.class);
                        UserInformationModel.DataBean.UserInfoBean userInfoBean = new Gson().fromJson(CommonUtil.decode(dataBean.getUser_info(),""), UserInformationModel.DataBean.UserInfoBean.class);
                        steamid=userInfoBean.getSteamid();
                        steam_trade_url=userInfoBean.getSteam_trade_url();
                    }
                }, (OnError) FocusFragment::onFocusLoadError);
    }

    //用户信息请求失败时不做处理
    public static void onFocusLoadError(ErrorInfo errorInfo) throws Exception {
    }

    /**
     * Sends the stored Steam cookie string for the server to check. Code 500 restarts Steam login
     * in a web view, code 200 opens the purchase popup if a trade URL is known, and any other code
     * does nothing.
     */
    public void Check_Steam_Login() {
        RxHttpFormParam request = RxHttp.postForm("trade/order/check_steam_login");
        request.addHeader("cookie", PreferenceStore.getString("cookie"));
        request.add("cookie_str", PreferenceStore.getString("steamcookie"));
        request.add("token", PreferenceStore.getString("token"));
        request.asObject(CheckSteamLoginModel.class)
                .as(RxLife.as(this))
                .subscribe(checkSteamLoginModel -> {
                    if (checkSteamLoginModel.getCode() == 500) {
                        // Steam 登录已失效：清掉网页 cookie 重新登录，成功后 SteamLoginJsBridge 发 EventFocusFragmentSteamLoginSuccessCurrent
                        ToastUtils.show("");
                        CookieSyncManager cookieSyncMngr =CookieSyncManager.createInstance(getContext());
                        CookieManager cookieManager=CookieManager.getInstance();
                        // Both cookie stores are cleared so the web view starts a fresh login
                        // instead of reusing the old session. CookieSyncManager.sync pushes the
                        // change on WebView versions that still depend on it.
                        cookieManager.removeAllCookies(null);
                        cookieManager.removeSessionCookies(null);
                        cookieSyncMngr.sync();
                        WebViewActivity.start(getActivity(), "http://www.market.example/trade/customer/loginSteam", "", "steamlogintwo","FocusFragment");
                    } else if (checkSteamLoginModel.getCode() == 200) {
                        // Without a trade URL the popup is not shown; only a toast appears.
                        if(!steam_trade_url.equals("")){
                            showWindow(purchaseView);
                        }
                        else{
                            ToastUtils.show("");
                        }
                    }
                }, (OnError) FocusFragment::onFocusStatusError);
    }

    /**
     * Network or parse failures of the Steam check end here, so neither the popup nor the login
     * page opens.
     */
    public static void onFocusStatusError(ErrorInfo errorInfo) throws Exception {
    }

    /**
     * Requests one page of followed items, with wish_type "goods".
     */
    public void getWishListFocus(int game_id,String page,String language_id) {
        RxHttpFormParam request = RxHttp.postForm("trade/customer/wish_list");
        request.addHeader("cookie", PreferenceStore.getString("cookie"));
        request.add("token", PreferenceStore.getString("token"));
        request.add("game_id", game_id);
        request.add("wish_type", "goods");
        request.add("page", page);
        request.add("language_id", language_id);
        request.asObject(FocusListModel.class)
                .as(RxLife.as(this))
                .subscribe(focusListModel -> {
                    if (focusListModel.getCode() == 200) {
                        // The list payload is a JSON string inside the response, so it is parsed
                        // here with Gson.
                        FocusListModel.DataBean dataBean = new Gson().fromJson(focusListModel.getData(), FocusListModel.DataBean.class);
                        if (dataBean.getList().size() != 0) {
                            // The page counter, not the page argument, decides between replacing
                            // and appending. For example, pagefocus 1 replaces the adapter data,
                            // while pagefocus 3 appends to it.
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
                            // An empty page ends load-more. On page 1 it also swaps the grid for
                            // the empty text; on later pages the rows already shown stay.
                            productAdapterFocus.loadMoreEnd(true);
                        }

                    }else{
                        // Any non-200 code hides the grid, whatever page was requested.
                        nrvFocus.setVisibility(View.GONE);
                        tvNoproductfocus.setVisibility(View.VISIBLE);
                    }
                }, (OnError) FocusFragment::onFocusListError);
    }

    /**
     * A failed request leaves the grid and the empty text as they were.
     */
    public static void onFocusListError(ErrorInfo errorInfo) throws Exception {
    }

    /**
     * Same paging rules as getWishListFocus, for wish_type "product". Here getData() is already
     * typed, so no Gson step is needed.
     */
    public void getWishListCollect(int game_id,String page,String language_id) {
        RxHttpFormParam request = RxHttp.postForm("trade/customer/wish_list");
        request.addHeader("cookie", PreferenceStore.getString("cookie"));
        request.add("token", PreferenceStore.getString("token"));
        request.add("game_id", game_id);
        request.add("wish_type", "product");
        request.add("page", page);
        request.add("language_id", language_id);
        request.asObject(FocusProductModel.class)
                .as(RxLife.as(this))
                .subscribe(focusProductModel -> {
                    if (focusProductModel.getCode() == 200) {
                        if (focusProductModel.getData().getList().size()!=0){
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
                    }else{
                        nrvProductCollect.setVisibility(View.GONE);
                        tvNoproductcollect.setVisibility(View.VISIBLE);
                    }
                }, (OnError) FocusFragment::onFocusAltError);
    }

    /**
     * A failed request leaves the collection list as it was.
     */
    public static void onFocusAltError(ErrorInfo errorInfo) throws Exception {
    }

    /**
     * 取消关注（trade/product/edit_wish 切换关注）；成功后发刷新事件，本页与其他页的列表据此重取
     */
    public void Edit_Wish(int game_id,String goods_id,String product_id) {
        RxHttpFormParam request = RxHttp.postForm("trade/product/edit_wish");
        request.addHeader("cookie", PreferenceStore.getString("cookie"));
        request.add("token", PreferenceStore.getString("token"));
        request.add("game_id", game_id);
        request.add("goods_id", goods_id);
        request.add("product_id", product_id);
        request.asObject(CollectModel.class)
                .as(RxLife.as(this))
                .subscribe(collectModel -> {
                    // The server's message is shown as a toast whatever the response code.
                    ToastUtils.show(collectModel.getMsg());
                    if (collectModel.getCode() == 200) {
                        // A non-null product_id means a collected product was removed, so
                        // EventRefrshListCurrent makes this fragment's subscriber reload the
                        // collection. Otherwise EventRefrshCollectCurrent reloads the followed
                        // items. Other registered pages receive the same event.
                        if (product_id != null) {
                            EventBus.getDefault().post(new EventRefrshListCurrent());
                        } else {
                            EventBus.getDefault().post(new EventRefrshCollectCurrent());
                        }
                    }
                }, (OnError) FocusFragment::onFocusUpdateError);
    }

    /**
     * A failed edit posts no refresh event, so both lists keep their current rows.
     */
    public static void onFocusUpdateError(ErrorInfo errorInfo) throws Exception {
    }

    public void createOrder(int game_id,String product_ids,String now,String send_type) {
        RxHttp request = RxHttp.postForm("trade/order/createOrder");
        request.addHeader("cookie", PreferenceStore.getString("cookie"));
        // postForm builds a form request, which is what this cast relies on.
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
                        // Only the first id in order_ids is stored and paid; any further ids are
                        // not used here.
                        order_id=dataBean.getOrder_ids().get(0);
                        // order_sn is passed as null; only the order id identifies what to pay.
                        PayOrder(null,dataBean.getOrder_ids().get(0));
                    } else {
                        ToastUtils.show(createOrderModel.getMsg());
                    }
                }, (OnError) FocusFragment::onFocusError);
    }

    /**
     * Asks trade/order/checkout_app for payment data; on code 200 the whole AliPayModel is handed
     * to AlipayPayTask.
     */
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
                    if (aliPayModel.getCode() == 200) {
                        // 支付在子线程进行，结果经 mHandler 回到主线程
                        Runnable payRunnable = new AlipayPayTask(this,aliPayModel);
                        // A new thread is started for each checkout.
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        ToastUtils.show(aliPayModel.getMsg());
                    }
                }, (OnError) FocusFragment::onFocusError);
    }

    //下单、支付请求失败时不做处理
    public static void onFocusError(ErrorInfo errorInfo) throws Exception {
    }

    /**
     * Wraps each focus bean with item type 17, which ProductAdapter uses to choose the layout; the
     * list order is kept.
     */
    public List<BaseEntity> ProcessProductListDataFocus(List<FocusListModel.DataBean.ListBean> list) {
        List<BaseEntity> baseMultiItemEntities = new ArrayList<>();
        for (FocusListModel.DataBean.ListBean listBean : list) {
            baseMultiItemEntities.add(new BaseEntity(17, listBean));
        }
        return baseMultiItemEntities;
    }

    /**
     * Same wrapping for collected products, with item type 18.
     */
    public List<BaseEntity> ProcessProductListDataCollect(List<FocusProductModel.DataBean.ListBean> list) {
        List<BaseEntity> baseMultiItemEntities = new ArrayList<>();
        for (FocusProductModel.DataBean.ListBean listBean : list) {
            baseMultiItemEntities.add(new BaseEntity(18, listBean));
        }
        return baseMultiItemEntities;
    }

    /**
     * 收藏的商品有变（取消收藏、详情页收藏）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefrshListCurrent event) {
        // The counter is reset before the request so that the response replaces the collection
        // instead of appending to it.
        pagecollect=1;
        getWishListCollect(game_id,String.valueOf(1),language_id);
    }

    /**
     * 关注的饰品有变（取消关注、饰品页关注）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefrshCollectCurrent event) {
        // Same reset-then-reload for the focus grid.
        pagefocus=1;
        getWishListFocus(game_id,String.valueOf(1),language_id);
    }

    /**
     * Steam 重新登录成功之后，接着购买
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventFocusFragmentSteamLoginSuccessCurrent event) {
        // Resumes the interrupted purchase with the product_id and saleprice stored by the buy
        // tap, reusing the popup view if it was already inflated.
        if(!steam_trade_url.equals("")){
            showWindow(purchaseView);
        }
        else{
            ToastUtils.show("");
        }
    }

    /**
     * 账号登录成功之后显示关注
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventLoginSuccessCurrent event) {
        // getData checks the token again, so the lists appear only if the login stored one.
        getData();
    }

    /**
     * Steam 登录成功（已存 token）之后显示关注
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMeFragmentSteamLoginSuccessCurrent event) {
        // Same path as an account login: getData decides from the stored token.
        getData();
    }

    /**
     * 退出登录后只显示登录提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventOutLoginCurrent event) {
        // Hides the lists without clearing adapter data; the next getData reloads page 1 anyway.
        showNoLogin();
    }

    /**
     * 注销账号（token 在事件之后才清空）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventDeleteAccountCurrent event) {
        // getData is not used here, because the token is still present when this event arrives and
        // getData would reload the lists.
        showNoLogin();
    }
}
