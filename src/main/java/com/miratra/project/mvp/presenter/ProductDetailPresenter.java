/*
 * Drives a product detail screen: it fetches a product's details, creates an order, toggles a
 * wish-list entry, requests checkout data for an order and edits sale prices, each through an
 * RxHttp form POST answered on the main thread. Every method sends the cookie header from
 * PreferenceStore, and all but getProductDetail also send the stored token. Each reply is parsed
 * into its model, the Disposable is registered with addDisposable, and a code of 200 goes to the
 * ProductDetailView callback for that call while any other code goes to LoadFail with the server's
 * msg.
 */
package com.miratra.project.mvp.presenter;

import com.miratra.project.mvp.model.AliPayModel;
import com.miratra.project.mvp.model.BaseImp;
import com.miratra.project.mvp.model.CollectModel;
import com.miratra.project.mvp.model.CreateOrderModel;
import com.miratra.project.mvp.model.EditProductSaleModel;
import com.miratra.project.mvp.model.ProductDetailModel;
import com.miratra.project.mvp.view.ProductDetailView;
import com.miratra.project.mvputils.LObserver;

import app.util.PreferenceStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class ProductDetailPresenter extends BasePresenter<ProductDetailView, BaseImp> {

    /**
     * Sends only the game id and product id with the cookie; no token is added, unlike the other
     * requests in this class.
     */
    public void getProductDetail(int game_id, String product_id) {
        RxHttpFormParam formRequest = RxHttp.postForm("trade/product/product_detail");
        formRequest.addHeader("cookie", PreferenceStore.getString("cookie"));
        formRequest.add("game_id", game_id);
        formRequest.add("product_id", product_id);
        formRequest.asObject(ProductDetailModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LObserver<ProductDetailModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(ProductDetailModel result) {
                        if (mView == null || result == null) {
                            return;
                        }
                        // As in every method of this class, a code other than 200, for example
                        // 404, sends the server's msg to LoadFail, so the view gets one failure
                        // callback for all five requests; none of them overrides onError, so
                        // transport failures are left to LObserver.
                        if (result.getCode() == 200) {
                            mView.getProductDetailData(result);
                        } else {
                            mView.LoadFail(result.getMsg());
                        }
                    }
                });
    }

    /**
     * The single product_id is sent under the plural key product_ids, and now and send_type are
     * passed through unchanged.
     */
    public void createOrder(int game_id, String product_id, String now, String send_type) {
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
     * Parameters run game_id, product_id, goods_id, while TradePresenter.CollectProduct takes
     * game_id, goods_id, product_id; the form keys are the same, so a caller must follow the order
     * of the class it uses.
     */
    public void CollectProduct(int game_id, String product_id, String goods_id) {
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
                            mView.LoadFail(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Requests checkout data for an existing order, named by both its order_sn and order_id, and
     * hands the parsed AliPayModel to the view.
     */
    public void PayOrder(String order_sn, String order_id) {
        RxHttp request = RxHttp.postForm("trade/order/checkout_app");
        request.addHeader("cookie", PreferenceStore.getString("cookie"));
        // postForm already returns an RxHttpFormParam, as the other methods show by assigning it
        // directly, so this cast always succeeds; it only undoes the wider RxHttp type of the
        // variable above.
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
                        // Integer.valueOf wraps the code and == against the int 200 unboxes it
                        // again, so this is a value comparison, not a reference comparison.
                        if (Integer.valueOf(result.getCode()) == 200) {
                            mView.PayOrder(result);
                        } else {
                            mView.LoadFail(result.getMsg());
                        }
                    }
                });
    }

    /**
     * product_ids and prices are each forwarded as one string exactly as the caller built them; no
     * splitting or matching of ids to prices happens here.
     */
    public void Edit_Product_Sale(int game_id, String product_ids, String prices) {
        RxHttpFormParam formRequest = RxHttp.postForm("trade/customer/editProductSale");
        formRequest.addHeader("cookie", PreferenceStore.getString("cookie"));
        formRequest.add("token", PreferenceStore.getString("token"));
        formRequest.add("game_id", game_id);
        formRequest.add("product_ids", product_ids);
        formRequest.add("prices", prices);
        formRequest.asObject(EditProductSaleModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LObserver<EditProductSaleModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(EditProductSaleModel result) {
                        if (mView == null || result == null) {
                            return;
                        }
                        if (result.getCode() == 200) {
                            mView.EditProductSale(result);
                        } else {
                            mView.LoadFail(result.getMsg());
                        }
                    }
                });
    }
}
