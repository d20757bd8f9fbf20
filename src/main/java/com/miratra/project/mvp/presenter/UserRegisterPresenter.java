/*
 * Runs the two registration requests, an SMS code fetch and the register call, and reports each
 * reply to a UserRegisterView. Each method builds an RxHttp request, parses the body into its
 * model, delivers on the Android main thread and subscribes an LObserver that passes its
 * Disposable to the inherited addDisposable. A reply code of 200 reaches the matching success
 * callback; any other code sends getMsg() to LoadFail.
 */
package com.miratra.project.mvp.presenter;

import com.miratra.project.mvp.model.BaseImp;
import com.miratra.project.mvp.model.GetCodeModel;
import com.miratra.project.mvp.model.UserRegisterModel;
import com.miratra.project.mvp.view.UserRegisterView;
import com.miratra.project.mvputils.LObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class UserRegisterPresenter extends BasePresenter<UserRegisterView, BaseImp> {

    /**
     * Posts phone and sms_code as form fields to trade/login/userRegister; unlike the customer
     * requests in WithDrawalPresenter, no stored token is sent.
     */
    public void getUserRegister(String phone, String sms_code) {
        RxHttpFormParam request = RxHttp.postForm("trade/login/userRegister");
        request.add("phone", phone);
        request.add("sms_code", sms_code);
        request.asObject(UserRegisterModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LObserver<UserRegisterModel>() {
                    @Override
                    public void onResult(UserRegisterModel model) {
                        // Returns without any callback when no view is set or the reply parsed to
                        // null, so the screen then gets no outcome at all.
                        if (mView == null || model == null) {
                            return;
                        }
                        // For example, a code of 200 calls getUserRegister(model), while 401
                        // passes the server message to LoadFail.
                        int code = Integer.valueOf(model.getCode());
                        if (code == 200) {
                            mView.getUserRegister(model);
                        } else {
                            mView.LoadFail(model.getMsg());
                        }
                    }


                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    /**
     * Sends the mobile number plus csessionid, sid and nc_token as GET query parameters, whereas
     * WithDrawalPresenter.getCode posts the same four fields as a form.
     */
    public void getCode(String mobile, String sessionid, String sid, String nc_token) {
        RxHttp.get("trade/login/send_sms")
                .add("csessionid", sessionid)
                .add("mobile", mobile)
                .add("nc_token", nc_token)
                .add("sid", sid)
                .asObject(GetCodeModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LObserver<GetCodeModel>() {

                    @Override
                    public void onResult(GetCodeModel model) {
                        if (mView == null || model == null) {
                            return;
                        }
                        int code = Integer.valueOf(model.getCode());
                        if (code == 200) {
                            mView.getCode(model);
                        } else {
                            mView.LoadFail(model.getMsg());
                        }
                    }


                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

}
