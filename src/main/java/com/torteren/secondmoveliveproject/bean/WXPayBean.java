/*
 * Holds the order parameters the server returns for starting a WeChat Pay request: partner id,
 * prepay id, nonce, timestamp, signature and package, all as strings.
 */
package com.torteren.secondmoveliveproject.bean;

import com.google.gson.annotations.SerializedName;

public class WXPayBean {
    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String sign;
        /**
         * package is a reserved word in Java, so the JSON key is bound to packageX instead.
         */
        @SerializedName("package")
        public String packageX;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getPackageX() {
            return packageX;
        }
    }
}
