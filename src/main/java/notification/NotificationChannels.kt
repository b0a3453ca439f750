/*
 * Registers five notification channels with the system on Android 8.0 and later. Each channel is
 * built from a NotificationType's key, title, importance and description, and a bundled sound is
 * attached when the type supplies a resource id.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build

class NotificationChannels(val context: Context) {

    fun createChannels() {
        // Notification channels exist only from API 26 (O), so older devices have nothing to
        // register.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channels = listOf(
            AlarmNotificationType.alarm,
            MusicPlayerNotificationType.musicPlayer,
            MoEngageNotificationType.campaign,
            OrderUpdateNotificationType.orderUpdate,
            TransactionNotificationType.transaction

        )

        // Each entry supplies the channel id, name and importance in that order.
        channels.forEach { type: NotificationType ->
            val channel = NotificationChannel(
                type.key,
                type.title,
                type.importance
            ).apply {
                description = type.description
                enableVibration(type.isSilent)
                setShowBadge(type.isOngoing)

                val soundResId = type.soundResId
                // A type with a null soundResId keeps the channel's default sound.
                if (soundResId != null) {
                    val soundUri = Uri.parse(
                        "android.resource://${context.packageName}/${soundResId}"
                    )
                    val audioAttributes = AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build()
                    setSound(soundUri, audioAttributes)
                }
            }
            // If the same id is registered again, Android updates only the name and description,
            // so sound and importance set earlier stay in place.
            manager.createNotificationChannel(channel)
        }
    }
}
