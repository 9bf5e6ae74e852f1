/*
 * Parses the login response: a status code and message plus a token and the logged-in user's
 * record. UserBean mixes ints for flags and ids with strings for most balances and counters, so
 * numeric use of those needs parsing. Getters cover most user fields but not isReal,
 * isConstraintReal or userAuthDtoList, which are read through the public fields. The auth list
 * reuses MinePersonalBean's nested type, so a change to that class changes what this one parses.
 */
package com.torteren.secondmoveliveproject.bean.login;

import com.torteren.secondmoveliveproject.bean.MinePersonalBean;

import java.util.List;

public class LoginUserBean {
    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Token string returned alongside the user; null when the response omits it.
         */
        public String token;
        public UserBean user;

        public String getToken() {
            return token;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            public int id;
            public int sex;
            public int iswanshan;
            /**
             * Int flags, so a flag the response leaves out reads as 0.
             */
            public int isReal;
            public int isConstraintReal;
            public String tengxuncode;
            public String usercode;
            /**
             * A string field of the user, separate from the outer int code that holds the response
             * status.
             */
            public String code;
            public String loginname;
            public String pic;
            public String charmvalue;
            public String diamonds;
            public String jinbi;
            public String mi;
            public String dongtai;
            public String dongtaiall;
            /**
             * fansnum is an int while fansnumall and dongtaiall are strings, so the counts cannot
             * be compared without parsing.
             */
            public int fansnum;
            public String fansnumall;
            public String guanzhu;
            public String friendmessage;
            public String giftfunction;
            public String messagealert;
            public String nearfunction;
            /**
             * Status and switch values such as onlinestatus and shipinstate are strings, so tests
             * must compare text, not ints.
             */
            public String onlinestatus;
            public String shipinstate;
            public String shipinzb;
            public String yinpinzb;
            public String teenagers;
            public int states;
            public String invitationcode;
            public String createtime;
            public String endonlinetime;
            /**
             * Coordinates arrive as strings; parsing them to numbers throws on null or non-numeric
             * text.
             */
            public String lat;
            public String lon;
            /**
             * The element type comes from MinePersonalBean, so its fields define how each entry is
             * read.
             */
            public List<MinePersonalBean.DataBean.UserAuthDtoListBean> userAuthDtoList;

            public int getId() {
                return id;
            }

            public int getSex() {
                return sex;
            }

            public int getIswanshan() {
                return iswanshan;
            }

            public String getTengxuncode() {
                return tengxuncode;
            }

            public String getUsercode() {
                return usercode;
            }

            /**
             * Returns the user's string code, not the response status held on LoginUserBean.
             */
            public String getCode() {
                return code;
            }

            public String getLoginname() {
                return loginname;
            }

            public String getPic() {
                return pic;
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

            /**
             * Returns the int count; fansnumall has its own getter returning text.
             */
            public int getFansnum() {
                return fansnum;
            }

            public String getFansnumall() {
                return fansnumall;
            }

            public String getGuanzhu() {
                return guanzhu;
            }

            public String getFriendmessage() {
                return friendmessage;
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

            public int getStates() {
                return states;
            }

            public String getInvitationcode() {
                return invitationcode;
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
        }
    }
}
