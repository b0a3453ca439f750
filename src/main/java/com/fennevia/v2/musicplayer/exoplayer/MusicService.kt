/*
 * Runs music playback as a media browser service: an injected ExoPlayer is bound to a
 * MediaSessionCompat through MediaSessionConnector, which asks this class for metadata, queue
 * descriptions and play handling. A play request goes to MusicPlaybackPreparer, whose callback
 * records the chosen song and rebuilds the player's items from the remote source's song list.
 * queuedSongs then holds only the songs that got a media source, so player indices map back to
 * metadata. Browser clients get one root whose children are the remote songs once the source is
 * ready, and a LiveData flag from the source shows the notification or leaves the foreground.
 */
package com.fennevia.v2.musicplayer.exoplayer

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat

import androidx.lifecycle.Observer
import androidx.media.MediaBrowserServiceCompat

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.fennevia.helper.Analytics
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.musicplayer.exoplayer.callbacks.MusicPlaybackPreparer
import com.fennevia.v2.musicplayer.exoplayer.callbacks.MusicPlayerEventListener
import com.fennevia.v2.musicplayer.exoplayer.callbacks.MusicPlayerNotificationListener

import logging.AppLogger

import org.json.JSONObject

import org.koin.android.ext.android.inject

class MusicService : MediaBrowserServiceCompat() {

    private lateinit var musicNotificationManager: MusicNotificationManager

    /**
     * One cache-backed factory serves both the HLS and the progressive sources built in
     * preparePlayer.
     */
    private val cacheDataSource: CacheDataSource.Factory by inject()

    private val exoPlayer: ExoPlayer by inject()

    private val remoteMusicSource: RemoteMusicSource by inject()

    private lateinit var musicPlayerEventListener: MusicPlayerEventListener

    private val mainViewModel: MainViewModel by inject()

    private val analytics: Analytics by inject()

    /**
     * Set by the preparer callback just before preparePlayer runs, and read there to choose the
     * start index.
     */
    private var curPlayingSong: MediaMetadataCompat? = null

    /**
     * Null until the first preparePlayer call, so until then getMetadata and the queue navigator
     * index into remoteMusicSource.songs.
     */
    private var queuedSongs: List<MediaMetadataCompat>? = null

    /**
     * Kept in a field so the same instance passed to observeForever can be removed in onDestroy.
     */
    private val showNotificationObserver = Observer<Boolean> { handleShowNotification(it) }

    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var mediaSessionConnector: MediaSessionConnector

    private var isPlayerInitialized = false

    var songs = ArrayList<MediaMetadataCompat>()

    var isForegroundService = false

    val props = JSONObject()
    private lateinit var musicPlaybackPreparer: MusicPlaybackPreparer

    override fun onCreate() {
        super.onCreate()
        // Built first because the connector below takes it as its playback preparer.
        musicPlaybackPreparer = MusicPlaybackPreparer(remoteMusicSource) {
            curPlayingSong = it
            preparePlayer(remoteMusicSource.songs, it, true)
        }

        val activityIntent = packageManager?.getLaunchIntentForPackage(packageName)?.apply {
            setPackage("com.fennevia")
        }?.let {
            // FLAG_IMMUTABLE is added only from API 23, where the constant exists. If no launch
            // intent is found, activityIntent stays null.
            PendingIntent.getActivity(
                this, 0, it,  PendingIntent.FLAG_CANCEL_CURRENT or
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            PendingIntent.FLAG_IMMUTABLE
                        else
                            0
            )
        }

        mediaSession = MediaSessionCompat(this, "MusicService").apply {
            setSessionActivity(activityIntent)
            isActive = true
        }

        // Publishing the token lets browser clients connect to this session.
        sessionToken = mediaSession.sessionToken

        musicNotificationManager =
            MusicNotificationManager(
                this,
                mediaSession.sessionToken,
                MusicPlayerNotificationListener(this)
            ) {
                // Runs inside the notification manager and copies the player's duration into the
                // companion value that other code can read.
                curSongDuration = exoPlayer.duration
            }

        mediaSessionConnector = MediaSessionConnector(mediaSession).also {
            // The connector hands over the player, whose current item index selects the metadata
            // in getMetadata.
            it.setMediaMetadataProvider { player -> getMetadata(player) }
            it.setPlaybackPreparer(this.musicPlaybackPreparer)
            it.setQueueNavigator(MusicQueueNavigator())
            it.setPlayer(exoPlayer)
        }

        musicPlayerEventListener = MusicPlayerEventListener(this)
        exoPlayer.addListener(musicPlayerEventListener)
        remoteMusicSource.showNotification.observeForever(showNotificationObserver)
    }

    /**
     * Uses the same list as the navigator, so indices agree with the player's items. An index out
     * of range is caught and yields empty metadata instead of an exception.
     */
    private fun getMetadata(player: Player): MediaMetadataCompat {
        return try {
            (queuedSongs ?: remoteMusicSource.songs)[player.currentMediaItemIndex]
        } catch (e: Exception) {
            AppLogger.e("getMetadata error : $e")
            MediaMetadataCompat.Builder().build()
        }
    }

    inner class MusicQueueNavigator : TimelineQueueNavigator(mediaSession) {
        override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat {
            try {
                val list = queuedSongs ?: remoteMusicSource.songs
                // An index past the end falls back to the last song. With an empty list,
                // list[windowIndex] throws and the catch returns an empty description.
                if (windowIndex >= list.size && list.isNotEmpty())  return list.last().description
                return list[windowIndex].description
            }catch (e: Exception){
                return MediaDescriptionCompat.Builder().build()
            }
        }
    }

    private fun handleShowNotification(showNotification: Boolean) {
        if (showNotification) {
            musicNotificationManager.showNotification(exoPlayer)
        } else {
            // With true, the service stops and leaves the foreground. From API 24
            // STOP_FOREGROUND_DETACH keeps the notification shown; the older boolean call removes
            // it.
            stopSelf()
            @Suppress("DEPRECATION")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                stopForeground(STOP_FOREGROUND_DETACH)
            } else {
                stopForeground(true)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        musicNotificationManager.hideNotification()
        // observeForever is not tied to a lifecycle, so the observer must be removed here or it
        // keeps calling into the destroyed service.
        exoPlayer.removeListener(musicPlayerEventListener)
        remoteMusicSource.showNotification.removeObserver(showNotificationObserver)
        // The player is detached from the connector before the session it drives is released.
        mediaSessionConnector.setPlayer(null)
        mediaSession.release()
    }

    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot? {
        // Every caller gets the same root, "root_id", with no extras.
        return BrowserRoot("root_id", null)
    }

    override fun onLoadChildren(
        parentId: String,
        result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        when (parentId) {
            "root_id" -> {
                // whenReady returns whether the block ran at once. If it did not, detach lets the
                // result be sent later when the source finishes.
                val resultsSent = remoteMusicSource.whenReady { isInitialized ->
                    if (isInitialized) {
                        try {
                            if (remoteMusicSource.songs.isNotEmpty()) {
                                result.sendResult(remoteMusicSource.asMediaItems().toMutableList())
                                // Marked only when a non-empty song list was actually sent.
                                isPlayerInitialized = true
                            } else {
                                result.sendResult(null)
                            }
                        } catch (e: Exception) {
                            AppLogger.e("onLoadChildren error : $e")
                        }
                    } else {
                        result.sendResult(null)
                    }
                }
                if (!resultsSent) {
                    result.detach()
                }
            }
        }
    }

    private fun preparePlayer(
        songs: List<MediaMetadataCompat>,
        itemToPlay: MediaMetadataCompat?,
        playNow: Boolean
    ) {
        // The preparer callback sets curPlayingSong to the same item first, so a null item gives 0
        // and otherwise its position in songs is used.
        val currentSongIndex = if (curPlayingSong == null) 0 else songs.indexOf(itemToPlay)
        val skippedIndices = ArrayList<Int>()
        // The player's items are rebuilt from scratch on every call, so queuedSongs below must be
        // rebuilt with them.
        exoPlayer.clearMediaItems()
        songs.forEachIndexed { index, it ->
            try {
                // A song with a media URI, other than one that parses from the text "null", is
                // played as HLS. Otherwise its "audio_url" metadata string feeds a progressive
                // source tagged with the media id.
                if (it.description.mediaUri != null && it.description.mediaUri != Uri.parse("null")
                ) {
                    val mediaSource =
                        HlsMediaSource.Factory(cacheDataSource).createMediaSource(
                            MediaItem.Builder().setUri(
                                it.description.mediaUri
                            ).build()
                        )
                    exoPlayer.addMediaSource(mediaSource)
                } else {
                    val mediaSource =
                        ProgressiveMediaSource.Factory(cacheDataSource).createMediaSource(
                            MediaItem.Builder().setUri(
                                it.getString("audio_url")
                            ).setTag(it.description.mediaId).build()
                        )
                    exoPlayer.addMediaSource(mediaSource)
                }
            } catch (e: Exception) {
                // a song whose media source cannot be built is skipped
                AppLogger.e("preparePlayer error : $e")
                skippedIndices.add(index)
            }
        }
        // Dropping the skipped songs keeps queuedSongs index-aligned with the player's items.
        queuedSongs = songs.filterIndexed { index, _ -> index !in skippedIndices }

        // Preparing happens after all sources are added. For example, with five songs, chosen
        // index 3 and index 1 skipped, the seek goes to item 2.
        exoPlayer.prepare()
        // The seek index leaves out skipped songs that come before the chosen one, so it matches
        // the player's items.
        exoPlayer.seekTo(currentSongIndex - skippedIndices.count { it < currentSongIndex }, 0L)
        // playNow is passed through, so the preparer's true starts playback as soon as the player
        // is ready.
        exoPlayer.playWhenReady = playNow
    }

    @Suppress("DEPRECATION")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            // Uses the notification held by MainViewModel. If starting the foreground throws, the
            // error is logged and sent as an analytics event, and the service is stopped through
            // an explicit intent.
            startForeground(707, mainViewModel.musicPlayerNotification)
        } catch (exception: Exception) {
            AppLogger.e("startForeground error : $exception")
            analytics.logEvent(
                "start_foreground_exception",
                "app",
                props = JSONObject().put("error", exception.message)
                    .put("source_location", "onStartCommand")
            )
            val pauseIntent = Intent(applicationContext, MusicService::class.java)
            stopService(pauseIntent)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // When the app's task is removed, playback stops and its notification goes away.
        exoPlayer.stop()
        musicNotificationManager.hideNotification()
    }

    companion object {
        /**
         * Written only by the notification manager callback in onCreate; readable from elsewhere.
         */
        var curSongDuration = 0L
            private set
    }
}

/**
 * The event above names its properties as another version of Analytics.logEvent did; it is logged
 * through Analytics.logEvent, props going out as the event's properties.
 */
private fun Analytics.logEvent(event: String, eventType: String, props: JSONObject? = null) =
    logEvent(event, eventType, isMixpanelEvent = props != null, mixpanel = props)
