/*
 * Holds a paged list of stock items as plain serializable beans: a top-level response with a
 * status code, message, redirect URL and a data block, which carries a product count, a search
 * string and the list of items. Lombok's @Data generates accessors, toString, equals and hashCode,
 * and each class also declares its own canEqual, which Lombok then uses instead of generating one.
 */
package com.miratra.project.mvp.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 库存列表
 */
@Data
public class StockListModel implements Serializable {

    public int code;
    public String msg;
    public DataBean data;
    public String redirect_url;

    /**
     * Lombok's generated equals calls other.canEqual(this), so two objects are equal only when
     * each accepts the other's type as well as having matching fields.
     */
    public boolean canEqual(Object other) {
        return other instanceof StockListModel;
    }

    @EqualsAndHashCode
    @Data
    public static class DataBean implements Serializable {

        public int product_count;
        public String search_str;
        /**
         * Each element is a ListBean; like every other field, the list stays null until it is set.
         */
        public List<ListBean> list;

        public boolean canEqual(Object other) {
            return other instanceof DataBean;
        }

        @EqualsAndHashCode
        @Data
        public static class ListBean implements Serializable {

            public String product_id;
            public int customer_id;
            public String floatval;
            public int is_sale;
            public int sale_time;
            public String sale_price;
            public int order_time;
            public int trade_able;
            public long tradable_time;
            public String fraudwarnings;
            public int block_state;
            public String icon_url;
            public String icon_url_large;
            public String actions_url;
            public String shot_name_en;
            public String shot_name_zn;
            public String market_name_zn;
            public int type_id;
            public int weapon_id;
            public int item_id;
            public int quality_id;
            public int rarity_id;
            public int exterior_id;
            public String goods_id;
            public String nick_name;
            public String steam_avatar_full;
            public int steam_create_time;
            public String market_name;
            public String product_name;
            public String attr_text;
            public String type;
            public String weapon;
            public String item;
            public String quality;
            public String rarity;
            public String exterior;
            public String product_url;
            public float market_price;
            public boolean select;
            public boolean show;
            public String etprice;
            public String etgetprice;

            /**
             * Generated equals and hashCode cover every field, these boolean flags and num
             * included, so changing any of them changes equality.
             */
            public boolean thepenultimate;
            public boolean lastbutone;
            /**
             * Starts at 1 for each new item, while every other numeric field starts at 0 and every
             * boolean at false.
             */
            public int num = 1;
            public boolean havechange;

            /**
             * Same rule as the outer canEqual: it accepts ListBean and its subclasses only.
             */
            public boolean canEqual(Object other) {
                return other instanceof ListBean;
            }
        }
    }
}
