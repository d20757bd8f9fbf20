/*
 * Holds an order-creation response whose data field is typed as a plain String.
 */
package com.miratra.project.mvp.model;

import java.util.List;

import lombok.Data;

@Data
public class CreateOrderModel {

    public int code;
    public String msg;
    public String data;

    @Data
    public static class DataBean {

        public List<String> order_ids;
        public String order_sn;
    }
}
