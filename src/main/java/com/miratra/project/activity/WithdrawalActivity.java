/*
 * Runs the withdrawal screen. It shows the transferable balance, estimates the fee and net amount
 * as the user types, and submits a withdrawal once real name, amount, account and SMS code are all
 * present. An SMS code can only be requested after the slider page in the embedded WebView reports
 * session data through a JavaScript bridge. A 60-second countdown then locks the request button
 * and clears that session when it ends. User data arrives both through the presenter's getUserInfo
 * callback (balance, phone) and through a direct RxHttp request (real name, equity), and a second
 * tab lists capital-flow records by page.
 */
package com.miratra.project.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.miratra.project.R;
import com.miratra.project.adapter.ProductAdapter;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.base.BaseEntity;
import com.miratra.project.mvp.model.CapitalFlowModel;
import com.miratra.project.mvp.model.EventChangebalanceCurrent;
import com.miratra.project.mvp.model.EventRealNameCurrent;
import com.miratra.project.mvp.model.GetCodeModel;
import com.miratra.project.mvp.model.JsModel;
import com.miratra.project.mvp.model.UserInformationModel;
import com.miratra.project.mvp.model.WithDrawalModel;
import com.miratra.project.mvp.presenter.WithDrawalPresenter;
import com.miratra.project.mvp.view.WithDrawalView;
import com.miratra.project.views.NestRecycleview;
import com.google.gson.Gson;
import com.urun.libmvp.presenter.InjectPresenter;

import app.util.CommonUtil;
import app.util.PreferenceStore;
import app.util.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

/**
 * 提现页
 */

public class WithdrawalActivity extends BaseActivity implements WithDrawalView {


    @Bind(R.id.iv_left_1)
    public ImageView ivLeft1;
    @Bind(R.id.wv_h5)
    public WebView wvH5;
    @Bind(R.id.et_withdrawalamount)
    public EditText etWithdrawalamount;
    @Bind(R.id.et_collection_account)
    public EditText etCollectionAccount;
    @Bind(R.id.et_sms_code)
    public EditText etSmsCode;
    @Bind(R.id.getcode)
    public TextView getcode;
    @Bind(R.id.tv_confirm_withdrawable)
    public TextView tvConfirmWithdrawable;
    @Bind(R.id.ll_account_balance)
    public LinearLayout llAccountBalance;
    @Bind(R.id.nrl_flowlist)
    public NestRecycleview nrlFlowlist;
    @Bind(R.id.tv_accountbalance)
    public TextView tvAccountbalance;
    @Bind(R.id.tv_capital_flow)
    public TextView tvCapitalFlow;
    @Bind(R.id.tv_noproduct)
    public TextView tvNoproduct;
    @Bind(R.id.ll_flowlist)
    public LinearLayout llFlowlist;
    @Bind(R.id.ll_recycler_view)
    public LinearLayout llRecyclerView;
    @Bind(R.id.tv_accountbalancevalue)
    public TextView tvAccountbalancevalue;
    @Bind(R.id.tv_service_money)
    public TextView tvServiceMoney;
    @Bind(R.id.et_mobilephone)
    public EditText etMobilephone;
    @Bind(R.id.tv_service_nomoney)
    public TextView tvServiceNomoney;
    @Bind(R.id.tv_confirm)
    public TextView tvConfirm;
    @Bind(R.id.rl_confirm)
    public RelativeLayout rlConfirm;
    @Bind(R.id.tv_get)
    public TextView tvGet;

    /**
     * Requests go through this presenter, and its results come back through the WithDrawalView
     * callbacks in this class: TackCash, getCode, getCapitalFlow, getUserInfo and LoadFail.
     */
    @InjectPresenter
    public WithDrawalPresenter withDrawalPresenter;
    //验证码
    public VerificationCodeTimer verificationCodeCountDownTimer;
    public ProductAdapter productAdapter;
    /**
     * session, sid and nc_token are written by the JavaScript bridge after the slider is
     * completed. session stays null until then, and the countdown's onFinish sets it back to null,
     * so a non-null session is what allows a code request.
     */
    public String session;
    public String sid;
    public String nc_token;
    /**
     * Starts as an empty string, so the confirm check sends the user to real-name entry until
     * getUserInformation fills it in.
     */
    public String real_name = "";
    /**
     * Set only in getUserInfo. While it is 0 or less, every edit of the amount field clears that
     * field, and confirm is refused.
     */
    public float balanceall;//可转余额
    /**
     * Seconds since the epoch, compared against System.currentTimeMillis() / 1000. Together with
     * equity_type it comes from the customer equity list and decides whether the fee is waived.
     */
    public long expire_time;
    public int equity_type;
    /**
     * When page is 1, the adapter's list is replaced instead of appended to; limit is the page
     * size sent with each wallet-record request.
     */
    public int page = 1;
    public int limit = 20;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy means onMessageEvent only reaches an
        // activity that is still alive.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling stops a running countdown from calling onFinish after destruction, where it
        // would touch views and reload the WebView.
        if (verificationCodeCountDownTimer != null) {
            verificationCodeCountDownTimer.cancel();
        }
    }

    @Override
    public void initView() {
        // initWebView starts loading the slider page, initrecyclerView gives the flow list an
        // empty adapter, and initedittext attaches the fee watcher.
        initWebView();
        initrecyclerView();
        initedittext();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Runs for every back-key event, key-down and key-up alike, before normal handling. The
        // event tells listeners the balance may have changed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new EventChangebalanceCurrent());
        }
        return super.dispatchKeyEvent(event);
    }

    private void initrecyclerView() {
        nrlFlowlist.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter starts empty; getCapitalFlow fills it.
        productAdapter = new ProductAdapter(this, new ArrayList<>());
        nrlFlowlist.setAdapter(productAdapter);
    }

    private void initedittext() {
        // Only afterTextChanged does any work. It recomputes the fee text and net amount from the
        // whole field on each edit.
        etWithdrawalamount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                /**
                 * 权益有效期大于当前时间时免手续费
                 */
                if (!s.toString().equals("") && !s.toString().equals(".")) {
                    // With no balance, this branch clears the field. That setText re-enters this
                    // watcher with an empty string, which lands in the last branch and only clears
                    // the fee text, so there is no loop.
                    if (balanceall > 0) {
                        if (!s.toString().equals("0")) {

                            // An amount above the balance skips the fee calculation and is
                            // replaced by the balance itself.
                            if (Float.valueOf(s.toString()) <= balanceall) {
                                // Waiver case: equity_type 2 with an expiry still in the future.
                                // The fee text is cleared and the net equals the typed text, so
                                // typing 200 shows 200.
                                if (equity_type == 2 && expire_time > System.currentTimeMillis() / 1000) {
                                    tvServiceMoney.setText("");
                                    tvGet.setText("" + s.toString());
                                } else if (Float.valueOf(s.toString()) >= 3) {
                                    double ServiceMoney;
                                    // Flat-fee case: typing 50 gives a fee of 1 and a net of about
                                    // 49 after CommonUtil.roundMoney.
                                    if (Float.valueOf(s.toString()) <= 100) {//提现金额小于等于100
                                        ServiceMoney = 1; //提现手续费写死1元
                                        tvServiceMoney.setText("");
                                    } else {    //提现金额大于100
                                        // Percentage case: typing 250 gives a fee of 2.5 and a net
                                        // of about 247.5. Amount and fee are each rounded before
                                        // the subtraction.
                                        ServiceMoney = 0.01 * Double.valueOf(s.toString());//1%
                                        tvServiceMoney.setText("" + CommonUtil.roundMoney(ServiceMoney));
                                    }
                                    tvGet.setText("" + (CommonUtil.roundMoney(Double.valueOf(s.toString()))
                                            - CommonUtil.roundMoney(ServiceMoney)));
                                } else {
                                    ToastUtils.show("");
                                }

                            } else {
                                // Re-enters this watcher with the balance as text, which then
                                // passes the test above. For example, a balance of 80 with 95
                                // typed becomes "80.0", and the net shown is about 79.
                                etWithdrawalamount.setText(String.valueOf(balanceall));
                                ToastUtils.showLong("" + balanceall + "");
                            }
                        } else {
                            ToastUtils.show("提现金额不能为0");
                        }
                    } else {
                        ToastUtils.show("无可提现余额");
                        etWithdrawalamount.setText("");
                    }
                } else {
                    // An empty field, or one holding only ".", cannot be parsed, so it only clears
                    // the fee text.
                    tvServiceMoney.setText("");
                }

            }

        });

    }

    @Override
    public void initData() {
        super.initData();
        //查询用户信息
        withDrawalPresenter.getUserInformation();
        // Two requests for the same endpoint data: the presenter's result lands in getUserInfo
        // (balance, phone), and the local one sets real_name and the equity fields.
        getUserInformation();
    }

    private void initWebView() {
        // 设置WebView属性，能够执行Javascript脚本
        wvH5.getSettings().setUseWideViewPort(true);   //将图片调整到适合webview的大小
        wvH5.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小


        // With no cache, the reload done at the end of the countdown does not reuse cached
        // content.
        wvH5.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvH5.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the url here keeps every navigation inside this
                // WebView.
                view.loadUrl(url);
                return true;
            }
        });
        // JavaScript must be on for the page to call the bridge registered below.
        wvH5.getSettings().setJavaScriptEnabled(true);
        wvH5.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The page script reaches getSlideData through the name "testInterface", so renaming
        // either side breaks the slider hand-off.
        wvH5.addJavascriptInterface(new SlideJsInterface(), "testInterface");
        wvH5.loadUrl("file:///android_asset/h5.html");
    }


    @Override
    public void TackCash(WithDrawalModel withDrawalModel) {
        //关闭当前的acivity
        finish();
        EventBus.getDefault().post(new EventChangebalanceCurrent());
    }

    @Override
    public void getCode(GetCodeModel getCodeModel) {
        ToastUtils.show("验证码已发送");
        //开始倒计时
        if (verificationCodeCountDownTimer != null) {
            verificationCodeCountDownTimer.cancel();
        }
        // Any older timer is cancelled first so that only one countdown writes to the button. The
        // timer lasts 60 seconds and ticks once a second.
        verificationCodeCountDownTimer = new VerificationCodeTimer(getcode, 60 * 1000, 1000);
        verificationCodeCountDownTimer.start();

    }

    @Override
    public void getCapitalFlow(CapitalFlowModel capitalFlowModel) {
        // Responses whose code is not 200 change nothing.
        if (capitalFlowModel.getCode() == 200) {
            // An empty result on page 1 swaps the list for the no-records text. On later pages it
            // only ends loading.
            if (capitalFlowModel.getData().getList().size() != 0) {
                if (page == 1) {
                    llRecyclerView.setVisibility(View.VISIBLE);
                    tvNoproduct.setVisibility(View.GONE);
                    // Page 1 replaces the adapter data; later pages append to it.
                    productAdapter.setNewData(ProcessCapitalFlowList(capitalFlowModel.getData().getList()));
                } else {
                    productAdapter.addData(ProcessCapitalFlowList(capitalFlowModel.getData().getList()));
                }
                productAdapter.loadMoreComplete();
            } else {
                if (page == 1) {
                    llRecyclerView.setVisibility(View.GONE);
                    tvNoproduct.setVisibility(View.VISIBLE);
                }
                productAdapter.loadMoreEnd(true);
            }
        }

    }

    @Override
    public void getUserInfo(UserInformationModel userInformationModel) {
        if (userInformationModel.getCode() == 200) {
            // The data field is a JSON string parsed by Gson. The nested user_info is passed
            // through CommonUtil.decode and then parsed again.
            UserInformationModel.DataBean data = new Gson().fromJson(userInformationModel.getData(), UserInformationModel.DataBean.class);
            UserInformationModel.DataBean.UserInfoBean userInfo = new Gson().fromJson(CommonUtil.decode(data.getUser_info(), ""), UserInformationModel.DataBean.UserInfoBean.class);
            tvAccountbalancevalue.setText("" + data.getBalance_info().getBalance_all());//可转余额
            // The same balance text is shown as-is and parsed into the float used by the watcher
            // and the confirm check.
            balanceall = Float.valueOf(data.getBalance_info().getBalance_all());
            //设置手机号码
            etMobilephone.setText(userInfo.getMobile_phone());
        } else {
            ToastUtils.show(userInformationModel.getMsg());
        }

    }

    /**
     * Wraps each record in a BaseEntity with the constant 20, keeping the list order; an empty
     * input gives an empty list.
     */
    public List<BaseEntity> ProcessCapitalFlowList(List<CapitalFlowModel.DataBean.ListBean> lists) {
        List<BaseEntity> baseMultiItemEntities = new ArrayList<>();
        for (CapitalFlowModel.DataBean.ListBean list : lists) {
            BaseEntity s = new BaseEntity(20, list);
            baseMultiItemEntities.add(s);
        }
        return baseMultiItemEntities;
    }

    @Override
    public void LoadFail(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Each click stream keeps only the first click in any one-second window, and each subscription
     * is handed to addDisposable.
     */
    @Override
    public void initDisable() {
        //退出
        addDisposable(RxView.clicks(ivLeft1)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The back arrow posts the same balance event as the back key, then closes.
                    EventBus.getDefault().post(new EventChangebalanceCurrent());
                    this.finish();
                }));
        addDisposable(RxView.clicks(tvConfirm)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    RealNameActivity.start(this);
                }));
        //账户余额
        addDisposable(RxView.clicks(tvAccountbalance)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The selected tab gets color black2 at size 18, and the other gets black3 at
                    // size 16.
                    tvAccountbalance.setTextColor(getResources().getColor(R.color.black2));
                    tvAccountbalance.setTextSize(18);
                    tvCapitalFlow.setTextColor(getResources().getColor(R.color.black3));
                    tvCapitalFlow.setTextSize(16);
                    llAccountBalance.setVisibility(View.VISIBLE);
                    llFlowlist.setVisibility(View.GONE);
                }));
        //资金流水
        addDisposable(RxView.clicks(tvCapitalFlow)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    tvAccountbalance.setTextColor(getResources().getColor(R.color.black3));
                    tvAccountbalance.setTextSize(16);
                    tvCapitalFlow.setTextColor(getResources().getColor(R.color.black2));
                    tvCapitalFlow.setTextSize(18);
                    llAccountBalance.setVisibility(View.GONE);
                    llFlowlist.setVisibility(View.VISIBLE);
                    // Resetting page to 1 makes getCapitalFlow replace the list with the first
                    // page.
                    page = 1;
                    withDrawalPresenter.getWalletRecord(page, limit);
                }));

        //获取验证码
        addDisposable(RxView.clicks(getcode)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    CommonUtil.hideKeyboard(this);
                    // A null session means the slider has not been completed, or its result was
                    // cleared by the last countdown.
                    if (session != null) {
                        //发送验证码
                        if (!etMobilephone.getText().toString().trim().equals("")) {
                            // Sends the phone together with all three slider values.
                            withDrawalPresenter.getCode(etMobilephone.getText().toString().trim(), session, sid, nc_token);
                        } else {
                            ToastUtils.show("手机号不能为空");
                        }
                    } else {
                        ToastUtils.show("请先滑动验证");
                    }

                }));

        //确认提现
        addDisposable(RxView.clicks(tvConfirmWithdrawable)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // A null or empty real name sends the user to real-name entry; the checks
                    // below then run in order, and the first blank field stops the submit.
                    if (real_name == null) {
                        ToastUtils.show("");
                        RealNameActivity.start(this);
                    } else if (real_name.equals("")) {
                        ToastUtils.show("");
                        RealNameActivity.start(this);
                    } else {
                        //可转余额大于0时
                        if (balanceall > 0) {
                            //判断金额
                            if (!etWithdrawalamount.getText().toString().trim().equals("")) {
                                //判断收款账号
                                if (!etCollectionAccount.getText().toString().trim().equals("")) {
                                    //验证码
                                    if (!etSmsCode.getText().toString().trim().equals("")) {
                                        // Argument order is SMS code, collection account, amount.
                                        withDrawalPresenter.takecash(etSmsCode.getText().toString().trim(), etCollectionAccount.getText().toString().trim(), etWithdrawalamount.getText().toString().trim());
                                    } else {
                                        ToastUtils.show("");
                                    }
                                } else {
                                    ToastUtils.show("");
                                }
                            } else {
                                ToastUtils.show("");
                            }
                        } else {
                            ToastUtils.show("无可提现余额");
                        }

                    }
                }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    public static void launch(Context context,String equity_type) {
        Intent i = new Intent(context, WithdrawalActivity.class);
        // The equity type is passed as a String extra.
        i.putExtra("equity_type",equity_type);
        context.startActivity(i);
    }

    //查询用户信息
    public void getUserInformation() {
        // A form POST carrying the stored cookie as a header and the stored token as a field.
        RxHttp request = RxHttp.postForm("trade/customer/user_info");
        request.addHeader("cookie", PreferenceStore.getString("cookie"));
        RxHttpFormParam formRequest = (RxHttpFormParam) request;
        formRequest.add("token", (Object) PreferenceStore.getString("token"));
        ((ObservableLife<UserInformationModel>) formRequest.asObject(UserInformationModel.class).as(RxLife.as(this)))
                .subscribe((Consumer<UserInformationModel>) userInformationModel -> {
                    // Non-200 responses change nothing here.
                    if (userInformationModel.getCode() == 200) {
                        UserInformationModel.DataBean data =
                                new Gson().fromJson(userInformationModel.getData(), UserInformationModel.DataBean.class);
                        UserInformationModel.DataBean.UserInfoBean userInfo =
                                new Gson().fromJson(CommonUtil.decode(data.getUser_info(), ""), UserInformationModel.DataBean.UserInfoBean.class);
                        real_name = userInfo.getReal_name();
                        Log.d("", userInfo.toString());
                        // A missing real name redirects to real-name entry and shows rlConfirm. A
                        // present one hides rlConfirm.
                        if (real_name == null) {
                            ToastUtils.show("");
                            RealNameActivity.start(this);
                            rlConfirm.setVisibility(View.VISIBLE);
                        } else if (real_name.equals("")) {
                            ToastUtils.show("");
                            RealNameActivity.start(this);
                            rlConfirm.setVisibility(View.VISIBLE);
                        } else {
                            rlConfirm.setVisibility(View.GONE);
                        }
                        // After the loop, equity_type and expire_time hold the first entry of type
                        // 2 that has not expired, or else the last entry in the list.
                        // tvServiceNomoney is shown only for an unexpired one, and the amount
                        // watcher then reads these values.
                        if (userInfo.getCustomer_equity() != null) {
                            for (UserInformationModel.DataBean.UserInfoBean.CustomerEquityBean bean : userInfo.getCustomer_equity()) {
                                equity_type = bean.getEquity_type();
                                expire_time = bean.getExpire_time();
                                if (bean.getEquity_type() == 2 &&
                                        bean.getExpire_time() > System.currentTimeMillis() / 1000
                                ) {
                                    tvServiceNomoney.setVisibility(View.VISIBLE);
                                    break;
                                }
                            }
                        }
                    }
                }, (OnError) throwable -> handleError(throwable));
    }

    //请求失败时提示网络错误
    public static void handleError(ErrorInfo throwable) throws Exception {
        // The error details are ignored, and a generic network-error string is shown.
        ToastUtils.show(AppApplication.appContext.getString(R.string.network_error));
    }

    //验证码倒计时
    public class VerificationCodeTimer extends CountDownTimer {
        public TextView codeButton;

        /**
         * Receives the button it updates along with the total and tick lengths in milliseconds.
         */
        public VerificationCodeTimer(TextView codeButton, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.codeButton = codeButton;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The button stays disabled and shows whole seconds left; 59400 ms shows "59".
            codeButton.setEnabled(false);
            codeButton.setText(millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            // Re-enables the button and clears session. The reload brings the slider back, so a
            // new slide is needed before the next code request.
            getcode.setTextColor(getResources().getColor(R.color.main_color));
            codeButton.setEnabled(true);
            codeButton.setText("");
            session = null;
            wvH5.reload();
        }
    }


    // getSlideData是JS代码调用的方法名
    public class SlideJsInterface {
        /**
         * Parses the page's JSON into the three values that the get-code click sends. The click
         * handler reads them later on the main thread.
         */
        @JavascriptInterface
        public void getSlideData(String data) {
            // 这个方法是在子线程中执行的。
            JsModel jsModel = new Gson().fromJson(data, JsModel.class);
            session = jsModel.getSessionid();
            sid = jsModel.getSig();
            nc_token = jsModel.getNc_token();
        }

    }

    /**
     * Runs on the main thread after real-name entry and refetches user data, so real_name and
     * rlConfirm reflect the new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRealNameCurrent eventRealNameCurrent) {
        getUserInformation();
    }
}
