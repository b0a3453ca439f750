/*
 * Writes a widget interaction into an event-property map, either a category filter click (kind 0)
 * or a status card swipe (kind 1). The private kind is fixed by the public constructor used, and
 * the two constructors are told apart by parameter order: an Int first gives a swipe, a String
 * first gives a click. detail and count change meaning with the kind. For a click they are the
 * category id and the filter result count; for a swipe they are the direction and the swipe count.
 */
package analytics2

import analytics4.EventAction
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.EventProperty.*
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Category filter click (kind 0) or status card swipe (kind 1). */
public class WidgetInteractionEvent private constructor(
  public val kind: Int,
  public val elementPosition: Int,
  public val selectedCategory: String,
  public val detail: String,
  public val count: Int,
  public val tracker: ScreenTracker,
  public val isFirst: Boolean,
  public val isLast: Boolean,
) : Function1<MutableMap<EventProperty, Any>, Unit> {
  public override fun invoke(p1: MutableMap<EventProperty, Any>) {
    // Only 0 gives the click layout; every other kind is reported as a scroll.
    when (kind) {
      0 -> {
        p1.put(ACTION_TYPE, EventAction.CLICKED.value)
        p1.put(ELEMENT_TYPE, "Widget")
        p1.put(ELEMENT_NAME, selectedCategory)
        p1.put(ELEMENT_POSITION, elementPosition)
        // Element details are a JSON object string. For example, category "A" with id "7" at
        // position 2 becomes {"category_name":"A","category_id":"7","position":2}.
        p1.put(ELEMENT_DETAILS, buildJsonObject {
          put("category_name", selectedCategory)
          put("category_id", detail)
          put("position", elementPosition)
        }.toString())
        p1.put(SECTION_NAME, "Category_filter")
        p1.put(SECTION_POSITION, 1)
        p1.put(SELECTED_CATEGORY, selectedCategory)
        p1.put(CATEGORY_POSITION, elementPosition)
        p1.put(FILTER_RESULT_COUNT, count)
        tracker.putPersonFlags(p1, isFirst, isLast)
        // A click always reports the entry source as manual, and unlike the swipe branch it writes
        // the selected category even when blank.
        p1.put(ENTRY_SOURCE, "manual")
      }
      else -> {
        p1.put(ACTION_TYPE, EventAction.SCROLLED.value)
        p1.put(ELEMENT_TYPE, "Card")
        p1.put(ELEMENT_NAME, "Status_image")
        p1.put(ELEMENT_POSITION, elementPosition)
        p1.put(SECTION_NAME, "Status_preview")
        p1.put(SECTION_POSITION, 2)
        if (selectedCategory.isNotBlank()) p1.put(SELECTED_CATEGORY, selectedCategory)
        p1.put(SWIPE_DIRECTION, detail)
        p1.put(SWIPE_COUNT, count)
        p1.put(STATUS_POSITION, elementPosition)
        tracker.putPersonFlags(p1, isFirst, isLast)
      }
    }
  }

  /** Status card swipe; [detail] is the swipe direction. */
  public constructor(
    elementPosition: Int,
    selectedCategory: String,
    detail: String,
    count: Int,
    tracker: ScreenTracker,
    isFirst: Boolean,
    isLast: Boolean,
  ) : this(1, elementPosition, selectedCategory, detail, count, tracker,
      isFirst, isLast)

  /** Category filter click; [detail] is the category id. */
  public constructor(
    selectedCategory: String,
    elementPosition: Int,
    count: Int,
    tracker: ScreenTracker,
    isFirst: Boolean,
    isLast: Boolean,
    detail: String,
  ) : this(0, elementPosition, selectedCategory, detail, count, tracker,
      isFirst, isLast)
}
