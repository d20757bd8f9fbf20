/*
 * Carries an order-cancel response's status code, message and redirect URL.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

@Data
public class CancelOrderModel {

    public int code;
    public String msg;
    public String redirect_url;
}
