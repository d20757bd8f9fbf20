/*
 * Backs a password-reset screen with two form POSTs: getCode asks the server to send an SMS code,
 * and EditPassword submits the new password, its confirmation and that code. Both send the stored
 * cookie header and token, register their Disposable through addDisposable, and deliver the parsed
 * reply to ResetPasswordView on the main thread, a code of 200 to the matching callback and
 * anything else to LoadFail. Nothing in the presenter keeps the received code, so the caller
 * passes it to EditPassword as sms_code.
 */
package com.miratra.project.mvp.presenter;

import com.miratra.project.mvp.model.BaseImp;
import com.miratra.project.mvp.model.GetCodeModel;
import com.miratra.project.mvp.model.ResetPasswordModel;
import com.miratra.project.mvp.view.ResetPasswordView;
import com.miratra.project.mvputils.LObserver;

import app.util.PreferenceStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordView, BaseImp> {

    /**
     * password and password_conf are both sent as given; whether they match is not checked here.
     */
    public void EditPassword(String password, String password_conf, String sms_code) {
        RxHttpFormParam formRequest = RxHttp.postForm("trade/customer/edit_password");
        formRequest.addHeader("cookie", PreferenceStore.getString("cookie"));
        formRequest.add("token", PreferenceStore.getString("token"));
        formRequest.add("password", password);
        formRequest.add("password_conf", password_conf);
        formRequest.add("sms_code", sms_code);
        formRequest.asObject(ResetPasswordModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LObserver<ResetPasswordModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(ResetPasswordModel result) {
                        if (mView == null || result == null) {
                            return;
                        }
                        if (result.getCode() == 200) {
                            mView.ResetPassword(result);
                        } else {
                            mView.LoadFail(result.getMsg());
                        }
                    }
                });
    }

    /**
     * The sessionid argument is sent under the key csessionid, while sid and nc_token keep their
     * own names.
     */
    public void getCode(String sessionid, String sid, String nc_token) {
        RxHttpFormParam formRequest = RxHttp.postForm("trade/login/send_sms_self");
        formRequest.addHeader("cookie", PreferenceStore.getString("cookie"));
        formRequest.add("token", PreferenceStore.getString("token"));
        formRequest.add("csessionid", sessionid);
        formRequest.add("nc_token", nc_token);
        formRequest.add("sid", sid);
        formRequest.asObject(GetCodeModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LObserver<GetCodeModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(GetCodeModel result) {
                        if (mView == null || result == null) {
                            return;
                        }
                        // getCode reaches the view only on 200; any other code ends in LoadFail,
                        // the same callback EditPassword uses, so the callback alone does not tell
                        // the view which request failed.
                        if (result.getCode() == 200) {
                            mView.getCode(result);
                        } else {
                            mView.LoadFail(result.getMsg());
                        }
                    }
                });
    }
}
