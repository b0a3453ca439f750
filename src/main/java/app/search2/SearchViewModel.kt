/*
 * Holds the whole search screen state in one MutableStateFlow and changes it only through copy
 * updates made by UI callbacks. Landing sections load through loadInitial. Typing starts a delayed
 * suggestion request in suggestionJob, while submit clears old results and runSearch starts page 1
 * through loadPage, kept in searchJob; loadNextPage appends later pages. Clear, typing and back
 * cancel those jobs before resetting state, and each job checks for cancellation after its
 * request, so a late response cannot write into the reset screen. Click, impression, scroll and
 * sheet handlers send analytics events, some with JSON details built by the private helpers at the
 * end, and open deeplinks through the passed navigator.
 */
package app.search2

import analytics.search.SearchAnalytics
import androidx.navigation.NavController
import app.ui6.toErrorType
import com.fennevia.common.navigation.DeeplinkHandler as AppNavigator
import deeplinks.isPitruPakshaLink
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import network.pitru.PitruPakshaSheetData
import search.SearchFilterTag
import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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

/**
 * analyticsTracker is not kept as a property: it is used in init and to build analyticsHelper, and
 * later events go through analyticsHelper.tracker.
 */
@OptIn(ExperimentalTime::class)
class SearchViewModel(
    private val repository: PoojaSearchRepository,
    analyticsTracker: AnalyticsTracker,
    private val pitruPakshaRepository: SheetRepository,
) : ViewModel() {
    /**
     * Starts on the landing view with an empty query, no results, page 1, source "puja" and the
     * ALL tab; initializeSearch can change the tab and source before the first load.
     */
    val state = MutableStateFlow(
        SearchUiState(
            query = "",
            submittedQuery = "",
            source = "puja",
            selectedTab = RouteTarget.ALL,
            isLandingLoading = false,
            landingErrorType = null,
            landingData = SearchLandingData(
                recentSearches = emptyList(),
                popularTags = emptyList(),
                flowTags = emptyList(),
                featureTabs = emptyList(),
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
    /**
     * The pending delayed suggestion request, replaced on every keystroke and cancelled by submit,
     * clear and back.
     */
    private var suggestionJob: Job? = null
    /**
     * The latest results load; runSearch cancels it before starting page 1, while loadNextPage
     * replaces it without cancelling because it only starts when no load is running.
     */
    private var searchJob: Job? = null
    /**
     * Never reset, so the submit event in loadPage is sent for the first finished page-1 load of
     * this view model only, not for each search.
     */
    private var hasTrackedSearch = false
    private var recentItems: List<Any> = emptyList()

    /** Epoch ms when Search screen was entered — for time-on-screen tracking */
    private var screenStartMs = 0L

    /**
     * Records the entry time used by trackBackClick and sends the page-entry event as soon as the
     * view model is created.
     */
    init {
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

    /**
     * On failure the error type is set but the landing data already shown is kept; retryLanding
     * calls this again.
     */
    fun loadInitial() {
        viewModelScope.launch {
            state.update { it.copy(isLandingLoading = true, landingErrorType = null) }
            val landingResult = runCatching { repository.loadHome(state.value.source) }
            val landingErrorType = landingResult.exceptionOrNull()?.let { it.toErrorType() }
            state.update {
                it.copy(
                    isLandingLoading = false,
                    landingErrorType = landingErrorType,
                    landingData = landingResult.getOrNull() ?: it.landingData,
                )
            }
            // Null when loading failed or the banner has no CTA, and isPitruPakshaLink receives it
            // as is.
            val deeplink = landingResult.getOrNull()?.banner?.cta?.deeplink
            if (isPitruPakshaLink(deeplink)) {
                // Runs in its own coroutine so the landing update is not held up, and any prefetch
                // failure is swallowed.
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
        val screen = if (s.hasSubmittedQuery) "Search_result" else "Search"
        // Whole seconds, rounded down by integer division: 12,750 ms on screen gives 12.
        val timeSpentSec = (Clock.System.now().toEpochMilliseconds() - screenStartMs) / 1000
        analyticsHelper.trackBackClick(
            elementName = if (searched) "searched" else "not_searched",
            sectionName = if (s.hasSubmittedQuery) "Results" else "Search_bar",
            sectionPosition = "0",
            currentScreen = screen,
            resultsShown = s.results.size,
            searchResultDetails = buildSearchResultsElement(s.results),
            keyword = s.submittedQuery,
            timeSpentSec = timeSpentSec,
        )
    }

    fun clearSearch() {
        suggestionJob?.cancel()
        // The click is tracked from the state before the reset below, since afterwards the query
        // and results are empty.
        val s = state.value
        analyticsHelper.trackClick(
            "widget",
            "clear_button",
            s.query,
            if (s.hasSubmittedQuery) "results" else "landing",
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
        // A page load still running stops at its ensureActive check and does not write the old
        // results back.
        searchJob?.cancel()
    }

    fun runSearch(
        query: String,
        tab: RouteTarget,
        source: String,
    ) {
        searchJob?.cancel()
        // Tab and source are stored first because loadPage reads the source from state.value when
        // it sends the request.
        state.update { it.copy(selectedTab = tab, source = source) }
        searchJob = loadPage(query, 1)
    }

    /**
     * Loads one page of results for [query]: page 1 replaces the results, later pages append.
     */
    private fun loadPage(query: String, page: Int): Job = viewModelScope.launch {
        // Page 1 shows the full loading view, later pages only the pagination spinner: page 3 sets
        // isResultsLoading false and isPaginationLoading true.
        state.update {
            it.copy(isResultsLoading = page == 1, isPaginationLoading = page > 1, searchErrorType = null)
        }
        val result = runCatching { repository.searchPoojas(query, state.value.source, page) }
        // runCatching also catches the cancellation of the request, so this explicit check is what
        // stops a cancelled load (new search, typing, clear or back) from overwriting newer state.
        ensureActive()
        val pageResult = result.getOrNull()
        state.update {
            if (pageResult == null) {
                // A failed first page shows the error view; a failed later page keeps what is shown.
                it.copy(
                    isResultsLoading = false,
                    isPaginationLoading = false,
                    searchErrorType = if (page == 1) result.exceptionOrNull()?.toErrorType() else null,
                )
            } else {
                // Later pages append: 20 results shown plus 20 from page 2 gives 40. Filter tags
                // come only from page 1, and currentPage advances only on success, so after a
                // failed page 2 the next call asks for page 2 again.
                it.copy(
                    isResultsLoading = false,
                    isPaginationLoading = false,
                    results = if (page == 1) pageResult.results else it.results + pageResult.results,
                    filterTags = if (page == 1) pageResult.filterTags else it.filterTags,
                    isLastPage = pageResult.isLastPage,
                    currentPage = page,
                )
            }
        }
        // Sent after the state update so the event carries the results just loaded.
        if (page == 1 && !hasTrackedSearch) {
            hasTrackedSearch = true
            analyticsHelper.tracker.trackWidget(
                ScreenName.SEARCH,
                Widget.WIDGET,
                Action.SUBMIT,
                mapOf(
                    com.a4b.cam.constants.EventProperty.KEYWORD to query,
                    com.a4b.cam.constants.EventProperty.RESULTS_SHOWN to state.value.results.size,
                    com.a4b.cam.constants.EventProperty.SEARCH_RESULT_DETAILS to buildSearchResultsElement(state.value.results),
                )
            )
        }
    }

    // ── Screen API (SearchRoute) ─────────────────────────────────────────────────

    /**
     * Opens the search with the route's arguments: [query] is typed in (and searched when not
     * blank), [tab] picks the offering type ("all", "offerings" or "puja").
     */
    fun initializeSearch(query: String, tab: String, source: String, previousScreen: String?) {
        analyticsHelper.previousScreen = previousScreen
        // The tab is trimmed and lowercased before matching, so " Puja " matches the same entry as
        // "puja"; an unknown tab keeps the current tab and source, and ALL keeps the current
        // source.
        val target = RouteTarget.entries.firstOrNull { it.routeValue == tab.trim().lowercase() }
        state.update {
            it.copy(
                query = query,
                selectedTab = target ?: it.selectedTab,
                source = if (target != null && target != RouteTarget.ALL) target.routeValue else it.source,
            )
        }
        // loadInitial only launches a coroutine, so the landing load and the search from submit
        // run at the same time.
        loadInitial()
        if (query.isNotBlank()) submit(query)
    }

    /** Runs a search for [query], as typed or picked. A blank query does nothing. */
    private fun submit(query: String) {
        if (query.isBlank()) return
        suggestionJob?.cancel()
        // Setting submittedQuery is what loadNextPage and retrySearch later read; old results and
        // suggestions are cleared before the new request.
        state.update {
            it.copy(
                query = query,
                submittedQuery = query,
                isSuggestionsLoading = false,
                suggestions = emptyList(),
                results = emptyList(),
                isLastPage = false,
                currentPage = 1,
            )
        }
        // Searches with the tab and source already in state.
        runSearch(query, state.value.selectedTab, state.value.source)
    }

    /**
     * Typing drops a submitted search; from three characters on, suggestions load after a short
     * pause, so each keystroke cancels the previous request.
     */
    fun onQueryChanged(query: String) {
        suggestionJob?.cancel()
        // Typing cancels an in-flight search as well, so its response cannot replace the
        // now-cleared results.
        searchJob?.cancel()
        state.update {
            it.copy(query = query, submittedQuery = "", results = emptyList(), isResultsLoading = false, searchErrorType = null)
        }
        // The length is counted on the trimmed text, so " ab " (two characters) loads nothing,
        // while the request below sends the query untrimmed.
        if (query.trim().length < 3) {
            state.update { it.copy(isSuggestionsLoading = false, suggestions = emptyList()) }
            return
        }
        suggestionJob = viewModelScope.launch {
            // A keystroke within 300 ms cancels this job during the delay, so no request is sent
            // for intermediate text.
            delay(300)
            state.update { it.copy(isSuggestionsLoading = true) }
            // A failed request yields an empty list; suggestions have no error state.
            val suggestions = runCatching { repository.loadSuggestions(query, state.value.source) }.getOrDefault(emptyList())
            // Same reason as in loadPage: runCatching hides cancellation, so a stale response for
            // older text is dropped here.
            ensureActive()
            state.update { it.copy(isSuggestionsLoading = false, suggestions = suggestions) }
        }
    }

    fun onClearQuery() = clearSearch()

    /**
     * Trimmed before submitting, so "  mantra " searches "mantra" and a blank field does nothing.
     */
    fun onSearchAction() = submit(state.value.query.trim())

    fun onRecentClicked(query: String) {
        analyticsHelper.trackClick("widget", query, "0", "Previously_searched", "select", 0, query)
        submit(query)
    }

    fun onPopularClicked(query: String) {
        analyticsHelper.trackClick("widget", query, "0", "Popular", "select", 0, query)
        submit(query)
    }

    fun onSuggestionClicked(suggestion: String) {
        // indexOf returns -1 when the text is not in the current list, and that is reported as
        // position "-1".
        val position = state.value.suggestions.indexOf(suggestion)
        analyticsHelper.trackClick("widget", suggestion, position.toString(), "Suggestions", "select", 0, state.value.query)
        submit(suggestion)
    }

    fun retryLanding() = loadInitial()

    /**
     * Resubmits the last submitted query; when none was submitted it is blank and submit returns
     * at once.
     */
    fun retrySearch() = submit(state.value.submittedQuery)

    fun loadNextPage() {
        val s = state.value
        // Scroll callbacks may call this repeatedly; it returns without a submitted query, after
        // the last page or while any load is running, so only one page request is active.
        if (!s.hasSubmittedQuery || s.isLastPage || s.isResultsLoading || s.isPaginationLoading) return
        // With currentPage 2 this requests page 3.
        searchJob = loadPage(s.submittedQuery, s.currentPage + 1)
    }

    /** System back while something is typed or shown: goes back to the landing list. */
    fun onBackPressed(uiState: SearchUiState) {
        // Tracked before the reset so the event carries the current query and results.
        trackBackClick(uiState.hasSubmittedQuery)
        suggestionJob?.cancel()
        searchJob?.cancel()
        state.update {
            it.copy(
                query = "",
                submittedQuery = "",
                isSuggestionsLoading = false,
                suggestions = emptyList(),
                isResultsLoading = false,
                searchErrorType = null,
                results = emptyList(),
                isLastPage = false,
                currentPage = 1,
                isPaginationLoading = false,
            )
        }
    }

    /** The top bar's back arrow leaves the search screen. */
    fun onBackClick(uiState: SearchUiState, navController: NavController) {
        trackBackClick(uiState.hasSubmittedQuery)
        navController.popBackStack()
    }

    /**
     * A feature tab with a deeplink opens it; one without searches for its tag.
     */
    fun onFeatureClick(type: String, navigator: AppNavigator) {
        // A tab matches by tag or by title; with no match the click is still tracked under the raw
        // type.
        val tab = state.value.landingData.featureTabs.firstOrNull { it.tag == type || it.title == type }
        analyticsHelper.trackClick("widget", tab?.title ?: type, "0", "Feature_tabs", "select", 0, state.value.query)
        val deeplink = tab?.deeplink
        // A tab without a deeplink searches its tag, and with no matching tab the raw type itself
        // is searched.
        if (!deeplink.isNullOrBlank()) navigator.navigateTo(deeplink) else submit(tab?.tag ?: type)
    }

    /**
     * A banner without a deeplink does nothing. A Pitru Paksha link returns true (the screen opens
     * the sheet); any other link is opened here.
     */
    fun onBannerClick(id: String, index: Int, navigator: AppNavigator): Boolean {
        // The return value tells the screen whether to open the Pitru Paksha sheet: true only for
        // a Pitru Paksha link, false when there is no link or it was opened here.
        val deeplink = state.value.landingData.banner?.cta?.deeplink
        if (deeplink.isNullOrBlank()) return false
        val pitru = isPitruPakshaLink(deeplink)
        analyticsHelper.trackClick(
            "Widget",
            id.ifBlank { if (pitru) "Pitru_Paksha" else "banner" },
            index.toString(),
            if (pitru) "Pitru_section" else "Banner",
            "select",
            0,
            state.value.query,
        )
        if (pitru) return true
        navigator.navigateTo(deeplink)
        return false
    }

    fun onBannerImpression(id: String, index: Int) {
        // Without a banner or CTA the impression is reported with an empty deeplink.
        val deeplink = state.value.landingData.banner?.cta?.deeplink.orEmpty()
        analyticsHelper.tracker.trackWidget(
            ScreenName.SEARCH,
            Widget.BANNER,
            Action.IMPRESSION,
            mapOf(
                com.a4b.cam.constants.EventProperty.ELEMENT_NAME to id,
                com.a4b.cam.constants.EventProperty.ELEMENT_POSITION to index.toString(),
                com.a4b.cam.constants.EventProperty.ELEMENT_DETAILS to bannerDetails(deeplink),
            )
        )
    }

    fun onResultClick(id: String, index: Int, source: String, navigator: AppNavigator) {
        val s = state.value
        val item = s.results.firstOrNull { it.id == id }
        analyticsHelper.trackClick("widget", item?.title ?: id, index.toString(), "Results", "select", s.results.size, s.submittedQuery)
        val deeplink = item?.deeplink
        if (!deeplink.isNullOrBlank()) navigator.navigateTo(deeplink)
    }

    fun onLandingScrolled(key: String, depth: Int, type: String) {
        analyticsHelper.tracker.trackWidget(
            ScreenName.SEARCH,
            Widget.WIDGET,
            Action.SCROLL,
            mapOf(
                com.a4b.cam.constants.EventProperty.ELEMENT_NAME to key,
                com.a4b.cam.constants.EventProperty.ELEMENT_TYPE to type,
                com.a4b.cam.constants.EventProperty.SECTION_POSITION to depth.toString(),
            )
        )
    }

    fun onSheetDismissed(reason: Boolean) {
        analyticsHelper.tracker.trackWidget(
            ScreenName.SEARCH,
            Widget.BOTTOMSHEET,
            Action.DISMISS,
            mapOf(com.a4b.cam.constants.EventProperty.ELEMENT_NAME to reason.toString()),
        )
    }

    /** A sheet card's click is tracked, then its deeplink (if any) opens. */
    fun onSheetItemClick(card: CardItem, index: Int, navigator: AppNavigator) {
        // An absent event map or key is reported as an empty name.
        val elementName = card.eventParams?.get("element_name") ?: ""
        analyticsHelper.trackClick("Bottomsheet", elementName, index.toString(), "Pitru_section", "select", 0, state.value.query)
        val deeplink = card.cta?.deeplink
        if (!deeplink.isNullOrBlank()) navigator.navigateTo(deeplink)
    }

    fun onSheetItemShown(sheet: PitruPakshaSheetData) {
        analyticsHelper.tracker.trackWidget(
            ScreenName.SEARCH,
            Widget.BOTTOMSHEET,
            Action.IMPRESSION,
            mapOf(com.a4b.cam.constants.EventProperty.ELEMENT_DETAILS to cardDetails(sheet.cards.filterIsInstance<CardItem>())),
        )
    }

    private fun bannerDetails(deeplink: String): JsonObject = buildJsonObject {
        put("widget", "banner")
        put("category", "quick_touchpoints")
        put("position", 0)
        put("deeplink", deeplink)
    }

    /**
     * Each entity type name appears once, joined by commas: three results of two types give two
     * names and count 3.
     */
    private fun categoryDetails(results: List<SearchResultItem>): JsonObject = buildJsonObject {
        put("categories", results.map { it.entityType.name }.distinct().joinToString(","))
        put("count", results.size)
    }

    // At most the first 20 results are reported
    private fun buildSearchResultsElement(results: List<SearchResultItem>): JsonArray = buildJsonArray {
        results.take(20).forEachIndexed { index, item ->
            add(
                buildJsonObject {
                    put("name", item.title)
                    // Positions are zero-based, so the first result is 0.
                    put("position", index)
                    put("type", item.entityType.name)
                }
            )
        }
    }

    private fun cardDetails(cards: List<CardItem>): JsonObject = buildJsonObject {
        putJsonArray("cards") {
            cards.forEachIndexed { index, card ->
                add(
                    buildJsonObject {
                        // Missing ids and names are written as empty strings, so every card object
                        // has the same keys.
                        put("id", card.id ?: "")
                        put("element_name", card.eventParams?.get("element_name") ?: "")
                        put("position", index)
                    }
                )
            }
        }
        put("count", cards.size)
    }
}
