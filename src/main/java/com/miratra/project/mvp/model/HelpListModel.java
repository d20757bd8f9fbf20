/*
 * Wraps a code, message and redirect URL around a list of DataBean entries, with Lombok generating
 * accessors, toString, equals and hashCode for both classes.
 */
package com.miratra.project.mvp.model;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class HelpListModel  {

    public int code;
    public String msg;
    public String redirect_url;
    /**
     * Equality compares this list element by element, in order, using DataBean's equals, so the
     * same entries in a different order are not equal.
     */
    public List<DataBean> data;

    public boolean canEqual(Object other) {
        return other instanceof HelpListModel;
    }

    /**
     * A single list entry whose equality covers all eleven fields.
     */
    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class DataBean  {

        public int article_id;
        public String title;
        public String content;
        public String keywords;
        public int article_type;
        public int is_open;
        public int add_time;
        public String file_url;
        public int open_type;
        public String link;
        public String description;

        /**
         * Keeps equality limited to DataBean instances.
         */
        public boolean canEqual(Object other) {
            return other instanceof DataBean;
        }
    }

}
