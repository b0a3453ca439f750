package analytics2

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import event.EventBuilder

class ScreenTracker @JvmOverloads constructor(
    private val tracker: AnalyticsTracker,
    var previousScreen: String,
    private val currentScreen: String = "Status"
) {
    /**
     * The previous screen is also set as a screen property on the tracker, but only when it is not
     * blank at construction time.
     */
    init {
        if (!this.previousScreen.isBlank()) {
            (this.tracker as CamAnalyticsTracker).setScreenProperties(mapOf(ScreenProperty.PREVIOUS_SCREEN to this.previousScreen))
        }
    }

    fun trackClick(position: Int, elementName: String, statusDetails: String, selectedCategory: String, statusId: String, fieldEdited: String, hasName: Boolean, hasPhoto: Boolean) {
        this.track(Widget.WIDGET, Action.CLICK, ActionBarClickEvent(elementName, position, statusDetails, selectedCategory, statusId, fieldEdited, this, hasName, hasPhoto))
    }

    /**
     * The common fields are set first, so the filler function can overwrite CURRENT_SCREEN or
     * PREVIOUS_SCREEN. Every event is reported under ScreenName.STATUS, whatever currentScreen
     * holds.
     */
    fun track(widget: Widget, action: Action, function: Function1<MutableMap<EventProperty, Any>, Any?>) {
        val name = ScreenName.STATUS
        val map = EventBuilder().also { h: EventBuilder ->
            h.put(EventProperty.CURRENT_SCREEN, this.currentScreen)
            // previousScreen is mutable, so this reads its value at each call rather than the one
            // from construction.
            if (!this.previousScreen.isBlank()) {
                h.put(ScreenProperty.PREVIOUS_SCREEN, this.previousScreen)
            }
            LinkedHashMap<EventProperty, Any>().also { function(it) }.forEach { (k, v) -> h.put(k, v) }
        }.build().mapValues { (_, v) ->
            if (v is Number) {
                v.toString()
            } else {
                v
            }
        }
        (this.tracker as CamAnalyticsTracker).trackEvent(name, widget, action, map)
    }

        fun putStatusFields(selectedCategory: String, statusId: String, statusDetails: String, map: MutableMap<in EventProperty, in Any>) {
            map.put(EventProperty.SELECTED_CATEGORY, if (selectedCategory.isBlank()) "NA" else selectedCategory)
            if (!statusId.isBlank()) {
                map.put(EventProperty.STATUS_ID, statusId)
            }
            if (!statusDetails.isBlank()) {
                map.put(EventProperty.STATUS_DETAILS, statusDetails)
            }
        }

        fun putPersonFlags(map: MutableMap<in EventProperty, in Any>, hasName: Boolean, hasPhoto: Boolean) {
            // Flags are stored as 1 or 0 instead of booleans, and then sent as strings by track.
            map.put(EventProperty.HAS_NAME, if (hasName) 1 else 0)
            map.put(EventProperty.HAS_PHOTO, if (hasPhoto) 1 else 0)
        }

    /** The screen's entry (a page entry), with how it was reached ("deeplink" or "home_touchpoint"). */
    fun trackScreenView(entrySource: String) {
        this.track(Widget.PAGE, Action.ENTRY) { map -> map.put(EventProperty.ENTRY_SOURCE, entrySource) }
    }

    /**
     * The page-load impression once the first statuses show: load time, number of filters and the
     * selected one. The status count takes no part in the event.
     */
    @Suppress("UNUSED_PARAMETER")
    fun trackFeedLoaded(loadTime: kotlin.time.Duration, selectedCategory: String, statusCount: Int, categoryCount: Int, hasName: Boolean, hasPhoto: Boolean, entrySource: String) {
        this.track(Widget.PAGE, Action.IMPRESSION, PageLoadEvent(loadTime.inWholeMilliseconds, categoryCount, selectedCategory, this, hasName, hasPhoto, entrySource))
    }

    /**
     * One status card seen (a Status_preview card impression); [statusDetails] is the card's
     * analytics JSON, whose status_id and 1-based position the event repeats.
     */
    fun trackStatusView(statusDetails: String, hasName: Boolean, hasPhoto: Boolean) {
        val details = runCatching { kotlinx.serialization.json.Json.parseToJsonElement(statusDetails) as? kotlinx.serialization.json.JsonObject }.getOrNull()
        val position = details?.get("position")?.let { (it as? kotlinx.serialization.json.JsonPrimitive)?.content?.toIntOrNull() } ?: 0
        val statusId = details?.get("status_id")?.let { (it as? kotlinx.serialization.json.JsonPrimitive)?.content }.orEmpty()
        val category = details?.get("category")?.let { (it as? kotlinx.serialization.json.JsonPrimitive)?.content }.orEmpty()
        this.track(Widget.CARD, Action.IMPRESSION, ImpressionEvent(position, statusDetails, category, statusId, this, hasName, hasPhoto))
    }

    /** A swipe that settled on page [page] (0-based) of [selectedCategory], reported 1-based. */
    fun trackSwipe(selectedCategory: String, page: Int, hasName: Boolean, hasPhoto: Boolean) {
        this.track(Widget.CARD, Action.SWIPE, WidgetInteractionEvent(page + 1, selectedCategory, "NA", 1, this, hasName, hasPhoto))
    }

    /**
     * The category filter impression when a deeplink opened the screen on a filter: the filter's
     * name and 1-based position (0 when it is not listed), with entry source "deeplink".
     */
    fun trackDeeplinkFilter(filterName: String, position: Int, hasName: Boolean, hasPhoto: Boolean) {
        this.track(Widget.FILTER, Action.IMPRESSION) { map ->
            map.put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
            map.put(EventProperty.ELEMENT_TYPE, "Widget")
            map.put(EventProperty.ELEMENT_NAME, "Category_filter")
            map.put(EventProperty.ELEMENT_POSITION, position)
            map.put(EventProperty.SECTION_NAME, "Category_filter")
            map.put(EventProperty.SECTION_POSITION, 1)
            if (filterName.isNotBlank()) map.put(EventProperty.SELECTED_CATEGORY, filterName)
            map.put(EventProperty.CATEGORY_POSITION, position)
            putPersonFlags(map, hasName, hasPhoto)
            map.put(EventProperty.ENTRY_SOURCE, "deeplink")
        }
    }

    companion object {
        /** The user's name/photo flags (1 or 0) for events that fill an untyped property map. */
        @JvmStatic
        fun addFlags(map: MutableMap<Any?, Any?>, hasName: Boolean, hasPhoto: Boolean) {
            map.put(EventProperty.HAS_NAME, if (hasName) 1 else 0)
            map.put(EventProperty.HAS_PHOTO, if (hasPhoto) 1 else 0)
        }
    }
}
