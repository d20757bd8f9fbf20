/*
 * Shows the listings the user can buy in one batch and takes them through order creation and
 * Alipay payment. initData reads the launch extras and asks the presenter for the listing page and
 * the bulk quote; the getTradeData and BulkPurchase callbacks fill the list, the count, the
 * product id string and the total price. The settlement button opens a bottom popup whose confirm
 * button requests an order. The createOrder callback joins the returned order ids and requests
 * payment, and PayOrder runs the Alipay SDK on a worker thread whose result returns through
 * mHandler. Fields such as product_ids, allprice and order_sn carry state between these steps, so
 * the steps depend on running in that order.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;

import com.miratra.project.adapter.ProductAdapter;
import com.miratra.project.base.BaseEntity;
import com.miratra.project.mvp.model.AliPayModel;
import com.miratra.project.mvp.model.BulkPurchaseModel;
import com.miratra.project.mvp.model.CancelOrderModel;
import com.miratra.project.mvp.model.CreateOrderModel;
import com.miratra.project.mvp.model.PayResult;
import com.miratra.project.mvp.model.TradeModel;
import com.miratra.project.mvp.presenter.BulkPurchasePresenter;
import com.miratra.project.mvp.view.BulkPurchaseView;
import com.miratra.project.views.NestRecycleview;
import com.alipay.sdk.app.PayTask;
import com.miratra.project.R;
import com.google.gson.Gson;
import com.urun.libmvp.presenter.InjectPresenter;

import app.util.CommonUtil;
import app.util.ToastUtils;

import app.shared.core.widget.BasePopupWindow;
import app.shared.core.widget.PopupFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding2.view.RxView;

public class BulkPurchaseListActivity extends BaseActivity implements BulkPurchaseView {
    @Bind(R.id.iv_left)
    public ImageView ivLeft;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.top)
    public RelativeLayout top;
    @Bind(R.id.tv_pay)
    public TextView tvPay;
    @Bind(R.id.rl_buttom)
    public RelativeLayout rlButtom;
    @Bind(R.id.nrv_product_list)
    public NestRecycleview nrvProductList;
    @Bind(R.id.tv_settlement)
    public TextView tvSettlement;
    @Bind(R.id.progress)
    public ProgressBar progress;
    @Bind(R.id.tv_send_num)
    public TextView tvSendNum;
    @Bind(R.id.ll_progress)
    public LinearLayout llProgress;
    /**
     * Number of listings requested. initData replaces the default with the canbuynum extra and
     * sends it both as the page size and as the purchase count.
     */
    public int limit = 10;
    public int page = 1;
    public String fraudwarnings;
    public String min_price;
    public String max_price;
    public ProductAdapter productAdapter;
    public int num = 0;
    public int sendquotenum = 0;
    public float allprice = 0;
    /**
     * Fixed game id sent with every presenter request from this screen.
     */
    public String game_id = "730";
    /**
     * Static, so the value is shared by every instance of this screen and is overwritten by the
     * latest initData.
     */
    public static String goods_id;
    public static String orderBy = "sale_price:asc";
    /**
     * Comma-joined id strings. order_id is rebuilt in createOrder, and product_ids is appended to
     * by BulkPurchase and sent by the popup's confirm button.
     */
    public String order_id = "", product_ids = "";
    public List<String> order_ids;
    public String order_sn;
    /**
     * Toggled by the Alipay row in the payment popup; the row's icon follows it.
     */
    public boolean check;
    public View purchaseView;//购买的layout
    /**
     * Replaced by a new popup each time showWindow runs, so the popup's buttons dismiss whichever
     * popup this field holds at click time.
     */
    public BasePopupWindow mPopup;
    /**
     * Tag of the message the payment thread posts to mHandler.
     */
    public static final int SDK_PAY_FLAG = 1;
    public String floatval_b;
    public String floatval_e;
    /**
     * Both are sent unchanged with createOrder from the popup's confirm button.
     */
    public String now = "2", send_type = "1";
    @InjectPresenter
    public BulkPurchasePresenter bulkPurchasePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the activity in the shared list that finishAllActivity closes after a payment
        // result.
        CommonUtil.getInstance().addActivity(this);
    }

    @Override
    public void LoadFail(String errorInfo) {
        ToastUtils.show(errorInfo);
    }

    private void initrecyclerView() {
        nrvProductList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        productAdapter = new ProductAdapter(this, new ArrayList<BaseEntity>());
        nrvProductList.setAdapter(productAdapter);
    }

    @Override
    public void initView() {
        initrecyclerView();
    }

    @Override
    public void initData() {
        super.initData();
        max_price = getIntent().getStringExtra("max_price");
        goods_id = getIntent().getStringExtra("goods_id");
        // The canbuynum extra must be a decimal integer string; a missing or non-numeric value
        // throws NumberFormatException here.
        limit = Integer.parseInt(getIntent().getStringExtra("canbuynum"));
        // Both requests are sent one after the other, and their answers are handled by
        // getTradeData and BulkPurchase.
        bulkPurchasePresenter.getTradeData(game_id, goods_id, limit, page, orderBy, min_price, max_price, fraudwarnings);
        bulkPurchasePresenter.BulkPurchase(game_id, goods_id, limit, max_price, floatval_b, floatval_e, fraudwarnings);
    }

    @Override
    public void initDisable() {
        // throttleFirst keeps only the first click in each one-second window, so a double tap
        // neither finishes twice nor opens two popups.
        addDisposable(
                RxView.clicks(ivLeft)
                        .throttleFirst(1L, TimeUnit.SECONDS)
                        .subscribe(unit -> {
                            finish();
                        })
                ,
                RxView.clicks(tvSettlement)
                        .throttleFirst(1L, TimeUnit.SECONDS)
                        .subscribe(unit -> {
                            showWindow(purchaseView);
                        })
        );
    }

    /**
     * The argument is only tested for null. The first call inflates the popup layout and wires its
     * listeners, and later calls reuse the same purchaseView. In both cases the price text is
     * refreshed from allprice and a new popup is created, so the shown total reflects the latest
     * BulkPurchase answer.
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
                    //确认付款
                    bulkPurchasePresenter.createOrder(game_id, product_ids, now, send_type);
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
        ((TextView) purchaseView.findViewById(R.id.tv_price)).setText("" + allprice);
        mPopup = PopupFactory.create(purchaseView, getWindow().getDecorView(),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bulk_purchase_list;
    }

    /**
     * Packs every argument as a String extra; initData reads max_price, goods_id and canbuynum
     * from them.
     */
    public static void launch(Context context, String product_name, String goods_id, String weapon_id, String type_id, String exterior_id,
                              String quality_id, String item_id, String rarity_id, String max_price, String canbuynum) {
        Intent intent = new Intent(context, BulkPurchaseListActivity.class);
        intent.putExtra("product_name", product_name);
        intent.putExtra("goods_id", goods_id);
        intent.putExtra("weapon_id", weapon_id);
        intent.putExtra("type_id", type_id);
        intent.putExtra("exterior_id", exterior_id);
        intent.putExtra("quality_id", quality_id);
        intent.putExtra("item_id", item_id);
        intent.putExtra("rarity_id", rarity_id);
        intent.putExtra("max_price", max_price);
        intent.putExtra("canbuynum", canbuynum);
        context.startActivity(intent);
    }

    @Override
    public void getTradeData(TradeModel tradeModel) {

        // A non-empty page replaces the list as a whole and sets num to its size. An empty page
        // tells the adapter there is nothing more to load.
        if (tradeModel.getData().getList().size() != 0) {
            productAdapter.setNewData(ProcessProductListData(tradeModel.getData().getList()));
            productAdapter.loadMoreComplete();
            num = tradeModel.getData().getList().size();
            tvSettlement.setText("" + num + ")");
        } else {
            productAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void createOrder(CreateOrderModel createOrderModel) {
        // The data field is a JSON string, parsed separately into DataBean.
        CreateOrderModel.DataBean data = new Gson().fromJson(createOrderModel.getData(), CreateOrderModel.DataBean.class);
        order_ids = data.getOrder_ids();
        // The progress bar's maximum becomes the number of orders created.
        progress.setMax(order_ids.size());
        this.order_id = "";
        // Joins the ids with commas and then cuts the final comma, e.g. ids 11 and 12 give
        // "11,12," and then "11,12".
        for (String order_id : data.getOrder_ids()) {
            this.order_id = this.order_id + order_id + ",";
        }
        this.order_id = this.order_id.substring(0, this.order_id.length() - 1);
        order_sn = data.getOrder_sn();
        bulkPurchasePresenter.PayOrder(order_sn, this.order_id);
    }

    @Override
    public void BulkPurchase(BulkPurchaseModel bulkPurchaseModel) {
        // Only code 200 is treated as success; any other code shows the server's message.
        if (bulkPurchaseModel.getCode() == 200) {
            BulkPurchaseModel.DataBean dataBean = new Gson().fromJson(String.valueOf(bulkPurchaseModel.getData()), BulkPurchaseModel.DataBean.class);
            // Appends each id with a trailing comma before trimming the last one. The Math.max
            // guard keeps an empty id list from producing a negative end index, e.g. ids 5 and 6
            // give "5,6".
            for (String productId : dataBean.getProduct_id()) {
                product_ids = product_ids + productId + ",";
            }
            product_ids = product_ids.substring(0, Math.max(0, product_ids.length() - 1));
            tvPay.setText("" + dataBean.getSum());
            // allprice feeds the popup's price text in showWindow.
            allprice = dataBean.getSum();
        }else {
            ToastUtils.show(bulkPurchaseModel.getMsg());
        }
    }

    @Override
    public void PayOrder(AliPayModel aliPayModel) {
        //调用支付宝支付
        boolean rsa2 = true;
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its result
        // map to mHandler, which applies it on the main thread where the UI may be changed.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BulkPurchaseListActivity.this);
                Map<String, String> result = alipay.payV2(aliPayModel.getData(), rsa2);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void CancelOrder(CancelOrderModel cancelOrderModel) {
        ToastUtils.show(cancelOrderModel.getMsg());
    }

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show("");
                        // After success every registered activity is closed and the order list is
                        // opened with the arguments "buy" and "buying".
                        CommonUtil.getInstance().finishAllActivity();
                        OrderListActivity.start2(BulkPurchaseListActivity.this, "buy", "buying");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        bulkPurchasePresenter.CancelOrder(order_sn);
                        CommonUtil.getInstance().finishAllActivity();

                    } else {
                        ToastUtils.show(payResult.toString());
                    }
                }
                break;
            }
        }
    };

    /**
     * Wraps each listing, in order, as a BaseEntity with type 3 for the shared ProductAdapter.
     */
    public List<BaseEntity> ProcessProductListData(List<TradeModel.DataBean.ListBean> list) {
        List<BaseEntity> baseMultiItemEntities = new ArrayList<>();
        for (TradeModel.DataBean.ListBean item : list) {
            baseMultiItemEntities.add(new BaseEntity(3, item));
        }
        return baseMultiItemEntities;
    }
}
