/*
 * Holds the parsed activity center reply: a status code, a message and a list of activities, each
 * with title, description, keywords, content, image and end time.
 */
package com.miratra.project.mvp.model;

import java.util.List;

import lombok.Data;

/**
 * 活动中心（activity_center）
 */
@Data
public class ActivityCenterModel {

    public int code;
    public String msg;
    public List<DataBean> data;

    @Data
    public static class DataBean {

        public String title;
        public String description;
        public String keywords;
        public String content;
        public String image;
        /**
         * End time in seconds.
         */
        public long e_time;
    }
}
