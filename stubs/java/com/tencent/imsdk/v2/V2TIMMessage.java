// Stand-in for the Tencent IM SDK (V2TIM): one message (text, custom, image, sound or video) as the in-process store keeps it.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;

    String msgID;
    String sender;
    String receiver;
    String groupID;
    long timestamp;
    int elemType;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMImageElem imageElem;
    V2TIMSoundElem soundElem;
    V2TIMVideoElem videoElem;
    String cloudCustomData;
    String localCustomData;

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    /** The other side of a one-to-one chat, seen from the logged-in user. */
    public String getUserID() {
        if (groupID != null) {
            return null;
        }
        return isSelf() ? receiver : sender;
    }

    public String getGroupID() {
        return groupID;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.loginUser);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getNickName() {
        V2TIMUserInfo info = V2TIMManager.users.get(sender);
        return info == null ? null : info.nickName;
    }

    public String getFaceUrl() {
        V2TIMUserInfo info = V2TIMManager.users.get(sender);
        return info == null ? null : info.faceURL;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public V2TIMSoundElem getSoundElem() {
        return soundElem;
    }

    public V2TIMVideoElem getVideoElem() {
        return videoElem;
    }

    public String getCloudCustomData() {
        return cloudCustomData;
    }

    public void setCloudCustomData(String data) {
        this.cloudCustomData = data;
    }

    public String getLocalCustomData() {
        return localCustomData;
    }

    public void setLocalCustomData(String data) {
        this.localCustomData = data;
    }
}
