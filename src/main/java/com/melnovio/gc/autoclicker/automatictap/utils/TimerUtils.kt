package com.melnovio.gc.autoclicker.automatictap.utils

import android.os.CountDownTimer

/**
 * Countdown of the click-speed test, with the taps counted while it runs.
 */
object TimerUtils {
    private var timer: CountDownTimer? = null

    /** Taps counted since the last start. */
    var count = 0

    /** Counts down [millis]: [tick] gets the time left about every 100 ms, [done] runs at the end. */
    fun start(millis: Long, tick: (Long) -> Unit, done: () -> Unit) {
        release()
        count = 0
        timer = object : CountDownTimer(millis, 100) {
            override fun onTick(millisUntilFinished: Long) = tick(millisUntilFinished)

            override fun onFinish() {
                timer = null
                done()
            }
        }.start()
    }

    /** Stops a running countdown without calling its end. */
    @JvmStatic
    fun release() {
        timer?.cancel()
        timer = null
    }
}
