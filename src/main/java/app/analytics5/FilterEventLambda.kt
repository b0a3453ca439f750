/*
 * Builds the fields for two wallpaper-list events and is run by AnalyticsTracker.trackScreen as
 * its builder. The private kind field, set by which public constructor is used, selects the branch
 * in invoke. The swipe constructor reuses the filter's fields: scrollDepth goes into position,
 * swipeCount into resultCount and swipeDirection into categoryId, so in the swipe branch those
 * names hold swipe data.
 */
package app.analytics5

import com.a4b.cam.constants.EventProperty

import analytics4.EventAction

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

// Kind 0 builds the category filter click, kind 1 the grid swipe.
internal class FilterEventLambda private constructor(
    private val kind: Int,
    private val categoryName: String,
    private val position: Int,
    private val tracker: AnalyticsTracker,
    private val resultCount: Int,
    private val categoryId: String,
) : Function1<MutableMap<Any, Any>, Unit> {

    constructor(categoryName: String, position: Int, tracker: AnalyticsTracker, resultCount: Int, categoryId: String) :
        this(0, categoryName, position, tracker, resultCount, categoryId)

    constructor(tracker: AnalyticsTracker, category: String, scrollDepth: Int, swipeDirection: String, swipeCount: Int) :
        this(1, category, scrollDepth, tracker, swipeCount, swipeDirection)

    override fun invoke(map: MutableMap<Any, Any>) {
        when (kind) {
            0 -> {
                map.put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                map.put(EventProperty.ELEMENT_TYPE, "Widget")
                map.put(EventProperty.ELEMENT_NAME, categoryName)
                map.put(EventProperty.ELEMENT_POSITION, position)
                // The position goes in as a JSON number inside the string, while ELEMENT_POSITION
                // later becomes a string in trackScreen; e.g. "Nature", "12", 3 gives
                // {"category_name":"Nature","category_id":"12","position":3}.
                map.put(
                    EventProperty.ELEMENT_DETAILS,
                    buildJsonObject {
                        put("category_name", categoryName)
                        put("category_id", categoryId)
                        put("position", position)
                    }.toString(),
                )
                map.put(EventProperty.SECTION_NAME, "Category_filter")
                map.put(EventProperty.SECTION_POSITION, 1)
                // A blank categoryName adds no CATEGORY, though ELEMENT_NAME still receives the
                // blank name.
                tracker.addCategory(categoryName, map)
                map.put(EventProperty.CATEGORY_POSITION, position)
                map.put(EventProperty.FILTER_RESULT_COUNT, resultCount)
                map.put(EventProperty.FILTER_SOURCE, "manual")
            }
            else -> {
                // This branch sets no SECTION_POSITION.
                map.put(EventProperty.ACTION_TYPE, EventAction.SCROLLED.value)
                map.put(EventProperty.ELEMENT_TYPE, "Swipe")
                map.put(EventProperty.ELEMENT_NAME, "Page")
                map.put(EventProperty.ELEMENT_POSITION, 0)
                map.put(EventProperty.SECTION_NAME, "Wallpaper_grid")
                tracker.addCategory(categoryName, map)
                map.put(EventProperty.SCROLL_DEPTH, position)
                map.put(EventProperty.SWIPE_DIRECTION, categoryId)
                map.put(EventProperty.SWIPE_COUNT, resultCount)
            }
        }
    }
}
