/*
 * Nests three Serializable value classes: an outer wrapper with a status code, message, a DataBean
 * and a redirect string; DataBean holds a product count and a list of ListBean entries, each
 * giving one item's ids, price strings and display flags. Lombok's @Data generates accessors,
 * equals, hashCode and toString, and the generated equals calls the hand-written canEqual methods.
 */
package com.miratra.project.mvp.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class IndexShoppingMallProductModel implements Serializable {

    public int code;
    public String msg;
    public DataBean data;
    public String redirect_url;

    /**
     * Lombok's equals requires other.canEqual(this) to be true, so only instances of this type
     * match.
     */
    public boolean canEqual(Object other) {
        return other instanceof IndexShoppingMallProductModel;
    }

    @Data
    public static class DataBean implements Serializable {

        /**
         * This count is kept apart from list and is never checked against its size.
         */
        public int product_count;
        public List<ListBean> list;

        public boolean canEqual(Object other) {
            return other instanceof DataBean;
        }

        @Data
        public static class ListBean implements Serializable {

            public String goods_id;
            public String sale_price;
            public String icon_url;
            public int type_id;
            public int weapon_id;
            public int item_id;
            public int quality_id;
            public String quality;
            public int rarity_id;
            public int exterior_id;
            public String market_name;
            public String product_name;
            public String exterior;
            public boolean select;
            public boolean show;
            public String etprice;
            public boolean thepenultimate;
            public boolean lastbutone;
            public int on_sale_count;

            public boolean canEqual(Object other) {
                return other instanceof ListBean;
            }
        }
    }
}
