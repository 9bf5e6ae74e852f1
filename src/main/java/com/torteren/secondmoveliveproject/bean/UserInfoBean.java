/*
 * Wraps a user-profile response: a status code, a message and a DataBean. The DataBean carries
 * profile fields, prices, contact details, tasks, settings, VIP state and private-space progress.
 * Only DataBean is Serializable, not the outer wrapper. For that to work, every nested type it
 * holds (TaskBean, ClockIn, UserSetting and VipMap) is Serializable too. Ints default to 0 and
 * strings to null when the response leaves them out.
 */
package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;
import java.util.List;

public class UserInfoBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {
        public int id;
        public String nick;
        public int sex;
        public String pic;
        public String address;
        public int age;
        public String mysign;
        public String shengao;
        public String xingxiang;
        public String zhiyename;
        public int states;
        public int tengxuncode;
        public int isCanSay;
        public String noSayReason;
        public int isCanVideo;
        public String noVideoReason;
        public String nanid;
        public String nvid;
        public String bgbeizhu;
        public int diaIntimacyLevel;
        public String diaIntimacy;
        public String definition;
        public String goddessLevel;
        public String wealthLevel;
        /**
         * Prices here are ints, unlike the string prices in PriceSetting, so no parsing is needed.
         */
        public int videoPrice;
        public int voicePrice;
        public String wechatNum;
        public String mobileNum;
        public int diaIntimacyNext;
        public String type;
        public List<TaskBean> relationTasks;
        public UserSetting userSetting;
        public VipMap vipMap;
        // 私密空间：亲密度、陪伴值、打卡
        public int intimacy;
        public int integral;
        public int integralLook;
        public int clockInDay;
        public String peibanCreateTime;
        public List<ClockIn> clockInsByIntegral;

        public int getId() {
            return id;
        }

        public String getNick() {
            return nick;
        }

        public int getSex() {
            return sex;
        }

        public String getPic() {
            return pic;
        }

        public String getAddress() {
            return address;
        }

        public int getAge() {
            return age;
        }

        public String getMysign() {
            return mysign;
        }

        public String getShengao() {
            return shengao;
        }

        public String getXingxiang() {
            return xingxiang;
        }

        public String getZhiyename() {
            return zhiyename;
        }

        public int getStates() {
            return states;
        }

        public int getTengxuncode() {
            return tengxuncode;
        }

        /**
         * The only setter; every other field is changed, if at all, by assigning the public field
         * directly.
         */
        public void setType(String type) {
            this.type = type;
        }

        /** 陪伴打卡：type 1 按天打卡（day），2 用陪伴值打卡（integral）；content/icon 为该阶段的礼物 */
        public static class ClockIn implements Serializable {
            public int type;
            public int day;
            public int integral;
            public String content;
            public String icon;
        }

        /**
         * Three int switches that default to 0 when the response omits them.
         */
        public static class UserSetting implements Serializable {
            public int isLookWechat;
            public int isLookMobile;
            public int intimacyLook;
        }

        public static class VipMap implements Serializable {
            /**
             * Text rather than a boolean, so checks must compare strings; null means the response
             * left it out.
             */
            public String isVip;

            public String getIsVip() {
                return isVip;
            }
        }
    }
}
