/*
 * Wraps one String field, refresh, with @Data accessors and value equality on that field. For a
 * value x, toString prints EventChangebalanceCurrent(refresh=x), and a null value prints as null.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

@Data
public class EventChangebalanceCurrent {


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EventChangebalanceCurrent)) return false;
        final EventChangebalanceCurrent other = (EventChangebalanceCurrent) o;
        // Calling canEqual on the other object keeps equality symmetric if a subclass overrides
        // canEqual.
        if (!other.canEqual((Object) this)) return false;
        final java.lang.Object this$refresh = this.getRefresh();
        final java.lang.Object other$refresh = other.getRefresh();
        if (this$refresh == null ? other$refresh != null : !this$refresh.equals(other$refresh)) return false;
        return true;
    }

    public boolean canEqual(Object other) {
        return other instanceof EventChangebalanceCurrent;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $refresh = this.getRefresh();
        // A null refresh gives 1*59+43 = 102. Otherwise the result is 59 plus the string's hash,
        // so equal refresh values always give equal hashes.
        result = result * PRIME + ($refresh == null ? 43 : $refresh.hashCode());
        return result;
    }

    @Override
    public java.lang.String toString() {
        return "EventChangebalanceCurrent(refresh=" + this.getRefresh() + ")";
    }

    public String refresh;


}
