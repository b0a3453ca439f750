/*
 * Holds the current play queue as a process-wide state flow, read-only to observers and writable
 * inside the module.
 */
package app.music.player

import app.music.model.MusicSong
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object MusicQueue {
    private val _songs = MutableStateFlow<List<MusicSong>>(emptyList())
    internal val songsState: MutableStateFlow<List<MusicSong>> get() = _songs
    val songsFlow: StateFlow<List<MusicSong>> = _songs.asStateFlow()
    val songs: List<MusicSong>
        get() = _songs.value

    fun replaceSongs(
        startIndex: Int,
        songs: List<MusicSong>
    ) {
        // An empty list leaves the current queue as it is rather than clearing it.
        if (songs.isEmpty()) return
        _songs.value = songs
        startIndex.coerceIn(0, songs.lastIndex)
    }
}
