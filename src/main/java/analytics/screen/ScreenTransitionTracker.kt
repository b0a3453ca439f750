package analytics.screen

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import androidx.compose.runtime.MutableState
import app.ui6.WebViewState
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

    private var pageLoaded = false

    /** The page's entry event (the decompiled app/ui2/PageLoader case 20). */
    fun trackScreenOpened() {
        tracker.trackWidget(
            ScreenName.WEBVIEW, Widget.PAGE, Action.ENTRY,
            pageEventBase(Action.ENTRY, currentScreen)
        )
    }

    /**
     * The first time the page stops loading, its page-load impression (the decompiled
     * app/calendar3/SuspendActionLambda case 20, which sends it only while the page has not loaded
     * yet, with a load time of 0).
     */
    fun onLoadingChanged(loading: Boolean) {
        if (loading || pageLoaded) return
        pageLoaded = true
        tracker.track(
            ScreenName.WEBVIEW, Widget.PAGE, Action.IMPRESSION,
            pageEventBase(Action.IMPRESSION, currentScreen) +
                (EventProperty.PAGE_LOAD_TIME_MS to 0L.toString())
        )
    }

    /**
     * Called once with the page's state and url when the screen opens. No form of its body stands
     * anywhere in the tree (neither source nor a decompiled copy), so it sends nothing.
     */
    @Suppress("UNUSED_PARAMETER")
    fun trackNavigation(state: WebViewState, url: String) {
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
            pageEventBase(Action.EXIT, currentScreen) + mapOf(
                EventProperty.EXIT_TYPE to "back",
                EventProperty.TIME_SPENT_ON_PAGE to startMark.elapsedNow().toLong(DurationUnit.SECONDS).toString()
            )
        )
    }
}

/** The properties each page event (entry, load, exit) of a screen starts from. */
fun pageEventBase(action: Action, currentScreen: String) = mapOf(
    EventProperty.ACTION_TYPE to action.value,
    EventProperty.ELEMENT_TYPE to "Page_Load",
    EventProperty.SECTION_NAME to "Page",
    EventProperty.CURRENT_SCREEN to currentScreen
)
