/*
 * Status code and message sit beside data, a String; DataBean, a list of records with icon, price
 * and order time, is filled by parsing that text separately.
 */
package com.miratra.project.mvp.model;

import java.util.List;

import lombok.Data;

/**
 * 成交记录（deal_history）：data 为 DataBean 的 JSON 文本
 */
@Data
public class SubmitRecordModel {

    public int code;
    public String msg;
    public String data;

    @Data
    public static class DataBean {

        public List<ListBean> list;

        @Data
        public static class ListBean {

            public String icon_url;
            public String price;
            public String order_time;
        }
    }
}
