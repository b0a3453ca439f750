/*
 * Reports the music home's events under ScreenName.MUSIC_L1. Every public method goes through one
 * private helper that tags the event with a widget and an action, adds the previous screen when
 * known, then adds its own properties. Durations are measured against a startTime the caller
 * supplies, so the screen must keep the epoch millisecond it opened and pass it to each timed
 * call.
 */
package musicanalytics

import analytics4.AnalyticsTracker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.compositionLocalOf
import app.music.model.GodPlaylist
import app.music.model.MusicBanner
import app.music.model.MusicSong
import app.ui6.ApiState
import app.ui6.ApiStateSuccess
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import kotlinx.datetime.Clock

/** What every music home row reports with its events: the source screen and the selected filter. */
data class MusicHomeAnalyticsParams(
    val sourceScreen: String?,
    val selectedFilter: String,
    val hasSelectedFilter: Boolean,
)

/**
 * The default is null, so a row that reads this outside a provider gets null and must handle it.
 */
val LocalMusicHomeAnalyticsParams = compositionLocalOf<MusicHomeAnalyticsParams?> { null }

/**
 * The music home's (MusicL1) events. Times are in milliseconds since the screen opened (startTime
 * is the epoch millisecond it opened); the source screen goes with every event when known.
 */
class MusicHomeAnalytics(private val analytics: AnalyticsTracker, private val sourceScreen: String?) {

    /**
     * The properties block is a receiver lambda on the event's property map, and it adds nothing
     * by default, as for onScreenOpened.
     */
    private fun track(widget: Widget, action: Action, properties: MutableMap<com.a4b.cam.constants.Property, Any?>.() -> Unit = {}) =
        analytics.trackWidget(ScreenName.MUSIC_L1, widget, action) {
            sourceScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
            // This runs after the previous screen is put, so a block that puts the same key
            // replaces it.
            properties()
        }

    /**
     * For example, a screen opened at 1,000 with the clock now at 4,500 gives 3,500 ms.
     */
    private fun sinceStart(startTime: Long) = Clock.System.now().toEpochMilliseconds() - startTime

    fun onScreenOpened() = track(Widget.SCREEN, Action.OPEN)

    /** Logs the page load once the screen's data has arrived; true when it logged. */
    fun onScreenLoaded(state: ApiState<*>, startTime: Long): Boolean {
        // Loading and error states log nothing and return false, so the caller can keep calling
        // until this returns true.
        if (state !is ApiStateSuccess<*>) return false
        track(Widget.PAGE, Action.SUCCESS) { put(EventProperty.PAGE_LOAD_TIME_MS, sinceStart(startTime)) }
        return true
    }

    @OptIn(ExperimentalMaterial3Api::class)
    fun onScreenClosed(startTime: Long, songOptionsSheet: SheetState, playlistSheet: SheetState) =
        track(Widget.SCREEN, Action.EXIT) {
            put(EventProperty.TIME_ON_PAGE_MS, sinceStart(startTime))
            // Records whether either bottom sheet was still visible when the screen exited, and
            // "NA" otherwise.
            put(EventProperty.ELEMENT_STATUS, if (songOptionsSheet.isVisible || playlistSheet.isVisible) "sheet_open" else "NA")
        }

    fun onListLoaded(tabs: List<GodPlaylist>, songCount: Int, startTime: Long) =
        track(Widget.LISTING_PAGE, Action.SUCCESS) {
            // The filter count is the number of playlist tabs.
            put(EventProperty.FILTER_COUNT_APPLIED, tabs.size)
            put(EventProperty.SONG_COUNT, songCount)
            put(EventProperty.LOAD_TIME_MS, sinceStart(startTime))
        }

    fun onFiltersViewed(filters: String, selectedFilter: String) = track(Widget.FILTER, Action.IMPRESSION) {
        put(EventProperty.FILTER_DETAILS, filters)
        put(EventProperty.FILTER_SELECTED, selectedFilter)
    }

    fun onBannerViewed(banner: MusicBanner, selectedFilter: String) = track(Widget.BANNER, Action.IMPRESSION) {
        // A blank deeplink is reported as "NA" rather than as an empty string.
        put(EventProperty.DEEPLINK, banner.cta.deeplink.ifBlank { "NA" })
        put(EventProperty.FILTER_SELECTED, selectedFilter)
    }

    fun onBannerClick(banner: MusicBanner) = track(Widget.BANNER, Action.CLICK) {
        put(EventProperty.DEEPLINK, banner.cta.deeplink.ifBlank { "NA" })
    }

    fun onSongViewed(song: MusicSong, position: Int, selectedFilter: String) = track(Widget.SONG, Action.IMPRESSION) {
        put(EventProperty.ELEMENT_NAME, song.title)
        put(EventProperty.ELEMENT_ID, song.id)
        // The position is sent as a string here, while other events put integer counts.
        put(EventProperty.ELEMENT_POSITION, position.toString())
        put(EventProperty.FILTER_SELECTED, selectedFilter)
    }

    fun onProfileClick(startTime: Long) = track(Widget.PROFILE, Action.CLICK) {
        put(EventProperty.TIME_ON_PAGE_MS, sinceStart(startTime))
    }
}
