/*
 * Posts login credentials or an SMS-code request as forms and routes each parsed reply to
 * LoginView on the main thread. Both methods send the cookie saved under "cookie" and share one
 * subscriber shape. The subscription goes to addDisposable, a missing view or body ends the
 * callback, and the reply's code picks the callback. Neither method checks its inputs; they send
 * whatever strings they receive.
 */
package com.miratra.project.mvp.presenter;

import com.miratra.project.mvp.model.BaseImp;
import com.miratra.project.mvp.model.GetCodeModel;
import com.miratra.project.mvp.model.LoginModel;
import com.miratra.project.mvp.view.LoginView;
import com.miratra.project.mvputils.LObserver;

import app.util.PreferenceStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

/**
 * Presenter for the login screen: login by account and password or by phone and SMS code, and
 * the SMS code request. A body with code 200 goes to the matching LoginView callback, any other
 * code to LoadFail with the server's msg.
 */
public class LoginPresenter extends BasePresenter<LoginView, BaseImp> {

    /**
     * 登录：账号密码登录时 mobile、sms_code 为 null，手机验证码登录时 username、password 为 null；
     * null 按空值发送。
     */
    public void UserLogin(String username, String password, String mobile, String sms_code) {
        RxHttpFormParam request = RxHttp.postForm("trade/login/login");
        // Both requests here read the same saved cookie value and send it as the cookie header.
        request.addHeader("cookie", PreferenceStore.getString("cookie"));
        request.add("username", username);
        request.add("password", password);
        request.add("mobile", mobile);
        request.add("sms_code", sms_code);
        // The reply parses into LoginModel; the main-thread switch lets getLogin and LoadFail
        // touch views directly.
        request.asObject(LoginModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LObserver<LoginModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(LoginModel result) {
                        // A null view or a null body ends the callback without any view call.
                        if (mView == null || result == null) {
                            return;
                        }
                        // getLogin only ever receives bodies with code 200; every other code goes
                        // to LoadFail with its msg instead.
                        if (result.getCode() == 200) {
                            mView.getLogin(result);
                        } else {
                            mView.LoadFail(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取短信验证码：滑动验证的 session 以 csessionid 发送，sid、nc_token 同名发送（与注册、提现相同）
     */
    public void getCode(String phone, String session, String sid, String nc_token) {
        RxHttpFormParam request = RxHttp.postForm("trade/login/send_sms");
        request.addHeader("cookie", PreferenceStore.getString("cookie"));
        request.add("csessionid", session);
        // The phone parameter is posted under the field name mobile, the same name the login
        // request uses for the number.
        request.add("mobile", phone);
        request.add("nc_token", nc_token);
        request.add("sid", sid);
        // GetCodeModel is the parsed reply. On success it reaches the view's getCode callback, a
        // LoginView method that shares this method's name.
        request.asObject(GetCodeModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LObserver<GetCodeModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(GetCodeModel result) {
                        // The same guard as in UserLogin applies: a missing view or body means no
                        // callback at all.
                        if (mView == null || result == null) {
                            return;
                        }
                        if (result.getCode() == 200) {
                            mView.getCode(result);
                        } else {
                            mView.LoadFail(result.getMsg());
                        }
                    }
                });
    }
}
