package music

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.music.player.PlaybackController
import common.LoadState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/** The song the music player bar shows. */
data class Track(val id: String, val title: String, val isPlaying: Boolean, val positionMs: Long, val durationMs: Long)

/**
 * The music player bar of a screen: while the screen shows it ([setVisible]), the song that the
 * app's [PlaybackController] plays; its actions go to the controller.
 */
class MusicViewModel(private val controller: PlaybackController) : ViewModel() {
    private val visible = MutableStateFlow(false)

    val state: StateFlow<LoadState<Track>> = combine(visible, controller.state) { shown, playback ->
        val song = playback.currentSong
        if (shown && song != null) {
            LoadState.Success(Track(song.id, song.title, playback.isPlaying, playback.currentPositionMs, playback.durationMs))
        } else {
            LoadState.Loading
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, LoadState.Loading)

    fun setVisible(visible: Boolean) {
        this.visible.value = visible
    }

    /** "play" or "pause"; [position] is where the bar stood. */
    fun onAction(action: String, position: Long) {
        when (action) {
            "play" -> controller.play()
            "pause" -> controller.pause()
        }
    }
}

/**
 * The bar of the song playing: its title and a play/pause button. [onAction] hears the button
 * ("play"/"pause") with the position, [onProgress] the playback position as it moves, [onProgressChanged]
 * its percentage.
 */
@Composable
fun MusicPlayerBar(
    track: Track,
    modifier: Modifier,
    onAction: (String, Long) -> Unit,
    onSeek: (Long) -> Unit,
    onProgress: (String, Long) -> Unit,
    screen: String,
    onProgressChanged: (Int) -> Unit,
) {
    LaunchedEffect(track.positionMs, track.durationMs) {
        if (track.durationMs > 0) onProgressChanged((track.positionMs * 100 / track.durationMs).toInt())
        onProgress(if (track.isPlaying) "playing" else "paused", track.positionMs)
    }
    Row(
        modifier.background(Color(0xFF1B1B1B), RoundedCornerShape(12.dp)).padding(12.dp).testTag("music_player_bar_$screen"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(track.title, color = Color.White)
        val action = if (track.isPlaying) "pause" else "play"
        Text(action, Modifier.clickable { onAction(action, track.positionMs) }, color = Color.White)
    }
}
