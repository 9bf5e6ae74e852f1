package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class IMGifsListDataBean {
    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public List<GiftListBean> giftList;

        public static class GiftListBean {
            public int id;
            public String name;
        }

        public static class PublicGiftBean {
            public int id;
            public String name;
        }
    }
}
