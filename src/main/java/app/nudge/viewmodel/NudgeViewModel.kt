package app.nudge.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.navigation2.ScreenElement
import app.pages.PagedPageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

class NudgeViewModel(
    private val pagedPageRepository: PagedPageRepository,
) : ViewModel() {

    /**
     * The page key the screen shows (ScreenContent writes it); null until the first screen sets it.
     */
    val state = MutableStateFlow<String?>(null)

    /**
     * Every new value in state cancels the previous repository flow and resubscribes with the new
     * page key, so only the latest page is ever loaded; the pages are cached in the view model's
     * scope so they survive recomposition.
     */
    val pages: Flow<PagingData<ScreenElement>> = state
        .filterNotNull()
        .flatMapLatest { pageKey -> pagedPageRepository.pagedPages(pageKey) }
        .cachedIn(viewModelScope)
}
