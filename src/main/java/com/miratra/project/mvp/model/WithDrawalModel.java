/*
 * Carries only the status code and message of a withdrawal reply.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

/**
 * 提现返回
 */
@Data
public class WithDrawalModel {

    public int code;
    public String msg;
}
