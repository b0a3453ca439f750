package books

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import bhakti.BhaktiPagingSource
import bhakti2.BhaktiApiHolder

class PagedBooksViewModel(
    repository: BhaktiApiHolder,
) : ViewModel() {

    /**
     * Each refresh builds a new BhaktiPagingSource; cachedIn keeps loaded pages across collectors
     * until the ViewModel clears.
     */
    val books = Pager(PagingConfig(pageSize = 20), pagingSourceFactory = { BhaktiPagingSource(repository.bhaktiApi) }).flow
        .cachedIn(viewModelScope)
}
