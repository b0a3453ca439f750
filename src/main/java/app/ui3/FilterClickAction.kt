/*
 * Handles a click on one filter entry of a music screen. It acts only when enabled is false: it
 * assembles an analytics map describing the click, sends it through the tracker as a filter-widget
 * click, and then passes the filter's id to onFilterSelected. When enabled is true, invoke does
 * nothing at all, neither tracking nor calling back.
 */
package app.ui3

import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import app.flow4.BottomSheetTracker
import app.music.model.GodPlaylist
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.Property
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget

class FilterClickAction(
    val enabled: Boolean,
    val analyticsContext: BottomSheetTracker,
    val filterItem: GodPlaylist,
    val itemPosition: Int,
    val selectedFilters: List<GodPlaylist>,
    val onFilterSelected: (String?) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // The whole handler, including the callback, is gated on enabled being false.
        if (!enabled) {
            val name = filterItem.name
            val id = filterItem.id
            // This may be null, and in that case the FILTER_DETAILS key is left out of the event
            // rather than stored empty.
            val lJoinToString = buildPlaylistTabsJson(selectedFilters)
            val eventData = buildMap<Property, String> {
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "Widget")
                put(EventProperty.ELEMENT_NAME, name)
                put(EventProperty.ELEMENT_POSITION, itemPosition.toString())
                put(EventProperty.SECTION_NAME, "Filters")
                put(EventProperty.SECTION_POSITION, "2")
                put(EventProperty.CURRENT_SCREEN, "MusicL1")
                val previousScreen = analyticsContext.previousScreen
                // Optional properties are added only when present, so a missing previous screen or
                // id simply drops its key from the map.
                if (previousScreen != null) {
                    put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
                }
                if (id != null) {
                    put(EventProperty.ELEMENT_ID, id)
                }
                if (lJoinToString != null) {
                    put(EventProperty.FILTER_DETAILS, lJoinToString)
                }
                // FILTERS_SELECTED is always sent as "1", whatever the size of selectedFilters.
                put(EventProperty.FILTERS_SELECTED, 1.toString())
            }
            (analyticsContext.tracker as CamAnalyticsTracker).trackWidget(
                ScreenName.MUSIC_L1,
                Widget.FILTER,
                Action.CLICK,
                eventData
            )
            // Runs after tracking, and id can be null, in which case the callback receives null.
            onFilterSelected(id)
        }
    }
}
