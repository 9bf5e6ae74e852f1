/*
 * Adapts a TimerManager.TimerTick to TimerTask, forwarding each run to onTick.
 */
package com.torteren.secondmoveliveproject.utils

import java.util.TimerTask

class TimerTickTask(private val tick: TimerManager.TimerTick) : TimerTask() {
    override fun run() {
        tick.onTick()
    }
}
