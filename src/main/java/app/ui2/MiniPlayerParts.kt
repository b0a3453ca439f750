package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.common.AudioSource
import app.common.AudioSourceState
import app.flow4.MusicPlayerAnalytics
import app.music.model.MusicSong
import app.music.player.MusicPlaybackState
import app.music.player.PlaybackController
import image.RemoteImage
import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the music mini player shows, for screens that leave room at the bottom for it. */
val miniPlayerVisible = MutableStateFlow(false)

/** Music that starts playing becomes the audio source the mini players follow. */
internal fun syncPlaybackState(state: MusicPlaybackState) {
    if (state.isPlaying) AudioSourceState.current.value = AudioSource.MUSIC
}

internal fun onMiniPlayerVisibilityChanged(visible: Boolean) {
    miniPlayerVisible.value = visible
}

/** Song ids are the element id; the details carry the singer. */
private fun songDetails(song: MusicSong): String? = song.singer?.takeIf { it.isNotBlank() }

/** Logs the mini player's impression for the song it shows, once it is visible. */
internal fun trackMiniPlayerImpression(
    visible: Boolean,
    song: MusicSong?,
    analytics: MusicPlayerAnalytics,
    route: String,
    state: MusicPlaybackState,
) {
    if (!visible || song == null) return
    analytics.trackNudgeImpression(route, song.title, song.id, songDetails(song), state.currentPositionMs)
}

/** Logs a played song once, when playback reaches 95% of it (completionLogged keeps it to one). */
internal fun trackSongCompletion(
    progress: Int,
    completionLogged: MutableState<Boolean>,
    song: MusicSong?,
    analytics: MusicPlayerAnalytics,
    route: String,
    state: MusicPlaybackState,
) {
    if (progress < 95 || song == null || completionLogged.value) return
    completionLogged.value = true
    analytics.trackPlaySuccess(route, song.title, song.id, songDetails(song), playTime = state.currentPositionMs)
}

/**
 * The bar itself: artwork, title and singer, play/pause and the progress. A tap on the bar opens
 * the full player for the song; each click is logged with its type ("open", "play", "pause").
 */
@Composable
internal fun MiniPlayerContent(
    song: MusicSong?,
    state: MusicPlaybackState,
    analytics: MusicPlayerAnalytics,
    route: String,
    controller: PlaybackController,
    onOpenFullPlayer: (MusicSong) -> Unit,
) {
    if (song == null) return
    fun logClick(type: String) =
        analytics.trackNudgeClick(route, type, song.title, song.id, songDetails(song), state.currentPositionMs)
    Column(
        Modifier.fillMaxWidth().padding(8.dp).clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .clickable {
                logClick("open")
                onOpenFullPlayer(song)
            }
            .testTag("app_mini_player"),
    ) {
        Row(
            Modifier.fillMaxWidth().padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RemoteImage(song.thumbnailImage, Modifier.size(44.dp).clip(RoundedCornerShape(8.dp)), ContentScale.Crop, song.title)
            Column(Modifier.weight(1f)) {
                Text(song.title, style = MaterialTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                song.singer?.takeIf { it.isNotBlank() }?.let {
                    Text(it, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
            IconButton(
                onClick = {
                    if (state.isPlaying) {
                        logClick("pause")
                        controller.pause()
                    } else {
                        logClick("play")
                        controller.play()
                    }
                },
                modifier = Modifier.testTag("app_mini_player_play_pause"),
            ) {
                Icon(if (state.isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow, contentDescription = null)
            }
        }
        val progress = if (state.durationMs > 0) state.currentPositionMs.toFloat() / state.durationMs else 0f
        LinearProgressIndicator(progress = { progress.coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth().height(2.dp))
    }
}
