/*
 * Hands tasks to one shared cached thread pool, which reuses idle threads and creates more when
 * none are free.
 */
package com.melnovio.gc.autoclicker.automatictap.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs tasks off the main thread.
 */
object AsyncUtils {
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    @JvmStatic
    fun execute(task: Runnable) {
        executor.execute(task)
    }
}
