/*
 * Plain data holder whose public fields code, msg and data get Lombok-generated accessors, equals
 * and hashCode through @Data. The hand-written canEqual and toString replace the ones Lombok would
 * generate. A nested DataBean holds account and Steam profile fields in the same way.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

@Data
public class LoginModel {

    public int code;
    public String msg;
    /**
     * Held as plain text, so equals and hashCode compare the whole string.
     */
    public String data;

    /**
     * Lombok's equals checks instanceof and then calls other.canEqual(this) before comparing
     * fields, so two instances with code 200 and equal msg and data are equal.
     */
    public boolean canEqual(Object other) {
        return other instanceof LoginModel;
    }

    @Data
    public static class DataBean {

        public int customer_id;
        public String nick_name;
        public String email;
        public String mobile_phone;
        public String user_name;
        public String password;
        public String steam_trade_url;
        public String steam_api_key;
        public String steamid;
        public String steam_account_name;
        public String steam_persona_name;
        public String steam_profile_url;
        public String steam_avatar_full;

        public boolean canEqual(Object other) {
            return other instanceof DataBean;
        }

        @Override
        public String toString() {
            // Built from the Lombok getters, listing all 13 fields in declaration order under the
            // prefix LoginModel.DataBean.
            return "LoginModel.DataBean(customer_id=" + this.getCustomer_id() + ", nick_name=" + this.getNick_name() + ", email=" + this.getEmail() + ", mobile_phone=" + this.getMobile_phone() + ", user_name=" + this.getUser_name() + ", password=" + this.getPassword() + ", steam_trade_url=" + this.getSteam_trade_url() + ", steam_api_key=" + this.getSteam_api_key() + ", steamid=" + this.getSteamid() + ", steam_account_name=" + this.getSteam_account_name() + ", steam_persona_name=" + this.getSteam_persona_name() + ", steam_profile_url=" + this.getSteam_profile_url() + ", steam_avatar_full=" + this.getSteam_avatar_full() + ")";
        }
    }

    @Override
    public String toString() {
        return "LoginModel(code=" + this.getCode() + ", msg=" + this.getMsg() + ", data=" + this.getData() + ")";
    }
}
