package app.flow2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.flow12.AstroSuggestionsPage
import app.flow12.SuggestionsRepository

class SectionViewModel(
    val repository: SuggestionsRepository
) : ViewModel() {

    val stateFlow = MutableStateFlow(AstroSuggestionsListUiState())
    val sharedState: StateFlow<AstroSuggestionsListUiState> = stateFlow.asStateFlow()

    var currentKey: String? = null
    var loadJob: Job? = null

    /**
     * gen is read once here, so the collect job started below always carries the generation
     * current at construction.
     */
    init {
        val gen = repository.sessionState.generation.value

        // use the cached first page when there is one
        val firstPage = repository.cacheState.value.firstPage
        if (firstPage != null) {
            applyData(firstPage)
        } else {
            // With no cached first page the screen starts from a full load.
            refresh()
        }

        viewModelScope.launch {
            SectionCollectJob(this@SectionViewModel, gen, 0).invoke(this)
        }
    }

    fun refresh() {
        val j = loadJob
        // Cancels any running load so a stale first page or next page cannot overwrite the fresh
        // loading state.
        if (j != null) {
            j.cancel(null)
        }

        val loading = AstroSuggestionsListUiState(isLoading = true)
        stateFlow.value = loading

        val gen = repository.sessionState.generation.value
        loadJob = viewModelScope.launch {
            SectionCollectJob(this@SectionViewModel, gen, 1).invoke(this)
        }
    }

    fun loadSection(cursor: String?) {
        stateFlow.update { it.copy(isLoadingMore = true, loadMoreFailed = false) }

        // The generation is captured before launching; case 0 compares it after the fetch to spot
        // session changes.
        val gen = repository.sessionState.generation.value
        // The previous loadJob is replaced without being cancelled.
        loadJob = viewModelScope.launch {
            SuspendTask(
                0,
                index = gen,
                receiver = this@SectionViewModel,
                argument = cursor,
            ).invoke(this)
        }
    }

    fun applyData(section: AstroSuggestionsPage) {
        val cursor = section.nextCursor
        currentKey = cursor

        val list = section.section.cards
        // A null cursor also ends paging, even when the page does not say it is the last.
        val done = section.isLastPage || cursor == null

        val listState = AstroSuggestionsListUiState(
            section = section.section,
            cards = list,
            isLoading = false,
            endReached = done
        )
        stateFlow.value = listState
    }
}
