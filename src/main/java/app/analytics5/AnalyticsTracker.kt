/*
 * Builds the property maps for wallpaper analytics events and sends each one through the injected
 * CamAnalyticsTracker. Every track method ends in trackScreen. It seeds the map with the current
 * screen and any non-blank previous screen, then runs a builder lambda that adds the event fields.
 * It then turns number values into strings and casts every key to Property before calling
 * trackWidget. The builders are inline lambdas or function objects such as FilterEventLambda and
 * BackClickEventLambda, which call back into addCategory, addWallpaperDetails and
 * addWallpaperCounts. Those helpers skip blank strings, so an absent wallpaper field is left out
 * of the event rather than sent empty.
 */
package app.analytics5

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.Property
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget

import app.compose3.ClickEventLambda

import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class AnalyticsTracker(
    val tracker: CamAnalyticsTracker,
    previousScreen: String,
    currentScreen: String,
) {

    val currentScreen: String = currentScreen

    /**
     * Mutable, and trackScreen reads it on every call, so reassigning it changes later events; the
     * screen property set in init keeps the constructor value.
     */
    var previousScreen: String = previousScreen

    init {
        // Registers the previous screen once, at construction, as a screen-level property; a blank
        // name registers nothing.
        if (previousScreen.isNotBlank()) {
            tracker.setScreenProperties(mapOf(ScreenProperty.PREVIOUS_SCREEN to this.previousScreen))
        }
    }

    /**
     * Adds CATEGORY only when non-blank; a blank category leaves any CATEGORY entry already in the
     * map untouched.
     */
    fun addCategory(category: String, map: MutableMap<Any, Any>) {
        if (category.isNotBlank()) {
            map.put(EventProperty.CATEGORY, category)
        }
    }

    /**
     * Copies each non-blank count into the map as the string stored in the info; e.g. setCount
     * "120" and likeCount "" add only SET_COUNT = "120".
     */
    fun addWallpaperCounts(map: MutableMap<Any, Any>, info: WallpaperAnalyticsInfo) {
        val setCount = info.setCount
        val shareCount = info.shareCount
        val viewCount = info.viewCount
        val likeCount = info.likeCount
        if (setCount.isNotBlank()) {
            map.put(EventProperty.SET_COUNT, setCount)
        }
        if (likeCount.isNotBlank()) {
            map.put(EventProperty.LIKE_COUNT, likeCount)
        }
        if (viewCount.isNotBlank()) {
            map.put(EventProperty.VIEW_COUNT, viewCount)
        }
        if (shareCount.isNotBlank()) {
            map.put(EventProperty.SHARE_COUNT, shareCount)
        }
    }

    /**
     * Adds the identifying fields (id, category, deity name, tag details), each only when
     * non-blank; the counts come separately from addWallpaperCounts.
     */
    fun addWallpaperDetails(map: MutableMap<Any, Any>, info: WallpaperAnalyticsInfo) {
        val wallpaperId = info.id
        val tagDetails = info.tagDetails
        val deityName = info.deityName
        if (wallpaperId.isNotBlank()) {
            map.put(EventProperty.WALLPAPER_ID, wallpaperId)
        }
        addCategory(info.category, map)
        if (deityName.isNotBlank()) {
            map.put(EventProperty.DEITY_NAME, deityName)
        }
        if (tagDetails.isNotBlank()) {
            map.put(EventProperty.TAG_DETAILS, tagDetails)
        }
    }

    fun trackScreen(
        screenName: ScreenName,
        widget: Widget,
        action: Action,
        builder: MutableMap<Any, Any>.() -> Unit,
    ) {
        // The screen keys go in before builder() runs, so a builder that puts CURRENT_SCREEN or
        // PREVIOUS_SCREEN replaces these values.
        val properties = buildMap<Any, Any> {
            put(EventProperty.CURRENT_SCREEN, currentScreen)
            if (previousScreen.isNotBlank()) {
                put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
            }
            builder()
        }.mapValues { (_, value) ->
            // Numbers are sent as strings.
            when (value) {
                is Number -> value.toString()
                else -> value
            }
        }
        // Every key must be a Property or the cast throws ClassCastException here. By this point
        // numeric values are already strings, e.g. a SECTION_POSITION of 2 arrives as "2".
        tracker.trackWidget(screenName, widget, action, properties.mapKeys { (key, _) -> key as Property })
    }

    /**
     * Sends the L1 filter click; FilterEventLambda's five-argument constructor with the name first
     * selects its category-filter branch.
     */
    fun trackCategoryFilter(
        categoryName: String,
        position: Int,
        resultCount: Int,
        categoryId: String,
    ) {
        trackScreen(
            ScreenName.WALLPAPER_L1,
            Widget.FILTER,
            Action.CLICK,
            FilterEventLambda(categoryName, position, this, resultCount, categoryId),
        )
    }

    /**
     * Sends the L2 widget click, leaving the event fields to ClickEventLambda, which receives this
     * tracker.
     */
    fun trackWallpaperClick(
        wallpaper: WallpaperAnalyticsInfo,
        elementName: String,
        position: Int,
        clickType: String,
    ) {
        trackScreen(
            ScreenName.WALLPAPER_L2,
            Widget.WIDGET,
            Action.CLICK,
            ClickEventLambda(position, 1, elementName, wallpaper, clickType, this),
        )
    }

    /** The detail screen's back; [clickType] is "system_back" for the system back press. */
    fun trackBack(wallpaper: WallpaperAnalyticsInfo, clickType: String = "system_back") {
        // The constructor that takes the tracker first selects BackClickEventLambda's back-click
        // branch.
        trackScreen(ScreenName.WALLPAPER_L2, Widget.BACK, Action.CLICK, BackClickEventLambda(this, wallpaper, clickType))
    }

    /** The apply button's click, with the wallpaper's fields as JSON in the element details. */
    fun trackApplyClick(wallpaper: WallpaperAnalyticsInfo) {
        // SECTION_POSITION 2 is an Int and is sent as "2". The element details are one compact
        // JSON string, e.g. {"wallpaper_id":"w1","name":"Sunrise",...}, holding every listed field
        // even when blank.
        trackScreen(ScreenName.WALLPAPER_L2, Widget.APPLY, Action.CLICK) {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, "CTA")
            put(EventProperty.ELEMENT_NAME, "Apply_wallpaper")
            put(EventProperty.ELEMENT_POSITION, "NA")
            put(EventProperty.ELEMENT_DETAILS, buildJsonObject {
                put("wallpaper_id", wallpaper.id)
                put("name", wallpaper.name)
                put("category", wallpaper.category)
                put("deity_name", wallpaper.deityName)
                put("set_count", wallpaper.setCount)
            }.toString())
            put(EventProperty.SECTION_NAME, "Action_bar")
            put(EventProperty.SECTION_POSITION, 2)
            if (wallpaper.id.isNotBlank()) put(EventProperty.WALLPAPER_ID, wallpaper.id)
            // Category first, so that non-blank tag details replace any that addCategory set.
            addCategory(wallpaper.category, this)
            if (wallpaper.tagDetails.isNotBlank()) put(EventProperty.TAG_DETAILS, wallpaper.tagDetails)
        }
    }

    /** A failed apply, reported as the server callback of "Apply_wallpaper" with its reason. */
    fun trackApplyFailure(wallpaper: WallpaperAnalyticsInfo, failureReason: String) {
        // The action type comes from Action.FAILED rather than EventAction, and failureReason is
        // sent as given, even when blank.
        trackScreen(ScreenName.WALLPAPER_L2, Widget.APPLY, Action.FAILED) {
            put(EventProperty.ACTION_TYPE, Action.FAILED.value)
            put(EventProperty.ELEMENT_TYPE, "server_callback")
            put(EventProperty.ELEMENT_NAME, "Apply_wallpaper")
            put(EventProperty.ELEMENT_POSITION, "NA")
            put(EventProperty.SECTION_NAME, "Action_bar")
            put(EventProperty.SECTION_POSITION, "NA")
            if (wallpaper.id.isNotBlank()) put(EventProperty.WALLPAPER_ID, wallpaper.id)
            put(EventProperty.APPLY_STATUS, "failed")
            put(EventProperty.FAILURE_REASON, failureReason)
            if (wallpaper.tagDetails.isNotBlank()) put(EventProperty.TAG_DETAILS, wallpaper.tagDetails)
        }
    }

    /**
     * A successful apply on [applyTarget] ("home_screen", "lock_screen", "both"): the server
     * callback of "Apply_wallpaper", then the impression of the "wallpaper set" toast.
     */
    fun trackApplySuccess(wallpaper: WallpaperAnalyticsInfo, applyTarget: String) {
        // Carries the same keys as trackApplyFailure, with APPLY_STATUS "success", FAILURE_REASON
        // "NA" and an added APPLY_TARGET.
        trackScreen(ScreenName.WALLPAPER_L2, Widget.APPLY, Action.SUCCESS) {
            put(EventProperty.ACTION_TYPE, Action.SUCCESS.value)
            put(EventProperty.ELEMENT_TYPE, "server_callback")
            put(EventProperty.ELEMENT_NAME, "Apply_wallpaper")
            put(EventProperty.ELEMENT_POSITION, "NA")
            put(EventProperty.SECTION_NAME, "Action_bar")
            put(EventProperty.SECTION_POSITION, "NA")
            if (wallpaper.id.isNotBlank()) put(EventProperty.WALLPAPER_ID, wallpaper.id)
            put(EventProperty.APPLY_STATUS, "success")
            put(EventProperty.FAILURE_REASON, "NA")
            if (wallpaper.tagDetails.isNotBlank()) put(EventProperty.TAG_DETAILS, wallpaper.tagDetails)
            put(EventProperty.APPLY_TARGET, applyTarget)
        }
        // Sent second, after the callback event. Passing the wallpaper before the tracker selects
        // BackClickEventLambda's toast branch, which records applyTarget as APPLY_TARGET.
        trackScreen(ScreenName.WALLPAPER_L2, Widget.TOAST, Action.IMPRESSION, BackClickEventLambda(wallpaper, this, applyTarget))
    }
}
