/*
 * Result callbacks for the shopping mall index: product data, attribute data, and LoadFail for an
 * error message.
 */
package com.miratra.project.mvp.view;

import com.miratra.project.mvp.model.AttributeModel;
import com.miratra.project.mvp.model.IndexShoppingMallProductModel;

public interface IndexShoppingMallView {
    void LoadFail(String mag);

    void getIndexShoppingMallProduct(IndexShoppingMallProductModel model);

    void getAttribute(AttributeModel model);
}
