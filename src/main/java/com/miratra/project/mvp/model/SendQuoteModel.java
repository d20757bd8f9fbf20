/*
 * Holds a response with a code, a message, an untyped data payload and a redirect target. A nested
 * DataBean carries a single trade_offer_id string. Both classes take their accessors from Lombok
 * @Data and define their own equals, hashCode and toString over every declared field. Because data
 * is declared as Object, the outer class's equality and hash depend on whatever equals and
 * hashCode the stored payload provides.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

@Data
public class SendQuoteModel {
    public int code;
    public String msg;
    /**
     * Declared as Object, so any value can be stored and readers must cast it. A DataBean stored
     * here is compared through DataBean.equals.
     */
    public Object data;
    public String redirect_url;

    public boolean canEqual(Object o) {
        return o instanceof SendQuoteModel;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SendQuoteModel)) return false;
        final SendQuoteModel other = (SendQuoteModel) o;
        if (!other.canEqual((Object)this)) return false;
        if (this.getCode() != other.getCode()) return false;
        final Object this$msg = this.getMsg();
        final Object other$msg = other.getMsg();
        if (this$msg == null ? other$msg != null : !this$msg.equals(other$msg)) return false;
        final Object this$data = this.getData();
        final Object other$data = other.getData();
        // Delegates to the payload's own equals. For a type that does not override Object.equals
        // this is identity, so two separately built but identical payloads of that type compare
        // unequal.
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        final Object this$redirect_url = this.getRedirect_url();
        final Object other$redirect_url = other.getRedirect_url();
        if (this$redirect_url == null ? other$redirect_url != null : !this$redirect_url.equals(other$redirect_url)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getCode();
        final Object $msg = this.getMsg();
        result = result * PRIME + ($msg == null ? 43 : $msg.hashCode());
        final Object $data = this.getData();
        // The payload hash joins the chain between msg and redirect_url, matching declaration
        // order. A null payload adds 43, like the other null fields.
        result = result * PRIME + ($data == null ? 43 : $data.hashCode());
        final Object $redirect_url = this.getRedirect_url();
        result = result * PRIME + ($redirect_url == null ? 43 : $redirect_url.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SendQuoteModel(code=" + this.getCode() + ", msg=" + this.getMsg() + ", data=" + this.getData() + ", redirect_url=" + this.getRedirect_url() + ")";
    }

    @Data
    public static class DataBean {
        public String trade_offer_id;

        public boolean canEqual(Object o) {
            return o instanceof DataBean;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof DataBean)) return false;
            final DataBean other = (DataBean) o;
            // The reverse canEqual check keeps equality symmetric if a subclass of DataBean
            // overrides canEqual.
            if (!other.canEqual((Object)this)) return false;
            final Object this$trade_offer_id = this.getTrade_offer_id();
            final Object other$trade_offer_id = other.getTrade_offer_id();
            if (this$trade_offer_id == null ? other$trade_offer_id != null : !this$trade_offer_id.equals(other$trade_offer_id)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $trade_offer_id = this.getTrade_offer_id();
            // With a null trade_offer_id the hash is 1*59+43=102. Otherwise it is 59 plus the
            // String hash of the id.
            result = result * PRIME + ($trade_offer_id == null ? 43 : $trade_offer_id.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "SendQuoteModel.DataBean(trade_offer_id=" + this.getTrade_offer_id() + ")";
        }
    }
}
