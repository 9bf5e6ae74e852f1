/*
 * Parses an adventure wish as ImCrazyAdventureMessage and hands "[疯狂冒险]" to setExtra.
 */
package com.by.im.message;

/**
 * 疯狂冒险（im_crazy_adventure）。
 */
public class IMCrazyAdventureMessageBean extends IMCustomMessageBean<ImCrazyAdventureMessage> {
    public IMCrazyAdventureMessageBean() {
        super(ImCrazyAdventureMessage.class, "[疯狂冒险]");
    }
}
