/*
 * Pauses the player each time an emitted state shows the widget's song playing at or past
 * threshold milliseconds; other songs, paused states and earlier positions are ignored.
 */
package app.dispatch6

import kotlinx.coroutines.flow.FlowCollector
import app.music.player.MusicPlaybackState
import app.music.player.PlaybackController

class FlowCollectorWrapper(
    val widget: MusicSongDetailWidget,
    val threshold: Long,
    val player: PlaybackController
) : FlowCollector<MusicPlaybackState> {
    override suspend fun emit(value: MusicPlaybackState) {
        val musicSong = value.currentSong
        if (musicSong?.id == this.widget.song.id && value.isPlaying && value.currentPositionMs >= this.threshold) {
            this.player.pause()
        }
    }
}
