/*
 * Turns music player bar events into widget events for the MANDIR screen and MUSIC widget: each
 * public method picks an action and an element type and passes through one private sender, which
 * builds the property map.
 */
package musicanalytics

import analytics4.AnalyticsTracker
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import common.RemoteConfigRepository
import music.Track

/** The music player bar's events on the Mandir screen: its buttons, seeks and playback progress. */
class MusicEvents(private val analytics: AnalyticsTracker) {

    /**
     * A null name is sent as an empty string, and the position value goes into the map as given,
     * so the callers below put the progress percentage there.
     */
    private fun send(action: Action, type: String, name: String?, position: Any?) =
        analytics.trackWidget(
            ScreenName.MANDIR, Widget.MUSIC, action,
            mapOf(EventProperty.ELEMENT_TYPE to type, EventProperty.MUSIC_ELEMENT_NAME to name.orEmpty(), EventProperty.ELEMENT_POSITION to position),
        )

    fun trackPlayerAction(track: Track, action: String, progress: Int, remoteConfig: RemoteConfigRepository) =
        send(Action.CLICK, action, track.title, progress)

    fun trackSeek(position: Long, progress: Int, remoteConfig: RemoteConfigRepository) =
        send(Action.SCROLL, "Seek", position.toString(), progress)

    fun trackProgress(action: String, position: Long, progress: Int) =
        send(Action.PROGRESS, action, position.toString(), progress)
}
