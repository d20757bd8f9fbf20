/*
 * Product detail callbacks for detail data, order creation, payment, sale edits and collect
 * replies, with LoadFail receiving error messages.
 */
package com.miratra.project.mvp.view;

import com.miratra.project.mvp.model.AliPayModel;
import com.miratra.project.mvp.model.CollectModel;
import com.miratra.project.mvp.model.CreateOrderModel;
import com.miratra.project.mvp.model.EditProductSaleModel;
import com.miratra.project.mvp.model.ProductDetailModel;

public interface ProductDetailView {
    void LoadFail(String mag);

    void getProductDetailData(ProductDetailModel model);

    void createOrder(CreateOrderModel data);

    /**
     * Payment replies arrive as an AliPayModel, the same type that BulkPurchaseView and TradeView
     * receive.
     */
    void PayOrder(AliPayModel model);

    void EditProductSale(EditProductSaleModel model);

    void collect(CollectModel data);
}
