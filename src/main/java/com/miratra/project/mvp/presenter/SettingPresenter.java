/*
 * Runs two settings-screen requests, logout and app-version lookup, each a form POST carrying only
 * the stored cookie header and no form fields. Replies are parsed into LoginOutModel or
 * VersionModel, the Disposable is registered with addDisposable, and on the main thread a code of
 * 200 reaches OutLogin or Version on SettingView while any other code reaches LoadFail with the
 * server's msg.
 */
package com.miratra.project.mvp.presenter;

import com.miratra.project.mvp.model.BaseImp;
import com.miratra.project.mvp.model.LoginOutModel;
import com.miratra.project.mvp.model.VersionModel;
import com.miratra.project.mvp.view.SettingView;
import com.miratra.project.mvputils.LObserver;

import app.util.PreferenceStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class SettingPresenter extends BasePresenter<SettingView, BaseImp> {

    public void getLoginOut() {
        // No token is added, so the cookie header is the only session data this request sends;
        // nothing stored in PreferenceStore is cleared here, even on success.
        RxHttpFormParam request = RxHttp.postForm("trade/login/logout");
        request.addHeader("cookie", PreferenceStore.getString("cookie"));
        request.asObject(LoginOutModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LObserver<LoginOutModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(LoginOutModel result) {
                        if (mView == null || result == null) {
                            return;
                        }
                        if (result.getCode() == 200) {
                            mView.OutLogin(result);
                        } else {
                            mView.LoadFail(result.getMsg());
                        }
                    }
                });
    }

    public void getVersion() {
        // Sends the same cookie header as logout and nothing else; any comparison with the
        // installed version is left to the view receiving VersionModel.
        RxHttpFormParam request = RxHttp.postForm("trade/index/app_version");
        request.addHeader("cookie", PreferenceStore.getString("cookie"));
        request.asObject(VersionModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LObserver<VersionModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(VersionModel result) {
                        if (mView == null || result == null) {
                            return;
                        }
                        if (result.getCode() == 200) {
                            mView.Version(result);
                        } else {
                            mView.LoadFail(result.getMsg());
                        }
                    }
                });
    }
}
