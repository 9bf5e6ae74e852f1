/*
 * Parses one leaderboard response into a status code, a message and a list of ranked users. Every
 * field is private and exposed only through getters, with no setters, so the object is read-only
 * once filled. One entry type serves every board, and fields used by only one board are left unset
 * on the others: null for strings and 0 for ints.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * 榜单（女神/富豪/恩爱/男神/家族/圈值），按 totalMoney 从高到低
 */
public class RankBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int userId;
        private String nick;
        private String pic;
        private int sex;
        private int yearOld;
        private String mySign;
        private String medal;
        private String voiceSignature;
        /**
         * Length paired with voiceSignature; reads 0 when the response sends none.
         */
        private int voiceSignatureSeconds;
        /**
         * Plain ints, so an absent total or charm value reads as 0 rather than null.
         */
        private int totalMoney;
        private int totalMeiLi;
        /** 恩爱榜：另一半 */
        private String otherNick;
        /** 家族榜：家族（圈子）名 */
        private String minGroupName;

        public int getUserId() {
            return userId;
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

        public int getYearOld() {
            return yearOld;
        }

        public String getMySign() {
            return mySign;
        }

        public String getMedal() {
            return medal;
        }

        public String getVoiceSignature() {
            return voiceSignature;
        }

        public int getVoiceSignatureSeconds() {
            return voiceSignatureSeconds;
        }

        public int getTotalMoney() {
            return totalMoney;
        }

        public int getTotalMeiLi() {
            return totalMeiLi;
        }

        public String getOtherNick() {
            return otherNick;
        }

        public String getMinGroupName() {
            return minGroupName;
        }
    }
}
