package statustracking

import analytics2.ScreenTracker
import analytics4.EventAction
import com.a4b.cam.constants.EventProperty

/**
 * Fills the properties of a status filter chip click: the filter's name, 1-based position and id,
 * the number of statuses it holds, and the user's name/photo flags.
 */
class FilterClickTracker(
    private val filterName: String,
    private val position: Int,
    private val count: Int,
    private val tracker: ScreenTracker,
    private val hasName: Boolean,
    private val hasPhoto: Boolean,
    private val filterId: String,
) : (MutableMap<EventProperty, Any>) -> Unit {

    override fun invoke(properties: MutableMap<EventProperty, Any>) {
        properties[EventProperty.ACTION_TYPE] = EventAction.CLICKED.value
        properties[EventProperty.ELEMENT_TYPE] = "Chip"
        properties[EventProperty.ELEMENT_NAME] = filterName
        properties[EventProperty.ELEMENT_POSITION] = position
        properties[EventProperty.SECTION_NAME] = "Filter"
        properties[EventProperty.FILTER_NAME] = filterName
        properties[EventProperty.FILTER_POSITION] = position
        if (filterId.isNotBlank()) properties[EventProperty.CATEGORY] = filterId
        properties[EventProperty.STATUS_COUNT] = count
        tracker.putPersonFlags(properties, hasName, hasPhoto)
    }
}
