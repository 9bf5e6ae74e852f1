/*
 * Models the current user's profile response: code, msg and one DataBean that carries a long flat
 * list of profile, counter, flag, link and group fields, plus three nested types, VipMap, Group
 * and UserAuthDtoListBean. Numbers arrive in mixed forms: some counts and flags are ints that read
 * 0 when unset, while others, such as diamonds, jinbi and fansnumall, are strings that stay null
 * and need parsing before arithmetic. Only setData and setSex change state through methods; every
 * field is public, so any holder can also change it directly, and many fields have no getter.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class MinePersonalBean {
    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean reference; holders of the previous DataBean keep their old
     * object, so changes made through one are not seen in the other.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public int id;
        public String nick;
        public String pic;
        public int sex;
        public int age;
        public String usercode;
        /**
         * Separate from the outer response's int code: this one is a String inside DataBean.
         */
        public String code;
        public String tengxuncode;
        public String invitationcode;
        public int isReal;
        public int iswanshan;
        /**
         * isConstraintReal and isConstraintRealNew have no getters, so they are read as fields;
         * both read 0 when unset.
         */
        public int isConstraintReal;
        public int isConstraintRealNew;
        public String charmvalue;
        /**
         * Kept as a String; for arithmetic, Integer.parseInt("120") gives 120, a decimal like
         * "12.5" needs Double.parseDouble, and null or "" throws NumberFormatException.
         */
        public String diamonds;
        public String jinbi;
        public String mi;
        public String dongtai;
        public String dongtaiall;
        /**
         * fansnum is an int that reads 0 when absent, while fansnumall is a separate String;
         * neither is derived from the other here.
         */
        public int fansnum;
        public String fansnumall;
        public String guanzhu;
        public String giftfunction;
        public String messagealert;
        public String nearfunction;
        /**
         * A String here, unlike the int onlinestatus in other beans, so compare it as text, e.g.
         * "1".equals(onlinestatus), which also handles null.
         */
        public String onlinestatus;
        public String shipinstate;
        public String shipinzb;
        public String yinpinzb;
        public String teenagers;
        public int status;
        public int states;
        public String createtime;
        public String endonlinetime;
        public String lat;
        public String lon;
        public String address;
        public String birthday;
        public String biaoqianname;
        public String nianshouru;
        public String shengao;
        public String zhiyename;
        public String tizhong;
        public int isguizu;
        public String medal;
        public String guizutime;
        public int nobleid;
        public String headWear;
        public int roomcollectnum;
        public int issendimg;
        public String minimgmoney;
        public String mysign;
        public String xingxiang;
        public String loginname;
        public String video;
        public int videostate;
        public int oneChatstate;
        /**
         * Null when never set, so loops over getUserAuthDtoList() need a null check first.
         */
        public List<UserAuthDtoListBean> userAuthDtoList;
        public int isdisturb;
        public int anonymous;
        /**
         * freetime and chatCoupons are ints that read 0 when unset, so a missing value looks the
         * same as a real zero.
         */
        public int freetime;
        public int chatCoupons;
        /**
         * Nested object that can be null, so reading isVip takes two steps: check vipMap, then
         * compare its String isVip as text.
         */
        public VipMap vipMap;
        public int wxPayState;
        public int isLookZfbPay;
        public int isLookWxPay;
        public String reward1;
        public String reward2;
        public String reward3;
        public String customerUrl;
        public String inviteUrl;
        public String minGroupUrl;
        public String minGroupId;
        public String minGroupName;
        public String groupHeads;
        public String officialPrompt;
        public String goddessLevel;
        public String wealthLevel;
        public String societyId;
        public String societyShortId;
        public String societyName;
        public String societyHeads;
        public int isJoinSociety;
        /**
         * Group carries only a string id; reading id through a null group throws
         * NullPointerException.
         */
        public Group group;
        public int isStealth;
        public String reward;
        public String relationRule;
        public int promptAuth;
        public int isDisplayVide;
        public int isDisplayRobRoom;
        public int isConstraintRealByTanPu;
        /**
         * A plain array that can be null or any length, so check both before indexing.
         */
        public String[] articleTitle;
        public String corneaNum;
        public String trendsNum;
        public int contactNum;
        public String mobileNum;
        public String wechatNum;
        public int isLookMobile;
        public int intimacyLook;
        public String meiyankey;
        public String meiyankeyTanPu;
        public String jianzhiStat;
        public String dynamicDefault;
        public String groupAuthWx;
        public String groupAuthWxNew;
        /**
         * The only boolean here; it reads false when unset, which cannot be told apart from an
         * explicit false.
         */
        public boolean isClaimFreeTimeFlag;
        public int cityExpert;
        public int isSendCityGuide;
        public int cityGuideId;
        public String groupAuthByQuan;
        public String userSig;
        public String roomId;

        public int getId() {
            return id;
        }

        public String getNick() {
            return nick;
        }

        public String getPic() {
            return pic;
        }

        public int getSex() {
            return sex;
        }

        /**
         * No range check: any int is stored and later returned unchanged by getSex.
         */
        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getUsercode() {
            return usercode;
        }

        public String getCode() {
            return code;
        }

        public String getTengxuncode() {
            return tengxuncode;
        }

        public String getInvitationcode() {
            return invitationcode;
        }

        public int getIsReal() {
            return isReal;
        }

        public int getIswanshan() {
            return iswanshan;
        }

        public String getCharmvalue() {
            return charmvalue;
        }

        public String getDiamonds() {
            return diamonds;
        }

        public String getJinbi() {
            return jinbi;
        }

        public String getMi() {
            return mi;
        }

        public String getDongtai() {
            return dongtai;
        }

        public String getDongtaiall() {
            return dongtaiall;
        }

        public int getFansnum() {
            return fansnum;
        }

        public String getFansnumall() {
            return fansnumall;
        }

        public String getGuanzhu() {
            return guanzhu;
        }

        public String getGiftfunction() {
            return giftfunction;
        }

        public String getMessagealert() {
            return messagealert;
        }

        public String getNearfunction() {
            return nearfunction;
        }

        public String getOnlinestatus() {
            return onlinestatus;
        }

        public String getShipinstate() {
            return shipinstate;
        }

        public String getShipinzb() {
            return shipinzb;
        }

        public String getYinpinzb() {
            return yinpinzb;
        }

        public String getTeenagers() {
            return teenagers;
        }

        public int getStatus() {
            return status;
        }

        public int getStates() {
            return states;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getEndonlinetime() {
            return endonlinetime;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public String getAddress() {
            return address;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getBiaoqianname() {
            return biaoqianname;
        }

        public String getNianshouru() {
            return nianshouru;
        }

        public String getShengao() {
            return shengao;
        }

        public String getZhiyename() {
            return zhiyename;
        }

        public String getTizhong() {
            return tizhong;
        }

        public int getIsguizu() {
            return isguizu;
        }

        public String getMedal() {
            return medal;
        }

        public String getGuizutime() {
            return guizutime;
        }

        public int getNobleid() {
            return nobleid;
        }

        public String getHeadWear() {
            return headWear;
        }

        public int getRoomcollectnum() {
            return roomcollectnum;
        }

        public int getIssendimg() {
            return issendimg;
        }

        public String getMinimgmoney() {
            return minimgmoney;
        }

        public String getMysign() {
            return mysign;
        }

        public String getXingxiang() {
            return xingxiang;
        }

        public String getLoginname() {
            return loginname;
        }

        public List<UserAuthDtoListBean> getUserAuthDtoList() {
            return userAuthDtoList;
        }

        public VipMap getVipMap() {
            return vipMap;
        }

        /**
         * A separate type from NearbyPeopleBean.DataBean.VipMap, even though both hold one String
         * isVip, so the two are not interchangeable.
         */
        public static class VipMap {
            public String isVip;

            public String getIsVip() {
                return isVip;
            }
        }

        public static class Group {
            public String id;
        }

        /**
         * One auth entry; status and authNameEn have getters, while type is reached only as a
         * public field.
         */
        public static class UserAuthDtoListBean {
            public int type;
            public int status;
            public String authNameEn;

            public int getStatus() {
                return status;
            }

            public String getAuthNameEn() {
                return authNameEn;
            }
        }
    }
}
