/*
 * Carries the checkout reply as status code, message and order string.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

/**
 * 支付宝下单（checkout_app）返回：data 为交给 PayTask.payV2 的订单信息串
 */
@Data
public class AliPayModel {

    public int code;
    public String msg;
    public String data;
}
