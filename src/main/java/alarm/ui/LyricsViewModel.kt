package alarm.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow5.MusicApiClient
import app.music.model.MusicSong
import app.ui6.ApiStateSuccess
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The lyrics of the player's song: loading, loaded (the text) or missing. */
sealed class LyricsState
data object LyricsLoading : LyricsState()
data class LyricsLoaded(val text: String) : LyricsState()
data object LyricsMissing : LyricsState()

/** Loads a song's lyrics, whole, from its lyrics URL for the player's lyrics sheet. */
class LyricsViewModel(private val musicApi: MusicApiClient) : ViewModel() {
    private val _lyricsState = MutableStateFlow<LyricsState>(LyricsMissing)
    val lyricsState: StateFlow<LyricsState> = _lyricsState.asStateFlow()
    private var loadedSongId: String? = null
    private var job: Job? = null

    fun hasLyrics(song: MusicSong): Boolean = !song.lyricsUrl.isNullOrBlank()

    /** Loads the lyrics of song once; a song without lyrics is missing. */
    fun loadLyrics(song: MusicSong) {
        if (loadedSongId == song.id) return
        loadedSongId = song.id
        val url = song.lyricsUrl
        if (url.isNullOrBlank()) {
            job?.cancel()
            _lyricsState.value = LyricsMissing
            return
        }
        job?.cancel()
        _lyricsState.value = LyricsLoading
        job = viewModelScope.launch {
            val result = musicApi.getLyrics(url)
            val text = (result as? ApiStateSuccess)?.data as? String
            _lyricsState.value = if (text.isNullOrBlank()) LyricsMissing else LyricsLoaded(text)
        }
    }

    fun clearLyrics() {
        job?.cancel()
        loadedSongId = null
        _lyricsState.value = LyricsMissing
    }
}
