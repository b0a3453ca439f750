package alarm

import android.app.NotificationManager
import android.content.Context
import android.os.Build

/**
 * Whether the ringing alarm may open its full-screen screen over the lock screen (Koin single on
 * the application context). Only from Android 14 can the user withdraw USE_FULL_SCREEN_INTENT; the
 * permission sheet opens its settings page from [context].
 */
class FullScreenIntentHelper(@JvmField val context: Context) {

    fun isGranted(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) return true
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return notificationManager.canUseFullScreenIntent()
    }
}
