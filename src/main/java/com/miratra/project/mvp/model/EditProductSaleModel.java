/*
 * Carries only the status code and message of a price-change reply.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

/**
 * 修改售价 / 上架（editProductSale）返回
 */
@Data
public class EditProductSaleModel {

    public int code;
    public String msg;
}
