package com.miratra.project.mvp.presenter;

import com.miratra.project.mvp.model.BaseImp;
import com.miratra.project.mvp.model.GetCodeModel;
import com.miratra.project.mvp.model.ResetPasswordModel;
import com.miratra.project.mvp.view.ResetPasswordView;
import com.miratra.project.mvputils.LObserver;

import app.util.m_2;

import h.a.v.a.b.b;
import h.a.v.c.c;

import p.c0.k.s;
import p.c0.k.u;

/**
 * Presenter for the password reset screen. It sends the SMS code request and then the new
 * password.
 */
public class ResetPasswordPresenter extends BasePresenter<ResetPasswordView, BaseImp> {

    /**
     * password and password_conf are both sent as given. No comparison between them is made here.
     */
    public void EditPassword(String password, String password_conf, String sms_code) {
        s request = s.c("trade/customer/edit_password");
        request.a("cookie", m_2.a("cookie"));
        u formRequest = (u) request;
        formRequest.b("token", (Object) m_2.a("token"));
        formRequest.b("password", (Object) password);
        formRequest.b("password_conf", (Object) password_conf);
        formRequest.b("sms_code", (Object) sms_code);
        formRequest.a(ResetPasswordModel.class)
                .a(b.b())
                .a(new LObserver<ResetPasswordModel>() {
                    @Override
                    public void onSubscribe(c d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(ResetPasswordModel result) {
                        // A reply after the view is detached, or a null result, is dropped without
                        // calling the view.
                        if (mView == null || result == null) {
                            return;
                        }
                        if (Integer.valueOf(result.getCode()) == 200) {
                            mView.ResetPassword(result);
                        } else {
                            mView.LoadFail(result.getMsg());
                        }
                    }
                });
    }

    /**
     * The sessionid argument is sent under the key csessionid. sid and nc_token go under their own
     * names.
     */
    public void getCode(String sessionid, String sid, String nc_token) {
        s request = s.c("trade/login/send_sms_self");
        request.a("cookie", m_2.a("cookie"));
        u formRequest = (u) request;
        formRequest.b("token", (Object) m_2.a("token"));
        formRequest.b("csessionid", (Object) sessionid);
        formRequest.b("nc_token", (Object) nc_token);
        formRequest.b("sid", (Object) sid);
        formRequest.a(GetCodeModel.class)
                .a(b.b())
                .a(new LObserver<GetCodeModel>() {
                    @Override
                    public void onSubscribe(c d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(GetCodeModel result) {
                        if (mView == null || result == null) {
                            return;
                        }
                        // Only 200 hands the model to getCode. Any other code reports the server
                        // message through LoadFail.
                        if (Integer.valueOf(result.getCode()) == 200) {
                            mView.getCode(result);
                        } else {
                            mView.LoadFail(result.getMsg());
                        }
                    }
                });
    }
}
