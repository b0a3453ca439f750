/*
 * Keeps the settings of one pending notification in mutable fields; show() copies them into a
 * NotificationCompat builder on a single high-importance channel. During show(), Glide loads the
 * large icon and the big picture synchronously. The notification is then posted under the set id,
 * but only when the user allows notifications. Whatever happens, show() ends by restoring every
 * field to its default. Callers set everything first and then call show; nothing carries over to
 * the next notification.
 */
package com.fennevia.notifa

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide

/**
 * Builds and posts one system notification at a time: the setters fill it in and return this, show()
 * posts it (images are fetched there, so it runs off the main thread) and clears it for the next one.
 */
class Notifa(private val context: Context) {
    /**
     * Empty strings and 0 mean "unset": show skips a 0 small icon or color, and loadBitmap returns
     * null for an empty url.
     */
    private var title = ""
    private var content = ""
    private var smallIcon = 0
    private var largeIconUrl = ""
    private var circularLargeIcon = false
    private var pictureUrl = ""
    private var colorRes = 0
    private var action: Intent? = null
    private var autoCancel = true
    private var ongoing = false
    private val actions = mutableListOf<NotificationCompat.Action>()
    /**
     * Serves as the notification id, so a later show with the same id replaces the posted one, and
     * also as the PendingIntent request code.
     */
    private var id = 0

    fun setTitle(title: String) = apply { this.title = title }
    fun setContent(content: String) = apply { this.content = content }
    fun setSmallIcon(smallIcon: Int) = apply { this.smallIcon = smallIcon }
    fun setLargeIcon(url: String) = apply { this.largeIconUrl = url }
    fun largeCircularIcon() = apply { this.circularLargeIcon = true }
    fun setPicture(url: String) = apply { this.pictureUrl = url }
    fun setColor(colorRes: Int) = apply { this.colorRes = colorRes }

    /** The activity the notification opens when tapped. */
    fun setAction(intent: Intent) = apply { this.action = intent }
    fun setAutoCancel(autoCancel: Boolean) = apply { this.autoCancel = autoCancel }
    fun setOnGoing(ongoing: Boolean) = apply { this.ongoing = ongoing }

    /** Adds a button to the notification. */
    fun setPendingIntent(action: NotificationCompat.Action) = apply { actions.add(action) }
    fun setId(id: Int) = apply { this.id = id }

    @Synchronized
    fun show() {
        try {
            // Channels exist from Android O on; the channel is created on every show, and the
            // platform keeps a single channel per id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_HIGH)
                )
            }
            val builder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(autoCancel)
                .setOngoing(ongoing)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
            // A small icon left at 0 is not passed to the builder at all.
            if (smallIcon != 0) builder.setSmallIcon(smallIcon)
            if (colorRes != 0) builder.color = ContextCompat.getColor(context, colorRes)
            action?.let {
                // The flags are added to the caller's own Intent object, so they stay on it after
                // show returns.
                it.flags = it.flags or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                // Using id as request code keeps the content intents of notifications with
                // different ids apart; FLAG_UPDATE_CURRENT refreshes the extras of a matching
                // earlier one.
                builder.setContentIntent(
                    PendingIntent.getActivity(context, id, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                )
            }
            // Blocks until Glide answers; a failed or empty url gives null and the notification
            // simply has no large icon.
            loadBitmap(largeIconUrl, circularLargeIcon)?.let { builder.setLargeIcon(it) }
            val picture = loadBitmap(pictureUrl, false)
            // With a picture, the expanded view shows it with content as its summary; without one,
            // content is shown expanded as big text.
            if (picture != null) {
                builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(picture).setSummaryText(content))
            } else {
                builder.setStyle(NotificationCompat.BigTextStyle().bigText(content))
            }
            actions.forEach { builder.addAction(it) }
            // When notifications are turned off nothing is posted and no error is raised; the
            // finally block still resets.
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                @Suppress("MissingPermission")
                NotificationManagerCompat.from(context).notify(id, builder.build())
            }
        } catch (e: Exception) {
            // Any failure while building or posting is logged here and not rethrown, so the caller
            // never sees it.
            Log.e(TAG, "Could not post notification $id", e)
        } finally {
            // Runs after success and failure alike, so the next notification always starts from
            // the defaults.
            reset()
        }
    }

    private fun loadBitmap(url: String, circular: Boolean): Bitmap? {
        if (url.isEmpty()) return null
        return try {
            // Glide's blocking get() throws on the main thread, which the catch turns into null,
            // so show must run on a background thread for images to appear.
            var request = Glide.with(context.applicationContext).asBitmap().load(url)
            if (circular) request = request.circleCrop()
            request.submit().get()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Mirrors the field initializers; a new field has to be reset here too or it would leak into
     * the next notification.
     */
    private fun reset() {
        title = ""
        content = ""
        smallIcon = 0
        largeIconUrl = ""
        circularLargeIcon = false
        pictureUrl = ""
        colorRes = 0
        action = null
        autoCancel = true
        ongoing = false
        actions.clear()
        id = 0
    }

    private companion object {
        /**
         * The single channel every notification from this class is posted to.
         */
        const val CHANNEL_ID = "notifa"
        const val TAG = "Notifa"
    }
}
