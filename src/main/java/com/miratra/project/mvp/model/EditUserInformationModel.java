/*
 * Holds a response made of an int code, a String msg and a String redirect_url, and treats two
 * instances as equal when all three match. Getters and setters come from @Data. Because equals,
 * hashCode and toString are written out here, Lombok does not generate its own versions, and each
 * of these reads the fields through the getters.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

@Data
public class EditUserInformationModel {


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EditUserInformationModel)) return false;
        final EditUserInformationModel other = (EditUserInformationModel) o;
        // Asking the other object's canEqual keeps equality symmetric if a subclass overrides
        // canEqual to refuse this type.
        if (!other.canEqual((Object) this)) return false;
        if (this.getCode() != other.getCode()) return false;
        final java.lang.Object this$msg = this.getMsg();
        final java.lang.Object other$msg = other.getMsg();
        if (this$msg == null ? other$msg != null : !this$msg.equals(other$msg)) return false;
        final java.lang.Object this$redirect_url = this.getRedirect_url();
        final java.lang.Object other$redirect_url = other.getRedirect_url();
        if (this$redirect_url == null ? other$redirect_url != null : !this$redirect_url.equals(other$redirect_url))
            return false;
        return true;
    }

    public boolean canEqual(Object other) {
        return other instanceof EditUserInformationModel;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 59, and null Strings add 43. For
        // example, with code 0 and both Strings null: (1*59+0) = 59, then 59*59+43 = 3524, then
        // 3524*59+43 = 207959.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getCode();
        final java.lang.Object $msg = this.getMsg();
        result = result * PRIME + ($msg == null ? 43 : $msg.hashCode());
        final java.lang.Object $redirect_url = this.getRedirect_url();
        result = result * PRIME + ($redirect_url == null ? 43 : $redirect_url.hashCode());
        return result;
    }

    @Override
    public java.lang.String toString() {
        return "EditUserInformationModel(code=" + this.getCode() + ", msg=" + this.getMsg() + ", redirect_url=" + this.getRedirect_url() + ")";
    }

    public int code;
    public String msg;
    public String redirect_url;

}
