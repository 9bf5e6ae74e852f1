/*
 * Parses a level-up notice as ImTextMessage and hands "[等级提升]" to setExtra.
 */
package com.by.im.message;

/**
 * 直播间等级提升的消息（custom_level_up_message）。
 */
public class IMLevelUpMessageBean extends IMCustomMessageBean<ImTextMessage> {
    public IMLevelUpMessageBean() {
        super(ImTextMessage.class, "[等级提升]");
    }
}
