package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.status.StatusWidget

/**
 * Which status page's media is the active one: the status on the settled page, set by the screen
 * each time the pager settles.
 */
class PlaybackState {
    var activeUrl: String? by mutableStateOf(null)
        private set

    fun onPageChanged(status: StatusWidget?) {
        activeUrl = status?.bgImage?.url
    }
}

@Composable
fun rememberPlaybackState(): PlaybackState = remember { PlaybackState() }
