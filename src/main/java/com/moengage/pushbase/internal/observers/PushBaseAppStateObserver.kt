/*
 * Runs the notification-permission check each time the app comes to the foreground, using the
 * app-state change callback of the shared SDK instance; every other app state is ignored.
 */
package com.moengage.pushbase.internal.observers

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.appstate.AppState
import com.moengage.core.internal.notifier.appstate.AppStateData
import com.moengage.core.internal.notifier.appstate.AppStateObserver
import com.moengage.pushbase.internal.permission.PermissionHandler

internal class PushBaseAppStateObserver(
    private val context: Context,
    private val sdkInstance: SdkInstance,
) : AppStateObserver {
    private val tag = "PushBase_9.3.0_PushBaseAppStateObserver"

    override fun onStateChange(data: AppStateData) {
        // Any Throwable, including one from the permission check, is logged here instead of
        // propagating out of onStateChange.
        try {
            sdkInstance.logger.log { "$tag onStateChange() : $data" }
            when (data.state) {
                AppState.ON_FOREGROUND -> {
                    // A new PermissionHandler is built for every foreground event, so the check
                    // reruns on each return to the foreground rather than once.
                    PermissionHandler(sdkInstance).checkNotificationPermissionState(
                        context
                    )
                }
                else -> {}
            }
        }catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$tag onStateChange() : "
            }
        }
    }
}
