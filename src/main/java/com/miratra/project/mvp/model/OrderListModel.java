/*
 * Plain data holders for an order list result: a code, a message and a data payload kept as text,
 * plus a nested DataBean for one page of orders with its paging numbers and ListBean entries. Each
 * ListBean nests a UserInfoBean and a list of AttrTextBean entries. Lombok's @Data adds accessors,
 * equals, hashCode and toString at every level, and every level implements Serializable.
 */
package com.miratra.project.mvp.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class OrderListModel implements Serializable {

    public int code;
    public String msg;
    /**
     * Stored as raw text; no field here has type DataBean.
     */
    public String data;

    @Data
    public static class DataBean implements Serializable {

        public int page;
        public int limit;
        public int count;
        /**
         * No default is assigned, so this stays null until set.
         */
        public List<ListBean> list;

        @Data
        public static class ListBean implements Serializable {

            public String goods_name;
            public String finish_time;
            public String order_time;
            public String icon_url;
            public String floatval;
            public String price;
            public int order_status;
            public String pay_time;
            public String order_sn;
            public String order_amount;
            public int add_time;
            public int send_type;
            public String order_id;
            public String search_url;
            public UserInfoBean userInfo;
            public String product_url;
            public List<AttrTextBean> attr_text;
            public String buyorsell;
            public String from;

            @Data
            public static class UserInfoBean implements Serializable {

                public String nick_name;
                public String steam_avatar_full;
                public String steam_create_time;
                public String steam_realname;
                public String steamid;
            }

            @Data
            public static class AttrTextBean implements Serializable {

                public String type;
                public String value;
                public String color;
            }
        }
    }
}
