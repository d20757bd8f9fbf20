/*
 * Holds a code, message and redirect URL. Lombok @Data supplies accessors, equals and hashCode,
 * with equals calling the hand-written canEqual, while toString is written out by hand.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

/**
 * 退出登录
 */
@Data
public class LoginOutModel {

    public int code;
    public String msg;
    public String redirect_url;

    public boolean canEqual(Object other) {
        return other instanceof LoginOutModel;
    }

    @Override
    public String toString() {
        return "LoginOutModel(code=" + this.getCode() + ", msg=" + this.getMsg() + ", redirect_url=" + this.getRedirect_url() + ")";
    }
}
