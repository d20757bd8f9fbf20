/*
 * Callbacks a bulk purchase screen implements: one success method per reply model, from trade data
 * and order creation to payment and cancellation, plus LoadFail for error text.
 */
package com.miratra.project.mvp.view;

import com.miratra.project.mvp.model.AliPayModel;
import com.miratra.project.mvp.model.BulkPurchaseModel;
import com.miratra.project.mvp.model.CancelOrderModel;
import com.miratra.project.mvp.model.CreateOrderModel;
import com.miratra.project.mvp.model.TradeModel;

public interface BulkPurchaseView {

    void LoadFail(String mag);

    void BulkPurchase(BulkPurchaseModel model);

    void getTradeData(TradeModel model);

    void createOrder(CreateOrderModel model);

    void PayOrder(AliPayModel model);

    void CancelOrder(CancelOrderModel model);
}
