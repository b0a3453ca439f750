/*
 * Runs one of two analytics checks as a coroutine body, chosen by which constructor built it. Mode
 * 0 measures how far a favourites list has scrolled, and the first time each of 25, 50, 75 and 100
 * percent is reached it logs a swipe event with direction, swipe count, elapsed time and a song
 * summary. Mode 1 logs a wallpaper impression whenever the shown id changes, and attaches a load
 * time only until the first impression. invoke goes through create to a fresh copy and then to
 * invokeSuspend, which never suspends and returns Unit. MutableState fields carry the logged
 * milestones, the last id and a flag between runs.
 */
package app.ui3

import categories.WallpaperCategory
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import app.inapp.support.CommonHelpers
import coroutine.SuspendLambdaBase
import events.EventPropertiesFunction
import app.flow4.FavouritesAnalytics
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import lazylist.ListState
import lazylist.MeasuredListItem
import builders.PropertiesBuilder
import player.PlaybackState
import playlist.PlaylistItem
import app.music.model.SavedSong
import result.ResultChecks
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import time.Timestamp
import timing.Durations
import timing.TimeMarks
import tracking.ActionType
import tracking.DefaultAnalyticsClient
import wallpaper.WallpaperMapper
import wallpaperevents.WallpaperAnalytics

class SwipeTrackingCoroutine : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * 0 means list-scroll tracking and 1 means wallpaper impression tracking. Each constructor
     * fixes one of them.
     */
    val mode: Int
    /**
     * In mode 0 this is the ListState being measured. In mode 1 it is the wallpaper id; a blank id
     * logs nothing.
     */
    val source: Any?
    val tracker: Any?
    val timestamp: Long
    /**
     * In mode 0 this holds the previous first visible index and is written back on every run. In
     * mode 1 it is the entry string passed to the event properties.
     */
    val entrySource: Any?
    val milestones: MutableState
    /**
     * In mode 0 this is the running swipe count. In mode 1 it is the wallpaper category.
     */
    val screen: Any?
    val state: Any?
    val items: Any?
    val savedSongsState: MutableState

    /**
     * Mode 1 constructor. state is the wallpaper label, and items is the string given to
     * WallpaperMapper.buildWallpaper.
     */
    constructor(
        source: String,
        tracker: WallpaperAnalytics,
        timestamp: Long,
        entrySource: String,
        milestones: MutableState,
        screen: WallpaperCategory,
        state: String,
        items: String,
        savedSongsState: MutableState,
        continuation: Continuation<*>,
    ) : super(2, continuation) {
        this.mode = 1
        this.source = source
        this.tracker = tracker
        this.timestamp = timestamp
        this.entrySource = entrySource
        this.milestones = milestones
        this.screen = screen
        this.state = state
        this.items = items
        this.savedSongsState = savedSongsState
    }

    /**
     * Mode 0 constructor. Both IntState arguments must be MutableIntState, because invokeSuspend
     * casts them and writes through them.
     */
    constructor(
        source: ListState,
        milestones: MutableState,
        timestamp: Long,
        tracker: FavouritesAnalytics,
        entrySource: IntState,
        screen: IntState,
        state: State,
        savedSongsState: MutableState,
        items: State,
        continuation: Continuation<*>,
    ) : super(2, continuation) {
        this.mode = 0
        this.source = source
        this.milestones = milestones
        this.timestamp = timestamp
        this.tracker = tracker
        this.entrySource = entrySource
        this.screen = screen
        this.state = state
        this.savedSongsState = savedSongsState
        this.items = items
    }

    /**
     * Copies every captured value into a new instance bound to the given continuation. The value
     * argument is not used, and both branches differ only in the casts.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<*> = when (mode) {
        0 -> SwipeTrackingCoroutine(
            source as ListState,
            milestones,
            timestamp,
            tracker as FavouritesAnalytics,
            entrySource as IntState,
            screen as IntState,
            state as State,
            savedSongsState,
            items as State,
            continuation,
        )
        else -> SwipeTrackingCoroutine(
            source as String,
            tracker as WallpaperAnalytics,
            timestamp,
            entrySource as String,
            milestones,
            screen as WallpaperCategory,
            state as String,
            items as String,
            savedSongsState,
            continuation,
        )
    }

    /**
     * The scope is only cast and passed on. Both branches run the same create-then-invokeSuspend
     * sequence.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = mode
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<*>
        return when (kind) {
            0 -> (create(scope, continuation) as SwipeTrackingCoroutine).invokeSuspend(Unit)
            else -> (create(scope, continuation) as SwipeTrackingCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (mode) {
            0 -> {
                val suggestionsState = items as State
                val playbackState = state as State
                val swipeCountState = screen as IntState
                ResultChecks.throwOnFailure(result)
                val listState = source as ListState
                val firstVisibleIndex = listState.scrollPosition.index.intValue
                val lastIndexState = entrySource as MutableIntState
                // Direction compares the current first visible index with the stored one, so an
                // unchanged index counts as "down". The stored index is updated before any early
                // return.
                val scrollDirection = if (firstVisibleIndex >= lastIndexState.intValue) "down" else "up"
                lastIndexState.intValue = firstVisibleIndex
                val totalItems = listState.layoutInfo.totalItemsCount
                // An empty list or an empty visible set logs nothing, but the direction index has
                // already been updated.
                if (totalItems == 0) return Unit
                val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull() ?: return Unit
                // Percent is computed from the last visible item. With index 14 of 40 items, 15 /
                // 40 × 100 gives 37, which makes 25 the candidate milestone.
                val swipePercentage =
                    (((lastVisibleItem as MeasuredListItem).index + 1).toFloat() / totalItems * 100).toInt()

                // Check 100%, 75%, 50%, 25%
                val milestone: Int? =
                    if (swipePercentage >= 100 && !(milestones.value as Set<*>).contains(100)) {
                        // Checking the highest milestone first means a run logs at most one
                        // milestone. A jump straight to 100 percent logs 100 now, then 75, 50 and
                        // 25 on later runs while the list stays there.
                        100
                    } else if (swipePercentage >= 75 && !(milestones.value as Set<*>).contains(75)) {
                        75
                    } else if (swipePercentage >= 50 && !(milestones.value as Set<*>).contains(50)) {
                        50
                    } else if (swipePercentage >= 25 && !(milestones.value as Set<*>).contains(25)) {
                        25
                    } else {
                        null
                    }

                if (milestone != null) {
                    val swipeCount = swipeCountState as MutableIntState
                    // The count grows once per logged milestone, not once per scroll.
                    swipeCount.intValue = swipeCount.intValue + 1
                    milestones.value = (milestones.value as Set<Int>) + milestone
                    // Elapsed time is the current epoch milliseconds minus the captured timestamp.
                    val loadDurationMs = Timestamp(CommonHelpers.nowUtc("instant(...)")).toEpochMillis() - timestamp
                    val currentSong = (playbackState.value as PlaybackState).currentSong

                    val firstVisibleKey =
                        (listState.layoutInfo.visibleItemsInfo.firstOrNull() as MeasuredListItem?)?.key
                    val firstKey = firstVisibleKey as? String
                    var sectionName: String? = null

                    // The section comes from the key of the first visible item. A "suggestion_"
                    // prefix means suggestions, a key equal to a saved song id means saved songs,
                    // and anything else leaves it null.
                    if (firstKey != null) {
                        if (firstKey.startsWith("suggestion_")) {
                            sectionName = "suggestions_to_save"
                        } else if ((savedSongsState.value as List<SavedSong>).any { it.id == firstKey }) {
                            sectionName = "your_saved_songs"
                        }
                    }

                    // Suggestions are matched by rebuilding their prefixed key. A missing section
                    // or an unmatched key gives -1, which reaches the summary as null.
                    val directIndex: Int = when (sectionName) {
                        "suggestions_to_save" -> (suggestionsState.value as List<PlaylistItem>)
                            .indexOfFirst { "suggestion_" + it.id == firstKey }
                        "your_saved_songs" -> (savedSongsState.value as List<SavedSong>)
                            .indexOfFirst { it.id == firstKey }
                        else -> -1
                    }

                    // Song Details Summary Calculation
                    val songDetailsSummary = SongDetails.summary(
                        (savedSongsState.value as List<*>).size,
                        (suggestionsState.value as List<*>).size,
                        currentSong,
                        (playbackState.value as PlaybackState).durationMs / 1000,
                        if (directIndex >= 0) directIndex else null,
                        sectionName,
                    )

                    val analytics = tracker as FavouritesAnalytics
                    val swipePercentageText = "$milestone%"
                    val swipeCountValue = swipeCount.intValue
                    val client = analytics.client
                    val properties = PropertiesBuilder()
                    properties.put(EventProperty.ACTION_TYPE, ActionType.SCROLLED.value)
                    properties.put(EventProperty.ELEMENT_TYPE, "Swipe")
                    // SECTION_NAME is always "NA". The computed section only reaches the song
                    // details summary.
                    properties.put(EventProperty.SECTION_NAME, "NA")
                    properties.put(EventProperty.SWIPE_PERCENTAGE, swipePercentageText)
                    properties.put(EventProperty.SWIPE_DIRECTION, scrollDirection)
                    properties.put(EventProperty.SWIPE_COUNT, swipeCountValue.toString())
                    properties.put(EventProperty.CURRENT_SCREEN, "Favourites_playlist")
                    properties.put(ScreenProperty.PREVIOUS_SCREEN, "MusicL1")
                    // When the summary is null, the SONG_DETAILS property is left out of the
                    // event.
                    if (songDetailsSummary != null) {
                        properties.put(EventProperty.SONG_DETAILS, songDetailsSummary)
                    }
                    CommonHelpers.putLongProperty(loadDurationMs, properties, EventProperty.PAGE_LOAD_TIME_MS)
                    (client as DefaultAnalyticsClient).logEvent(
                        ScreenName.MUSIC_L1,
                        Widget.FAVOURITES,
                        Action.SWIPE,
                        properties.build(),
                    )
                }
                return Unit
            }
            else -> {
                ResultChecks.throwOnFailure(result)
                val wallpaperId = source as String
                if (!wallpaperId.isBlank()) {
                    // Log the impression once per wallpaper shown
                    if (wallpaperId != milestones.value as String?) {
                        // The id is recorded before logging, so a repeated run with the same id
                        // logs nothing.
                        milestones.value = wallpaperId
                        val analytics = tracker as WallpaperAnalytics
                        val category = screen as WallpaperCategory
                        val label = state as String
                        val wallpaper = WallpaperMapper.buildWallpaper(items as String, category, label)
                        // Load time is measured from the captured mark only while the flag is
                        // false. Once any impression has been logged, later wallpapers send null.
                        val loadDuration: Long? = if (savedSongsState.value as Boolean) {
                            null
                        } else {
                            Durations.inWholeMilliseconds(TimeMarks.elapsedSince(timestamp))
                        }
                        val entry = entrySource as String
                        analytics.track(
                            ScreenName.WALLPAPER_L2,
                            Widget.PAGE,
                            Action.IMPRESSION,
                            EventPropertiesFunction(25, wallpaper, loadDuration, analytics, entry),
                        )
                        // Marks that an impression has been logged, so later impressions carry no
                        // load time.
                        savedSongsState.value = true
                        return Unit
                    }
                }
                return Unit
            }
        }
    }
}
