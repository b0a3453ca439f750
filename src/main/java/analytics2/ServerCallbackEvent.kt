/*
 * Fills the analytics property map for a server callback in the Action_bar section (section
 * position 3). It writes the action, the button's name and position and the new value, and only
 * when present the selected category, status ID and failure reason. It then adds the name and
 * photo flags through ScreenTracker.putPersonFlags, in the map-filling shape that
 * ScreenTracker.track takes.
 */
package analytics2

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty

class ServerCallbackEvent(
    private val actionValue: Action,
    private val actionButtonsDescription: String,
    private val actionButtonsPosition: Int,
    private val newValue: String,
    private val selectedCategory: String,
    private val statusId: String,
    private val failureReason: String?,
    private val screenTracker: ScreenTracker,
    private val hasName: Boolean,
    private val hasPhoto: Boolean
) : Function1<MutableMap<EventProperty, Any>, Unit> {
    override fun invoke(map: MutableMap<EventProperty, Any>): Unit {
        map.put(EventProperty.ACTION_TYPE, this.actionValue.value)
        map.put(EventProperty.ELEMENT_TYPE, "server_callback")
        map.put(EventProperty.ELEMENT_NAME, this.actionButtonsDescription)
        map.put(EventProperty.ELEMENT_POSITION, this.actionButtonsPosition)
        map.put(EventProperty.ELEMENT_DETAILS, this.newValue)
        map.put(EventProperty.SECTION_NAME, "Action_bar")
        map.put(EventProperty.SECTION_POSITION, 3)
        // A blank category or status ID leaves its key out entirely, unlike putStatusFields, which
        // writes "NA" for a blank category.
        if (!this.selectedCategory.isBlank()) {
            map.put(EventProperty.SELECTED_CATEGORY, this.selectedCategory)
        }
        if (!this.statusId.isBlank()) {
            map.put(EventProperty.STATUS_ID, this.statusId)
        }
        val reason = this.failureReason
        if (reason != null) {
            map.put(EventProperty.FAILURE_REASON, reason)
        }
        this.screenTracker.putPersonFlags(map, this.hasName, this.hasPhoto)
    }
}
