/*
 * Response wrapper whose data list holds DataDTO member rows. Unlike most beans here it has no
 * getData, so callers read the public data field directly.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * 我的团队成员列表
 */
public class MyTeamDataBean {
    public int code;
    public String msg;
    public List<DataDTO> data;

    public static class DataDTO {
        public int id;
        public int userId;
        public String nick;
        public String pic;
        public int sex;
        public String sign;
        public String medal;
        /**
         * A boxed Integer, so it is null when unset while isVip reads 0; unboxing getIsReal() into
         * an int then throws NullPointerException.
         */
        public Integer isReal;
        public int isVip;
        public String voiceSignature;
        /**
         * Seconds are an int here, whereas NearbyPeopleBean keeps voiceSignatureSeconds as a
         * String.
         */
        public int voiceSignatureSeconds;

        public int getId() {
            return id;
        }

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

        public String getSign() {
            return sign;
        }

        public String getMedal() {
            return medal;
        }

        public Integer getIsReal() {
            return isReal;
        }

        public int getIsVip() {
            return isVip;
        }

        public String getVoiceSignature() {
            return voiceSignature;
        }

        public int getVoiceSignatureSeconds() {
            return voiceSignatureSeconds;
        }
    }
}
