/*
 * Holds a result code, message and redirect target; Lombok adds accessors.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

@Data
public class RealNameModel {

    public int code;
    public String msg;
    public String redirect_url;
}
