/*
 * Sends music player analytics events through tracker.trackWidget: nudge clicks and impressions go
 * under ScreenName.MUSIC_PLAYER, and play success goes under ScreenName.MUSIC. logSongCompleted is
 * the only non-inline entry point. It drops a null song, derives the play time and category from
 * the song and playlist, and passes them to trackPlaySuccess. Each event includes the
 * constructor's previousScreen when it is not null, and the inline methods can reach both fields
 * because they are @PublishedApi internal.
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
 * Music Player analytics tracker.
 *
 * Handles all analytics tracking for:
 * - Play success
 * - Nudge click events
 * - Nudge impression events
 */
class MusicPlayerAnalytics(
    @PublishedApi internal val tracker: AnalyticsTracker,
    @PublishedApi internal val previousScreen: String?
) {
    /**
     * Nudge click events
     * Widget: NUDGE | Action: click
     */
    inline fun trackNudgeClick(
        currentScreen: String,
        clickType: String,
        songName: String,
        elementId: String?,
        elementDetails: String?,
        playTime: Long
    ) {
        tracker.trackWidget(
            screen = ScreenName.MUSIC_PLAYER,
            widget = Widget.NUDGE,
            action = Action.CLICK
        ) {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, "Nudge")
            put(EventProperty.ELEMENT_NAME, songName)
            put(EventProperty.SECTION_NAME, "Music_track")
            put(EventProperty.CURRENT_SCREEN, currentScreen)
            put(EventProperty.CLICK_TYPE, clickType)
            // playTime is sent as its decimal text, so 180000 becomes "180000".
            put(EventProperty.PLAY_TIME, playTime.toString())
            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
            elementId?.let { put(EventProperty.ELEMENT_ID, it) }
            elementDetails?.let { put(EventProperty.ELEMENT_DETAILS, it) }
        }
    }

    /**
     * Nudge impression events
     * Widget: NUDGE | Action: impression
     */
    inline fun trackNudgeImpression(
        currentScreen: String,
        songName: String,
        elementId: String?,
        elementDetails: String?,
        playTime: Long
    ) {
        tracker.trackWidget(
            screen = ScreenName.MUSIC_PLAYER,
            widget = Widget.NUDGE,
            action = Action.IMPRESSION
        ) {
            // Impressions carry no CLICK_TYPE and take their ACTION_TYPE from Action.IMPRESSION.
            put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
            put(EventProperty.ELEMENT_TYPE, "Nudge")
            put(EventProperty.ELEMENT_NAME, songName)
            put(EventProperty.SECTION_NAME, "Music_track")
            put(EventProperty.CURRENT_SCREEN, currentScreen)
            put(EventProperty.PLAY_TIME, playTime.toString())
            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
            elementId?.let { put(EventProperty.ELEMENT_ID, it) }
            elementDetails?.let { put(EventProperty.ELEMENT_DETAILS, it) }
        }
    }

    /**
     * Play success
     * Widget: PLAY | Action: success
     */
    inline fun trackPlaySuccess(
        currentScreen: String,
        songName: String,
        elementId: String?,
        elementDetails: String?,
        categoryDetails: String? = null,
        playTime: Long
    ) {
        tracker.trackWidget(
            screen = ScreenName.MUSIC,
            widget = Widget.PLAY,
            action = Action.SUCCESS
        ) {
            // Play success sets no ACTION_TYPE, unlike the nudge events.
            put(EventProperty.ELEMENT_TYPE, "Server_callback")
            put(EventProperty.ELEMENT_NAME, songName)
            put(EventProperty.SECTION_NAME, "Music_track")
            put(EventProperty.CURRENT_SCREEN, currentScreen)
            put(EventProperty.PLAY_TIME, playTime.toString())
            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
            elementId?.let { put(EventProperty.ELEMENT_ID, it) }
            elementDetails?.let { put(EventProperty.ELEMENT_DETAILS, it) }
            // categoryDetails defaults to null, which leaves CATEGORY_DETAILS out;
            // logSongCompleted supplies it only when a playlistId is given.
            categoryDetails?.let { put(EventProperty.CATEGORY_DETAILS, it) }
        }
    }

    /** A song played to its end on the player: the play success of the song, with its playlist. */
    fun logSongCompleted(song: app.music.model.MusicSong?, playlistTitle: String?, playlistId: String?) {
        // A null song ends the call without sending any event.
        song ?: return
        // The arguments are positional and follow trackPlaySuccess's order: current screen, song
        // name, element id, element details, category details, play time. The duration is
        // multiplied by 1000, so 180 gives 180000 and a null duration gives 0, and that same
        // number goes to buildSongDetails and to playTime. With playlistId "p1" and no title the
        // category is {"id":"p1","name":"NA"}; a null playlistId sends no category.
        trackPlaySuccess(
            "Music_player",
            song.title,
            song.id,
            MusicPlayerTracker.buildSongDetails(song, (song.duration ?: 0) * 1000L, playlistTitle),
            playlistId?.let { "{\"id\":\"$it\",\"name\":\"${playlistTitle ?: "NA"}\"}" },
            (song.duration ?: 0) * 1000L,
        )
    }
}
