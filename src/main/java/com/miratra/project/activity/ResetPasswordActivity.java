/*
 * Lets a user reset a password after a slide check shown in a WebView. A page loaded from the
 * app's assets reports its result through a JavaScript bridge, which stores a session, signature
 * and token. Tapping the code button sends these to the presenter, and the getCode callback starts
 * a 60-second countdown; when it ends, the session is cleared and the page reloads, so the check
 * must be repeated. Tapping the reset row passes the password, its confirmation and the code to
 * the presenter, and a 200 reply closes all tracked activities.
 */
package com.miratra.project.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.miratra.project.R;
import com.miratra.project.mvp.model.GetCodeModel;
import com.miratra.project.mvp.model.JsModel;
import com.miratra.project.mvp.model.ResetPasswordModel;
import com.miratra.project.mvp.presenter.ResetPasswordPresenter;
import com.miratra.project.mvp.view.ResetPasswordView;
import com.google.gson.Gson;
import com.urun.libmvp.presenter.InjectPresenter;

import app.util.CommonUtil;
import app.util.ToastUtils;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class ResetPasswordActivity extends BaseActivity implements ResetPasswordView {

    @Bind(R.id.iv_left)
    public ImageView ivLeft;
    @Bind(R.id.tv_title)
    public TextView tvTitle;

    @InjectPresenter
    public ResetPasswordPresenter resetPasswordPresenter;
    @Bind(R.id.et_password)
    public EditText etPassword;
    @Bind(R.id.et_confirmpassword)
    public EditText etConfirmpassword;
    @Bind(R.id.et_code)
    public EditText etCode;
    @Bind(R.id.wv_h5)
    public WebView wvH5;
    @Bind(R.id.tv_reset)
    public TextView tvReset;
    @Bind(R.id.tv_code)
    public TextView tvCode;
    @Bind(R.id.et_phone)
    public EditText etPhone;
    @Bind(R.id.ll_reset)
    public LinearLayout llReset;
    /**
     * This is null until the slide check reports back, and it is set back to null when the
     * countdown ends. The code button checks it to decide whether a request may be sent.
     */
    public String session;
    public String sid;
    public String nc_token;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen in CommonUtil's activity list so that finishAllActivity after a
        // successful reset also closes it.
        CommonUtil.getInstance().addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so its ticks no longer touch the views and WebView of a
        // destroyed activity.
        if (verificationCodeCountDownTimer != null) {
            verificationCodeCountDownTimer.cancel();
        }
    }

    /**
     * 初始化页面
     */
    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("重设密码");
        initWebView();//加载验证


    }

    @Override
    public void initDisable() {
        // throttleFirst lets only the first tap in each one-second window through, so a double tap
        // does not send two requests.
        addDisposable(RxView.clicks(ivLeft).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            finish();
                        }),
                RxView.clicks(tvCode).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            if(session!=null){
                                resetPasswordPresenter.getCode(session,sid,nc_token);
                            }else {
                                ToastUtils.show("请先滑动验证");
                            }

                        }),
                RxView.clicks(llReset).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            // Values are sent as typed, minus surrounding whitespace; no checks
                            // are made here before the request.
                            resetPasswordPresenter.EditPassword(etPassword.getText().toString().trim(),etConfirmpassword.getText().toString().trim(),etCode.getText().toString().trim());
                        })

        );
    }

    /**
     * 加载webview
     */
    private void initWebView() {
        wvH5.getSettings().setUseWideViewPort(true);
        wvH5.getSettings().setLoadWithOverviewMode(true);
        wvH5.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//加载方式
        wvH5.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //这句代码的含义：当进行网页再跳时。让WebView进行显示，而不是跳到系统的浏览器去显示
                view.loadUrl(url);
                // Returning true tells the WebView the navigation is already handled, because the
                // URL was loaded into this same view.
                return true;
            }
        });
        wvH5.getSettings().setJavaScriptEnabled(true);
        wvH5.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//充满屏幕
        wvH5.addJavascriptInterface(new SlideCaptchaBridge(), "testInterface");//js交互接口
        wvH5.loadUrl("file:///android_asset/h5.html");//加载地址
    }

    public class SlideCaptchaBridge {
        @JavascriptInterface
        public void getSlideData(String callData) {//js回调
            JsModel jsModel = new Gson().fromJson(callData, JsModel.class);
            // Bridge calls arrive on a WebView background thread, so the fields are written on the
            // UI thread, where the click handlers read them.
            runOnUiThread(() -> {
                session = jsModel.getSessionid();
                sid = jsModel.getSig();
                nc_token = jsModel.getNc_token();
                Log.d("klsdj",session);
            });
        }
    }

    @Override
    public void ResetPassword(ResetPasswordModel resetPasswordModel) {
        ToastUtils.show(resetPasswordModel.getMsg());
        // Only a 200 code closes the screens; any other code just shows the server's message.
        if(resetPasswordModel.getCode()==200){
            CommonUtil.getInstance().finishAllActivity();
        }
    }

    @Override
    public void getCode(GetCodeModel getCodeModel) {
        ToastUtils.show("验证码已发送");
        // Each send replaces the timer in the field. The button stays disabled while it ticks, and
        // onDestroy cancels whichever timer the field holds.
        verificationCodeCountDownTimer = new CodeCountdownTimer(tvCode, 60000, 1000);
        verificationCodeCountDownTimer.start();
    }

    @Override
    public void LoadFail(String msg) {
        ToastUtils.show(msg);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, ResetPasswordActivity.class);
        context.startActivity(starter);
    }

    /**
     * 验证码倒计时
     */
    public CodeCountdownTimer verificationCodeCountDownTimer;

    /**
     * Counts down on the code button. Each tick disables the button and shows the whole seconds
     * left; the end re-enables it and resets the slide check.
     */
    public class CodeCountdownTimer extends CountDownTimer {

        public TextView countdownView;

        /**
         * @param countdownView        倒计时显示的ui view
         * @param millisInFuture       倒计时总时长
         * @param countDownInterval    倒计时间隔
         */
        public CodeCountdownTimer(TextView countdownView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.countdownView = countdownView;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            countdownView.setEnabled(false);
            tvCode.setTextColor(getResources().getColor(R.color.colorTxtDesc));
            // Integer division truncates, so 42750 ms left shows as "42s后获取".
            countdownView.setText(millisUntilFinished / 1000 + "s后获取");
        }

        @Override
        public void onFinish() {
            tvCode.setTextColor(getResources().getColor(R.color.colorPrimary));
            countdownView.setEnabled(true);
            countdownView.setText("重新发送");
            // Clearing session forces a new slide check, since the reloaded page must report again
            // before another code can be requested.
            session=null;
            wvH5.reload();
        }
    }


}
