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

import app.util.m_2;

import h.a.v.a.b.b;
import h.a.v.c.c;

import p.c0.k.s;
import p.c0.k.u;

/**
 * Presenter for the market screen. It covers product search, wish list, order and checkout,
 * exterior prices, market price and filter options.
 */
public class TradePresenter extends BasePresenter<TradeView, BaseImp> {

    /**
     * All ids arrive as Strings here, including game_id. Only limit and page are ints. min_price
     * and max_price are sent as the text given.
     */
    public void getTradeData(String game_id, String goods_id, String product_name, String weapon_id, String type_id,
                             String exterior_id, String quality_id, String item_id, String rarity_id, int limit, int page,
                             String orderBy, String min_price, String max_price, String fraudwarnings) {

        // The cookie header and the token are both attached before the filter fields.
        s request = s.c("trade/product/getProductList");
        request.a("cookie", m_2.a("cookie"));
        u formRequest = (u) request;
        formRequest.b("token", (Object) m_2.a("token"));
        formRequest.b("game_id", (Object) game_id);
        formRequest.b("goods_id", (Object) goods_id);
        formRequest.b("product_name", (Object) product_name);
        formRequest.b("weapon_id", (Object) weapon_id);
        formRequest.b("type_id", (Object) type_id);
        formRequest.b("exterior_id", (Object) exterior_id);
        formRequest.b("quality_id", (Object) quality_id);
        formRequest.b("item_id", (Object) item_id);
        formRequest.b("rarity_id", (Object) rarity_id);
        formRequest.b("limit", Integer.valueOf(limit));
        formRequest.b("page", Integer.valueOf(page));
        formRequest.b("orderBy", (Object) orderBy);
        formRequest.b("min_price", (Object) min_price);
        formRequest.b("max_price", (Object) max_price);
        formRequest.b("fraudwarnings", (Object) fraudwarnings);
        formRequest.a(TradeModel.class)
                .a(b.b())
                .a(new LObserver<TradeModel>() {
                    @Override
                    public void onSubscribe(c d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(TradeModel result) {
                        // A reply may land after the view is detached. A null result is dropped
                        // without any callback.
                        if (mView == null || result == null) {
                            return;
                        }
                        // The boxed code is unboxed against the int literal, so this compares
                        // values, not references.
                        if (Integer.valueOf(result.getCode()) == 200) {
                            mView.getTradeData(result);
                        } else {
                            mView.LoadFail(result.getMsg());
                        }
                    }
                });
    }

    /**
     * The parameter order here is goods_id, then product_id. ProductDetailPresenter.CollectProduct
     * takes them the other way round.
     */
    public void CollectProduct(String game_id, String goods_id, String product_id) {
        s request = s.c("trade/product/edit_wish");
        request.a("cookie", m_2.a("cookie"));
        u formRequest = (u) request;
        formRequest.b("token", (Object) m_2.a("token"));
        formRequest.b("game_id", (Object) game_id);
        formRequest.b("goods_id", (Object) goods_id);
        formRequest.b("product_id", (Object) product_id);
        formRequest.a(CollectModel.class)
                .a(b.b())
                .a(new LObserver<CollectModel>() {
                    @Override
                    public void onSubscribe(c d) {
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
                            // Failure here goes to CollectFail, not LoadFail.
                            mView.CollectFail(result.getMsg());
                        }
                    }
                });
    }

    /**
     * game_id is a String here and is sent unchanged. The ProductDetailPresenter version takes an
     * int.
     */
    public void createOrder(String game_id, String product_id, String now, String send_type) {
        s request = s.c("trade/order/createOrder");
        request.a("cookie", m_2.a("cookie"));
        u formRequest = (u) request;
        formRequest.b("token", (Object) m_2.a("token"));
        formRequest.b("game_id", (Object) game_id);
        // The single product id is sent under the plural key product_ids.
        formRequest.b("product_ids", (Object) product_id);
        formRequest.b("now", (Object) now);
        formRequest.b("send_type", (Object) send_type);
        formRequest.a(CreateOrderModel.class)
                .a(b.b())
                .a(new LObserver<CreateOrderModel>() {
                    @Override
                    public void onSubscribe(c d) {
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
     * This has the same endpoint, keys and callbacks as ProductDetailPresenter.PayOrder.
     */
    public void PayOrder(String order_sn, String order_id) {
        s request = s.c("trade/order/checkout_app");
        request.a("cookie", m_2.a("cookie"));
        u formRequest = (u) request;
        formRequest.b("token", (Object) m_2.a("token"));
        formRequest.b("order_sn", (Object) order_sn);
        formRequest.b("order_id", (Object) order_id);
        formRequest.a(AliPayModel.class)
                .a(b.b())
                .a(new LObserver<AliPayModel>() {
                    @Override
                    public void onSubscribe(c d) {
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
     * The signature puts product_name before goods_id. Callers must match this order, because both
     * are Strings and a swap still compiles.
     */
    public void getProductExteriorList(String game_id, String product_name, String goods_id, String language_id) {
        s request = s.c("trade/product/get_product_exterior_price");
        request.a("cookie", m_2.a("cookie"));
        u formRequest = (u) request;
        formRequest.b("token", (Object) m_2.a("token"));
        formRequest.b("game_id", (Object) game_id);
        formRequest.b("goods_id", (Object) goods_id);
        formRequest.b("product_name", (Object) product_name);
        formRequest.b("language_id", (Object) language_id);
        formRequest.a(ExteriorListModel.class)
                .a(b.b())
                .a(new LObserver<ExteriorListModel>() {
                    @Override
                    public void onSubscribe(c d) {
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
                            // Although this is a price lookup, failures are reported through
                            // CollectFail.
                            mView.CollectFail(result.getMsg());
                        }
                    }
                });
    }

    /**
     * goods_id comes before product_name here, unlike getProductExteriorList.
     */
    public void getMarketPrice(String game_id, String goods_id, String product_name, String exterior_id) {
        s request = s.c("trade/product/getMarketPrice");
        request.a("cookie", m_2.a("cookie"));
        u formRequest = (u) request;
        formRequest.b("token", (Object) m_2.a("token"));
        formRequest.b("game_id", (Object) game_id);
        formRequest.b("goods_id", (Object) goods_id);
        formRequest.b("product_name", (Object) product_name);
        formRequest.b("exterior_id", (Object) exterior_id);
        formRequest.a(MarketPriceModel.class)
                .a(b.b())
                .a(new LObserver<MarketPriceModel>() {
                    @Override
                    public void onSubscribe(c d) {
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
                            // Failures from the market price lookup also go to CollectFail.
                            mView.CollectFail(result.getMsg());
                        }
                    }
                });
    }

    /**
     * This request attaches neither the cookie nor a token, unlike every other call in this class.
     */
    public void getFilter_items(String game_id, String language_id) {
        u formRequest = s.c("trade/index/filter_items");
        formRequest.b("game_id", (Object) game_id);
        formRequest.b("language_id", (Object) language_id);
        formRequest.a(AttributeModel.class)
                .a(b.b())
                .a(new LObserver<AttributeModel>() {
                    @Override
                    public void onSubscribe(c d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(AttributeModel result) {
                        // A null result or a detached view ends the callback silently.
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
