package actions

import app.music.model.MusicSong
import app.music.player.MusicQueue
import app.music.player.PlaybackController

/** What the queue sheet's song rows do: a tap plays the loaded queue from that song. */
class QueueActions(private val player: PlaybackController) {
    fun playFrom(songs: List<MusicSong>, index: Int) {
        MusicQueue.replaceSongs(index, songs)
        player.loadQueue(index, 0L, songs)
        player.play()
    }
}
