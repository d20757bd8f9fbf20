/*
 * Has the same three fields and the same method shapes as RejectOrAcceptModel, with getters and
 * setters from Lombok @Data. equals, hashCode and toString are written by hand, so adding or
 * retyping a field means updating all three.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

@Data
public class ResetPasswordModel {
    public int code;
    public String msg;
    public String redirect_url;

    public boolean canEqual(Object o) {
        return o instanceof ResetPasswordModel;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ResetPasswordModel)) return false;
        final ResetPasswordModel other = (ResetPasswordModel) o;
        if (!other.canEqual((Object)this)) return false;
        // code is compared as a primitive, so instances with different codes return false here
        // before either string is read.
        if (this.getCode() != other.getCode()) return false;
        final Object this$msg = this.getMsg();
        final Object other$msg = other.getMsg();
        if (this$msg == null ? other$msg != null : !this$msg.equals(other$msg)) return false;
        final Object this$redirect_url = this.getRedirect_url();
        final Object other$redirect_url = other.getRedirect_url();
        if (this$redirect_url == null ? other$redirect_url != null : !this$redirect_url.equals(other$redirect_url)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Each step multiplies by 59 and adds the next field, and a null string adds 43. With code
        // 0 and both strings null: 1*59+0=59, then 59*59+43=3524, then 3524*59+43=207959.
        result = result * PRIME + this.getCode();
        final Object $msg = this.getMsg();
        result = result * PRIME + ($msg == null ? 43 : $msg.hashCode());
        final Object $redirect_url = this.getRedirect_url();
        result = result * PRIME + ($redirect_url == null ? 43 : $redirect_url.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ResetPasswordModel(code=" + this.getCode() + ", msg=" + this.getMsg() + ", redirect_url=" + this.getRedirect_url() + ")";
    }
}
