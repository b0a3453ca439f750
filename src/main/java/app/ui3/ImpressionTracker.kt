/*
 * Builds suspend blocks, shaped for LaunchedEffect, that each log one impression event per screen
 * at most once, guarded by a caller-owned MutableState flag. A block does nothing until its
 * readiness condition holds and the flag is false. It then sets the flag, measures the load time
 * from the caller's start time, and builds a String-valued property map. Finally it casts the
 * analytics object's tracker and logs the screen, widget, action and properties.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import analytics4.CamAnalyticsTracker
import app.flow4.AlarmAnalytics
import app.flow4.FavouritesAnalytics
import app.inapp.support.CommonHelpers
import app.music.model.AlarmConfigData
import app.music.player.MusicPlaybackState
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Instant

/** Logs the favourites playlist impression once, after loading has finished. */
fun favouritesImpressionEffect(
    impressionLogged: MutableState<Boolean>,
    startTimeMs: Long,
    analytics: FavouritesAnalytics,
    isLoading: State<Boolean>,
    playbackState: State<MusicPlaybackState>,
    songs: State<List<*>>,
    favourites: State<List<*>>,
): suspend CoroutineScope.() -> Unit = {
    if (!isLoading.value && !impressionLogged.value) {
        // The flag is set before any work is done, so a later run of the block is skipped even if
        // this run throws while building or logging.
        impressionLogged.value = true
        // Load time is the wall-clock gap in epoch milliseconds, e.g. start 1_000 and now 1_750
        // give 750.
        val loadTimeMs = Instant.now().toEpochMilliseconds() - startTimeMs
        val currentSong = playbackState.value.currentSong
        // Playback position is turned from milliseconds to whole seconds by integer division, e.g.
        // 4_999 ms becomes 4.
        val songDetails = SavedSongsComposables.buildSongDetails(
            songs.value.size, favourites.value.size, currentSong,
            playbackState.value.positionMs / 1000, null, null
        )
        val tracker = analytics.tracker
        val name = ScreenName.MUSIC_L1
        val widget = Widget.FAVOURITES
        val action = Action.IMPRESSION
        // Keys are typed Any because EventProperty and ScreenProperty constants share one map.
        val properties = buildMap<Any, String> {
            put(EventProperty.ACTION_TYPE, action.value)
            put(EventProperty.ELEMENT_TYPE, "Impression")
            put(EventProperty.SECTION_NAME, "Page")
            put(EventProperty.CURRENT_SCREEN, "Favourites_playlist")
            // The previous screen is fixed here, while the alarm block reads it from its analytics
            // object.
            put(ScreenProperty.PREVIOUS_SCREEN, "MusicL1")
            // When no song details can be built, the key is left out rather than stored empty.
            if (songDetails != null) {
                put(EventProperty.SONG_DETAILS, songDetails)
            }
            CommonHelpers.putIfPresent(loadTimeMs, this, EventProperty.PAGE_LOAD_TIME_MS)
        }
        (tracker as CamAnalyticsTracker).logEvent(name, widget, action, properties)
    }
}

/** Logs the alarm page impression once, as soon as there is something to show. */
fun alarmImpressionEffect(
    impressionLogged: MutableState<Boolean>,
    startTimeMs: Long,
    analytics: AlarmAnalytics,
    alarmConfig: State<AlarmConfigData?>,
    alarms: MutableState<List<*>>,
    suggestions: MutableState<List<*>>,
    selectedTab: MutableState<*>,
): suspend CoroutineScope.() -> Unit = {
    if (!impressionLogged.value &&
        (alarmConfig.value != null || !alarms.value.isEmpty() || !suggestions.value.isEmpty())
    ) {
        // Any one source is enough: a null config with empty alarms and a single suggestion still
        // logs.
        impressionLogged.value = true
        val loadTimeMs = Instant.now().toEpochMilliseconds() - startTimeMs
        // The tab is read when the event is logged, not when the screen started loading.
        val navigationTab = AlarmTabs.tabName(AlarmTabs.currentTab(selectedTab))
        val tracker = analytics.tracker
        val name = ScreenName.ALARM
        val widget = Widget.PAGE
        val action = Action.IMPRESSION
        val properties = buildMap<Any, String> {
            put(EventProperty.ACTION_TYPE, action.value)
            put(EventProperty.ELEMENT_TYPE, "Impression")
            put(EventProperty.SECTION_NAME, "Page")
            put(EventProperty.CURRENT_SCREEN, "Alarm")
            put(EventProperty.NAVIGATION_TAB, navigationTab)
            // PREVIOUS_SCREEN is only added when the analytics object has one.
            val previousScreen = analytics.previousScreen
            if (previousScreen != null) {
                put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
            }
            CommonHelpers.putIfPresent(loadTimeMs, this, EventProperty.PAGE_LOAD_TIME_MS)
        }
        (tracker as CamAnalyticsTracker).logEvent(name, widget, action, properties)
    }
}
