/*
 * Static, process-wide state: currentChatId starts empty and isFemaleViewer starts false until
 * some code assigns them.
 */
package chatui;

/**
 * 当前私聊的状态：打开中的会话 id、查看者是否为女用户。
 */
public class ChatState {
    public static String currentChatId = "";
    public static boolean isFemaleViewer;
}
