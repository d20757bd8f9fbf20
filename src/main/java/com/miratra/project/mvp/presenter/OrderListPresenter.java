package com.miratra.project.mvp.presenter;

import com.miratra.project.mvp.model.AttributeModel;
import com.miratra.project.mvp.model.BaseImp;
import com.miratra.project.mvp.model.OrderListModel;
import com.miratra.project.mvp.view.OrderListView;
import com.miratra.project.mvputils.LObserver;

import app.util.m_2;

import h.a.v.a.b.b;
import h.a.v.c.c;

import p.c0.k.s;
import p.c0.k.u;

/**
 * Presenter for the order list screen. Each call posts form fields and passes the decoded model to
 * the attached view.
 */
public class OrderListPresenter extends BasePresenter<OrderListView, BaseImp> {

    /**
     * Every filter is sent as given under its own key. page and limit are the only ints and are
     * boxed before being added.
     */
    public void getOrderList(String game_id, String weapon_id, String type_id, String exterior_id,
                             String quality_id, String item_id, String rarity_id, String market_name,
                             String language_id, String trade_status, String order_type, int page,
                             int limit, String self, String receive) {

        s request = s.c("trade/order/order_list");
        // The cookie header is set on the request before the cast. Both variables refer to the
        // same object.
        request.a("cookie", m_2.a("cookie"));
        u formRequest = (u) request;
        formRequest.b("token", (Object) m_2.a("token"));
        formRequest.b("game_id", (Object) game_id);
        formRequest.b("weapon_id", (Object) weapon_id);
        formRequest.b("type_id", (Object) type_id);
        formRequest.b("exterior_id", (Object) exterior_id);
        formRequest.b("quality_id", (Object) quality_id);
        formRequest.b("item_id", (Object) item_id);
        formRequest.b("rarity_id", (Object) rarity_id);
        formRequest.b("market_name", (Object) market_name);
        formRequest.b("language_id", (Object) language_id);
        formRequest.b("trade_status", (Object) trade_status);
        formRequest.b("order_type", (Object) order_type);
        formRequest.b("page", Integer.valueOf(page));
        formRequest.b("limit", Integer.valueOf(limit));
        formRequest.b("self", (Object) self);
        formRequest.b("receive", (Object) receive);
        formRequest.a(OrderListModel.class)
                .a(b.b())
                .a(new LObserver<OrderListModel>() {
                    @Override
                    public void onSubscribe(c d) {
                        super.onSubscribe(d);
                        // The subscription goes to addDisposable as soon as it exists, before any
                        // result can be delivered.
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(OrderListModel result) {
                        // A reply can arrive after the view has been detached. A null result is
                        // dropped, and neither view callback runs.
                        if (mView == null || result == null) {
                            return;
                        }
                        // Only code 200 counts as success. Any other code passes the server
                        // message to LoadFail.
                        if (result.getCode()==200){
                            mView.getOrderList(result);
                        }else {
                            mView.LoadFail(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Unlike getOrderList, this request attaches neither the cookie nor a token.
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
