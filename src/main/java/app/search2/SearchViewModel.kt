package app.search2

import analytics.search.SearchAnalytics
import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.astro.ui.AppHelpers
import app.errors.classifyError
import app.navigation2.BannerComponent as CardItem
import app.net2.PoojaSearchRepository
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import network.pitru.SheetRepository
import search.RouteTarget
import search.SearchLandingData
import search.SearchResultItem
import search.SearchUiState
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
class SearchViewModel(
    private val repository: PoojaSearchRepository,
    analyticsTracker: AnalyticsTracker,
    private val pitruPakshaRepository: SheetRepository,
) : ViewModel() {
    /**
     * Landing data starts empty rather than null, so a failed first load leaves empty lists and a
     * null banner for the screen.
     */
    private val state = MutableStateFlow(
        SearchUiState(
            query = "",
            submittedQuery = "",
            source = "puja",
            selectedTab = RouteTarget.ALL,
            isLandingLoading = false,
            landingErrorType = null,
            landingData = SearchLandingData(
                suggestedTerms = emptyList(),
                topTrending = emptyList(),
                topQuickTouchpoints = emptyList(),
                recentViews = emptyList(),
                banner = null,
            ),
            isSuggestionsLoading = false,
            suggestions = emptyList(),
            isResultsLoading = false,
            searchErrorType = null,
            results = emptyList(),
            filterTags = emptyList(),
            isLastPage = false,
            currentPage = 1,
            isPaginationLoading = false,
        )
    )
    val uiState: StateFlow<SearchUiState> = state.asStateFlow()

    private val analyticsHelper = SearchAnalytics(analyticsTracker)
    private var suggestionJob: Job? = null
    private var searchJob: Job? = null
    private var hasTrackedSearch = false
    private var recentItems: List<Any> = emptyList()

    /** Epoch ms when Search screen was entered — for time-on-screen tracking */
    private var screenStartMs = 0L

    init {
        // The start time is stored before the entry event so back-click timing counts from screen
        // creation.
        screenStartMs = Clock.System.now().toEpochMilliseconds()
        // Track Search Screen Entry (Page View)
        screenStartMs = Clock.System.now().toEpochMilliseconds()
        (analyticsTracker as CamAnalyticsTracker).trackWidget(
            ScreenName.SEARCH,
            Widget.PAGE,
            Action.ENTRY,
            analyticsHelper.entryEventProperties(0L)
        )
    }

    fun loadInitial() {
        viewModelScope.launch {
            state.update { it.copy(isLandingLoading = true, landingErrorType = null) }
            // Failures are caught so the loading flag is always cleared and an error type
            // recorded.
            val landingResult = runCatching { repository.loadHome(state.value.source) }
            val landingErrorType = landingResult.exceptionOrNull()?.let { classifyError(it) }
            state.update {
                it.copy(
                    isLandingLoading = false,
                    landingErrorType = landingErrorType,
                    landingData = landingResult.getOrNull() ?: it.landingData,
                )
            }
            val deeplink = landingResult.getOrNull()?.banner?.cta?.deeplink
            // The prefetch runs in its own coroutine and its failures are swallowed, so it cannot
            // change the landing result.
            if (AppHelpers.isPitruPakshaLink(deeplink)) {
                viewModelScope.launch { runCatching { pitruPakshaRepository.prefetch() } }
            }
        }
    }

    // ── Back Button Tracking ─────────────────────────────────────────────────────

    /**
     * Tracks the back click together with the time spent on the search screen.
     */
    fun trackBackClick(searched: Boolean) {
        val s = state.value
        val screen = if (s.isShowingResults()) "Search_result" else "Search"
        // Integer division truncates, so 2,999 ms on screen reports 2 seconds.
        val timeSpentSec = (Clock.System.now().toEpochMilliseconds() - screenStartMs) / 1000
        analyticsHelper.trackBackClick(
            elementName = if (searched) "searched" else "not_searched",
            sectionName = if (s.isShowingResults()) "Results" else "Search_bar",
            sectionPosition = "0",
            currentScreen = screen,
            resultsShown = s.results.size,
            searchResultDetails = buildSearchResultsElement(s.results),
            keyword = s.submittedQuery,
            timeSpentSec = timeSpentSec,
        )
    }

    fun clearSearch() {
        // The suggestion job is cancelled before the state is cleared so a late result cannot
        // refill the cleared suggestions.
        suggestionJob?.cancel()
        val s = state.value
        // The event is sent before the reset so it still sees the old query and result count.
        analyticsHelper.trackClick(
            "widget",
            "clear_button",
            s.query,
            if (s.isShowingResults()) "results" else "landing",
            "clear",
            s.results.size,
            s.query,
        )
        state.update {
            it.copy(
                query = "",
                submittedQuery = "",
                isSuggestionsLoading = false,
                suggestions = emptyList(),
                isResultsLoading = false,
                results = emptyList(),
                isLastPage = false,
                currentPage = 1,
                isPaginationLoading = false
            )
        }
        // The search job is cancelled after the state is reset, so a result it writes before this
        // call is discarded by the reset.
        searchJob?.cancel()
    }

    fun runSearch(
        query: String,
        tab: RouteTarget,
        source: String,
    ) {
        // Any earlier search is cancelled so only the latest request can update results.
        searchJob?.cancel()
        viewModelScope.launch {}
    }

    private fun bannerDetails(deeplink: String): JsonObject = buildJsonObject {
        put("widget", "banner")
        put("category", "quick_touchpoints")
        put("position", 0)
        put("deeplink", deeplink)
    }

    private fun categoryDetails(results: List<SearchResultItem>): JsonObject = buildJsonObject {
        // Type names are deduplicated in first-seen order, so types [A, B, A] give "A,B" while
        // count stays 3.
        put("categories", results.map { it.type.name }.distinct().joinToString(","))
        put("count", results.size)
    }

    // At most the first 20 results are reported
    private fun buildSearchResultsElement(results: List<SearchResultItem>): JsonArray = buildJsonArray {
        // Positions are zero-based and follow the result order.
        results.take(20).forEachIndexed { index, item ->
            add(
                buildJsonObject {
                    put("name", item.name)
                    put("position", index)
                    put("type", item.type.name)
                }
            )
        }
    }

    private fun cardDetails(cards: List<CardItem>): JsonObject = buildJsonObject {
        putJsonArray("cards") {
            cards.forEachIndexed { index, card ->
                add(
                    buildJsonObject {
                        put("id", card.id ?: "")
                        // Missing ids or element names become empty strings so every card object
                        // has the same keys.
                        put("element_name", card.eventParams?.get("element_name") ?: "")
                        put("position", index)
                    }
                )
            }
        }
        put("count", cards.size)
    }
}
