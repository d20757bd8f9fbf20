/*
 * Shows a paged list of trade orders filtered by trade status, with three status tabs and a
 * no-data layout for an empty first page. initView builds the list and its adapter, and initData
 * asks for page 1. The adapter's load-more callback asks for the next page, and each tab click
 * resets to page 1 and reloads with its status. Every load goes through getDealHistoryList, whose
 * reply replaces the rows for page 1 and appends them for later pages. The fields page and
 * trade_status are shared by these paths, and productAdapter must exist before any reply comes
 * back.
 */
package com.miratra.project.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;

import com.miratra.project.R;
import com.miratra.project.adapter.ProductAdapter;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.base.BaseEntity;
import com.miratra.project.mvp.model.EventMainCurrent;
import com.miratra.project.mvp.model.OrderListModel;
import com.miratra.project.views.NestRecycleview;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import app.util.PreferenceStore;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;
import com.jakewharton.rxbinding2.view.RxView;
import com.rxjava.rxlife.RxLife;

/**
 * 功能描述：成交记录
 */
public class SubmitRecordActivity extends BaseActivity {

    public String language_id;

    /**
     * Sent unchanged as game_id with every request.
     */
    public int game_id = 730;
    public int trade_status = 1;//交易状态 1在售 2成功 3失败
    /**
     * One-based page of the last request. Load-more raises it before asking, a failed later page
     * lowers it again, and a tab click sets it back to 1.
     */
    public int page = 1;
    public int limit = 10;
    public ProductAdapter productAdapter;
    @Bind(R.id.iv_left)
    public ImageView ivLeft;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.nrv_product)
    public NestRecycleview nrvProduct;
    @Bind(R.id.tv_noproduct)
    public TextView tvNoproduct;
    @Bind(R.id.tv_gotomarket)
    public TextView tvGotomarket;
    @Bind(R.id.ll_no_data_layout)
    public LinearLayout llNoDataLayout;

    @Bind(R.id.v_onsale)
    public View vOnsale;
    @Bind(R.id.ll_onsale)
    public LinearLayout llOnsale;
    @Bind(R.id.v_salesuccess)
    public View vSalesuccess;
    @Bind(R.id.ll_salesuccess)
    public LinearLayout llSalesuccess;
    @Bind(R.id.v_salefail)
    public View vSalefail;
    @Bind(R.id.ll_salefail)
    public LinearLayout llSalefail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_record;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("成交记录");

        initrecyclerView();
    }

    private void initrecyclerView() {
        nrvProduct.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts empty; rows arrive only through setNewData or addData in the reply handler of
        // getDealHistoryList.
        productAdapter = new ProductAdapter(this, new ArrayList<>());
        productAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so the call asks for the next page; if page 2 fails,
                // the error handler lowers it back to 1.
                page++;
                getDealHistoryList(game_id, language_id, trade_status, page, limit);
            }

        });
        nrvProduct.setAdapter(productAdapter);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, SubmitRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();

        getDealHistoryList(game_id, language_id, trade_status, page, limit);
    }

    @Override
    public void initDisable() {
        // Each click stream is throttled with throttleFirst to one second, so further taps within
        // a second of the first are dropped and a double tap neither reloads twice nor finishes
        // twice.
        addDisposable(RxView.clicks(ivLeft).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> finish()),
                RxView.clicks(tvGotomarket).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
                    finish();
                    EventBus.getDefault().post(new EventMainCurrent(0));
                }), RxView.clicks(llOnsale).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
                    vOnsale.setVisibility(View.VISIBLE);
                    vSalesuccess.setVisibility(View.GONE);
                    vSalefail.setVisibility(View.GONE);
                    // Both fields are reset along with the request so a later load-more continues
                    // this tab from page 2 instead of the previous tab's page and status; the
                    // literals passed below equal the new field values.
                    trade_status = 1;
                    page = 1;
                    getDealHistoryList(game_id, language_id, 1, 1, limit);
                }), RxView.clicks(llSalesuccess).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
                    vOnsale.setVisibility(View.GONE);
                    vSalesuccess.setVisibility(View.VISIBLE);
                    vSalefail.setVisibility(View.GONE);
                    trade_status = 2;
                    page = 1;
                    getDealHistoryList(game_id, language_id, 2, 1, limit);
                }), RxView.clicks(llSalefail).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
                    vOnsale.setVisibility(View.GONE);
                    vSalesuccess.setVisibility(View.GONE);
                    vSalefail.setVisibility(View.VISIBLE);
                    trade_status = 3;
                    page = 1;
                    getDealHistoryList(game_id, language_id, 3, 1, limit);
                })

        );
    }

    /**
     * The page parameter shadows the field: the page checks in the reply and error handlers read
     * the argument of this call, while the decrement on failure changes the field.
     */
    public void getDealHistoryList(int game_id, String language_id, int trade_status, int page, int limit) {
        RxHttpFormParam param = RxHttp.postForm("trade/order/order_list");
        param.addHeader("cookie", PreferenceStore.getString("cookie"));
        param.add("token", PreferenceStore.getString("token"));
        param.add("game_id", game_id);
        param.add("language_id", language_id);
        param.add("trade_status", trade_status);
        param.add("page", page);
        param.add("limit", limit);
        // RxLife.as(this) ties the subscription to the activity's lifecycle, so a reply arriving
        // after the activity is gone does not touch its views.
        param.asObject(OrderListModel.class).as(RxLife.as(this))
                .subscribe(listModel -> {
                    if (listModel.getCode() == 200) {
                        // The data part is parsed into DataBean here with Gson; a reply with a
                        // code other than 200 is never parsed and only shows its message.
                        OrderListModel.DataBean dataBean = new Gson().fromJson(listModel.getData(), OrderListModel.DataBean.class);
                        if (dataBean.getList().size() != 0) {

                            // Checks the page argument, so page 1 from initData or a tab click
                            // replaces every row and hides the no-data layout, while pages 2 and
                            // above append.
                            if (page == 1) {
                                nrvProduct.setVisibility(View.VISIBLE);
                                llNoDataLayout.setVisibility(View.GONE);
                                productAdapter.setNewData(ProcessProductListData(dataBean.getList()));
                            } else {
                                productAdapter.addData(ProcessProductListData(dataBean.getList()));
                            }
                            productAdapter.loadMoreComplete();
                        } else {
                            // An empty page 1 swaps the list for the no-data layout; an empty
                            // later page keeps the rows already shown.
                            if (page == 1) {
                                nrvProduct.setVisibility(View.GONE);
                                llNoDataLayout.setVisibility(View.VISIBLE);
                            }
                            // Marks the end of the list for the adapter's load-more, whatever the
                            // page number.
                            productAdapter.loadMoreEnd(true);
                        }
                    } else {
                        ToastUtils.show(listModel.getMsg());
                    }
                }, (OnError) error -> {
                    // A failed later page is marked failed and asked for again on the next load-more.
                    if (page > 1) {
                        // Example: a failed request for page 3 sets the field back to 2, so the
                        // next load-more raises it to 3 and asks for the same page; a failed page
                        // 1 changes nothing and only shows the message.
                        this.page--;
                        productAdapter.loadMoreFail();
                    }
                    onRecordError(error);
                });
    }

    /**
     * Failed requests show the network message and leave the list as it was.
     */
    public static void onRecordError(ErrorInfo throwable) throws Exception {
        ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
    }

    /**
     * 处理Product数据
     */
    public List<BaseEntity> ProcessProductListData(List<OrderListModel.DataBean.ListBean> lists) {
        // Wraps each order in a BaseEntity with the same type 16, keeping the server's order; an
        // empty input gives an empty list.
        List<BaseEntity> baseMultiItemEntities = new ArrayList<>();
        for (OrderListModel.DataBean.ListBean singleBean : lists) {
            baseMultiItemEntities.add(new BaseEntity(16, singleBean));
        }
        return baseMultiItemEntities;
    }
}
