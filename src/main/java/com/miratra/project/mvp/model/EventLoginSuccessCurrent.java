/*
 * Wraps one String field, refresh, and compares instances by that field alone, with accessors from
 * @Data. For a value x, toString gives EventLoginSuccessCurrent(refresh=x).
 */
package com.miratra.project.mvp.model;

import lombok.Data;

@Data
public class EventLoginSuccessCurrent {


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EventLoginSuccessCurrent)) return false;
        final EventLoginSuccessCurrent other = (EventLoginSuccessCurrent) o;
        // Consulting the other object's canEqual keeps equals symmetric if a subclass changes
        // canEqual.
        if (!other.canEqual((Object) this)) return false;
        final java.lang.Object this$refresh = this.getRefresh();
        final java.lang.Object other$refresh = other.getRefresh();
        if (this$refresh == null ? other$refresh != null : !this$refresh.equals(other$refresh)) return false;
        return true;
    }

    public boolean canEqual(Object other) {
        return other instanceof EventLoginSuccessCurrent;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $refresh = this.getRefresh();
        // A null refresh yields 59+43 = 102. Otherwise the hash is 59 plus String.hashCode of the
        // value.
        result = result * PRIME + ($refresh == null ? 43 : $refresh.hashCode());
        return result;
    }

    @Override
    public java.lang.String toString() {
        return "EventLoginSuccessCurrent(refresh=" + this.getRefresh() + ")";
    }

    public String refresh;


}
