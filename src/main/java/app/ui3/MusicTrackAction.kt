/*
 * Runs one of three song actions from music screens, each logging an analytics click before
 * acting: saving a song, sharing it, or opening the set-alarm screen for it. The public
 * constructors pack differently typed arguments into untyped fields, and invoke casts them back by
 * variant, so each field's meaning depends on which constructor built the object. Share and alarm
 * derive a list position and source from the widget's rank the same way and report through the
 * bottom-sheet tracker with the same payload helpers.
 */
package app.ui3

import alarm.ui.FavouritesViewModel
import app.compose4.ClockState
import androidx.compose.runtime.MutableState as MutableState2
import app.dispatch6.MusicSongWidget
import app.flow4.BottomSheetTracker
import app.flow4.MusicFilterContext
import app.flow4.MusicPlayerTracker
import app.music.model.MusicSong
import app.music.util.FlowUtils
import app.navigation2.CtaComponent
import app.navigation.router.buildRouteUri
import app.playback.SharingRequest
import com.fennevia.common.navigation.Route

/**
 * Private so objects are built only through the two public constructors, which fix how each
 * untyped field is filled.
 */
class MusicTrackAction private constructor(
    val variant: Int,
    val fromPlayer: Boolean,
    val source: Any?,
    val sharer: Any?,
    val shareDetails: Any?,
    val callback: Any?,
    val output: MutableState2<*>
) : () -> Unit {

    /** Save: tracks the click, then removes the song or requests it. */
    constructor(
        tracker: MusicPlayerTracker,
        song: MusicSong,
        label: String,
        fromPlayer: Boolean,
        favourites: FavouritesViewModel,
        clock: ClockState
    ) : this(
        variant = 0,
        fromPlayer = fromPlayer,
        source = tracker,
        sharer = song,
        shareDetails = label,
        callback = favourites,
        output = clock
    )

    /** Share (variant 1) or set alarm (variant 2) from the track bottom sheet. */
    constructor(
        widget: MusicSongWidget,
        tracker: BottomSheetTracker,
        fromPlayer: Boolean,
        filters: MusicFilterContext,
        callback: Any?,
        output: MutableState2<*>,
        variant: Int
    ) : this(
        variant = variant,
        fromPlayer = fromPlayer,
        source = widget,
        sharer = tracker,
        shareDetails = filters,
        callback = callback,
        output = output
    )

    override fun invoke() {
        // The second constructor must be given a variant other than 0, because variant 0 casts
        // source to MusicPlayerTracker and would fail on a widget.
        when (variant) {
            0 -> {
                val tracker = source as MusicPlayerTracker
                val song = sharer as MusicSong
                val label = shareDetails as String
                val favourites = callback as FavouritesViewModel
                val clock = output as ClockState
                tracker.trackWidgetClick(
                    "Save",
                    MusicPlayerTracker.buildSongDetails(song, clock.nowMillis(), label)
                )
                // From the player the song is removed from favourites by id; elsewhere the whole
                // song is passed to requestDownload.
                if (fromPlayer) favourites.removeSong(song.id) else favourites.requestDownload(song)
            }

            1 -> {
                // Here callback is the Boolean state reset to false and output receives the
                // SharingRequest; casts on generic states are unchecked, so a wrong element type
                // surfaces only later.
                val widget = source as MusicSongWidget
                val tracker = sharer as BottomSheetTracker
                val filters = shareDetails as MusicFilterContext
                (callback as MutableState2<Boolean>).value = false
                val rank = widget.rank
                val song = widget.song
                // A ranked widget uses its rank as position with source popular_songs; without a
                // rank it is position 0 from god_playlist, e.g. rank 3 gives 3 and popular_songs.
                val position = rank ?: 0
                val listSource = if (rank != null) "popular_songs" else "god_playlist"
                tracker.trackBottomSheetClick(
                    "share",
                    position,
                    "Music_track_bottomsheet",
                    0,
                    FlowUtils.buildSharePayload(song.title, position, listSource, !song.lyricsUrl.isNullOrBlank(), fromPlayer, "share"),
                    FlowUtils.buildShareKey(position, song.title, song.id, listSource),
                    filters.filterDetails,
                    filters.filtersSelected,
                    "share"
                )
                val properties = buildMap {
                    // Only the first audio type is sent; audio_type and singer are left out when
                    // absent.
                    song.audioTypes?.firstOrNull()?.let { put("audio_type", it) }
                    put("title", song.title)
                    song.singer?.let { put("singer", it) }
                }
                // The share link prefers the share CTA's deeplink, then the song's own, and only
                // then builds one from the song id.
                val deeplink = song.shareCta?.deeplink ?: song.deeplink ?: "exampleapp://open/music/player?song_id=${song.id}"
                (output as MutableState2<SharingRequest>).value =
                    SharingRequest(64, "music", "song", song.id, deeplink, properties)
            }

            else -> {
                // The roles swap in this branch: output is the Boolean state reset to false, and
                // callback is an optional handler given the navigation CTA.
                val widget = source as MusicSongWidget
                val tracker = sharer as BottomSheetTracker
                val filters = shareDetails as MusicFilterContext
                val onCta = callback as Function2<CtaComponent, MusicSongWidget, Unit>?
                (output as MutableState2<Boolean>).value = false
                val rank = widget.rank
                val song = widget.song
                val position = rank ?: 0
                val listSource = if (rank != null) "popular_songs" else "god_playlist"
                tracker.trackBottomSheetClick(
                    "alarm",
                    position,
                    "Music_track_bottomsheet",
                    0,
                    FlowUtils.buildSharePayload(song.title, position, listSource, !song.lyricsUrl.isNullOrBlank(), fromPlayer, "set_alarm"),
                    FlowUtils.buildShareKey(position, song.title, song.id, listSource),
                    filters.filterDetails,
                    filters.filtersSelected,
                    "set_alarm"
                )
                // The CTA navigates to the set-alarm route with each song field passed through
                // FlowUtils.encodeValue; a missing thumbnail, audio URL or singer is encoded as an
                // empty string.
                val cta = CtaComponent(
                    actionType = "navigate",
                    deeplink = buildRouteUri(
                        Route.MUSIC_SET_ALARM,
                        "song_id" to FlowUtils.encodeValue(song.id),
                        "song_title" to FlowUtils.encodeValue(song.title),
                        "thumbnail" to FlowUtils.encodeValue(song.thumbnailImage ?: ""),
                        "audio_url" to FlowUtils.encodeValue(song.audioUrl ?: ""),
                        "singer" to FlowUtils.encodeValue(song.singer ?: "")
                    )
                )
                // With a null handler the event is still tracked and the state reset, but no
                // navigation happens.
                onCta?.invoke(cta, widget)
            }
        }
    }
}
