/*
 * Sends one page-entry analytics event for the MusicL2 screen when run as a suspend effect. It
 * reads the category state once at call time, builds the property map, and passes it to the
 * tracker exposed by MusicL2Tracker.
 */
package app.ui3

import analytics4.EventAction
import androidx.compose.runtime.State
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.Property
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import kotlinx.coroutines.CoroutineScope
import app.flow4.MusicL2Tracker

class MusicL2PageLoadTracker(
    val analytics: MusicL2Tracker,
    val categoryName: State<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The category is sampled once per run, so a later change only shows up if the effect runs
        // again.
        val category = categoryName.value
        val eventTracker = analytics.tracker
        val properties = buildMap<Property, Any> {
            put(EventProperty.ACTION_TYPE, EventAction.VIEWED.value)
            put(EventProperty.ELEMENT_TYPE, "Page_Load")
            put(EventProperty.SECTION_NAME, "Page")
            put(EventProperty.CURRENT_SCREEN, "MusicL2")
            // The previous screen and the category are optional keys that are left out when null,
            // not stored as null values.
            analytics.previousScreen?.let {
                put(ScreenProperty.PREVIOUS_SCREEN, it)
            }
            if (category != null) {
                put(EventProperty.CATEGORY_DETAILS, category)
            }
        }
        eventTracker.track(ScreenName.MUSIC_L2, Widget.PAGE, Action.ENTRY, properties)
    }
}
