/*
 * Shows one order handed over from a list. From order_status and order_type it picks the status
 * text and which action buttons appear, and it sends pay, cancel, accept and reject requests.
 * After a successful action it calls refreshList to notify other screens, then getOrderDetail,
 * which fetches the order again and renders it through showOrder. Paying runs
 * OrderDetailAliPayTask on its own thread, and the outcome comes back through mHandler. Accepting
 * first checks the stored Steam session; if a login is needed, a WebView opens, and
 * EventOrderDetailSteamLoginSuccessCurrent later resumes the accept.
 */
package com.miratra.project.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;

import com.miratra.project.R;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.mvp.model.AliPayModel;
import com.miratra.project.mvp.model.BollProgressDataBean;
import com.miratra.project.mvp.model.CancelOrderModel;
import com.miratra.project.mvp.model.CheckSteamLoginModel;
import com.miratra.project.mvp.model.EventChangebalanceCurrent;
import com.miratra.project.mvp.model.EventOrderDetailSteamLoginSuccessCurrent;
import com.miratra.project.mvp.model.EventRefreshOrderListCurrent;
import com.miratra.project.mvp.model.EventRefreshReceiveOrSentOrderListCurrent;
import com.miratra.project.mvp.model.OrderListModel;
import com.miratra.project.mvp.model.PayResult;
import com.miratra.project.mvp.model.RejectOrAcceptModel;
import com.miratra.project.views.HorizontalProgressSeekBar;
import com.google.gson.Gson;

import app.errors.OrderDetailAliPayTask;
import app.util.CommonUtil;
import app.util.PreferenceStore;
import app.util.ToastUtils;

import com.jakewharton.rxbinding2.view.RxView;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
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
 * description 订单详情（我买到的 / 我卖出的）：支付、取消订单、接受或拒绝报价
 */
public class OrderDetailActivity extends BaseActivity {
    /**
     * The only Message.what value mHandler acts on; messages with any other value fall through to
     * the default branch and are ignored.
     */
    public static final int SDK_PAY_FLAG = 1;

    @Bind(R.id.iv_left)
    public ImageView ivLeft;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.tv_status)
    public TextView tvStatus;
    @Bind(R.id.iv_producticon)
    public ImageView ivProducticon;
    @Bind(R.id.tv_producttitle)
    public TextView tvProducttitle;
    @Bind(R.id.rl_abrASION)
    public RelativeLayout rlAbrasion;
    @Bind(R.id.tv_abrasion)
    public TextView tvAbrasion;
    @Bind(R.id.hpsb_abrasion)
    public HorizontalProgressSeekBar hpsbAbrasion;
    @Bind(R.id.tv_price)
    public TextView tvPrice;
    @Bind(R.id.tv_ordersn)
    public TextView tvOrdersn;
    @Bind(R.id.tv_ordertime)
    public TextView tvOrdertime;
    @Bind(R.id.tv_paytime)
    public TextView tvPaytime;
    @Bind(R.id.tv_finishtime)
    public TextView tvFinishtime;
    @Bind(R.id.tv_nickname)
    public TextView tvNickname;
    @Bind(R.id.ll_buttom)
    public LinearLayout llButtom;
    @Bind(R.id.tv_cancel)
    public TextView tvCancel;
    @Bind(R.id.tv_reject)
    public TextView tvReject;
    @Bind(R.id.tv_accept)
    public TextView tvAccept;
    @Bind(R.id.tv_pay)
    public TextView tvPay;

    /**
     * 列表传入的订单，操作成功后由 getOrderDetail 换成服务端的最新数据
     */
    public OrderListModel.DataBean.ListBean model;
    /**
     * "buy" 我买到的，"sell" 我卖出的
     */
    public String order_type;
    public String from;
    /**
     * Sent unchanged as game_id in getOrderDetail's list query.
     */
    public String game_id = "730";

    //处理支付宝支付结果
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The lists are refreshed first, then this order is loaded again so its
                        // status text and buttons change.
                        refreshList();
                        getOrderDetail();
                    } else {
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils.show("");
                        } else {
                            // Any result status other than the two checked is shown as the whole
                            // PayResult text.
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
     * description 订单详情界面
     */
    public static void start(Context context, OrderListModel.DataBean.ListBean model, String order_type, String from) {
        // The model must be Serializable, since initView reads it back with getSerializableExtra.
        // The keys "data", "order_type" and "from" must match the ones initView reads.
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("data", model);
        intent.putExtra("order_type", order_type);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this registration, onMessageEvent never receives the Steam login event;
        // onDestroy removes it again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView() {
        // showOrder dereferences model and order_type, so both stay null, and it throws, if these
        // extras are absent.
        model = (OrderListModel.DataBean.ListBean) getIntent().getSerializableExtra("data");
        order_type = getIntent().getStringExtra("order_type");
        from = getIntent().getStringExtra("from");
    }

    @Override
    public void initData() {
        super.initData();
        // The first render uses only the intent's model; nothing is fetched from the server until
        // an action succeeds.
        showOrder();
    }

    @Override
    public void initDisable() {
        // Every button is throttled to its first tap per second, so a double tap sends one
        // request.
        addDisposable(RxView.clicks(ivLeft).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> finish()),
                RxView.clicks(tvPay).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
                    // Only order_id carries a value here; order_sn is sent as null.
                    PayOrder(null, model.getOrder_id());
                }),
                RxView.clicks(tvCancel).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
                    CancelOrder(model.getOrder_id());
                }),
                RxView.clicks(tvAccept).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
                    //接受报价前检查steam登录
                    Check_Steam_Login();
                }),
                RxView.clicks(tvReject).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
                    RejectOffer(model.getOrder_id());
                })
        );
    }

    /**
     * 显示订单：状态文字与列表一致（ProductAdapter 16），按订单状态显示可做的操作
     */
    public void showOrder() {
        CommonUtil.loadImage(this, model.getIcon_url(), ivProducticon);
        tvProducttitle.setText(model.getGoods_name());
        tvPrice.setText("¥ " + model.getPrice());
        tvOrdersn.setText("订单编号：" + model.getOrder_sn());
        tvOrdertime.setText("下单时间：" + model.getOrder_time());
        // Pay and finish times are shown only when present, so unpaid or unfinished orders hide
        // those rows.
        showTime(tvPaytime, "支付时间：", model.getPay_time());
        showTime(tvFinishtime, "完成时间：", model.getFinish_time());
        // order_type must be non-null. For "buy" the other party is labelled as the seller; for
        // any other value, as the buyer.
        if (order_type.equals("buy")) {
            tvNickname.setText("卖家：" + model.getUserInfo().getNick_name());
        } else {
            tvNickname.setText("买家：" + model.getUserInfo().getNick_name());
        }
        // Only codes 0 to 8 set the text; any other code leaves tvStatus unchanged. For example,
        // status 8 on a "buy" order with send_type other than 2 also leaves the text as it was.
        int orderstatus = model.getOrder_status();
        if (orderstatus == 0) {
            tvStatus.setText("待支付");
        } else if (orderstatus == 1) {
            tvStatus.setText("待报价");
        } else if (orderstatus == 2) {
            tvStatus.setText("已完成");
        } else if (orderstatus == 3) {
            tvStatus.setText("已退单");
        } else if (orderstatus == 4) {
            tvStatus.setText("已取消");
        } else if (orderstatus == 5) {
            if (order_type.equals("sell")) {
                tvStatus.setText("待回应报价");
            } else {
                tvStatus.setText("等待卖家回应报价");
            }
        } else if (orderstatus == 6) {
            if (order_type.equals("sell")) {
                tvStatus.setText("待确认报价");
            } else {
                tvStatus.setText("卖家已报价");
            }
        } else if (orderstatus == 7) {
            tvStatus.setText("报价失败");
        } else if (orderstatus == 8) {
            if (order_type.equals("buy")) {
                if (model.getSend_type() == 2) {
                    tvStatus.setText("待收货");
                }
            } else {
                tvStatus.setText("卖家已确认");
            }
        }
        // The wear row shows only when floatval is non-null, non-empty and not "0". For example,
        // "0.15" is formatted for the label and also sent as a one-entry list to hpsbAbrasion. The
        // value must parse as a double, or parseDouble throws NumberFormatException.
        if (model.getFloatval() != null && !model.getFloatval().equals("") && !model.getFloatval().equals("0")) {
            rlAbrasion.setVisibility(View.VISIBLE);
            tvAbrasion.setText("磨损度：" + CommonUtil.formatAbrasion(Double.parseDouble(model.getFloatval())));
            List<BollProgressDataBean> bollProgressDataBeans = new ArrayList<>();
            BollProgressDataBean bollProgressDataBean = new BollProgressDataBean();
            bollProgressDataBean.setIncidentTime(model.getFloatval());
            bollProgressDataBean.setIncidentType("2");
            bollProgressDataBeans.add(bollProgressDataBean);
            hpsbAbrasion.setData(1, bollProgressDataBeans);
        } else {
            rlAbrasion.setVisibility(View.GONE);
        }

        // 买家：待支付可支付、取消，已支付可取消，卖家已报价可接受、拒绝
        // 卖家：已支付可取消，买家已报价可接受、拒绝
        boolean buy = order_type.equals("buy");
        // Worked cases: buy with status 0 shows pay and cancel; sell with status 1 shows cancel
        // only; sell with 5 or buy with 6 shows accept and reject; status 2 hides every button and
        // therefore the whole bottom bar.
        boolean pay = buy && orderstatus == 0;
        // Status 1 enables cancel for both buyer and seller, because this check ignores buy.
        boolean cancel = pay || orderstatus == 1;
        boolean offer = (buy && orderstatus == 6) || (!buy && orderstatus == 5);
        tvPay.setVisibility(pay ? View.VISIBLE : View.GONE);
        tvCancel.setVisibility(cancel ? View.VISIBLE : View.GONE);
        tvAccept.setVisibility(offer ? View.VISIBLE : View.GONE);
        tvReject.setVisibility(offer ? View.VISIBLE : View.GONE);
        llButtom.setVisibility(pay || cancel || offer ? View.VISIBLE : View.GONE);
    }

    /**
     * A null or empty time hides the row. Any other time shows it with label in front. VISIBLE is
     * set explicitly because a later re-render may reach a row that an earlier render hid.
     */
    static void showTime(TextView textView, String label, String time) {
        if (time == null || time.equals("")) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(label + time);
        }
    }

    /**
     * 通知订单列表刷新（全部订单、待收货/待发货），退款后余额也会变；两个订单详情页共用
     */
    public static void refreshList() {
        // Posts three events in a row. The method is static, so it can be called without an
        // instance of this activity.
        EventBus.getDefault().post(new EventRefreshOrderListCurrent());
        EventBus.getDefault().post(new EventRefreshReceiveOrSentOrderListCurrent());
        EventBus.getDefault().post(new EventChangebalanceCurrent());
    }

    /**
     * 重新获取本订单：按订单编号搜索订单列表，取 order_id 相同的一条
     */
    public void getOrderDetail() {
        // The order is found again by searching the first page of at most 20 results with order_sn
        // as market_name; the matching entry is then picked by order_id.
        RxHttpFormParam formRequest = RxHttp.postForm("trade/order/order_list");
        formRequest.addHeader("cookie", PreferenceStore.getString("cookie"));
        formRequest.add("token", PreferenceStore.getString("token"));
        formRequest.add("game_id", game_id);
        formRequest.add("market_name", model.getOrder_sn());
        formRequest.add("order_type", order_type);
        formRequest.add("page", 1);
        formRequest.add("limit", 20);
        formRequest.asObject(OrderListModel.class).as(RxLife.as(this))
                .subscribe(orderListModel -> {
                    if (orderListModel.getCode() == 200) {
                        OrderListModel.DataBean dataBean = new Gson().fromJson(orderListModel.getData(), OrderListModel.DataBean.class);
                        // If no entry matches, model and the screen stay unchanged. If several
                        // match, each one is rendered in turn and the last one is what remains
                        // shown.
                        for (OrderListModel.DataBean.ListBean listBean : dataBean.getList()) {
                            if (listBean.getOrder_id().equals(model.getOrder_id())) {
                                // The fetched entry gets order_type as its from value before it
                                // replaces model.
                                listBean.setFrom(order_type);
                                model = listBean;
                                showOrder();
                            }
                        }
                    } else {
                        ToastUtils.show(orderListModel.getMsg());
                    }
                }, (OnError) OrderDetailActivity::handleDetailError);
    }

    /**
     * Builds a form with token, order_sn and order_id. Code 200 starts the payment thread, any
     * other code shows the server message, and failures go to handleRequestError, which does
     * nothing.
     */
    public void PayOrder(String order_sn, String order_id) {
        RxHttp request = RxHttp.postForm("trade/order/checkout_app");
        request.addHeader("cookie", PreferenceStore.getString("cookie"));
        RxHttpFormParam formRequest = (RxHttpFormParam) request;
        formRequest.add("token", (Object) PreferenceStore.getString("token"));
        formRequest.add("order_sn", (Object) order_sn);
        formRequest.add("order_id", (Object) order_id);
        ((ObservableLife<AliPayModel>) formRequest.asObject(AliPayModel.class).as(RxLife.as(this)))
                .subscribe((Consumer<AliPayModel>) aliPayModel -> {
                    if (aliPayModel.getCode() == 200) {
                        // 在子线程中发起支付，结果经 mHandler 返回
                        Runnable payRunnable = new OrderDetailAliPayTask(this, aliPayModel);
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        ToastUtils.show(aliPayModel.getMsg());
                    }
                }, (OnError) OrderDetailActivity::handleRequestError);
    }

    public void CancelOrder(String order_id) {
        RxHttpFormParam formRequest = RxHttp.postForm("trade/order/cancel_order");
        formRequest.addHeader("cookie", PreferenceStore.getString("cookie"));
        formRequest.add("token", PreferenceStore.getString("token"));
        formRequest.add("order_id", order_id);
        formRequest.asObject(CancelOrderModel.class).as(RxLife.as(this))
                .subscribe(cancelOrderModel -> {
                    // The message is shown for every response; only code 200 refreshes the lists
                    // and reloads this order.
                    ToastUtils.show(cancelOrderModel.getMsg());
                    if (cancelOrderModel.getCode() == 200) {
                        refreshList();
                        getOrderDetail();
                    }
                }, (OnError) OrderDetailActivity::handleActionError);
    }

    /**
     * Sends the stored steamcookie as cookie_str. Three outcomes follow: 500 leads to a fresh
     * Steam login, 200 goes straight to AcceptOffer, and any other code only shows the message.
     */
    public void Check_Steam_Login() {
        RxHttpFormParam formRequest = RxHttp.postForm("trade/order/check_steam_login");
        formRequest.addHeader("cookie", PreferenceStore.getString("cookie"));
        formRequest.add("cookie_str", PreferenceStore.getString("steamcookie"));
        formRequest.add("token", PreferenceStore.getString("token"));
        formRequest.asObject(CheckSteamLoginModel.class).as(RxLife.as(this))
                .subscribe(checkSteamLoginModel -> {
                    if (checkSteamLoginModel.getCode() == 500) {//需要重新登录steam
                        ToastUtils.show(checkSteamLoginModel.getMsg());
                        // All WebView cookies, including session cookies, are removed and synced
                        // before the login page opens, so it loads without an earlier WebView
                        // session.
                        CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(this);
                        CookieManager cookieManager = CookieManager.getInstance();
                        cookieManager.removeAllCookies(null);
                        cookieManager.removeSessionCookies(null);
                        cookieSyncMngr.sync();
                        // After the login page reports success, onMessageEvent handles the event
                        // and calls AcceptOffer for the same order.
                        WebViewActivity.start(this, "http://www.market.example/trade/customer/loginSteam", "", "steamlogintwo", "OrderDetailActivity");
                    } else if (checkSteamLoginModel.getCode() == 200) {
                        AcceptOffer(model.getOrder_id());
                    } else {
                        ToastUtils.show(checkSteamLoginModel.getMsg());
                    }
                }, (OnError) OrderDetailActivity::handleStatusError);
    }

    public void AcceptOffer(String order_id) {
        // Accept and reject share replyOffer and differ only in request path and error handler.
        replyOffer("trade/order/accept_offer", order_id, OrderDetailActivity::handleActionError);
    }

    public void RejectOffer(String order_id) {
        replyOffer("trade/order/reject_offer", order_id, OrderDetailActivity::onOrderDetailError);
    }

    public void replyOffer(String path, String order_id, OnError onError) {
        // The Observable from offerRequest is tied to this activity by RxLife and subscribed here.
        // Every response shows its message, and code 200 also refreshes lists and reloads the
        // order.
        offerRequest(path, order_id).as(RxLife.as(this))
                .subscribe(rejectOrAcceptModel -> {
                    ToastUtils.show(rejectOrAcceptModel.getMsg());
                    if (rejectOrAcceptModel.getCode() == 200) {
                        refreshList();
                        getOrderDetail();
                    }
                }, onError);
    }

    /**
     * 接受（accept_offer）或拒绝（reject_offer）报价的请求，两个订单详情页共用
     */
    public static Observable<RejectOrAcceptModel> offerRequest(String path, String order_id) {
        // Only builds the request; the caller adds lifecycle binding and subscribes. Like
        // Check_Steam_Login, it sends the stored steamcookie as cookie_str alongside the token.
        RxHttpFormParam formRequest = RxHttp.postForm(path);
        formRequest.addHeader("cookie", PreferenceStore.getString("cookie"));
        formRequest.add("cookie_str", PreferenceStore.getString("steamcookie"));
        formRequest.add("token", PreferenceStore.getString("token"));
        formRequest.add("order_id", order_id);
        return formRequest.asObject(RejectOrAcceptModel.class);
    }

    //请求失败时不做处理
    public static void handleRequestError(ErrorInfo throwable) throws Exception {
    }

    public static void handleStatusError(ErrorInfo throwable) throws Exception {
    }

    public static void handleDetailError(ErrorInfo throwable) throws Exception {
    }

    public static void handleActionError(ErrorInfo throwable) throws Exception {
    }

    public static void onOrderDetailError(ErrorInfo throwable) throws Exception {
    }

    /**
     * steam登录成功后继续接受报价
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventOrderDetailSteamLoginSuccessCurrent event) {
        // Runs on the main thread and calls AcceptOffer directly, without checking the Steam login
        // again.
        AcceptOffer(model.getOrder_id());
    }
}
