package alarm.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.flow6.MusicPagingSource
import app.flow6.MusicRemoteSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * ViewModel exposing paginated music content.
 */
class PagedViewModel(
    repository: MusicRemoteSource,
    feed: String?,
    listId: String?,
) : ViewModel() {

    /**
     * Stays null until the first page load reports a header; each new paging source overwrites it.
     */
    private val _query = MutableStateFlow<String?>(null)
    /** Latest value reported by the paging source through onHeaderReceived. */
    val query: StateFlow<String?> = _query.asStateFlow()

    /** Paged music list — use this in the UI. */
    val pagedItems = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = {
            MusicPagingSource(
                repository = repository,
                identifier = feed,
                slug       = listId,
                onHeaderReceived = { _query.value = it },
            )
        },
    ).flow.cachedIn(viewModelScope)
}
