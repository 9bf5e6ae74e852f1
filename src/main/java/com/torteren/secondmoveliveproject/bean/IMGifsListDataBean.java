/*
 * Gift list response: data holds two lists, giftList and publicGift. Their item classes use Gson
 * @SerializedName so that one field accepts several JSON keys, letting the same class parse
 * payloads that use either spelling for name, picture, price and svga address.
 */
package com.torteren.secondmoveliveproject.bean;

import com.google.gson.annotations.SerializedName;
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
            public int type;
            /**
             * Gson writes the key giftname and, when reading, also accepts giftsName; if a payload
             * carries both keys, the one read last sets the field.
             */
            @SerializedName(value = "giftname", alternate = {"giftsName"})
            public String giftname;
            @SerializedName(value = "picture", alternate = {"img"})
            public String picture;
            /**
             * Any of goldmoney, price or giftsPrice fills this string; for example {"price":"10"}
             * leaves goldmoney equal to "10".
             */
            @SerializedName(value = "goldmoney", alternate = {"price", "giftsPrice"})
            public String goldmoney;
            @SerializedName(value = "svgaaddress", alternate = {"svgaUrl"})
            public String svgaaddress;

            public int getId() {
                return id;
            }

            public String getGiftname() {
                return giftname;
            }

            public String getPicture() {
                return picture;
            }

            public String getSvgaaddress() {
                return svgaaddress;
            }

            public String getGoldmoney() {
                return goldmoney;
            }
        }

        public static class PublicGiftBean {
            public int id;
            @SerializedName(value = "giftname", alternate = {"giftsName"})
            public String giftname;
            @SerializedName(value = "picture", alternate = {"img"})
            public String picture;
            /**
             * Has no alternate key, unlike GiftListBean's goldmoney, so only a JSON key named
             * price fills it.
             */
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
