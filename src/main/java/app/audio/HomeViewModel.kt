package app.audio

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.wrappers.ApiHolderB as HomeRepository
import app.lanvomex.model.Calendar
import app.lanvomex.model.FilterChips
import app.lanvomex.model.LorsanixDetailDataWrapper
import app.lanvomex.model.UpcomingEvents
import app.lanvomex.model.UpcomingEventsPayload
import app.lanvomex.model.decodeCardList
import app.localities.di.LocationViewModel
import app.preferences.AppPreferences
import app.story.chrome.StoriesPreferenceStore
import app.ui6.ApiState
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.LoadingState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

class HomeViewModel(
    val repository:         HomeRepository,
    val json:               Json,
    val viewedStoriesTracker: StoriesPreferenceStore,
    val locationResolver:   LocationViewModel,
    val preferences:        AppPreferences
) : ViewModel() {

    /** The month asked for; null asks for the current month. */
    var selectedMonth: String? = null
    var loadJob: Job?       = null

    val locations       = locationResolver.isLoading
    val mutableStatus   = MutableStateFlow<AudioPolicyResult>(HomeLoading)
    val status: StateFlow<AudioPolicyResult> = mutableStatus.asStateFlow()
    /** The day picked in the month's calendar; always one of the shown month's days, or null. */
    val mutableSelectedDate = MutableStateFlow<String?>(null)
    val selectedDate: StateFlow<String?> = mutableSelectedDate.asStateFlow()
    /**
     * Starts as an empty set until the viewed-stories store emits, and follows it within
     * viewModelScope.
     */
    val filtered: StateFlow<Set<String>> = viewedStoriesTracker.settingsStore.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        emptySet()
    )
    val mutableFilter   = MutableStateFlow<AudioPolicyBase>(FilterNone)
    val filter: StateFlow<AudioPolicyBase> = mutableFilter.asStateFlow()
    var queryParams: Map<String, String> = emptyMap()
    /**
     * Paged loading runs in viewModelScope, so it is cancelled when the view model is cleared.
     * Further pages of upcoming events are the month page asked again with the selected filters
     * and a page number.
     */
    val pager = PagedLoader(viewModelScope) { selected, pageNo -> fetchEvents(selected, pageNo) }
    val pagerItems      = pager.itemsState
    val pagerLoading    = pager.loadingState
    val scrollState     = LazyListState()

    fun load() {

        // Cancels any running load first, so only the latest load writes status.
        loadJob?.cancel(null)

        loadJob = viewModelScope.launch {
            apply(LoadingState)
            apply(repository.api.fetchMonth(selectedMonth, queryParams, null, 1))
        }
    }

    /**
     * While a page is shown, loading and errors only change [filter] (the page stays); without
     * one they change [status]. A new page updates the filter chips' selection, the upcoming
     * events pager and the selected day before it is published.
     */
    private fun apply(state: ApiState<LorsanixDetailDataWrapper?>) {
        val hasPage = mutableStatus.value is StoryPageSuccess
        when (state) {
            is LoadingState -> if (hasPage) {
                mutableFilter.value = StoryRefresh(selectedMonth)
            } else {
                mutableStatus.value = HomeLoading
            }

            is BackendError -> if (hasPage) {
                mutableFilter.value = FilterNone
            } else {
                mutableStatus.value = Error(state.message, state.type)
            }

            is ApiStateSuccess -> {
                mutableFilter.value = FilterReset
                val page = (state.data ?: LorsanixDetailDataWrapper()).decodeCardList(json)
                val cards = page.cards
                val events = cards.filterIsInstance<UpcomingEvents>().firstOrNull()?.payload
                val chips = cards.filterIsInstance<FilterChips>().firstOrNull()?.payload
                pager.initialized = chips?.selectionMode == "multi"
                val selected = chips?.items?.filter { it.selected }?.map { it.id }?.toSet()?.takeIf { it.isNotEmpty() }
                    ?: AudioPolicyUtils.ALL_ONLY
                // The pager restarts only when the selection or the event groups changed.
                val unchanged = selected == pager.pageSet && events?.groups == pager.loadJob?.groups
                pager.pagesState.value = selected
                if (unchanged) {
                    pager.loadJob = events
                } else {
                    pager.reset(events, selected)
                }
                val calendar = cards.filterIsInstance<Calendar>().firstOrNull()?.payload
                val dates = calendar?.days?.map { it.date }?.toSet() ?: emptySet()
                // A selected day that is not in this month falls back to the calendar's own
                // choice, or to null.
                if (mutableSelectedDate.value !in dates) {
                    mutableSelectedDate.value = calendar?.selectedDate?.takeIf { it in dates }
                }
                // status is set last, after filter, pager and date are consistent.
                mutableStatus.value = StoryPageSuccess(page)
            }
        }
    }

    private suspend fun fetchEvents(selected: Set<String>, pageNo: Int): ApiState<UpcomingEventsPayload?> =
        when (val result = repository.api.fetchMonth(selectedMonth, queryParams, AudioPolicyUtils.joinPolicyNames(selected), pageNo)) {
            is ApiStateSuccess -> ApiStateSuccess(
                (result.data ?: LorsanixDetailDataWrapper()).decodeCardList(json)
                    .cards.filterIsInstance<UpcomingEvents>().firstOrNull()?.payload,
                result.isLastPage
            )
            is BackendError -> result
            is LoadingState -> result
        }
}
