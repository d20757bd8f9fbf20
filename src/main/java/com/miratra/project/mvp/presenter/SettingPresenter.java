package com.miratra.project.mvp.presenter;

import com.miratra.project.mvp.model.BaseImp;
import com.miratra.project.mvp.model.LoginOutModel;
import com.miratra.project.mvp.model.VersionModel;
import com.miratra.project.mvp.view.SettingView;
import com.miratra.project.mvputils.LObserver;

import app.util.m_2;

import h.a.v.a.b.b;
import h.a.v.c.c;

import p.c0.k.s;
import p.c0.k.u;

/**
 * Presenter for the settings screen. It covers logout and the app version lookup.
 */
public class SettingPresenter extends BasePresenter<SettingView, BaseImp> {

    /**
     * Logout sends only the cookie header, with no token and no form fields.
     */
    public void getLoginOut() {
        s request = s.c("trade/login/logout");
        request.a("cookie", m_2.a("cookie"));
        ((u) request).a(LoginOutModel.class)
                .a(b.b())
                .a(new LObserver<LoginOutModel>() {
                    @Override
                    public void onSubscribe(c d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(LoginOutModel result) {
                        // The view can be detached before the reply arrives, and a null result
                        // produces no callback.
                        if (mView == null || result == null) {
                            return;
                        }
                        if (Integer.valueOf(result.getCode()) == 200) {
                            mView.OutLogin(result);
                        } else {
                            mView.LoadFail(result.getMsg());
                        }
                    }
                });
    }

    /**
     * The version lookup also attaches only the cookie. A non-200 code is reported through
     * LoadFail like any other failure.
     */
    public void getVersion() {
        s request = s.c("trade/index/app_version");
        request.a("cookie", m_2.a("cookie"));
        ((u) request).a(VersionModel.class)
                .a(b.b())
                .a(new LObserver<VersionModel>() {
                    @Override
                    public void onSubscribe(c d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(VersionModel result) {
                        if (mView == null || result == null) {
                            return;
                        }
                        if (Integer.valueOf(result.getCode()) == 200) {
                            mView.Version(result);
                        } else {
                            mView.LoadFail(result.getMsg());
                        }
                    }
                });
    }
}
