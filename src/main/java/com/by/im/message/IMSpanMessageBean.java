/*
 * Parses a 小秘书 message as ImSpanMessage and hands "[小秘书]" to setExtra.
 */
package com.by.im.message;

/**
 * 小秘书消息（Custom_Secretary_Message）。
 */
public class IMSpanMessageBean extends IMCustomMessageBean<ImSpanMessage> {
    public IMSpanMessageBean() {
        super(ImSpanMessage.class, "[小秘书]");
    }
}
