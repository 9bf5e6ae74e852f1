/*
 * Holds the pricing-settings response: a status code, a message, and a data block. The data block
 * has explanatory text, the user's message, voice and video prices with voice and video switches,
 * and the selectable price lists. Gson binds the public fields, and the getters only return them
 * without computing or defaulting anything. Prices arrive as strings, so any arithmetic needs
 * parsing first.
 */
package com.torteren.secondmoveliveproject.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 收费设置：说明、我的价格与开关、可选价格（"1" 私信 "2" 语音 "3" 视频）
 */
public class PriceSetting {
    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String explain;
        public UserBean user;
        public PriceListBean priceList;

        public String getExplain() {
            return explain;
        }

        public UserBean getUser() {
            return user;
        }

        public PriceListBean getPriceList() {
            return priceList;
        }

        public static class UserBean {
            public String messagePrice;
            public String voicePrice;
            public String videoPrice;
            /**
             * Boxed Integer rather than int, so a switch the response leaves out stays null, and
             * unboxing it into an int throws NullPointerException.
             */
            public Integer voiceStatus;
            public Integer videoStatus;

            public String getMessagePrice() {
                return messagePrice;
            }

            public String getVoicePrice() {
                return voicePrice;
            }

            public String getVideoPrice() {
                return videoPrice;
            }

            public Integer getVoiceStatus() {
                return voiceStatus;
            }

            public Integer getVideoStatus() {
                return videoStatus;
            }
        }

        /**
         * The JSON keys "1", "2" and "3" are not legal Java identifiers, so SerializedName binds
         * each to a field; a key absent from the response leaves its list null.
         */
        public static class PriceListBean {
            @SerializedName("1")
            public List<_$1Bean> _$1;
            @SerializedName("2")
            public List<_$2Bean> _$2;
            @SerializedName("3")
            public List<_$3Bean> _$3;

            public List<_$1Bean> get_$1() {
                return _$1;
            }

            public List<_$2Bean> get_$2() {
                return _$2;
            }

            public List<_$3Bean> get_$3() {
                return _$3;
            }

            /**
             * Shared base for the three option types; the subclasses add nothing, so every option
             * carries just a price string and a display name.
             */
            public static class PriceBean {
                public String price;
                public String surfaceName;

                public String getPrice() {
                    return price;
                }

                public String getSurfaceName() {
                    return surfaceName;
                }
            }

            public static class _$1Bean extends PriceBean {
            }

            public static class _$2Bean extends PriceBean {
            }

            public static class _$3Bean extends PriceBean {
            }
        }
    }
}
