/*
 * Holds one string, money, with no methods or validation.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * 送礼接口返回的 data：本次消费的钻石，写入礼物消息。
 */
public class ImMessageMoney {
    public String money;
}
