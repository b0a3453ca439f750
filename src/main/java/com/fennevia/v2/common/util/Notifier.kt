/*
 * Manages one "Default" notification channel and posts notifications to it. init creates the
 * channel on API 26+ only if it does not exist, so repeat calls do nothing, and it must run before
 * postNotification on those versions. Each post first removes every notification the app is
 * showing.
 */
package com.fennevia.v2.common.util

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.fennevia.R

object Notifier {

    private const val channelId = "Default"

    fun init(activity: Activity) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (notificationManager.getNotificationChannel(channelId) == null) {
                val name = activity.getString(R.string.defaultChannel)
                val description = activity.getString(R.string.notificationDescription)
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val channel = NotificationChannel(channelId, name, importance)
                channel.description = description
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    fun postNotification(notificationId: Long, context: Context, intent: PendingIntent) {
        val builder = NotificationCompat.Builder(context, channelId)
            .setContentTitle(context.getString(R.string.deepLinkNotificationTitle))
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setContentText(context.getString(R.string.sessionInfo))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(intent)
            .setAutoCancel(true)
        val notification = builder.build()

        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.cancelAll()
        // toInt keeps the low 32 bits of the Long, so ids that differ only above them collide; for
        // example 4294967297L posts as id 1.
        notificationManager.notify(notificationId.toInt(), notification)
    }
}
