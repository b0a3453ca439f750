// Stand-in for the MQTT "courier" client library (its newer com.obvaria API), which the registry does not serve; hands the work on to Eclipse Paho through connection.AndroidMqttClient.
package com.obvaria.workmanager.pingsender

import connection.PingScheduler

/** Sends a connection's keep-alive pings from WorkManager jobs (PingWorker), so they run while the app is in the background. */
class WorkManagerPingSender(
    private val pingWorkScheduler: PingWorkScheduler,
    private val pingSenderConfig: WorkManagerPingSenderConfig,
) : PingScheduler {

    override fun schedule(delayMillis: Long, ping: (done: () -> Unit) -> Unit) {
        PingWorker.pings[pingWorkScheduler.workName] = ping
        pingWorkScheduler.schedule(delayMillis, pingSenderConfig.timeoutSeconds)
    }

    override fun stop() {
        PingWorker.pings.remove(pingWorkScheduler.workName)
        pingWorkScheduler.cancel()
    }
}
