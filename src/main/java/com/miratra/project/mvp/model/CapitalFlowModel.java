/*
 * Maps a paged capital-flow response: status fields plus one page of ledger entries, with Lombok
 * accessors on every nested class.
 */
package com.miratra.project.mvp.model;

import java.util.List;

import lombok.Data;

@Data
public class CapitalFlowModel {

    public int code;
    public String msg;
    public DataBean data;
    public String redirect_url;

    @Data
    public static class DataBean {

        public int page;
        public int limit;
        public int count;
        public List<ListBean> list;

        @Data
        public static class ListBean {

            public String id;
            public int customer_id;
            /**
             * Amounts stay strings here, so any arithmetic needs parsing first.
             */
            public String amount;
            public String log_type;
            public String log_location;
            public String before_amount;
            public int log_time;
        }
    }
}
