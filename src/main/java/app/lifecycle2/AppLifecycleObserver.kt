/*
 * Reports the app's foreground, resume, background and exit events to analytics from lifecycle
 * callbacks, and keeps the timestamps that link them. onStop stores the background time in
 * app.appBackgroundTimestampMs, and the next onStart subtracts it to get the time spent away. The
 * app.appSessionStartMs value set in onStart is what onStop later subtracts to get session length.
 * Each event is a property map in which blank values become "NA", and it is skipped when
 * app.appLifecycleAnalytics is null.
 */
package app.lifecycle2

import android.content.Context
import android.os.PowerManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics9.AppLifecycleAnalytics
import app.cards.ImageCard
import app.stories.StoryDetailsBuilder
import app.ui6.PoojaHistoryUtils
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.Property
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.fennevia.MainApplication
import com.fennevia.common.analytics.CurrentScreenHolder
import kotlinx.coroutines.launch
import kotlin.time.TimeSource

class AppLifecycleObserver(val app: MainApplication) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {

        // Launched on the application scope on every start, so onStart carries on without waiting
        // for the init task.
        app.applicationScope.launch { AppInitTask(app, 4).invokeSuspend() }

        // Zero means no background timestamp has been recorded yet, as on a start before any
        // onStop; otherwise it is the milliseconds since the last onStop.
        val elapsed =
            if (app.appBackgroundTimestampMs > 0L) System.currentTimeMillis() - app.appBackgroundTimestampMs else 0L

        // Recent items are cleared only on a start with no recorded background time.
        if (elapsed == 0L) PoojaHistoryUtils.recentItems.clear()

        // The posted block runs after onStart returns, so the deeplink and screen names are read
        // at that later point; elapsed is captured as a val beforehand.
        app.mainHandler.post {
            val deeplink = app.deeplinkHandler.pendingDeeplink.value ?: ""
            val analytics = app.appLifecycleAnalytics
            if (analytics != null) {
                val currentScreen = CurrentScreenHolder.currentScreen
                // An empty current screen is reported as Splash_screen in the foreground event,
                // while the resume event below falls back to Unknown.
                val screen = if (currentScreen.length == 0) "Splash_screen" else currentScreen
                val previousScreen = CurrentScreenHolder.previousScreen
                val properties = buildMap<Property, Any> {
                    put(EventProperty.ELEMENT_TYPE, "App_Lifecycle")
                    put(EventProperty.SECTION_NAME, "App")
                    put(EventProperty.BACKGROUND_DURATION, elapsed.toString())
                    put(EventProperty.CURRENT_SCREEN, if (screen.isBlank()) "NA" else screen)
                    put(ScreenProperty.PREVIOUS_SCREEN, if (previousScreen.isBlank()) "NA" else previousScreen)
                    put(ScreenProperty.SCREEN_DEEPLINK, if (deeplink.isBlank()) "NA" else deeplink)
                    AppLifecycleAnalytics.run { putSourceProperties("") }
                }
                analytics.tracker.track(ScreenName.APP, Action.FOREGROUND, properties)
            }
            // A resume event is sent only when the app comes back from the background.
            if (elapsed > 0L) {
                // More than 30 minutes in the background counts as a session timeout.
                val timedOut = elapsed > 1800000L
                val lifecycleAnalytics = app.appLifecycleAnalytics
                if (lifecycleAnalytics != null) {
                    val trigger = if (timedOut) "system" else "user"
                    var resumedScreen = CurrentScreenHolder.currentScreen
                    if (resumedScreen.length == 0) {
                        resumedScreen = "Unknown"
                    }
                    val previousScreen = CurrentScreenHolder.previousScreen
                    val properties = buildMap<Property, Any> {
                        put(EventProperty.ELEMENT_TYPE, "App_Lifecycle")
                        put(EventProperty.SECTION_NAME, "App")
                        put(EventProperty.CURRENT_SCREEN, if (resumedScreen.isBlank()) "NA" else resumedScreen)
                        put(ScreenProperty.PREVIOUS_SCREEN, if (previousScreen.isBlank()) "NA" else previousScreen)
                        put(EventProperty.BACKGROUND_DURATION, elapsed.toString())
                        put(EventProperty.WAS_SESSION_TIMEOUT, if (timedOut) "1" else "0")
                        put(EventProperty.RESUME_TRIGGER, if (trigger.isBlank()) "NA" else trigger)
                        put(ScreenProperty.SCREEN_DEEPLINK, if (deeplink.isBlank()) "NA" else deeplink)
                        AppLifecycleAnalytics.run { putSourceProperties("") }
                    }
                    lifecycleAnalytics.tracker.trackWidget(
                        ScreenName.APP,
                        Widget.FOREGROUND_WIDGET,
                        Action.RESUME,
                        properties
                    )
                }
            }
        }

        // onStop subtracts this start time to get the session duration.
        app.appSessionStartMs = System.currentTimeMillis()

        // Record a monotonic time mark for this start
        ImageCard.lastStartMark = TimeSource.Monotonic.markNow()
    }

    override fun onStop(owner: LifecycleOwner) {
        // Stored before any analytics work, so the next onStart measures the time away from this
        // point.
        app.appBackgroundTimestampMs = System.currentTimeMillis()
        // A non-null result marks the reels feature as active; its second and third components
        // supply the feature details and the extra clip properties.
        val reelFeatures = StoryDetailsBuilder.featureProvider?.invoke()
        // App background analytics
        app.appLifecycleAnalytics?.let { analytics ->
            val onStateFeature = if (reelFeatures != null) "bhakti_reels" else ""
            val featureDetails = reelFeatures?.second ?: ""
            val clipDetails = reelFeatures?.third ?: emptyMap()
            val screen = CurrentScreenHolder.currentScreen.ifEmpty { "Unknown" }
            val previousScreen = CurrentScreenHolder.previousScreen
            val msg = buildString {
                append("🔥 App_Background: screen=")
                append(screen)
                append(" features=")
                append(onStateFeature)
            }
            val properties = buildMap<Property, Any> {
                put(EventProperty.ELEMENT_TYPE, "App_Lifecycle")
                put(EventProperty.SECTION_NAME, "App")
                put(EventProperty.CURRENT_SCREEN, screen.ifBlank { "NA" })
                put(ScreenProperty.PREVIOUS_SCREEN, previousScreen.ifBlank { "NA" })
                put(ScreenProperty.SCREEN_DEEPLINK, "".ifBlank { "NA" })
                put(EventProperty.ON_STATE_FEATURES, onStateFeature.ifBlank { "NA" })
                put(EventProperty.FEATURE_DETAILS, featureDetails.ifBlank { "NA" })
                AppLifecycleAnalytics.run { putSourceProperties("") }
                // Added last, so any clip detail key that matches one set above replaces that
                // value.
                putAll(clipDetails)
            }
            analytics.tracker.track(
                ScreenName.APP,
                Action.BACKGROUND,
                properties
            )

        }

        // Milliseconds since the last onStart set appSessionStartMs.
        val duration = System.currentTimeMillis() - app.appSessionStartMs
        val powerManager = app.getSystemService(Context.POWER_SERVICE) as? PowerManager
        // Only a PowerManager that reports non-interactive counts as screen off; a missing service
        // is treated as the user leaving.
        val isScreenOff = powerManager?.isInteractive == false
        val exitType = if (isScreenOff) "screen_off" else "user_leave"
        // The empty reason for a screen-off exit is sent as "NA" through the ifBlank below.
        val failureReason = if (isScreenOff) "" else "manual"

        // App exit analytics
        app.appLifecycleAnalytics?.let { analytics ->
            val screen = CurrentScreenHolder.currentScreen.ifEmpty { "Unknown" }
            val previousScreen = CurrentScreenHolder.previousScreen
            val msg = buildString {
                append("🔥 App_Exit: duration=")
                append(duration)
                append(" screen=")
                append(screen)
                append(" exit=")
                append(exitType)
            }
            val properties = buildMap<Property, Any> {
                put(EventProperty.ELEMENT_TYPE, "App_Lifecycle")
                put(EventProperty.SECTION_NAME, "App")
                put(EventProperty.SESSION_DURATION, duration.toString())
                put(EventProperty.CURRENT_SCREEN, screen.ifBlank { "NA" })
                put(ScreenProperty.PREVIOUS_SCREEN, previousScreen.ifBlank { "NA" })
                put(EventProperty.EXIT_TYPE, exitType.ifBlank { "NA" })
                // This callback always reports a crash flag of "0".
                put(EventProperty.CRASH_FLAG, "0")
                put(EventProperty.FAILURE_REASON, failureReason.ifBlank { "NA" })
                // The duration is repeated as time spent only when it is positive; zero or a
                // negative value gives "NA".
                put(EventProperty.TIME_SPENT_ON_PAGE, if (duration > 0) duration.toString() else "NA")
            }
            analytics.tracker.track(
                ScreenName.APP,
                Action.EXIT,
                properties
            )

        }
    }
}
