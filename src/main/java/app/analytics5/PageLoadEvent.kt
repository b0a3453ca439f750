/*
 * Fills the page-load impression event with fixed element and section values, then the load time
 * and the category, wallpaper and entry-source fields from its constructor.
 */
package app.analytics5

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty

internal class PageLoadEvent(private val pageLoadTimeMs: Long, private val tracker: AnalyticsTracker, private val screenName: String, private val categoryCount: Int, private val wallpaperCount: Int, private val entrySource: String) : Function1<MutableMap<Any, Any>, Unit> {
    override fun invoke(map: MutableMap<Any, Any>) {
        map.put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
        map.put(EventProperty.ELEMENT_TYPE, "Page_load")
        map.put(EventProperty.ELEMENT_NAME, "Page")
        map.put(EventProperty.ELEMENT_POSITION, "NA")
        map.put(EventProperty.SECTION_NAME, "Page")
        map.put(EventProperty.SECTION_POSITION, "NA")
        // A Long; trackScreen turns it into a string like any Number.
        map.put(EventProperty.PAGE_LOAD_TIME_MS, pageLoadTimeMs)
        // The screen name goes under the CATEGORY key, and only when non-blank.
        tracker.addCategory(screenName, map)
        map.put(EventProperty.CATEGORY_COUNT, categoryCount)
        map.put(EventProperty.WALLPAPER_COUNT, wallpaperCount)
        map.put(EventProperty.ENTRY_SOURCE, entrySource)
        return Unit
    }
}
