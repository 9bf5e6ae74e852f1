// Stand-in for the Tencent IM SDK (V2TIM): creates, sends, modifies and lists messages in the in-process store.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    static final V2TIMMessageManager instance = new V2TIMMessageManager();
    final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = create(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        message.textElem = new V2TIMTextElem(text);
        return message;
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage message = create(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        message.customElem = new V2TIMCustomElem(data, description, extension);
        return message;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage message = create(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
        message.imageElem = new V2TIMImageElem(imagePath);
        return message;
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMMessage message = create(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND);
        message.soundElem = new V2TIMSoundElem(soundPath, duration);
        return message;
    }

    /**
     * In this stub the type argument is ignored and never reaches the video element, while the
     * V2TIM SDK takes it as the video file's format, such as mp4.
     */
    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        V2TIMMessage message = create(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO);
        message.videoElem = new V2TIMVideoElem(videoFilePath, snapshotPath, duration);
        return message;
    }

    private V2TIMMessage create(int elemType) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = elemType;
        return message;
    }

    /**
     * Stores the message from the logged-in user to receiver (one-to-one) or groupID, updates the
     * conversations of both sides (a group's of every user who has it) and tells the listeners.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        String self = V2TIMManager.loginUser;
        if (self == null) {
            V2TIMManager.post(() -> callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return null;
        }
        boolean group = groupID != null && !groupID.isEmpty();
        if (!group && (receiver == null || receiver.isEmpty())) {
            V2TIMManager.post(() -> callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "invalid receiver"));
            return null;
        }
        message.msgID = String.valueOf(++V2TIMManager.lastSeq);
        message.sender = self;
        message.receiver = group ? null : receiver;
        message.groupID = group ? groupID : null;
        message.timestamp = System.currentTimeMillis() / 1000;
        V2TIMManager.historyOf(V2TIMManager.chatKey(self, receiver, message.groupID)).add(message);

        List<V2TIMConversation> changed = new ArrayList<>();
        List<V2TIMConversation> added = new ArrayList<>();
        update(self, group ? null : receiver, message.groupID, message, false, changed, added);
        if (group) {
            for (Map.Entry<String, Map<String, V2TIMConversation>> entry : V2TIMManager.conversations.entrySet()) {
                if (!entry.getKey().equals(self) && entry.getValue().containsKey("group_" + groupID)) {
                    update(entry.getKey(), null, groupID, message, true, changed, added);
                }
            }
        } else {
            update(receiver, self, null, message, true, changed, added);
        }
        V2TIMManager.post(() -> callback.onSuccess(message));
        V2TIMConversationManager.instance.notify(changed, added);
        if (!message.isSelf()) {
            V2TIMManager.post(() -> {
                for (V2TIMAdvancedMsgListener listener : listeners) {
                    listener.onRecvNewMessage(message);
                }
            });
        }
        return message.msgID;
    }

    private void update(String owner, String userID, String groupID, V2TIMMessage message, boolean unread,
                        List<V2TIMConversation> changed, List<V2TIMConversation> added) {
        Map<String, V2TIMConversation> map = V2TIMManager.conversationsOf(owner);
        String id = groupID != null ? "group_" + groupID : "c2c_" + userID;
        V2TIMConversation conversation = map.get(id);
        boolean isNew = conversation == null;
        if (isNew) {
            conversation = new V2TIMConversation(userID, groupID);
            map.put(id, conversation);
        }
        conversation.lastMessage = message;
        conversation.hidden = false;
        if (unread) {
            conversation.unreadCount++;
        }
        if (owner.equals(V2TIMManager.loginUser)) {
            (isNew ? added : changed).add(conversation);
        }
    }

    /** The message keeps its place; its changed custom data is seen by every listener, the sender's too. */
    public void modifyMessage(V2TIMMessage message, V2TIMCompleteCallback<V2TIMMessage> callback) {
        if (V2TIMManager.loginUser == null) {
            V2TIMManager.post(() -> callback.onComplete(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in", message));
            return;
        }
        if (message.msgID == null) {
            V2TIMManager.post(() -> callback.onComplete(V2TIMManager.ERR_INVALID_PARAMETERS, "message not sent", message));
            return;
        }
        List<V2TIMConversation> changed = new ArrayList<>();
        for (V2TIMConversation conversation : V2TIMManager.conversationsOf(V2TIMManager.loginUser).values()) {
            if (conversation.lastMessage == message) {
                changed.add(conversation);
            }
        }
        V2TIMManager.post(() -> {
            callback.onComplete(0, "", message);
            for (V2TIMAdvancedMsgListener listener : listeners) {
                listener.onRecvMessageModified(message);
            }
        });
        V2TIMConversationManager.instance.notify(changed, new ArrayList<>());
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(userID, null, count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(null, groupID, count, lastMsg, callback);
    }

    /** Newest first, older than lastMsg when given. */
    private void history(String userID, String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String self = V2TIMManager.loginUser;
        if (self == null) {
            V2TIMManager.post(() -> callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        List<V2TIMMessage> all = V2TIMManager.historyOf(V2TIMManager.chatKey(self, userID, groupID));
        if (groupID != null && !V2TIMManager.conversationsOf(self).containsKey("group_" + groupID)) {
            // reading a group makes the user a member: its later messages reach his conversation list
            V2TIMConversation conversation = new V2TIMConversation(null, groupID);
            conversation.lastMessage = all.isEmpty() ? null : all.get(all.size() - 1);
            V2TIMManager.conversationsOf(self).put(conversation.conversationID, conversation);
            V2TIMConversationManager.instance.notify(new ArrayList<>(), Collections.singletonList(conversation));
        }
        int end = lastMsg == null ? all.size() : all.indexOf(lastMsg);
        List<V2TIMMessage> page = new ArrayList<>();
        for (int i = end - 1; i >= 0 && page.size() < count; i--) {
            page.add(all.get(i));
        }
        V2TIMManager.post(() -> callback.onSuccess(page));
    }
}
