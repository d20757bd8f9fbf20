/*
 * Wraps one String field, refresh, and compares instances by that field, with accessors from
 * @Data. It has the same shape as EventChangePriceCurrent, but the instanceof check here means an
 * instance of one class never equals an instance of the other, even with the same refresh.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

@Data
public class EventChangePriceCurrent2 {


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EventChangePriceCurrent2)) return false;
        final EventChangePriceCurrent2 other = (EventChangePriceCurrent2) o;
        if (!other.canEqual((Object) this)) return false;
        final java.lang.Object this$refresh = this.getRefresh();
        final java.lang.Object other$refresh = other.getRefresh();
        // A null refresh matches only a null refresh. Otherwise String.equals decides, so case and
        // whitespace differences count.
        if (this$refresh == null ? other$refresh != null : !this$refresh.equals(other$refresh)) return false;
        return true;
    }

    public boolean canEqual(Object other) {
        return other instanceof EventChangePriceCurrent2;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $refresh = this.getRefresh();
        // A null refresh gives 59+43 = 102, and a non-null one gives 59 plus String.hashCode of
        // the value.
        result = result * PRIME + ($refresh == null ? 43 : $refresh.hashCode());
        return result;
    }

    @Override
    public java.lang.String toString() {
        return "EventChangePriceCurrent2(refresh=" + this.getRefresh() + ")";
    }

    public String refresh;


}
