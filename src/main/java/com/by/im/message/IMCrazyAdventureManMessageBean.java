/*
 * Parses a task submission as ImCrazyAdventureManMessage, with later overlay values merged in, and
 * hands "[冒险任务]" to setExtra.
 */
package com.by.im.message;

/**
 * 疯狂冒险任务的提交（im_crazy_adventure_man）。
 */
public class IMCrazyAdventureManMessageBean extends IMCustomMessageBean<ImCrazyAdventureManMessage> {
    public IMCrazyAdventureManMessageBean() {
        super(ImCrazyAdventureManMessage.class, "[冒险任务]");
    }
}
