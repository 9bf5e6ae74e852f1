/*
 * Parses a pool reply as ImDestinyPoolMessage and hands "[缘分池]" to setExtra.
 */
package com.by.im.message;

/**
 * 缘分池回复（Custom_PoolrReply_Message）。
 */
public class IMDestinyPoolMessageBean extends IMCustomMessageBean<ImDestinyPoolMessage> {
    public IMDestinyPoolMessageBean() {
        super(ImDestinyPoolMessage.class, "[缘分池]");
    }
}
