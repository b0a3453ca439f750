package wallpaper

import analytics4.EventAction
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.analytics5.AnalyticsTracker
import app.analytics5.FilterEventLambda
import app.analytics5.PageLoadEvent
import app.analytics5.WallpaperAnalyticsInfo
import app.wallpaper.network.WallpaperGridSection
import app.wallpaper2.WallpaperScreenState
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import kotlin.time.TimeMark
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

// The wallpaper listing's (Wallpaper_L1) events, on the wallpaper pages' tracker. Their
// properties are those of the decompiled event builders (PageLoadEvent, FilterEventLambda,
// WallpaperEventLambda's widget impression and card click).

/** The screen view, once per screen instance ([tracked] is saved with the screen). */
fun AnalyticsTracker.onScreenViewed(entrySource: String, tracked: MutableState<Boolean>) {
    if (tracked.value) return
    tracked.value = true
    trackScreen(ScreenName.WALLPAPER_L1, Widget.PAGE, Action.ENTRY) {
        put(EventProperty.ENTRY_SOURCE, entrySource)
    }
}

/**
 * The page-load impression of a listing, once per listing: [lastTrackedPage] is 0 until the first
 * page of the current filter is reported (a filter click sets it back to 0). The load time runs
 * from [loadStart]; retries are not part of the event.
 */
@Suppress("UNUSED_PARAMETER")
fun AnalyticsTracker.onListingLoaded(
    category: String,
    entrySource: String,
    retryCount: MutableIntState,
    lastTrackedPage: MutableIntState,
    loadStart: TimeMark,
    state: WallpaperScreenState,
) {
    if (lastTrackedPage.intValue != 0 || state.currentPage <= 0) return
    lastTrackedPage.intValue = state.currentPage
    trackScreen(
        ScreenName.WALLPAPER_L1,
        Widget.PAGE,
        Action.IMPRESSION,
        PageLoadEvent(
            loadStart.elapsedNow().inWholeMilliseconds,
            this,
            category,
            state.filters.size,
            state.sections.sumOf { it.cards.size },
            entrySource,
        ),
    )
}

/** The filter the user picked, at its 1-based chip position (its result count is not known yet). */
fun AnalyticsTracker.onFilterSelected(selection: PendingFilterClick) {
    trackCategoryFilter(selection.name, selection.position, 0, selection.id)
}

/**
 * Section impressions: each analytics group of the listing is reported once, when the listing's
 * groups are known; a new listing ([lastTrackedPage] back to 0) reports its groups again. A filter
 * click asks for the list to start at the top ([scrollToTopPending]), done here once the new
 * groups arrive.
 */
suspend fun AnalyticsTracker.trackSectionImpressions(
    listState: LazyListState,
    slots: State<Map<Int, SectionGroupSlot>>,
    category: State<String>,
    lastTrackedPage: MutableIntState,
    scrollToTopPending: MutableState<Boolean>,
) {
    val reported = HashSet<SectionGroup>()
    snapshotFlow { lastTrackedPage.intValue to slots.value.values.map { it.group }.distinct() }
        .collect { (page, groups) ->
            if (page == 0) reported.clear()
            if (groups.isEmpty()) return@collect
            if (scrollToTopPending.value) {
                scrollToTopPending.value = false
                listState.scrollToItem(0)
            }
            groups.filter { reported.add(it) }.forEach { group ->
                trackScreen(ScreenName.WALLPAPER_L1, Widget.SECTION, Action.IMPRESSION) {
                    put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
                    put(EventProperty.ELEMENT_TYPE, "Widget")
                    put(EventProperty.ELEMENT_NAME, group.name)
                    put(EventProperty.ELEMENT_POSITION, group.position)
                    put(EventProperty.SECTION_NAME, group.name)
                    // Section position repeats the element position for this widget impression.
                    put(EventProperty.SECTION_POSITION, group.position)
                    addCategory(category.value, this)
                    put(EventProperty.WALLPAPER_COUNT, group.wallpaperCount)
                }
            }
        }
}

/**
 * The scroll depth, once per swipe: when a scroll ends deeper than the last reported depth, the
 * new depth (the furthest first-visible item) is sent with the number of swipes so far.
 */
suspend fun AnalyticsTracker.trackScrollDepth(
    listState: LazyListState,
    maxScrolledIndex: MutableIntState,
    lastReportedDepth: MutableIntState,
    category: State<String>,
) {
    var swipeCount = 0
    snapshotFlow { listState.isScrollInProgress }.collect { scrolling ->
        if (scrolling) return@collect
        val depth = maxScrolledIndex.intValue
        if (depth <= lastReportedDepth.intValue) return@collect
        swipeCount++
        lastReportedDepth.intValue = depth
        trackScreen(
            ScreenName.WALLPAPER_L1,
            Widget.LISTING,
            Action.SCROLL,
            FilterEventLambda(this, category.value, depth, "down", swipeCount),
        )
    }
}

/** The header's back icon (or the system back) on the listing. */
fun AnalyticsTracker.onBackClicked(category: String) {
    trackScreen(ScreenName.WALLPAPER_L1, Widget.BACK, Action.CLICK) {
        put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
        put(EventProperty.ELEMENT_TYPE, "Icon")
        put(EventProperty.ELEMENT_NAME, "Back")
        put(EventProperty.ELEMENT_POSITION, "NA")
        put(EventProperty.SECTION_NAME, "Header")
        put(EventProperty.SECTION_POSITION, 0)
        addCategory(category, this)
    }
}

/** A carousel's "view all" link. */
fun AnalyticsTracker.onViewAllClicked(section: WallpaperGridSection, category: String) {
    trackScreen(ScreenName.WALLPAPER_L1, Widget.WIDGET, Action.CLICK) {
        put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
        put(EventProperty.ELEMENT_TYPE, "Cta")
        put(EventProperty.ELEMENT_NAME, section.primaryCta?.text.orEmpty())
        put(EventProperty.ELEMENT_POSITION, "NA")
        put(EventProperty.SECTION_NAME, section.title?.text.orEmpty())
        addCategory(category, this)
    }
}

/** A wallpaper card, at its position within its analytics group. */
fun AnalyticsTracker.onWallpaperClicked(
    wallpaper: WallpaperAnalyticsInfo,
    position: Int,
    sectionName: String,
    sectionPosition: Int,
    wallpaperType: String,
) {
    trackScreen(ScreenName.WALLPAPER_L1, Widget.CARD, Action.CLICK) {
        put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
        put(EventProperty.ELEMENT_TYPE, "Card")
        put(EventProperty.ELEMENT_NAME, wallpaper.name)
        put(EventProperty.ELEMENT_POSITION, position)
        // Details are serialized to a JSON string because the map values end up sent as flat
        // properties.
        put(
            EventProperty.ELEMENT_DETAILS,
            buildJsonObject {
                put("wallpaper_id", wallpaper.id)
                put("category", wallpaper.category)
                put("position", position)
                put("deity_name", wallpaper.deityName)
                put("creative_url", wallpaper.creativeUrl)
                put("set_count", wallpaper.setCount)
                put("like_count", wallpaper.likeCount)
                put("view_count", wallpaper.viewCount)
            }.toString(),
        )
        put(EventProperty.SECTION_NAME, sectionName)
        put(EventProperty.SECTION_POSITION, sectionPosition)
        addCategory(wallpaper.category, this)
        // Blank ids and like counts are left out rather than sent empty.
        if (wallpaper.id.isNotBlank()) put(EventProperty.WALLPAPER_ID, wallpaper.id)
        put(EventProperty.WALLPAPER_TYPE, wallpaperType)
        if (wallpaper.likeCount.isNotBlank()) put(EventProperty.LIKE_COUNT, wallpaper.likeCount)
    }
}
