package app.music

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.music.model.MusicSong
import app.music.model.UserPlaylistData
import app.ui6.ApiState
import app.ui6.ApiStateSuccess
import app.ui6.BackendError

/**
 * Pages of songs as the music list screens read them (favourites, songs for an alarm): pages are
 * 1-based and end at the response's totalPages. A song already listed is not added twice.
 */
class MusicSongPager(private val fetch: suspend (page: Int) -> ApiState<UserPlaylistData>) {
    val songs = mutableStateListOf<MusicSong>()
    var loading by mutableStateOf(false)
        private set
    var error by mutableStateOf<String?>(null)
        private set
    private var nextPage = 1
    private var totalPages = 1

    val hasMore: Boolean get() = nextPage <= totalPages

    /** Loads the next page; does nothing while a load runs or after the last page. */
    suspend fun loadNext() {
        if (loading || !hasMore) return
        loading = true
        error = null
        try {
        when (val result = fetch(nextPage)) {
            is ApiStateSuccess -> {
                val known = songs.mapTo(HashSet()) { it.id }
                songs += result.data.songs.filter { known.add(it.id) }
                totalPages = result.data.totalPages
                nextPage = result.data.currentPage + 1
            }
            is BackendError -> error = result.message
            else -> {}
        }
        } finally {
            loading = false
        }
    }

    /** Starts again from page one. */
    suspend fun reload() {
        songs.clear()
        nextPage = 1
        totalPages = 1
        loadNext()
    }
}
