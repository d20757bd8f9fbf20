package com.miratra.project.mvp.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 收藏的商品（wish_list, wish_type=product）
 */
@Data
public class FocusProductModel {

    public int code;
    public String msg;
    public DataBean data;

    @Data
    public static class DataBean {

        public List<ListBean> list;

        /**
         * Serializable because a ListBean, or a list of them, is passed to ProductDetailActivity
         * and ChangePriceActivity as an intent extra.
         */
        @Data
        public static class ListBean implements Serializable {

            public String product_id;
            /**
             * Compared as a string with the stored customer_id: a match is the user's own item.
             */
            public String seller_id;
            public String market_name;
            public String icon_url;
            /**
             * "" for no wear value, "0" for an item without wear.
             */
            public String floatval;
            public String sale_price;
            public String wish_price;
            /**
             * New price typed on the price-change screen; not part of the reply.
             */
            public String etprice;
        }
    }
}
