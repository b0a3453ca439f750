package app.wallpaper2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.sharedIn
import app.pages.PagedPageRepository
import app.wallpaper.WallpaperStateManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transformLatest

internal class WallpaperViewModel(
    private val repository: PagedPageRepository,
    private val wallpaperManager: WallpaperStateManager
) : ViewModel() {

    private var job: Job? = null

    private val _resultState = MutableStateFlow<WallpaperApplyResult?>(null)

    /**
     * transformLatest emits each result once and then resets the state to null, so the same result
     * can be sent again later and is still seen.
     */
    val results = _resultState.filterNotNull().transformLatest {
        emit(it)
        _resultState.value = null
    }.sharedIn(viewModelScope)

    /**
     * The buffered channel holds one-off events until a collector reads them; receiveAsFlow hands
     * each event to only one collector.
     */
    private val _events = Channel<WallpaperApplyResult>(Channel.BUFFERED)
    val events = _events.receiveAsFlow()
}
