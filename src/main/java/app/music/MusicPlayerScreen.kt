package app.music

import analytics4.AnalyticsTracker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.flow4.MusicPlayerTracker
import app.music.player.PlaybackController
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.ScreenNameResolver
import com.fennevia.R
import image.RemoteImage
import io.ktor.client.HttpClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.compose.koinInject

/**
 * The full music player (Screen.MusicPlayer): the current song's artwork, title and singer, its
 * progress and play/pause. The screens that open it load the queue first; when the player has not
 * reached songId shortly after (a deeplink or a shared song), the song is looked up in the first
 * page of playlistId and played from there, at startPositionMs. Back is logged as the player's
 * back click with the song's details.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MusicPlayerScreen(
    songId: String,
    title: String?,
    playlistId: String?,
    startPositionMs: Int,
    navController: NavController,
    playbackController: PlaybackController = koinInject(),
    httpClient: HttpClient = koinInject(),
    analyticsTracker: AnalyticsTracker = koinInject(),
) {
    val state by playbackController.state.collectAsState()
    val tracker = remember(analyticsTracker) {
        MusicPlayerTracker(analyticsTracker, navController.previousBackStackEntry?.destination?.let { ScreenNameResolver.resolveScreenName(it) })
    }
    var loadError by remember(songId) { mutableStateOf<String?>(null) }
    val notFound = stringResource(R.string.something_went_wrong)
    LaunchedEffect(songId, playlistId) {
        val reached = withTimeoutOrNull(1500L) { playbackController.state.first { it.currentSong?.id == songId } }
        if (reached != null) return@LaunchedEffect
        if (playlistId.isNullOrBlank()) {
            loadError = notFound
            return@LaunchedEffect
        }
        when (val result = fetchPlaylistPage(httpClient, playlistId, null, 1)) {
            is ApiStateSuccess -> {
                val songs = result.data.songs
                val index = songs.indexOfFirst { it.id == songId }
                if (index >= 0) {
                    playbackController.loadQueue(index, startPositionMs.toLong(), songs)
                    playbackController.play()
                } else {
                    loadError = notFound
                }
            }
            is BackendError -> loadError = result.message
            else -> {}
        }
    }
    val song = state.currentSong
    Column(Modifier.fillMaxSize().testTag("music_player_screen")) {
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(
                    onClick = {
                        tracker.trackBackClick(song?.let { MusicPlayerTracker.buildSongDetails(it, state.currentPositionMs, null) }, "app_back")
                        navController.popBackStack()
                    },
                    modifier = Modifier.testTag("music_player_back"),
                ) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
        )
        Column(
            Modifier.fillMaxSize().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            if (song == null) {
                Spacer(Modifier.height(48.dp))
                if (loadError != null) {
                    Text(loadError ?: "", textAlign = TextAlign.Center, modifier = Modifier.testTag("music_player_error"))
                } else {
                    CircularProgressIndicator()
                }
                title?.let { Text(it, style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center) }
                return@Column
            }
            RemoteImage(
                song.thumbnailImage,
                Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(16.dp)).testTag("music_player_artwork"),
                ContentScale.Crop,
                song.title,
            )
            Text(
                song.title,
                style = MaterialTheme.typography.titleLarge,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center,
                modifier = Modifier.testTag("music_player_title"),
            )
            song.singer?.takeIf { it.isNotBlank() }?.let {
                Text(it, style = MaterialTheme.typography.bodyMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            val progress = if (state.durationMs > 0) state.currentPositionMs.toFloat() / state.durationMs else 0f
            LinearProgressIndicator(progress = { progress.coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth())
            IconButton(
                onClick = { if (state.isPlaying) playbackController.pause() else playbackController.play() },
                modifier = Modifier.size(64.dp).testTag("music_player_play_pause"),
            ) {
                Icon(
                    if (state.isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                )
            }
        }
    }
}
