/*
 * Status code and message sit beside data, which is a String; the outer class never refers to
 * DataBean, so data has to be parsed into its goods list as a second step.
 */
package com.miratra.project.mvp.model;

import java.util.List;

import lombok.Data;

/**
 * 关注的饰品（wish_list, wish_type=goods）：data 为 DataBean 的 JSON 文本
 */
@Data
public class FocusListModel {

    public int code;
    public String msg;
    public String data;

    @Data
    public static class DataBean {

        public List<ListBean> list;

        @Data
        public static class ListBean {

            public String goods_id;
            public String market_name;
            public String icon_url;
            public String min_price;
        }
    }
}
