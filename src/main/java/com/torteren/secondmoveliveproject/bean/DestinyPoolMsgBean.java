/*
 * Carries the two nicknames, userNick and otherNick, that a destiny-pool message refers to.
 */
package com.torteren.secondmoveliveproject.bean;

public class DestinyPoolMsgBean {
    public String userNick;
    public String otherNick;
}
