// Stand-in for the MQTT "courier" client library (its newer com.obvaria API), which the registry does not serve; hands the work on to Eclipse Paho through connection.AndroidMqttClient.
package com.obvaria.workmanager.pingsender

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * One keep-alive ping: asks the connection that scheduled it to ping the broker (Paho's
 * checkForActivity, which also schedules the next job) and blocks until the answer comes or
 * "ping_timeout_seconds" pass. A job whose connection is gone (stopped, or the process restarted)
 * does nothing.
 */
class PingWorker(appContext: Context, private val workerParameters: WorkerParameters) : Worker(appContext, workerParameters) {

    override fun doWork(): Result {
        val ping = pings[workerParameters.inputData.getString(KEY_SENDER)] ?: return Result.success()
        val answered = CountDownLatch(1)
        ping { answered.countDown() }
        try {
            answered.await(workerParameters.inputData.getLong(KEY_TIMEOUT_SECONDS, 30L), TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
        }
        return Result.success()
    }

    internal companion object {
        const val KEY_SENDER = "ping_sender"
        const val KEY_TIMEOUT_SECONDS = "ping_timeout_seconds"

        /** The ping of each sender's connection, by its unique work name. */
        val pings = ConcurrentHashMap<String, (done: () -> Unit) -> Unit>()
    }
}
