package app.audio

import app.lanvomex.model.CalendarDayItem
import app.lanvomex.model.UpcomingEventsPayload
import app.ui6.ApiState
import app.ui6.ApiStateSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Pages through the month's upcoming events: the month page brings page 1 ([loadJob]), and
 * [loadNext] asks [source] for the following pages of the selected filters ([pageSet]), whose
 * groups are appended to [itemsState].
 */
class PagedLoader(
    val scope: CoroutineScope,
    val source: suspend (Set<String>, Int) -> ApiState<UpcomingEventsPayload?>
) {
    /** True when the filter chips allow several selected at once. */
    var initialized = false

    /** The filters the loaded pages belong to. */
    var pageSet: Set<String> = AudioPolicyUtils.ALL_ONLY

    /** The selected filters; "all" when none is chosen. */
    val pagesState = MutableStateFlow<Set<String>>(AudioPolicyUtils.ALL_ONLY)

    /** The upcoming events of the month page itself (page 1). */
    var loadJob: UpcomingEventsPayload? = null

    var currentJob: Job? = null

    val loadingState = MutableStateFlow(false)

    /** The last page this loader fetched; null until a further page has loaded. */
    val errorState = MutableStateFlow<UpcomingEventsPayload?>(null)

    val mutableItems = MutableStateFlow<List<CalendarDayItem>>(emptyList())
    val itemsState: StateFlow<List<CalendarDayItem>> = mutableItems.asStateFlow()

    /** Forgets the fetched pages, so paging restarts from the month page. */
    fun reset(events: UpcomingEventsPayload?, selected: Set<String>) {
        currentJob?.cancel(null)
        loadJob = events
        pageSet = selected
        loadingState.value = false
        errorState.value = null
        mutableItems.value = events?.groups.orEmpty()
    }

    /**
     * Asks for the page after the last loaded one; does nothing while a load runs or when the
     * last page is reached (pageNo 3 of totalPages 5 asks for page 4, at 5 nothing happens).
     */
    fun loadNext() {
        val last = errorState.value ?: loadJob ?: return
        val job = currentJob
        if (job != null && job.isActive) return
        if (last.pageNo < last.totalPages) {
            load(pageSet, last.pageNo + 1)
        }
    }

    fun load(selected: Set<String>, pageNo: Int) {
        currentJob = scope.launch {
            loadingState.value = true
            val result = source(selected, pageNo)
            // A failed page leaves the loaded ones as they are; a later loadNext asks again.
            val page = (result as? ApiStateSuccess)?.data
            if (page != null && selected == pageSet) {
                errorState.value = page
                mutableItems.value = mutableItems.value + page.groups
            }
            loadingState.value = false
        }
    }
}
