package com.miratra.project.mvp.model;

import lombok.Data;

/**
 * 注册返回：data 为 DataBean 的 JSON 经 Base64 编码后的文本，用 CommonUtil.decode 解码
 */
@Data
public class UserRegisterModel {

    public int code;
    public String msg;
    public String data;

    @Data
    public static class DataBean {

        public String token;
        public String customer_id;
    }
}
