/*
 * Loads trade orders and the filter options for them, each as an RxHttp form POST whose parsed
 * reply reaches OrderListView on the Android main thread. Both methods take the same path: build
 * the form, parse the body into a model, register the Disposable with addDisposable, then send a
 * code of 200 to the matching view callback and any other code to LoadFail with the server's msg.
 * Only getOrderList also turns a transport failure into a LoadFail.
 */
package com.miratra.project.mvp.presenter;

import com.miratra.project.R;
import com.miratra.project.activity.AppApplication;
import com.miratra.project.mvp.model.AttributeModel;
import com.miratra.project.mvp.model.BaseImp;
import com.miratra.project.mvp.model.OrderListModel;
import com.miratra.project.mvp.view.OrderListView;
import com.miratra.project.mvputils.LObserver;

import app.util.PreferenceStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class OrderListPresenter extends BasePresenter<OrderListView, BaseImp> {

    /**
     * Each argument is forwarded unchanged as a form field of the same name, beside the stored
     * token; nothing is checked or defaulted here, so page 2 with limit 20 simply goes out as
     * page=2 and limit=20.
     */
    public void getOrderList(String game_id, String weapon_id, String type_id, String exterior_id,
                             String quality_id, String item_id, String rarity_id, String market_name,
                             String language_id, String trade_status, String order_type, int page,
                             int limit, String self, String receive) {

        RxHttpFormParam formRequest = RxHttp.postForm("trade/order/order_list");
        // The cookie and token are read from PreferenceStore on every call, so values stored after
        // an earlier request are picked up by the next one.
        formRequest.addHeader("cookie", PreferenceStore.getString("cookie"));
        formRequest.add("token", PreferenceStore.getString("token"));
        formRequest.add("game_id", game_id);
        formRequest.add("weapon_id", weapon_id);
        formRequest.add("type_id", type_id);
        formRequest.add("exterior_id", exterior_id);
        formRequest.add("quality_id", quality_id);
        formRequest.add("item_id", item_id);
        formRequest.add("rarity_id", rarity_id);
        formRequest.add("market_name", market_name);
        formRequest.add("language_id", language_id);
        formRequest.add("trade_status", trade_status);
        formRequest.add("order_type", order_type);
        formRequest.add("page", page);
        formRequest.add("limit", limit);
        formRequest.add("self", self);
        formRequest.add("receive", receive);
        // Nothing is sent until subscribe runs; observeOn moves onResult and onError onto the main
        // thread so the view can update its widgets directly.
        formRequest.asObject(OrderListModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LObserver<OrderListModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(OrderListModel result) {
                        // The reply arrives asynchronously, so mView is checked now rather than
                        // when the request was built; a null view or a null body ends the callback
                        // without any view call.
                        if (mView == null || result == null) {
                            return;
                        }
                        // Only code 200 counts as success; a code such as 500 sends
                        // result.getMsg() to LoadFail instead of the list.
                        if (result.getCode()==200){
                            mView.getOrderList(result);
                        }else {
                            mView.LoadFail(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so LObserver's own error handling still happens
                        // before the view is told.
                        super.onError(e);
                        // A request that fails, e.g. with no network, reaches LoadFail too.
                        if (mView != null) {
                            mView.LoadFail(AppApplication.appContext.getString(R.string.network_error));
                        }
                    }
                });
    }

    public void getFilter_items(String game_id, String language_id) {
        // Unlike getOrderList, this request carries neither the cookie header nor the token, only
        // the game and language ids.
        RxHttpFormParam formRequest = RxHttp.postForm("trade/index/filter_items");
        formRequest.add("game_id", game_id);
        formRequest.add("language_id", language_id);
        formRequest.asObject(AttributeModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LObserver<AttributeModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(AttributeModel result) {
                        if (mView == null || result == null) {
                            return;
                        }
                        if (result.getCode()==200){
                            mView.getFilter_Items(result);
                        }else {
                            mView.LoadFail(result.getMsg());
                        }
                    }
                });
    }
}
