package menu

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import app.music.model.MusicSong
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The song whose options menu is open, and the sheet that shows it. open() records the song and
 * the sheet; close() clears them.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SongMenuController {
    private val _song = MutableStateFlow<MusicSong?>(null)
    val song: StateFlow<MusicSong?> = _song.asStateFlow()
    var sheetState: SheetState? = null
        private set

    fun open(song: MusicSong, sheetState: SheetState) {
        this.sheetState = sheetState
        _song.value = song
    }

    suspend fun close() {
        sheetState?.hide()
        _song.value = null
    }
}
