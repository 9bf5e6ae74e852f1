/*
 * Parses a group red packet as ImGroupRedPackMessage and hands "[群红包]" to setExtra.
 */
package com.by.im.message;

/**
 * 群聊红包（group_redPacket）。
 */
public class IMGroupRedPackMessageBean extends IMCustomMessageBean<ImGroupRedPackMessage> {
    public IMGroupRedPackMessageBean() {
        super(ImGroupRedPackMessage.class, "[群红包]");
    }
}
