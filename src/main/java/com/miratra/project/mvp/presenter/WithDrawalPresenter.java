/*
 * Runs the withdrawal screen's requests: cash-out, SMS code, paged wallet records and user info,
 * each answered through a WithDrawalView callback. Every method posts a form with RxHttp, parses
 * the reply into its model, observes on the Android main thread and subscribes an LObserver. Three
 * of the four requests add the "token" read from PreferenceStore when the request is built;
 * getCode sends none. Every observer applies the same rule: it ignores a missing view or a null
 * model, sends a 200 reply code to the success method, and sends any other code's getMsg() to
 * LoadFail.
 */
package com.miratra.project.mvp.presenter;

import com.miratra.project.mvp.model.BaseImp;
import com.miratra.project.mvp.model.CapitalFlowModel;
import com.miratra.project.mvp.model.GetCodeModel;
import com.miratra.project.mvp.model.UserInformationModel;
import com.miratra.project.mvp.model.WithDrawalModel;
import com.miratra.project.mvp.view.WithDrawalView;
import com.miratra.project.mvputils.LObserver;

import app.util.PreferenceStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class WithDrawalPresenter extends BasePresenter<WithDrawalView, BaseImp> {
    /**
     * Sends sms_code, ali_account and cash_num to trade/customer/take_cash; cash_num stays a
     * string and is forwarded as given, and this method does no format or amount check.
     */
    public void takecash(String sms_code, String ali_account, String cash_num) {
        RxHttpFormParam request = RxHttp.postForm("trade/customer/take_cash");
        request.add("sms_code", sms_code);
        request.add("ali_account", ali_account);
        request.add("cash_num", cash_num);
        request.add("token", PreferenceStore.getString("token"));
        request.asObject(WithDrawalModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LObserver<WithDrawalModel>() {
                    @Override
                    public void onResult(WithDrawalModel model) {
                        if (mView == null || model == null) {
                            return;
                        }
                        // For example, a reply code of 200 calls TackCash(model), while 500 sends
                        // the server message to LoadFail instead.
                        int code = Integer.valueOf(model.getCode());
                        if (code == 200) {
                            mView.TackCash(model);
                        } else {
                            mView.LoadFail(model.getMsg());
                        }
                    }


                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs LObserver's own onSubscribe first and then hands the Disposable to
                        // the inherited addDisposable, the same order every request in this class
                        // uses.
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }
    /**
     * Sends the same four fields as UserRegisterPresenter.getCode, but as a POST form instead of
     * query parameters; the parsed reply reaches WithDrawalView.getCode.
     */
    public void getCode(String mobile, String sessionid, String sid, String nc_token) {
        RxHttpFormParam request = RxHttp.postForm("trade/login/send_sms");
        request.add("csessionid", sessionid);
        request.add("mobile", mobile);
        request.add("nc_token", nc_token);
        request.add("sid", sid);
        request.asObject(GetCodeModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LObserver<GetCodeModel>() {

                    @Override
                    public void onResult(GetCodeModel data) {
                        if (mView == null || data == null) {
                            return;
                        }
                        int code = Integer.valueOf(data.getCode());
                        if (code == 200) {
                            mView.getCode(data);
                        } else {
                            mView.LoadFail(data.getMsg());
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
     * page and limit are passed to the server as the caller gives them, with no range check here;
     * the parsed record list reaches getCapitalFlow.
     */
    public void getWalletRecord(int page, int limit) {
        RxHttpFormParam request = RxHttp.postForm("trade/customer/wallet_record");
        request.add("page", page);
        request.add("limit", limit);
        request.add("token", PreferenceStore.getString("token"));
        request.asObject(CapitalFlowModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LObserver<CapitalFlowModel>() {
                    @Override
                    public void onResult(CapitalFlowModel model) {
                        if (mView == null || model == null) {
                            return;
                        }
                        int code = Integer.valueOf(model.getCode());
                        if (code == 200) {
                            mView.getCapitalFlow(model);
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
     * Sends only the stored token; on a 200 reply the parsed model reaches getUserInfo.
     */
    public void getUserInformation() {
        RxHttpFormParam request = RxHttp.postForm("trade/customer/user_info");
        request.add("token", PreferenceStore.getString("token"));
        request.asObject(UserInformationModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LObserver<UserInformationModel>() {
                    @Override
                    public void onResult(UserInformationModel model) {
                        if (mView == null || model == null) {
                            return;
                        }
                        int code = Integer.valueOf(model.getCode());
                        if (code == 200) {
                            mView.getUserInfo(model);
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
