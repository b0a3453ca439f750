package app.analytics6

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.Property
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget

import app.puja.common.AppLaunchState.openedFromPackage as pageUrl
import app.puja.common.AppLaunchState.appOpenSourceType as sourceLocation

import analytics4.AnalyticsTracker
import kotlin.time.Duration

/**
 * Tracks analytics events related to the splash screen.
 */
class SplashScreenAnalytics(private val tracker: AnalyticsTracker) {

    // Initialize the screen properties once when the class is created.
    init {
        // PREVIOUS_SCREEN is empty here because the splash is the first screen shown.
        tracker.setScreenProperties(
            mapOf(
                ScreenProperty.SCREEN_NAME to "Splash_screen",
                ScreenProperty.PREVIOUS_SCREEN to "",
            )
        )
    }

    /**
     * Tracks the impression event for the splash screen.
     */
    fun trackImpression() {
        tracker.trackWidget(
            screen = ScreenName.SPLASH,
            widget = Widget.SCREEN,
            action = Action.IMPRESSION,
            properties = buildMap<Property, Any> {
                put(EventProperty.ELEMENT_TYPE, "Page")
                put(EventProperty.CURRENT_SCREEN, "Splash_screen")
                // "NA" is never blank, so the ifBlank fallback never fires and the value is always
                // "NA".
                put(ScreenProperty.PREVIOUS_SCREEN, "NA".ifBlank { "" })
                // Falls back from pageUrl to sourceLocation, then to "NA" when both are blank.
                put(EventProperty.SOURCE_LOCATION, pageUrl.ifBlank { sourceLocation.ifBlank { "NA" } })
                put(EventProperty.ENTRY_SOURCE, "NA".ifBlank { "" })
            }
        )
    }

    /**
     * Tracks the splash being hidden, with how long it was shown in milliseconds.
     */
    fun logHidden(shownFor: Duration) {
        tracker.trackWidget(
            screen = ScreenName.SPLASH,
            widget = Widget.SCREEN,
            action = Action.EXIT,
            properties = mapOf(
                EventProperty.CURRENT_SCREEN to "Splash_screen",
                EventProperty.TIME_SPENT_ON_PAGE to shownFor.inWholeMilliseconds,
            )
        )
    }
}
