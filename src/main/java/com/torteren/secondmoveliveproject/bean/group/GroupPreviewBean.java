/*
 * Preview of a group: the jackpot state, all members and today's sign-ins, each as its own nested
 * type.
 */
package com.torteren.secondmoveliveproject.bean.group;

import java.util.List;

public class GroupPreviewBean {
    public RongMinGroupJackpotDTO rongMinGroupJackpot;
    public List<AllGroupUserDTO> allGroupUser;
    public List<SignInListDTO> signInList;

    public static class RongMinGroupJackpotDTO {
        public int taskType;
        public String manDia;
        public String woManDia;
        public int surplusDia;
        public int receiveDia;
        /**
         * These counts are strings here, while CircleSignInInfoBean holds the same names as ints,
         * so code moving values between the two must convert.
         */
        public String onlineNum;
        public String signinNum;
        public String visitNum;
    }

    /** 店铺成员，onlinestatus 1 在线 */
    public static class AllGroupUserDTO {
        public String nick;
        public String pic;
        public int onlinestatus;
    }

    /** 今日签到 */
    public static class SignInListDTO {
        public String nick;
        public String pic;
        public String title;
        public int dia;
    }
}
