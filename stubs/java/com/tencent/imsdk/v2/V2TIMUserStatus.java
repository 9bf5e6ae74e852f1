// Stand-in for the Tencent IM SDK (V2TIM): a user's online status.
package com.tencent.imsdk.v2;

public class V2TIMUserStatus {
    String userID;
    int statusType;

    public String getUserID() {
        return userID;
    }

    public int getStatusType() {
        return statusType;
    }
}
