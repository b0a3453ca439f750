/*
 * Renders the search screen and chooses its body from a single SearchUiState: results once a query
 * is submitted, suggestions once three or more characters are typed, and the landing list
 * otherwise. SearchRoute collects that state from SearchViewModel, starts it from the navigation
 * arguments, and maps every UI callback onto a view-model call. It also holds the two pieces of
 * UI-only state: the banner-impression flag and whether the bottom sheet is shown. Each content
 * composable shows a loader, an error screen or a LazyColumn whose items come from list-builder
 * extensions. The landing list also reports scroll depth and one banner impression through
 * snapshotFlow effects.
 */
package app.search

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui6.ErrorType
import app.components.ErrorScreen
import app.components.GenericError
import app.components.NoInternetError
import app.components.showPitruBottomSheet as PitruPakshaSheet
import app.components.rememberDebouncedClickWithArg as rememberDebouncedClick
import androidx.navigation.NavController
import app.search.components.NoResultsContent
import app.search.components.SearchTopBar
import app.search.model.SearchItem
import app.search2.SearchViewModel
import search.SearchUiState
import app.theme.AppColors
import com.fennevia.common.analytics.CurrentScreenHolder
import com.fennevia.common.navigation.DeeplinkHandler as AppNavigator
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Landing list shown while no query is submitted and fewer than three characters are typed.
 */
@Composable
internal fun LandingContent(
    state: SearchUiState,
    onRecentClick: (String) -> Unit,
    onPopularClick: (String) -> Unit,
    onFeatureClick: (String) -> Unit,
    onBannerClick: (String, Int) -> Unit,
    onBannerImpression: (String, Int) -> Unit,
    onRetryLanding: () -> Unit,
    bannerImpressed: MutableState<Boolean>,
    onLandingScrolled: (String, Int, String) -> Unit,
) {
    // Branch order matters: loading is checked first, so while isLandingLoading is true the
    // spinner wins even if landingErrorType is already set.
    when {
        state.isLandingLoading -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.testTag("search_landing_content_loader"),
                    color = AppColors.Loader
                )
            }
        }

        // Only ErrorType.NETWORK gets the no-internet screen; any other non-null error type maps
        // to GenericError(null). Both retry through onRetryLanding.
        state.landingErrorType != null -> {
            ErrorScreen(
                mode = if (state.landingErrorType == ErrorType.NETWORK) NoInternetError else GenericError(null),
                onRetry = onRetryLanding,
            )
        }

        else -> {
            // These remembered values live only inside this else branch. If the state switches to
            // loading or error and back, they are discarded and created fresh, so scroll
            // thresholds can be reported again.
            val listState = rememberLazyListState()
            val scrollThresholds = setOf(25, 50, 75, 100)
            val maxScrollDepth = remember { mutableIntStateOf(0) }

            //  Report each scroll depth threshold once
            LaunchedEffect(listState) {
                // snapshotFlow emits whenever layoutInfo changes, so this collector runs on scroll
                // and on layout changes, not just once.
                snapshotFlow { listState.layoutInfo }
                    .collect { layoutInfo ->
                        val total = layoutInfo.totalItemsCount
                        // Nothing is visible yet, for example before the first layout pass, so
                        // there is nothing to measure.
                        val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull() ?: return@collect
                        if (total == 0) return@collect
                        // Percentage of items reached, floored by integer division. With 20 items
                        // and last visible index 7: (7 + 1) * 100 / 20 = 40. With 3 items and
                        // index 0: 100 / 3 = 33.
                        val percent = (lastVisible.index + 1) * 100 / total
                        // Picks the highest threshold not above percent, so 40 gives 25 and 33
                        // gives 25. Below 25 percent no threshold is reached and nothing is
                        // reported.
                        val reached = scrollThresholds.filter { it <= percent }.maxOrNull() ?: return@collect
                        // Only a deeper threshold than any already reported fires. A jump from 0
                        // straight to 75 reports 75 once, and 25 and 50 are never reported
                        // afterwards.
                        if (reached > maxScrollDepth.intValue) {
                            maxScrollDepth.intValue = reached
                            onLandingScrolled(
                                lastVisible.key.toString(),
                                reached,
                                lastVisible.contentType?.toString().orEmpty()
                            )
                        }
                    }
            }

            //  Banner impression is reported once per banner
            val banner = state.landingData.banner
            // Keyed on banner, so a new banner restarts this effect. SearchRoute also creates a
            // fresh bannerImpressed flag for the same key, which lets the new banner be reported.
            LaunchedEffect(listState, banner) {
                // Skips collecting entirely when an impression was already sent for the current
                // flag.
                if (bannerImpressed.value) return@LaunchedEffect
                // Reports the key and index of the first visible list item the first time any item
                // is visible. The flag is checked again inside because it can be set while the
                // flow is still collecting.
                snapshotFlow { listState.layoutInfo.visibleItemsInfo.firstOrNull() }
                    .collect { item ->
                        if (item != null && !bannerImpressed.value) {
                            // The flag is set before the callback runs, so another layout emission
                            // cannot report a second impression.
                            bannerImpressed.value = true
                            onBannerImpression(item.key.toString(), item.index)
                        }
                    }
            }

            //  LazyColumn
            LazyColumn(
                modifier = Modifier
                    .testTag("search_landing_list")
                    .fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The item builder gets only click callbacks. Impressions and scroll depth are
                // tracked by the two effects above, from this same listState.
                searchLandingItems(
                    state = state,
                    onRecentClick = onRecentClick,
                    onPopularClick = onPopularClick,
                    onBannerClick = onBannerClick,
                    onFeatureClick = onFeatureClick,
                )
            }
        }
    }
}

/**
 * Body for a submitted query. It shows a loader, then an error, then a no-results view, and
 * otherwise the result list with paging through onLoadMore. Network errors retry through
 * onRetrySearch.
 */
@Composable
internal fun ResultsContent(
    state: SearchUiState,
    onFeatureClick: (String) -> Unit,
    onResultClick: (String, Int) -> Unit,
    onLoadMore: () -> Unit = {},
    onRetrySearch: () -> Unit,
) {
    when {
        state.isResultsLoading -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.testTag("search_results_content_loader"),
                    color = AppColors.Loader
                )
            }
        }

        state.searchErrorType != null -> {
            ErrorScreen(
                mode = if (state.searchErrorType == ErrorType.NETWORK) NoInternetError else GenericError(null),
                onRetry = onRetrySearch,
            )
        }

        // Empty results show NoResultsContent only once a query is submitted. Empty results
        // without a submitted query fall through to the else branch.
        state.hasSubmittedQuery && !state.isResultsLoading && state.results.isEmpty() -> {
            NoResultsContent(
                query = state.submittedQuery,
                state = state,
                onFeatureClick
            )
        }

        else -> {
            LazyColumn(
                modifier = Modifier
                    .testTag("search_results_list")
                    .fillMaxSize(),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // onLoadMore defaults to a no-op, so paging only happens when the caller supplies
                // it, as SearchRoute does with loadNextPage.
                searchResultItems(
                    state = state,
                    onLoadMore = onLoadMore,
                    onResultClick = onResultClick,
                    onFeatureClick = onFeatureClick,
                )
            }

        }
    }
}

/**
 * Body while typing. There is no error branch, so every non-loading state renders the suggestion
 * list, whatever it contains.
 */
@Composable
internal fun SuggestionsContent(
    state: SearchUiState,
    onSuggestionClick: (String) -> Unit,
    onPopularClick: (String) -> Unit,
    onFeatureClick: (String) -> Unit,
) {
    when {
        state.isSuggestionsLoading -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.testTag("search_suggestions_content_loader"),
                    color = AppColors.Loader
                )
            }
        }

        else -> {
            LazyColumn(
                modifier = Modifier
                    .testTag("search_suggestions_list")
                    .fillMaxSize()
                    .background(Color.White, RectangleShape)
            ) {
                searchSuggestionItems(
                    state = state,
                    onSuggestionClick = onSuggestionClick,
                    onPopularClick = onPopularClick,
                    onFeatureClick = onFeatureClick,
                )
            }
        }
    }
}

//  Main Composable
@Composable
internal fun SearchScreen(
    state: SearchUiState,
    onQueryChanged: (String) -> Unit,
    onBackClick: () -> Unit,
    onClearClick: () -> Unit,
    onSearch: () -> Unit,
    onRecentClick: (String) -> Unit,
    onPopularClick: (String) -> Unit,
    onRetryLanding: () -> Unit,
    onRetrySearch: () -> Unit,
    onFeatureClick: (String) -> Unit,
    onBannerClick: (String, Int) -> Unit,
    onBannerImpression: (String, Int) -> Unit,
    onSuggestionClick: (String) -> Unit,
    onResultClick: (String, Int) -> Unit,
    bannerImpressed: MutableState<Boolean>,
    onLoadNextPage: () -> Unit,
    onLandingScrolled: (String, Int, String) -> Unit,
) {
    //  Show X icon
    val shouldShowClear = state.query.isNotBlank() ||
            state.hasSubmittedQuery ||
            state.shouldShowSuggestions

    // Padding for the navigation-bar insets keeps the bottom of the lists clear of system
    // navigation.
    Column(
        modifier = Modifier
            .testTag("search_screen")
            .fillMaxSize()
            .background(Color.White, RectangleShape)
            .windowInsetsPadding(WindowInsets.navigationBars)
    ) {
        // Fixed top gap above the search bar; it is not derived from status-bar insets.
        Spacer(modifier = Modifier.height(40.dp))

        //  TopBar (Always at top)
        SearchTopBar(
            query = state.query,
            showClear = shouldShowClear,
            onQueryChanged = onQueryChanged,
            onBackClick = onBackClick,
            onClearClick = onClearClick,
            onSearch = onSearch,
        )

        Spacer(modifier = Modifier.height(12.dp))

        // ---------- STATE-BASED UI ----------
        when {
            // RESULTS (after submit)
            state.hasSubmittedQuery -> {
                // Checked before query length, so a submitted query shows results even when it is
                // shorter than three characters.
                ResultsContent(
                    state = state,
                    onFeatureClick = onFeatureClick,
                    onResultClick = onResultClick,
                    onLoadMore = onLoadNextPage,
                    onRetrySearch = onRetrySearch
                )
            }

            // SUGGESTIONS (while typing, 3+ characters)
            state.query.length >= 3 -> {
                // Length counts every character, whitespace included. "abc" or three spaces shows
                // suggestions; "ab" falls through to landing.
                SuggestionsContent(
                    state = state,
                    onSuggestionClick = onSuggestionClick,
                    onPopularClick = onPopularClick,
                    onFeatureClick = onFeatureClick
                )
            }

            // LANDING
            else -> {
                // Covers an unsubmitted query of zero to two characters.
                LandingContent(
                    state = state,
                    onRecentClick = onRecentClick,
                    onPopularClick = onPopularClick,
                    onFeatureClick = onFeatureClick,
                    onBannerClick = onBannerClick,
                    onBannerImpression = onBannerImpression,
                    onRetryLanding = onRetryLanding,
                    bannerImpressed = bannerImpressed,
                    onLandingScrolled = onLandingScrolled,
                )
            }
        }
    }
}

/**
 * Entry point from navigation. It reads ViewModel and navigator from Koin by default and passes
 * navController to the view model for back navigation.
 */
@Composable
internal fun SearchRoute(
    navController: NavController,
    query: String,
    source: String,
    submitted: String,
    viewModel: SearchViewModel = koinViewModel(),
    navigator: AppNavigator = koinInject(),
) {
    //  Collect state
    val uiState by viewModel.state.collectAsState()

    //  Previous screen tracking
    val previousScreen = remember {
        // Read once at first composition. Later changes to CurrentScreenHolder do not reach
        // initializeSearch.
        CurrentScreenHolder.previousScreen
    }

    // Re-runs initialization whenever any of the three navigation arguments changes, passing the
    // previous screen captured above.
    LaunchedEffect(query, source, submitted) {
        viewModel.initializeSearch(query, source, submitted, previousScreen)
    }

    // Sheet visibility is held here, outside the view-model state. It is set by a banner click and
    // cleared by the sheet callbacks.
    val showSheet = remember { mutableStateOf(false) }

    //  Reset impression tracking whenever the banner changes
    val bannerImpressed = remember(uiState.landingData.banner) { mutableStateOf(false) }

    // Enabled only when there is search state to unwind. Otherwise the back press is left to the
    // next enabled back handler, such as navigation.
    BackHandler(
        enabled = uiState.hasSubmittedQuery ||
                uiState.shouldShowSuggestions ||
                uiState.query.isNotBlank()
    ) {
        // Passes the uiState value from the latest composition, so the view model can decide what
        // to unwind.
        viewModel.onBackPressed(uiState)
    }

    // Every callback forwards to the view model. Result clicks also carry the submitted navigation
    // argument, and feature, banner and sheet clicks carry the navigator.
    SearchScreen(
        state = uiState,

        //  Query input
        onQueryChanged = { query ->
            viewModel.onQueryChanged(query)
        },

        //  Navigation
        onBackClick = {
            viewModel.onBackClick(uiState, navController)
        },

        //  Actions
        onClearClick = {
            viewModel.onClearQuery()
        },

        onSearch = {
            viewModel.onSearchAction()
        },

        onRecentClick = { query ->
            viewModel.onRecentClicked(query)
        },

        onPopularClick = { query ->
            viewModel.onPopularClicked(query)
        },

        //  Retry
        onRetryLanding = {
            viewModel.retryLanding()
        },

        onRetrySearch = {
            viewModel.retrySearch()
        },

        //  Features
        onFeatureClick = { type ->
            viewModel.onFeatureClick(type, navigator)
        },

        //  Banner tracking
        onBannerClick = rememberDebouncedClick { id, index ->
            if (viewModel.onBannerClick(id, index, navigator)) {
                // The sheet opens only when onBannerClick returns true. Clicks go through
                // rememberDebouncedClick before reaching the view model.
                showSheet.value = true
            }
        },

        onBannerImpression = { id, index ->
            viewModel.onBannerImpression(id, index)
        },

        //  Suggestions
        onSuggestionClick = { suggestion ->
            viewModel.onSuggestionClicked(suggestion)
        },

        //  Results
        onResultClick = { id, index ->
            viewModel.onResultClick(id, index, submitted, navigator)
        },

        bannerImpressed = bannerImpressed,
        onLoadNextPage = viewModel::loadNextPage,
        onLandingScrolled = viewModel::onLandingScrolled
    )

    //  Bottom sheet
    if (showSheet.value) {
        // Both the dismiss and item-click callbacks hide the sheet before forwarding to the view
        // model. The shown callback leaves it open.
        PitruPakshaSheet(
            { reason ->
                showSheet.value = false
                viewModel.onSheetDismissed(reason)
            },
            { id, index ->
                showSheet.value = false
                viewModel.onSheetItemClick(id, index, navigator)
            },
            { id ->
                viewModel.onSheetItemShown(id)
            },
        )
    }
}

/**
 * Analytics element name of [item]; falls back to its id, or an empty string.
 */
internal fun elementName(item: SearchItem): String {
    // Takes the element_name entry when item.analytics is non-null and contains that key.
    val name = item.analytics?.get("element_name")
    // A blank name such as "  " is skipped and the id is used instead. A null id then yields "".
    if (name != null && name.isNotBlank()) {
        return name
    }
    return item.id ?: ""
}
