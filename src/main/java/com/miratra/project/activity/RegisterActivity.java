/*
 * Registers a user by phone number and SMS code, behind a slide check shown in an embedded web
 * page. The local page reports its result through SlideDataBridge, which stores session, sid and
 * nc_token. Tapping the code button asks the presenter for a code only when a phone number is
 * entered and session is set. When the presenter reports the code as sent, a 60-second
 * VerificationCodeTimer disables the button; when it finishes, it clears session and reloads the
 * page, so each new code needs a fresh slide. A successful registration decodes and saves the
 * token and customer_id, posts login events, then calls CommonUtil's finishAllActivity.
 */
package com.miratra.project.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.miratra.project.mvp.model.EventLoginSuccessCurrent;
import com.miratra.project.mvp.model.EventToLoginCurrent;
import com.miratra.project.mvp.model.GetCodeModel;
import com.miratra.project.mvp.model.JsModel;
import com.miratra.project.mvp.model.UserRegisterModel;
import com.miratra.project.mvp.presenter.UserRegisterPresenter;
import com.miratra.project.mvp.view.UserRegisterView;
import app.util.CommonUtil;
import app.util.PreferenceStore;
import app.util.ToastUtils;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.urun.libmvp.presenter.InjectPresenter;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity implements UserRegisterView {

    /**
     * Caller tag read from the start extra. getUserRegister compares it with "MainActivity" to
     * choose which events to post.
     */
    public String from;

    @Bind(R.id.iv_left)
    public ImageView ivLeft;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.iv_right_1)
    public ImageView ivRight1;
    @Bind(R.id.li_register)
    public LinearLayout liRegister;
    @Bind(R.id.et_nickname)
    public EditText etNickname;
    @Bind(R.id.et_username)
    public EditText etUsername;
    @Bind(R.id.et_emailaddress)
    public EditText etEmailaddress;
    @Bind(R.id.et_password)
    public EditText etPassword;
    @Bind(R.id.et_comfirmpassword)
    public EditText etComfirmpassword;
    @Bind(R.id.et_phone)
    public EditText etPhone;
    @Bind(R.id.tv_register)
    public TextView tvRegister;
    @Bind(R.id.wv_h5)
    public WebView wvH5;

    /**
     * Sends the register and code requests; its results return through the UserRegisterView
     * callbacks getUserRegister, getCode and LoadFail.
     */
    @InjectPresenter
    public UserRegisterPresenter userRegisterPresenter;
    @Bind(R.id.et_code)
    public EditText etCode;
    @Bind(R.id.tv_code)
    public TextView tvCode;

    /**
     * Null until the first code is sent; each later code replaces it with a new timer.
     */
    public VerificationCodeTimer verificationCodeCountDownTimer;

    /**
     * Slide-check result, written by SlideDataBridge and set to null by the timer's onFinish. A
     * null session blocks code requests.
     */
    public String session;

    /**
     * Sent together with session to getCode. Unlike session, sid and nc_token are not cleared when
     * the timer ends, and only session is checked.
     */
    public String sid;

    public String nc_token;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the finishAllActivity call at the end of getUserRegister.
        CommonUtil.getInstance().addActivity(this);

    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivRight1.setVisibility(View.INVISIBLE);
        tvTitle.setTextSize(20);
        tvTitle.setText("");

        // Loads the slide page, so session stays null until the user completes the slide.
        initWebView();

    }

    @Override
    public void initData() {
        super.initData();

        // getUserRegister calls equals on this value, so every launch must supply the "from"
        // extra, as start does.
        from = getIntent().getStringExtra("from");


    }


    @Override
    public void initDisable() {
        addDisposable(


                /**
                 * 关闭页面
                 */
                RxView.clicks(ivLeft).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> {


                            finish();

                        }),

                /**
                 * 注册
                 */
                RxView.clicks(liRegister).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> {

                            // Registration sends only the trimmed phone number and SMS code.
                            userRegisterPresenter.getUserRegister(etPhone.getText().toString().trim(), etCode.getText().toString().trim());
                        }),

                /**
                 * 获取验证码
                 */
                RxView.clicks(tvCode).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> {

                            // The empty-phone check comes first and the session check second, so
                            // the user sees the phone prompt before the slide prompt.
                            if (!etPhone.getText().toString().trim().equals("")) {

                                if (session != null) {
                                    // The presenter's answer arrives later, in getCode on success
                                    // or LoadFail on failure.
                                    userRegisterPresenter.getCode(etPhone.getText().toString().trim(), session, sid, nc_token);
                                } else {
                                    ToastUtils.show("请先滑动验证");
                                }


                            } else {
                                ToastUtils.show("请先输入手机号");
                            }

                        })


        );

    }

    /**
     * The from value decides in getUserRegister whether EventToLoginCurrent is posted as well.
     */
    public static void start(Context context, String from) {
        Intent starter = new Intent(context, RegisterActivity.class);
        starter.putExtra("from", from);

        context.startActivity(starter);
    }

    private void initWebView() {

        wvH5.getSettings().setUseWideViewPort(true);  //适应分辨率，网页自适应
        wvH5.getSettings().setLoadWithOverviewMode(true);
        // With caching off, each load and reload fetches the slide page afresh.
        wvH5.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);


        // Keeps link navigation inside this WebView instead of an outside browser: the URL is
        // loaded here, and returning true tells WebView the app handled it.
        wvH5.setWebViewClient(new WebViewClient() {
            //重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // JavaScript must be on for the page to run, and the page reaches SlideDataBridge under
        // the name testInterface.
        wvH5.getSettings().setJavaScriptEnabled(true); //支持与JS交互
        wvH5.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);


        //JS 与Android交互的接口
        wvH5.addJavascriptInterface(new SlideDataBridge(), "testInterface");//Js

        //加载验证码滑动
        wvH5.loadUrl("file:///android_asset/h5.html");
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void getUserRegister(UserRegisterModel userRegisterModel) {

        // The data field is an encoded string; CommonUtil.decode turns it into the JSON that Gson
        // parses into DataBean.
        UserRegisterModel.DataBean userData = new Gson().fromJson(CommonUtil.decode(userRegisterModel.getData(), ""), UserRegisterModel.DataBean.class);

        PreferenceStore.putString("token", userData.getToken());

        // customer_id is stored as text, so the number goes through String.valueOf.
        PreferenceStore.putString("customer_id", String.valueOf(userData.getCustomer_id()));

        // Coming from MainActivity, EventToLoginCurrent is posted before EventLoginSuccessCurrent;
        // from any other caller only the success event is sent.
        if (from.equals("MainActivity")) {
            EventBus.getDefault().post(new EventToLoginCurrent());
            EventBus.getDefault().post(new EventLoginSuccessCurrent());
        } else {
            EventBus.getDefault().post(new EventLoginSuccessCurrent());
        }

        ToastUtils.show(userRegisterModel.getMsg());

        // Runs last, after the token is saved, the events are posted and the toast is shown.
        CommonUtil.getInstance().finishAllActivity();
    }

    @Override
    public void getCode(GetCodeModel getCodeModel) {


        ToastUtils.show("验证码已发送");

        // Each sent code starts a 60000 ms timer with 1000 ms ticks. onTick disables the button,
        // so no new code can be requested until onFinish.
        verificationCodeCountDownTimer = new VerificationCodeTimer(tvCode, 60000, 1000); //倒计时开始
        verificationCodeCountDownTimer.start();

    }

    @Override
    public void LoadFail(String msg) {
        // The presenter's failure message is shown as is, and no timer starts.
        ToastUtils.show(msg);
    }


    /**
     * 倒计时类
     */
    public class VerificationCodeTimer extends CountDownTimer {
        public TextView codeView;

        /**
         * @param codeView          获取验证码按钮
         * @param millisInFuture    倒计时时长
         * @param countDownInterval 时间间隔
         */
        public VerificationCodeTimer(TextView codeView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.codeView = codeView;
        }

        /**
         * 执行倒计时的动作
         *
         * @param millisUntilFinished 时间长度
         */
        @Override
        public void onTick(long millisUntilFinished) {

            // Disabled again on every tick; onFinish is the only place that enables it.
            codeView.setEnabled(false);
            // Sets the colour on the activity's tvCode field instead of codeView; these are the
            // same view when the timer is built in getCode.
            tvCode.setTextColor(getResources().getColor(R.color.gray_999999));
            // Integer division truncates, so 45800 ms left shows as 45.
            codeView.setText(millisUntilFinished / 1000 + "");

        }

        /**
         * 倒计时结束之后的操作
         */
        @Override
        public void onFinish() {

            tvCode.setTextColor(getResources().getColor(R.color.black));

            codeView.setEnabled(true);

            codeView.setText("");

            // Clearing session forces a new slide before the next code request, and reload brings
            // up a fresh slide page.
            session = null;
            wvH5.reload();

        }
    }

    public class SlideDataBridge {
        /**
         * Called by the page's JavaScript with a JSON string that Gson parses into JsModel.
         * WebView runs such methods on a background thread, not the main thread that reads these
         * fields.
         */
        @JavascriptInterface
        public void getSlideData(String callData) {

            /**
             * 接收js传值
             */

            JsModel jsModel = new Gson().fromJson(callData, JsModel.class);

            // Setting session is what lets the code button send its request; sid and nc_token
            // travel with it.
            session = jsModel.getSessionid();

            sid = jsModel.getSig();

            nc_token = jsModel.getNc_token();

        }

    }

}
