/*
 * Carries only the status code and message of a feedback submission.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

/**
 * 提交用户反馈（user_feedback）返回
 */
@Data
public class UserFeedBackModel {

    public int code;
    public String msg;
}
