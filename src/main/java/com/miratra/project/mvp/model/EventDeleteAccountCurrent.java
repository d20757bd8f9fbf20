/*
 * Wraps one String field, refresh, and treats instances as equal when refresh matches, with
 * accessors from @Data. Only this class and its subclasses pass the instanceof check, so other
 * classes with the same field never compare equal to it.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

@Data
public class EventDeleteAccountCurrent {


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EventDeleteAccountCurrent)) return false;
        final EventDeleteAccountCurrent other = (EventDeleteAccountCurrent) o;
        if (!other.canEqual((Object) this)) return false;
        final java.lang.Object this$refresh = this.getRefresh();
        final java.lang.Object other$refresh = other.getRefresh();
        // Both null counts as a match. One null and one non-null does not, and two non-null values
        // are compared with String.equals.
        if (this$refresh == null ? other$refresh != null : !this$refresh.equals(other$refresh)) return false;
        return true;
    }

    public boolean canEqual(Object other) {
        return other instanceof EventDeleteAccountCurrent;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $refresh = this.getRefresh();
        // The hash is 102 when refresh is null (59+43). Otherwise it is 59 plus the string's hash.
        result = result * PRIME + ($refresh == null ? 43 : $refresh.hashCode());
        return result;
    }

    @Override
    public java.lang.String toString() {
        return "EventDeleteAccountCurrent(refresh=" + this.getRefresh() + ")";
    }

    public String refresh;


}
