/*
 * Sends the music queue sheet's events for the player screen through one private track helper.
 * That helper sets the same section name on every event and adds the previous screen when one is
 * known. Each public method supplies only the widget, the action, the element name and the two
 * detail strings built by buildActionSongJson and buildSectionEventJson. The previous screen is
 * fixed for the life of the instance.
 */
package tracking

import analytics4.AnalyticsTracker
import app.music.model.MusicSong
import app.ui3.buildActionSongJson
import app.ui3.buildSectionEventJson
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget

/** The music queue sheet's events, on the player screen: its impression, a song tap and a tab tap. */
class QueueTracker(private val tracker: AnalyticsTracker, private val previousScreen: String?) {
    /**
     * The open impression may have no song. Its song id is then null, and neither detail builder
     * gets a position.
     */
    fun trackOpened(playlistName: String?, song: MusicSong?) = track(
        Widget.SECTION, Action.IMPRESSION, "Music_queue",
        buildActionSongJson("open", song?.id, null), buildSectionEventJson(playlistName, null, "Music_queue", null),
    )

    fun trackSongClicked(playlistName: String?, song: MusicSong, position: Int) = track(
        Widget.SONG, Action.CLICK, song.title,
        buildActionSongJson("play", song.id, position), buildSectionEventJson(playlistName, song.id, "Music_queue", position),
    )

    fun trackCategoryClicked(playlistName: String?, category: String, position: Int) = track(
        Widget.TAB, Action.CLICK, category,
        buildActionSongJson("tab", null, position), buildSectionEventJson(playlistName, category, "Music_queue", position),
    )

    private fun track(widget: Widget, action: Action, name: String, songDetails: String, elementDetails: String) {
        // ACTION_TYPE repeats the action's own value, so impressions and clicks also differ in
        // this property.
        tracker.trackWidget(ScreenName.MUSIC_PLAYER, widget, action) {
            put(EventProperty.ACTION_TYPE, action.value)
            put(EventProperty.ELEMENT_NAME, name)
            put(EventProperty.SECTION_NAME, "Music_queue")
            put(EventProperty.SONG_DETAILS, songDetails)
            put(EventProperty.ELEMENT_DETAILS, elementDetails)
            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
        }
    }
}
