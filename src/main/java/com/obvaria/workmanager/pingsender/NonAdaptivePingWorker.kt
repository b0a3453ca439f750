/*
 * Sends one MQTT ping from a WorkManager background thread through the shared PingSenderHolder
 * instance, then blocks until the ping callback releases the latch or the timeout passes. If the
 * holder instance is null, no ping is sent and the worker waits the full timeout. The result is
 * success in every case.
 */
package com.obvaria.workmanager.pingsender

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.obvaria.courier.extensions.fromMillisToSeconds
import mqttclient.ComparatorAdapter
import pingcallback.PingTimeoutHandler
import pingholder.PingSenderHolder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

internal class NonAdaptivePingWorker(
    appContext: Context,
    private val workerParameters: WorkerParameters
) :
    Worker(appContext, workerParameters) {

    override fun doWork(): Result {
        val countDownLatch = CountDownLatch(1)
        PingSenderHolder.instance?.apply {
            val onComplete = { countDownLatch.countDown() }
            val serverUri = comms.mqttClient?.serverUri.orEmpty()
            // The keep-alive comes from the client itself and is reported to pingEvents in
            // seconds.
            val keepAliveMillis = comms.client.keepAliveMillis
            pingEvents.mqttPingInitiated(
                serverUri,
                keepAliveMillis.fromMillisToSeconds()
            )
            val pingToken = try {
                // Both catch branches pass the error to handleError and leave a null token, which
                // is then logged and reported.
                comms.client.ping(false)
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
                    keepAliveMillis.fromMillisToSeconds()
                )
            } else {
                val now = clock.nanoTime()
                // onComplete releases the latch, so a response or timeout from this handler ends
                // the wait early; the last argument is 0 here.
                pingToken.pingReq.callback = PingTimeoutHandler(
                    this,
                    now,
                    serverUri,
                    keepAliveMillis,
                    onComplete,
                    0
                )
            }
        }
        try {
            // The wait reads "ping_timeout_seconds" from input data, defaulting to 30, and whether
            // the latch reached zero is ignored.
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
