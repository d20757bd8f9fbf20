/*
 * Pairs an int pos with a String array status and compares both by value. Arrays.deepEquals,
 * deepHashCode and deepToString make the array contents, not the array identity, decide equality,
 * hash and text. Because a constructor is declared, instances are built through it rather than
 * with no arguments.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

@Data
public class EventMainCurrent {


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EventMainCurrent)) return false;
        final EventMainCurrent other = (EventMainCurrent) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.getPos() != other.getPos()) return false;
        // deepEquals compares element by element, treats two null arrays as equal, and returns
        // false when only one side is null.
        if (!java.util.Arrays.deepEquals(this.getStatus(), other.getStatus())) return false;
        return true;
    }

    public boolean canEqual(Object other) {
        return other instanceof EventMainCurrent;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getPos();
        // With pos 2 and no status arguments, the varargs array is empty and deepHashCode returns
        // 1, so the result is (59+2)*59+1 = 3600. An explicit null array gives 0 instead, so the
        // result is 3599.
        result = result * PRIME + java.util.Arrays.deepHashCode(this.getStatus());
        return result;
    }

    @Override
    public java.lang.String toString() {
        return "EventMainCurrent(pos=" + this.getPos() + ", status=" + java.util.Arrays.deepToString(this.getStatus()) + ")";
    }

    /**
     * status keeps the caller's array reference. Changing that array later changes this object's
     * equality, hash and text.
     */
    public EventMainCurrent(int pos, String... status) {
        this.pos = pos;
        this.status = status;
    }

    public int pos;
    public String[] status;


}
