/*
 * Holds a response made of a status code, a message, a redirect URL and a data part that lists six
 * kinds of option. Each option carries display text, its own id and a select flag. Lombok @Data
 * generates accessors, equals, hashCode and toString for the outer class and for every nested
 * class, and all fields are also public.
 */
package com.miratra.project.mvp.model;

import java.util.List;

import lombok.Data;

@Data
public class AttributeModel {

    public int code;
    public String msg;
    public DataBean data;
    public String redirect_url;


    /**
     * Any of the six lists stays null until it is set, and the generated equals compares all six
     * lists.
     */
    @Data
    public static class DataBean {
        public List<TypeListBean> type_list;
        public List<WeaponListBean> weapon_list;
        public List<QualityListBean> quality_list;
        public List<ExteriorListBean> exterior_list;
        public List<RarityListBean> rarity_list;
        public List<ItemListBean> item_list;

        @Data
        public static class TypeListBean {
            public String text;
            public int type_id;
            public boolean select;
        }

        @Data
        public static class WeaponListBean {
            public String text;
            public int pid;
            /**
             * Unlike the other option types, weapon entries carry a pid besides their own
             * weapon_id.
             */
            public int weapon_id;
            public boolean select;
        }

        @Data
        public static class QualityListBean {
            public String text;
            public int quality_id;
            public boolean select;
        }

        @Data
        public static class ExteriorListBean {
            public String text;
            public int exterior_id;
            public boolean select;
        }

        @Data
        public static class RarityListBean {
            public String text;
            public int rarity_id;
            public boolean select;
        }

        @Data
        public static class ItemListBean {
            public String text;
            public int item_id;
            public boolean select;
        }
    }
}
