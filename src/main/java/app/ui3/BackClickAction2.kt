/*
 * Click handler for the back icon on the MusicL1 screen. When tracking is enabled, it sends a
 * widget click event with fixed header and back properties and the time elapsed since startMillis.
 * It then calls next whether or not tracking ran, so navigation never depends on analytics.
 */
package app.ui3

import analytics4.EventAction
import app.flow4.BottomSheetTracker
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import kotlinx.datetime.Clock

class BackClickAction2(
    private val trackEnabled: Boolean,
    private val analytics: BottomSheetTracker,
    private val startMillis: Long,
    private val next: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        if (trackEnabled) {
            // Elapsed milliseconds since startMillis; for example, a start of 1000 and a current
            // time of 3500 send "2500".
            val pageLoadTime = Clock.System.now().toEpochMilliseconds() - startMillis
            analytics.tracker.trackWidget(
                screen = ScreenName.MUSIC_L1,
                widget = Widget.BACK,
                action = Action.CLICK,
                properties = buildMap {
                    put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                    put(EventProperty.ELEMENT_TYPE, "Icon")
                    put(EventProperty.ELEMENT_NAME, "Back")
                    put(EventProperty.ELEMENT_POSITION, "0")
                    put(EventProperty.SECTION_NAME, "Header")
                    put(EventProperty.SECTION_POSITION, "NA")
                    put(EventProperty.CURRENT_SCREEN, "MusicL1")
                    put(EventProperty.CLICK_TYPE, "nav_cta")
                    // The previous-screen key is added only when the tracker has a value, so a
                    // missing screen omits the key instead of sending null.
                    analytics.previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
                    put(EventProperty.PAGE_LOAD_TIME_MS, pageLoadTime.toString())
                },
            )
        }
        next()
    }
}
