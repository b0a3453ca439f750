/*
 * Fills an event-property map for a CTA click in the profile personalisation section. The element
 * name, click type and edited field come from the click target. The tracker then receives the same
 * map twice, first with the page and source values and then for person flags.
 */
package analytics2

import analytics4.EventAction
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.EventProperty.*

/** Click on a CTA in the profile personalisation section. */
public class ProfileCtaClickEvent(
  public val tracker: ScreenTracker,
  public val clickInfo: ClickTarget,
  public val pageName: String,
  public val sourceName: String,
  public val sourceId: String,
  public val isFirst: Boolean,
  public val isLast: Boolean,
) : Function1<MutableMap<EventProperty, Any>, Unit> {
  public override fun invoke(p1: MutableMap<EventProperty, Any>) {
    p1.put(ACTION_TYPE, EventAction.CLICKED.value)
    p1.put(ELEMENT_TYPE, "CTA")
    p1.put(ELEMENT_NAME, clickInfo.elementName)
    p1.put(ELEMENT_POSITION, "NA")
    p1.put(SECTION_NAME, "Profile_personalisation")
    p1.put(CLICK_TYPE, clickInfo.clickType)
    p1.put(FIELD_EDITED, clickInfo.fieldEdited)
    // The page and source values go through the tracker instead of being put directly, and the
    // person flags are added after them.
    tracker.putStatusFields(pageName, sourceName, sourceId, p1)
    tracker.putPersonFlags(p1, isFirst, isLast)
  }
}
