package app.flow2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.flow12.AstroSuggestionsPage
import app.flow12.SuggestionsRepository
import cardutil.ruleKey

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
        val gen = repository.session.value

        // use the cached first page when there is one
        val firstPage = repository.cacheState.value.firstPage
        if (firstPage != null) {
            applyData(firstPage)
        } else {
            // With no cached first page the screen starts from a full load.
            refresh()
        }

        viewModelScope.launch {
            collectSection(gen, 0)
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

        val gen = repository.session.value
        loadJob = viewModelScope.launch {
            collectSection(gen, 1)
        }
    }

    fun loadSection(cursor: String?) {
        stateFlow.update { it.copy(isLoadingMore = true, isLoadMoreError = false) }

        // The generation is captured before launching; case 0 compares it after the fetch to spot
        // session changes.
        val gen = repository.session.value
        // The previous loadJob is replaced without being cancelled.
        loadJob = viewModelScope.launch {
            loadNextSection(cursor, gen)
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
            isLastPage = done
        )
        stateFlow.value = listState
    }

    /**
     * 0: each later session loads the list again; otherwise loads the first page, kept (and shown)
     * only while the session is still [gen].
     */
    private suspend fun collectSection(gen: Int, sequence: Int) {
        if (sequence == 0) {
            repository.session.filter { it != gen }.collect { refresh() }
            return
        }
        val page = repository.fetchSuggestionsPage(null)
        // The session is read after the fetch, so a change during the request is noticed.
        if (repository.session.value != gen) return
        if (page == null) {
            stateFlow.update { it.copy(isLoading = false, isError = true) }
        } else if (repository.cacheFirstPage(gen, page)) {
            applyData(page)
        }
    }

    /** Loads the page after [cursor] and adds the cards not shown yet. */
    private suspend fun loadNextSection(cursor: String?, gen: Int) {
        val page = repository.fetchSuggestionsPage(cursor)
        // A page of an older session is dropped.
        if (repository.session.value != gen) return
        // A failed page keeps the cards and lets the screen offer a retry.
        if (page == null) {
            stateFlow.update { it.copy(isLoadingMore = false, isLoadMoreError = true) }
            return
        }
        val nextCursor = page.nextCursor
        currentKey = nextCursor
        stateFlow.update { value ->
            val knownKeys = value.cards.mapNotNull { ruleKey(it) }.toSet()
            // Cards without a key always pass; keyed cards already in the list are dropped.
            val cards = page.section.cards.filter { ruleKey(it) == null || ruleKey(it) !in knownKeys }
            // New cards go after the existing ones; a page of only known cards ends paging.
            value.copy(
                cards = value.cards + cards,
                isLoadingMore = false,
                isLastPage = page.isLastPage || nextCursor == null || cards.isEmpty()
            )
        }
    }
}
