/*
 * Plain Lombok @Data value classes: the outer class holds a status code, message, data text and
 * redirect URL, and the static nested beans describe user details, equity entries and balance
 * figures. Lombok generates accessors, equals, hashCode and toString from the public fields.
 */
package com.miratra.project.mvp.model;

import java.util.List;

import lombok.Data;

@Data
public class UserInformationModel {

    public int code;
    public String msg;
    public String data;
    public String redirect_url;

    /**
     * Lombok's generated equals calls canEqual on the other object, so two instances compare equal
     * only when each accepts the other's type. Keeping instanceof here lets subclasses match
     * unless they override it.
     */
    public boolean canEqual(Object other) {
        return other instanceof UserInformationModel;
    }

    @Data
    public static class DataBean {

        public String user_info;
        public BalanceInfoBean balance_info;
        public String wish_count;

        public boolean canEqual(Object other) {
            return other instanceof DataBean;
        }

        @Data
        public static class UserInfoBean {

            public int customer_id;
            public String nick_name;
            public String email;
            public String mobile_phone;
            public String real_name;
            public String user_name;
            public String password;
            public String steam_trade_url;
            public String steam_api_key;
            public String steam_create_time;
            public String steam_avatar_full;
            public String steamid;
            public String steam_account_name;
            public String account_balance;
            public String block_state;
            public String block_times;
            /**
             * Each CustomerEquityBean entry takes part in this bean's generated equals and
             * hashCode, through the List's own equality.
             */
            public List<CustomerEquityBean> customer_equity;

            public boolean canEqual(Object other) {
                return other instanceof UserInfoBean;
            }

            @Data
            public static class CustomerEquityBean {

                public int id;
                public int customer_id;
                public int equity_type;
                /**
                 * A long keeps values beyond int range.
                 */
                public long expire_time;

                public boolean canEqual(Object other) {
                    return other instanceof CustomerEquityBean;
                }
            }
        }

        @Data
        public static class BalanceInfoBean {

            public int balance_id;
            public int customer_id;
            /**
             * Balance amounts are held as strings, so any arithmetic needs parsing first.
             */
            public String balance_all;
            public String cash_out;
            public String cash_out_not;
            public String update_time;

            public boolean canEqual(Object other) {
                return other instanceof BalanceInfoBean;
            }
        }
    }
}
