/*
 * Holds no fields, so equals treats any two instances as equal, hashCode is always 1, and toString
 * prints a fixed text; Lombok @Data adds nothing beyond these.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

@Data
public class RefrshSaleCurrent {
    public boolean canEqual(Object o) {
        return o instanceof RefrshSaleCurrent;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RefrshSaleCurrent)) return false;
        final RefrshSaleCurrent other = (RefrshSaleCurrent) o;
        // Asking the other side's canEqual keeps equality symmetric if a subclass overrides
        // canEqual.
        if (!other.canEqual((Object)this)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        int result = 1;
        return result;
    }

    @Override
    public String toString() {
        return "RefrshSaleCurrent()";
    }
}
