/*
 * Carries a login-check response's status code, message and redirect URL.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

@Data
public class CheckSteamLoginModel {

    public int code;
    public String msg;
    public String redirect_url;
}
