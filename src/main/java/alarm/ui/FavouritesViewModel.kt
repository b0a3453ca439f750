package alarm.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow6.MusicRemoteSource
import app.flow6.OfflineMusicRepository
import app.music.model.MusicSong
import app.music.model.SavedSong
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Keeps the favourites list, per-song download states and the paged pending list, and guards each
 * paging call against overlap and running past the end.
 */
class FavouritesViewModel(
    private val repository: OfflineMusicRepository,
    private val musicRepository: MusicRemoteSource,
) : ViewModel() {
    private val _favourites = MutableStateFlow(listOf<SavedSong>())
    val favourites: StateFlow<List<SavedSong>> = _favourites.asStateFlow()
    private val _statuses = MutableStateFlow(mapOf<String, AddressViewModel>())
    val statuses: StateFlow<Map<String, AddressViewModel>> = _statuses.asStateFlow()
    /**
     * A buffer of one lets emit return at once even when nothing is collecting.
     */
    private val _pendingSongId = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val pendingSongId = _pendingSongId.asSharedFlow()
    private val _retryPendingSongs = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val retryPendingSongs = _retryPendingSongs.asSharedFlow()
    private val _loading = MutableStateFlow(true)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()
    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()
    private val _pendingSongs = MutableStateFlow(listOf<SavedSong>())
    val pendingSongs: StateFlow<List<SavedSong>> = _pendingSongs.asStateFlow()
    private val _busy = MutableStateFlow(false)
    val busy: StateFlow<Boolean> = _busy.asStateFlow()
    private var loadedPages = 0
    private var canLoadMore = true
    private var pagingFavouritesLoading = false

    // Paging state for the pending songs list
    private var pendingPagesLoaded = 0
    private var canLoadMorePending = true
    private var pendingSongsLoading = false

    init {
        viewModelScope.launch {
            syncFavourites()
        }
    }

    private suspend fun syncFavourites() {
        _message.emit(null)
        _loading.emit(true)
        try {
            // On an empty first page, or on any failure, the pending songs are shown in place of
            // favourites and paging stops.
            val (pageSongs, mightHaveMore) = repository.fetchSongPage(1)

            if (pageSongs.isEmpty()) {
                canLoadMore = false
                _favourites.emit(
                    repository.getPendingSongs().first()
                )
                return
            }
            loadedPages = 1
            canLoadMore = mightHaveMore
            _favourites.emit(pageSongs)

            // Page two is fetched eagerly; its new songs are put after page one's and duplicate
            // ids are dropped.
            if (canLoadMore) {
                val (extraSongs, stillHasMore) = repository.fetchSongPage(2)
                loadedPages = 2
                canLoadMore = stillHasMore

                val existingIds = _favourites.value.map { it.songId }.toSet()
                val newSongs = extraSongs.filter { it.songId !in existingIds }
                _favourites.emit(_favourites.value + newSongs)
            }
        } catch (e: Exception) {
            _message.emit(e.message ?: "Failed to load favourites")
            canLoadMore = false
            _favourites.emit(
                repository.getPendingSongs().first()
            )
        } finally {
            _loading.emit(false)
        }
    }

    fun loadSavedSongs() {
        // The flag is set before the launch, so a second call made before the coroutine starts is
        // already rejected.
        if (pagingFavouritesLoading || !canLoadMore) return
        pagingFavouritesLoading = true
        viewModelScope.launch {
            try {
                // The page counter is advanced only after a successful fetch, so a failed page is
                // fetched again on the next call.
                val (newSongs, hasMore) = repository.fetchSongPage(loadedPages + 1)
                loadedPages++
                canLoadMore = hasMore

                val lastDate = _favourites.value.lastOrNull()?.savedAt
                // Songs created earlier than the last one shown are dropped, then any id already
                // present is skipped.
                val filtered = if (lastDate != null) {
                    newSongs.filter { it.savedAt >= lastDate }
                } else newSongs

                if (filtered.isNotEmpty()) {
                    val existingIds = _favourites.value.map { it.songId }.toSet()
                    val unique = filtered.filter { it.songId !in existingIds }
                    _favourites.emit(_favourites.value + unique)
                }
            } catch (_: Exception) {
            } finally {
                pagingFavouritesLoading = false
            }
        }
    }

    fun loadPendingSongs() {
        if (pendingSongsLoading || !canLoadMorePending) return
        pendingSongsLoading = true
        viewModelScope.launch {
            try {
                val (newSongs, hasMore) = musicRepository.fetchPendingPage(pendingPagesLoaded + 1)
                pendingPagesLoaded++
                canLoadMorePending = hasMore
                // Pages are appended without removing duplicates.
                _pendingSongs.emit(_pendingSongs.value + newSongs)
            } catch (_: Exception) {
            } finally {
                pendingSongsLoading = false
            }
        }
    }

    fun isFavourite(songId: String) = _favourites.value.any { it.songId == songId }

    fun requestDownload(song: MusicSong) {
        val url = song.audioUrl ?: return
        val current = _statuses.value[song.id]
        // Songs that are already downloaded or downloading are skipped, so one song never gets two
        // downloads at once.
        if (current is Downloaded || current is LanvomexContent) return
        viewModelScope.launch {
            _statuses.emit(
                _statuses.value + (
                        song.id to LanvomexContent(
                            song.title
                        )
                        )
            )
            try {
                val (filePath, fileSize) = repository.downloadSong(song)
                _statuses.emit(
                    _statuses.value + (song.id to Downloaded(filePath))
                )

                _pendingSongId.emit(Unit)
                try {
                    // A failure to save is silent unless it is NonRetryableUploadExc; in that case
                    // the pending entry is deleted and the favourites are reloaded.
                    repository.saveSong(song, userId = 0, filePath, fileSize)
                } catch (ignore: Exception) {
                    if (ignore is NonRetryableUploadExc) {
                        repository.deletePendingSong(song.id)
                        syncFavourites()
                    }
                }
            } catch (e: Exception) {
                // A failed download leaves an error state for that id, which the guard above does
                // not block, so the download can be requested again.
                val existing = _statuses.value
                _statuses.emit(
                    existing + (
                            song.id to LoadError(
                                e.message ?: "Download failed"
                            )
                            )
                )
            }
        }
    }

    /** The player's save button: a saved song is removed, another one is downloaded and saved. */
    fun toggleSave(song: MusicSong, isSaved: Boolean) {
        if (isSaved) removeSong(song.id) else requestDownload(song)
    }

    fun removeSong(songId: String) {
        viewModelScope.launch {
            _busy.emit(true)
            try {
                musicRepository.removeSong(
                    songId
                )
                syncFavourites()
            } catch (e: Exception) {
                // A 404 means the song is already gone, so the list is reloaded the same as after
                // a successful delete.
                when (e) {
                    is retrofit2.HttpException -> {
                        val code = e.code()
                        if (code == 401) {
                            _message.emit("Session expired. Please login again.")
                        } else if (code == 404) {
                            _message.emit("Song already removed.")
                            syncFavourites()
                        } else if (code == 409) {
                            _message.emit("Can't delete this song while it's in use.")
                        } else {
                            _message.emit("Delete failed (${code}). Please try again.")
                        }
                    }

                    is java.io.IOException -> {
                        _message.emit("no network...plese check and retry")
                    }

                    else -> {
                        _message.emit(e.message ?: "Could not delete song. Please try again.")
                    }
                }
            } finally {
                _busy.emit(false)
            }
        }
    }
}
