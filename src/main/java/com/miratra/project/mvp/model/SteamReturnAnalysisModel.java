/*
 * Flat account record with 26 fields: identity, contact and login strings, Steam-prefixed and
 * wx-prefixed identifiers, block settings, and a balance stored as text. Lombok @Data supplies the
 * getters and setters. equals, hashCode and toString are written out, so they must be edited
 * together whenever a field is added, removed or retyped. equals and hashCode visit the five int
 * fields first and then the 21 reference fields in declaration order. toString follows plain
 * declaration order throughout.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

@Data
public class SteamReturnAnalysisModel {
    /**
     * Nineteen fields are String, five are int and two are Object. equals and hashCode treat the
     * ints with == and plain addition, and the rest with null-safe equals and hashCode calls.
     */
    public String token;
    public String customer_id;
    public String nick_name;
    public String email;
    public String mobile_phone;
    public String user_name;
    public String password;
    public String reg_time;
    /**
     * An int, unlike the String reg_time, so equals compares it numerically. It defaults to 0 when
     * never set.
     */
    public int last_login;
    public String last_ip;
    /**
     * A plain int, so any value, not only 0 or 1, passes unchanged through equals and hashCode.
     */
    public int is_delete;
    public String steam_trade_url;
    public String steam_api_key;
    public String steamid;
    public String steam_persona_name;
    public String steam_profile_url;
    public String steam_avatar_full;
    public int steam_create_time;
    public String steam_realname;
    public int steam_bind_time;
    public String wx_unionid;
    public String wx_appid;
    /**
     * Typed as Object, so equality depends on the runtime class: an Integer 5 and a Long 5 are
     * unequal because Integer.equals accepts only Integer arguments.
     */
    public Object block_sale_time;
    public Object block_times;
    public int block_state;
    /**
     * Kept as a String, so equality is textual: "1.0" and "1.00" are different values to equals
     * and hashCode, and any arithmetic needs parsing first.
     */
    public String account_balance;

    /**
     * Returns true for any instance of this class or a subclass, so a subclass must override it to
     * keep its instances from equalling base instances.
     */
    public boolean canEqual(Object o) {
        return o instanceof SteamReturnAnalysisModel;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SteamReturnAnalysisModel)) return false;
        final SteamReturnAnalysisModel other = (SteamReturnAnalysisModel) o;
        // The reverse canEqual call makes the check symmetric: if a subclass overrides canEqual,
        // comparing a base instance against it fails here in either direction.
        if (!other.canEqual((Object)this)) return false;
        // The five primitive fields are checked before any reference field, so an int mismatch
        // returns false without calling any equals method.
        if (this.getLast_login() != other.getLast_login()) return false;
        if (this.getIs_delete() != other.getIs_delete()) return false;
        if (this.getSteam_create_time() != other.getSteam_create_time()) return false;
        if (this.getSteam_bind_time() != other.getSteam_bind_time()) return false;
        if (this.getBlock_state() != other.getBlock_state()) return false;
        final Object this$token = this.getToken();
        final Object other$token = other.getToken();
        // From here each reference field is compared null-safely in declaration order, skipping
        // the ints already handled. The first mismatch returns false.
        if (this$token == null ? other$token != null : !this$token.equals(other$token)) return false;
        final Object this$customer_id = this.getCustomer_id();
        final Object other$customer_id = other.getCustomer_id();
        if (this$customer_id == null ? other$customer_id != null : !this$customer_id.equals(other$customer_id)) return false;
        final Object this$nick_name = this.getNick_name();
        final Object other$nick_name = other.getNick_name();
        if (this$nick_name == null ? other$nick_name != null : !this$nick_name.equals(other$nick_name)) return false;
        final Object this$email = this.getEmail();
        final Object other$email = other.getEmail();
        if (this$email == null ? other$email != null : !this$email.equals(other$email)) return false;
        final Object this$mobile_phone = this.getMobile_phone();
        final Object other$mobile_phone = other.getMobile_phone();
        if (this$mobile_phone == null ? other$mobile_phone != null : !this$mobile_phone.equals(other$mobile_phone)) return false;
        final Object this$user_name = this.getUser_name();
        final Object other$user_name = other.getUser_name();
        if (this$user_name == null ? other$user_name != null : !this$user_name.equals(other$user_name)) return false;
        // password takes part in equality like any other field, so two records that differ only in
        // this string are unequal.
        final Object this$password = this.getPassword();
        final Object other$password = other.getPassword();
        if (this$password == null ? other$password != null : !this$password.equals(other$password)) return false;
        final Object this$reg_time = this.getReg_time();
        final Object other$reg_time = other.getReg_time();
        if (this$reg_time == null ? other$reg_time != null : !this$reg_time.equals(other$reg_time)) return false;
        final Object this$last_ip = this.getLast_ip();
        final Object other$last_ip = other.getLast_ip();
        if (this$last_ip == null ? other$last_ip != null : !this$last_ip.equals(other$last_ip)) return false;
        final Object this$steam_trade_url = this.getSteam_trade_url();
        final Object other$steam_trade_url = other.getSteam_trade_url();
        if (this$steam_trade_url == null ? other$steam_trade_url != null : !this$steam_trade_url.equals(other$steam_trade_url)) return false;
        final Object this$steam_api_key = this.getSteam_api_key();
        final Object other$steam_api_key = other.getSteam_api_key();
        if (this$steam_api_key == null ? other$steam_api_key != null : !this$steam_api_key.equals(other$steam_api_key)) return false;
        final Object this$steamid = this.getSteamid();
        final Object other$steamid = other.getSteamid();
        if (this$steamid == null ? other$steamid != null : !this$steamid.equals(other$steamid)) return false;
        final Object this$steam_persona_name = this.getSteam_persona_name();
        final Object other$steam_persona_name = other.getSteam_persona_name();
        if (this$steam_persona_name == null ? other$steam_persona_name != null : !this$steam_persona_name.equals(other$steam_persona_name)) return false;
        final Object this$steam_profile_url = this.getSteam_profile_url();
        final Object other$steam_profile_url = other.getSteam_profile_url();
        if (this$steam_profile_url == null ? other$steam_profile_url != null : !this$steam_profile_url.equals(other$steam_profile_url)) return false;
        final Object this$steam_avatar_full = this.getSteam_avatar_full();
        final Object other$steam_avatar_full = other.getSteam_avatar_full();
        if (this$steam_avatar_full == null ? other$steam_avatar_full != null : !this$steam_avatar_full.equals(other$steam_avatar_full)) return false;
        final Object this$steam_realname = this.getSteam_realname();
        final Object other$steam_realname = other.getSteam_realname();
        if (this$steam_realname == null ? other$steam_realname != null : !this$steam_realname.equals(other$steam_realname)) return false;
        final Object this$wx_unionid = this.getWx_unionid();
        final Object other$wx_unionid = other.getWx_unionid();
        if (this$wx_unionid == null ? other$wx_unionid != null : !this$wx_unionid.equals(other$wx_unionid)) return false;
        final Object this$wx_appid = this.getWx_appid();
        final Object other$wx_appid = other.getWx_appid();
        if (this$wx_appid == null ? other$wx_appid != null : !this$wx_appid.equals(other$wx_appid)) return false;
        // block_sale_time and block_times are compared through their runtime equals. A null in one
        // record and any non-null value in the other makes the records unequal, even if that value
        // looks empty.
        final Object this$block_sale_time = this.getBlock_sale_time();
        final Object other$block_sale_time = other.getBlock_sale_time();
        if (this$block_sale_time == null ? other$block_sale_time != null : !this$block_sale_time.equals(other$block_sale_time)) return false;
        final Object this$block_times = this.getBlock_times();
        final Object other$block_times = other.getBlock_times();
        if (this$block_times == null ? other$block_times != null : !this$block_times.equals(other$block_times)) return false;
        final Object this$account_balance = this.getAccount_balance();
        final Object other$account_balance = other.getAccount_balance();
        if (this$account_balance == null ? other$account_balance != null : !this$account_balance.equals(other$account_balance)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // The hash starts at 1, and each field multiplies the running value by 59 and then adds
        // its own value. For a default instance all five ints are 0, giving 59, 3481, 205379,
        // 12117361 and 714924299 after these five lines.
        result = result * PRIME + this.getLast_login();
        result = result * PRIME + this.getIs_delete();
        result = result * PRIME + this.getSteam_create_time();
        result = result * PRIME + this.getSteam_bind_time();
        result = result * PRIME + this.getBlock_state();
        // From here the int arithmetic overflows and wraps silently, as Java defines, but the
        // result is still the same for equal field values. Each null reference adds 43 in place of
        // a hash.
        final Object $token = this.getToken();
        result = result * PRIME + ($token == null ? 43 : $token.hashCode());
        final Object $customer_id = this.getCustomer_id();
        result = result * PRIME + ($customer_id == null ? 43 : $customer_id.hashCode());
        final Object $nick_name = this.getNick_name();
        result = result * PRIME + ($nick_name == null ? 43 : $nick_name.hashCode());
        final Object $email = this.getEmail();
        result = result * PRIME + ($email == null ? 43 : $email.hashCode());
        final Object $mobile_phone = this.getMobile_phone();
        result = result * PRIME + ($mobile_phone == null ? 43 : $mobile_phone.hashCode());
        final Object $user_name = this.getUser_name();
        result = result * PRIME + ($user_name == null ? 43 : $user_name.hashCode());
        final Object $password = this.getPassword();
        result = result * PRIME + ($password == null ? 43 : $password.hashCode());
        final Object $reg_time = this.getReg_time();
        result = result * PRIME + ($reg_time == null ? 43 : $reg_time.hashCode());
        final Object $last_ip = this.getLast_ip();
        result = result * PRIME + ($last_ip == null ? 43 : $last_ip.hashCode());
        final Object $steam_trade_url = this.getSteam_trade_url();
        result = result * PRIME + ($steam_trade_url == null ? 43 : $steam_trade_url.hashCode());
        final Object $steam_api_key = this.getSteam_api_key();
        result = result * PRIME + ($steam_api_key == null ? 43 : $steam_api_key.hashCode());
        final Object $steamid = this.getSteamid();
        result = result * PRIME + ($steamid == null ? 43 : $steamid.hashCode());
        final Object $steam_persona_name = this.getSteam_persona_name();
        result = result * PRIME + ($steam_persona_name == null ? 43 : $steam_persona_name.hashCode());
        final Object $steam_profile_url = this.getSteam_profile_url();
        result = result * PRIME + ($steam_profile_url == null ? 43 : $steam_profile_url.hashCode());
        final Object $steam_avatar_full = this.getSteam_avatar_full();
        result = result * PRIME + ($steam_avatar_full == null ? 43 : $steam_avatar_full.hashCode());
        final Object $steam_realname = this.getSteam_realname();
        result = result * PRIME + ($steam_realname == null ? 43 : $steam_realname.hashCode());
        final Object $wx_unionid = this.getWx_unionid();
        result = result * PRIME + ($wx_unionid == null ? 43 : $wx_unionid.hashCode());
        final Object $wx_appid = this.getWx_appid();
        result = result * PRIME + ($wx_appid == null ? 43 : $wx_appid.hashCode());
        // The Object fields hash through their runtime hashCode, which agrees with the equals used
        // above as long as the stored classes keep the equals/hashCode contract.
        final Object $block_sale_time = this.getBlock_sale_time();
        result = result * PRIME + ($block_sale_time == null ? 43 : $block_sale_time.hashCode());
        final Object $block_times = this.getBlock_times();
        result = result * PRIME + ($block_times == null ? 43 : $block_times.hashCode());
        final Object $account_balance = this.getAccount_balance();
        result = result * PRIME + ($account_balance == null ? 43 : $account_balance.hashCode());
        // Every field read by equals also feeds this hash, so equal instances get equal hashes.
        // Changing one method without the other breaks lookups in HashMap and HashSet.
        return result;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, so the int fields appear where they are
        // declared rather than first as in equals. Unset references print as null and unset ints
        // as 0.
        return "SteamReturnAnalysisModel(token=" + this.getToken() + ", customer_id=" + this.getCustomer_id() + ", nick_name=" + this.getNick_name() + ", email=" + this.getEmail() + ", mobile_phone=" + this.getMobile_phone() + ", user_name=" + this.getUser_name() + ", password=" + this.getPassword() + ", reg_time=" + this.getReg_time() + ", last_login=" + this.getLast_login() + ", last_ip=" + this.getLast_ip() + ", is_delete=" + this.getIs_delete() + ", steam_trade_url=" + this.getSteam_trade_url() + ", steam_api_key=" + this.getSteam_api_key() + ", steamid=" + this.getSteamid() + ", steam_persona_name=" + this.getSteam_persona_name() + ", steam_profile_url=" + this.getSteam_profile_url() + ", steam_avatar_full=" + this.getSteam_avatar_full() + ", steam_create_time=" + this.getSteam_create_time() + ", steam_realname=" + this.getSteam_realname() + ", steam_bind_time=" + this.getSteam_bind_time() + ", wx_unionid=" + this.getWx_unionid() + ", wx_appid=" + this.getWx_appid() + ", block_sale_time=" + this.getBlock_sale_time() + ", block_times=" + this.getBlock_times() + ", block_state=" + this.getBlock_state() + ", account_balance=" + this.getAccount_balance() + ")";
    }
}
