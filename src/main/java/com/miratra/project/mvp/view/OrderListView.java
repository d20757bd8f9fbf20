/*
 * Order list callbacks for filter attributes and the order list itself, plus failure text.
 */
package com.miratra.project.mvp.view;

import com.miratra.project.mvp.model.AttributeModel;
import com.miratra.project.mvp.model.OrderListModel;

public interface OrderListView {
    void LoadFail(String mag);

    void getFilter_Items(AttributeModel model);

    void getOrderList(OrderListModel model);
}
