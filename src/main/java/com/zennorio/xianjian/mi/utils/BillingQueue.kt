package com.zennorio.xianjian.mi.utils

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Runs task on its own named thread: first after initialDelay seconds, then delay seconds after
 * each run ends, until stop.
 */
class BillingQueue(private val name: String, private val task: Runnable) {

    private var executor: ScheduledExecutorService? = null

    /**
     * A second start replaces the running schedule.
     */
    @Synchronized
    fun start(initialDelay: Int, delay: Int) {
        stop()
        val service = Executors.newSingleThreadScheduledExecutor { Thread(it, name) }
        service.scheduleWithFixedDelay(task, initialDelay.toLong(), delay.toLong(), TimeUnit.SECONDS)
        executor = service
    }

    @Synchronized
    fun stop() {
        executor?.shutdownNow()
        executor = null
    }
}
