/*
 * Wraps ExoPlayer's PlayerNotificationManager to post the playback notification for a media
 * session. The constructor builds the manager once with a fixed notification id and channel, links
 * it to the session token and enables the next and previous buttons. showNotification attaches a
 * player and hideNotification detaches it. The inner DescriptionAdapter reads the title, subtitle
 * and artwork through a MediaControllerCompat bound to the same session, and calls newSongCallback
 * whenever the title is requested.
 */
package com.fennevia.v2.musicplayer.exoplayer

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.fennevia.R
import com.fennevia.v2.common.ConstantTypes.NotificationChannelId
import com.bumptech.glide.Glide
import com.fennevia.v2.main.MainActivity
import logging.AppLogger

/**
 * Posts a media style notification for the music playback controlled by the
 * [MediaSessionCompat], using a [PlayerNotificationManager].
 */
class MusicNotificationManager(
    private val context: Context,
    sessionToken: MediaSessionCompat.Token,
    notificationListener: PlayerNotificationManager.NotificationListener,
    private val newSongCallback: () -> Unit
) {

    /**
     * Assigned once in init and never replaced. Which player is attached, if any, decides whether
     * the notification shows.
     */
    private val notificationManager: PlayerNotificationManager

    init {
        // A controller on the same session supplies the metadata that DescriptionAdapter puts into
        // the notification.
        val mediaController = MediaControllerCompat(context, sessionToken)
        AppLogger.tree.log("testzz "+NotificationChannelId.MUSIC_PLAYER_NOTIFICATION.name)

        // Because a channel name resource is set, the manager creates the channel itself on
        // Android versions that need notification channels.
        notificationManager = PlayerNotificationManager.Builder(
            context,
            707, // notification id
            NotificationChannelId.MUSIC_PLAYER_NOTIFICATION.name,
            DescriptionAdapter(mediaController),
        ).setChannelNameResourceId(R.string.music_notification_channel_name)
            .setChannelDescriptionResourceId(R.string.notification_channel_description)
            .setNotificationListener(notificationListener).build().apply {
            setSmallIcon(R.drawable.ic_music)
            setMediaSessionToken(sessionToken)
            setUseNextAction(true)
            setUsePreviousAction(true)
        }
    }

    fun hideNotification() {
        // Passing null detaches the player, and the manager then cancels the notification it
        // posted.
        notificationManager.setPlayer(null)
    }

    /**
     * Shows the notification on the status bar of the device and UI elements to allow playing the
     * music from the notification.
     */
    fun showNotification(player: Player) {
        // Attaching a player makes the manager post the notification and keep it in step with that
        // player's state.
        notificationManager.setPlayer(player)
    }


    inner class DescriptionAdapter(private val mediaController: MediaControllerCompat) :
        PlayerNotificationManager.MediaDescriptionAdapter {

        override fun getCurrentContentTitle(player: Player): CharSequence {
            // Called each time the notification is rebuilt and its title requested, not only when
            // the track changes, so the callback can fire several times for one song.
            newSongCallback()
            return "${mediaController.metadata.description.title}"
        }

        override fun createCurrentContentIntent(player: Player): PendingIntent? {
            val intent = Intent(
                context,
                MainActivity::class.java
            )
            // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
            // passed there. Older versions get no flags.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            }else{
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    0
                )
            }
        }

        override fun getCurrentContentText(player: Player) =
            "${mediaController.metadata.description.subtitle}"

        override fun getCurrentLargeIcon(
            player: Player,
            callback: PlayerNotificationManager.BitmapCallback
        ): Bitmap? {
            // Artwork loads asynchronously. Null is returned at once, so the notification first
            // appears without a large icon. Glide then hands the bitmap to the callback, and the
            // manager updates the notification with it.
            Glide.with(context).asBitmap()
                .load(mediaController.metadata.description.iconUri)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        callback.onBitmap(resource)
                    }

                    // Nothing is held here, because the bitmap goes straight to the callback.
                    override fun onLoadCleared(placeholder: Drawable?) = Unit
                })
            return null
        }

        override fun getCurrentSubText(player: Player): CharSequence? {
            return null
        }

    }
}
