/*
 * Response wrapper whose DataDTO holds two strings, bankcard and aliphonenum, returned as they are
 * by getters; either is null when absent.
 */
package com.torteren.secondmoveliveproject.bean;

public class PayTypeBean {
    public int code;
    public String msg;
    public DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        public String bankcard;
        public String aliphonenum;

        public String getBankcard() {
            return bankcard;
        }

        public String getAliphonenum() {
            return aliphonenum;
        }
    }
}
