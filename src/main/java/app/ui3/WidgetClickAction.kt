/*
 * Acts as a two-argument function whose meaning depends on caseId. Case 0 handles a CTA click on a
 * widget. For song widgets it first syncs the queue, tracks the tap, and plays or toggles
 * playback. Category, content and banner widgets are tracked as widget clicks. The deeplink is
 * then routed: music/queue links load a playlist queue in a coroutine, and music/player links from
 * song widgets get playlist context appended before CtaClickHandler receives the CTA. Case 1 calls
 * TeltazaScreen with its stored arguments and the Composer passed as p1.
 */
package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import banner.BannerWidget
import teltaza.TeltazaScreen
import com.fennevia.common.navigation.DeeplinkHandler
import ctahandling.CtaActionType
import app.ui6.CtaClickHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.music.model.GodPlaylist
import app.music.model.MusicSong
import musicanalytics.MusicAnalytics
import androidx.navigation.NavController as Navigator
import app.payment2.PaymentViewModel
import paywall.PaywallViewModel
import app.music.player.MusicPlaybackState
import app.music.player.MusicQueue
import app.music.player.PlaybackController
import app.engine.suspend.ReminderSyncer
import repository.MusicRepository
import app.navigation2.BaseWidget
import sdui.ContentWidget
import app.navigation2.CtaComponent
import paywall.model.ErrorState
import analytics4.AnalyticsTracker
import util.UrlEncoding
import widgets.CategoryWidget
import app.dispatch6.MusicSongWidget

// Case 0 handles CTA clicks on music widgets, case 1 re-invokes the teltaza screen composable.
class WidgetClickAction private constructor(
    private val caseId: Int,
    private val playlistItems: Any?,
    private val songs: Any?,
    private val playlistId: Any?,
    private val analytics: Any?,
    private val playerState: Any?,
    private val playbackController: Any?,
    private val onSongSelected: Any?,
    private val sourceType: Int,
    private val scope: Any?,
    private val router: Any?,
    private val selectedSong: Any?,
    private val musicRepository: Any?
): (Any, Any) -> Any {

    /**
     * Music-widget form; every argument goes into the slot of the same name.
     */
    constructor(
        playlistItems: ArrayList<MusicSong>,
        songs: List<GodPlaylist>,
        playlistId: String?,
        analytics: MusicAnalytics,
        playerState: MusicPlaybackState,
        playbackController: PlaybackController,
        onSongSelected: (MusicSong) -> Unit,
        sourceType: Int,
        scope: CoroutineScope,
        router: CtaClickHandler,
        selectedSong: MutableState<String?>,
        musicRepository: MusicRepository
    ) : this(
        0, playlistItems, songs, playlistId, analytics, playerState, playbackController,
        onSongSelected, sourceType, scope, router, selectedSong, musicRepository
    )

    /**
     * Teltaza form: arguments are stored in unrelated slots, for example tracker in playlistId,
     * navigator in analytics, onClick in playbackController, onDismiss in scope, payment in
     * selectedSong and syncer in musicRepository. The else branch of invoke reads them back from
     * those same slots, so both places must change together.
     */
    constructor(
        errorState: ErrorState,
        viewModel: PaywallViewModel,
        router: CtaClickHandler,
        tracker: AnalyticsTracker,
        navigator: Navigator,
        deeplink: DeeplinkHandler,
        onSongSelected: (Any?) -> Unit,
        onClick: () -> Unit,
        onDismiss: () -> Unit,
        payment: PaymentViewModel,
        syncer: ReminderSyncer,
        sourceType: Int
    ) : this(
        1, errorState, viewModel, tracker, navigator, deeplink, onClick,
        onSongSelected, sourceType, onDismiss, router, payment, syncer
    )

    /**
     * Returns Unit on every path. p1 is the CTA in case 0 and the Composer in case 1.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, p2: Any): Any {
        // Any caseId other than 0 is treated as the teltaza case.
        when (caseId) {
            0 -> {
                // cta is a var because the music/player branch below replaces it with a copy
                // carrying the extended link.
                var cta = p1 as CtaComponent
                val widget = p2 as BaseWidget
                val queueAll = playlistItems as ArrayList<MusicSong>
                val currentPlaylists = songs as List<GodPlaylist>
                val currentPlaylistId = playlistId as String?
                val tracker = analytics as MusicAnalytics
                val controller = playbackController as PlaybackController
                val onSelect = onSongSelected as (MusicSong) -> Unit
                // Kept for the music/player check near the end, which applies only to song
                // widgets.
                val isSongWidget = widget is MusicSongWidget
                if (widget is MusicSongWidget) {
                    // Is -1 when the tapped song is not in queueAll, and the queue is then left
                    // untouched.
                    val songIndex = queueAll.indexOfFirst { it.id == widget.song.id }
                    if (songIndex >= 0) MusicQueue.replaceSongs(songIndex, queueAll)

                    // Is null when no playlist id is set or none matches, and the details JSON
                    // then uses "NA".
                    val playlistName: String? =
                        currentPlaylists.find { it.id == currentPlaylistId }?.name
                    val res = playlistLabel(currentPlaylistId, currentPlaylists)
                    // Defaults to "god_playlist" and code 5, switching to "popular_songs" and 4
                    // for deeplink CTAs. These values are used only by the tracking call after the
                    // PLAY and TOGGLE branches.
                    var sourceTypee = "god_playlist"
                    var sourceCode = 5
                    if (cta.actionType == "deeplink") {
                        sourceTypee = "popular_songs"
                        sourceCode = 4
                    }
                    // Falls back to the queue size, so a song missing from a 12-song queue is
                    // reported at position 12.
                    var pos = songIndex
                    if (songIndex < 0) pos = queueAll.size
                    val key = CtaActionType.fromValue(cta.actionType)

                    if (key == CtaActionType.PLAY) {
                        // A PLAY on a song outside the queue does nothing: no tracking, no
                        // playback, no routing.
                        if (songIndex < 0) return Unit
                        val song = widget.song
                        // For singer A, id s1, index 2 and no playlist this gives
                        // {"name":"A","id":"s1","position":2,"category":"NA"}.
                        val loadPullSafely = "{\"name\":\"${song.singer}\",\"id\":\"${song.id}\",\"position\":$songIndex,\"category\":\"${playlistName ?: "NA"}\"}"
                        tracker.trackSongTapped(song.singer, song.id, songIndex, "god_playlist", 5, "widget", loadPullSafely, res, currentPlaylistId != null)
                        (selectedSong as MutableState<String?>).value = song.id

                        // If the tapped song is already current, playback resumes; otherwise
                        // queueAll starts from that index at position 0.
                        if ((playerState as MusicPlaybackState).currentSong?.id == song.id) {
                            controller.resumeCurrent()
                        } else {
                            controller.playAt(songIndex, 0L, queueAll)
                        }
                        // Songs without their own deeplink take the one from the widget's CTA
                        val needsDeeplink = song.deeplink.isNullOrBlank()
                        if (needsDeeplink) {
                            // Songs without their own deeplink are passed on with the deeplink
                            // from the widget's CTA.
                            onSelect.invoke(song.copy(deeplink = widget.cta?.deeplink))
                        } else {
                            onSelect.invoke(song)
                        }
                        // PLAY ends here, so neither widget-click tracking nor the router runs.
                        return Unit
                    } else if (key == CtaActionType.TOGGLE) {
                        // TOGGLE only flips playback; nothing is tracked or routed.
                        controller.togglePlayback()
                        return Unit
                    }

                    // Any other action type is tracked as a "CTA" tap with the fallback position
                    // and source, then falls through to the deeplink handling below.
                    val song = widget.song
                    val details = "{\"name\":\"${song.singer}\",\"id\":\"${song.id}\",\"position\":$pos,\"category\":\"${playlistName ?: "NA"}\"}"
                    tracker.trackSongTapped(song.singer, song.id, pos, sourceTypee, sourceCode, "CTA", details, res, currentPlaylistId != null)
                }

                // Takes the meta "element" first, else the audio_tag value from the deeplink, so
                // "x?audio_tag=calm&y=1" gives "calm". A deeplink without audio_tag yields ""
                // rather than null.
                if (widget is CategoryWidget) {
                    val element = cta.meta?.get("element")
                        ?: cta.deeplink?.substringAfter("audio_tag=", "")?.substringBefore("&")
                        ?: ""
                    val categoryPlaylistId = cta.meta?.get("playlist_id") ?: ""
                    // Finds the clicked item by CTA equality, and a miss is reported as index 0.
                    val index = widget.items.indexOfFirst { it.cta == cta }
                    tracker.trackWidgetClick(
                        element, categoryPlaylistId, if (index < 0) 0 else index, sourceType, null,
                        playlistLabel(currentPlaylistId, currentPlaylists), currentPlaylistId != null
                    )
                } else if (widget is ContentWidget || widget is BannerWidget) {
                    val deeplink = cta.deeplink ?: ""
                    val widgetData = (widget as? ContentWidget)?.analyticsData ?: emptyMap()
                    val bannerData = (widget as? BannerWidget)?.analyticsData ?: emptyMap()
                    // Later maps win on duplicate keys, so CTA meta overrides banner data, which
                    // overrides content data.
                    val props = widgetData + bannerData + (cta.meta ?: emptyMap())
                    // Each fallback is tried in turn, blank titles and audio tags are skipped, and
                    // "grid_item" is the last resort.
                    val element = props["element"]
                        ?: props["element_name"]
                        ?: cta.title?.takeUnless { it.isBlank() }
                        ?: deeplink.substringAfter("audio_tag=", "").substringBefore("&").takeUnless { it.isBlank() }
                        ?: "grid_item"
                    val widgetPlaylistId = props["playlist_id"]
                        ?: deeplink.substringAfter("playlist_id=", "").substringBefore("&").takeUnless { it.isBlank() }
                    // A missing or non-numeric slide index becomes 0.
                    val slideIndex = props["_banner_slide_index"]?.toIntOrNull() ?: 0
                    tracker.trackWidgetClick(
                        element, widgetPlaylistId, slideIndex, sourceType,
                        widgetClickDetails(slideIndex, element, deeplink, "sdui_widget"),
                        playlistLabel(currentPlaylistId, currentPlaylists), currentPlaylistId != null
                    )
                }

                var link = cta.deeplink
                // The match is case-sensitive. This branch always returns without calling the
                // router, even when the link has no playlist_id.
                if (link != null && !link.isBlank() && link.contains("music/queue", false)) {
                    val queuePlaylistId = link.substringAfter("playlist_id=", "").substringBefore("&").takeUnless { it.isBlank() }
                    val audioTag = link.substringAfter("audio_tag=", "").substringBefore("&").takeUnless { it.isBlank() }
                    // The repository call runs in scope after invoke has already returned.
                    if (queuePlaylistId != null) {
                        (scope as CoroutineScope).launch {
                            (musicRepository as MusicRepository).playPlaylistQueue(
                                queuePlaylistId, audioTag, controller, currentPlaylists, onSelect
                            )
                        }
                    }
                    return Unit
                }
                if (isSongWidget && link != null && !link.isBlank() && link.contains("music/player", false)) {
                    if (!link.contains("playlist_id", false) && currentPlaylistId != null) {
                        link = "$link&playlist_id=$currentPlaylistId"
                    }
                    // A title is added only when the link lacks one and the current playlist has a
                    // non-blank name; the name is URL-encoded first.
                    if (!link.contains("title=", false)) {
                        val title = currentPlaylists.find { it.id == currentPlaylistId }?.name
                        if (title != null && !title.isBlank()) {
                            link = "$link&title=${UrlEncoding.encodeQueryValue(title)}"
                        }
                    }
                    // The CTA is rebuilt around the extended link so the router below receives it.
                    cta = CtaComponent.withDeeplink(cta, link)
                }
                (router as CtaClickHandler).handle(cta, null)
                // Every click that did not return earlier reaches the router, including clicks on
                // widgets of other types.
                return Unit
            }
            else -> {
                // Reads back the slots filled by the teltaza constructor.
                val errorState = playlistItems as ErrorState
                val viewModel = songs as PaywallViewModel
                val tracker = playlistId as AnalyticsTracker
                val navigator = analytics as Navigator
                val deeplink = playerState as DeeplinkHandler
                val onClick = playbackController as () -> Unit
                val onDismiss = scope as () -> Unit
                val payment = selectedSong as PaymentViewModel
                val syncer = musicRepository as ReminderSyncer
                // The Composer arrives as p1, and p2 is not read in this case.
                val composer = p1 as Composer
                // Sets the lowest bit on sourceType before updateChangedFlags, and passes the
                // result to TeltazaScreen as its flags.
                val i1 = updateChangedFlags(sourceType or 1)
                TeltazaScreen(
                    errorState, viewModel, router as CtaClickHandler, tracker, navigator,
                    deeplink, onSongSelected as (Any?) -> Unit, onClick, onDismiss, payment,
                    syncer, composer, i1
                )
                return Unit
            }
        }
    }
}
