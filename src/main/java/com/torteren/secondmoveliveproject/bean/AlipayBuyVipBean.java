/*
 * Reply to a VIP purchase: code and msg carry the result, and data.orderString holds the order
 * string the server returns.
 */
package com.torteren.secondmoveliveproject.bean;

public class AlipayBuyVipBean {
    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String orderString;

        public String getOrderString() {
            return orderString;
        }
    }
}
