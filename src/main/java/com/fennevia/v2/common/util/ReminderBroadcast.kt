package com.fennevia.v2.common.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fennevia.R

/**
 * Receives the live-stream reminder that NotificationUtils.setReminder schedules (its intent holds
 * only the youtube_live_reminder link) and posts it on NotificationUtils' channel; a tap opens
 * MainActivity through setNotification's content intent.
 */
class ReminderBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val notificationUtils = NotificationUtils(context)
        val builder = notificationUtils.setNotification(
            context.getString(R.string.reminder_notification_name),
            context.getString(R.string.reminder_notification_desc)
        )
        notificationUtils.manager?.notify(9867, builder.build())
    }
}
