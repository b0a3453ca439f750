/*
 * Builds a notification from the media session's current metadata. Tapping it opens the session
 * activity, and dismissing it broadcasts a media stop key to the app's media button receiver. With
 * a null session, every field is set to null.
 */
package com.fennevia.helper

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent

import androidx.core.app.NotificationCompat
import androidx.media.session.MediaButtonReceiver

object MediaStyleHelper {
    fun from(
        context: Context,
        mediaSession: MediaSessionCompat?
    ): NotificationCompat.Builder {
        val controller = mediaSession?.controller
        val mediaMetadata = controller?.metadata
        val description = mediaMetadata?.description
        val builder = NotificationCompat.Builder(context, "Music Player Notification")
        builder.setContentTitle(description?.title)
        builder.setContentText(description?.subtitle)
        builder.setSubText(description?.description)
        builder.setLargeIcon(description?.iconBitmap)
        builder.setContentIntent(controller?.sessionActivity)
        // If no media button receiver is found, the delete intent stays null and dismissing sends
        // nothing.
        val componentName = MediaButtonReceiver.getMediaButtonReceiverComponent(context)
        val intent: PendingIntent?
        if (componentName != null) {
            val mediaButtonIntent = Intent(Intent.ACTION_MEDIA_BUTTON)
            mediaButtonIntent.component = componentName
            mediaButtonIntent.putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_STOP))
            mediaButtonIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // From API 31 a PendingIntent must declare its mutability; older versions pass 0.
            // KEYCODE_MEDIA_STOP doubles as the request code.
            intent = PendingIntent.getBroadcast(context, KeyEvent.KEYCODE_MEDIA_STOP, mediaButtonIntent, if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0)
        } else {
            intent = null
        }
        builder.setDeleteIntent(intent)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setVibrate(longArrayOf(0L))
        return builder
    }
}
