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
        public String age;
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
        public String videoPrice;
        public String voicePrice;
        public String wechatNum;
        public String mobileNum;
        public int diaIntimacyNext;
        public int type;
        public List<TaskBean> relationTasks;
        public UserSetting userSetting;
        public VipMap vipMap;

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

        public String getAge() {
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

        public void setType(int type) {
            this.type = type;
        }

        public static class UserSetting implements Serializable {
            public int isLookWechat;
            public int isLookMobile;
            public int intimacyLook;
        }

        public static class VipMap implements Serializable {
            public String isVip;

            public String getIsVip() {
                return isVip;
            }
        }
    }
}
