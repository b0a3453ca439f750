/*
 * Runs a background data sync from WorkManager using the sync type and trigger point in its input
 * data. After initialising the SDK if needed, it asks ReportsManager to sync, schedules a retry
 * with the stored attempt count when that fails, and re-schedules syncs for the two periodic
 * types. Every path, errors included, returns success, so WorkManager never retries the job
 * itself.
 */
package com.moengage.core.internal.data.reports.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint
import com.moengage.core.internal.data.reports.ReportsManager
import com.moengage.core.internal.logger.Logger

internal class DataSyncWorker(
    private val context: Context,
    private val parameters: WorkerParameters
) : Worker(context, parameters) {

    private val tag = "Core_DataSyncWorker"

    override fun doWork(): Result {
        try {
            Logger.print { "$tag doWork(): Data sync worker triggered." }
            val inputData = parameters.inputData

            val syncType = inputData.getString("sync_type")
            // A missing input ends the job as success, so it is not retried.
            if (syncType == null) {
                Logger.print { "$tag doWork(): Data sync aborted, sync type missing." }
                return Result.success()
            }

            val triggerPoint = inputData.getString("trigger_point").let {
                if (it == null) {
                    null
                } else {
                    // valueOf throws on an unknown name, and the catch below then logs it and
                    // still returns success.
                    ReportSyncTriggerPoint.valueOf(it)
                }
            }
            if (triggerPoint == null) {
                Logger.print { "$tag doWork(): Data sync aborted, trigger point missing." }
                return Result.success()
            }

            Logger.print { "$tag doWork() : Sync Type: $syncType, Trigger Point: $triggerPoint" }

            CoreInternalHelper.initialiseSDKIfNotInitialised(applicationContext)
            val isSyncSuccess =
                ReportsManager.backgroundSync(applicationContext, syncType, triggerPoint)
            if (!isSyncSuccess) {
                val retryCount =
                    parameters.inputData.getInt("ATTEMPT_COUNT", -1)
                ReportsManager.scheduleRetry(context, retryCount)
            }

            // Runs even after a failed sync, so the periodic schedule continues alongside any
            // retry.
            if (syncType == "SYNC_TYPE_PERIODIC_BACKGROUND_SYNC" ||
                syncType == "SYNC_TYPE_BACKGROUND_MODE_PERIODIC_SYNC"
            ) {
                Logger.print { "$tag doWork() : Scheduling background sync if required." }
                ReportsManager.scheduleBackgroundSyncIfRequired(context, syncType)
            }
        } catch (e: Throwable) {
            Logger.print(1, e) { "$tag doWork(): " }
        }
        Logger.print { "$tag doWork(): Data sync worker completed." }
        return Result.success()
    }
}
