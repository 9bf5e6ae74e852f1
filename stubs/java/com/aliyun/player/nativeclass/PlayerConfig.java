// Stand-in for the Aliyun player SDK (com.aliyun.player, not served; a native engine, not rebuilt).
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public boolean mClearFrameWhenStop;
}
