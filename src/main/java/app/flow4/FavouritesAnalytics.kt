/*
 * Sends a single analytics event, a click on a favourite item under ScreenName.MUSIC_L1 with
 * widget FAVOURITES, through the given tracker. The public inline method can read tracker only
 * because tracker is @PublishedApi internal.
 */
package app.flow4

import analytics4.AnalyticsTracker
import analytics4.EventAction
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget

/**
 * Favourites screen analytics tracker.
 *
 * Handles all analytics tracking for:
 * - Favourite item clicks
 */
class FavouritesAnalytics(
    @PublishedApi internal val tracker: AnalyticsTracker
) {
    /**
     * Favourite item clicks
     * Widget: FAVOURITES | Action: click
     */
    inline fun trackFavouriteClick(
        elementName: String,
        sectionName: String,
        songDetails: String?,
        pageLoadTime: Long?
    ) {
        tracker.trackWidget(
            screen = ScreenName.MUSIC_L1,
            widget = Widget.FAVOURITES,
            action = Action.CLICK
        ) {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, "Icon")
            put(EventProperty.ELEMENT_NAME, elementName)
            put(EventProperty.SECTION_NAME, sectionName)
            put(EventProperty.CURRENT_SCREEN, "Favourites_playlist")
            // This class takes no previousScreen parameter, so PREVIOUS_SCREEN is always the fixed
            // "MusicL1".
            put(ScreenProperty.PREVIOUS_SCREEN, "MusicL1")
            songDetails?.let { put(EventProperty.SONG_DETAILS, it) }
            // Both songDetails and pageLoadTime are optional: 1250 is sent as "1250", and null
            // leaves the key out.
            pageLoadTime?.let { put(EventProperty.PAGE_LOAD_TIME_MS, it.toString()) }
        }
    }
}
