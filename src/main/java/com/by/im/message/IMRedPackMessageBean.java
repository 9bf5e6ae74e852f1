/*
 * Parses a one-to-one red packet as ImRedPackMessage and hands "[红包]" to setExtra.
 */
package com.by.im.message;

/**
 * 单聊红包（im_red_pack）。
 */
public class IMRedPackMessageBean extends IMCustomMessageBean<ImRedPackMessage> {
    public IMRedPackMessageBean() {
        super(ImRedPackMessage.class, "[红包]");
    }
}
