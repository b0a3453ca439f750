package app.music

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.music.player.PlaybackController
import io.ktor.client.HttpClient
import org.koin.compose.koinInject

/**
 * The music queue sheet (Screen.MusicQueue): the songs of playlistId (audio_type = audioTag),
 * paged like the playlist page, with the song now playing marked. A tap plays the loaded songs from
 * that one. When the list fails to load, onError gets the message and the sheet dismisses itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QueueBottomSheet(
    playlistId: String,
    audioTag: String?,
    onDismiss: () -> Unit,
    onError: (String) -> Unit,
    httpClient: HttpClient = koinInject(),
    playbackController: PlaybackController = koinInject(),
) {
    val state by playbackController.state.collectAsState()
    val pager = remember(playlistId, audioTag) {
        MusicSongPager { page -> fetchPlaylistPage(httpClient, playlistId, audioTag, page) }
    }
    LaunchedEffect(pager) { if (pager.songs.isEmpty()) pager.loadNext() }
    // Only a failed first page closes the sheet; a later page's failure leaves the loaded songs.
    val error = pager.error
    LaunchedEffect(error) {
        if (error != null && pager.songs.isEmpty()) {
            onError(error)
            onDismiss()
        }
    }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false),
        modifier = Modifier.testTag("music_queue_bottom_sheet_sheet"),
    ) {
        Box(Modifier.fillMaxWidth().heightIn(min = 120.dp), contentAlignment = Alignment.Center) {
            if (pager.songs.isEmpty()) {
                if (pager.loading) CircularProgressIndicator(Modifier.padding(16.dp))
            } else {
                LazyColumn(Modifier.fillMaxWidth().testTag("music_queue_list")) {
                    itemsIndexed(pager.songs, key = { _, song -> song.id }) { index, song ->
                        MusicSongRow(
                            song,
                            onClick = {
                                playbackController.loadQueue(index, 0L, pager.songs.toList())
                                playbackController.play()
                            },
                            trailing = {
                                if (state.currentSong?.id == song.id) {
                                    Icon(Icons.Filled.PlayArrow, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                                }
                            },
                        )
                        if (index == pager.songs.lastIndex && pager.hasMore) {
                            LaunchedEffect(index) { pager.loadNext() }
                        }
                    }
                    if (pager.loading) {
                        item { CircularProgressIndicator(Modifier.padding(16.dp)) }
                    }
                }
            }
        }
    }
}
