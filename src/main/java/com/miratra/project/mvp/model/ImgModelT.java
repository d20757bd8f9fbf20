/*
 * Holds a path, a show flag and a count, with Lombok generating accessors, toString, equals and
 * hashCode.
 */
package com.miratra.project.mvp.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class ImgModelT {
    public String path;
    public boolean show;
    public int allnum;

    /**
     * Lombok's equals checks this before comparing the fields.
     */
    public boolean canEqual(Object other) {
        return other instanceof ImgModelT;
    }
}
