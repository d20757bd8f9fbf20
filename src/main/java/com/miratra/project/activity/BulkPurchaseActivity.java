package com.miratra.project.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.miratra.project.R;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.mvp.model.BulkPurchaseModel;
import com.google.gson.Gson;

import app.util.CommonUtil;
import app.util.PreferenceStore;
import app.util.ToastUtils;
import com.rxjava.rxlife.RxLife;

import java.util.concurrent.TimeUnit;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;
import com.jakewharton.rxbinding2.view.RxView;

/**
 * <p>  des:  限定价格批量购买</p>
 */
public class BulkPurchaseActivity extends BaseActivity {

    public int fraudwarnings = 0;
    /**
     * Defaults to 730. The "game_id" extra passed by start is never read, so every request sends
     * this value.
     */
    public int game_id = 730;
    public String floatval_b; //float_b
    public String floatval_e; //float_e
    public String max_price;//最大值
    public String goods_id; //商品id
    /**
     * Sent as product_num until the quantity field or a price-triggered response replaces it.
     */
    public String canbuynum = "1";//最大购买数量
    /**
     * Holds which field last started a request. The response overwrites the quantity only when it
     * is "price".
     */
    public String from;

    @Bind(R.id.iv_left)
    public ImageView ivLeft;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.iv_picture)
    public ImageView ivPicture;
    @Bind(R.id.tv_product_name)
    public TextView tvProductName;
    @Bind(R.id.tv_lowestonsale)
    public TextView tvLowestonsale;
    @Bind(R.id.tv_pay)
    public TextView tvPay;
    @Bind(R.id.tv_next)
    public TextView tvNext;
    @Bind(R.id.et_buyprice)
    public EditText etBuyprice;
    @Bind(R.id.et_buynum)
    public EditText etBuynum;
    @Bind(R.id.tv_num)
    public TextView tvNum;
    @Bind(R.id.tv_payprice)
    public TextView tvPayprice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate returns, so after initView and initData have already run.
        CommonUtil.getInstance().addActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bulkpurchase;
    }

    /**
     * Only these five extras are set. The weapon_id, type_id, exterior_id, quality_id, item_id and
     * rarity_id extras read in initDisable are therefore null when started through here.
     */
    public static void start(Context context, String picture, String name, String lowprice, String appid, String goods_id) {
        Intent starter = new Intent(context, BulkPurchaseActivity.class);
        starter.putExtra("picture", picture);
        starter.putExtra("product_name", name);
        starter.putExtra("lowprice", lowprice);
        starter.putExtra("game_id", appid);
        starter.putExtra("goods_id", goods_id);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("批量购买");
        etBuyprice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Set before the request is sent, because the response handler branches on it.
                from = "price";
                String money = s.toString().trim();
                // An empty field sends nothing and keeps the previous max_price.
                if (!money.equals("")) {
                    max_price = money;
                    BulkPurchase(game_id, goods_id, canbuynum, max_price, floatval_b, floatval_e, fraudwarnings);
                }
            }
        });
        etBuynum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                from = "num";
                String num = s.toString().trim();
                if (!num.equals("")) {
                    // An empty field sends nothing and keeps the previous canbuynum.
                    canbuynum = num;
                    BulkPurchase(game_id, goods_id, canbuynum, max_price, floatval_b, floatval_e, fraudwarnings);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        CommonUtil.loadImage(this, getIntent().getStringExtra("picture"), ivPicture);
        tvProductName.setText(getIntent().getStringExtra("product_name"));
        tvLowestonsale.setText("¥" + getIntent().getStringExtra("lowprice"));
        // initData runs after the watchers are attached but before any user edit, so goods_id is
        // set before the first request.
        goods_id = getIntent().getStringExtra("goods_id");
    }

    @Override
    public void initDisable() {
        addDisposable(RxView.clicks(ivLeft).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
            finish();
        }), RxView.clicks(tvNext).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
            // Passes the current max_price and canbuynum. max_price is still null if no price was
            // ever entered.
            BulkPurchaseListActivity.launch(this, getIntent().getStringExtra("product_name")
                    , goods_id
                    , getIntent().getStringExtra("weapon_id")
                    , getIntent().getStringExtra("type_id")
                    , getIntent().getStringExtra("exterior_id")
                    , getIntent().getStringExtra("quality_id")
                    , getIntent().getStringExtra("item_id")
                    , getIntent().getStringExtra("rarity_id")
                    , max_price, canbuynum);
        }));
    }

    /**
     * 批量购买
     *
     * @param appid           游戏id
     * @param goods_id        商品id
     * @param product_num     购买数量
     * @param max_price       最大值
     * @param floatval_b      float_b
     * @param floatval_e      float_e
     * @param fraudwarnings   是否已防诈提示
     */
    public void BulkPurchase(final int appid, String goods_id, String product_num, final String max_price, String floatval_b, String floatval_e, int fraudwarnings) {
        RxHttpFormParam formParam = RxHttp.postForm("trade/order/checkout_before");
        formParam.addHeader("cookie", PreferenceStore.getString("cookie"));
        formParam.add("token", PreferenceStore.getString("token"));
        formParam.add("game_id", appid);
        formParam.add("goods_id", goods_id);
        formParam.add("product_num", product_num);
        formParam.add("max_price", max_price);
        formParam.add("floatval_b", floatval_b);
        formParam.add("floatval_e", floatval_e);
        formParam.add("fraudwarnings", fraudwarnings);
        formParam.asObject(BulkPurchaseModel.class)
                .as(RxLife.as(this))
                .subscribe(bulkPurchaseModel -> {
                    if (bulkPurchaseModel.getCode() == 200) {
                        // getData() is turned into a string and parsed again, so its string form
                        // must be JSON that Gson can map to DataBean.
                        BulkPurchaseModel.DataBean bulkPurchaseModelData = new Gson().fromJson(String.valueOf(bulkPurchaseModel.getData()), BulkPurchaseModel.DataBean.class);
                        // In this class only the two watchers call BulkPurchase, and both set from
                        // first, so it is not null here.
                        if(from.equals("price")){
                            int count = bulkPurchaseModelData.getCount();
                            tvNum.setText(count+"件符合要求");
                            canbuynum =String.valueOf(count);
                            // setText fires the quantity watcher. That sets from to "num" and
                            // sends a second checkout_before request with the returned count,
                            // whose response updates only the price total.
                            etBuynum.setText(String.valueOf(count));
                        }
                        // The total is refreshed for both price and quantity changes.
                        tvPayprice.setText("¥"+bulkPurchaseModelData.getSum());
                    } else {
                        // Codes other than 200 show the server message. Request errors show
                        // the network error.
                        ToastUtils.show(bulkPurchaseModel.getMsg());
                    }
                }, throwable -> {
                    ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
                });
    }

    // request errors show the network error, as the inline handlers of these requests do
    public static void handleError(ErrorInfo errorInfo) throws Exception {
        ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
    }
}
