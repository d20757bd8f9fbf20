package com.miratra.project.mvp.model;

import java.util.List;

import lombok.Data;

/**
 * 商品详情（product_detail）
 */
@Data
public class ProductDetailModel {

    public int code;
    public String msg;
    public DataBean data;

    @Data
    public static class DataBean {

        public String market_name_zn;
        /**
         * 0 for items without wear; the wear bar is then hidden.
         */
        public int weapon_id;
        public String floatval;
        public String icon_url;
        public String sale_price;
        /**
         * Attribute lines as HTML; lines holding "sticker_info" describe the stickers.
         */
        public List<AttrTextZnBean> attr_text_zn;
        public boolean is_wish;

        /**
         * Written out because Lombok would name the getter of is_wish isIs_wish().
         */
        public boolean is_wish() {
            return is_wish;
        }

        @Data
        public static class AttrTextZnBean {

            public String value;
        }
    }
}
