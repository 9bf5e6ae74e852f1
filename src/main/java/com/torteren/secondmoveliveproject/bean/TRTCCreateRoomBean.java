/*
 * Data holder only; roomId is an int, so an absent id reads as 0.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * 新建的通话房间：房间号与进房签名
 */
public class TRTCCreateRoomBean {
    public int roomId;
    public String userSig;
}
