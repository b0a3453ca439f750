package app.wallpaper2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.navigation2.ScreenElement
import app.pages.PagedPageRepository
import app.wallpaper.WallpaperStateManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest

internal class WallpaperViewModel(
    private val repository: PagedPageRepository,
    private val wallpaperManager: WallpaperStateManager
) : ViewModel() {

    /** The apply in progress; the detail screen cancels and clears it when it stops. */
    var applyJob: Job? = null

    /** The page key whose wallpapers are paged; null until [loadWallpapers] names one. */
    private val pageKey = MutableStateFlow<String?>(null)

    /** The page's widgets (wallpapers and groups of them), paged from the generic screen. */
    val wallpapers: Flow<PagingData<ScreenElement>> = pageKey.filterNotNull()
        .flatMapLatest { repository.pagedPages(it) }
        .cachedIn(viewModelScope)

    /**
     * Starts paging [pageKey]. A single wallpaper (opened on its url alone) has no list, so nothing
     * is paged then.
     */
    fun loadWallpapers(pageKey: String?, isSingle: Boolean) {
        if (!isSingle && pageKey != null) this.pageKey.value = pageKey
    }

    private val _resultState = MutableStateFlow<WallpaperApplyResult?>(null)

    /**
     * transformLatest emits each result once and then resets the state to null, so the same result
     * can be sent again later and is still seen.
     */
    val results = _resultState.filterNotNull().transformLatest {
        emit(it)
        _resultState.value = null
    }.shareIn(viewModelScope, SharingStarted.Eagerly)

    /**
     * The buffered channel holds one-off events until a collector reads them; receiveAsFlow hands
     * each event to only one collector.
     */
    private val _events = Channel<WallpaperApplyResult>(Channel.BUFFERED)
    val events = _events.receiveAsFlow()
}
