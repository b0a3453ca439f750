/*
 * Runs a Media3 media session service around one ExoPlayer and tracks its own foreground state
 * alongside Media3's. onCreate builds the player and session. onStartCommand records the start id
 * and tries to enter the foreground with a minimal notification before Media3 handles the intent;
 * that start also arms idleCheckRunnable on the main-thread handler. The runnable and
 * onUpdateNotification share isForeground, startInForegroundRequired, idleTicks and startId to
 * decide when to drop the notification and stop the service. Each path that catches an Android 12+
 * refusal to start the foreground logs it to Crashlytics and ends in stopServiceIfIdle.
 */
package com.fennevia.features.music.player

import android.app.ActivityManager
import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import androidx.media3.common.AudioAttributes
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import com.fennevia.R
import androidx.core.app.NotificationCompat
import androidx.media3.datasource.DefaultDataSource.Factory
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import app.music.player.MediaSessionPlayerListener
import app.music.player.MusicQueue
import app.music.player.NullLoadErrorPolicy
import app.music.player.QueuePersistence
import com.google.firebase.crashlytics.FirebaseCrashlytics
import reporting.ErrorReporter
import androidx.core.app.NotificationCompat.Builder

class MusicMediaSessionService : MediaSessionService() {
    /**
     * Null until onCreate succeeds and again after onDestroy. Every use goes through a null check
     * or a safe call.
     */
    @Volatile
    var player: ExoPlayer? = null
    /**
     * Null when onCreate fails and after onTaskRemoved or onDestroy; onGetSession hands this value
     * to controllers unchanged.
     */
    @Volatile
    var mediaSession: MediaSession? = null
    // Its setter is renamed on the JVM: android.app.Service has a final setForeground(boolean).
    @set:JvmName("setInForeground")
    var isForeground = false
    /**
     * Holds the last value Media3 passed to onUpdateNotification. When true, the idle check only
     * clears this class's flag and notification instead of counting playback.
     */
    var startInForegroundRequired = false
    val handler = Handler(Looper.getMainLooper())
    /**
     * Counts the one-second re-checks used since the last foreground start;
     * startForegroundIfAllowed resets it to 0.
     */
    var idleTicks = 0
    /**
     * Holds the latest id from onStartCommand. stopSelfResult stops the service only when the id
     * matches the newest start, so a stop with an older id fails.
     */
    var startId: Int = 0
    /**
     * Runs on the main looper and does nothing once isForeground is false, so a run after
     * stopForegroundNotification changes nothing.
     */
    val idleCheckRunnable: Runnable = Runnable {
        if (isForeground) {
            if (startInForegroundRequired) {
                isForeground = false
                getNotificationManager()?.cancel(NOTIFICATION_ID)
            } else {
                // While the player plays with items, the check re-posts itself every second, up to
                // 5 times, which is roughly 5 seconds of grace before the notification is dropped.
                val player = player
                // Trace: after a foreground start at t=0, the first run is at 5 s. If playback
                // continues, runs follow at 6, 7, 8, 9 and 10 s; the run at 10 s sees idleTicks 5
                // and falls through.
                if (player != null && player.isPlaying && player.mediaItemCount > 0 && idleTicks < 5) {
                    idleTicks++
                    handler.postDelayed(idleCheckRunnable, 1_000L)
                    return@Runnable
                }
                // The player is read again after the retries. The service stops itself only when no
                // playing player with items remains.
                val current = this.player
                val shouldKeepForeground = current != null && current.isPlaying && current.mediaItemCount > 0
                // The foreground is removed either way. If playback is still going, the service
                // stays started but has no notification.
                stopForegroundNotification()
                if (!shouldKeepForeground) {
                    stopSelfResult(startId)
                }
            }
        }
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = mediaSession

    /**
     * Media3 calls this when the session notification changes; the super call may start the
     * foreground itself and can throw.
     */
    override fun onUpdateNotification(session: MediaSession, startInForegroundRequired: Boolean) {
        try {
            super.onUpdateNotification(session, startInForegroundRequired)
            // Stored only after super returns, so a throw keeps the previous value.
            this.startInForegroundRequired = startInForegroundRequired
            // Once Media3 requires the foreground, a check 1 s later takes the runnable's first
            // branch, which clears this class's flag and cancels NOTIFICATION_ID.
            if (startInForegroundRequired && isForeground) {
                handler.removeCallbacks(idleCheckRunnable)
                handler.postDelayed(idleCheckRunnable, 1_000L)
            }
        } catch (e: IllegalStateException) {
            // Blocked by FGS restrictions (Android 12+): do NOT crash
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                e is ForegroundServiceStartNotAllowedException
            ) {
                FirebaseCrashlytics.getInstance().apply {
                    setCustomKey("context", "music_notification_foreground_not_allowed")
                }.recordException(e)

                // The foreground start is attempted and then removed at once, so the service
                // leaves this path out of the foreground and asks to stop.
                startForegroundIfAllowed()
                stopForegroundNotification()
                stopServiceIfIdle()
                return
            }
            // Any other IllegalStateException still reaches the caller.
            throw e
        }
    }

    /**
     * Builds the minimal notification passed to startForeground: no title or content, only the
     * small icon, low priority and not ongoing.
     */
    fun buildNotification(): Notification {
        val manager = getNotificationManager()
        if (manager != null) {
            // Falls back to the literal name if the string resource cannot be read.
            val channelName = runCatching { getString(R.string.default_notification_channel_name) }
                .getOrDefault("Now playing")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channels exist only from API 26. Creating an existing channel id again leaves it
                // unchanged, so building on every call adds no duplicate.
                manager.createNotificationChannel(
                    NotificationChannel("default_channel_id", channelName, NotificationManager.IMPORTANCE_LOW)
                )
            }
        }
        val notificationBuilder = Builder(this, "default_channel_id")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On Android 12+, lets the system delay showing the notification for a short time
            // after the foreground start.
            notificationBuilder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_DEFERRED)
        }

        notificationBuilder.setOnlyAlertOnce(true)
        notificationBuilder.setSmallIcon(R.drawable.media3_notification_small_icon)
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_LOW)
        notificationBuilder.setOngoing(false)
        val notif = notificationBuilder.build()

        return notif
    }

    /**
     * Cancels any pending idle check first, then leaves the foreground only if the flag says it is
     * in it; a second call has no further effect.
     */
    fun stopForegroundNotification() {
        handler.removeCallbacks(idleCheckRunnable)
        if (isForeground) {
            isForeground = false
            stopForeground(STOP_FOREGROUND_REMOVE)
            val manager = getNotificationManager()
            manager?.cancel(NOTIFICATION_ID)
        }
    }

    fun getNotificationManager(): NotificationManager? =
        getSystemService(NOTIFICATION_SERVICE) as? NotificationManager

    /**
     * Returns false only when Android 12+ refuses the foreground start. It returns true below API
     * 26, when the service is already in the foreground, and after any other failure, which is
     * logged.
     */
    fun startForegroundIfAllowed(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true
        if (!isForeground) {
            val am = getSystemService(ACTIVITY_SERVICE) as? ActivityManager
            val alreadyInForeground = am
                ?.let { manager ->
                    runCatching {
                        // Looks for this service class, in this process, already running in the
                        // foreground. An error or a missing ActivityManager counts as not found.
                        manager.getRunningServices(Int.MAX_VALUE).orEmpty().any { info ->
                            info.foreground &&
                                info.pid == Process.myPid() &&
                                info.service.className == MusicMediaSessionService::class.java.name
                        }
                    }.getOrDefault(false)
                }
                ?: false
            if (!alreadyInForeground) {
                try {
                    val notification = buildNotification()
                    // The media-playback type argument exists only from API 29.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        startForeground(
                            NOTIFICATION_ID,
                            notification,
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK,
                        )
                    } else {
                        startForeground(NOTIFICATION_ID, notification)
                    }
                    isForeground = true
                    idleTicks = 0
                    handler.removeCallbacks(idleCheckRunnable)
                    // The first idle check runs 5 s after entering the foreground; later checks
                    // follow in 1 s steps.
                    handler.postDelayed(idleCheckRunnable, 5_000L)
                } catch (e: Exception) {
                    // ForegroundServiceStartNotAllowedException is the only case that returns
                    // false. It is not logged here; the callers log it.
                    if (
                        e is IllegalStateException &&
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                        e is ForegroundServiceStartNotAllowedException
                    ) {
                        return false
                    }
                    FirebaseCrashlytics.getInstance().apply {
                        setCustomKey("context", "music_placeholder_foreground_failed")
                    }.recordException(e)
                }
            }
        }
        return true
    }

    /**
     * Any failure during building is logged and swallowed, leaving player and mediaSession null,
     * so later controllers get no session.
     */
    override fun onCreate() {
        super.onCreate()
        try {
            val defaultLoaderFactory = NullLoadErrorPolicy(0)
            val defaultDataSourceFactory = DefaultHttpDataSource.Factory().apply {
                setAllowCrossProtocolRedirects(true)
            }
            val httpAndFileFactory = Factory(
                this,
                defaultDataSourceFactory
            )

            // Media loads over HTTP (cross-protocol redirects allowed) or from local URIs through
            // DefaultDataSource, with the load-error policy created above.
            val cachedDataSourceFactory = DefaultMediaSourceFactory(httpAndFileFactory).setLoadErrorHandlingPolicy(defaultLoaderFactory)

            // Buffers at least 10 s and at most 20 s of media and starts playback after 2 s, or 4
            // s after a rebuffer. The byte target is 2 MiB (2097152 bytes).
            val loadControl = DefaultLoadControl.Builder()
                .setBufferDurationsMs(10000, 20000, 2000, 4000)
                .setTargetBufferBytes(2097152)
                .build()

            val player = ExoPlayer.Builder(this)
                .setMediaSourceFactory(cachedDataSourceFactory)
                .setLoadControl(
                    loadControl
                )
                .build().apply {
                    // Passing true lets ExoPlayer manage audio focus itself.
                    setAudioAttributes(AudioAttributes.DEFAULT, true)
                    // The field is set before the session is built, so the idle check can see the
                    // player even if building the session throws.
                    this@MusicMediaSessionService.player = this
                }

            mediaSession = MediaSession.Builder(this, player).apply {
                setCallback(ErrorReporter(this@MusicMediaSessionService, 23))
            }.build()
            player.addListener(
                MediaSessionPlayerListener(
                    this
                )
            )
        } catch (e: Exception) {
            val exception = Exception("ExoPlayer init failed in MusicMediaSessionService", e)
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    /**
     * Leaves the foreground first, then releases the session before the player it wraps.
     */
    override fun onDestroy() {
        stopForegroundNotification()
        mediaSession?.release()
        player?.release()
        mediaSession = null
        player = null
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Stored first so that every later stopSelfResult uses this start.
        this.startId = startId
        // The foreground is attempted before Media3 processes the intent. If Android refuses, the
        // intent is not passed on and the service asks not to be restarted.
        if (!startForegroundIfAllowed()) {
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("context", "music_foreground_service_not_allowed")
            }.recordException(
                IllegalStateException("Foreground start refused in MusicMediaSessionService")
            )
            stopServiceIfIdle()
            return Service.START_NOT_STICKY
        }
        return try {
            super.onStartCommand(intent, flags, startId)
            // START_STICKY asks the system to recreate the service if it is killed.
            Service.START_STICKY
        } catch (e: IllegalStateException) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                e is ForegroundServiceStartNotAllowedException
            ) {
                FirebaseCrashlytics.getInstance().apply {
                    setCustomKey("context", "music_foreground_service_not_allowed")
                }.recordException(e)
                startForegroundIfAllowed()
                stopForegroundNotification()
                stopServiceIfIdle()
                return Service.START_NOT_STICKY
            }
            throw e
        }
    }

    /**
     * When the app's task is removed, this releases the session, stops playback and clears the
     * in-memory and persisted queue before the service stops.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        mediaSession?.release()
        mediaSession = null
        player?.stop()
        MusicQueue.songsState.value = emptyList()
        QueuePersistence.clearQueue(applicationContext, System.currentTimeMillis())
        stopForeground(STOP_FOREGROUND_REMOVE)
        startInForegroundRequired = false
        val manager = getNotificationManager()
        manager?.cancel(1001)
        // Repeats the start-then-remove sequence of the refusal paths, so no notification is left
        // before stopServiceIfIdle.
        startForegroundIfAllowed()
        stopForegroundNotification()
        stopServiceIfIdle()
    }

    /**
     * Pauses the player whether or not the stop matched the latest start id; the timeout call runs
     * only when stopSelfResult accepted the stop.
     */
    fun stopServiceIfIdle() {
        if (stopSelfResult(startId)) {
            setForegroundServiceTimeoutMs(AUTO_CLOSE_DELAY_MS)
        }
        player?.playWhenReady = false
    }

    companion object {
        private const val NOTIFICATION_ID = 20_939
        private const val AUTO_CLOSE_DELAY_MS = 10L * 60L * 1000L // 10 minutes
    }
}
