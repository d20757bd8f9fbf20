/*
 * Response envelope with code, message and redirect URL, wrapping a list of per-goods price
 * entries.
 */
package com.miratra.project.mvp.model;

import java.util.List;

import lombok.Data;

@Data
public class MarketPriceModel {

    public int code;
    public String msg;
    public String redirect_url;
    public List<DataBean> data;

    @Data
    public static class DataBean {

        public String goods_id;
        /**
         * Stored as text, unlike the numeric market_price below.
         */
        public String platform_min_price;
        public double market_price;
    }
}
