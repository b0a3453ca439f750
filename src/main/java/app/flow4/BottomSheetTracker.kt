/*
 * Builds flat property maps for taps and impressions on the Music L1 screen and sends each one
 * through the injected tracker as a widget event. Every method has the same shape: fixed action,
 * element type, screen and section values first, then optional keys added only when their argument
 * is non-null, then one trackWidget call. Bottom-sheet clicks and impressions go out under
 * Widget.BOTTOMSHEET, and category and section-item clicks go out under Widget.SECTION. The only
 * shared state is previousScreen, fixed at construction and added to each event when non-null. The
 * tracker must be a CamAnalyticsTracker at runtime, because each method casts it and the cast
 * throws otherwise.
 */
package app.flow4

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget

/**
 * BottomSheet analytics tracker for the Music L1 screen.
 *
 * Handles:
 * - Song item clicks within bottomsheet
 * - Bottomsheet impressions
 * - Category clicks
 * - Section item clicks
 */
class BottomSheetTracker(
    val tracker: AnalyticsTracker,
    val previousScreen: String?
) {
    /**
     * Track bottom sheet click.
     *
     * A missing element or section position is sent as "NA".
     */
    fun trackBottomSheetClick(
        elementName: String,
        elementPosition: Int? = null,
        sectionName: String,
        sectionPosition: Int?,
        elementDetails: String?,
        songDetails: String?,
        filterDetails: String? = null,
        filtersSelected: Int? = null,
        clickType: String? = null
    ) {
        // The map keeps insertion order, and each optional key is left out entirely when its
        // argument is null rather than sent empty.
        val event = buildMap {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, "Bottomsheet")
            put(EventProperty.ELEMENT_NAME, elementName)
            // Positions are sent as text, and 0 stays "0"; it is not treated as missing.
            put(EventProperty.ELEMENT_POSITION, elementPosition?.toString() ?: "NA")
            put(EventProperty.SECTION_NAME, sectionName)
            put(EventProperty.SECTION_POSITION, sectionPosition?.toString() ?: "NA")
            put(EventProperty.CURRENT_SCREEN, "MusicL1")
            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
            elementDetails?.let { put(EventProperty.ELEMENT_DETAILS, it) }
            songDetails?.let { put(EventProperty.SONG_DETAILS, it) }
            filterDetails?.let { put(EventProperty.FILTER_DETAILS, it) }
            // The filter count is added only when known, as text, so 2 becomes "2".
            filtersSelected?.let { put(EventProperty.FILTERS_SELECTED, it.toString()) }
            // Unlike the optional keys above, CLICK_TYPE is always put, so when clickType is null
            // the map holds a null value for it.
            put(EventProperty.CLICK_TYPE, clickType)
        }

        (tracker as CamAnalyticsTracker).trackWidget(
            ScreenName.MUSIC_L1,
            Widget.BOTTOMSHEET,
            Action.CLICK,
            event
        )
    }

    /**
     * Track category click.
     */
    fun trackCategoryClick(
        categoryName: String,
        elementId: String?,
        elementPosition: Int,
        sectionPosition: Int,
        elementDetails: String?,
        filterDetails: String?,
        filtersSelected: Int?
    ) {
        // Category taps report the fixed section "Music_categories" with element type "Widget",
        // and they are sent under Widget.SECTION, not BOTTOMSHEET.
        val event = buildMap {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, "Widget")
            put(EventProperty.ELEMENT_NAME, categoryName)
            // Both positions are required parameters here, so no "NA" fallback is needed.
            put(EventProperty.ELEMENT_POSITION, elementPosition.toString())
            put(EventProperty.SECTION_NAME, "Music_categories")
            put(EventProperty.SECTION_POSITION, sectionPosition.toString())
            put(EventProperty.CURRENT_SCREEN, "MusicL1")
            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
            elementId?.let { put(EventProperty.ELEMENT_ID, it) }
            elementDetails?.let { put(EventProperty.ELEMENT_DETAILS, it) }
            filterDetails?.let { put(EventProperty.FILTER_DETAILS, it) }
            // FILTERS_SELECTED is always present: toString turns a null count into the text
            // "null", while 3 becomes "3".
            put(EventProperty.FILTERS_SELECTED, filtersSelected.toString())
        }

        (tracker as CamAnalyticsTracker).trackWidget(
            ScreenName.MUSIC_L1,
            Widget.SECTION,
            Action.CLICK,
            event
        )
    }

    /**
     * Track section item click.
     */
    fun trackSectionItemClick(
        songName: String,
        elementId: String?,
        elementPosition: Int,
        sectionName: String,
        sectionPosition: Int,
        elementType: String,
        elementDetails: String?,
        filterDetails: String?,
        filtersSelected: Int?
    ) {
        // This has the same shape as the category click, but the caller supplies the element type
        // and section name, and the song name goes in as the element name.
        val event = buildMap {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, elementType)
            put(EventProperty.ELEMENT_NAME, songName)
            put(EventProperty.ELEMENT_POSITION, elementPosition.toString())
            put(EventProperty.SECTION_NAME, sectionName)
            put(EventProperty.SECTION_POSITION, sectionPosition.toString())
            put(EventProperty.CURRENT_SCREEN, "MusicL1")
            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
            elementId?.let { put(EventProperty.ELEMENT_ID, it) }
            elementDetails?.let { put(EventProperty.ELEMENT_DETAILS, it) }
            filterDetails?.let { put(EventProperty.FILTER_DETAILS, it) }
            // As in the category click, a null count becomes "null" rather than being left out.
            put(EventProperty.FILTERS_SELECTED, filtersSelected.toString())
        }

        (tracker as CamAnalyticsTracker).trackWidget(
            ScreenName.MUSIC_L1,
            Widget.SECTION,
            Action.CLICK,
            event
        )
    }

    /**
     * Track BottomSheet Impression
     *
     * @param elementPosition Position of the song
     * @param filtersSelected Number of filters selected
     * @param songName Song name sent as element name
     * @param elementDetails Element details
     * @param filterDetails Filter categories and selected options
     * @param songDetails Currently playing track details
     */
    fun trackBottomSheetImpression(
        elementPosition: Int,
        filtersSelected: Int?,
        songName: String,
        elementDetails: String?,
        filterDetails: String?,
        songDetails: String?,
    ) {
        // An impression carries Action.IMPRESSION's value as its action type, where the clicks use
        // EventAction.CLICKED.
        val event = buildMap {
            put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
            put(EventProperty.ELEMENT_TYPE, "Bottomsheet")
            put(EventProperty.ELEMENT_NAME, songName)
            put(EventProperty.ELEMENT_POSITION, "$elementPosition")
            put(EventProperty.SECTION_NAME, "Music_track_bottomsheet")
            // The impression always reports section position "0", whatever the caller passes.
            put(EventProperty.SECTION_POSITION, 0.toString())
            put(EventProperty.CURRENT_SCREEN, "MusicL1")
            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
            elementDetails?.let { put(EventProperty.ELEMENT_DETAILS, it) }
            filterDetails?.let { put(EventProperty.FILTER_DETAILS, it) }
            // Here, unlike the category and section clicks, a null filter count leaves the key
            // out.
            filtersSelected?.let { put(EventProperty.FILTERS_SELECTED, it.toString()) }
            songDetails?.let { put(EventProperty.SONG_DETAILS, it) }
        }

        (tracker as CamAnalyticsTracker).trackWidget(
            ScreenName.MUSIC_L1,
            Widget.BOTTOMSHEET,
            Action.IMPRESSION,
            event
        )
    }
}
