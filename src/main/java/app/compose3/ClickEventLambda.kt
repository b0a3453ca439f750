package app.compose3

import com.a4b.cam.constants.EventProperty

import analytics4.EventAction

import app.analytics5.AnalyticsTracker
import app.analytics5.WallpaperAnalyticsInfo

/**
 * Properties of a click on the wallpaper details page (AnalyticsTracker.trackWallpaperClick):
 * the clicked element at its position in the given section, the wallpaper's details and counts
 * (blank ones left out) and the click type.
 */
internal class ClickEventLambda(
    private val position: Int,
    private val sectionPosition: Int,
    private val elementName: String,
    private val wallpaper: WallpaperAnalyticsInfo,
    private val clickType: String,
    private val tracker: AnalyticsTracker,
) : Function1<MutableMap<Any, Any>, Unit> {

    override fun invoke(map: MutableMap<Any, Any>) {
        map.put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
        map.put(EventProperty.ELEMENT_NAME, elementName)
        map.put(EventProperty.ELEMENT_POSITION, position)
        map.put(EventProperty.SECTION_POSITION, sectionPosition)
        tracker.addWallpaperDetails(map, wallpaper)
        tracker.addWallpaperCounts(map, wallpaper)
        map.put(EventProperty.CLICK_TYPE, clickType)
    }
}
