package com.obvaria.workmanager.pingsender

import adaptiveping.LayoutBinding
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.obvaria.courier.extensions.fromMillisToSeconds
import com.obvaria.mqtt.pingsender.keepAliveMillis
import mqttclient.ComparatorAdapter
import pingcallback.PingTimeoutHandler
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Background worker responsible for sending MQTT ping requests and waiting for the acknowledgment response.
 * This worker would block the calling thread `doWork()` to listen for timeout or ping response.
 * */
internal class AdaptivePingWorker(
    appContext: Context,
    private val workerParameters: WorkerParameters
) :
    Worker(appContext, workerParameters) {
    /**
     * The WorkManager run the`doWork()` method on a background thread provided by the `WorkManager`.
     * While running this worker on the background thread, blocks the current thread to timeout or sent ping response.
     * @return The [ListenableWorker.Result] of the computation; the computation is [Result.success]
     */
    override fun doWork(): Result {
        // Only the ping callback's onComplete counts this latch down. If there is no instance or
        // no ping token, nothing releases it and the await below runs to its full timeout.
        val countDownLatch = CountDownLatch(1)
        LayoutBinding.instance?.apply {
            val onComplete = { countDownLatch.countDown() }
            val serverUri = comms.mqttClient?.serverUri.orEmpty()
            val keepAliveMillis = adaptiveKeepAlive.keepAliveMillis()
            pingEvents.mqttPingInitiated(
                serverUri,
                keepAliveMillis.fromMillisToSeconds()
            )
            // Any exception from ping is passed to comms.handleError and becomes a null token, so
            // doWork never throws from here.
            val pingToken = try {
                comms.client.ping()
            } catch (exception: ComparatorAdapter) {
                comms.handleError(exception)
                null
            } catch (e: Exception) {
                comms.handleError(e)
                null
            }

            if (pingToken == null) {
                logger.d("WorkManagerPingSender", "Mqtt Ping Token null")
                pingEvents.pingMqttTokenNull(
                    serverUri,
                    adaptiveKeepAlive.keepAliveMillis().fromMillisToSeconds()
                )
            } else {
                // Taken in nanoseconds just before the callback is attached, so the handler
                // measures from when the request was issued.
                val now = clock.nanoTime()
                // The adaptive keep-alive object is attached to this request alongside the timeout
                // handler.
                pingToken.pingReq.keepAlive = adaptiveKeepAlive
                pingToken.pingReq.callback = PingTimeoutHandler(
                    this,
                    now,
                    serverUri,
                    keepAliveMillis,
                    onComplete,
                    1
                )
            }
        }
        try {
            // Blocks for at most "ping_timeout_seconds" from input data, 30 by default. The result
            // is success whether the latch opened or the wait timed out.
            countDownLatch.await(
                workerParameters.inputData.getLong("ping_timeout_seconds", 30L),
                TimeUnit.SECONDS
            )
        } catch (e: InterruptedException) {
            // Interrupted while waiting; the work still reports success.
        }
        return Result.success()
    }
}
