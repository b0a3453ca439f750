/*
 * Drives a player screen for one song, given by id or found by a tag search. Construction chooses
 * a path: search by tag; reuse the song already playing; start it from the shared MusicQueue; or
 * fetch it from the repository. state reports the result as StubState or ReadyState, and playback
 * commands go to PlaybackController, whose state is exposed unchanged.
 */
package alarm.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow4.MusicPlaybackTracker
import app.flow6.MusicRemoteSource
import app.music.model.MusicSong
import app.music.player.MusicPlaybackState
import app.music.player.MusicQueue
import app.music.player.PlaybackController
import app.ui3.SeekAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.LoadingState

class SongPlaybackViewModel(
    private val repository: MusicRemoteSource,
    private val audioController: PlaybackController,
    playDurationTracker: MusicPlaybackTracker,
    private val songId: String,
    private val audioTag: String?,
    private val position: Long
) : ViewModel() {
    /**
     * Starts as a StubState that is neither loading nor failed, until a path below replaces it.
     */
    private val mutableState = MutableStateFlow<MusicState>(StubState())
    val state: StateFlow<MusicState> = mutableState.asStateFlow()
    val playbackState: StateFlow<MusicPlaybackState> = audioController.state

    /**
     * Reads the player directly on each access and gives 0 while no player is attached.
     */
    val currentPosition: Long
        get() = audioController.player?.currentPosition ?: 0L

    init {
        // The tag search is used only when songId is blank; an id always wins over a tag.
        if (audioTag != null && audioTag.isNotBlank() && songId.isBlank()) {
            fetchSongByTag()
        } else {
            val playback = audioController.state.value
            val current = playback.currentSong
            val queue = MusicQueue.songs
            val target = queue.firstOrNull { it.id == songId }
            // The song is already current, so it is resumed rather than reloaded, which keeps the
            // playback in progress.
            if (current != null && current.id == songId) {
                mutableState.value = ReadyState(current)
                if (!audioController.state.value.isPlaying) {
                    audioController.play()
                }
                if (position > 0) {
                    // Deferred through runWhenConnected, so the seek still happens if the
                    // controller is not connected yet.
                    audioController.runWhenConnected(SeekAction(position, audioController))
                }
            } else if (target != null) {
                // e.g. queue [a, b, c] with songId "b" gives startIndex 1, so the whole queue
                // loads with b first at the given position.
                val startIndex = queue.indexOfFirst { it.id == songId }
                audioController.loadQueue(startIndex, position, queue)
                mutableState.value = ReadyState(target)
            } else {
                // Neither current nor queued, so the song has to be fetched by id.
                fetchSong()
            }
            playbackState.onEach { playback: MusicPlaybackState ->
                val song = playback.currentSong
                // Moves to ReadyState once the controller reports this song as current, even if
                // the fetch has not finished; an existing ReadyState is kept.
                if (song != null && song.id == songId && mutableState.value !is ReadyState) {
                    mutableState.value = ReadyState(song)
                }
            }.launchIn(viewModelScope)
        }
    }

    fun fetchSong() {
        // Does nothing once a song is ready, so a retry cannot restart playback.
        if (mutableState.value is ReadyState) {
            return
        }
        if (audioTag != null && audioTag.isNotBlank() && songId.isBlank()) {
            fetchSongByTag()
        } else {
            repository.observeMusic(songId)
                .onEach { download ->
                    when (download) {
                        is LoadingState -> {
                            mutableState.value = StubState(
                                isLoading = true,
                                error = null
                            )
                        }
                        is BackendError -> {
                            mutableState.value = StubState(
                                isLoading = false,
                                error = download.message
                            )
                        }
                        is ApiStateSuccess -> {
                            val song = download.data
                            val queue = MusicQueue.songs
                            val startIndex = queue.indexOfFirst { it.id == song.id }
                            // A queue holding the song keeps its order; otherwise the shared queue
                            // is replaced by just this song.
                            if (queue.isNotEmpty() && startIndex >= 0) {
                                audioController.loadQueue(startIndex, position, queue)
                            } else {
                                MusicQueue.replaceSongs(0, listOf(song))
                                audioController.loadQueue(0, position, listOf(song))
                            }
                            audioController.play()
                            mutableState.value = ReadyState(song)
                        }
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    fun fetchSongByTag() {
        mutableState.value = StubState(
            isLoading = true,
            error = null
        )
        // Requires a non-null audioTag; both callers in this class check that first.
        repository.searchMusic(audioTag!!)
            .onEach { download ->
                when (download) {
                    is LoadingState -> {
                        mutableState.value = StubState(
                            isLoading = true,
                            error = null
                        )
                    }
                    is BackendError -> {
                        mutableState.value = StubState(
                            isLoading = false,
                            error = download.message
                        )
                    }
                    is ApiStateSuccess -> {
                        val songs = download.data
                        // An empty result counts as an error rather than a ready state.
                        if (songs.isEmpty()) {
                            mutableState.value = StubState(
                                isLoading = false,
                                error = "No songs found"
                            )
                        } else {
                            // Search results always start from the first song at position 0 and
                            // ignore the position argument.
                            audioController.loadQueue(0, 0L, songs)
                            audioController.play()
                            mutableState.value = ReadyState(songs.first())
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun togglePlayback() {
        // Uses the controller's last reported state, so the choice follows what the player
        // reports, not the screen.
        val isPlaying = playbackState.value.isPlaying
        if (isPlaying) {
            audioController.pause()
        } else {
            audioController.play()
        }
    }

    /** Plays song from the shared queue (the player's pager moved to it), from its start. */
    fun playSong(song: MusicSong) {
        val queue = MusicQueue.songs
        val index = queue.indexOfFirst { it.id == song.id }
        // A song not in the shared queue plays alone, without being added to MusicQueue.
        if (index >= 0) audioController.loadQueue(index, 0L, queue) else audioController.loadQueue(0, 0L, listOf(song))
        audioController.play()
    }

    fun seekTo(positionMs: Long) {
        // Queued like the initial seek, so it applies only once the controller is connected.
        audioController.runWhenConnected(SeekAction(positionMs, audioController))
    }

    /** The player screen left: playback goes on in the media session (the mini player shows it). */
    fun onScreenClosed() = Unit
}
