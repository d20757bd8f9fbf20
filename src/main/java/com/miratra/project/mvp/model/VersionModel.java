/*
 * Holds the latest-version reply, with the Android details nested two levels deep as data.android,
 * carrying the version string and its update notes.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

/**
 * 最新版本信息
 */
@Data
public class VersionModel {

    public int code;
    public String msg;
    public DataBean data;

    @Data
    public static class DataBean {

        public AndroidBean android;

        @Data
        public static class AndroidBean {

            /**
             * Dotted version, compared with the installed versionName.
             */
            public String app_version;
            public String update_content;
        }
    }
}
