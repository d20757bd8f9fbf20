/*
 * Holds the home banner reply: a status code, a message and a list of banners, each with a title,
 * content, link and image.
 */
package com.miratra.project.mvp.model;

import java.util.List;

import lombok.Data;

/**
 * 首页轮播图（banner_index）
 */
@Data
public class BannerModel {

    public int code;
    public String msg;
    public List<DataBean> data;

    @Data
    public static class DataBean {

        public String title;
        public String content;
        /**
         * Site path the banner leads to, e.g. "/trade/index/activity_center".
         */
        public String link;
        public String image;
    }
}
