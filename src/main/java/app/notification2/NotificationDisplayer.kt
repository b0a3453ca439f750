/*
 * Shows an incoming push payload either as an in-app event or as a tray notification. display
 * first records an impression, then checks the process lifecycle. While any activity is at least
 * started, the payload becomes an InAppNotification that is emitted through the event emitter, and
 * nothing reaches the tray. Otherwise buildAndPost assembles the notification: it fetches images
 * off the main thread through downloadBitmap and rounds the large icon with cropToCircle. It posts
 * only if the Android 13 notification permission is held. The hashed payload id serves as both the
 * tray id and the pending intent request code, so a repeated id replaces the earlier notification.
 */
package app.notification2

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.fennevia.R

import analytics4.AnalyticsTracker
import app.notification3.InAppNotification
import app.notification3.NotificationCategory
import app.notification3.NotificationPayload2
import app.events.EventEmitter
import imageloading.BitmapLoader
import imageloading.BitmapLoaders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.CrashLogger

/**
 * smallIcon is a drawable resource id that is applied to every tray notification this class
 * builds.
 */
class NotificationDisplayer(
    private val context: Context,
    private val foregroundChecker: NotificationSettings,
    private val inAppState: EventEmitter,
    private val analyticsTracker: AnalyticsTracker,
    private val smallIcon: Int
) {
    /**
     * Obtained once per displayer and reused for both the large icon download and the hero image
     * download.
     */
    private val imageLoader: BitmapLoader = BitmapLoaders.get(context)

    /**
     * Must be called from a coroutine because the tray path suspends while downloading images. The
     * impression is tracked before the foreground check, so it is counted whether the payload ends
     * up in-app or in the tray.
     */
    suspend fun display(payload: NotificationPayload2) {
        val notificationId = payload.notificationId
        val channelId = payload.channelId

        // Track notification displayed
        analyticsTracker.track(ScreenName.SM_APP, Action.IMPRESSION, buildMap {
            // Optional properties are added only when present. A payload with no id, channel or
            // title yields a map holding just the source entry.
            put(EventProperty.SOURCE, "notification_displayed")
            if (notificationId != null) put(EventProperty.CONTENT_ID, notificationId)
            if (channelId != null) put(EventProperty.CONTENT_TYPE, channelId)
            if (payload.title != null) put(EventProperty.TITLE, payload.title)
        })

        // If app is in foreground, emit to in-app state instead of posting to notification tray
        if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // The channel id picks the in-app category. For example, TRANSACTION_NOTIFICATION maps
            // to COIN_REWARD, and any other channel, including null, falls back to GENERAL.
            val category = when {
                channelId == "ORDER_UPDATE_NOTIFICATION" -> NotificationCategory.ORDER_UPDATE
                channelId == "TRANSACTION_NOTIFICATION" -> NotificationCategory.COIN_REWARD
                else -> NotificationCategory.GENERAL
            }
            val event = InAppNotification(
                title = payload.title,
                body = payload.body,
                imageUrl = payload.imageUrl,
                deeplink = payload.deeplink,
                type = category
            )
            inAppState.emitEvent(event)
            // Returning here means a foreground payload never reaches the notification tray.
            return
        }

        buildAndPost(payload)
    }

    private suspend fun buildAndPost(payload: NotificationPayload2) {
        val notificationId = payload.notificationId
        val channelId = payload.channelId
        // A persistent payload gives an ongoing notification that stays after being tapped. A
        // non-persistent payload is cancelled on tap and is not ongoing.
        val isPersistent = payload.isPersistent

        // All setup runs inside apply, including the suspending image downloads, which works
        // because the lambda is inlined into this suspend function. The vibration pattern 0, 250,
        // 250, 250 means no initial delay, then 250 ms of vibration, a 250 ms pause and another
        // 250 ms of vibration.
        val builder = NotificationCompat.Builder(context, channelId).apply {
            setSmallIcon(smallIcon)
            setContentTitle(payload.title)
            setContentText(payload.body)

            // Premium styling
            setColor(ContextCompat.getColor(context, R.color.notification_accent))

            // Auto-cancel only for non-persistent notifications
            setAutoCancel(!isPersistent)

            // Ongoing only for persistent
            setOngoing(isPersistent)

            // High notification priority
            setPriority(NotificationCompat.PRIORITY_HIGH)

            // Custom vibration pattern
            setVibrate(longArrayOf(0, 250, 250, 250))

            // Set custom sound only when requested
            if (payload.playSound) {
                // The android.resource URI addresses the raw sound by its numeric resource id
                // inside this app's package. On Android 8 and later, the channel's own sound
                // setting governs what actually plays.
                setSound(Uri.parse("android.resource://${context.packageName}/${R.raw.notification}"))
            }

            // Subtext (secondary text below the body)
            payload.subtext?.let { sub -> setSubText(sub) }

            // Large icon — circular cropped image
            val largeBitmap = payload.largeIconUrl?.let { url -> downloadBitmap(url) }
            // A failed or absent download leaves the notification without a large icon rather than
            // stopping the build.
            if (largeBitmap != null) {
                // cropToCircle draws into a new bitmap, so largeBitmap stays uncropped and can
                // still serve as the hero image below.
                setLargeIcon(cropToCircle(largeBitmap))
            }

            // Big picture style (hero image) — reuses the large icon bitmap when both URLs match
            val bigBitmap = if (payload.imageUrl == null || payload.imageUrl != payload.largeIconUrl) {
                // This branch runs when imageUrl is null, which yields null, or when imageUrl
                // differs from largeIconUrl, which triggers a second download. When both URLs are
                // the same address, the image is downloaded once and reused.
                payload.imageUrl?.let { url -> downloadBitmap(url) }
            } else {
                largeBitmap
            }

            // Passing a null big large icon hides the large icon while the picture is expanded.
            // Without a hero image, the body is shown as expandable text instead.
            if (bigBitmap != null) {
                setStyle(NotificationCompat.BigPictureStyle()
                    .bigPicture(bigBitmap)
                    .bigLargeIcon(null as? Bitmap?))
            } else {
                setStyle(NotificationCompat.BigTextStyle()
                    .bigText(payload.body))
            }

            // Intent
            val intent = Intent().apply {
                // The activity is addressed by its class name string, so renaming that activity
                // requires changing this string too.
                setClassName(context, "com.fennevia.v2.main.MainActivity")
                // CLEAR_TOP together with SINGLE_TOP reuses a running instance of the activity and
                // removes the activities above it, instead of stacking a new copy.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                payload.deeplink?.let { putExtra("deeplink", it) }
                // The deeplink extra is added only when present, but the notification id extra is
                // always put, even when it is null.
                putExtra("notification_id", notificationId)
            }

            // Use FLAG_IMMUTABLE always — notification intents don't need mutability
            val flags = PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            // Because the hashed id doubles as the request code, FLAG_CANCEL_CURRENT replaces only
            // the pending intent of a notification with the same id. A null id hashes to 0 through
            // Kotlin's nullable hashCode.
            setContentIntent(PendingIntent.getActivity(context, notificationId.hashCode(), intent, flags))
        }

        // Android 13+ permission check
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The builder, including its image downloads, has already run by this point. On
            // denial, the drop is logged, recorded as a synthetic exception with the SDK level,
            // and nothing is posted.
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                CrashLogger.e("SMNotif", "[DISPLAY] Notification DROPPED — POST_NOTIFICATIONS permission denied, id=$notificationId, channel=$channelId")
                CrashLogger.recordException(RuntimeException("notification_dropped_permission_denied"), mapOf("notification_id" to notificationId, "channel_id" to channelId, "android_sdk" to Build.VERSION.SDK_INT.toString()))
                return
            }
        }

        try {
            // Posting with an id that is already in the tray updates that notification in place
            // instead of adding a second one.
            NotificationManagerCompat.from(context).notify(notificationId.hashCode(), builder.build())
            CrashLogger.d("SMNotif", "[DISPLAY] Notification posted: id=$notificationId, channel=$channelId")
        } catch (e: Exception) {
            // Failures from notify are logged and recorded but not rethrown, so the caller returns
            // normally even when nothing was posted.
            CrashLogger.e("SMNotif", "[DISPLAY] NotificationManagerCompat.notify() FAILED")
            CrashLogger.recordException(e, mapOf("context" to "notification_display_failure", "notification_id" to notificationId))
        }
    }

    /**
     * Runs the loader on the IO dispatcher. Callers treat a null result as having no image.
     */
    private suspend fun downloadBitmap(url: String): Bitmap? =
        withContext(Dispatchers.IO) { imageLoader.loadBitmap(url) }

    /**
     * Returns a new size-by-size bitmap that holds the centered square of the input, masked to a
     * circle with transparent corners.
     */
    private fun cropToCircle(rawBitmap: Bitmap): Bitmap {
        // Crop to a centered square first (preserve aspect ratio)
        val size = minOf(rawBitmap.width, rawBitmap.height)
        // ARGB_8888 keeps an alpha channel, so pixels outside the circle remain transparent.
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Example: a 300x200 input gives size 200 and src (50, 0, 250, 200), the middle square. A
        // 301-wide input still gives a 200-wide span, because (301-200)/2 is 50 and (301+200)/2 is
        // 250.
        val src = Rect(
            (rawBitmap.width - size) / 2,
            (rawBitmap.height - size) / 2,
            (rawBitmap.width + size) / 2,
            (rawBitmap.height + size) / 2
        )
        val dst = Rect(0, 0, size, size)
        // The circle is drawn first as an opaque mask. This order matters because SRC_IN keeps
        // source pixels only where the destination already has alpha.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // src and dst are both size by size, so no scaling happens, and only the part of the image
        // inside the circle survives.
        canvas.drawBitmap(rawBitmap, src, dst, paint)
        return output
    }
}
