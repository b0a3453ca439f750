/*
 * Runs the notification permission re-engagement check once when the screen next resumes. A shared
 * Compose flag arms it, and the observer clears that flag before launching the check, so later
 * resumes do nothing until the flag is set again.
 */
package app.teltaza

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import analytics4.AnalyticsTracker
import app.analytics6.PermissionAnalyticsTracker
import payment.flow.FcmTokenHandler
import app.permission.tracker.NotificationPermissionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * LifecycleEventObserver that, on ON_RESUME while the shouldCheckReEngagement
 * flag is set, clears the flag and launches the permission re-engagement check.
 */
class ResumeOnceObserver(
    val scope: CoroutineScope,
    val shouldCheckReEngagement: MutableState<Boolean>,
    val notificationPermissionManager: NotificationPermissionManager,
    val permissionAnalyticsTracker: PermissionAnalyticsTracker,
    val context: Context,
    val analyticsTracker: AnalyticsTracker,
    val fcmTokenHandler: FcmTokenHandler,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME && shouldCheckReEngagement.value) {
            // The flag is cleared before the coroutine starts, so a second resume that arrives
            // while the check is still running does not start another one.
            shouldCheckReEngagement.value = false
            // The check is not awaited; it runs in the given scope and follows that scope's
            // cancellation.
            scope.launch {
                notificationPermissionManager.reEngagePermissionIfAppropriate()
            }
        }
    }
}
