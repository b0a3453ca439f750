/*
 * Describes a song detail widget as serializable data, holding the song, optional colors, stat
 * components, CTA and aspect ratio plus the layout fields overridden from BaseWidget, and renders
 * it against a PlaybackController taken from Koin. renderContent works out whether this widget's
 * song is the current one, whether it is playing or buffering and how far it has played. It then
 * runs effects that start playback under auto-scroll, pause on leaving, and pause on download or
 * after the free preview length. The results go to musicWidgetSongDetail, with otherVideoPlayer as
 * its player. copyElement returns null, the widget itself or a copy with the song title added to
 * eventParams.
 */
package app.dispatch6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import engine.factory.musicWidgetSongDetail
import kotlinx.coroutines.delay
import kotlinx.serialization.Serializable
import app.music.model.MusicSong
import app.music.player.PlaybackController
import app.music.player.StatComponent
import org.koin.compose.koinInject
import app.components.LocalSparkleEnabled
import app.ui6.DownloadStateHolder
import app.ui6.RemoteConfigLoader
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent
import app.analytics8.VideoPlayer

// ─── Main Widget ────────────────────────────────────────────────────

@Serializable
data class MusicSongDetailWidget(
    val song: MusicSong,
    val bgColor: String? = null,
    val bgColorEnd: String? = null,
    val thumbnailColorStart: String? = null,
    val thumbnailColorEnd: String? = null,
    val likeStat: StatComponent? = null,
    val viewStat: StatComponent? = null,
    val shareStat: StatComponent? = null,
    val cta: CtaComponent? = null,
    val aspectRatio: Float? = null,
    override val widthPercent: Int = 100,
    override val id: String? = null,
    override val eventParams: Map<String, String>? = null,
    override val topMargin: Int = 0,
    override val visible: Boolean = true,
    override val hasGutter: Boolean = false,
) : BaseWidget() {

    /**
     * Recomposes whenever the playback state or the download flag emits; isPlaying, isBuffering
     * and progress stay false or 0 unless this song's id matches the controller's current song.
     */
    @Composable
    override fun renderContent(
        modifier: Modifier,
        videoPlayer: VideoPlayer?,
        otherVideoPlayer: VideoPlayer?,
        content: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        val playbackController = koinInject<PlaybackController>()
        val playbackState by playbackController.state.collectAsState()
        val isDownloading by DownloadStateHolder.loadingFlow.collectAsState()
        val isCurrentSong = song.id == playbackState.currentSong?.id
        val isPlaying = isCurrentSong && playbackState.isPlaying
        val isBuffering = isCurrentSong && playbackState.isBuffering
        // Progress is position over duration clamped to 0..1, so 30000 of 120000 ms gives 0.25; a
        // duration of 0 or a different current song gives 0, which avoids dividing by zero.
        val progress = if (isCurrentSong && playbackState.durationMs > 0) {
            (playbackState.currentPositionMs.toFloat() / playbackState.durationMs).coerceIn(0f, 1f)
        } else 0f
        // Seconds from remote config become milliseconds, so 30 gives 30000; a value of 0 or less
        // turns off the preview stop below.
        val previewDurationMs = RemoteConfigLoader.config.value.freePreviewDurationSeconds * 1000L
        val isAutoScrollEnabled = LocalSparkleEnabled.current

        // Auto-play this song when auto-scroll is enabled
        LaunchedEffect(isAutoScrollEnabled, song.id) {
            // The effect restarts when either key changes, so turning auto-scroll on or switching
            // songs calls play again.
            if (isAutoScrollEnabled) {
                playbackController.play(song)
            }
        }
        // Leaving composition, or a change of song.id, pauses the shared controller when this song is current.
        DisposableEffect(song.id) {
            val songId = song.id
            onDispose {
                if (playbackController.state.value.currentSong?.id == songId) {
                    playbackController.pause()
                }
            }
        }
        // Pause while downloading; otherwise stop after the free preview length
        LaunchedEffect(song.id, isDownloading) {
            // The current-song check runs once when the effect starts; a change of song.id or
            // isDownloading cancels a pending delay and restarts the effect, so the earlier timer
            // never pauses.
            if (playbackController.state.value.currentSong?.id != song.id) return@LaunchedEffect
            if (isDownloading) {
                playbackController.pause()
            } else if (previewDurationMs > 0) {
                delay(previewDurationMs)
                playbackController.pause()
            }
        }


        musicWidgetSongDetail(
            data = this,
            videoPlayer = otherVideoPlayer,
            isPlaying = isPlaying,
            isBuffering = isBuffering,
            playProgress = progress,
            isDownloading = isDownloading,
            modifier = modifier,
            content = content
        )
    }

    // copyElement: add title to eventParams
    override fun copyElement(): BaseWidget? {
        // Hidden widgets and songs with a blank id or title produce no copy.
        if (!visible || song.id.isBlank() || song.title.isBlank()) return null
        // An existing title entry is kept as it is, not overwritten.
        if (eventParams?.containsKey("title") == true) return this
        // For example, eventParams {pos=3} with title Hello becomes {pos=3, title=Hello}, and null
        // eventParams becomes {title=Hello}.
        return copy(eventParams = (eventParams ?: emptyMap()) + ("title" to song.title))
    }

}
