/*
 * Sends the market product-list query and the filter-options query as form POSTs through RxHttp,
 * parses each body into its model and hands it to the attached view on the main thread. Both
 * methods use one subscriber shape. The Disposable goes to addDisposable. onResult stops if the
 * view or the body is null, passes a code-200 body to the view's data callback and passes the msg
 * of any other code to LoadFail.
 */
package com.miratra.project.mvp.presenter;

import com.miratra.project.mvp.model.AttributeModel;
import com.miratra.project.mvp.model.BaseImp;
import com.miratra.project.mvp.model.IndexShoppingMallProductModel;
import com.miratra.project.mvp.view.IndexShoppingMallView;
import com.miratra.project.mvputils.LObserver;

import app.util.PreferenceStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

/**
 * Presenter for the home market list and the product search. It covers the product list by filters
 * and the filter options, and every result goes to IndexShoppingMallView.
 */
public class IndexShoppingMallPresenter extends BasePresenter<IndexShoppingMallView, BaseImp> {

    /**
     * Mind the positional order: orderBy, then max_price before min_price. Every parameter is sent,
     * null or not; page and limit arrive as text.
     */
    public void getIndexShoppingMall(int game_id, String type_id, String weapon_id, String item_id, String rarity_id,
                                     String quality_id, String exterior_id, String language_id, String market_name,
                                     String orderBy, String max_price, String min_price, String search, String page,
                                     String limit) {
        RxHttpFormParam formRequest = RxHttp.postForm("trade/index/index");
        // The value saved under the "cookie" key is sent as the cookie header as it is;
        // getFilter_items sends no such header.
        formRequest.addHeader("cookie", PreferenceStore.getString("cookie"));
        // game_id is the one numeric field; every other filter is posted as the text the caller
        // passes.
        formRequest.add("game_id", game_id);
        formRequest.add("type_id", type_id);
        formRequest.add("weapon_id", weapon_id);
        formRequest.add("item_id", item_id);
        formRequest.add("rarity_id", rarity_id);
        formRequest.add("quality_id", quality_id);
        formRequest.add("exterior_id", exterior_id);
        formRequest.add("language_id", language_id);
        formRequest.add("market_name", market_name);
        formRequest.add("orderBy", orderBy);
        formRequest.add("max_price", max_price);
        formRequest.add("min_price", min_price);
        formRequest.add("search", search);
        formRequest.add("page", page);
        formRequest.add("limit", limit);
        // asObject parses the body into IndexShoppingMallProductModel, and observeOn moves the
        // callbacks to the main thread, so the view methods below run there.
        formRequest.asObject(IndexShoppingMallProductModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LObserver<IndexShoppingMallProductModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The LObserver super call runs before the Disposable is handed to the
                        // presenter, so LObserver's own subscribe handling is kept.
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(IndexShoppingMallProductModel result) {
                        // With no view there is nothing to update, and a null body has no code to
                        // test, so both cases end without calling either view method.
                        if (mView == null || result == null) {
                            return;
                        }
                        // Only code 200 counts as success. For example, a body with code 500 sends
                        // its msg to LoadFail, and getIndexShoppingMallProduct is not called.
                        if (result.getCode() == 200) {
                            mView.getIndexShoppingMallProduct(result);
                        } else {
                            mView.LoadFail(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Like the filter request of TradePresenter and OrderListPresenter, this attaches neither the
     * cookie nor a token.
     */
    public void getFilter_items(int game_id, String language_id) {
        RxHttpFormParam formRequest = RxHttp.postForm("trade/index/filter_items");
        formRequest.add("game_id", game_id);
        formRequest.add("language_id", language_id);
        // The filter options parse into AttributeModel and reach the view through getAttribute
        // under the same null and code-200 rules as the product list.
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
                        // A missing view or a null body ends the callback silently, as in the
                        // product query.
                        if (mView == null || result == null) {
                            return;
                        }
                        if (result.getCode() == 200) {
                            mView.getAttribute(result);
                        } else {
                            mView.LoadFail(result.getMsg());
                        }
                    }
                });
    }
}
