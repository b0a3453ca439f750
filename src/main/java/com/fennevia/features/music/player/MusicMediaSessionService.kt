package com.fennevia.features.music.player

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import androidx.media3.common.AudioAttributes
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import com.fennevia.R
import app.compat.ActionDispatcher
import app.music.util.e_2
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory as q_2
import app.music.player.MediaSessionPlayerListener
import app.music.player.MusicQueue
import app.music.player.NullLoadErrorPolicy
import app.music.player.QueuePersistence
import com.google.firebase.crashlytics.FirebaseCrashlytics as c_2
import q7.q0
import reporting.ErrorReporter
import t5.y_2
import app.dispatch3.SwitchRunnable
import x7.g
import y7.i_2

/**
 * Media3 session service that keeps its own foreground state and stops itself once the idle check
 * finds nothing to hold it. Player and session are volatile because they are read outside the main
 * thread that sets them.
 */
class MusicMediaSessionService : MediaSessionService() {
    @Volatile
    var player: ExoPlayer? = null
    @Volatile
    var mediaSession: MediaSession? = null
    var isForeground = false
    var startInForegroundRequired = false
    val handler = Handler(Looper.getMainLooper())
    var idleTicks = 0
    var startId: Int = 0
    val idleCheckRunnable = SwitchRunnable(this, 22)

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = mediaSession

    /**
     * Any foreground-start refusal here is reported and the service winds down instead of
     * crashing. Other IllegalStateExceptions are rethrown.
     */
    override fun onUpdateNotification(session: MediaSession, startInForegroundRequired: Boolean) {
        try {
            // flag field inherited from MediaSessionService
            h = true
            this.startInForegroundRequired = startInForegroundRequired
            // Re-arms the idle check one second out, but only when this service already holds the
            // foreground.
            if (startInForegroundRequired && isForeground) {
                handler.removeCallbacks(idleCheckRunnable)
                handler.postDelayed(idleCheckRunnable, 1_000L)
            }
        } catch (e: IllegalStateException) {
            // Blocked by FGS restrictions (Android 12+): do NOT crash
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                ActionDispatcher.isForegroundStartBlocked(e)
            ) {
                c_2.a().apply {
                    c("context", "music_notification_foreground_not_allowed")
                }.b(e)

                // Start then stop again so that any pending foreground promise is met and the
                // notification is taken down before the service stops.
                startForegroundIfAllowed()
                stopForegroundNotification()
                stopServiceIfIdle()
                return
            }
            throw e
        }
    }

    /**
     * Builds the placeholder notification used to enter the foreground before the session posts
     * its own. The channel is created first so the notification has a channel to post to.
     */
    fun buildNotification(): Notification {
        val manager = getNotificationManager()
        if (manager != null) {
            // The string lookup is guarded so that a missing resource still yields a channel name.
            val channelName = runCatching { getString(R.string.default_notification_channel_name) }
                .getOrDefault("Now playing")
            q0.u(manager, channelName)
        }
        val notificationBuilder = y_2(this, "default_channel_id")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            notificationBuilder.A = 2
        }

        notificationBuilder.c(8, true)
        notificationBuilder.C.icon = R.drawable.media3_notification_small_icon
        notificationBuilder.v = -1
        notificationBuilder.c(2, false)
        val notif = notificationBuilder.a()

        return notif
    }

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
     * Returns false only when the platform refuses the foreground start. Returns true if the
     * service is already in the foreground, below API 26, or after any other failure, which is
     * only reported.
     */
    fun startForegroundIfAllowed(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true
        if (!isForeground) {
            val am = getSystemService(ACTIVITY_SERVICE) as? ActivityManager
            // Asks the system as well as the local flag, so a service already in the foreground in
            // this process is not started a second time. If the query fails, the answer is treated
            // as "not in foreground".
            val alreadyInForeground = am
                ?.let { manager ->
                    runCatching {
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
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        q7.w_2.g(
                            this,
                            NOTIFICATION_ID,
                            notification,
                        )
                    } else {
                        startForeground(NOTIFICATION_ID, notification)
                    }
                    // Set only after a successful start. The first idle check runs after 5
                    // seconds, which is longer than the 1-second re-arm in onUpdateNotification.
                    isForeground = true
                    idleTicks = 0
                    handler.removeCallbacks(idleCheckRunnable)
                    handler.postDelayed(idleCheckRunnable, 5_000L)
                } catch (e: Exception) {
                    if (
                        e is IllegalStateException &&
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                        ActionDispatcher.isForegroundStartBlocked(e)
                    ) {
                        return false
                    }
                    c_2.a().apply {
                        c("context", "music_placeholder_foreground_failed")
                    }.b(e)
                }
            }
        }
        return true
    }

    /**
     * If any step here throws, the failure is reported and player and mediaSession may stay null.
     * onGetSession then hands out no session.
     */
    override fun onCreate() {
        super.onCreate()
        try {
            val defaultLoaderFactory = NullLoadErrorPolicy(0)
            val defaultDataSourceFactory = DefaultHttpDataSource.Factory().apply {
                setAllowCrossProtocolRedirects(true)
            }
            val httpAndFileFactory = e_2(
                this,
                defaultDataSourceFactory
            )

            val cachedDataSourceFactory = q_2(httpAndFileFactory).setLoadErrorHandlingPolicy(defaultLoaderFactory)

            // Buffer limits are checked before the load control is built: playback buffers must be
            // at least 0, minBufferMs must cover both playback buffers, and maxBufferMs must be at
            // least minBufferMs.
            val data = hashMapOf(i_2.d.a to 144_179_200)
            g.b("bufferForPlaybackMs", 2000, 0, "0")
            g.b("bufferForPlaybackAfterRebufferMs", 4000, 0, "0")
            g.b("minBufferMs", 10000, 2000, "bufferForPlaybackMs")
            g.b("minBufferMs", 10000, 4000, "bufferForPlaybackAfterRebufferMs")
            g.b("maxBufferMs", 20000, 10000, "minBufferMs")
            val loadControl = g(
                m8.g(),
                10000,
                10000,
                20000,
                20000,
                2000,
                2000,
                4000,
                4000,
                2097152,
                false,
                false,
                data,
            )

            val player = ExoPlayer.Builder(this)
                .setMediaSourceFactory(cachedDataSourceFactory)
                .setLoadControl(
                    loadControl
                )
                .build().apply {
                    // The true argument lets the player handle audio focus itself.
                    setAudioAttributes(AudioAttributes.DEFAULT, true)
                    this@MusicMediaSessionService.player = this
                }

            mediaSession = MediaSession.Builder(this, player).apply {
                d = ErrorReporter(this@MusicMediaSessionService, 23)
            }.build()
            player.addListener(
                MediaSessionPlayerListener(
                    this
                )
            )
        } catch (e: Exception) {
            val exception = Exception("ExoPlayer init failed in MusicMediaSessionService", e)
            c_2.a().b(exception)
        }
    }

    /**
     * The foreground is dropped before the session and player are released. Both references are
     * then cleared so no caller sees released objects.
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
        // Stored so that stopServiceIfIdle stops the service only if no newer start command has
        // arrived.
        this.startId = startId
        // When the foreground is refused, the service returns START_NOT_STICKY so the system does
        // not restart it into the same refusal.
        if (!startForegroundIfAllowed()) {
            c_2.a().apply {
                c("context", "music_foreground_service_not_allowed")
            }.b(
                IllegalStateException("Foreground start refused in MusicMediaSessionService")
            )
            stopServiceIfIdle()
            return Service.START_NOT_STICKY
        }
        return try {
            super.onStartCommand(intent, flags, startId)
            Service.START_STICKY
        } catch (e: IllegalStateException) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                ActionDispatcher.isForegroundStartBlocked(e)
            ) {
                c_2.a().apply {
                    c("context", "music_foreground_service_not_allowed")
                }.b(e)
                startForegroundIfAllowed()
                stopForegroundNotification()
                stopServiceIfIdle()
                return Service.START_NOT_STICKY
            }
            throw e
        }
    }

    /**
     * Swiping the task away ends playback fully. The in-memory queue and the persisted queue are
     * both cleared, so nothing is restored on the next launch.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        mediaSession?.release()
        mediaSession = null
        player?.t()
        MusicQueue.songsState.value = emptyList()
        QueuePersistence.clearQueue(applicationContext, System.currentTimeMillis())
        stopForeground(STOP_FOREGROUND_REMOVE)
        startInForegroundRequired = false
        val manager = getNotificationManager()
        // Also cancels ID 1001, which is separate from NOTIFICATION_ID.
        manager?.cancel(1001)
        startForegroundIfAllowed()
        stopForegroundNotification()
        stopServiceIfIdle()
    }

    fun stopServiceIfIdle() {
        // stopSelfResult fails if a later startId has arrived, so a start that races this call
        // keeps the service alive.
        if (stopSelfResult(startId)) {
            d(null).v = q0.k(0L, 0L, AUTO_CLOSE_DELAY_MS)
        }
        player?.X(false)
    }

    companion object {
        private const val NOTIFICATION_ID = 20_939
        private const val AUTO_CLOSE_DELAY_MS = 10L * 60L * 1000L // 10 minutes
    }
}
