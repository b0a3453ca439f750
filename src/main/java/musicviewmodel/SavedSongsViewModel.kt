package musicviewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Tells the music screens that a song was saved (the music home then shows its saved-songs tooltip). */
class SavedSongsViewModel : ViewModel() {
    private val _savedSongAdded = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val savedSongAdded: SharedFlow<Unit> = _savedSongAdded.asSharedFlow()

    fun onSongSaved() {
        _savedSongAdded.tryEmit(Unit)
    }
}
