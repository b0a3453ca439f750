/*
 * Fills an event-property map for a click on an action bar CTA. It writes fixed click, CTA and
 * section values, then the caller's element fields and three optional fields, and lets the tracker
 * add person flags last. The instance is itself the map-filling function, so callers invoke it
 * with the map to populate.
 */
package analytics2

import analytics4.EventAction
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.EventProperty.*

/** Click on a CTA in the action bar. */
public class ActionBarClickEvent(
  public val elementName: String,
  public val elementPosition: Int,
  public val elementDetails: String,
  public val selectedCategory: String,
  public val statusId: String,
  public val fieldEdited: String,
  public val tracker: ScreenTracker,
  public val isFirst: Boolean,
  public val isLast: Boolean,
) : Function1<MutableMap<EventProperty, Any>, Unit> {
  public override fun invoke(p1: MutableMap<EventProperty, Any>) {
    p1.put(ACTION_TYPE, EventAction.CLICKED.value)
    p1.put(ELEMENT_TYPE, "CTA")
    p1.put(ELEMENT_NAME, elementName)
    p1.put(ELEMENT_POSITION, elementPosition)
    p1.put(ELEMENT_DETAILS, elementDetails)
    p1.put(SECTION_NAME, "Action_bar")
    p1.put(SECTION_POSITION, 3)
    // Blank strings are skipped, so these three keys stay absent rather than holding empty values.
    if (selectedCategory.isNotBlank()) p1.put(SELECTED_CATEGORY, selectedCategory)
    if (statusId.isNotBlank()) p1.put(STATUS_ID, statusId)
    if (fieldEdited.isNotBlank()) p1.put(FIELD_EDITED, fieldEdited)
    tracker.putPersonFlags(p1, isFirst, isLast)
  }
}
