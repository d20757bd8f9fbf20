/*
 * Holds the same code, message and redirect URL fields, with Lombok-generated accessors and
 * value-based equality.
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
public class GetEquityModel  {

    public int code;
    public String msg;
    public String redirect_url;

    /**
     * Lombok's equals consults this before comparing fields.
     */
    public boolean canEqual(Object other) {
        return other instanceof GetEquityModel;
    }
}
