/*
 * Response wrapper listing DataBean rows of giftname, liwushuliang and picture, all strings with
 * getters.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class MyBeiBaoBean {
    public int code;
    public String msg;
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String giftname;
        /**
         * A count kept as a String; parse it before comparing, so that "3" becomes 3.
         */
        public String liwushuliang;
        public String picture;

        public String getGiftname() {
            return giftname;
        }

        public String getLiwushuliang() {
            return liwushuliang;
        }

        public String getPicture() {
            return picture;
        }
    }
}
