package mm

import analytics4.CamAnalyticsTracker
import android.content.pm.PackageInfo
import app.lifecycle.SessionCounts
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty

/**
 * The app-lifecycle events MainActivity sends at start: the app open and, once per install, the
 * install. Properties follow the SM_APP_OPEN event of app.lifecycle.trackAppOpen.
 */
class AppOpenAnalyticsTracker(private val tracker: CamAnalyticsTracker) {

    /**
     * A language restart (no package info) is not a new open, so nothing is sent for it. Counts of
     * 0 or less and a cold start of 0 or less are sent as NA; 0 days since install is valid.
     */
    fun trackAppOpenUser(
        packageInfo: PackageInfo?,
        isLanguageRestart: Boolean,
        counts: SessionCounts,
        appOpenSource: String,
        coldStartMs: Long,
        daysSinceInstall: Long
    ) {
        if (isLanguageRestart || packageInfo == null) return
        tracker.track(
            ScreenName.SM_APP_OPEN,
            Action.OPEN,
            mapOf(
                EventProperty.ELEMENT_TYPE to "App_Lifecycle",
                EventProperty.SECTION_NAME to "App",
                EventProperty.SOURCE to appOpenSource,
                EventProperty.PAGE_LOAD_TIME_MS to if (coldStartMs > 0) coldStartMs.toString() else "NA",
                EventProperty.ENTRY_SOURCE to "NA",
                EventProperty.SESSION_NUMBER to if (counts.sessionNumber > 0) counts.sessionNumber.toString() else "NA",
                EventProperty.DAYS_SINCE_INSTALL to if (daysSinceInstall >= 0) daysSinceInstall.toString() else "NA",
                EventProperty.OPEN_RANK_OF_DAY to if (counts.sessionOfTheDay > 0) counts.sessionOfTheDay.toString() else "NA"
            )
        )
    }

    /** The screens go to the screen properties first, so the install event carries them. */
    fun trackInstall(appOpenSource: String, currentScreen: String, previousScreen: String, deeplinkUrl: String) {
        tracker.setScreenProperties(
            mapOf(ScreenProperty.SCREEN_NAME to currentScreen, ScreenProperty.PREVIOUS_SCREEN to previousScreen)
        )
        tracker.track(
            ScreenName.SM_APP_OPEN,
            Action.INSTALL,
            buildMap {
                put(EventProperty.ELEMENT_TYPE, "App_Lifecycle")
                put(EventProperty.SECTION_NAME, "App")
                put(EventProperty.SOURCE, appOpenSource)
                put(EventProperty.CURRENT_SCREEN, currentScreen)
                if (deeplinkUrl.isNotBlank()) put(EventProperty.DEEPLINK_URL, deeplinkUrl)
            }
        )
    }
}
