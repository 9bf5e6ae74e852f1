package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class IMGifsListDataBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<GiftListBean> giftList;
        public List<PublicGiftBean> publicGift;

        public static class GiftListBean {
            public int id;
            public String giftname;
            public String picture;
            public String price;
            public String svgaUrl;

            public int getId() {
                return id;
            }

            public String getGiftname() {
                return giftname;
            }

            public String getPicture() {
                return picture;
            }

            public String getPrice() {
                return price;
            }
        }

        public static class PublicGiftBean {
            public int id;
            public String giftname;
            public String picture;
            public String price;

            public int getId() {
                return id;
            }

            public String getGiftname() {
                return giftname;
            }

            public String getPicture() {
                return picture;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
