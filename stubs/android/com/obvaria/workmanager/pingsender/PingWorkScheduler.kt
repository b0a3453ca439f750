// Stand-in for the MQTT "courier" client library (its newer com.obvaria API), which the registry does not serve; hands the work on to Eclipse Paho through connection.AndroidMqttClient.
package com.obvaria.workmanager.pingsender

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/**
 * Enqueues the connection's next keep-alive ping as a one-time PingWorker job. Paho asks for the next
 * ping from inside the running one, so the new job is appended to run after it (its delay counted from
 * then); a chain that was stopped or failed is replaced. [kind] 0 is the adaptive keep-alive's sender, any other the fixed keep-alive's; each
 * has its own unique work.
 */
class PingWorkScheduler(private val workManager: WorkManager, kind: Int) {
    internal val workName: String = if (kind == 0) "courier-adaptive-ping" else "courier-ping"

    fun schedule(delayMillis: Long, timeoutSeconds: Long) {
        val request = OneTimeWorkRequest.Builder(PingWorker::class.java)
            .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
            .setInputData(
                Data.Builder()
                    .putString(PingWorker.KEY_SENDER, workName)
                    .putLong(PingWorker.KEY_TIMEOUT_SECONDS, timeoutSeconds)
                    .build()
            )
            .build()
        workManager.enqueueUniqueWork(workName, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }

    fun cancel() {
        workManager.cancelUniqueWork(workName)
    }
}
