// Stand-in for the Tencent IM SDK (V2TIM): message events (new message, message modified).
package com.tencent.imsdk.v2;

public class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }

    public void onRecvMessageModified(V2TIMMessage msg) {
    }
}
