/*
 * Reports Music_player screen analytics: lyrics impressions and swipes, back and widget clicks,
 * screen open, load time, exit, and playback start and end. Most public methods are thin wrappers:
 * button taps go through clicked to trackWidgetClick, screen and playback events go through
 * trackPlayerEvent, and lyrics events use payloads from buildLyricsPayload. Song details come from
 * the companion's buildSongDetails via details, which yields null for a null song, so the details
 * key is dropped. previousScreen is fixed at construction and added to each event when non-null;
 * the tracker must be a CamAnalyticsTracker or each cast throws.
 */
package app.flow4

import analytics.screen.pageEventBase
import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import app.music.model.MusicSong
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * MusicPlayerTracker - Full player analytics.
 *
 * Tracks lyrics impressions and swipes, the back button and widget clicks.
 */
class MusicPlayerTracker(
    private val tracker: AnalyticsTracker,
    private val previousScreen: String?
) {
    /**
     * Builds a JSON payload string for lyrics analytics.
     * Example: {"name":"Song","id":"abc","position":1,"section":"Music_lyrics","play_time":45}
     */
    fun buildLyricsPayload(
        song: MusicSong,
        playTime: Long = 0,
        sectionPosition: Int?
    ): String {
        // Play time arrives in milliseconds and is integer-divided, so 45999 gives play_time 45; a
        // null sectionPosition is written as -1.
        return buildJsonObject {
            put("name", song.title)
            put("id", song.id)
            put("position", sectionPosition ?: -1)
            put("section", "Music_lyrics")
            put("play_time", playTime / 1000)
        }.toString()
    }
    /**
     * Impressions carry no element, so element type and name are the literal "NA"; currentScreen
     * only fills CURRENT_SCREEN, and the event is always filed under ScreenName.MUSIC_PLAYER.
     */
    fun trackLyricsImpression(
        elementDetails: String?,
        sectionPosition: Int?,
        songDetails: String? = null,
        currentScreen: String = "Music_player"
    ) {
                    val event = buildMap {
                        put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
                        put(EventProperty.ELEMENT_TYPE, "NA")
                        put(EventProperty.ELEMENT_NAME, "NA")
                        put(EventProperty.SECTION_NAME, "Music_lyrics")
                        // A null position becomes "NA" here, unlike the -1 used inside the JSON
                        // payload.
                        put(EventProperty.SECTION_POSITION, sectionPosition?.toString() ?: "NA")
                        put(EventProperty.CURRENT_SCREEN, currentScreen)
                        previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
                        elementDetails?.let { put(EventProperty.ELEMENT_DETAILS, it) }
                        songDetails?.let { put(EventProperty.SONG_DETAILS, it) }
                    }

                    (tracker as CamAnalyticsTracker).trackWidget(
                        ScreenName.MUSIC_PLAYER,
                        Widget.SECTION,
                        Action.IMPRESSION,
                        event
                    )
        }



    /**
     * Track Lyrics Swipe.
     */
    fun trackLyricsSwipe(
        swipePercentage: String,
        elementDetails: String?,
        sectionPosition: Int?,
        swipeDirection: String?,
        swipeCount: Int?,
        songDetails: String? = null,
        currentScreen: String = "Music_player"
    ) {
        // Swipes send EventAction.SCROLLED as the action type but Action.SWIPE to trackWidget; the
        // swipe percentage is always sent, while direction and count are sent only when given.
        val event = buildMap {
            put(EventProperty.ACTION_TYPE, EventAction.SCROLLED.value)
            put(EventProperty.ELEMENT_TYPE, "NA")
            put(EventProperty.ELEMENT_NAME, "NA")
            put(EventProperty.SECTION_NAME, "Music_lyrics")
            put(EventProperty.SECTION_POSITION, sectionPosition?.toString() ?: "NA")
            put(EventProperty.CURRENT_SCREEN, currentScreen)
            put(EventProperty.SWIPE_PERCENTAGE, swipePercentage)
            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
            elementDetails?.let { put(EventProperty.ELEMENT_DETAILS, it) }
            swipeDirection?.let { put(EventProperty.SWIPE_DIRECTION, it) }
            swipeCount?.let { put(EventProperty.SWIPE_COUNT, it.toString()) }
            songDetails?.let { put(EventProperty.SONG_DETAILS, it) }
        }

        (tracker as CamAnalyticsTracker).trackWidget(
            ScreenName.MUSIC_PLAYER,
            Widget.SECTION,
            Action.SWIPE,
            event
        )
    }

    /**
     * Track Back Button Click in Player.
     */
    fun trackBackClick(elementDetails: String?, clickType: String) {
        // The element is always "Back" of type "Button"; clickType is a non-null parameter, so
        // CLICK_TYPE always has a value here.
        val event = buildMap {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, "Button")
            put(EventProperty.ELEMENT_NAME, "Back")
            put(EventProperty.SECTION_NAME, "Music_track")
            put(EventProperty.CLICK_TYPE, clickType)
            put(EventProperty.CURRENT_SCREEN, "Music_player")
            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
            elementDetails?.let { put(EventProperty.ELEMENT_DETAILS, it) }
        }
        (tracker as CamAnalyticsTracker).trackWidget(
            ScreenName.MUSIC_PLAYER,
            Widget.BACK,
            Action.CLICK,
            event
        )
    }

    /**
     * Track Widget Click (simplified).
     *
     * @param elementName Widget display text
     * @param elementDetails Element JSON
     */
    fun trackWidgetClick(
        elementName: String,
        elementDetails: String?
    ) {
        // Most button wrappers below funnel here with their own element name; the details are the
        // song details, or the lyrics payload for a lyric line.
        val event = buildMap {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, "Widget")
            put(EventProperty.ELEMENT_NAME, elementName)
            put(EventProperty.SECTION_NAME, "Music_track")
            put(EventProperty.CURRENT_SCREEN, "Music_player")
            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
            elementDetails?.let { put(EventProperty.ELEMENT_DETAILS, it) }
        }
        (tracker as CamAnalyticsTracker).trackWidget(
            ScreenName.MUSIC_PLAYER,
            Widget.WIDGET,
            Action.CLICK,
            event
        )
    }


    /** The player's own events: one widget event of the Music_player screen with the song's details. */
    private fun trackPlayerEvent(widget: Widget, action: Action, elementName: String, songDetails: String?, extra: Map<EventProperty, String> = emptyMap()) {
        // No action type or element type is set here; extra is applied last, so its entries
        // replace any same key put above.
        val event = buildMap {
            put(EventProperty.ELEMENT_NAME, elementName)
            put(EventProperty.SECTION_NAME, "Music_track")
            put(EventProperty.CURRENT_SCREEN, "Music_player")
            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
            songDetails?.let { put(EventProperty.SONG_DETAILS, it) }
            putAll(extra)
        }
        (tracker as CamAnalyticsTracker).trackWidget(ScreenName.MUSIC_PLAYER, widget, action, event)
    }

    /**
     * Yields null for a null song; playTime defaults to 0, so callers that omit it report
     * play_time 0.
     */
    private fun details(song: MusicSong?, from: String?, playTime: Long = 0L) = song?.let { buildSongDetails(it, playTime, from) }

    /**
     * Passes the song details string, not a lyrics payload, as the click's ELEMENT_DETAILS.
     */
    private fun clicked(name: String, song: MusicSong?, from: String?, playTime: Long) =
        trackWidgetClick(name, details(song, from, playTime))

    /**
     * The song id is sent as the element name and the source, when given, as ELEMENT_DETAILS; no
     * song details are attached.
     */
    fun trackScreenOpened(songId: String, from: String?) =
        trackPlayerEvent(Widget.SCREEN, Action.OPEN, songId, null, from?.let { mapOf(EventProperty.ELEMENT_DETAILS to it) }.orEmpty())

    /**
     * The load time in milliseconds goes out as text under LOAD_TIME_MS, so 850 becomes "850".
     */
    fun trackLoadTime(songId: String, from: String?, loadTimeMs: Long) =
        trackPlayerEvent(Widget.SCREEN, Action.SUCCESS, songId, from, mapOf(EventProperty.LOAD_TIME_MS to loadTimeMs.toString()))

    /**
     * Leaving the player: the Page exit event with the song current on exit (its play time is the
     * player's position then), how the page was left ("back" or "new_screen") and the wall-clock time
     * since it opened, which also stands as the page load time.
     */
    fun trackExit(song: MusicSong?, from: String?, playTime: Long, timeSpentMs: Long, back: Boolean) {
        // Base properties come first, so the puts after them replace any same key the base sets;
        // this event goes through trackEvent rather than trackWidget.
        val event = buildMap {
            putAll(pageEventBase(Action.EXIT, "Music_player"))
            put(EventProperty.ELEMENT_NAME, "Music_player")
            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
            details(song, from, playTime)?.let { put(EventProperty.ELEMENT_DETAILS, it) }
            put(EventProperty.EXIT_TYPE, if (back) "back" else "new_screen")
            put(EventProperty.TIME_SPENT_ON_PAGE, timeSpentMs.toString())
            put(EventProperty.PAGE_LOAD_TIME_MS, timeSpentMs.toString())
        }
        (tracker as CamAnalyticsTracker).trackEvent(ScreenName.MUSIC_PLAYER, Widget.PAGE, Action.EXIT, event)
    }

    /**
     * Leaving the player by back always reports click type "Button".
     */
    fun trackBack(song: MusicSong?, from: String?, playTime: Long) = trackBackClick(details(song, from, playTime), "Button")

    /**
     * The song title is the element name, and the details use play time 0.
     */
    fun trackSongOpened(song: MusicSong, from: String?, openedAt: Long) =
        trackPlayerEvent(Widget.SONG, Action.IMPRESSION, song.title, details(song, from))

    /**
     * A null song gives the element name "NA" and no song details.
     */
    fun trackPlayStarted(song: MusicSong?, from: String?) =
        trackPlayerEvent(Widget.PLAYBACK, Action.STARTED, song?.title ?: "NA", details(song, from))

    fun trackSongCompleted(song: MusicSong?, from: String?) =
        trackPlayerEvent(Widget.PLAYBACK, Action.ENDED, song?.title ?: "NA", details(song, from))

    fun trackPlaylistClicked(song: MusicSong, from: String?, playTime: Long) = clicked("Playlist", song, from, playTime)

    fun trackAlarmClicked(song: MusicSong, from: String?, playTime: Long) = clicked("Alarm", song, from, playTime)

    fun trackRingtoneClicked(song: MusicSong, from: String?, playTime: Long) = clicked("Ringtone", song, from, playTime)

    fun trackWallpaperClicked(song: MusicSong, from: String?, playTime: Long) = clicked("Wallpaper", song, from, playTime)

    fun trackStatusClicked(song: MusicSong, from: String?, playTime: Long) = clicked("Status", song, from, playTime)

    /**
     * isPlaying true gives the label "Pause", and false gives "Play".
     */
    fun trackPlayPauseClicked(song: MusicSong, from: String?, isPlaying: Boolean, playTime: Long) =
        clicked(if (isPlaying) "Pause" else "Play", song, from, playTime)

    fun trackLyricsClicked(song: MusicSong, from: String?, playTime: Long) = clicked("Lyrics", song, from, playTime)

    /**
     * isSaved true gives the label "Unsave", and false gives "Save".
     */
    fun trackSaveClicked(song: MusicSong, from: String?, isSaved: Boolean, playTime: Long) =
        clicked(if (isSaved) "Unsave" else "Save", song, from, playTime)

    fun trackMandirClicked(song: MusicSong, from: String?, playTime: Long) = clicked("Listen_in_mandir", song, from, playTime)

    /**
     * Opening lyrics reports play time 0 in both the lyrics payload and the song details, and the
     * position appears both in the payload and as SECTION_POSITION.
     */
    fun trackLyricsOpened(song: MusicSong, from: String?, position: Int?) =
        trackLyricsImpression(buildLyricsPayload(song, 0, position), position, details(song, from))

    fun trackLyricLineClicked(song: MusicSong, from: String?, lineIndex: Int, position: Int?) =
        trackWidgetClick("Lyrics_line_" + lineIndex, buildLyricsPayload(song, 0, position))


    companion object {
        /**
         * Builds songDetails payload: {name,id,section,play_time}.
         */
        fun buildSongDetails(song: MusicSong, playTime: Long, from: String?): String {
            // Integer division drops the fraction, so 45999 ms gives 45.
            val seconds = playTime / 1000
            // The JSON text is assembled by appending pieces; the section comes from from, or "NA"
            // when it is null, unlike buildLyricsPayload's fixed "Music_lyrics".
            return buildString {
                append("{\"name\":\"")
                append(song.title)
                append("\",\"id\":\"")
                append(song.id)
                append("\",\"section\":\"")
                append(from ?: "NA")
                append("\",\"play_time\":")
                append(seconds)
                append("}")
            }
        }
    }
}
