package app.ui6

import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.util2.AppHelpers

/**
 * Screen helpers that need no Context argument; they read the process Application that
 * MainApplication.onCreate sets in AppHelpers.
 */
object AppScreens {
    /** Whether the app may post notifications; false before the Application is set. */
    fun areNotificationsEnabled(): Boolean {
        val application = AppHelpers.application ?: return false
        return NotificationManagerCompat.from(application).areNotificationsEnabled()
    }

    /**
     * Whether the system notification permission dialog can still be asked for: only from
     * Android 13, where posting needs the runtime permission, and only while it is not granted.
     */
    suspend fun shouldRequestNotifications(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !areNotificationsEnabled()
}
