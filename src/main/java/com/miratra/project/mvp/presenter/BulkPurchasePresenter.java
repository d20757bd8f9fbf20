package com.miratra.project.mvp.presenter;

import com.miratra.project.mvp.model.AliPayModel;
import com.miratra.project.mvp.model.BaseImp;
import com.miratra.project.mvp.model.BulkPurchaseModel;
import com.miratra.project.mvp.model.CancelOrderModel;
import com.miratra.project.mvp.model.CreateOrderModel;
import com.miratra.project.mvp.model.TradeModel;
import com.miratra.project.mvp.view.BulkPurchaseView;
import com.miratra.project.mvputils.LObserver;

import app.util.PreferenceStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

/**
 * Presenter for the bulk purchase list. It covers the goods' products on sale, the checkout
 * preview, order creation, checkout and cancelling, and every result goes to BulkPurchaseView.
 */
public class BulkPurchasePresenter extends BasePresenter<BulkPurchaseView, BaseImp> {

    /**
     * The products on sale of one goods, sent to the same endpoint with the same keys as
     * TradePresenter.getTradeData; limit and page are the only ints.
     */
    public void getTradeData(String game_id, String goods_id, int limit, int page, String orderBy, String min_price,
                             String max_price, String fraudwarnings) {
        RxHttpFormParam formRequest = RxHttp.postForm("trade/product/getProductList");
        formRequest.addHeader("cookie", PreferenceStore.getString("cookie"));
        formRequest.add("token", PreferenceStore.getString("token"));
        formRequest.add("game_id", game_id);
        formRequest.add("goods_id", goods_id);
        formRequest.add("limit", limit);
        formRequest.add("page", page);
        formRequest.add("orderBy", orderBy);
        formRequest.add("min_price", min_price);
        formRequest.add("max_price", max_price);
        formRequest.add("fraudwarnings", fraudwarnings);
        formRequest.asObject(TradeModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LObserver<TradeModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(TradeModel result) {
                        if (mView == null || result == null) {
                            return;
                        }
                        if (result.getCode() == 200) {
                            mView.getTradeData(result);
                        } else {
                            mView.LoadFail(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 批量购买: the same checkout_before request as BulkPurchaseActivity.BulkPurchase, with the
     * count sent as product_num. The reply goes to BulkPurchase whatever its code, because the view
     * shows the server message itself when the code is not 200.
     */
    public void BulkPurchase(String game_id, String goods_id, int product_num, String max_price, String floatval_b,
                             String floatval_e, String fraudwarnings) {
        RxHttpFormParam formRequest = RxHttp.postForm("trade/order/checkout_before");
        formRequest.addHeader("cookie", PreferenceStore.getString("cookie"));
        formRequest.add("token", PreferenceStore.getString("token"));
        formRequest.add("game_id", game_id);
        formRequest.add("goods_id", goods_id);
        formRequest.add("product_num", product_num);
        formRequest.add("max_price", max_price);
        formRequest.add("floatval_b", floatval_b);
        formRequest.add("floatval_e", floatval_e);
        formRequest.add("fraudwarnings", fraudwarnings);
        formRequest.asObject(BulkPurchaseModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LObserver<BulkPurchaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(BulkPurchaseModel result) {
                        if (mView == null || result == null) {
                            return;
                        }
                        mView.BulkPurchase(result);
                    }
                });
    }

    /**
     * The same keys and endpoint as TradePresenter.createOrder; product_ids holds the ids joined by
     * commas.
     */
    public void createOrder(String game_id, String product_ids, String now, String send_type) {
        RxHttpFormParam formRequest = RxHttp.postForm("trade/order/createOrder");
        formRequest.addHeader("cookie", PreferenceStore.getString("cookie"));
        formRequest.add("token", PreferenceStore.getString("token"));
        formRequest.add("game_id", game_id);
        formRequest.add("product_ids", product_ids);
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
     * The same endpoint, keys and callbacks as TradePresenter.PayOrder; order_id holds the order ids
     * joined by commas.
     */
    public void PayOrder(String order_sn, String order_id) {
        RxHttp request = RxHttp.postForm("trade/order/checkout_app");
        request.addHeader("cookie", PreferenceStore.getString("cookie"));
        RxHttpFormParam formRequest = (RxHttpFormParam) request;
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
     * Cancels every order under order_sn (批量取消订单). The screen asks for this when the payment comes back
     * unpaid and closes every screen right after, so the request is not tied to the view: it is not
     * disposed when the view is detached (the reply is then dropped, as mView is null).
     */
    public void CancelOrder(String order_sn) {
        RxHttpFormParam formRequest = RxHttp.postForm("trade/order/cancel_order_batch");
        formRequest.addHeader("cookie", PreferenceStore.getString("cookie"));
        formRequest.add("token", PreferenceStore.getString("token"));
        formRequest.add("order_sn", order_sn);
        formRequest.asObject(CancelOrderModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LObserver<CancelOrderModel>() {
                    @Override
                    public void onResult(CancelOrderModel result) {
                        if (mView == null || result == null) {
                            return;
                        }
                        if (result.getCode() == 200) {
                            mView.CancelOrder(result);
                        } else {
                            mView.LoadFail(result.getMsg());
                        }
                    }
                });
    }
}
