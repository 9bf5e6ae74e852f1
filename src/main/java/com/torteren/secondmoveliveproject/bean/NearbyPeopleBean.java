/*
 * Nearby-people list response: each DataBean carries profile text, int status flags, voice
 * signature data and a nested VipMap. Only isBeckoning has a setter, so it can be changed on an
 * item in place, while the other fields are read through getters or as public fields.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class NearbyPeopleBean {
    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public int userid;
        public String usercode;
        public String texcode;
        public String usernick;
        public String usericon;
        public int usersex;
        /**
         * age is a String here, so numeric comparison needs parsing, e.g. "25" to 25.
         */
        public String age;
        public String address;
        public String shengao;
        public String tizhong;
        public String zhiyename;
        public String qianming;
        public String medal;
        public int onlinestatus;
        public int isReal;
        public int status;
        public int isBeckoning;
        public String voiceSignature;
        /**
         * Seconds stored as a String; "12" needs Integer.parseInt before use as a duration, and
         * null throws NumberFormatException.
         */
        public String voiceSignatureSeconds;
        public VipMap vipMap;
        public String xingxiang;
        public String definition;
        public String goddessLevel;
        public String svgaaddress;
        public int canVideoNum;
        /**
         * videoIcon reads false and canVideoNum reads 0 when unset; neither has a getter.
         */
        public boolean videoIcon;

        public int getUserid() {
            return userid;
        }

        public String getUsercode() {
            return usercode;
        }

        public String getTexcode() {
            return texcode;
        }

        public String getUsernick() {
            return usernick;
        }

        public String getUsericon() {
            return usericon;
        }

        public int getUsersex() {
            return usersex;
        }

        public String getAge() {
            return age;
        }

        public String getAddress() {
            return address;
        }

        public String getShengao() {
            return shengao;
        }

        public String getZhiyename() {
            return zhiyename;
        }

        public String getQianming() {
            return qianming;
        }

        public String getMedal() {
            return medal;
        }

        public int getOnlinestatus() {
            return onlinestatus;
        }

        public int getIsReal() {
            return isReal;
        }

        public int getStatus() {
            return status;
        }

        public int getIsBeckoning() {
            return isBeckoning;
        }

        /**
         * Overwrites the flag with any int and no range check; for example, after
         * setIsBeckoning(1), getIsBeckoning() returns 1.
         */
        public void setIsBeckoning(int isBeckoning) {
            this.isBeckoning = isBeckoning;
        }

        public String getVoiceSignature() {
            return voiceSignature;
        }

        public String getVoiceSignatureSeconds() {
            return voiceSignatureSeconds;
        }

        public VipMap getVipMap() {
            return vipMap;
        }

        /**
         * Wraps one String isVip, compared as text rather than as a number.
         */
        public static class VipMap {
            public String isVip;

            public String getIsVip() {
                return isVip;
            }
        }
    }
}
