/*
 * Shows the user's equity cards as a list filled by a single user-info request. initView sets up
 * the back arrow, the title and the RecyclerView. initData then posts the stored token and cookie;
 * on a 200 reply the response is parsed twice, once for the data wrapper and once for the decoded
 * user_info string, before the customer_equity entries go to the adapter. initDisable wires the
 * back button, three tab rows that each show their own indicator and hide the other two, and the
 * search button.
 */
package com.miratra.project.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;

import com.miratra.project.R;
import com.miratra.project.adapter.ProductAdapter;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.base.BaseEntity;
import com.miratra.project.mvp.model.UserInformationModel;
import com.miratra.project.views.NestRecycleview;
import com.google.gson.Gson;

import app.errors.CouponListUserInformationErrorConsumer;
import app.util.CommonUtil;
import app.util.PreferenceStore;
import app.util.ToastUtils;

import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;
import com.jakewharton.rxbinding2.view.RxView;

public class CouponListActivity extends BaseActivity {
    @Bind(R.id.iv_left)
    public ImageView ivLeft;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.nrl_couponlist)
    public NestRecycleview nrlCouponlist;
    @Bind(R.id.v_start)
    public View vStart;
    @Bind(R.id.rl_start)
    public RelativeLayout rlStart;
    @Bind(R.id.v_doing)
    public View vDoing;
    @Bind(R.id.rl_doing)
    public RelativeLayout rlDoing;
    @Bind(R.id.v_out)
    public View vOut;
    @Bind(R.id.rl_out)
    public RelativeLayout rlOut;
    @Bind(R.id.tv_search)
    public TextView tvSearch;
    @Bind(R.id.et_search)
    public EditText etSearch;
    @Bind(R.id.tv_nocoupon)
    public TextView tvNocoupon;
    @Bind(R.id.tv_date1)
    public TextView tvDate1;
    @Bind(R.id.tv_date2)
    public TextView tvDate2;
    /**
     * Created in initrecyclerView, which initView runs before initData starts the request that
     * fills it.
     */
    public ProductAdapter productAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("我的权益卡包");
        initrecyclerView();
    }

    @Override
    public void initData() {
        super.initData();
        getUserInformation();
    }
    private void initrecyclerView() {
        nrlCouponlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        productAdapter = new ProductAdapter(this, new ArrayList<BaseEntity>());
        nrlCouponlist.setAdapter(productAdapter);
    }

    @Override
    public void initDisable() {
        addDisposable(
                RxView.clicks(ivLeft)
                        .throttleFirst(1L, TimeUnit.SECONDS)
                        .subscribe(unit -> {
                            finish();
                        }),
                RxView.clicks(rlStart)
                        .throttleFirst(0L, TimeUnit.SECONDS)
                        .subscribe(unit -> {
                            vStart.setVisibility(View.VISIBLE);
                            vDoing.setVisibility(View.INVISIBLE);
                            vOut.setVisibility(View.INVISIBLE);
                        }),
                RxView.clicks(rlDoing)
                        .throttleFirst(0L, TimeUnit.SECONDS)
                        .subscribe(unit -> {
                            vStart.setVisibility(View.INVISIBLE);
                            vDoing.setVisibility(View.VISIBLE);
                            vOut.setVisibility(View.INVISIBLE);
                        }),
                RxView.clicks(rlOut)
                        .throttleFirst(0L, TimeUnit.SECONDS)
                        .subscribe(unit -> {
                            vStart.setVisibility(View.INVISIBLE);
                            vDoing.setVisibility(View.INVISIBLE);
                            vOut.setVisibility(View.VISIBLE);
                        }),
                RxView.clicks(tvSearch)
                        .throttleFirst(1L, TimeUnit.SECONDS)
                        .subscribe(unit -> {
                            // Tapping search hides the soft keyboard.
                            CommonUtil.hideKeyboard(this);
                        })
        );
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, CouponListActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_list;
    }
    public void getUserInformation() {
        // Posts a form to the user_info endpoint with the stored cookie as a header and the stored
        // token as a form field.
        RxHttpFormParam params = RxHttp.postForm("trade/customer/user_info");
        params.addHeader("cookie", PreferenceStore.getString("cookie"));
        params.add("token", PreferenceStore.getString("token"));
        // RxLife.as ties the subscription to this activity's lifecycle, so the callback does not
        // run after the activity is destroyed.
        params.asObject(UserInformationModel.class).as(RxLife.as(this))
                .subscribe(userInformationModel -> {
                    if (userInformationModel.getCode() == 200) {
                        // data is itself a JSON string, and its user_info field is decoded with
                        // CommonUtil.decode before the second parse.
                        UserInformationModel.DataBean data = new Gson().fromJson(userInformationModel.getData(), UserInformationModel.DataBean.class);
                        UserInformationModel.DataBean.UserInfoBean userInfoBean = new Gson().fromJson(CommonUtil.decode(data.getUser_info(), ""), UserInformationModel.DataBean.UserInfoBean.class);
                        Log.d("userinfodata", userInfoBean.toString());
                        // A null equity list leaves the adapter empty. Non-200 codes are ignored,
                        // and errors go to the error consumer.
                        if (userInfoBean.getCustomer_equity()!=null){
                            productAdapter.setNewData(ProcessCouponList(userInfoBean.getCustomer_equity()));
                        }
                    }
                }, CouponListUserInformationErrorConsumer.INSTANCE);
    }
    /**
     * Shows the network error text whatever the ErrorInfo holds.
     */
    public static void handleError(ErrorInfo info) throws Exception {
        ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
    }

    /**
     * Wraps each equity entry, in order, as a BaseEntity with type 23 for ProductAdapter.
     */
    public List<BaseEntity> ProcessCouponList(List<UserInformationModel.DataBean.UserInfoBean.CustomerEquityBean> list) {
        List<BaseEntity> baseMultiItemEntities = new ArrayList<>();
        for (UserInformationModel.DataBean.UserInfoBean.CustomerEquityBean item : list) {
            baseMultiItemEntities.add(new BaseEntity(23, item));
        }
        return baseMultiItemEntities;
    }
}
