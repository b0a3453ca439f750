package mm

import analytics4.CamAnalyticsTracker
import android.content.pm.PackageInfo
import app.analytics9.AppLifecycleAnalytics
import app.analytics9.AppLifecycleAnalytics.Companion.putSourceProperties
import app.lifecycle.SessionCounts
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.Property
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty

/**
 * The events MainActivity sends when the app is opened: the launch event with the session counts,
 * the SM_App open event, and the one-time install event.
 */
class AppOpenAnalyticsTracker(val tracker: CamAnalyticsTracker) {

    private val lifecycleAnalytics = AppLifecycleAnalytics(tracker)

    /**
     * A language restart (or a launch without package info) only reports the launch with its load
     * time and source; a real open also sends the session counts and the SM_App open event.
     */
    fun trackAppOpenUser(
        packageInfo: PackageInfo?,
        isLanguageRestart: Boolean,
        counts: SessionCounts,
        appOpenSource: String,
        coldStartMs: Long,
        daysSinceInstall: Long
    ) {
        if (isLanguageRestart || packageInfo == null) {
            lifecycleAnalytics.trackLaunchPropDetected(pageLoadTimeMs = coldStartMs, appOpenSource = appOpenSource)
            return
        }
        val sessionNumber = counts.sessionNumber
        val sessionOfTheDay = counts.sessionOfTheDay
        lifecycleAnalytics.trackLaunchPropDetected(
            pageLoadTimeMs = coldStartMs,
            appOpenSource = appOpenSource,
            sessionNumber = sessionNumber,
            openRankOfDay = sessionOfTheDay
        )
        tracker.track(
            ScreenName.SM_APP_OPEN,
            Action.OPEN,
            buildMap<Property, Any> {
                put(EventProperty.ELEMENT_TYPE, "App_Lifecycle")
                put(EventProperty.SECTION_NAME, "App")
                // Zero or less is sent as NA.
                put(EventProperty.PAGE_LOAD_TIME_MS, if (coldStartMs > 0) coldStartMs.toString() else "NA")
                put(EventProperty.ENTRY_SOURCE, "NA")
                put(EventProperty.SESSION_NUMBER, if (sessionNumber > 0) sessionNumber.toString() else "NA")
                // Zero days is valid on the install day; only negative values become NA.
                put(EventProperty.DAYS_SINCE_INSTALL, if (daysSinceInstall >= 0) daysSinceInstall.toString() else "NA")
                put(EventProperty.OPEN_RANK_OF_DAY, if (sessionOfTheDay > 0) sessionOfTheDay.toString() else "NA")
                putSourceProperties(appOpenSource)
            }
        )
    }

    /** The first open after a fresh install, with the screen it happened on and any deeplink. */
    fun trackInstall(
        appOpenSource: String,
        currentScreen: String,
        previousScreen: String,
        deeplinkUrl: String
    ) {
        tracker.track(
            ScreenName.SM_APP,
            Action.INSTALL,
            buildMap<Property, Any> {
                put(EventProperty.ELEMENT_TYPE, "App_Lifecycle")
                put(EventProperty.SECTION_NAME, "App")
                put(EventProperty.CURRENT_SCREEN, currentScreen.ifBlank { "NA" })
                put(ScreenProperty.PREVIOUS_SCREEN, previousScreen.ifBlank { "NA" })
                // A blank link is left out.
                if (deeplinkUrl.isNotBlank()) put(EventProperty.DEEPLINK_URL, deeplinkUrl)
                putSourceProperties(appOpenSource)
            }
        )
    }
}
