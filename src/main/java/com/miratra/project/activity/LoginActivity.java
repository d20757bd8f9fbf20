/*
 * Runs the login screen, with account and password login, phone and SMS code login, and a button
 * that hands login off to a remote page in WebViewActivity. A bundled slider page in wvH5 sends
 * its verification result through SlideDataBridge into session, sid and nc_token, and tvCode asks
 * the presenter for a code only once session is set. A successful code request starts a 60-second
 * CodeCountDownTimer; when it finishes it clears session and reloads the slider, so each new code
 * needs a new slide. Login clicks call LoginPresenter.UserLogin, and results come back through
 * getLogin, getCode or LoadFail. getLogin stores the token, posts EventBus events, sets the push
 * alias and closes the screen.
 */
package com.miratra.project.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;

import com.miratra.project.R;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.mvp.model.EventLoginSuccessCurrent;
import com.miratra.project.mvp.model.EventMeFragmentSteamLoginSuccessCurrent;
import com.miratra.project.mvp.model.EventToLoginCurrent;
import com.miratra.project.mvp.model.GetCodeModel;
import com.miratra.project.mvp.model.HelpListModel;
import com.miratra.project.mvp.model.JsModel;
import com.miratra.project.mvp.model.LoginModel;
import com.miratra.project.mvp.model.LoginSteamModel;
import com.miratra.project.mvp.model.LoginSuccessModel;
import com.miratra.project.mvp.presenter.LoginPresenter;
import com.miratra.project.mvp.view.LoginView;
import com.google.gson.Gson;
import com.urun.libmvp.presenter.InjectPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import rxhttp.wrapper.param.RxHttp;
import app.util.CommonUtil;
import app.util.PreferenceStore;
import app.util.ToastUtils;
import com.rxjava.rxlife.RxLife;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * Implements LoginView so the presenter can report login results, code requests and failures back
 * to this screen.
 */
public class LoginActivity extends BaseActivity implements LoginView {

    @Bind(R.id.ivLeft)
    public ImageView                          ivLeft;
    @Bind(R.id.tvTitle)
    public TextView                           tvTitle;
    @Bind(R.id.tvRight3)
    public TextView                           tvRight3;
    @Bind(R.id.etUsername)
    public EditText                           etUsername;
    @Bind(R.id.etPassword)
    public EditText                           etPassword;
    @Bind(R.id.liLogin)
    public LinearLayout                       liLogin;
    @Bind(R.id.tvLogin)
    public TextView                           tvLogin;
    @Bind(R.id.cbAgree)
    public CheckBox                           cbAgree;
    @Bind(R.id.ivRight1)
    public ImageView                          ivRight1;
    @Bind(R.id.liTwologin)
    public LinearLayout                       liTwologin;
    @Bind(R.id.etPhone)
    public EditText                           etPhone;
    @Bind(R.id.etCode)
    public EditText                           etCode;
    @Bind(R.id.tvCode)
    public TextView                           tvCode;
    @Bind(R.id.wvH5)
    public WebView                            wvH5;
    @Bind(R.id.llAccountLogin)
    public LinearLayout                       llAccountLogin; //账号密码登录
    @Bind(R.id.llPhonelogin)
    public LinearLayout                       llPhonelogin;//手机动态码登录
    @Bind(R.id.tvChangelogin)
    public TextView                           tvChangelogin;
    @Bind(R.id.llReadtwo)
    public LinearLayout                       llReadtwo;//点击查看使用教程
    @Bind(R.id.tvPrivate)
    public TextView tvPrivate;

    @Bind(R.id.tvService)
    public TextView tvService;

    @InjectPresenter
    public LoginPresenter loginPresenter;//注入P层
    /**
     * Mirrors cbAgree through its listener. Both login buttons refuse to proceed while this is
     * false and show txt_agree instead.
     */
    public boolean                            agree              =false;
    /**
     * Chooses which input group is visible and which pair of arguments UserLogin receives.
     * tvChangelogin flips it.
     */
    public boolean                            accountlogin              =true;//是否是账号密码登录
    /**
     * Read from the "from" extra, which start always sets. It is passed on to RegisterActivity and
     * WebViewActivity and decides which events getLogin posts.
     */
    public String  from;//标识跳转
    /**
     * Set by gethelp_center. While title is null, tapping llReadtwo does nothing.
     */
    public String title,content;//帮助标题，内容
    public CodeCountDownTimer verificationCodeCountDownTimer;
    /**
     * True from the moment a countdown starts until its onFinish runs.
     */
    public boolean                            isDownTimer        = false;
    /**
     * Filled by SlideDataBridge after the slider is passed. A null session means no valid slide,
     * and onFinish resets it to null.
     */
    public String     session, sid,nc_token;
    public String     username, password, mobile, sms_code;//登录参数
    /**
     * Adds this screen to CommonUtil's activity list and registers it with EventBus so that
     * onMessageEvent can receive events.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.getInstance().addActivity(this);
        EventBus.getDefault().register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering is paired with the register call in onCreate. Cancelling the timer stops
        // onFinish from touching tvCode and wvH5 after the screen is destroyed.
        EventBus.getDefault().unregister(this);
        // The timer stays null until getCode has succeeded at least once.
        if (verificationCodeCountDownTimer != null) {
            verificationCodeCountDownTimer.cancel();
        }
    }
    //Steam登录成功（SteamLoginJsBridge 关闭的是 WebViewActivity），登录页随之关闭
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMeFragmentSteamLoginSuccessCurrent event) {
        finish();
    }
    @Override
    public void initData() {
        super.initData();
        // This must run before any click reaches getLogin, which compares from.
        from=getIntent().getStringExtra("from");
        gethelp_center();
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setTextSize(20);
        tvTitle.setText("");
        tvRight3.setVisibility(View.VISIBLE);
        tvRight3.setTextSize(16);
        tvRight3.setText("");
        ivRight1.setVisibility(View.GONE);
        // The slider page is loaded here so that session can be filled before the user asks for a
        // code.
        initWebView();
        // The callback copies the checked state straight into agree.
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               if (isChecked){
                   agree=true;
               }else {
                   agree=false;
               }
            }
        });
    }
    /*
     * 初始化 H5滑动验证 webView
     * */
    private void initWebView() {
        // Wide viewport with overview mode fits the slider page to the width of the view. Turning
        // off the cache makes every load fetch a fresh slider state.
        wvH5.getSettings().setUseWideViewPort(true);
        wvH5.getSettings().setLoadWithOverviewMode(true);
        wvH5.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Returning true after loadUrl keeps every navigation inside wvH5 rather than passing it
        // to another app.
        wvH5.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // The slider page needs JavaScript to run and to reach the bridge added below.
        wvH5.getSettings().setJavaScriptEnabled(true);
        wvH5.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Exposes the bridge under the name "testInterface", so the page calls
        // testInterface.getSlideData with a JSON string.
        wvH5.addJavascriptInterface(new SlideDataBridge(), "testInterface");
        // Loads h5.html from the app's assets, not from the network.
        wvH5.loadUrl("file:///android_asset/h5.html");
    }

    /*js交互数据*/
    public class SlideDataBridge {
        /**
         * WebView calls this on one of its own threads, not the UI thread. Gson parses there, so
         * malformed JSON throws there, and the three fields are written back on the UI thread.
         */
        @JavascriptInterface//这个注解一定要写否则会无效
        public void getSlideData(String callData) {
            JsModel jsModel = new Gson().fromJson(callData, JsModel.class);
            runOnUiThread(() -> {
                session = jsModel.getSessionid();
                sid = jsModel.getSig();
                nc_token =  jsModel.getNc_token();
            });
        }
    }
    @Override
    public void initDisable() {
        // Every click stream uses throttleFirst over one second, so further taps within a second
        // of the first are dropped. All subscriptions go to addDisposable together.
        addDisposable(RxView.clicks(ivLeft).throttleFirst(1L, TimeUnit.SECONDS).subscribe(
                o -> {
                    finish();
                }),
                RxView.clicks(tvPrivate).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
            //通过webview加载协议页面，Id=43
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("https://www.portal.example/index/article/clause.html?article_id=43");
            // WebView2Activity.start takes a context, a page title and the URL; this call passes
            // an empty title.
            WebView2Activity.start(this, "", stringBuffer.toString());

        }),
                RxView.clicks(tvService).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
            //通过webview加载用户服务协议页面，Id=6
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("https://www.portal.example/index/article/clause.html?article_id=6");
            WebView2Activity.start(this, "PORTAL用户服务协议", stringBuffer.toString());

        }),
                RxView.clicks(llReadtwo).throttleFirst(1L, TimeUnit.SECONDS).subscribe(
                o -> {
                   // title stays null until the help-center request has found a matching entry.
                   if (title!=null){
                       HelpDetailActivity.start(this,title,content);
                   }

                }),
                RxView.clicks(tvRight3).throttleFirst(1L, TimeUnit.SECONDS).subscribe(
                o -> {
                  // from is forwarded so RegisterActivity gets the same entry marker as this
                  // screen.
                  RegisterActivity.start(this,from);
                }),
                RxView.clicks(tvChangelogin).throttleFirst(1L, TimeUnit.SECONDS).subscribe(
                o -> {
                    // Switching modes swaps the visible group and clears the stored values of the
                    // mode being left.
                    if (accountlogin){
                        accountlogin=false;
                        tvChangelogin.setText("");
                        llAccountLogin.setVisibility(View.GONE);
                        llPhonelogin.setVisibility(View.VISIBLE);
                        username="";
                        password="";
                    }else {
                        accountlogin=true;
                        tvChangelogin.setText("");
                        llAccountLogin.setVisibility(View.VISIBLE);
                        llPhonelogin.setVisibility(View.GONE);
                        mobile="";
                        sms_code="";
                    }
                }),
        //登录
                RxView.clicks(liLogin).throttleFirst(1L, TimeUnit.SECONDS).subscribe(
                o -> {
                   // The login click only goes ahead once the terms box is checked.
                   if (agree==true){

                       // All four inputs are read in either mode, but only the pair for the
                       // current mode is sent and the other pair is null. For example, in phone
                       // mode the call is UserLogin(null, null, mobile, sms_code).
                       username = etUsername.getText().toString().trim();
                       password = etPassword.getText().toString().trim();
                       mobile = etPhone.getText().toString().trim();
                       sms_code = etCode.getText().toString().trim();
                       if (accountlogin){
                           loginPresenter. UserLogin(username, password, null, null);
                       }else {
                           loginPresenter. UserLogin(null, null, mobile,sms_code);
                       }
                   }else {
                       ToastUtils.show(getResources().getString(R.string.txt_agree));
                   }
                }),
                RxView.clicks(liTwologin).throttleFirst(1L, TimeUnit.SECONDS).subscribe(
                o -> {
                    if (agree==true) {
                        // Hands login to a remote page in WebViewActivity and forwards from. When
                        // that login succeeds, the EventBus event handled by onMessageEvent closes
                        // this screen.
                        WebViewActivity.start(this,"https://www.portal.example/trade/login/loginSteam","","steamlogin",from);
                    }else {
                        ToastUtils.show(getResources().getString(R.string.txt_agree));
                    }
                }),
                RxView.clicks(tvCode).throttleFirst(1L, TimeUnit.SECONDS).subscribe(
                o -> {
                   // A code is requested only when the phone field is non-empty and session is
                   // set. With an empty phone the toast asks for a number; with a phone but no
                   // slide, it asks for the slide first.
                   if (!etPhone.getText().toString().trim().equals("")){
                       if (null!=session){
                           loginPresenter.getCode(etPhone.getText().toString().trim(), session,sid,nc_token);
                       }else {
                           ToastUtils.show("请先滑动验证");
                       }

                   }else {
                       ToastUtils.show("请先输入手机号");
                   }

                }));

    }
    /**
     * Always sets the "from" extra, which initData reads back.
     */
    public static void start(Context context,String from) {
        Intent starter = new Intent(context, LoginActivity.class);
        starter.putExtra("from",from);
        context.startActivity(starter);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }
    public void gethelp_center(){//获取帮助中心标题与内容
        // Posts a form with the stored cookie as a header. RxLife.as ties the subscription to this
        // activity so the callback is dropped after it is destroyed.
        RxHttp.postForm("trade/index/help_center").addHeader("cookie",PreferenceStore.getString("cookie")).asObject(HelpListModel.class)
                .as(RxLife.as(this)).subscribe(helpListModel -> {
            // Only a response code of 200 changes title and content.
            if (helpListModel.getCode() == 200) {
                   for (HelpListModel.DataBean dataBean:helpListModel.getData()) {
                       // Each entry whose title is empty makes title and content copy from the
                       // entry at index 0. For data [A titled "Guide", B with an empty title],
                       // title becomes "Guide". If no entry has an empty title, title stays null.
                       if (dataBean.getTitle().equals("")){
                           title=helpListModel.getData().get(0).getTitle();//取值默认第一个
                           content=helpListModel.getData().get(0).getContent();//取值默认第一个
                       }
                   }

            }
        }, (OnError) LoginActivity::handleError);
    }
    /**
     * Request failures from gethelp_center land here and produce no visible result, so title stays
     * null.
     */
    public static void handleError(ErrorInfo throwable) throws Exception {


    }
    @Override
    public void getLogin( LoginModel loginModel) {
        ToastUtils.show("");
        // The payload is decoded by CommonUtil.decode and then parsed by Gson into
        // LoginSuccessModel.
        LoginSuccessModel loginSuccessModel = new Gson().fromJson(CommonUtil.decode(loginModel.getData(), ""), LoginSuccessModel.class);
        // Saves the token and customer_id in PreferenceStore under these keys.
        PreferenceStore.putString("token",loginSuccessModel.getToken());
        PreferenceStore.putString("customer_id",loginSuccessModel.getCustomer_id());
        //从首页跳转过来时额外发送EventToLoginCurrent
        if (from.equals("MainActivity")){
            EventBus.getDefault().post(new EventToLoginCurrent());
            EventBus.getDefault().post(new EventLoginSuccessCurrent());
        }else {
            EventBus.getDefault().post(new EventLoginSuccessCurrent());
        }
        // The JPush alias is customer_id followed by reg_time, with sequence 0. For example,
        // customer_id "42" and reg_time "777" give the alias "42777".
        JPushInterface.setAlias(this, 0, loginSuccessModel.getCustomer_id() + loginSuccessModel.getReg_time());//极光推送别名，标识用户身份
        ToastUtils.show(loginModel.getMsg());
        // Closes the screen only after the token is saved and the events are posted.
        finish();

    }

    @Override
    public void getSteamLogin(LoginSteamModel loginSteamModel) {

    }

    @Override
    public void getCode(GetCodeModel getCodeModel) {
        ToastUtils.show("验证码已发送");
            // Counts down 60,000 ms in steps of 1,000 ms, so tvCode shows about 59 down to 1
            // before onFinish.
            verificationCodeCountDownTimer = new CodeCountDownTimer(tvCode, 1000 * 60, 1000);
            isDownTimer = true;
            // start must come after construction; the timer object is kept so onDestroy can cancel
            // it.
            verificationCodeCountDownTimer.start();

    }

    @Override
    public void LoadFail(String msg) {
        // Shows the presenter's failure message as it is, with no retry.
        ToastUtils.show(msg);
    }
    /**
     * 发送验证码60秒倒计时
     */
    public class CodeCountDownTimer extends CountDownTimer {
        /**
         * Holds the same tvCode passed in at 421. onTick and onFinish also use tvCode directly, so
         * both names point to one view.
         */
        public TextView countdownButton;//点击的按钮

        public CodeCountDownTimer(TextView button, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            countdownButton = button;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Keeping the button disabled during the countdown stops a second code request until
            // onFinish runs.
            countdownButton.setEnabled(false);
            tvCode.setTextColor(getResources().getColor(R.color.CEBEBEB));
            // Integer division drops the fraction, so 59,400 ms left displays as 59.
            countdownButton.setText(millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            // Restores the theme colour that onTick replaced and re-enables the button.
            tvCode.setTextColor(getResources().getColor(R.color.themeColor));
            isDownTimer = false;
            countdownButton.setEnabled(true);
            countdownButton.setText("");
            // Once session is cleared, the next tvCode tap is refused until the reloaded slider
            // sends new data through the bridge.
            session=null;//session置空，需重新滑动验证
            wvH5.reload();//滑块框重置

        }
    }

}
