/*
 * Data holder like the login model, except that data is a typed nested DataBean and a redirect_url
 * is added. Lombok @Data generates accessors, equals and hashCode, and the explicit canEqual and
 * toString take the place of Lombok's versions.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

@Data
public class LoginSteamModel {

    public int code;
    public String msg;
    /**
     * Equality and hashCode go into DataBean's own Lombok equals, so two instances match only when
     * every nested field matches; a null data on both sides counts as equal.
     */
    public DataBean data;
    public String redirect_url;

    public boolean canEqual(Object other) {
        return other instanceof LoginSteamModel;
    }

    @Data
    public static class DataBean {

        public int customer_id;
        public String nick_name;
        public String email;
        public String mobile_phone;
        public String user_name;
        public String password;
        public int reg_time;
        public int last_login;
        public String last_ip;
        public int is_delete;
        public String steam_trade_url;
        public String steam_api_key;
        public String steamid;

        public boolean canEqual(Object other) {
            return other instanceof DataBean;
        }

        @Override
        public String toString() {
            return "LoginSteamModel.DataBean(customer_id=" + this.getCustomer_id() + ", nick_name=" + this.getNick_name() + ", email=" + this.getEmail() + ", mobile_phone=" + this.getMobile_phone() + ", user_name=" + this.getUser_name() + ", password=" + this.getPassword() + ", reg_time=" + this.getReg_time() + ", last_login=" + this.getLast_login() + ", last_ip=" + this.getLast_ip() + ", is_delete=" + this.getIs_delete() + ", steam_trade_url=" + this.getSteam_trade_url() + ", steam_api_key=" + this.getSteam_api_key() + ", steamid=" + this.getSteamid() + ")";
        }
    }

    @Override
    public String toString() {
        // data is printed through DataBean's toString, which nests its field list in parentheses
        // inside this one.
        return "LoginSteamModel(code=" + this.getCode() + ", msg=" + this.getMsg() + ", data=" + this.getData() + ", redirect_url=" + this.getRedirect_url() + ")";
    }

}
