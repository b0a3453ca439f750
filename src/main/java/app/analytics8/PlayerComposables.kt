package app.analytics8

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView

object PlayerComposables {

    /**
     * Plays [url] in [player]; with no player handed in, one of its own is made here and released
     * when this leaves the composition.
     */
    @Composable
    fun PlayerContent(
        modifier: Modifier,
        url: String,
        autoplay: Boolean,
        showControls: Boolean,
        player: VideoPlayer?,
        loop: Boolean,
    ) {
        val context = LocalContext.current
        val ownPlayer = if (player == null) remember { VideoPlayer(context, false) } else null
        if (ownPlayer != null) {
            DisposableEffect(ownPlayer) { onDispose { ownPlayer.release() } }
        }
        val videoPlayer = player ?: ownPlayer!!
        LaunchedEffect(videoPlayer, url) {
            videoPlayer.player.repeatMode = if (loop) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
            if (videoPlayer.currentUrl.value != url) videoPlayer.setUrl(url)
            if (autoplay) videoPlayer.play()
        }
        AndroidView(
            factory = { PlayerView(it) },
            modifier = modifier,
            update = { view ->
                view.useController = showControls
                view.player = videoPlayer.player
            },
        )
    }

    /** Audio from [url]: no picture, only the player's controls, shown all the time. */
    @Composable
    fun UrlPlayer(modifier: Modifier, url: String, player: VideoPlayer?) {
        PlayerContent(modifier, url, false, true, player, false)
    }
}
