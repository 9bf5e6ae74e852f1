package com.torteren.secondmoveliveproject.bean;

/**
 * 建房结果：房间号与进房用的 userSig
 */
public class TRTCCreateRoomBean {
    public int roomId;
    public String userSig;
}
