package analytics.screen

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import androidx.compose.runtime.MutableState
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import kotlin.time.DurationUnit
import kotlin.time.TimeSource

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

    /**
     * Leaving the web page logs its back exit once (the decompiled ScreenExitTracker kind 3):
     * [exitTracked] is set before the event is sent, and the time spent is in whole seconds.
     */
    fun trackScreenClosed(startMark: TimeSource.Monotonic.ValueTimeMark, exitTracked: MutableState<Boolean>) {
        if (exitTracked.value) return
        exitTracked.value = true
        tracker.trackWidget(
            ScreenName.WEBVIEW, Widget.PAGE, Action.EXIT,
            mapOf(
                EventProperty.ACTION_TYPE to Action.EXIT.value,
                EventProperty.ELEMENT_TYPE to "Page_Load",
                EventProperty.SECTION_NAME to "Page",
                EventProperty.CURRENT_SCREEN to currentScreen,
                EventProperty.EXIT_TYPE to "back",
                EventProperty.TIME_SPENT_ON_PAGE to startMark.elapsedNow().toLong(DurationUnit.SECONDS).toString()
            )
        )
    }
}
