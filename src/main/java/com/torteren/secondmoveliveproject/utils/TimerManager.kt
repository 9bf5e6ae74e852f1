/*
 * Holds at most one Timer. Each schedule call cancels the previous timer, then runs the tick at
 * once and every 60,000 ms on the timer's own thread.
 */
package com.torteren.secondmoveliveproject.utils

import java.util.Timer

object TimerManager {
    private var timer: Timer? = null
    fun cancelTimer() {
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }

    fun schedule(iTimer: TimerTick) {
        cancelTimer()
        if (timer == null) {
            timer = Timer()
        }
        timer!!.schedule(TimerTickTask(iTimer), 0, 60 * 1000)
    }

    interface TimerTick {
        fun onTick()
    }
}
