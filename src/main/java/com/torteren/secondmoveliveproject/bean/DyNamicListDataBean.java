/*
 * Dynamic list reply: data is a flat list of entries, and each entry adds tag, image type, time,
 * forward count and pin fields to the shared base fields.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class DyNamicListDataBean {
    public int code;
    public String msg;
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Extends HotDynamicBean.BaseDataBean, so each entry carries that base's fields plus the ones
     * declared here.
     */
    public static class DataBean extends HotDynamicBean.BaseDataBean {
        // 标签（分类）名称
        public String definition;
        public String imageType;
        public String createtime;
        public int zhuanfa;
        /**
         * Kept as an int, like zhuanfa; getters exist only for createtime and zhuanfa.
         */
        public int isTop;

        public String getCreatetime() {
            return createtime;
        }

        public int getZhuanfa() {
            return zhuanfa;
        }
    }
}
