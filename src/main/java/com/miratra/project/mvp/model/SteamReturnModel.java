package com.miratra.project.mvp.model;

import lombok.Data;

/**
 * Steam 登录 / 绑定页面返回的结果：data 为 SteamReturnAnalysisModel 的 JSON 经 Base64 编码后的文本
 */
@Data
public class SteamReturnModel {

    public int code;
    public String msg;
    public String data;
}
