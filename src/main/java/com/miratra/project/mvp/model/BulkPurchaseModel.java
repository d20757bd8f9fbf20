/*
 * Holds a bulk purchase response: status code, message, redirect URL and untyped data, with
 * Lombok-generated accessors.
 */
package com.miratra.project.mvp.model;

import java.util.List;

import lombok.Data;

@Data
public class BulkPurchaseModel {

    public int code;
    public String msg;
    public Object data;
    public String redirect_url;

    @Data
    public static class DataBean {

        public int count;
        public float sum;
        public List<String> product_id;
    }
}
