// Stand-in for the TUICallEngine definitions (TRTC call engine): call media types.
package com.tencent.cloud.tuikit.engine.call;

public class TUICallDefine {
    public enum MediaType {
        Unknown, Audio, Video
    }
}
