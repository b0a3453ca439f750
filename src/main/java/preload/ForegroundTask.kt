/*
 * Runs one of several unrelated jobs chosen by mode, each using target and value. Mode 0 starts or
 * resumes loading on a preloading source at position value, and mode 1 removes value's entry from
 * a pending registry. Mode 2 sends app-foreground analytics with value as the background duration,
 * plus a resume event when it is positive. Any other mode applies value as a player position.
 */
package preload

import app.analytics9.AppLifecycleAnalytics
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.fennevia.MainApplication
import com.fennevia.common.analytics.CurrentScreenHolder
import playback.PlayerHolder
import playercore.PositionTarget
import playerid.PlayerIdentity
import registry.PendingRegistry

/**
 * target's runtime type must match mode; a wrong pairing fails with ClassCastException inside run.
 */
class ForegroundTask(val target: Any?, val value: Long, val mode: Int) : Runnable {

    /**
     * marker is ignored; it only gives this constructor a distinct signature, fixing mode 1.
     */
    constructor(registry: PendingRegistry, value: Long, marker: Boolean) : this(registry, value, 1)

    override fun run() {
        when (mode) {
            0 -> {
                val source = target as PreloadingSource
                // The selection is captured first but only applied on the not-prepared path.
                val snapshot = source.pendingSelection
                source.prefetchScheduled = false
                // A prepared source only continues; otherwise position, preload identity and
                // selection are all set before maybeStartLoading is called.
                if (source.isPrepared()) {
                    source.continueLoading()
                } else {
                    source.loading = true
                    source.startPositionMs = value
                    val identity = PlayerIdentity.PRELOAD
                    source.playerIdentity = identity
                    source.activeSelection = snapshot
                    source.rendererHost.setPlayerIdentity(identity)
                    source.onSelectionsChanged(snapshot.selections())
                    source.maybeStartLoading()
                }
            }
            1 -> {
                if ((target as PendingRegistry).pending.remove(value) != null) {
                    throw ClassCastException()
                }
            }
            2 -> {
                val application = target as MainApplication
                // A missing pending deeplink becomes an empty string, which both events report as
                // NA.
                val deeplink = application.deeplinkHandler.pendingDeeplink.value as String? ?: ""
                val analytics = application.appLifecycleAnalytics
                if (analytics != null) {
                    val currentScreen = CurrentScreenHolder.currentScreen
                    // An empty current screen is reported as Splash_screen here but as Unknown in
                    // the resume event below.
                    val screen = if (currentScreen.length == 0) "Splash_screen" else currentScreen
                    val previousScreen = CurrentScreenHolder.previousScreen
                    val properties = buildMap<Any, String> {
                        put(EventProperty.ELEMENT_TYPE, "App_Lifecycle")
                        put(EventProperty.SECTION_NAME, "App")
                        put(EventProperty.BACKGROUND_DURATION, value.toString())
                        put(EventProperty.CURRENT_SCREEN, if (screen.isBlank()) "NA" else screen)
                        put(ScreenProperty.PREVIOUS_SCREEN, if (previousScreen.isBlank()) "NA" else previousScreen)
                        put(ScreenProperty.SCREEN_DEEPLINK, if (deeplink.isBlank()) "NA" else deeplink)
                        // appendDefaults is passed the map being built, so anything it adds goes
                        // into the same event.
                        AppLifecycleAnalytics.appendDefaults("", this)
                    }
                    analytics.tracker.trackAction(ScreenName.APP, Action.FOREGROUND, properties)
                }
                // A zero or negative duration sends only the foreground event above.
                if (value > 0L) {
                    // More than 30 minutes in the background counts as a session timeout.
                    val timedOut = value > 1800000L
                    val lifecycleAnalytics = application.appLifecycleAnalytics
                    if (lifecycleAnalytics != null) {
                        val trigger = if (timedOut) "system" else "user"
                        var resumedScreen = CurrentScreenHolder.currentScreen
                        if (resumedScreen.length == 0) {
                            resumedScreen = "Unknown"
                        }
                        val previousScreen = CurrentScreenHolder.previousScreen
                        val properties = buildMap<Any, String> {
                            put(EventProperty.ELEMENT_TYPE, "App_Lifecycle")
                            put(EventProperty.SECTION_NAME, "App")
                            put(EventProperty.CURRENT_SCREEN, if (resumedScreen.isBlank()) "NA" else resumedScreen)
                            put(ScreenProperty.PREVIOUS_SCREEN, if (previousScreen.isBlank()) "NA" else previousScreen)
                            put(EventProperty.BACKGROUND_DURATION, value.toString())
                            put(EventProperty.WAS_SESSION_TIMEOUT, if (timedOut) "1" else "0")
                            put(EventProperty.RESUME_TRIGGER, if (trigger.isBlank()) "NA" else trigger)
                            put(ScreenProperty.SCREEN_DEEPLINK, if (deeplink.isBlank()) "NA" else deeplink)
                            AppLifecycleAnalytics.appendDefaults("", this)
                        }
                        lifecycleAnalytics.tracker.trackWidgetAction(
                            ScreenName.APP,
                            Widget.FOREGROUND_WIDGET,
                            Action.RESUME,
                            properties
                        )
                    }
                }
            }
            else -> {
                // Modes other than 0, 1 and 2 land here; target must hold a player that is a
                // PositionTarget.
                val player = (target as PlayerHolder).player as PositionTarget
                player.applyPosition(value)
            }
        }
    }
}
