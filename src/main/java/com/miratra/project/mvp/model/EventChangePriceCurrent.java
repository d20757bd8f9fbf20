/*
 * Wraps one String field, refresh, with value equality on that field alone. Accessors come from
 * @Data. Two instances are equal exactly when both refresh values are null or the two strings are
 * equal.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

@Data
public class EventChangePriceCurrent {


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EventChangePriceCurrent)) return false;
        final EventChangePriceCurrent other = (EventChangePriceCurrent) o;
        // The other object's canEqual is consulted so that a subclass narrowing canEqual cannot be
        // equal to this class in one direction only.
        if (!other.canEqual((Object) this)) return false;
        final java.lang.Object this$refresh = this.getRefresh();
        final java.lang.Object other$refresh = other.getRefresh();
        if (this$refresh == null ? other$refresh != null : !this$refresh.equals(other$refresh)) return false;
        return true;
    }

    public boolean canEqual(Object other) {
        return other instanceof EventChangePriceCurrent;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $refresh = this.getRefresh();
        // With refresh null the hash is 1*59+43 = 102. Otherwise it is 59 plus the string's own
        // hash.
        result = result * PRIME + ($refresh == null ? 43 : $refresh.hashCode());
        return result;
    }

    @Override
    public java.lang.String toString() {
        return "EventChangePriceCurrent(refresh=" + this.getRefresh() + ")";
    }

    public String refresh;


}
