/*
 * Keeps MusicService's foreground state in step with the player notification. When an ongoing
 * notification is posted and the service is not yet in the foreground, the listener stores the
 * notification in MainViewModel and promotes the service from a background coroutine. If that
 * fails, it logs an analytics event and stops the service. When the notification is cancelled, it
 * signals the UI through MainViewModel, takes the service out of the foreground and stops it. The
 * service's isForegroundService flag is what limits promotion to once per foreground period.
 */
package com.fennevia.v2.musicplayer.exoplayer.callbacks

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.fennevia.helper.Analytics
import com.fennevia.helper.Utils
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.musicplayer.exoplayer.MusicService
import com.fennevia.v2.musicplayer.exoplayer.other.Constants
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class MusicPlayerNotificationListener(private val musicService: MusicService) :
    PlayerNotificationManager.NotificationListener, KoinComponent {
    /**
     * Koin resolves both dependencies lazily and synchronized, so neither is looked up until a
     * callback first reads it.
     */
    val analytics: Analytics by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    val mainViewModel: MainViewModel by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
        // postValue allows these updates from any thread, and the null clears the current song
        // detail.
        mainViewModel.dismissBottomSheet.postValue(true)
        mainViewModel.curPlayingSongDetail.postValue(null)
        // From API 24, STOP_FOREGROUND_DETACH leaves the notification shown after leaving the
        // foreground. Older APIs only take the boolean form, where true removes it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            musicService.stopForeground(Service.STOP_FOREGROUND_DETACH)
        } else {
            musicService.stopForeground(true)
        }
        // Clearing the flag lets the next ongoing notification promote the service again.
        musicService.isForegroundService = false
        musicService.stopSelf()
    }

    override fun onNotificationPosted(
        notificationId: Int,
        notification: Notification,
        ongoing: Boolean
    ) {
        // Non-ongoing notifications and repeat posts while the flag is set do nothing here.
        if (ongoing && !musicService.isForegroundService) {
            mainViewModel.musicPlayerNotification = notification
            try {
                // An exception thrown inside the launched coroutine does not reach the surrounding
                // try, so this handler logs it and stops the service.
                val handlerMain = CoroutineExceptionHandler { coroutineContext, throwable ->
                    Timber.e("startForeground error : $throwable")
                    analytics.logEvent(
                        "start_foreground_exception", "app",
                        extraPayload = JSONObject().put("error", throwable.message)
                    )
                    musicService.stopService(
                        Intent(musicService.applicationContext, musicService.javaClass)
                    )
                }
                CoroutineScope(Dispatchers.Default).launch(handlerMain) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        ContextCompat.startForegroundService(
                            musicService,
                            Intent(musicService.applicationContext, MusicService::class.java)
                        )
                        // On API 31 and above, startForeground is attempted only while the app is
                        // in the foreground; otherwise the service is stopped, and the flag is set
                        // in both cases.
                        if (Utils.isAppInForeground()) {
                            musicService.startForeground(
                                Constants.NOTIFICATION_ID,
                                notification
                            )
                        } else {
                            musicService.stopService(
                                Intent(
                                    musicService.applicationContext,
                                    MusicService::class.java
                                )
                            )
                        }
                        musicService.isForegroundService = true
                    } else {
                        ContextCompat.startForegroundService(
                            musicService,
                            Intent(musicService.applicationContext, MusicService::class.java)
                        )
                        musicService.startForeground(Constants.NOTIFICATION_ID, notification)
                        musicService.isForegroundService = true
                    }
                }
            } catch (e: Exception) {
                // This catch handles only exceptions raised while building the handler or
                // launching the coroutine, and its event adds the method name as source_location.
                Timber.e("startForeground error : $e")
                analytics.logEvent(
                    "start_foreground_exception", "app",
                    extraPayload = JSONObject().put("error", e.message).put(
                        "source_location",
                        this@MusicPlayerNotificationListener::onNotificationPosted.name
                    )
                )
                musicService.stopService(
                    Intent(musicService.applicationContext, MusicService::class.java)
                )
            }
        }
    }
}

/**
 * The events above name their properties as another version of Analytics.logEvent did; they are
 * logged through Analytics.logEvent, extraPayload going out as the event's properties.
 */
private fun Analytics.logEvent(event: String, eventType: String, extraPayload: JSONObject? = null) =
    logEvent(event, eventType, isMixpanelEvent = extraPayload != null, mixpanel = extraPayload)
