package app.ui3

import alarm.RingtoneSaver
import alarm.ui.Downloaded
import alarm.ui.FavouritesViewModel
import alarm.ui.LyricsViewModel
import android.provider.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.components.RingtoneSuccessDialog
import app.dispatch6.SongOptionsSheet
import app.flow4.BottomSheetTracker
import app.flow4.MusicFilterContext
import app.membership.CampaignManager
import app.membership.RingtoneSetHandler
import app.music.model.MusicSong
import app.music.player.PlaybackController
import app.playback.ShareRequest
import app.share.ShareBottomSheet
import com.fennevia.common.navigation.DeeplinkHandler
import download.DownloadState
import download.DownloadedState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import menu.SongMenuController
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * The music home's song options sheet (the first commit's [SongOptionsSheet]) for the song whose row menu was
 * tapped ([SongMenuController.open]): set alarm opens the alarm setup; share opens the share sheet with the
 * song's link, as the player does; set ringtone sets the song as the ringtone here, as the first commit's track
 * sheet does (app/dispatch6/RingtoneAction.java, app/ui3/RingtonePlaybackCoroutine.kt): a membership campaign on
 * ringtones opens the paywall, else without the write-settings permission its sheet shows, else the ringtone is
 * set; lyrics, as the first commit's menu does (app/teltaza/DispatchingAction.kt kind 8), close the sheet and,
 * when the song has a lyrics URL, load them and show the song's lyrics sheet (the player's [LyricsSheet]: play/pause
 * and a timed line's seek act on the song when it is the one playing, play starts it when not); save and unsave go
 * through the favourites, as the player's save button does. Set alarm, share, set ringtone, save and unsave each first
 * send the first commit's track sheet click (Music_track_bottomsheet, app/ui3/MusicTrackAction.kt kinds 2 and 1,
 * app/dispatch6/RingtoneAction.java, app/dispatch6/SaveTrackAction.java kinds 0 and 1); a song with no link of its
 * own shares its player link.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SongMenuSheet(navController: NavController, sheetState: SheetState, scope: CoroutineScope, tracker: BottomSheetTracker, filters: MusicFilterContext) {
    val songMenuController = koinInject<SongMenuController>()
    val song = songMenuController.song.collectAsStateWithLifecycle().value
    val favouritesViewModel = koinViewModel<FavouritesViewModel>()
    val savedSongs by favouritesViewModel.favourites.collectAsStateWithLifecycle()
    val statuses by favouritesViewModel.statuses.collectAsStateWithLifecycle()
    var shareRequest by remember { mutableStateOf<ShareRequest?>(null) }
    val ringtoneSaver = koinInject<RingtoneSaver>()
    val campaignManager = koinInject<CampaignManager>()
    val deeplinkHandler = koinInject<DeeplinkHandler>()
    val pendingRingtone = remember { mutableStateOf<String?>(null) }
    val ringtoneSetHandler = remember { RingtoneSetHandler(campaignManager, deeplinkHandler, pendingRingtone) }
    var showRingtonePermission by remember { mutableStateOf(false) }
    var showRingtoneSuccess by remember { mutableStateOf(false) }
    val lyricsViewModel = koinViewModel<LyricsViewModel>()
    val lyricsState by lyricsViewModel.lyricsState.collectAsStateWithLifecycle()
    val playbackController = koinInject<PlaybackController>()
    val playback by playbackController.state.collectAsStateWithLifecycle()
    var lyricsSong by remember { mutableStateOf<MusicSong?>(null) }
    if (song != null) {
        fun closeThen(action: suspend () -> Unit) {
            scope.launch {
                songMenuController.close()
                action()
            }
        }
        val status = statuses[song.id]
        val isSaved = savedSongs.any { it.songId == song.id }
        ModalBottomSheet(
            onDismissRequest = { scope.launch { songMenuController.close() } },
            modifier = Modifier.testTag("music_song_options_bottom_sheet"),
            sheetState = sheetState,
        ) {
            SongOptionsSheet(
                song,
                onSetAlarm = {
                    closeThen {
                        tracker.trackBottomSheetClick("alarm", 0, "Music_track_bottomsheet", 0, null, null, filters.filterDetails, filters.filtersSelected, "set_alarm")
                        navigateToAlarm(navController, song)
                    }
                },
                onShare = {
                    closeThen {
                        tracker.trackBottomSheetClick("share", 0, "Music_track_bottomsheet", 0, null, null, filters.filterDetails, filters.filtersSelected, "share")
                        val deeplink = song.deeplink ?: "exampleapp://open/music/player?song_id=${song.id}"
                        shareRequest = ShareRequest("music", "song", "v1", song.id, deeplink, buildMap { put("title", song.title); song.singer?.let { put("singer", it) } }, null)
                    }
                },
                onSetRingtone = {
                    closeThen {
                        tracker.trackBottomSheetClick("ringtone", 0, "Music_track_bottomsheet", 0, null, null, filters.filterDetails, filters.filtersSelected, "ringtone")
                        val params = mapOf("song_id" to song.id, "audio_url" to (song.audioUrl ?: ""), "title" to song.title)
                        if (!ringtoneSetHandler.applyRingtoneSet("ringtone:" + song.id, params)) {
                            if (!Settings.System.canWrite(ringtoneSaver.context)) {
                                showRingtonePermission = true
                            } else {
                                val savedSong = savedSongs.firstOrNull { it.songId == song.id }
                                ringtoneSaver.setRingtone(song.audioUrl ?: "", savedSong?.localFilePath, song.title) { success ->
                                    if (success) showRingtoneSuccess = true
                                }
                            }
                        }
                    }
                },
                onLyrics = {
                    closeThen {
                        if (song.lyricsUrl != null) {
                            lyricsSong = song
                            lyricsViewModel.loadLyrics(song)
                        }
                    }
                },
                downloadState = if (status is Downloaded) DownloadedState(status.filePath) else DownloadState(false, 0, null) { _, _ -> },
                isSaved = isSaved,
                onUnsave = {
                    closeThen {
                        tracker.trackBottomSheetClick("save to favourites", 0, "Music_track_bottomsheet", 0, null, null, filters.filterDetails, filters.filtersSelected, "unsave")
                        favouritesViewModel.toggleSave(song, true)
                    }
                },
                onSave = {
                    closeThen {
                        tracker.trackBottomSheetClick("save to favourites", 0, "Music_track_bottomsheet", 0, null, null, filters.filterDetails, filters.filtersSelected, "save")
                        favouritesViewModel.toggleSave(song, false)
                    }
                },
            )()
        }
    }
    shareRequest?.let { request -> ShareBottomSheet(request, onDismiss = { shareRequest = null }) }
    if (showRingtonePermission) {
        RingtonePermissionSheet(
            onAllow = {
                showRingtonePermission = false
                ringtoneSaver.openWriteSettings()
            },
            onDismiss = { showRingtonePermission = false },
        )
    }
    lyricsSong?.let { lyricsOf ->
        val isCurrent = playback.currentSong?.id == lyricsOf.id
        LyricsSheet(
            lyricsState,
            lyricsOf,
            isCurrent && playback.isPlaying,
            {
                if (isCurrent && playback.isPlaying) playbackController.pause()
                else if (isCurrent) playbackController.play()
                else {
                    playbackController.loadQueue(0, 0L, listOf(lyricsOf))
                    playbackController.play()
                }
            },
            { lyricsSong = null },
            { _, _, startMs -> if (isCurrent) playbackController.runWhenConnected(SeekAction(startMs, playbackController)) },
        )
    }
    if (showRingtoneSuccess) {
        RingtoneSuccessDialog(onDismiss = { showRingtoneSuccess = false })
    }
}
