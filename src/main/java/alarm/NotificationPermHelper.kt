package alarm

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * Whether the alarm notifications can show (Koin single on the application context; the permission
 * sheet opens the app's notification settings from [context]). From Android 13 the
 * POST_NOTIFICATIONS grant is needed as well as notifications being on for the app.
 */
class NotificationPermHelper(@JvmField val context: Context) {

    fun isGranted(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
