/*
 * Builds notifications for channel "9867" and schedules a one-off reminder alarm. Constructing the
 * wrapper registers that channel on API 26+ through the lazily fetched manager, and
 * setNotification builds against the same id. setNotification returns an unposted builder whose
 * tap reopens MainActivity, and setReminder arms an RTC_WAKEUP alarm that sends an ACTION_VIEW
 * intent to ReminderBroadcast.
 */
package com.fennevia.v2.common.util

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat

import com.fennevia.v2.main.MainActivity

class NotificationUtils(val context: Context?) : ContextWrapper(context) {

    /**
     * Cache behind manager; it is filled on first access, which happens in createChannel on API
     * 26+ or in a later read of manager.
     */
    private var _notificationManager: NotificationManager? = null

    private val TIMELINE_CHANNEL_NAME: String = "Timeline notification"

    /**
     * Keep this block below TIMELINE_CHANNEL_NAME and _notificationManager: Kotlin runs property
     * initializers and init blocks in source order, so moving it up would build the channel before
     * its name is set.
     */
    init {
        createChannel()
    }

    private fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "9867",
                TIMELINE_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            // The getter casts the system service to a non-null NotificationManager, so a missing
            // service fails in that cast rather than at the !!.
            manager!!.createNotificationChannel(channel)
        }
    }

    val manager: NotificationManager?
        get() {
            if (_notificationManager == null) {
                _notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }
            return _notificationManager
        }


    fun setNotification(title: String?, body: String?): NotificationCompat.Builder {
        // The id must equal the one registered in createChannel, or on API 26+ the built
        // notification is not shown.
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(this, "9867")
        builder.setSmallIcon(android.R.drawable.ic_dialog_email)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)

        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        val intent = Intent(context, MainActivity::class.java)
        intent.setPackage("com.fennevia")
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val pendingIntent: PendingIntent
        // FLAG_IMMUTABLE exists only from API 23, hence the split. With fixed request code 223 and
        // FLAG_CANCEL_CURRENT, each call cancels the PendingIntent from the previous call, so only
        // the newest notification's tap still opens the activity, and FLAG_ONE_SHOT lets it do so
        // once.
        pendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getActivity(
                    context,
                    223,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    context,
                    223,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT
                )
            }
        builder.setContentIntent(pendingIntent)
        return builder
    }

    fun setReminder(startTime: Long) {
        val intent = Intent(context, ReminderBroadcast::class.java)
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse("https://app.example/app-share/?action=youtube_live_reminder")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setPackage("com.fennevia")
        // Request code 0 plus the same action, data and target yields a matching intent, so
        // FLAG_CANCEL_CURRENT cancels the PendingIntent of an earlier reminder and only the latest
        // call can deliver.
        val pendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getBroadcast(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getBroadcast(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT
                )
            }
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Index assignment is Kotlin's operator form of AlarmManager.set(type, triggerAtMillis,
        // operation); startTime is wall-clock milliseconds, and a time already past fires at once.
        alarmManager[AlarmManager.RTC_WAKEUP, startTime] = pendingIntent
    }
}
