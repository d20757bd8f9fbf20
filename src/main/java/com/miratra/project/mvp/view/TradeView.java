/*
 * Trade screen callbacks for trade data, exterior lists, filter attributes, order creation,
 * payment, market prices and collect replies.
 */
package com.miratra.project.mvp.view;

import com.miratra.project.mvp.model.AliPayModel;
import com.miratra.project.mvp.model.AttributeModel;
import com.miratra.project.mvp.model.CollectModel;
import com.miratra.project.mvp.model.CreateOrderModel;
import com.miratra.project.mvp.model.ExteriorListModel;
import com.miratra.project.mvp.model.MarketPriceModel;
import com.miratra.project.mvp.model.TradeModel;

public interface TradeView {
    void LoadFail(String mag);

    void getTradeData(TradeModel model);
    void GetProductExteriorList(ExteriorListModel model);

    void getFilter_Items(AttributeModel data);

    void createOrder(CreateOrderModel data);

    void PayOrder(AliPayModel data);

    void getMarketPrice(MarketPriceModel data);

    /**
     * A second failure callback, separate from LoadFail, whose name ties it to the collect action;
     * the presenter decides which one to call.
     */
    void CollectFail(String mag);

    void collect(CollectModel data);
}
