/*
 * Holds a response with a numeric code, a message and a redirect target. Lombok @Data supplies the
 * getters and setters. equals, hashCode and toString are written out here, so @Data does not
 * generate them. All three read the same three fields through the getters.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

@Data
public class RejectOrAcceptModel {
    public int code;
    public String msg;
    public String redirect_url;

    public boolean canEqual(Object o) {
        return o instanceof RejectOrAcceptModel;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RejectOrAcceptModel)) return false;
        final RejectOrAcceptModel other = (RejectOrAcceptModel) o;
        // The reverse call other.canEqual(this) keeps equality symmetric when a subclass overrides
        // canEqual to reject base instances.
        if (!other.canEqual((Object)this)) return false;
        if (this.getCode() != other.getCode()) return false;
        final Object this$msg = this.getMsg();
        final Object other$msg = other.getMsg();
        // Null-safe comparison: two null messages are equal, while a null message against a
        // non-null one is not.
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
        result = result * PRIME + this.getCode();
        final Object $msg = this.getMsg();
        result = result * PRIME + ($msg == null ? 43 : $msg.hashCode());
        final Object $redirect_url = this.getRedirect_url();
        result = result * PRIME + ($redirect_url == null ? 43 : $redirect_url.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "RejectOrAcceptModel(code=" + this.getCode() + ", msg=" + this.getMsg() + ", redirect_url=" + this.getRedirect_url() + ")";
    }
}
