/*
 * Serves a trading screen: it pages through product listings with filters, fetches filter options,
 * per-exterior prices and a market price, toggles a wish-list entry, creates an order and requests
 * checkout data. Each method builds an RxHttp form POST, parses the body into its model, registers
 * the Disposable through addDisposable and, on the main thread, calls a TradeView method when the
 * code is 200. Failures go to two view callbacks: CollectProduct, getProductExteriorList and
 * getMarketPrice report a non-200 code through CollectFail, the others through LoadFail. Every
 * request but getFilter_items sends the stored cookie header and token.
 */
package com.miratra.project.mvp.presenter;

import com.miratra.project.mvp.model.AliPayModel;
import com.miratra.project.mvp.model.AttributeModel;
import com.miratra.project.mvp.model.BaseImp;
import com.miratra.project.mvp.model.CollectModel;
import com.miratra.project.mvp.model.CreateOrderModel;
import com.miratra.project.mvp.model.ExteriorListModel;
import com.miratra.project.mvp.model.MarketPriceModel;
import com.miratra.project.mvp.model.TradeModel;
import com.miratra.project.mvp.view.TradeView;
import com.miratra.project.mvputils.LObserver;

import app.util.PreferenceStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class TradePresenter extends BasePresenter<TradeView, BaseImp> {

    /**
     * All fifteen arguments are forwarded as form fields of the same name beside the token, limit
     * and page as ints, so limit 20 and page 3 become limit=20 and page=3; min_price and max_price
     * stay strings, and no range check such as min below max happens here.
     */
    public void getTradeData(String game_id, String goods_id, String product_name, String weapon_id, String type_id,
                             String exterior_id, String quality_id, String item_id, String rarity_id, int limit, int page,
                             String orderBy, String min_price, String max_price, String fraudwarnings) {

        RxHttpFormParam formRequest = RxHttp.postForm("trade/product/getProductList");
        formRequest.addHeader("cookie", PreferenceStore.getString("cookie"));
        formRequest.add("token", PreferenceStore.getString("token"));
        formRequest.add("game_id", game_id);
        formRequest.add("goods_id", goods_id);
        formRequest.add("product_name", product_name);
        formRequest.add("weapon_id", weapon_id);
        formRequest.add("type_id", type_id);
        formRequest.add("exterior_id", exterior_id);
        formRequest.add("quality_id", quality_id);
        formRequest.add("item_id", item_id);
        formRequest.add("rarity_id", rarity_id);
        formRequest.add("limit", limit);
        formRequest.add("page", page);
        formRequest.add("orderBy", orderBy);
        formRequest.add("min_price", min_price);
        formRequest.add("max_price", max_price);
        formRequest.add("fraudwarnings", fraudwarnings);
        // The request is sent only once subscribe runs; observeOn puts onResult on the main thread
        // so TradeView can update widgets directly.
        formRequest.asObject(TradeModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LObserver<TradeModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // addDisposable keeps the handle that can cancel this in-flight request.
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(TradeModel result) {
                        // A null view or null body stops the callback here; no method in this
                        // class overrides onError, so a failed request is handled only by
                        // LObserver's own onError.
                        if (mView == null || result == null) {
                            return;
                        }
                        // Integer.valueOf followed by == with the int 200 unboxes back to a
                        // number, so this compares values, not Integer references.
                        if (Integer.valueOf(result.getCode()) == 200) {
                            mView.getTradeData(result);
                        } else {
                            mView.LoadFail(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Here the arguments run game_id, goods_id, product_id, the reverse of
     * ProductDetailPresenter.CollectProduct for the last two, and a non-200 code goes to
     * CollectFail rather than LoadFail, which gives the view a separate callback for a failed
     * wish-list change.
     */
    public void CollectProduct(String game_id, String goods_id, String product_id) {
        RxHttpFormParam formRequest = RxHttp.postForm("trade/product/edit_wish");
        formRequest.addHeader("cookie", PreferenceStore.getString("cookie"));
        formRequest.add("token", PreferenceStore.getString("token"));
        formRequest.add("game_id", game_id);
        formRequest.add("goods_id", goods_id);
        formRequest.add("product_id", product_id);
        formRequest.asObject(CollectModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LObserver<CollectModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(CollectModel result) {
                        if (mView == null || result == null) {
                            return;
                        }
                        if (result.getCode() == 200) {
                            mView.collect(result);
                        } else {
                            mView.CollectFail(result.getMsg());
                        }
                    }
                });
    }

    /**
     * game_id is a String here where ProductDetailPresenter takes an int; both end up as the
     * game_id form field, and the single product_id is sent under the plural key product_ids.
     */
    public void createOrder(String game_id, String product_id, String now, String send_type) {
        RxHttpFormParam formRequest = RxHttp.postForm("trade/order/createOrder");
        formRequest.addHeader("cookie", PreferenceStore.getString("cookie"));
        formRequest.add("token", PreferenceStore.getString("token"));
        formRequest.add("game_id", game_id);
        formRequest.add("product_ids", product_id);
        formRequest.add("now", now);
        formRequest.add("send_type", send_type);
        formRequest.asObject(CreateOrderModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LObserver<CreateOrderModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(CreateOrderModel result) {
                        if (mView == null || result == null) {
                            return;
                        }
                        if (result.getCode() == 200) {
                            mView.createOrder(result);
                        } else {
                            mView.LoadFail(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Same request as ProductDetailPresenter.PayOrder: checkout data for the order named by
     * order_sn and order_id, parsed into AliPayModel.
     */
    public void PayOrder(String order_sn, String order_id) {
        RxHttp request = RxHttp.postForm("trade/order/checkout_app");
        request.addHeader("cookie", PreferenceStore.getString("cookie"));
        // The cast cannot fail, because postForm's result is already an RxHttpFormParam; it only
        // undoes the wider RxHttp type of the variable.
        RxHttpFormParam formRequest = (RxHttpFormParam) request;
        // The (Object) casts make the compiler pick the add(String, Object) overload; the values
        // sent are the same strings.
        formRequest.add("token", (Object) PreferenceStore.getString("token"));
        formRequest.add("order_sn", (Object) order_sn);
        formRequest.add("order_id", (Object) order_id);
        formRequest.asObject(AliPayModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LObserver<AliPayModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(AliPayModel result) {
                        if (mView == null || result == null) {
                            return;
                        }
                        if (Integer.valueOf(result.getCode()) == 200) {
                            mView.PayOrder(result);
                        } else {
                            mView.LoadFail(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Asks for per-exterior prices of one product, identified by goods_id and product_name
     * together with the language id; a non-200 reply goes to CollectFail, not LoadFail.
     */
    public void getProductExteriorList(String game_id, String product_name, String goods_id, String language_id) {
        RxHttpFormParam formRequest = RxHttp.postForm("trade/product/get_product_exterior_price");
        formRequest.addHeader("cookie", PreferenceStore.getString("cookie"));
        formRequest.add("token", PreferenceStore.getString("token"));
        formRequest.add("game_id", game_id);
        formRequest.add("goods_id", goods_id);
        formRequest.add("product_name", product_name);
        formRequest.add("language_id", language_id);
        formRequest.asObject(ExteriorListModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LObserver<ExteriorListModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(ExteriorListModel result) {
                        if (mView == null || result == null) {
                            return;
                        }
                        if (result.getCode() == 200) {
                            mView.GetProductExteriorList(result);
                        } else {
                            mView.CollectFail(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Uses the same identifying fields as getProductExteriorList except that exterior_id replaces
     * language_id; the reply goes to getMarketPrice, or to CollectFail on a non-200 code.
     */
    public void getMarketPrice(String game_id, String goods_id, String product_name, String exterior_id) {
        RxHttpFormParam formRequest = RxHttp.postForm("trade/product/getMarketPrice");
        formRequest.addHeader("cookie", PreferenceStore.getString("cookie"));
        formRequest.add("token", PreferenceStore.getString("token"));
        formRequest.add("game_id", game_id);
        formRequest.add("goods_id", goods_id);
        formRequest.add("product_name", product_name);
        formRequest.add("exterior_id", exterior_id);
        formRequest.asObject(MarketPriceModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LObserver<MarketPriceModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(MarketPriceModel result) {
                        if (mView == null || result == null) {
                            return;
                        }
                        if (result.getCode() == 200) {
                            mView.getMarketPrice(result);
                        } else {
                            mView.CollectFail(result.getMsg());
                        }
                    }
                });
    }

    public void getFilter_items(String game_id, String language_id) {
        // This is the same request as OrderListPresenter.getFilter_items and, unlike every other
        // method in this class, it sends no cookie header or token.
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
