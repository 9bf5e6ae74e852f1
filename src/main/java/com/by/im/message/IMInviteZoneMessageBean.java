/*
 * Parses a zone invitation as ImInviteZoneMessage and hands "[私密空间邀请]" to setExtra.
 */
package com.by.im.message;

/**
 * 邀请进入私密空间（custom_invite_zone）。
 */
public class IMInviteZoneMessageBean extends IMCustomMessageBean<ImInviteZoneMessage> {
    public IMInviteZoneMessageBean() {
        super(ImInviteZoneMessage.class, "[私密空间邀请]");
    }
}
