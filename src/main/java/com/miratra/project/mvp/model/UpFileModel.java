/*
 * Carries status code, message and data from the feedback image upload.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

/**
 * 上传反馈图片（upload_feedback）返回：data 为图片地址
 */
@Data
public class UpFileModel {

    public int code;
    public String msg;
    public String data;
}
