/*
 * Writes a section impression into an event-property map in one of two layouts, picked by the
 * private kind that each public constructor fixes. The two public constructors differ only in
 * parameter order. A call whose first argument is an Int gets the status preview layout (kind 1),
 * and one starting with a String gets the category filter layout (kind 0). Both layouts let the
 * tracker add person flags to the same map.
 */
package analytics2

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.EventProperty.*

/** Section impression — category filter (kind 0) or status preview (kind 1). */
public class ImpressionEvent private constructor(
  public val kind: Int,
  public val sectionPosition: Int,
  public val elementDetails: String,
  public val selectedCategory: String,
  public val statusId: String,
  public val tracker: ScreenTracker,
  public val isFirst: Boolean,
  public val isLast: Boolean,
) : Function1<MutableMap<EventProperty, Any>, Unit> {
  public override fun invoke(p1: MutableMap<EventProperty, Any>) {
    // Only 0 selects the category filter layout; every other kind, including the 1 set by the
    // status preview constructor, falls to the else branch.
    when (kind) {
      0 -> {
        p1.put(ACTION_TYPE, Action.IMPRESSION.value)
        p1.put(ELEMENT_TYPE, "Widget")
        p1.put(ELEMENT_NAME, "Category_filter")
        p1.put(ELEMENT_DETAILS, elementDetails)
        p1.put(ELEMENT_POSITION, "NA")
        p1.put(SECTION_NAME, "Category_filter")
        p1.put(SECTION_POSITION, 1)
        // In this layout sectionPosition carries the number of categories rather than a position,
        // while the section position itself is fixed at 1.
        p1.put(CATEGORY_COUNT, sectionPosition)
        if (selectedCategory.isNotBlank()) p1.put(DEFAULT_CATEGORY, selectedCategory)
        tracker.putPersonFlags(p1, isFirst, isLast)
        // statusId is stored as the entry source here, even when blank, whereas the status branch
        // leaves out a blank id.
        p1.put(ENTRY_SOURCE, statusId)
      }
      else -> {
        p1.put(ACTION_TYPE, Action.IMPRESSION.value)
        p1.put(ELEMENT_TYPE, "Card")
        p1.put(ELEMENT_NAME, "Status_image")
        p1.put(ELEMENT_POSITION, sectionPosition)
        p1.put(ELEMENT_DETAILS, elementDetails)
        p1.put(SECTION_NAME, "Status_preview")
        p1.put(SECTION_POSITION, 2)
        if (selectedCategory.isNotBlank()) p1.put(SELECTED_CATEGORY, selectedCategory)
        if (statusId.isNotBlank()) p1.put(STATUS_ID, statusId)
        tracker.putPersonFlags(p1, isFirst, isLast)
      }
    }
  }

  /** Status preview impression. */
  public constructor(
    sectionPosition: Int,
    elementDetails: String,
    selectedCategory: String,
    statusId: String,
    tracker: ScreenTracker,
    isFirst: Boolean,
    isLast: Boolean,
  ) : this(1, sectionPosition, elementDetails, selectedCategory, statusId, tracker, isFirst,
      isLast)

  /** Category filter impression; [statusId] carries the entry source. */
  public constructor(
    elementDetails: String,
    sectionPosition: Int,
    selectedCategory: String,
    tracker: ScreenTracker,
    isFirst: Boolean,
    isLast: Boolean,
    statusId: String,
  ) : this(0, sectionPosition, elementDetails, selectedCategory, statusId, tracker, isFirst,
      isLast)
}
