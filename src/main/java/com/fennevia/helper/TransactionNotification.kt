/*
 * Posts a notification on the transaction channel that reopens MainActivity when tapped. The
 * notification id is fixed, so each call replaces the previous notification instead of adding
 * another one.
 */
package com.fennevia.helper

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.Builder

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import com.fennevia.R
import com.fennevia.v2.common.ConstantTypes
import com.fennevia.v2.main.MainActivity

class TransactionNotification {

    companion object {
        fun sendNotification(context: Context, title: String){
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val intent = Intent(context, MainActivity::class.java)
            intent.`package` = "com.fennevia"
            // SINGLE_TOP reuses a MainActivity already on top of the stack instead of starting a
            // second one.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            // CANCEL_CURRENT drops any earlier pending intent with this request code, ONE_SHOT
            // lets the new one fire only once, and FLAG_IMMUTABLE is added only from API 23.
            val pendingIntent = PendingIntent.getActivity(
                context,
                1213,
                intent,
                if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT
            )
            // The channel id is the enum constant's name, so on API 26 and above a channel with
            // that id must already exist for the notification to appear.
            val builder = Builder(
                context,
                ConstantTypes.NotificationChannelId.TRANSACTION_NOTIFICATION.name
            )
            builder.setSmallIcon(R.drawable.ic_notification_icon)
            builder.setContentTitle(title)
            // Auto-cancel (flag 16): dismiss the notification once it is tapped
            builder.setAutoCancel(true)
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
            builder.setContentIntent(pendingIntent)
            notificationManager.notify(
                124499,
                builder.build()
            )
        }
    }
}
