/*
 * Builds and shows a Media3 ExoPlayer for one story video inside a Compose layout. A player is
 * created per url with either an HLS source or a cached progressive source. A PlayerListener feeds
 * the player's buffering, ready and error events into the local isLoading and hasError state and
 * into the caller's callbacks. A launched effect follows playWhenReady, a disposable effect
 * releases the player when the url changes or the composable leaves, and a white spinner shows
 * over a black box while isLoading is true.
 */
package app.stories

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import app.player2.VideoCacheProvider
import kotlin.jvm.internal.Ref

@Composable
fun storyVideoPlayer(
    url: String,
    playWhenReady: Boolean,
    modifier: Modifier,
    onDuration: (Long?) -> Unit = {},
    onLoading: (Boolean) -> Unit
) {
    val context = LocalContext.current

    // These are remembered without a key, so they outlive a url change; the dispose step resets
    // them for the next player.
    val isLoading = remember { mutableStateOf(true) }
    val hasError = remember { mutableStateOf(false) }

    // Keyed on url: a new url builds and prepares a new player, while the DisposableEffect below
    // releases the old one.
    val player = remember(url) {
        var isReady = false

        ExoPlayer.Builder(context)
            .setRenderersFactory(
                DefaultRenderersFactory(context).setEnableDecoderFallback(true)
            )
            .build().apply {

            // Passing true lets the player request and handle audio focus itself.
            setAudioAttributes(
                AudioAttributes.DEFAULT,
                true
            )

            addListener(
                PlayerListener(
                    isReady = Ref.BooleanRef().apply { element = isReady },
                    url = url,
                    onLoading = onLoading,
                    onDuration = onDuration,
                    player = this,
                    isLoading = isLoading,
                    hasError = hasError
                )
            )

            val uri = Uri.parse(url)

            // Only the file name is checked, ignoring case and the query; for example
            // "media/clip.M3U8?t=1" becomes "clip.M3U8", which selects HLS.
            val mediaSource =
                if (
                    url.substringBefore("?")
                        .substringAfterLast('/')
                        .endsWith(
                            ".m3u8",
                            true
                        )
                ) {
                    // Use HlsMediaSource for .m3u8 files
                    HlsMediaSource.Factory(
                        DefaultDataSource.Factory(
                            context,
                            DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
                        )
                    ).createMediaSource(MediaItem.Builder().setUri(uri).build())
                } else {
                    // Any other url is played as progressive MP4 through the data source factory
                    // from VideoCacheProvider.
                    ProgressiveMediaSource.Factory(VideoCacheProvider.createDataSourceFactory(context))
                        .createMediaSource(MediaItem.Builder().setUri(uri).setMimeType("video/mp4").build())
                }

            setPlayWhenReady(playWhenReady)

            setMediaSource(mediaSource)
            prepare()
        }
    }

    /*
    ---------------------------------------
                HANDLE PLAY
    ---------------------------------------
     */
    LaunchedEffect(playWhenReady) {
        // This also runs on first composition, then again on each change of playWhenReady.
        if (playWhenReady) player.play()
        else player.pause()
    }

    DisposableEffect(url) {
        onDispose {
            // Errors from pausing, stopping or releasing are swallowed, so disposal still reaches
            // the state reset.
            runCatching {
                player.pause()
                player.stop()
                player.release()
            }

            isLoading.value = true
            hasError.value = false
        }
    }

    Box(
        modifier = modifier.fillMaxSize(1f)
            .background(
                Color.Black
            )
    ) {
        // The factory builds the view once; update rebinds the player on recomposition, so a
        // player rebuilt for a new url shows in the same view.
        AndroidView(
            factory = { ctx -> PlayerView(ctx).apply {
                setPlayer(player)
                hideController()
            } },
            update = { view -> view.setPlayer(player) },
            modifier = Modifier.fillMaxSize(1f)
                .testTag("stories_video_player_android_view")
        )

        // The listener sets this to false when the player becomes ready or fails, so the spinner
        // stays until one of those happens.
        if (isLoading.value) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
                    .testTag("stories_video_player_loader"),
                color = Color.White
            )
        }
    }
}
