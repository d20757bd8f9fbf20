/*
 * Has no fields, so every instance equals every other instance of this type, and all instances
 * share hash code 1 and the text EventEditInformationCurrent().
 */
package com.miratra.project.mvp.model;

import lombok.Data;

@Data
public class EventEditInformationCurrent {


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EventEditInformationCurrent)) return false;
        final EventEditInformationCurrent other = (EventEditInformationCurrent) o;
        // With nothing to compare, passing the type check and canEqual is enough for equality.
        if (!other.canEqual((Object) this)) return false;
        return true;
    }

    public boolean canEqual(Object other) {
        return other instanceof EventEditInformationCurrent;
    }

    @Override
    public int hashCode() {
        int result = 1;
        return result;
    }

    @Override
    public java.lang.String toString() {
        return "EventEditInformationCurrent()";
    }
}
