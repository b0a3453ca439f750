package app.ui6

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
}
