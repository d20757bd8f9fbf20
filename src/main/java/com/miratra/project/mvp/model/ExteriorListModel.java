package com.miratra.project.mvp.model;

import java.util.List;

import lombok.Data;

/**
 * 商品的外观列表：每种外观的名称、价格与对应的商品列表查询参数
 */
@Data
public class ExteriorListModel {

    public int code;
    public String msg;
    public List<DataBean> data;

    @Data
    public static class DataBean {

        public int exterior_id;
        public String text;
        public String price;
        /**
         * Query string appended to the product list address for this exterior.
         */
        public String url;
        /**
         * Set on the client when the chip is tapped; not part of the reply.
         */
        public boolean select;
    }
}
