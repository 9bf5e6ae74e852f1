// Stand-in for the Tencent IM SDK (V2TIM): SDK events (kicked offline, user sig expired).
package com.tencent.imsdk.v2;

public class V2TIMSDKListener {
    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }
}
