/*
 * Shows one listed item's details and drives buying it, editing its price, and adding it to or
 * removing it from the wish list. initData reads the launch extras written by ProductDetail and
 * takes the customer and product ids from either a trade-list entry or a focus-list entry. It then
 * asks the presenter for the item's details and separately fetches the user's steamid and trade
 * URL. The presenter answers through getProductDetailData, createOrder, PayOrder, EditProductSale,
 * collect or LoadFail. A tap on the buy button sends the item's owner to ChangePriceActivity.
 * Anyone else goes through Check_Steam_Login, the payment popup, order creation and an Alipay
 * payment on a worker thread, whose result returns through mHandler. EventBus is registered only
 * between onCreate and onDestroy.
 */
package com.miratra.project.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;

import com.miratra.project.R;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.adapter.ProductAdapter;
import com.miratra.project.base.BaseEntity;
import com.miratra.project.mvp.model.AliPayModel;
import com.miratra.project.mvp.model.BollProgressDataBean;
import com.miratra.project.mvp.model.CheckSteamLoginModel;
import com.miratra.project.mvp.model.CollectModel;
import com.miratra.project.mvp.model.CreateOrderModel;
import com.miratra.project.mvp.model.EditProductSaleModel;
import com.miratra.project.mvp.model.EventRefrshListCurrent;
import com.miratra.project.mvp.model.EventRefrshStockCurrent;
import com.miratra.project.mvp.model.EventStickerCurrent;
import com.miratra.project.mvp.model.EventTradeFragmentSteamLoginSuccessCurrent;
import com.miratra.project.mvp.model.FocusProductModel;
import com.miratra.project.mvp.model.PayResult;
import com.miratra.project.mvp.model.ProductDetailModel;
import com.miratra.project.mvp.model.RefrshSaleCurrent;
import com.miratra.project.mvp.model.StickerModel;
import com.miratra.project.mvp.model.TradeModel;
import com.miratra.project.mvp.model.UserInformationModel;
import com.miratra.project.mvp.presenter.ProductDetailPresenter;
import com.miratra.project.mvp.view.ProductDetailView;
import app.shared.core.widget.BasePopupWindow;
import app.shared.core.widget.PopupFactory;
import app.util.CommonUtil;
import app.util.PreferenceStore;
import app.util.ToastUtils;
import com.miratra.project.views.HorizontalProgressSeekBar;
import com.miratra.project.views.NestRecycleview;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.urun.libmvp.presenter.InjectPresenter;

import com.jakewharton.rxbinding2.view.RxView;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class ProductDetailActivity extends BaseActivity implements ProductDetailView {
    /**
     * Message code that the payment thread sets on its result message and that mHandler matches in
     * its switch.
     */
    public static final int SDK_PAY_FLAG = 1;
    @Bind(R.id.iv_left)
    public ImageView ivLeft;
    @Bind(R.id.tv_product_name)
    public TextView tvProductName;
    @Bind(R.id.tv_buy)
    public TextView tvBuy;
    @Bind(R.id.progress_horizontal)
    public HorizontalProgressSeekBar progressHorizontal;
    @Bind(R.id.iv_collect)
    public ImageView ivCollect;
    @Bind(R.id.tv_abrasion1)
    public TextView tvAbrasion1;
    @Bind(R.id.tv_abrasion2)
    public TextView tvAbrasion2;
    @Bind(R.id.tv_abrasion3)
    public TextView tvAbrasion3;
    @Bind(R.id.tv_abrasion4)
    public TextView tvAbrasion4;
    @Bind(R.id.tv_abrasion5)
    public TextView tvAbrasion5;
    @Bind(R.id.iv_picture)
    public ImageView ivPicture;
    @Bind(R.id.iv_focus)
    public ImageView ivFocus;
    @Bind(R.id.ll_focus)
    public LinearLayout llFocus;
    @Bind(R.id.tv_abrasion)
    public TextView tvAbrasion;
    /**
     * Replaced by a new popup on every showWindow call. The popup's buttons dismiss whichever
     * popup this field holds at the moment they are clicked.
     */
    public BasePopupWindow mPopup;
    @Bind(R.id.rl_buttom)
    public RelativeLayout rlButtom;
    /**
     * Toggled by the payment-method row in the popup. It only decides which tick image is shown
     * there.
     */
    public boolean check;
    public String product_id;
    public String goods_id;
    /**
     * Passed unchanged as the quantity-style and delivery-style arguments of every createOrder
     * request.
     */
    public String now = "1";
    public String send_type = "1";
    public String customerid;
    /**
     * Starts empty, and the buy flow compares it against "". It only gets a value after
     * getUserInformation succeeds, so a tap before that response arrives takes the empty branch.
     */
    public String steamid = "";
    public String steam_trade_url = "";
    public FocusProductModel.DataBean.ListBean focusBean;
    public TradeModel.DataBean.ListBean tradeBean;
    public String from;
    /**
     * Sent with every detail, collect and order request made from this screen.
     */
    public int game_id = 730;
    @Bind(R.id.tv_product_price)
    public TextView tvProductPrice;
    /**
     * Text form of the sale price, set by getProductDetailData. showWindow writes it into the
     * popup.
     */
    public String saleprice;
    public String order_id;
    /**
     * Null until the first showWindow call inflates it. Later calls receive this same view and
     * reuse it instead of inflating again.
     */
    public View purchaseView;
    @InjectPresenter
    public ProductDetailPresenter productDetailPresenter;
    @Bind(R.id.webView)
    public WebView webView;
    @Bind(R.id.StickerInfoRecycleview)
    public NestRecycleview StickerInfoRecycleview;
    public ProductAdapter productAdapter;
    /**
     * Sticker entries parsed from the attribute HTML. The list is cleared before each reparse, so
     * repeated detail loads do not pile up entries.
     */
    public List<StickerModel> imagelist=new ArrayList<>();
    public boolean is_wish;
    //处理支付宝支付结果
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        OrderListActivity.start2(ProductDetailActivity.this, "buy","buying");
                    } else {
                        // Any status other than 9000 shows a toast: one status gets a fixed
                        // message, and every other status shows the PayResult's own text.
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils.show("");
                        } else {
                            ToastUtils.show(payResult.toString());
                        }
                    }
                    break;
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy means onMessageEvent only receives
        // events while this activity is alive.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        // The adapter must be attached before getProductDetailData runs, because that method calls
        // setNewData on productAdapter.
        initrecyclerView();
        // 设置WebView属性
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
    }

    @Override
    public void initData() {
        super.initData();
        // The value of "from" decides which bean type is read from the "object" extra. It must
        // match one of the two values that ProductDetail handles, or customerid and product_id
        // stay unset.
        from = getIntent().getStringExtra("from");
        if (from.equals("TradeFragment")) {
            tradeBean = (TradeModel.DataBean.ListBean) getIntent().getSerializableExtra("object");
            customerid = String.valueOf(tradeBean.getCustomer_id());
            product_id = tradeBean.getProduct_id();
        } else if (from.equals("FocusProduct")) {
            focusBean = (FocusProductModel.DataBean.ListBean) getIntent().getSerializableExtra("object");
            customerid = focusBean.getSeller_id();
            product_id = focusBean.getProduct_id();
        }
        // The same comparison against the stored customer_id decides, here and in the buy click
        // handler, whether the user owns this item or is buying it.
        if (!customerid.equals(PreferenceStore.getString("customer_id"))) {
            tvBuy.setText("");
        } else {
            tvBuy.setText("");
        }
        // The detail request and the user-info request run independently and either may finish
        // first. The buyer path depends on steamid and steam_trade_url already being filled in by
        // the time the button is tapped.
        productDetailPresenter.getProductDetail(game_id, product_id);
        getUserInformation();
    }

    private void initrecyclerView() {
        StickerInfoRecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        productAdapter = new ProductAdapter(this, new ArrayList<>());
        // Tapping a sticker posts its text in an EventStickerCurrent and closes this screen. The
        // item's data must be a StickerModel, which ProcessStickerListData guarantees.
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<BaseEntity> list = adapter.getData();
                BaseEntity baseEntity = list.get(position);
                StickerModel stickerModel = (StickerModel) baseEntity.getData();
                EventBus.getDefault().post(new EventStickerCurrent(stickerModel.getText()));
                ProductDetailActivity.this.finish();
            }
        });
        StickerInfoRecycleview.setAdapter(productAdapter);
    }

    @Override
    public void initDisable() {
        // throttleFirst passes the first tap and drops any further taps within one second, so a
        // double tap cannot send duplicate requests. The subscriptions are handed to addDisposable
        // together.
        addDisposable(RxView.clicks(ivLeft).throttleFirst(1L, TimeUnit.SECONDS).subscribe(click -> {
                    finish();
                }),
                RxView.clicks(tvBuy).throttleFirst(1L, TimeUnit.SECONDS).subscribe(click -> {
                    // Buyer path: an empty steamid means the user info has not loaded or holds no
                    // id, so only a toast is shown and the login check is skipped.
                    if (!customerid.equals(PreferenceStore.getString("customer_id"))) {//不等于


                        if (!steamid.equals("")) {
                            //买方操作,检查steam登录
                            Check_Steam_Login();
                        } else {
                            ToastUtils.show("");
                        }
                    } else {
                        // Owner path: ChangePriceActivity takes a list, so the single bean is
                        // wrapped in a one-element list. The label passed for focus items,
                        // "FocusProductActivity", is different from the "FocusProduct" value this
                        // class itself checks.
                        if (from.equals("TradeFragment")) {
                            //修改价格
                            List<TradeModel.DataBean.ListBean> listBeans = new ArrayList<>();
                            listBeans.add(tradeBean);
                            ChangePriceActivity.startWithTradeList(this, "TradeFragment", listBeans);
                        } else if (from.equals("FocusProduct")) {
                            //修改价格
                            List<FocusProductModel.DataBean.ListBean> listBeans = new ArrayList<>();
                            listBeans.add(focusBean);
                            ChangePriceActivity.startWithFocusList(this, "FocusProductActivity", listBeans);
                        }
                    }
                }), RxView.clicks(llFocus).throttleFirst(1L, TimeUnit.SECONDS).subscribe(click -> {
                    // The presenter's reply arrives in collect, which reloads the details so the
                    // wish icon reflects the new state.
                    productDetailPresenter.CollectProduct(game_id, product_id, goods_id);
                })
        );
    }

    /**
     * Callers pass purchaseView. On the first call it is null, so the layout is inflated and its
     * listeners are wired. On later calls the branch is skipped and only the price text and a
     * fresh popup are set up.
     */
    private void showWindow(View view) {
        if (view == null) {
            purchaseView = getLayoutInflater().inflate(R.layout.popup_purchase_pay, null);
            RelativeLayout rl_pay = purchaseView.findViewById(R.id.rl_pay);
            TextView tv_price = purchaseView.findViewById(R.id.tv_price);
            ImageView iv_select_alipay = purchaseView.findViewById(R.id.iv_select_alipay);
            ImageView iv_purchase_close = purchaseView.findViewById(R.id.iv_purchase_close);
            TextView tv_confirm_payment = purchaseView.findViewById(R.id.tv_confirm_payment);
            rl_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (check) {
                        check = false;
                        iv_select_alipay.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_unselected));
                    } else {
                        check = true;
                        iv_select_alipay.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_selected));
                    }
                }
            });
            tv_confirm_payment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order result comes back through createOrder, which in turn starts
                    // PayOrder. The popup closes right away, without waiting for the request.
                    productDetailPresenter.createOrder(game_id, product_id, now, send_type);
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
        ((TextView) purchaseView.findViewById(R.id.tv_price)).setText(saleprice);
        mPopup = PopupFactory.create(purchaseView, getWindow().getDecorView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    /**
     * The casts make a wrong object type fail here with a ClassCastException instead of later in
     * initData. A "from" value other than the two known ones starts the screen with no "object"
     * extra.
     */
    public static void ProductDetail(Context context, String from, Object object) {
        Intent starter = new Intent(context, ProductDetailActivity.class);
        starter.putExtra("from", from);
        if (from.equals("TradeFragment")) {//交易列表
            starter.putExtra("object", (TradeModel.DataBean.ListBean) object);
        } else if (from.equals("FocusProduct")) {
            starter.putExtra("object", (FocusProductModel.DataBean.ListBean) object);

        }
        context.startActivity(starter);
    }


    @Override
    public void getProductDetailData(ProductDetailModel productDetailModel) {
        tvProductName.setText(productDetailModel.getData().getMarket_name_zn());
        // A weapon_id of 0 hides both the wear text and the progress bar.
        if (productDetailModel.getData().getWeapon_id()!=0){
            tvAbrasion.setVisibility(View.VISIBLE);
            progressHorizontal.setVisibility(View.VISIBLE);
            // The wear value is drawn on the bar as a single data point of type "2", with a count
            // of 1 passed to setData.
            if (!productDetailModel.getData().getFloatval().equals("")){
                tvAbrasion.setText(productDetailModel.getData().getFloatval() + "");
                List<BollProgressDataBean> list = new ArrayList<>();
                BollProgressDataBean bollProgressDataBean = new BollProgressDataBean();
                bollProgressDataBean.setIncidentTime(productDetailModel.getData().getFloatval());
                bollProgressDataBean.setIncidentType("2");
                list.add(bollProgressDataBean);
                progressHorizontal.setData(1, list);
            }
        }else{
            tvAbrasion.setVisibility(View.GONE);
            progressHorizontal.setVisibility(View.GONE);
        }
        CommonUtil.loadImage(this, productDetailModel.getData().getIcon_url(), ivPicture);
        String stickinfo = "";
        String html = "";
        // The attribute at index 0 becomes tvAbrasion1 as HTML. Each later attribute is appended
        // to the web HTML if it lacks "sticker_info", and to stickinfo otherwise. Once stickinfo
        // holds any sticker text, the sticker parse reruns after every following attribute.
        for (int i = 0; i < productDetailModel.getData().getAttr_text_zn().size(); i++) {
            if (i == 0) {
                tvAbrasion1.setText(Html.fromHtml(productDetailModel.getData().getAttr_text_zn().get(i).getValue()));
            } else {
                if (!productDetailModel.getData().getAttr_text_zn().get(i).getValue().contains("sticker_info")){
                    html =  html+productDetailModel.getData().getAttr_text_zn().get(i).getValue();
                }else{
                    stickinfo =  stickinfo+productDetailModel.getData().getAttr_text_zn().get(i).getValue();
                }

                if (stickinfo.contains("sticker_info")){
                        // 重新解析印花图片，避免重复添加
                        imagelist.clear();
                        // Splitting on "src=" leaves each image source at the start of a chunk.
                        // Only chunks starting with a quoted http address are kept. The part
                        // before the first "><" is taken and its first and last characters, the
                        // quotes, are stripped. For example, a chunk of the form "URL"><rest
                        // yields URL.
                        String[] imageinfos = stickinfo.split("src=");
                        Log.d("debugmm",stickinfo);
                        for (int j = 0; j < imageinfos.length; j++) {
                            if (imageinfos[j].startsWith("\"http")){
                                Log.d("debuglll",imageinfos[j]);
                            String[] segments = imageinfos[j].split("><");
                            for (int k = 0; k < segments.length; k++) {
                                if (k==0){
                                    Log.d("",segments[k].substring(1,segments[k].length()-1));
                                    StickerModel stickerModel = new StickerModel();
                                    stickerModel.setPath(segments[k].substring(1,segments[k].length()-1));
                                    imagelist.add(stickerModel);
                                }
                            }
                            }
                        }
                        // Each parsed sticker is wrapped as an adapter item of type 30, in the
                        // order it was found.
                        productAdapter.setNewData(ProcessStickerListData(imagelist));
                    String[] parts = stickinfo.split("");
                    // The names are taken from the text up to the next "<" and split on commas.
                    // They are assigned to stickers by position, and the loop stops at the shorter
                    // list: three names and two images set only the first two texts.
                    String[] split = parts[1].split("<");
                    String[] split1 = split[0].split(",");
                    for (int k = 0; k < split1.length && k < imagelist.size(); k++) {
                        imagelist.get(k).setText(split1[k]);
                    }
                }
            }
        }
        // Passing a null base URL loads the collected attribute HTML as a standalone document.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

        // Appending "" turns the numeric sale price into text for both the label and the popup.
        saleprice = productDetailModel.getData().getSale_price() + "";
        tvProductPrice.setText(saleprice);
        if (productDetailModel.getData().is_wish()) {
            ivFocus.setImageDrawable(getResources().getDrawable(R.drawable.ic_focus_wished));
        } else {
            ivFocus.setImageDrawable(getDrawable(R.drawable.ic_focus_unwished));
        }

    }

    @Override
    public void createOrder(CreateOrderModel createOrderModel) {
        // The order's data arrives as a JSON string and is parsed again with Gson. Only the first
        // order id is kept and paid.
        CreateOrderModel.DataBean dataBean = new Gson().fromJson(createOrderModel.getData(), CreateOrderModel.DataBean.class);
        order_id = dataBean.getOrder_ids().get(0);
        productDetailPresenter.PayOrder(null,dataBean.getOrder_ids().get(0));
    }

    @Override
    public void PayOrder(AliPayModel aliPayModel) {
        // payV2 blocks until the payment finishes, so it runs on a new thread. Its result map
        // returns to the main thread through mHandler under SDK_PAY_FLAG.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ProductDetailActivity.this);
                Map<String, String> result = alipay.payV2(aliPayModel.getData(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void EditProductSale(EditProductSaleModel editProductSaleModel) {
        // After showing the server message, two events tell the sale list and the stock list to
        // refresh.
        ToastUtils.show(editProductSaleModel.getMsg());
        //通知出售列表刷新
        EventBus.getDefault().post(new RefrshSaleCurrent());
        //通知库存刷新
        EventBus.getDefault().post(new EventRefrshStockCurrent());

    }

    @Override
    public void collect(CollectModel collectModel) {
        // The list refresh event and the detail reload both follow a collect toggle, so other
        // screens and the wish icon update together.
        ToastUtils.show(collectModel.getMsg());
        EventBus.getDefault().post(new EventRefrshListCurrent());
        productDetailPresenter.getProductDetail(game_id, product_id);
    }

    /**
     * Each StickerModel is wrapped in a BaseEntity of type 30, keeping the order. An empty list
     * gives an empty result.
     */
    public  List<BaseEntity> ProcessStickerListData(List<StickerModel> list) {
        List<BaseEntity> baseMultiItemEntities = new ArrayList<>();
        for (StickerModel s : list) {

            baseMultiItemEntities.add(new BaseEntity(30, s));


        }
        return baseMultiItemEntities;
    }

    @Override
    public void LoadFail(String error) {
        ToastUtils.show(error);
    }

    /**
     * Posts the stored cookie and token. Only a response code of 200 is used: its data is JSON
     * whose user_info field is passed through CommonUtil.decode and then parsed again. Any other
     * code, or an error, leaves steamid and steam_trade_url at their previous values. RxLife ties
     * the request to this activity's lifecycle.
     */
    public  void getUserInformation(){
        //获取用户信息
        RxHttpFormParam formRequest = RxHttp.postForm("trade/customer/user_info");
        formRequest.addHeader("cookie", PreferenceStore.getString("cookie" ));
        formRequest.add("token", PreferenceStore.getString("token" ));
        formRequest.asObject(UserInformationModel.class)
                .as(RxLife.as(this)).subscribe(userInformationModel -> {
                    if (userInformationModel.getCode() == 200) {
                        UserInformationModel.DataBean dataBean = new Gson().fromJson(userInformationModel.getData(), UserInformationModel.DataBean.class);
                        UserInformationModel.DataBean.UserInfoBean userInfoBean = new Gson().fromJson(CommonUtil.decode(dataBean.getUser_info(),""), UserInformationModel.DataBean.UserInfoBean.class);
                        steamid = userInfoBean.getSteamid();
                        steam_trade_url = userInfoBean.getSteam_trade_url();

                    }
                }, errorInfo -> {
                    ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
                });
    }

    /**
     * A code of 500 clears the WebView cookies and opens the login page in WebViewActivity. A code
     * of 200 opens the payment popup, provided a trade URL is known. Any other code does nothing.
     * onMessageEvent repeats the 200 branch when a login-success event is posted.
     */
    public void Check_Steam_Login() {
        RxHttpFormParam formRequest = RxHttp.postForm("trade/order/check_steam_login");
        formRequest.addHeader("cookie", PreferenceStore.getString("cookie"));
        formRequest.add("cookie_str", PreferenceStore.getString("steamcookie"));
        formRequest.add("token", PreferenceStore.getString("token"));

        formRequest.asObject(CheckSteamLoginModel.class)
                .as(RxLife.as(this)).subscribe(checkSteamLoginModel -> {
                    if (checkSteamLoginModel.getCode() == 500) {//需要重新登录steam
                        ToastUtils.show("");
                        // Both removal calls are given a null callback. The CookieSyncManager sync
                        // then flushes the cleared cookies before the login page loads.
                        CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(this);
                        CookieManager cookieManager = CookieManager.getInstance();
                        cookieManager.removeAllCookies(null);
                        cookieManager.removeSessionCookies(null);
                        cookieSyncMngr.sync();
                        WebViewActivity.start(this, "http://www.gamestore.example/trade/customer/loginSteam", "", "steamlogintwo", "TradeFragment");
                    } else if (checkSteamLoginModel.getCode() == 200) {
                        if (!steam_trade_url.equals("")) {
                            showWindow(purchaseView);
                        } else {
                            ToastUtils.show("");
                        }
                    }
                }, errorInfo -> {
                    ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
                });
    }

    /**
     * Delivered on the main thread, so it can build and show the popup directly. It uses the same
     * trade-URL check as the 200 branch of Check_Steam_Login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventTradeFragmentSteamLoginSuccessCurrent eventTradeFragmentCurrent) {
        if (!steam_trade_url.equals("")) {
            showWindow(purchaseView);
        } else {
            ToastUtils.show("");
        }
    }

    // request errors show the network error, as the inline handlers of these requests do
    public static void onRequestError(ErrorInfo errorInfo) throws Exception {
        // Uses the application context, so the method needs no activity instance and can stay
        // static.
        ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
    }
}
