/*
 * Reply holding msg and a data field that is kept as a raw string.
 */
package com.torteren.secondmoveliveproject.bean;

public class AlipayDataBean {
    public String msg;
    public String data;

    public String getMsg() {
        return msg;
    }
}
