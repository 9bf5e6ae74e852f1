// Stand-in for the Tencent IM SDK (V2TIM): voice content of a message.
package com.tencent.imsdk.v2;

public class V2TIMSoundElem {
    final String path;
    final int duration;

    V2TIMSoundElem(String path, int duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }
}
