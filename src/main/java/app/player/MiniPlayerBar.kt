package app.player

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.common.AudioSource
import app.common.AudioSourceState
import app.dorretro.DorreTroController
import app.music.player.PlaybackController
import image.RemoteImage
import org.koin.compose.koinInject

/**
 * The task audio (DorreTro) mini player, drawn beside the music one
 * ([app.ui2.MiniPlayerBar.renderMiniPlayer]) at the bottom of a screen. Like the music bar it is
 * hidden on tab index 2 (the mandir tab shows the tasks itself) and on the music bar's player
 * routes. When a song is current too, exactly one of the two bars shows: the one that is playing,
 * or, when both play or both are paused, the one whose audio started last.
 */
@Composable
fun MiniPlayerBar(
    tabIndex: Int,
    screenName: String?,
    modifier: Modifier = Modifier,
    dorreTroController: DorreTroController = koinInject(),
    musicController: PlaybackController = koinInject(),
) {
    val taskState by dorreTroController.state.collectAsState()
    val musicState by musicController.state.collectAsState()
    val audioSource by AudioSourceState.current.collectAsState()
    val clip = taskState.currentClip
    val isPlayerScreen = tabIndex == 2 || screenName in app.ui2.MiniPlayerBar.playerScreens
    val isVisible = if (clip != null && !isPlayerScreen) {
        if (musicState.currentSong != null) {
            // The music bar's rule, seen from the task side.
            if (musicState.isPlaying == taskState.isPlaying) audioSource == AudioSource.TASK else taskState.isPlaying
        } else {
            true
        }
    } else {
        false
    }
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier.testTag("app_task_mini_player_container"),
        enter = slideInVertically(tween()),
        exit = slideOutVertically(tween()),
    ) {
        if (clip == null) return@AnimatedVisibility
        Column(
            Modifier.fillMaxWidth().padding(8.dp).clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .testTag("app_task_mini_player"),
        ) {
            Row(
                Modifier.fillMaxWidth().padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RemoteImage(clip.imageUrl, Modifier.size(44.dp).clip(RoundedCornerShape(8.dp)), ContentScale.Crop, clip.title)
                Column(Modifier.weight(1f)) {
                    Text(clip.title, style = MaterialTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    if (clip.subtitle.isNotBlank()) {
                        Text(clip.subtitle, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                }
                IconButton(
                    onClick = { if (taskState.isPlaying) dorreTroController.pause() else dorreTroController.resumeManual() },
                    modifier = Modifier.testTag("app_task_mini_player_play_pause"),
                ) {
                    Icon(if (taskState.isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow, contentDescription = null)
                }
            }
            val progress = if (taskState.durationMs > 0) taskState.currentPositionMs.toFloat() / taskState.durationMs else 0f
            LinearProgressIndicator(progress = { progress.coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth().height(2.dp))
        }
    }
}
