/*
 * Parses the prompt as ImTextMessage and hands "[心动提示]" to setExtra.
 */
package com.by.im.message;

/**
 * 心跳提示语（Custom_pick_up）：点击后把 text 作为快捷消息发出。
 */
public class IMPickUpMessageBean extends IMCustomMessageBean<ImTextMessage> {
    public IMPickUpMessageBean() {
        super(ImTextMessage.class, "[心动提示]");
    }
}
