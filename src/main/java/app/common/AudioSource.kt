package app.common

import kotlinx.coroutines.flow.MutableStateFlow

/** The two players that can hold audio at once: the music player and the daily task audio (DorreTro). */
enum class AudioSource { MUSIC, TASK }

/**
 * Which player started playing last. The mini players read it when the music player and the task
 * audio are both playing or both paused, so that only the one the user last played shows.
 */
object AudioSourceState {
    val current = MutableStateFlow(AudioSource.MUSIC)
}
