/*
 * Holds a list of image strings, a path and a from value, with Lombok-generated accessors and
 * value-based equality.
 */
package com.miratra.project.mvp.model;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class ImageModelm {
    /**
     * Two instances are equal only if these lists match in order.
     */
    public List<String> imagelist;
    public String imagepath;
    public String from;

    public boolean canEqual(Object other) {
        return other instanceof ImageModelm;
    }
}
