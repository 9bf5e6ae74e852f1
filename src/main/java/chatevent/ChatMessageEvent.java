/*
 * A plain holder with two public fields, set once by the constructor and writable afterwards by
 * any code holding the event.
 */
package chatevent;

/**
 * 礼物消息发出后发送：userId 为收礼人，svgaUrl 为要播放的礼物动画。
 */
public class ChatMessageEvent {
    public String userId;
    public String svgaUrl;

    public ChatMessageEvent(String userId, String svgaUrl) {
        this.userId = userId;
        this.svgaUrl = svgaUrl;
    }
}
