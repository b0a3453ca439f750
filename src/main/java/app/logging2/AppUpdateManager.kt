/*
 * Requests app update information from an update service, returned as a Play services Task, and
 * starts the update flow through an activity result launcher. requestUpdateInfo2 posts its work to
 * the service's handler and returns the task of a TaskCompletionSource, so callers get a result
 * only when the posted work completes that source. startUpdateFlow is independent and acts on an
 * UpdateInfo already obtained.
 */
package app.logging2

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import c90.Logger
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import si.UpdateService
import ti.ErrorException

class AppUpdateManager(serviceHolder: UpdateServices, context: Context) {
    val serviceHolder: UpdateServices
    val context: Context

    init {
        // the main-thread handler is created but not kept
        Handler(Looper.getMainLooper())
        this.serviceHolder = serviceHolder
        this.context = context
    }

    fun requestUpdateInfo2(): Task<UpdateInfo?> {
        val packagename = context.getPackageName() // get app package name
        val logger = UpdateServices.logger
        val service: UpdateService? = serviceHolder.service
        // With no service available, the call fails at once with error code -9. The error is
        // logged only when the PlayCore tag is loggable at error level (6).
        if (service == null) {
            if (Log.isLoggable("PlayCore", 6)) {
                Logger.logError(logger.tag, "onError(%d)", arrayOf<Any>(-9))
            }
            return Tasks.forException<UpdateInfo?>(ErrorException(-9))
        }
        logger.log("requestUpdateInfo(%s)", packagename)
        val taskCompletionSource = TaskCompletionSource<UpdateInfo?>()
        val requestTask = UpdateRequestTask(
            serviceHolder,
            taskCompletionSource,
            packagename,
            taskCompletionSource
        )
        service.handler()
            .post(
                UpdateRequestTask(
                    service,
                    taskCompletionSource,
                    taskCompletionSource,
                    requestTask
                )
            )
        // The task is returned before the posted work runs, so it may still be pending.
        return taskCompletionSource.getTask()
    }

    companion object {
        @JvmStatic
        fun startUpdateFlow(
            updateInfo: UpdateInfo?,
            activityResultLauncher: ActivityResultLauncher<IntentSenderRequest?>?,
            updateRequest: UpdateRequest
        ) {
            // The flow launches only when both inputs are present, the info yields a pending
            // intent for this request, and it has not been launched before. Otherwise the call
            // does nothing.
            if (updateInfo != null && activityResultLauncher != null && updateInfo.pendingIntentFor(
                    updateRequest
                ) != null && !updateInfo.launched
            ) {
                // The flag is set before launching, so a second call with the same UpdateInfo is a
                // no-op even if launch throws.
                updateInfo.launched = true
                activityResultLauncher.launch(
                    IntentSenderRequest(
                        updateInfo.pendingIntentFor(
                            updateRequest
                        ).intentSender, null as Intent?, 0, 0
                    )
                )
            }
        }
    }
}
