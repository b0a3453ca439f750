/*
 * Fills an event-property map for a page-load impression. It sets fixed page values and "NA"
 * element values, then adds the measured load time, the category count, an optional default
 * category, the tracker's person flags and the entry source.
 */
package analytics2

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.EventProperty.*

/**
 * Page load impression with the load time, the category count and the default category.
 */
public class PageLoadEvent(
  public val pageLoadTimeMs: Long,
  public val categoryCount: Int,
  public val defaultCategory: String,
  public val tracker: ScreenTracker,
  public val isFirst: Boolean,
  public val isLast: Boolean,
  public val entrySource: String,
) : Function1<MutableMap<EventProperty, Any>, Unit> {
  public override fun invoke(p1: MutableMap<EventProperty, Any>) {
    p1.put(ACTION_TYPE, Action.IMPRESSION.value)
    p1.put(ELEMENT_TYPE, "Page_load")
    p1.put(ELEMENT_NAME, "NA")
    p1.put(ELEMENT_POSITION, "NA")
    p1.put(SECTION_NAME, "Page")
    p1.put(SECTION_POSITION, "NA")
    p1.put(PAGE_LOAD_TIME_MS, pageLoadTimeMs)
    p1.put(CATEGORY_COUNT, categoryCount)
    // A blank default category leaves its key out, but the entry source below is written even when
    // blank.
    if (defaultCategory.isNotBlank()) p1.put(DEFAULT_CATEGORY, defaultCategory)
    tracker.putPersonFlags(p1, isFirst, isLast)
    p1.put(ENTRY_SOURCE, entrySource)
  }
}
