/*
 * Decides whether a music mini player bar slides into view and reports its analytics.
 * renderMiniPlayer collects state flows from the music controller, the DorreTro controller and
 * AudioSourceState. It derives visibility from the current song, the screen and which audio is
 * playing, and hands that flag to AnimatedVisibility, which renders MiniPlayerContent.
 * LaunchedEffect blocks keyed on playback, visibility and song id pass these values to sync,
 * impression and completion helpers. A MusicPlayerAnalytics instance and a per-song completion
 * flag are kept with remember so they survive recomposition.
 */
package app.ui2

import analytics4.AnalyticsTracker
import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.common.AudioSource
import app.common.AudioSourceState
import app.flow4.MusicPlayerAnalytics
import app.flow4.MusicPlaybackTracker
import app.music.model.MusicSong
import app.music.player.PlaybackController
import app.dorretro.DorreTroController
import org.koin.compose.koinInject

/**
 * Music mini player bar. It is hidden on tab index 2 and on the routes in [playerScreens].
 */
object MiniPlayerBar {

    val playerScreens = setOf(
        "PujaL2", "TeltazaL2", "PujaPaymentGateway", "PujaPaymentSuccess",
        "TeltazaPaymentGateway", "TeltazaPaymentSuccess",
        "RingtoneHome", "Ringtone", "RingtoneListing"
    )

    /**
     * The controllers and the analytics tracker default to Koin injection, so callers usually pass
     * only the tab, route and open callback; explicit arguments replace the injected ones.
     */
    @Composable @SuppressLint("ComposableNaming")
    fun renderMiniPlayer(
        selectedTab: Int,
        currentRoute: String?,
        onOpenFullPlayer: (MusicSong) -> Unit,
        modifier: Modifier = Modifier,
        musicController: PlaybackController = koinInject(),
        dorreTroController: DorreTroController = koinInject(),
        analyticsTracker: AnalyticsTracker = koinInject()
    ) {
        koinInject<MusicPlaybackTracker>()

        val musicState by musicController.state.collectAsState()
        val dorreTroState by dorreTroController.state.collectAsState()
        val currentSong = musicState.currentSong

        // Route matching is an exact string lookup, so a null route never matches and only the tab
        // check can hide the bar.
        val isPlayerScreen = selectedTab == 2 || currentRoute in playerScreens
        val audioSource by AudioSourceState.current.collectAsState()

        // Re-launches only when isPlaying flips, passing the state read at that moment.
        LaunchedEffect(musicState.isPlaying) { syncPlaybackState(musicState) }

        // While task audio is active, the music bar shows only if music is the one playing;
        // when both are in the same state, the current audio source decides.
        val isVisible = if (currentSong != null && !isPlayerScreen) {
            if (dorreTroState.currentClip != null) {
                var showMusic = musicState.isPlaying
                if (showMusic == dorreTroState.isPlaying) {
                    showMusic = audioSource == AudioSource.MUSIC
                }
                showMusic
            } else {
                true
            }
        } else {
            false
        }
        // A null route is reported as "NA" to the analytics helpers.
        val route = currentRoute ?: "NA"

        // Keyed on analyticsTracker, so one MusicPlayerAnalytics is reused across recompositions
        // and rebuilt only if a different tracker instance arrives.
        val tracker = remember(analyticsTracker) {
            MusicPlayerAnalytics(analyticsTracker, null)
        }

        LaunchedEffect(isVisible) { onMiniPlayerVisibilityChanged(isVisible) }

        // Re-runs when the song changes or the bar shows or hides, so the impression helper is
        // called again for each such change.
        LaunchedEffect(currentSong?.id, isVisible) {
            trackMiniPlayerImpression(isVisible, currentSong, tracker, route, musicState)
        }

        // Keyed on song id, so the flag starts again at false whenever a new song becomes current,
        // letting completion be handled once per song.
        val completionLogged = remember(currentSong?.id) { mutableStateOf(false) }

        // Percentage of the song played, truncated: 58,000 ms of 60,000 ms gives 96. A zero or
        // negative duration yields 0 instead of dividing by it.
        val progress = if (musicState.durationMs > 0) ((musicState.currentPositionMs.toFloat() / musicState.durationMs) * 100).toInt() else 0
        val isNearEnd = progress >= 95

        // Keyed on the isNearEnd boolean rather than on progress, so this runs when playback
        // crosses 95% or the song changes, not on every position update.
        LaunchedEffect(isNearEnd, currentSong?.id) {
            trackSongCompletion(progress, completionLogged, currentSong, tracker, route, musicState)
        }

        // Slide up / slide down animation
        AnimatedVisibility(
            visible = isVisible,
            modifier = modifier.testTag("app_mini_player_container"),
            enter = slideInVertically(tween()),
            exit = slideOutVertically(tween())
        ) {
            MiniPlayerContent(currentSong, musicState, tracker, route, musicController, onOpenFullPlayer)
        }
    }

}
