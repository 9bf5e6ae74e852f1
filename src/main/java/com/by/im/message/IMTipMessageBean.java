/*
 * Parses a tip as ImTipMessage and hands "[提示]" to setExtra.
 */
package com.by.im.message;

/**
 * 通用提示消息（im_tip_qbt）。
 */
public class IMTipMessageBean extends IMCustomMessageBean<ImTipMessage> {
    public IMTipMessageBean() {
        super(ImTipMessage.class, "[提示]");
    }
}
