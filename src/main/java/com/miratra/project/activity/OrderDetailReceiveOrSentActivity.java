package com.miratra.project.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.miratra.project.R;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.mvp.model.BollProgressDataBean;
import com.miratra.project.mvp.model.OrderListModel;
import com.miratra.project.mvp.model.SendQuoteModel;
import com.miratra.project.views.HorizontalProgressSeekBar;
import com.google.gson.Gson;

import app.util.CommonUtil;
import app.util.PreferenceStore;
import app.util.ToastUtils;

import com.jakewharton.rxbinding2.view.RxView;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

/**
 * description 待收货 / 待发货订单详情：发起报价、接受或拒绝报价
 */
public class OrderDetailReceiveOrSentActivity extends BaseActivity {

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
    @Bind(R.id.tv_reject)
    public TextView tvReject;
    @Bind(R.id.tv_accept)
    public TextView tvAccept;
    @Bind(R.id.tv_sendquote)
    public TextView tvSendquote;

    /**
     * 列表传入的订单，操作成功后由 getOrderDetail 换成服务端的最新数据
     */
    public OrderListModel.DataBean.ListBean data;
    /**
     * "buy" 对应 from "receive"（待收货），"sell" 对应 from "sent"（待发货）
     */
    public String order_type;
    public String from;
    public String game_id = "730";

    /**
     * description 待收货/待发货订单详情界面
     */
    public static void start(Context context, OrderListModel.DataBean.ListBean data, String order_type, String from) {
        Intent intent = new Intent(context, OrderDetailReceiveOrSentActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("order_type", order_type);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail_receive_or_sent;
    }

    @Override
    public void initView() {
        data = (OrderListModel.DataBean.ListBean) getIntent().getSerializableExtra("data");
        order_type = getIntent().getStringExtra("order_type");
        from = getIntent().getStringExtra("from");
    }

    @Override
    public void initData() {
        super.initData();
        showOrder();
    }

    @Override
    public void initDisable() {
        addDisposable(RxView.clicks(ivLeft).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> finish()),
                RxView.clicks(tvSendquote).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
                    SendQuote(data.getOrder_id());
                }),
                RxView.clicks(tvAccept).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
                    AcceptOffer(data.getOrder_id());
                }),
                RxView.clicks(tvReject).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
                    RejectOffer(data.getOrder_id());
                })
        );
    }

    /**
     * 显示订单：状态文字与列表一致（ProductAdapter 32），按订单状态显示可做的操作
     */
    public void showOrder() {
        CommonUtil.loadImage(this, data.getIcon_url(), ivProducticon);
        tvProducttitle.setText(data.getGoods_name());
        tvPrice.setText("¥ " + data.getPrice());
        tvOrdersn.setText("订单编号：" + data.getOrder_sn());
        tvOrdertime.setText("下单时间：" + data.getOrder_time());
        OrderDetailActivity.showTime(tvPaytime, "支付时间：", data.getPay_time());
        OrderDetailActivity.showTime(tvFinishtime, "完成时间：", data.getFinish_time());
        if (from.equals("receive")) {
            tvNickname.setText("卖家：" + data.getUserInfo().getNick_name());
        } else {
            tvNickname.setText("买家：" + data.getUserInfo().getNick_name());
        }
        int orderstatus = data.getOrder_status();
        //订单状态：0待支付 1待报价 2已完成 3已退单 4已取消 5买家已报价 6卖家已报价 7报价失败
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
            tvStatus.setText("买家已报价");
        } else if (orderstatus == 6) {
            tvStatus.setText("卖家已报价未确认");
        } else if (orderstatus == 7) {
            tvStatus.setText("报价失败");
        } else if (orderstatus == 8) {
            tvStatus.setText("卖家已确认");
        }
        if (data.getFloatval() != null && !data.getFloatval().equals("") && !data.getFloatval().equals("0")) {
            rlAbrasion.setVisibility(View.VISIBLE);
            tvAbrasion.setText("磨损度：" + CommonUtil.formatAbrasion(Double.parseDouble(data.getFloatval())));
            List<BollProgressDataBean> bollProgressDataBeans = new ArrayList<>();
            BollProgressDataBean bollProgressDataBean = new BollProgressDataBean();
            bollProgressDataBean.setIncidentTime(data.getFloatval());
            bollProgressDataBean.setIncidentType("2");
            bollProgressDataBeans.add(bollProgressDataBean);
            hpsbAbrasion.setData(1, bollProgressDataBeans);
        } else {
            rlAbrasion.setVisibility(View.GONE);
        }

        // 买家（待收货）：待报价可发起报价，卖家已报价可接受、拒绝
        // 卖家（待发货）：买家已报价可接受、拒绝
        boolean buy = order_type.equals("buy");
        boolean quote = buy && orderstatus == 1;
        boolean offer = (buy && orderstatus == 6) || (!buy && orderstatus == 5);
        tvSendquote.setVisibility(quote ? View.VISIBLE : View.GONE);
        tvAccept.setVisibility(offer ? View.VISIBLE : View.GONE);
        tvReject.setVisibility(offer ? View.VISIBLE : View.GONE);
        llButtom.setVisibility(quote || offer ? View.VISIBLE : View.GONE);
    }

    /**
     * 重新获取本订单：按订单编号搜索订单列表，取 order_id 相同的一条
     */
    public void getOrderDetail() {
        RxHttpFormParam formRequest = RxHttp.postForm("trade/order/order_list");
        formRequest.addHeader("cookie", PreferenceStore.getString("cookie"));
        formRequest.add("token", PreferenceStore.getString("token"));
        formRequest.add("game_id", game_id);
        formRequest.add("market_name", data.getOrder_sn());
        formRequest.add("order_type", order_type);
        formRequest.add("page", 1);
        formRequest.add("limit", 20);
        formRequest.asObject(OrderListModel.class).as(RxLife.as(this))
                .subscribe(orderListModel -> {
                    if (orderListModel.getCode() == 200) {
                        OrderListModel.DataBean dataBean = new Gson().fromJson(orderListModel.getData(), OrderListModel.DataBean.class);
                        for (OrderListModel.DataBean.ListBean listBean : dataBean.getList()) {
                            if (listBean.getOrder_id().equals(data.getOrder_id())) {
                                listBean.setBuyorsell(order_type);
                                data = listBean;
                                showOrder();
                            }
                        }
                    } else {
                        ToastUtils.show(orderListModel.getMsg());
                    }
                }, (OnError) OrderDetailReceiveOrSentActivity::handleOrderError);
    }

    /**
     * 向卖家发起报价，与 AllOrderFragment.SendQuote 相同的请求
     */
    public void SendQuote(String order_id) {
        RxHttp
                .get("trade/order/send_quote")
                .add("cookie_str", PreferenceStore.getString("steamcookie"))
                .add("token", PreferenceStore.getString("token"))
                .add("order_id", order_id)
                .asObject(SendQuoteModel.class)
                .as(RxLife.as(this))
        .subscribe(sendQuoteModel -> {
            if (sendQuoteModel.getCode() == 200) {
                ToastUtils.show("发起报价成功");
                OrderDetailActivity.refreshList();
                getOrderDetail();
            } else {
                ToastUtils.show(sendQuoteModel.getMsg());
            }
        }, (OnError) OrderDetailReceiveOrSentActivity::handleOrderError);
    }

    public void AcceptOffer(String order_id) {
        replyOffer("trade/order/accept_offer", order_id);
    }

    public void RejectOffer(String order_id) {
        replyOffer("trade/order/reject_offer", order_id);
    }

    public void replyOffer(String path, String order_id) {
        OrderDetailActivity.offerRequest(path, order_id).as(RxLife.as(this))
                .subscribe(rejectOrAcceptModel -> {
                    ToastUtils.show(rejectOrAcceptModel.getMsg());
                    if (rejectOrAcceptModel.getCode() == 200) {
                        OrderDetailActivity.refreshList();
                        getOrderDetail();
                    }
                }, (OnError) OrderDetailReceiveOrSentActivity::handleOrderError);
    }

    //请求失败时不做处理
    public static void handleOrderError(ErrorInfo throwable) throws Exception {
    }
}
