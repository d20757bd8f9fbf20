/*
 * Holds a response in nested plain objects. The outer object has an integer code, a message, a
 * redirect string and a DataBean payload. The payload has paging strings, a count, a minimum
 * price, a product info string and a list of ListBean entries, and each entry may carry a list of
 * AttrTextBean triples. Every type only stores values: public fields that setters and getters read
 * and write directly, with no validation and no required call order. Equality, hashing and string
 * output compare by value and walk down the tree, so TradeModel.equals reaches DataBean.equals,
 * then List.equals, then ListBean.equals and AttrTextBean.equals.
 */
package com.miratra.project.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level response object. It implements Serializable without declaring serialVersionUID, so
 * Java computes the version from the class shape. Adding, removing or retyping a field changes
 * that version, and previously serialized bytes then fail to load. Whenever data is non-null,
 * serializing this object also writes the DataBean, so DataBean has to stay Serializable.
 */
public class TradeModel implements Serializable {

    /**
     * Compared with != in equals and added as-is in hashCode; it is 0 when nothing assigns it.
     */
    public int code;
    /**
     * May be null; equals treats two nulls as a match, and hashCode puts 43 in place of a null.
     */
    public String msg;
    /**
     * Nested payload. The response's equality and hash depend on DataBean.equals and
     * DataBean.hashCode, so changing either changes the results for the whole response.
     */
    public DataBean data;
    /**
     * Compared with String.equals, so case and trailing spaces count as differences.
     */
    public String redirect_url;

    /**
     * Each setter here writes its public field directly, so calling the setter and assigning the
     * field have the same effect, and no argument is checked.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Stores the reference without copying it, so later changes to the passed DataBean show
     * through this model, including in its equals and hashCode.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    /**
     * Called on the other object inside equals. A subclass that overrides this to accept only its
     * own type then makes equality fail in both directions, not just one. With this class alone it
     * reduces to an instanceof check, which is false for null.
     */
    public boolean canEqual(Object other) {
        return other instanceof TradeModel;
    }

    /**
     * Compares code, msg, data and redirect_url in that order and returns false at the first
     * difference. The cheap int comparison runs first, so a differing code ends the check before
     * any object comparison.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once without reading any field.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here instead of throwing.
        if (!(o instanceof TradeModel)) return false;
        final TradeModel other = (TradeModel) o;
        // Asks the other side whether it accepts this type, which keeps equality symmetric when a
        // subclass narrows canEqual.
        if (!other.canEqual((Object) this)) return false;
        // Mismatched int codes return early, before any string or nested comparison.
        if (this.getCode() != other.getCode()) return false;
        final Object this$msg = this.getMsg();
        final Object other$msg = other.getMsg();
        // Null-safe check: two nulls match, a null against a non-null value does not, and
        // otherwise String.equals decides.
        if (this$msg == null ? other$msg != null : !this$msg.equals(other$msg)) return false;
        final Object this$data = this.getData();
        final Object other$data = other.getData();
        // Delegates to DataBean.equals, which in turn compares its list element by element.
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        final Object this$redirect_url = this.getRedirect_url();
        final Object other$redirect_url = other.getRedirect_url();
        // redirect_url is checked last, and String.equals is case-sensitive.
        if (this$redirect_url == null ? other$redirect_url != null : !this$redirect_url.equals(other$redirect_url))
            return false;
        return true;
    }

    /**
     * Folds the fields in the same order as equals with result = result * 59 + fieldHash, using 43
     * for a null reference; int overflow wraps silently, which hashing tolerates. Example with
     * code 0 and all three references null: 1*59+0 = 59, 59*59+43 = 3524, 3524*59+43 = 207959,
     * 207959*59+43 = 12269624. Every field used here is public and mutable. An object changed
     * while it sits in a HashSet or as a HashMap key stays filed under its old hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // The int code adds its own value at this step; the later multiplications spread it
        // through the result.
        result = result * PRIME + this.getCode();
        final Object $msg = this.getMsg();
        result = result * PRIME + ($msg == null ? 43 : $msg.hashCode());
        final Object $data = this.getData();
        // DataBean.hashCode walks its whole list, so hashing a response costs time in proportion
        // to the number of entries.
        result = result * PRIME + ($data == null ? 43 : $data.hashCode());
        final Object $redirect_url = this.getRedirect_url();
        result = result * PRIME + ($redirect_url == null ? 43 : $redirect_url.hashCode());
        return result;
    }

    /**
     * Builds one line of field=value pairs. Null fields print as the word null through string
     * concatenation. data expands through DataBean.toString, which prints every list entry, so the
     * output grows with the list size.
     */
    @Override
    public String toString() {
        return "TradeModel(code=" + this.getCode() + ", msg=" + this.getMsg() + ", data=" + this.getData() + ", redirect_url=" + this.getRedirect_url() + ")";
    }

    /**
     * The getters return the fields as stored. equals, hashCode and toString read through them
     * rather than the fields, so a subclass that overrides a getter changes those results too.
     */
    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the live DataBean, not a copy; edits made through it change this model's equality
     * and hash.
     */
    public DataBean getData() {
        return data;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    /**
     * Payload of the response: a product count, a search string, page and limit held as strings, a
     * wish flag, a minimum price, a product info string and the list of ListBean entries. It
     * implements Serializable, and when list is non-null its elements are written too. ListBean
     * and AttrTextBean must therefore remain Serializable for that to succeed.
     */
    public static class DataBean implements Serializable {

        /**
         * Stored independently of list; nothing here keeps it equal to list.size().
         */
        public int product_count;
        public String search_str;
        /**
         * Written through set_wish and read through is_wish(); equals, hashCode and toString use
         * that getter.
         */
        public boolean is_wish;
        /**
         * Held as a String, so equals compares text: "1" and "01" count as different pages.
         */
        public String page;
        /**
         * Also a String, so a numeric limit must be parsed by whoever uses it, and null is
         * possible.
         */
        public String limit;
        /**
         * Compared with Float.compare and hashed with floatToIntBits. Under both, NaN matches NaN,
         * while 0.0f and -0.0f differ.
         */
        public float min_price;
        /**
         * A plain string, compared and hashed as text like the other string fields.
         */
        public String product_info;
        /**
         * May be null or empty. Equality follows List.equals, which needs the same elements in the
         * same order, and null matches only null, so an empty list and null are unequal.
         */
        public List<ListBean> list;

        /**
         * Stores the count as given; negative values are accepted.
         */
        public void setProduct_count(int product_count) {
            this.product_count = product_count;
        }

        public void setSearch_str(String search_str) {
            this.search_str = search_str;
        }

        /**
         * Setter for is_wish under this name; the matching getter is is_wish().
         */
        public void set_wish(boolean is_wish) {
            this.is_wish = is_wish;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        /**
         * Keeps the caller's list reference. Later adds or removes on that list change this bean's
         * equality and hash.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Stores any float, including NaN or negative values, without checks.
         */
        public void setMin_price(float min_price) {
            this.min_price = min_price;
        }

        public void setProduct_info(String product_info) {
            this.product_info = product_info;
        }

        /**
         * Same role as TradeModel.canEqual: it lets a subclass refuse equality with this type
         * symmetrically.
         */
        public boolean canEqual(Object other) {
            return other instanceof DataBean;
        }

        /**
         * Checks product_count, is_wish and min_price first, then search_str, page, limit, list
         * and product_info, stopping at the first mismatch. The primitive checks cost little, so
         * most unequal beans stop before the list comparison.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof DataBean)) return false;
            final DataBean other = (DataBean) o;
            if (!other.canEqual((Object) this)) return false;
            if (this.getProduct_count() != other.getProduct_count()) return false;
            // Booleans compare with !=, so true against false returns false here.
            if (this.is_wish() != other.is_wish()) return false;
            // Float.compare treats two NaN values as equal and separates 0.0f from -0.0f, which
            // keeps equals consistent with floatToIntBits in hashCode. With == instead, a bean
            // holding NaN would not equal itself.
            if (Float.compare(this.getMin_price(), other.getMin_price()) != 0) return false;
            final Object this$search_str = this.getSearch_str();
            final Object other$search_str = other.getSearch_str();
            if (this$search_str == null ? other$search_str != null : !this$search_str.equals(other$search_str))
                return false;
            final Object this$page = this.getPage();
            final Object other$page = other.getPage();
            // Text comparison of page; see the page field for the "1" versus "01" case.
            if (this$page == null ? other$page != null : !this$page.equals(other$page)) return false;
            final Object this$limit = this.getLimit();
            final Object other$limit = other.getLimit();
            if (this$limit == null ? other$limit != null : !this$limit.equals(other$limit)) return false;
            final Object this$list = this.getList();
            final Object other$list = other.getList();
            // List.equals compares the sizes, then each pair of elements in order with
            // ListBean.equals, so the same entries in a different order make two beans unequal.
            if (this$list == null ? other$list != null : !this$list.equals(other$list)) return false;
            final Object this$product_info = this.getProduct_info();
            final Object other$product_info = other.getProduct_info();
            if (this$product_info == null ? other$product_info != null : !this$product_info.equals(other$product_info))
                return false;
            return true;
        }

        /**
         * Same fold as equals, in the order product_count, is_wish, min_price, then the strings
         * and list. Example with product_count 3, is_wish false and min_price 0.0f: 1*59+3 = 62,
         * 62*59+97 = 3755, then 3755*59+0 = 221545, because floatToIntBits(0.0f) is 0. Each of the
         * five remaining references then adds its hash, or 43 when null.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getProduct_count();
            // Booleans map to 79 for true and 97 for false, rather than 1 and 0.
            result = result * PRIME + (this.is_wish() ? 79 : 97);
            // floatToIntBits gives -0.0f the bits -2147483648 and 0.0f the bits 0, so the two hash
            // differently, matching Float.compare in equals.
            result = result * PRIME + Float.floatToIntBits(this.getMin_price());
            final Object $search_str = this.getSearch_str();
            result = result * PRIME + ($search_str == null ? 43 : $search_str.hashCode());
            final Object $page = this.getPage();
            result = result * PRIME + ($page == null ? 43 : $page.hashCode());
            final Object $limit = this.getLimit();
            result = result * PRIME + ($limit == null ? 43 : $limit.hashCode());
            final Object $list = this.getList();
            // List.hashCode combines the element hashes in order, so this step walks every
            // ListBean and each one's attr_text list.
            result = result * PRIME + ($list == null ? 43 : $list.hashCode());
            final Object $product_info = this.getProduct_info();
            result = result * PRIME + ($product_info == null ? 43 : $product_info.hashCode());
            return result;
        }

        /**
         * Prints the list through List.toString, which calls ListBean.toString for each element,
         * so the output length grows with the number of entries.
         */
        @Override
        public String toString() {
            return "TradeModel.DataBean(product_count=" + this.getProduct_count() + ", search_str=" + this.getSearch_str() + ", is_wish=" + this.is_wish() + ", page=" + this.getPage() + ", limit=" + this.getLimit() + ", list=" + this.getList() + ", min_price=" + this.getMin_price() + ", product_info=" + this.getProduct_info() + ")";
        }

        public int getProduct_count() {
            return product_count;
        }

        public String getSearch_str() {
            return search_str;
        }

        /**
         * Getter without the get prefix. equals, hashCode and toString call it by this name, so
         * renaming it means updating all three.
         */
        public boolean is_wish() {
            return is_wish;
        }

        public String getPage() {
            return page;
        }

        public String getLimit() {
            return limit;
        }

        /**
         * Returns the stored list itself, so callers that modify it modify this bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Returns 0.0f when nothing has been assigned.
         */
        public float getMin_price() {
            return min_price;
        }

        public String getProduct_info() {
            return product_info;
        }

        /**
         * Describes one product with ten strings and two booleans. Its equals, hashCode and
         * toString compare and print by value, like the other nested types.
         */
        public static class ProductInfoBean {

            public String goods_id;
            public String description;
            public String market_name;
            public String product_name;
            public String type;
            public String quality;
            public String rarity;
            public String exterior;
            public String item;
            public String icon_url_large;
            /**
             * Here floatval is a boolean, while ListBean.floatval is a String; the two are
             * separate fields with separate types.
             */
            public boolean floatval;
            /**
             * Read through isHas_exterior(), which equals and hashCode compare with the other
             * boolean first.
             */
            public boolean has_exterior;

            /**
             * Each setter here stores its argument as given, null included, with no checks.
             */
            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setMarket_name(String market_name) {
                this.market_name = market_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setQuality(String quality) {
                this.quality = quality;
            }

            public void setRarity(String rarity) {
                this.rarity = rarity;
            }

            public void setExterior(String exterior) {
                this.exterior = exterior;
            }

            public void setItem(String item) {
                this.item = item;
            }

            public void setIcon_url_large(String icon_url_large) {
                this.icon_url_large = icon_url_large;
            }

            public void setFloatval(boolean floatval) {
                this.floatval = floatval;
            }

            public void setHas_exterior(boolean has_exterior) {
                this.has_exterior = has_exterior;
            }

            /**
             * Same symmetric-equality hook as the other canEqual methods.
             */
            public boolean canEqual(Object other) {
                return other instanceof ProductInfoBean;
            }

            /**
             * Compares the two booleans first, then the ten strings in declaration order, with
             * null matching only null.
             */
            @Override
            public boolean equals(Object o) {
                if (o == this) return true;
                if (!(o instanceof ProductInfoBean)) return false;
                final ProductInfoBean other = (ProductInfoBean) o;
                if (!other.canEqual((Object) this)) return false;
                // The boolean checks come first because they cost less than the string
                // comparisons.
                if (this.isFloatval() != other.isFloatval()) return false;
                if (this.isHas_exterior() != other.isHas_exterior()) return false;
                final Object this$goods_id = this.getGoods_id();
                final Object other$goods_id = other.getGoods_id();
                // goods_id is compared as text, so ids differing only in leading zeros or case are
                // unequal.
                if (this$goods_id == null ? other$goods_id != null : !this$goods_id.equals(other$goods_id))
                    return false;
                final Object this$description = this.getDescription();
                final Object other$description = other.getDescription();
                if (this$description == null ? other$description != null : !this$description.equals(other$description))
                    return false;
                final Object this$market_name = this.getMarket_name();
                final Object other$market_name = other.getMarket_name();
                if (this$market_name == null ? other$market_name != null : !this$market_name.equals(other$market_name))
                    return false;
                final Object this$product_name = this.getProduct_name();
                final Object other$product_name = other.getProduct_name();
                if (this$product_name == null ? other$product_name != null : !this$product_name.equals(other$product_name))
                    return false;
                final Object this$type = this.getType();
                final Object other$type = other.getType();
                if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
                final Object this$quality = this.getQuality();
                final Object other$quality = other.getQuality();
                if (this$quality == null ? other$quality != null : !this$quality.equals(other$quality)) return false;
                final Object this$rarity = this.getRarity();
                final Object other$rarity = other.getRarity();
                if (this$rarity == null ? other$rarity != null : !this$rarity.equals(other$rarity)) return false;
                final Object this$exterior = this.getExterior();
                final Object other$exterior = other.getExterior();
                if (this$exterior == null ? other$exterior != null : !this$exterior.equals(other$exterior))
                    return false;
                final Object this$item = this.getItem();
                final Object other$item = other.getItem();
                if (this$item == null ? other$item != null : !this$item.equals(other$item)) return false;
                final Object this$icon_url_large = this.getIcon_url_large();
                final Object other$icon_url_large = other.getIcon_url_large();
                if (this$icon_url_large == null ? other$icon_url_large != null : !this$icon_url_large.equals(other$icon_url_large))
                    return false;
                return true;
            }

            /**
             * Example with floatval true and has_exterior false: 1*59+79 = 138, then 138*59+97 =
             * 8239. Each of the ten strings then multiplies by 59 and adds its hash, or 43 when
             * null.
             */
            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                result = result * PRIME + (this.isFloatval() ? 79 : 97);
                result = result * PRIME + (this.isHas_exterior() ? 79 : 97);
                final Object $goods_id = this.getGoods_id();
                result = result * PRIME + ($goods_id == null ? 43 : $goods_id.hashCode());
                final Object $description = this.getDescription();
                result = result * PRIME + ($description == null ? 43 : $description.hashCode());
                final Object $market_name = this.getMarket_name();
                result = result * PRIME + ($market_name == null ? 43 : $market_name.hashCode());
                final Object $product_name = this.getProduct_name();
                result = result * PRIME + ($product_name == null ? 43 : $product_name.hashCode());
                final Object $type = this.getType();
                result = result * PRIME + ($type == null ? 43 : $type.hashCode());
                final Object $quality = this.getQuality();
                result = result * PRIME + ($quality == null ? 43 : $quality.hashCode());
                final Object $rarity = this.getRarity();
                result = result * PRIME + ($rarity == null ? 43 : $rarity.hashCode());
                final Object $exterior = this.getExterior();
                result = result * PRIME + ($exterior == null ? 43 : $exterior.hashCode());
                final Object $item = this.getItem();
                result = result * PRIME + ($item == null ? 43 : $item.hashCode());
                final Object $icon_url_large = this.getIcon_url_large();
                result = result * PRIME + ($icon_url_large == null ? 43 : $icon_url_large.hashCode());
                return result;
            }

            /**
             * Lists the strings in declaration order and the two booleans last; null strings print
             * as null.
             */
            @Override
            public String toString() {
                return "TradeModel.DataBean.ProductInfoBean(goods_id=" + this.getGoods_id() + ", description=" + this.getDescription() + ", market_name=" + this.getMarket_name() + ", product_name=" + this.getProduct_name() + ", type=" + this.getType() + ", quality=" + this.getQuality() + ", rarity=" + this.getRarity() + ", exterior=" + this.getExterior() + ", item=" + this.getItem() + ", icon_url_large=" + this.getIcon_url_large() + ", floatval=" + this.isFloatval() + ", has_exterior=" + this.isHas_exterior() + ")";
            }

            /**
             * The getters return the fields as stored, and equals, hashCode and toString read
             * through them.
             */
            public String getGoods_id() {
                return goods_id;
            }

            public String getDescription() {
                return description;
            }

            public String getMarket_name() {
                return market_name;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getType() {
                return type;
            }

            public String getQuality() {
                return quality;
            }

            public String getRarity() {
                return rarity;
            }

            public String getExterior() {
                return exterior;
            }

            public String getItem() {
                return item;
            }

            public String getIcon_url_large() {
                return icon_url_large;
            }

            public boolean isFloatval() {
                return floatval;
            }

            public boolean isHas_exterior() {
                return has_exterior;
            }
        }

        /**
         * One entry of DataBean.list. It holds identifiers and flags as ints, prices and names as
         * strings, one float market price, four booleans, an optional attr_text list and a
         * quantity num that starts at 1. Every field takes part in equals and hashCode, num
         * included, so entries that differ only in quantity are unequal.
         */
        public static class ListBean implements Serializable {

            /**
             * Product identifier kept as a String, so it is compared textually.
             */
            public String product_id;
            /**
             * Int identifier, compared with != and added as-is in hashCode.
             */
            public int customer_id;
            /**
             * Stored as text, so equality compares the exact string: "0.1" and "0.10" differ.
             */
            public String floatval;
            /**
             * An int rather than a boolean; any value is accepted and compared numerically.
             */
            public int is_sale;
            /**
             * Stored as an int with no range check.
             */
            public int sale_time;
            /**
             * A price kept as a String, while market_price is a float. equals compares sale_price
             * as text and market_price with Float.compare.
             */
            public String sale_price;
            public int order_time;
            /**
             * An int flag, compared numerically like is_sale.
             */
            public int trade_able;
            public int tradable_time;
            /**
             * A String compared as text; null is allowed.
             */
            public String fraudwarnings;
            /**
             * Int state with no range check.
             */
            public int block_state;
            public String icon_url;
            public String icon_url_large;
            public String actions_url;
            public String shot_name_en;
            public String shot_name_zn;
            public String market_name_zn;
            /**
             * This and the following _id fields are ints, each compared with != and added as-is in
             * hashCode.
             */
            public int type_id;
            public int weapon_id;
            public int item_id;
            public int quality_id;
            public int rarity_id;
            public int exterior_id;
            /**
             * goods_id is a String here, not an int like the _id fields above it.
             */
            public String goods_id;
            public String nick_name;
            public String steam_avatar_full;
            /**
             * Stored as an int with no range check.
             */
            public int steam_create_time;
            public String market_name;
            public String product_name;
            public String type;
            public String weapon;
            public String item;
            public String quality;
            public String rarity;
            public String exterior;
            public String product_url;
            /**
             * Float compared with Float.compare, so NaN equals NaN while 0.0f and -0.0f differ.
             */
            public float market_price;
            /**
             * Written by set_wish and read by is_wish(), the same naming as DataBean uses.
             */
            public boolean is_wish;
            /**
             * This flag and lastbutone are independent booleans; nothing here links their values.
             */
            public boolean thepenultimate;
            public boolean lastbutone;
            /**
             * Kept as a String and compared as text, like sale_price.
             */
            public String etprice;
            /**
             * Boolean read through isHavechange().
             */
            public boolean havechange;
            /**
             * A String compared as text; null is allowed.
             */
            public String etgetprice;

            /**
             * Optional list of AttrTextBean. In equals only null matches null, so a null list and
             * an empty list count as different.
             */
            public List<AttrTextBean> attr_text;

            //数量
            public int num = 1;

            /**
             * Each setter here writes its field directly and accepts any value, null included.
             */
            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public void setCustomer_id(int customer_id) {
                this.customer_id = customer_id;
            }

            /**
             * Stores the text unchanged; no parsing or trimming happens.
             */
            public void setFloatval(String floatval) {
                this.floatval = floatval;
            }

            public void setIs_sale(int is_sale) {
                this.is_sale = is_sale;
            }

            public void setSale_time(int sale_time) {
                this.sale_time = sale_time;
            }

            /**
             * Stores the text unchanged, so "10" and "10.00" later compare as different prices.
             */
            public void setSale_price(String sale_price) {
                this.sale_price = sale_price;
            }

            public void setOrder_time(int order_time) {
                this.order_time = order_time;
            }

            public void setTrade_able(int trade_able) {
                this.trade_able = trade_able;
            }

            public void setTradable_time(int tradable_time) {
                this.tradable_time = tradable_time;
            }

            public void setFraudwarnings(String fraudwarnings) {
                this.fraudwarnings = fraudwarnings;
            }

            public void setBlock_state(int block_state) {
                this.block_state = block_state;
            }

            public void setIcon_url(String icon_url) {
                this.icon_url = icon_url;
            }

            public void setIcon_url_large(String icon_url_large) {
                this.icon_url_large = icon_url_large;
            }

            public void setActions_url(String actions_url) {
                this.actions_url = actions_url;
            }

            public void setShot_name_en(String shot_name_en) {
                this.shot_name_en = shot_name_en;
            }

            public void setShot_name_zn(String shot_name_zn) {
                this.shot_name_zn = shot_name_zn;
            }

            public void setMarket_name_zn(String market_name_zn) {
                this.market_name_zn = market_name_zn;
            }

            public void setType_id(int type_id) {
                this.type_id = type_id;
            }

            public void setWeapon_id(int weapon_id) {
                this.weapon_id = weapon_id;
            }

            public void setItem_id(int item_id) {
                this.item_id = item_id;
            }

            public void setQuality_id(int quality_id) {
                this.quality_id = quality_id;
            }

            public void setRarity_id(int rarity_id) {
                this.rarity_id = rarity_id;
            }

            public void setExterior_id(int exterior_id) {
                this.exterior_id = exterior_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public void setSteam_avatar_full(String steam_avatar_full) {
                this.steam_avatar_full = steam_avatar_full;
            }

            public void setSteam_create_time(int steam_create_time) {
                this.steam_create_time = steam_create_time;
            }

            public void setMarket_name(String market_name) {
                this.market_name = market_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setWeapon(String weapon) {
                this.weapon = weapon;
            }

            public void setItem(String item) {
                this.item = item;
            }

            public void setQuality(String quality) {
                this.quality = quality;
            }

            public void setRarity(String rarity) {
                this.rarity = rarity;
            }

            public void setExterior(String exterior) {
                this.exterior = exterior;
            }

            public void setProduct_url(String product_url) {
                this.product_url = product_url;
            }

            /**
             * Stores any float, including NaN.
             */
            public void setMarket_price(float market_price) {
                this.market_price = market_price;
            }

            /**
             * Setter for is_wish under this name; the matching getter is is_wish().
             */
            public void set_wish(boolean is_wish) {
                this.is_wish = is_wish;
            }

            /**
             * Stores the caller's list reference without copying it, so later edits to that list
             * change this entry's equality and hash.
             */
            public void setAttr_text(List<AttrTextBean> attr_text) {
                this.attr_text = attr_text;
            }

            public void setThepenultimate(boolean thepenultimate) {
                this.thepenultimate = thepenultimate;
            }

            public void setLastbutone(boolean lastbutone) {
                this.lastbutone = lastbutone;
            }

            public void setEtprice(String etprice) {
                this.etprice = etprice;
            }

            public void setHavechange(boolean havechange) {
                this.havechange = havechange;
            }

            public void setEtgetprice(String etgetprice) {
                this.etgetprice = etgetprice;
            }

            /**
             * Replaces the quantity, which starts at 1. No bounds are checked, so zero or negative
             * values are stored as given. num feeds equals and hashCode, so changing it alters
             * both.
             */
            public void setNum(int num) {
                this.num = num;
            }

            /**
             * Same symmetric-equality hook as the other canEqual methods.
             */
            public boolean canEqual(Object other) {
                return other instanceof ListBean;
            }

            /**
             * Compares the primitives first: the int fields, market_price, the four booleans and
             * num. Then it compares each string and attr_text, so a mismatch on an id ends before
             * any string work.
             */
            @Override
            public boolean equals(Object o) {
                if (o == this) return true;
                if (!(o instanceof ListBean)) return false;
                final ListBean other = (ListBean) o;
                if (!other.canEqual((Object) this)) return false;
                if (this.getCustomer_id() != other.getCustomer_id()) return false;
                if (this.getIs_sale() != other.getIs_sale()) return false;
                if (this.getSale_time() != other.getSale_time()) return false;
                if (this.getOrder_time() != other.getOrder_time()) return false;
                if (this.getTrade_able() != other.getTrade_able()) return false;
                if (this.getTradable_time() != other.getTradable_time()) return false;
                if (this.getBlock_state() != other.getBlock_state()) return false;
                if (this.getType_id() != other.getType_id()) return false;
                if (this.getWeapon_id() != other.getWeapon_id()) return false;
                if (this.getItem_id() != other.getItem_id()) return false;
                if (this.getQuality_id() != other.getQuality_id()) return false;
                if (this.getRarity_id() != other.getRarity_id()) return false;
                if (this.getExterior_id() != other.getExterior_id()) return false;
                if (this.getSteam_create_time() != other.getSteam_create_time()) return false;
                // Float.compare keeps NaN equal to itself and separates 0.0f from -0.0f, in step
                // with floatToIntBits in hashCode.
                if (Float.compare(this.getMarket_price(), other.getMarket_price()) != 0) return false;
                if (this.is_wish() != other.is_wish()) return false;
                if (this.isThepenultimate() != other.isThepenultimate()) return false;
                if (this.isLastbutone() != other.isLastbutone()) return false;
                if (this.isHavechange() != other.isHavechange()) return false;
                // num is part of equality, so the same product with quantity 1 and quantity 2
                // gives unequal entries. Code that looks entries up with equals or contains must
                // match the quantity too.
                if (this.getNum() != other.getNum()) return false;
                final Object this$product_id = this.getProduct_id();
                final Object other$product_id = other.getProduct_id();
                if (this$product_id == null ? other$product_id != null : !this$product_id.equals(other$product_id))
                    return false;
                final Object this$floatval = this.getFloatval();
                final Object other$floatval = other.getFloatval();
                // floatval is compared as a string here, not numerically.
                if (this$floatval == null ? other$floatval != null : !this$floatval.equals(other$floatval))
                    return false;
                final Object this$sale_price = this.getSale_price();
                final Object other$sale_price = other.getSale_price();
                if (this$sale_price == null ? other$sale_price != null : !this$sale_price.equals(other$sale_price))
                    return false;
                final Object this$fraudwarnings = this.getFraudwarnings();
                final Object other$fraudwarnings = other.getFraudwarnings();
                if (this$fraudwarnings == null ? other$fraudwarnings != null : !this$fraudwarnings.equals(other$fraudwarnings))
                    return false;
                final Object this$icon_url = this.getIcon_url();
                final Object other$icon_url = other.getIcon_url();
                if (this$icon_url == null ? other$icon_url != null : !this$icon_url.equals(other$icon_url))
                    return false;
                final Object this$icon_url_large = this.getIcon_url_large();
                final Object other$icon_url_large = other.getIcon_url_large();
                if (this$icon_url_large == null ? other$icon_url_large != null : !this$icon_url_large.equals(other$icon_url_large))
                    return false;
                final Object this$actions_url = this.getActions_url();
                final Object other$actions_url = other.getActions_url();
                if (this$actions_url == null ? other$actions_url != null : !this$actions_url.equals(other$actions_url))
                    return false;
                final Object this$shot_name_en = this.getShot_name_en();
                final Object other$shot_name_en = other.getShot_name_en();
                if (this$shot_name_en == null ? other$shot_name_en != null : !this$shot_name_en.equals(other$shot_name_en))
                    return false;
                final Object this$shot_name_zn = this.getShot_name_zn();
                final Object other$shot_name_zn = other.getShot_name_zn();
                if (this$shot_name_zn == null ? other$shot_name_zn != null : !this$shot_name_zn.equals(other$shot_name_zn))
                    return false;
                final Object this$market_name_zn = this.getMarket_name_zn();
                final Object other$market_name_zn = other.getMarket_name_zn();
                if (this$market_name_zn == null ? other$market_name_zn != null : !this$market_name_zn.equals(other$market_name_zn))
                    return false;
                final Object this$goods_id = this.getGoods_id();
                final Object other$goods_id = other.getGoods_id();
                if (this$goods_id == null ? other$goods_id != null : !this$goods_id.equals(other$goods_id))
                    return false;
                final Object this$nick_name = this.getNick_name();
                final Object other$nick_name = other.getNick_name();
                if (this$nick_name == null ? other$nick_name != null : !this$nick_name.equals(other$nick_name))
                    return false;
                final Object this$steam_avatar_full = this.getSteam_avatar_full();
                final Object other$steam_avatar_full = other.getSteam_avatar_full();
                if (this$steam_avatar_full == null ? other$steam_avatar_full != null : !this$steam_avatar_full.equals(other$steam_avatar_full))
                    return false;
                final Object this$market_name = this.getMarket_name();
                final Object other$market_name = other.getMarket_name();
                if (this$market_name == null ? other$market_name != null : !this$market_name.equals(other$market_name))
                    return false;
                final Object this$product_name = this.getProduct_name();
                final Object other$product_name = other.getProduct_name();
                if (this$product_name == null ? other$product_name != null : !this$product_name.equals(other$product_name))
                    return false;
                final Object this$type = this.getType();
                final Object other$type = other.getType();
                if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
                final Object this$weapon = this.getWeapon();
                final Object other$weapon = other.getWeapon();
                if (this$weapon == null ? other$weapon != null : !this$weapon.equals(other$weapon)) return false;
                final Object this$item = this.getItem();
                final Object other$item = other.getItem();
                if (this$item == null ? other$item != null : !this$item.equals(other$item)) return false;
                final Object this$quality = this.getQuality();
                final Object other$quality = other.getQuality();
                if (this$quality == null ? other$quality != null : !this$quality.equals(other$quality)) return false;
                final Object this$rarity = this.getRarity();
                final Object other$rarity = other.getRarity();
                if (this$rarity == null ? other$rarity != null : !this$rarity.equals(other$rarity)) return false;
                final Object this$exterior = this.getExterior();
                final Object other$exterior = other.getExterior();
                if (this$exterior == null ? other$exterior != null : !this$exterior.equals(other$exterior))
                    return false;
                final Object this$product_url = this.getProduct_url();
                final Object other$product_url = other.getProduct_url();
                if (this$product_url == null ? other$product_url != null : !this$product_url.equals(other$product_url))
                    return false;
                final Object this$attr_text = this.getAttr_text();
                final Object other$attr_text = other.getAttr_text();
                // attr_text compares with List.equals, element by element in order through
                // AttrTextBean.equals. A null list matches only another null list.
                if (this$attr_text == null ? other$attr_text != null : !this$attr_text.equals(other$attr_text))
                    return false;
                final Object this$etprice = this.getEtprice();
                final Object other$etprice = other.getEtprice();
                if (this$etprice == null ? other$etprice != null : !this$etprice.equals(other$etprice)) return false;
                final Object this$etgetprice = this.getEtgetprice();
                final Object other$etgetprice = other.getEtgetprice();
                if (this$etgetprice == null ? other$etgetprice != null : !this$etgetprice.equals(other$etgetprice))
                    return false;
                return true;
            }

            /**
             * Folds the fields in the same order as equals with multiplier 59, booleans as 79 or
             * 97 and null references as 43. First steps with customer_id 5 and is_sale 1: 1*59+5 =
             * 64, then 64*59+1 = 3777. With this many fields the value overflows int and wraps,
             * which hashing tolerates.
             */
            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                result = result * PRIME + this.getCustomer_id();
                result = result * PRIME + this.getIs_sale();
                result = result * PRIME + this.getSale_time();
                result = result * PRIME + this.getOrder_time();
                result = result * PRIME + this.getTrade_able();
                result = result * PRIME + this.getTradable_time();
                result = result * PRIME + this.getBlock_state();
                result = result * PRIME + this.getType_id();
                result = result * PRIME + this.getWeapon_id();
                result = result * PRIME + this.getItem_id();
                result = result * PRIME + this.getQuality_id();
                result = result * PRIME + this.getRarity_id();
                result = result * PRIME + this.getExterior_id();
                result = result * PRIME + this.getSteam_create_time();
                // floatToIntBits separates 0.0f from -0.0f, matching the Float.compare check in
                // equals.
                result = result * PRIME + Float.floatToIntBits(this.getMarket_price());
                // Each boolean adds 79 when true and 97 when false.
                result = result * PRIME + (this.is_wish() ? 79 : 97);
                result = result * PRIME + (this.isThepenultimate() ? 79 : 97);
                result = result * PRIME + (this.isLastbutone() ? 79 : 97);
                result = result * PRIME + (this.isHavechange() ? 79 : 97);
                // num contributes here too, so changing the quantity moves the entry to a
                // different hash bucket.
                result = result * PRIME + this.getNum();
                final Object $product_id = this.getProduct_id();
                result = result * PRIME + ($product_id == null ? 43 : $product_id.hashCode());
                final Object $floatval = this.getFloatval();
                result = result * PRIME + ($floatval == null ? 43 : $floatval.hashCode());
                final Object $sale_price = this.getSale_price();
                result = result * PRIME + ($sale_price == null ? 43 : $sale_price.hashCode());
                final Object $fraudwarnings = this.getFraudwarnings();
                result = result * PRIME + ($fraudwarnings == null ? 43 : $fraudwarnings.hashCode());
                final Object $icon_url = this.getIcon_url();
                result = result * PRIME + ($icon_url == null ? 43 : $icon_url.hashCode());
                final Object $icon_url_large = this.getIcon_url_large();
                result = result * PRIME + ($icon_url_large == null ? 43 : $icon_url_large.hashCode());
                final Object $actions_url = this.getActions_url();
                result = result * PRIME + ($actions_url == null ? 43 : $actions_url.hashCode());
                final Object $shot_name_en = this.getShot_name_en();
                result = result * PRIME + ($shot_name_en == null ? 43 : $shot_name_en.hashCode());
                final Object $shot_name_zn = this.getShot_name_zn();
                result = result * PRIME + ($shot_name_zn == null ? 43 : $shot_name_zn.hashCode());
                final Object $market_name_zn = this.getMarket_name_zn();
                result = result * PRIME + ($market_name_zn == null ? 43 : $market_name_zn.hashCode());
                final Object $goods_id = this.getGoods_id();
                result = result * PRIME + ($goods_id == null ? 43 : $goods_id.hashCode());
                final Object $nick_name = this.getNick_name();
                result = result * PRIME + ($nick_name == null ? 43 : $nick_name.hashCode());
                final Object $steam_avatar_full = this.getSteam_avatar_full();
                result = result * PRIME + ($steam_avatar_full == null ? 43 : $steam_avatar_full.hashCode());
                final Object $market_name = this.getMarket_name();
                result = result * PRIME + ($market_name == null ? 43 : $market_name.hashCode());
                final Object $product_name = this.getProduct_name();
                result = result * PRIME + ($product_name == null ? 43 : $product_name.hashCode());
                final Object $type = this.getType();
                result = result * PRIME + ($type == null ? 43 : $type.hashCode());
                final Object $weapon = this.getWeapon();
                result = result * PRIME + ($weapon == null ? 43 : $weapon.hashCode());
                final Object $item = this.getItem();
                result = result * PRIME + ($item == null ? 43 : $item.hashCode());
                final Object $quality = this.getQuality();
                result = result * PRIME + ($quality == null ? 43 : $quality.hashCode());
                final Object $rarity = this.getRarity();
                result = result * PRIME + ($rarity == null ? 43 : $rarity.hashCode());
                final Object $exterior = this.getExterior();
                result = result * PRIME + ($exterior == null ? 43 : $exterior.hashCode());
                final Object $product_url = this.getProduct_url();
                result = result * PRIME + ($product_url == null ? 43 : $product_url.hashCode());
                final Object $attr_text = this.getAttr_text();
                // List.hashCode visits each AttrTextBean in order, so attribute order affects the
                // hash.
                result = result * PRIME + ($attr_text == null ? 43 : $attr_text.hashCode());
                final Object $etprice = this.getEtprice();
                result = result * PRIME + ($etprice == null ? 43 : $etprice.hashCode());
                final Object $etgetprice = this.getEtgetprice();
                result = result * PRIME + ($etgetprice == null ? 43 : $etgetprice.hashCode());
                return result;
            }

            /**
             * Prints every field with num last. Null strings print as null, and attr_text expands
             * through AttrTextBean.toString.
             */
            @Override
            public String toString() {
                return "TradeModel.DataBean.ListBean(product_id=" + this.getProduct_id() + ", customer_id=" + this.getCustomer_id() + ", floatval=" + this.getFloatval() + ", is_sale=" + this.getIs_sale() + ", sale_time=" + this.getSale_time() + ", sale_price=" + this.getSale_price() + ", order_time=" + this.getOrder_time() + ", trade_able=" + this.getTrade_able() + ", tradable_time=" + this.getTradable_time() + ", fraudwarnings=" + this.getFraudwarnings() + ", block_state=" + this.getBlock_state() + ", icon_url=" + this.getIcon_url() + ", icon_url_large=" + this.getIcon_url_large() + ", actions_url=" + this.getActions_url() + ", shot_name_en=" + this.getShot_name_en() + ", shot_name_zn=" + this.getShot_name_zn() + ", market_name_zn=" + this.getMarket_name_zn() + ", type_id=" + this.getType_id() + ", weapon_id=" + this.getWeapon_id() + ", item_id=" + this.getItem_id() + ", quality_id=" + this.getQuality_id() + ", rarity_id=" + this.getRarity_id() + ", exterior_id=" + this.getExterior_id() + ", goods_id=" + this.getGoods_id() + ", nick_name=" + this.getNick_name() + ", steam_avatar_full=" + this.getSteam_avatar_full() + ", steam_create_time=" + this.getSteam_create_time() + ", market_name=" + this.getMarket_name() + ", product_name=" + this.getProduct_name() + ", type=" + this.getType() + ", weapon=" + this.getWeapon() + ", item=" + this.getItem() + ", quality=" + this.getQuality() + ", rarity=" + this.getRarity() + ", exterior=" + this.getExterior() + ", product_url=" + this.getProduct_url() + ", market_price=" + this.getMarket_price() + ", is_wish=" + this.is_wish() + ", attr_text=" + this.getAttr_text() + ", thepenultimate=" + this.isThepenultimate() + ", lastbutone=" + this.isLastbutone() + ", etprice=" + this.getEtprice() + ", havechange=" + this.isHavechange() + ", etgetprice=" + this.getEtgetprice() + ", num=" + this.getNum() + ")";
            }

            /**
             * The getters return the fields as stored; equals, hashCode and toString all read
             * through them.
             */
            public String getProduct_id() {
                return product_id;
            }

            public int getCustomer_id() {
                return customer_id;
            }

            /**
             * Returns the text form. No parsing happens here, so a caller that needs a number must
             * parse it and handle null.
             */
            public String getFloatval() {
                return floatval;
            }

            public int getIs_sale() {
                return is_sale;
            }

            public int getSale_time() {
                return sale_time;
            }

            /**
             * Returns the price text unchanged; callers that compute with it must parse it.
             */
            public String getSale_price() {
                return sale_price;
            }

            public int getOrder_time() {
                return order_time;
            }

            public int getTrade_able() {
                return trade_able;
            }

            public int getTradable_time() {
                return tradable_time;
            }

            public String getFraudwarnings() {
                return fraudwarnings;
            }

            public int getBlock_state() {
                return block_state;
            }

            public String getIcon_url() {
                return icon_url;
            }

            public String getIcon_url_large() {
                return icon_url_large;
            }

            public String getActions_url() {
                return actions_url;
            }

            public String getShot_name_en() {
                return shot_name_en;
            }

            public String getShot_name_zn() {
                return shot_name_zn;
            }

            public String getMarket_name_zn() {
                return market_name_zn;
            }

            public int getType_id() {
                return type_id;
            }

            public int getWeapon_id() {
                return weapon_id;
            }

            public int getItem_id() {
                return item_id;
            }

            public int getQuality_id() {
                return quality_id;
            }

            public int getRarity_id() {
                return rarity_id;
            }

            public int getExterior_id() {
                return exterior_id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getSteam_avatar_full() {
                return steam_avatar_full;
            }

            public int getSteam_create_time() {
                return steam_create_time;
            }

            public String getMarket_name() {
                return market_name;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getType() {
                return type;
            }

            public String getWeapon() {
                return weapon;
            }

            public String getItem() {
                return item;
            }

            public String getQuality() {
                return quality;
            }

            public String getRarity() {
                return rarity;
            }

            public String getExterior() {
                return exterior;
            }

            public String getProduct_url() {
                return product_url;
            }

            /**
             * Returns 0.0f when nothing has been assigned.
             */
            public float getMarket_price() {
                return market_price;
            }

            /**
             * Getter without the get prefix; equals, hashCode and toString call it by this name.
             */
            public boolean is_wish() {
                return is_wish;
            }

            /**
             * Returns the live list, not a copy, so edits made through it change this entry.
             */
            public List<AttrTextBean> getAttr_text() {
                return attr_text;
            }

            public boolean isThepenultimate() {
                return thepenultimate;
            }

            public boolean isLastbutone() {
                return lastbutone;
            }

            public String getEtprice() {
                return etprice;
            }

            public boolean isHavechange() {
                return havechange;
            }

            public String getEtgetprice() {
                return etgetprice;
            }

            /**
             * Returns the quantity, which is 1 unless setNum or a direct assignment changed it.
             */
            public int getNum() {
                return num;
            }

            /**
             * A triple of color, type and value strings attached to a ListBean through attr_text.
             * It is Serializable, so it can be written along with its owning entry.
             */
            public static class AttrTextBean implements Serializable {
                public String color;
                public String type;
                public String value;

                public void setColor(String color) {
                    this.color = color;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                /**
                 * Same symmetric-equality hook as the other canEqual methods.
                 */
                public boolean canEqual(Object other) {
                    return other instanceof AttrTextBean;
                }

                /**
                 * Compares type, then value, then color. That order differs from the declaration
                 * order color, type, value, but the result is the same, since all three must
                 * match.
                 */
                @Override
                public boolean equals(Object o) {
                    if (o == this) return true;
                    if (!(o instanceof AttrTextBean)) return false;
                    final AttrTextBean other = (AttrTextBean) o;
                    // Lets a subclass that narrows canEqual refuse this comparison in both
                    // directions.
                    if (!other.canEqual((Object) this)) return false;
                    final Object this$type = this.getType();
                    final Object other$type = other.getType();
                    if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
                    final Object this$value = this.getValue();
                    final Object other$value = other.getValue();
                    if (this$value == null ? other$value != null : !this$value.equals(other$value)) return false;
                    final Object this$color = this.getColor();
                    final Object other$color = other.getColor();
                    if (this$color == null ? other$color != null : !this$color.equals(other$color)) return false;
                    return true;
                }

                /**
                 * Example with all three strings null: 1*59+43 = 102, 102*59+43 = 6061, then
                 * 6061*59+43 = 357642. Each string's weight depends on its position, so swapping
                 * the type and value strings usually changes the hash.
                 */
                @Override
                public int hashCode() {
                    final int PRIME = 59;
                    int result = 1;
                    final Object $type = this.getType();
                    result = result * PRIME + ($type == null ? 43 : $type.hashCode());
                    final Object $value = this.getValue();
                    result = result * PRIME + ($value == null ? 43 : $value.hashCode());
                    final Object $color = this.getColor();
                    result = result * PRIME + ($color == null ? 43 : $color.hashCode());
                    return result;
                }

                /**
                 * Prints in the order type, value, color, the order equals uses rather than
                 * declaration order.
                 */
                @Override
                public String toString() {
                    return "TradeModel.DataBean.ListBean.AttrTextBean(type=" + this.getType() + ", value=" + this.getValue() + ", color=" + this.getColor() + ")";
                }

                /**
                 * The getters return the strings as stored, null included.
                 */
                public String getType() {
                    return type;
                }

                public String getValue() {
                    return value;
                }

                public String getColor() {
                    return color;
                }
            }

            /**
             * Holds the same three strings as AttrTextBean and has the same equals, hashCode and
             * toString logic, but is a distinct class. An instance never equals an AttrTextBean
             * with identical strings, because each equals first checks instanceof against its own
             * class.
             */
            public static class AttrTextZnBean {
                public String color;
                public String type;
                public String value;

                public void setColor(String color) {
                    this.color = color;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                /**
                 * Accepts only AttrTextZnBean and its subclasses, so it keeps this type apart from
                 * AttrTextBean.
                 */
                public boolean canEqual(Object other) {
                    return other instanceof AttrTextZnBean;
                }

                @Override
                public boolean equals(Object o) {
                    if (o == this) return true;
                    // Rejects AttrTextBean and any other type here, even when the field values are
                    // identical.
                    if (!(o instanceof AttrTextZnBean)) return false;
                    final AttrTextZnBean other = (AttrTextZnBean) o;
                    if (!other.canEqual((Object) this)) return false;
                    final Object this$type = this.getType();
                    final Object other$type = other.getType();
                    if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
                    final Object this$value = this.getValue();
                    final Object other$value = other.getValue();
                    if (this$value == null ? other$value != null : !this$value.equals(other$value)) return false;
                    final Object this$color = this.getColor();
                    final Object other$color = other.getColor();
                    if (this$color == null ? other$color != null : !this$color.equals(other$color)) return false;
                    return true;
                }

                /**
                 * Same fold as AttrTextBean.hashCode, so an AttrTextZnBean and an AttrTextBean
                 * with the same strings share a hash without being equal. That is allowed, since
                 * only equal objects must share hashes.
                 */
                @Override
                public int hashCode() {
                    final int PRIME = 59;
                    int result = 1;
                    final Object $type = this.getType();
                    result = result * PRIME + ($type == null ? 43 : $type.hashCode());
                    final Object $value = this.getValue();
                    result = result * PRIME + ($value == null ? 43 : $value.hashCode());
                    final Object $color = this.getColor();
                    result = result * PRIME + ($color == null ? 43 : $color.hashCode());
                    return result;
                }

                /**
                 * The output starts with this class's own name, so it can be told apart from an
                 * AttrTextBean with the same strings.
                 */
                @Override
                public String toString() {
                    return "TradeModel.DataBean.ListBean.AttrTextZnBean(type=" + this.getType() + ", value=" + this.getValue() + ", color=" + this.getColor() + ")";
                }

                /**
                 * The getters return the strings as stored; equals and hashCode read through them.
                 */
                public String getType() {
                    return type;
                }

                public String getValue() {
                    return value;
                }

                public String getColor() {
                    return color;
                }
            }
        }
    }
}
