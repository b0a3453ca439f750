package analytics.screen

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import com.a4b.cam.constants.ScreenProperty

class ScreenTransitionTracker(
    private val tracker: AnalyticsTracker,
    private val currentScreen: String,
    previousScreen: String
) {
    init {
        // A blank previous screen leaves the screen properties untouched, so whatever was set
        // before stays in place.
        if (previousScreen.isNotBlank()) {
            (tracker as CamAnalyticsTracker).setScreenProperties(
                mapOf(ScreenProperty.PREVIOUS_SCREEN to previousScreen)
            )
        }
    }
}
