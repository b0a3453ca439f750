package app.ui3

import alarm.ui.Downloaded
import alarm.ui.FavouritesViewModel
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
import app.dispatch6.SongOptionsSheet
import app.playback.ShareRequest
import app.share.ShareBottomSheet
import com.fennevia.common.navigation.Screen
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
 * song's link, as the player does; set ringtone and lyrics open the song in the player, where its ringtone and
 * lyrics actions are; save and unsave go through the favourites, as the player's save button does.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SongMenuSheet(navController: NavController, sheetState: SheetState, scope: CoroutineScope) {
    val songMenuController = koinInject<SongMenuController>()
    val song = songMenuController.song.collectAsStateWithLifecycle().value
    val favouritesViewModel = koinViewModel<FavouritesViewModel>()
    val savedSongs by favouritesViewModel.favourites.collectAsStateWithLifecycle()
    val statuses by favouritesViewModel.statuses.collectAsStateWithLifecycle()
    var shareRequest by remember { mutableStateOf<ShareRequest?>(null) }
    if (song != null) {
        fun closeThen(action: () -> Unit) {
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
                onSetAlarm = { closeThen { navigateToAlarm(navController, song) } },
                onShare = {
                    closeThen {
                        shareRequest = ShareRequest("music", "song", "v1", song.id, song.deeplink, buildMap { put("title", song.title); song.singer?.let { put("singer", it) } }, null)
                    }
                },
                onSetRingtone = { closeThen { navController.navigate(Screen.MusicPlayer(song.id, song.title)) } },
                onLyrics = { closeThen { navController.navigate(Screen.MusicPlayer(song.id, song.title)) } },
                downloadState = if (status is Downloaded) DownloadedState(status.filePath) else DownloadState(false, 0, null) { _, _ -> },
                isSaved = isSaved,
                onUnsave = { closeThen { favouritesViewModel.toggleSave(song, true) } },
                onSave = { closeThen { favouritesViewModel.toggleSave(song, false) } },
            )()
        }
    }
    shareRequest?.let { request -> ShareBottomSheet(request, onDismiss = { shareRequest = null }) }
}
