/*
 * Holds one flag, set by the constructor, that tells subscribers which side's avatar was tapped.
 */
package chatevent;

/**
 * 点击聊天消息的头像：isSelf 为自己发出的消息。
 */
public class UserIconClickEvent {
    public boolean isSelf;

    public UserIconClickEvent(boolean isSelf) {
        this.isSelf = isSelf;
    }
}
