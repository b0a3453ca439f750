package app.wallpaper2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import app.ui6.ApiState
import app.wallpaper.network.WallpaperHttpService
import app.wallpaper.WallpaperStateManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest

class WallpaperViewModel(
    private val api: WallpaperHttpService,
    private val wallpaperManager: WallpaperStateManager
) : ViewModel() {

    /** The apply in progress; the detail screen cancels and clears it when it stops. */
    var applyJob: Job? = null

    /** The page key whose wallpapers are paged; null until [loadWallpapers] names one. */
    private val pageKey = MutableStateFlow<String?>(null)

    /**
     * The wallpapers of [pageKey] (a wallpaper filter), paged as the listing pages them: each item is
     * a section holding its wallpaper cards.
     */
    val wallpapers: Flow<PagingData<Any>> = pageKey.filterNotNull()
        .flatMapLatest { filterId ->
            Pager(PagingConfig(pageSize = PAGE_SIZE)) { WallpaperSectionPagingSource(api, filterId) }.flow
        }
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

    /**
     * Checks whether the wallpaper applied from [url] (list key [key]) is now set, and sends Applied
     * with the screen(s) it landed on, or NotApplied. The check runs as [applyJob], which the screen
     * cancels when it stops.
     */
    /** The video apply (url to key) whose live-wallpaper picker is open; checked when the screen resumes. */
    private var pickerApply: Pair<String, String>? = null

    /** Remembers the video apply of [url] (list key [key]) while its wallpaper picker is open. */
    fun awaitPicker(url: String, key: String) {
        pickerApply = url to key
    }

    /** Back from the wallpaper picker: checks the video apply that opened it, once. */
    fun checkPickerResult() {
        val (url, key) = pickerApply ?: return
        pickerApply = null
        checkApplied(url, key)
    }

    fun checkApplied(url: String, key: String) {
        applyJob?.cancel()
        applyJob = viewModelScope.launch {
            val target = withContext(Dispatchers.IO) { wallpaperManager.appliedTarget() }
            _events.send(if (target != null) Applied(url, key, target) else NotApplied(url, key))
        }
    }
}

private const val PAGE_SIZE = 20

/** Pages the sections of one wallpaper filter; the first page is 1, and a page with no sections ends the list. */
private class WallpaperSectionPagingSource(
    private val api: WallpaperHttpService,
    private val filterId: String,
) : PagingSource<Int, Any>() {

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val page = params.key ?: 1
        val result = api.listWallpaperSections(filterId, page = page, perPage = PAGE_SIZE)
        if (result !is ApiState.Success) return LoadResult.Error(IllegalStateException("Wallpapers of $filterId, page $page: $result"))
        val sections = result.data?.wallpaperSections.orEmpty()
        val isLast = sections.isEmpty() || result.data?.isLastPage == true
        return LoadResult.Page(
            data = sections,
            prevKey = if (page > 1) page - 1 else null,
            nextKey = if (isLast) null else page + 1,
        )
    }
}
