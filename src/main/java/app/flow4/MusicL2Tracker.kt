/*
 * Sends MusicL2 page clicks by building one property map and passing it to trackWidget under
 * Widget.PAGE, adding previousScreen, position, category details and click type only when
 * non-null; the tracker must be a CamAnalyticsTracker at runtime or the cast throws.
 */
package app.flow4

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget

/**
 * MusicL2Tracker - L2 Screen Click Tracking
 */
class MusicL2Tracker(
    val tracker: AnalyticsTracker,
    val previousScreen: String?
) {

    fun trackPageClick(
        elementName: String,
        elementType: String,
        elementPosition: Int? = null,
        sectionName: String?,
        categoryDetails: String?,
        clickType: String? = null
    ) {
        val event = buildMap {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, elementType)
            put(EventProperty.ELEMENT_NAME, elementName)
            put(EventProperty.CURRENT_SCREEN, "MusicL2")
            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
            elementPosition?.let { put(EventProperty.ELEMENT_POSITION, it.toString()) }
            // SECTION_NAME is put even when sectionName is null, unlike the optional keys around
            // it.
            put(EventProperty.SECTION_NAME, sectionName)
            categoryDetails?.let { put(EventProperty.CATEGORY_DETAILS, it) }
            clickType?.let { put(EventProperty.CLICK_TYPE, it) }
        }

        (tracker as CamAnalyticsTracker).trackWidget(
            ScreenName.MUSIC_L2,
            Widget.PAGE,
            Action.CLICK,
            event
        )
    }
}
