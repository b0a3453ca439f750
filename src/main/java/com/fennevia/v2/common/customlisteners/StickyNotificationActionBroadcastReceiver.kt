package com.fennevia.v2.common.customlisteners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat

/** The buttons of a sticky (ongoing) notification: "Dismiss" removes the notification it came from. */
class StickyNotificationActionBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "com.fennevia.ACTION_BUTTON_DISMISS") {
            val notificationId = intent.getIntExtra("notification_id", -1)
            if (notificationId != -1) NotificationManagerCompat.from(context).cancel(notificationId)
        }
    }
}
