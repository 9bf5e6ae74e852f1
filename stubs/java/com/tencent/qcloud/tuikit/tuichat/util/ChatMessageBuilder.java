// Stand-in for TUIKit's ChatMessageBuilder: builds the beans of new messages.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

import java.nio.charset.StandardCharsets;

public class ChatMessageBuilder {
    public static TUIMessageBean buildTextMessage(String message) {
        return parse(V2TIMManager.getMessageManager().createTextMessage(message));
    }

    public static TUIMessageBean buildCustomMessage(String data, String description, byte[] extension) {
        return parse(V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(StandardCharsets.UTF_8), description, extension));
    }

    public static TUIMessageBean buildImageMessage(String imagePath) {
        return parse(V2TIMManager.getMessageManager().createImageMessage(imagePath));
    }

    public static TUIMessageBean buildAudioMessage(String recordPath, int duration) {
        return parse(V2TIMManager.getMessageManager().createSoundMessage(recordPath, duration));
    }

    /**
     * Width and height are ignored in this stub; TUIKit's builder sets them on the video message
     * bean it returns.
     */
    public static TUIMessageBean buildVideoMessage(String imgPath, String videoPath, int width, int height, long duration) {
        return parse(V2TIMManager.getMessageManager().createVideoMessage(videoPath, "mp4", (int) (duration / 1000), imgPath));
    }

    private static TUIMessageBean parse(V2TIMMessage message) {
        return TUIChatService.getInstance().parseMessage(message);
    }
}
