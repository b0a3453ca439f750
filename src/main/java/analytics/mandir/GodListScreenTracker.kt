package analytics.mandir

import analytics4.AnalyticsTracker
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import mandir.network.response.God

/**
 * Only holds the tracker; it declares no events of its own.
 */
class GodListScreenTracker(private val tracker: AnalyticsTracker) {
    /** An action of the god sort sheet (dismiss, cancel, save), with the count and names of the gods it lists. */
    fun onSortAction(action: String, count: Int, names: List<String>) {
        tracker.trackWidget(ScreenName.MANDIR, Widget.GOD_LISTING, Action.CLICK) {
            put(EventProperty.CLICK_TYPE, action)
            put(EventProperty.ELEMENT_DETAILS, count.toString())
            put(EventProperty.SELECTED_GOD_ELEMENT_NAME, names.joinToString(",").ifBlank { "NA" })
            put(EventProperty.SECTION_NAME, "mandir_god_sort")
            put(EventProperty.CURRENT_SCREEN, "God_list_sort")
            put(ScreenProperty.PREVIOUS_SCREEN, "God_list")
        }
    }

    /**
     * A god dragged in the sort sheet from [index] to [toIndex] of [gods] (the list after the move): the type is
     * drag_down or drag_up; a blank selection ([names], [ids]) is reported as "NA".
     */
    fun onGodMoved(index: Int, toIndex: Int, gods: List<God>, names: String, ids: String) {
        val name = gods.getOrNull(toIndex)?.name ?: ""
        val type = if (toIndex > index) "drag_down" else "drag_up"
        tracker.trackWidget(ScreenName.MANDIR, Widget.GOD_LISTING, Action.INTERACTION) {
            put(EventProperty.ELEMENT_TYPE, "Widget")
            put(EventProperty.ELEMENT_POSITION, index.toString())
            put(EventProperty.ELEMENT_NAME, name)
            put(EventProperty.ELEMENT_DETAILS, "$index,$name")
            put(EventProperty.CLICK_TYPE, "Select")
            put(EventProperty.SECTION_NAME, "mandir_god_sort")
            put(EventProperty.SECTION_POSITION, "0")
            put(EventProperty.CURRENT_SCREEN, "God_list_sort")
            put(ScreenProperty.PREVIOUS_SCREEN, "God_list")
            put(EventProperty.OTHER_FEATURES_ON, "NA")
            put(EventProperty.SELECTED_GOD_ELEMENT_NAME, names.ifBlank { "NA" })
            put(EventProperty.SELECTED_GOD_ID, ids.ifBlank { "NA" })
            put(EventProperty.INTERACTION_TYPE, type)
            put(EventProperty.POSITION_INDEX, toIndex.toString())
        }
    }
}
