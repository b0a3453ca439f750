package app.lifecycle2

import android.content.Context
import android.os.PowerManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import analytics4.CamAnalyticsTracker
import app.analytics.AppLifecycleAnalytics
import app.cards.ImageCard
import app.runnables.AppForegroundTask
import app.stories.StoryDetailsBuilder
import app.ui6.PoojaHistoryUtils
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.fennevia.MainApplication
import com.fennevia.common.analytics.CurrentScreenHolder
import q80.t_2
import q80.u_2
import x80.d0_2

class AppLifecycleObserver(val app: MainApplication) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {

        d0_2.B(app.applicationScope, null, null, ComparatorAdapter(app, null, 4), 3)

        // A zero or unset background timestamp means this is the first start in the process, so
        // elapsed stays 0 rather than the time since the epoch.
        val elapsed =
            if (app.appBackgroundTimestampMs > 0L) System.currentTimeMillis() - app.appBackgroundTimestampMs else 0L

        // Recent pooja history is cleared only on that first start. A return from background keeps
        // it.
        if (elapsed == 0L) PoojaHistoryUtils.recentItems.clear()

        // The foreground task runs on the main handler with the computed gap, for example 90000
        // for a 90-second background stay.
        app.mainHandler.post(AppForegroundTask(app, elapsed, 2))

        // Session start is reset on every start. onStop measures the exit duration from this
        // value.
        app.appSessionStartMs = System.currentTimeMillis()

        // Record a monotonic time mark for this start
        ImageCard.lastStartMark = u_2(t_2.b())
    }

    override fun onStop(owner: LifecycleOwner) {
        // Stored first, so the next onStart can compute how long the app was backgrounded.
        app.appBackgroundTimestampMs = System.currentTimeMillis()
        // The feature provider is read once and shared by both events. Null means no reels feature
        // is active, and every feature field then falls back to "NA".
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
            val properties = buildMap<Any, Any> {
                put(EventProperty.ELEMENT_TYPE, "App_Lifecycle")
                put(EventProperty.SECTION_NAME, "App")
                put(EventProperty.CURRENT_SCREEN, screen.ifBlank { "NA" })
                put(ScreenProperty.PREVIOUS_SCREEN, previousScreen.ifBlank { "NA" })
                put(ScreenProperty.SCREEN_DEEPLINK, "".ifBlank { "NA" })
                put(EventProperty.ON_STATE_FEATURES, onStateFeature.ifBlank { "NA" })
                put(EventProperty.FEATURE_DETAILS, featureDetails.ifBlank { "NA" })
                AppLifecycleAnalytics.putDeeplinkParams("", this)
                // Clip details are added last, so any key they share with the fixed properties
                // overrides it.
                putAll(clipDetails)
            }
            (analytics.tracker as CamAnalyticsTracker).trackEvent(
                ScreenName.APP,
                Action.BACKGROUND,
                properties
            )

        }

        val duration = System.currentTimeMillis() - app.appSessionStartMs
        val powerManager = app.getSystemService(Context.POWER_SERVICE) as? PowerManager
        // A missing PowerManager counts as screen on, so the exit is then reported as a user
        // leave.
        val isScreenOff = powerManager?.isInteractive == false
        val exitType = if (isScreenOff) "screen_off" else "user_leave"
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
            val properties = buildMap<Any, Any> {
                put(EventProperty.ELEMENT_TYPE, "App_Lifecycle")
                put(EventProperty.SECTION_NAME, "App")
                put(EventProperty.SESSION_DURATION, duration.toString())
                put(EventProperty.CURRENT_SCREEN, screen.ifBlank { "NA" })
                put(ScreenProperty.PREVIOUS_SCREEN, previousScreen.ifBlank { "NA" })
                put(EventProperty.EXIT_TYPE, exitType.ifBlank { "NA" })
                put(EventProperty.CRASH_FLAG, "0")
                put(EventProperty.FAILURE_REASON, failureReason.ifBlank { "NA" })
                // A duration of zero or less, possible if the wall clock moved backwards, is
                // reported as "NA" rather than as a number.
                put(EventProperty.TIME_SPENT_ON_PAGE, if (duration > 0) duration.toString() else "NA")
            }
            (analytics.tracker as CamAnalyticsTracker).trackEvent(
                ScreenName.APP,
                Action.EXIT,
                properties
            )

        }
    }
}
