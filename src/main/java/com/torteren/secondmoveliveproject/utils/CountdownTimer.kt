/*
 * Runs one shared countdown: start cancels any earlier Timer, then ticks at once and every 1000 ms
 * on the timer's own thread until it reports 0 and cancels itself.
 */
package com.torteren.secondmoveliveproject.utils

import java.util.Timer
import java.util.TimerTask

/**
 * 秒数倒计时，每秒回调 "HH:mm:ss"，结束时回调 "0"（在计时线程回调）
 */
object CountdownTimer {
    private var timer: Timer? = null

    interface CountdownListener {
        fun onTick(formattedTime: String)
    }

    fun start(seconds: Int, listener: CountdownListener) {
        timer?.cancel()
        var left = seconds
        val t = Timer()
        timer = t
        t.schedule(object : TimerTask() {
            override fun run() {
                if (left <= 0) {
                    listener.onTick("0")
                    t.cancel()
                    return
                }
                // For example, 3725 seconds left gives 01:02:05; a start value of 0 or less
                // reports 0 on the first tick.
                listener.onTick(String.format("%02d:%02d:%02d", left / 3600, left % 3600 / 60, left % 60))
                left--
            }
        }, 0, 1000)
    }
}
