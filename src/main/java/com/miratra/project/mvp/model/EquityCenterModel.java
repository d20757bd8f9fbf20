/*
 * Models a response whose data field is a list of DataBean entries, each holding int, String and
 * boolean fields. Both the outer class and DataBean get accessors from @Data and define value
 * equality by hand. The outer equals compares code, msg and redirect_url, then data. Comparing
 * data goes through List.equals, which pairs the entries in order and calls DataBean.equals on
 * each pair. The hashCode methods use the same field order, so equal objects hash alike.
 */
package com.miratra.project.mvp.model;

import java.util.List;

import lombok.Data;

@Data
public class EquityCenterModel {


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EquityCenterModel)) return false;
        final EquityCenterModel other = (EquityCenterModel) o;
        // The reverse canEqual call stops an instance of a subclass that narrows canEqual from
        // matching in only one direction.
        if (!other.canEqual((Object) this)) return false;
        if (this.getCode() != other.getCode()) return false;
        final java.lang.Object this$msg = this.getMsg();
        final java.lang.Object other$msg = other.getMsg();
        if (this$msg == null ? other$msg != null : !this$msg.equals(other$msg)) return false;
        final java.lang.Object this$redirect_url = this.getRedirect_url();
        final java.lang.Object other$redirect_url = other.getRedirect_url();
        if (this$redirect_url == null ? other$redirect_url != null : !this$redirect_url.equals(other$redirect_url))
            return false;
        // data is compared last. A null list matches only another null list, and an empty list is
        // not equal to null. Two lists match only when they hold equal entries in the same order.
        final java.lang.Object this$data = this.getData();
        final java.lang.Object other$data = other.getData();
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        return true;
    }

    public boolean canEqual(Object other) {
        return other instanceof EquityCenterModel;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // code enters the hash first, then the three references, each adding 43 when null. The int
        // arithmetic wraps on overflow, which only changes the hash value and does not throw.
        result = result * PRIME + this.getCode();
        final java.lang.Object $msg = this.getMsg();
        result = result * PRIME + ($msg == null ? 43 : $msg.hashCode());
        final java.lang.Object $redirect_url = this.getRedirect_url();
        result = result * PRIME + ($redirect_url == null ? 43 : $redirect_url.hashCode());
        final java.lang.Object $data = this.getData();
        result = result * PRIME + ($data == null ? 43 : $data.hashCode());
        return result;
    }

    @Override
    public java.lang.String toString() {
        return "EquityCenterModel(code=" + this.getCode() + ", msg=" + this.getMsg() + ", redirect_url=" + this.getRedirect_url() + ", data=" + this.getData() + ")";
    }

    public int code;
    public String msg;
    public String redirect_url;
    /**
     * May be null. equals, hashCode and toString each check for null before using it, and toString
     * prints it as null.
     */
    public List<DataBean> data;

    /**
     * One list entry. No constructor is declared, so it is built with no arguments, and its fields
     * start at 0, false or null until set.
     */
    @Data
    public static class DataBean {

        public int id;
        public String equity_name;
        public int b_time;
        public int e_time;
        public int create_time;
        public int equity_type;
        public int expiration_day;
        public int equity_num;
        public String equity_view;
        /**
         * This flag is read through is_got(), the accessor that equals, hashCode and toString
         * call.
         */
        public boolean is_got;
        public int state;
        public String state_text;

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof DataBean)) return false;
            final DataBean other = (DataBean) o;
            if (!other.canEqual((Object) this)) return false;
            // The nine primitive fields are compared with != before any String field. A mismatch
            // on an int or the boolean therefore returns false without calling String.equals.
            if (this.getId() != other.getId()) return false;
            if (this.getB_time() != other.getB_time()) return false;
            if (this.getE_time() != other.getE_time()) return false;
            if (this.getCreate_time() != other.getCreate_time()) return false;
            if (this.getEquity_type() != other.getEquity_type()) return false;
            if (this.getExpiration_day() != other.getExpiration_day()) return false;
            if (this.getEquity_num() != other.getEquity_num()) return false;
            if (this.is_got() != other.is_got()) return false;
            if (this.getState() != other.getState()) return false;
            final java.lang.Object this$equity_name = this.getEquity_name();
            final java.lang.Object other$equity_name = other.getEquity_name();
            if (this$equity_name == null ? other$equity_name != null : !this$equity_name.equals(other$equity_name))
                return false;
            final java.lang.Object this$equity_view = this.getEquity_view();
            final java.lang.Object other$equity_view = other.getEquity_view();
            if (this$equity_view == null ? other$equity_view != null : !this$equity_view.equals(other$equity_view))
                return false;
            final java.lang.Object this$state_text = this.getState_text();
            final java.lang.Object other$state_text = other.getState_text();
            if (this$state_text == null ? other$state_text != null : !this$state_text.equals(other$state_text))
                return false;
            return true;
        }

        public boolean canEqual(Object other) {
            return other instanceof DataBean;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getId();
            result = result * PRIME + this.getB_time();
            result = result * PRIME + this.getE_time();
            result = result * PRIME + this.getCreate_time();
            result = result * PRIME + this.getEquity_type();
            result = result * PRIME + this.getExpiration_day();
            result = result * PRIME + this.getEquity_num();
            // The boolean adds 79 when true and 97 when false. Flipping is_got alone therefore
            // changes the hash.
            result = result * PRIME + (this.is_got() ? 79 : 97);
            result = result * PRIME + this.getState();
            // The three Strings come after the primitives in declaration order, and each adds 43
            // when null. This order must stay in step with equals if fields are added.
            final java.lang.Object $equity_name = this.getEquity_name();
            result = result * PRIME + ($equity_name == null ? 43 : $equity_name.hashCode());
            final java.lang.Object $equity_view = this.getEquity_view();
            result = result * PRIME + ($equity_view == null ? 43 : $equity_view.hashCode());
            final java.lang.Object $state_text = this.getState_text();
            result = result * PRIME + ($state_text == null ? 43 : $state_text.hashCode());
            return result;
        }

        @Override
        public java.lang.String toString() {
            // Prints every field in declaration order under the prefix EquityCenterModel.DataBean,
            // and null Strings appear as null.
            return "EquityCenterModel.DataBean(id=" + this.getId() + ", equity_name=" + this.getEquity_name() + ", b_time=" + this.getB_time() + ", e_time=" + this.getE_time() + ", create_time=" + this.getCreate_time() + ", equity_type=" + this.getEquity_type() + ", expiration_day=" + this.getExpiration_day() + ", equity_num=" + this.getEquity_num() + ", equity_view=" + this.getEquity_view() + ", is_got=" + this.is_got() + ", state=" + this.getState() + ", state_text=" + this.getState_text() + ")";
        }
    }
}
