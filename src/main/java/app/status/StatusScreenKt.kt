/*
 * Renders a horizontally swiped feed of status cards with a filter row, a filter sheet, back
 * navigation, loading, error and empty states, and analytics. StatusScreen collects filters,
 * selection, loading and error flows from StatusViewModel, plus paging items from its statuses
 * flow. It flattens those items into a deduplicated list that a HorizontalPager shows, and the
 * pager's page is mirrored in currentPage. Keyed effects coordinate around that shared state: they
 * jump to a deeplinked status, reset to page 0 and rebuild the pager after a new filter's feed
 * loads, and guard each screen-level analytics event with a flag. The top-level helpers handle a
 * filter pick, opening profile editing, building the per-status analytics JSON and logging the
 * back click, and they are called from the screen's callbacks.
 */
package app.status

import analytics4.AnalyticsTracker
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.Screen
import app.ui6.ErrorType
import core.ObserveConnectivity
import app.ui6.DownloadStateHolder as SessionStore
import app.ui6.Profile
import app.ui6.ShareHelper as ShareManager
import app.ui6.toErrorType
import text.AppText
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlin.time.TimeSource
import status.network.StatusFilter
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import app.strings.Res
import app.strings.status_filter_label
import app.strings.status_no_results
import app.strings.status_share_success
import app.strings.status_share_text
import app.strings.status_title
import analytics2.WidgetInteractionEvent as FilterClickTracker
import analytics2.ImpressionEvent
import analytics2.ScreenTracker
import app.theme.LocalAppTheme
import app.components.ErrorMode as ErrorState
import app.components.ErrorScreen as ErrorView
import app.components.GenericError
import app.components.NoInternetError as NetworkErrorState
import uikit.SuccessToast
import ui.rememberPlaybackState
import app.components.debouncedClickable as singleClickable
import ex.StatusViewModel
import app.navigation2.Section as WidgetGroup
import wallpaper.PendingFilterClick as FilterSelection

/**
 * The view model comes from Koin with deeplinkCategoryId and deeplinkType as creation parameters,
 * so those two values reach it only when it is first built. deeplinkStatusId only seeds
 * pendingStatusId below. category is used only as the details route's pageKey.
 */
@Composable
fun StatusScreen(
    navController: NavController,
    deeplinkStatusId: String? = null,
    category: String = "status",
    deeplinkCategoryId: String?,
    deeplinkType: String?,
    source: String? = null,
    viewModel: StatusViewModel = koinViewModel(parameters = { parametersOf(deeplinkCategoryId, deeplinkType) }),
    tracker: AnalyticsTracker = koinInject()
) {
    ObserveConnectivity()
    val filters = viewModel.filters.collectAsState()
    val selectedFilterId = viewModel.selectedFilterId.collectAsState()
    val isLoading = viewModel.isLoading.collectAsState()
    val error = viewModel.error.collectAsState()
    // Kept with remember rather than saved state, so it restarts if the composition is recreated.
    // The feed-load event measures elapsed time from this mark.
    val loadStartMark = remember { TimeSource.Monotonic.markNow() }
    // These saved flags keep the screen-view and feed-load events to one each, even when their
    // effects run again after a configuration change.
    val hasTrackedScreenView = rememberSaveable { mutableStateOf(false) }
    val hasTrackedFeedLoad = rememberSaveable { mutableStateOf(false) }
    // The entry source is the explicit source if given, otherwise the route of the previous back
    // stack entry, otherwise empty. It is saved across recreation, and navigateToEditProfile
    // overwrites it.
    val entrySource = rememberSaveable {
        mutableStateOf(source ?: navController.previousBackStackEntry?.destination?.route.orEmpty())
    }
    // The tracker is rebuilt only when the injected AnalyticsTracker changes. SideEffect copies
    // the latest entrySource into it after each successful composition, so a value set by
    // navigateToEditProfile is picked up on return.
    val screenTracker = remember(tracker) { ScreenTracker(tracker, entrySource.value) }
    SideEffect { screenTracker.previousScreen = entrySource.value }

    // Any deeplink input marks the entry as deeplink. For example, a non-null deeplinkCategoryId
    // alone, with no status id, gives "deeplink".
    val trackingEntryPointType =
        if (!deeplinkStatusId.isNullOrBlank() || deeplinkCategoryId != null || deeplinkType != null) "deeplink" else "home_touchpoint"
    val sessionState = SessionStore.errorFlow.collectAsState()
    // Both flags are read from the session value cast to Profile, and each is true only when its
    // field is non-blank. Most analytics events below carry them.
    val shouldDelay = !(sessionState.value as Profile?)?.fullName.isNullOrBlank()
    val navigatedOnSingleTap = !(sessionState.value as Profile?)?.imageUrl.isNullOrBlank()
    // Uses the selected filter's title when its id is among the loaded filters. Otherwise it falls
    // back to the raw id, and to empty when nothing is selected.
    val selectedFilterName = filters.value.firstOrNull { it.filterId == selectedFilterId.value }?.title
        ?: selectedFilterId.value
        ?: ""

    LaunchedEffect(Unit) {
        if (!hasTrackedScreenView.value) {
            screenTracker.trackScreenView(trackingEntryPointType)
            hasTrackedScreenView.value = true
        }
    }

    val lazyItems = viewModel.statuses.collectAsLazyPagingItems()
    val appendState = lazyItems.loadState.append
    // -1 means no page has been chosen yet, and the pager area shows a loader while it stays
    // negative. The deeplink effect below settles it to a real index or to 0.
    val currentPage = rememberSaveable { mutableStateOf(-1) }
    // Holds the deeplinked id until that status is found or pagination ends. null means there is
    // no target.
    val pendingStatusId = rememberSaveable { mutableStateOf(deeplinkStatusId) }
    // Each time a refresh starts and no deeplink is pending, the page goes back to 0 so a reloaded
    // list opens at its first card.
    LaunchedEffect(lazyItems) {
        snapshotFlow { lazyItems.loadState.refresh }.collect { refresh ->
            if (refresh is LoadState.Loading && pendingStatusId.value == null) {
                currentPage.value = 0
            }
        }
    }

    // Status widgets may arrive on their own or inside groups; keep the first of each id.
    val snapshot = lazyItems.itemSnapshotList
    // Recomputed only when the paging snapshot changes. The dedup key is the id when non-blank,
    // otherwise the background image URL. LinkedHashSet.add returns false for a repeat, so keys
    // [a, b, a] keep [a, b] in their first order.
    val statuses = remember(snapshot) {
        val seenIds = LinkedHashSet<String>()
        snapshot.items.flatMap { widget ->
            when (widget) {
                is StatusWidget -> listOf(widget)
                is WidgetGroup -> widget.items.filterIsInstance<StatusWidget>()
                else -> emptyList()
            }
        }.filter { seenIds.add(it.id?.takeIf { id -> id.isNotBlank() } ?: it.bgImage.url) }
    }

    // Keyed on the list size, so it runs again as pages append. The saved flag still lets only the
    // first non-empty list report, together with the time elapsed since loadStartMark.
    LaunchedEffect(statuses.size) {
        if (!hasTrackedFeedLoad.value && statuses.isNotEmpty()) {
            hasTrackedFeedLoad.value = true
            screenTracker.trackFeedLoaded(
                loadStartMark.elapsedNow(),
                selectedFilterName,
                statuses.size,
                filters.value.size,
                shouldDelay,
                navigatedOnSingleTap,
                trackingEntryPointType
            )
        }
    }

    // Moves the pager to a deeplinked status once it shows up in the loaded pages.
    LaunchedEffect(statuses, deeplinkStatusId, appendState) {
        // Reads the pending id rather than deeplinkStatusId, so once the target is cleared, later
        // runs only make sure the page is at least 0.
        val targetId = pendingStatusId.value
        if (targetId.isNullOrBlank()) {
            if (currentPage.value < 0) currentPage.value = 0
            return@LaunchedEffect
        }
        // Matches on the raw id, not the dedup fallback key. If the target is found, the pager
        // jumps to it. If pages are exhausted, it gives up at page 0. Otherwise it requests more,
        // and because statuses and appendState are keys, this repeats page by page until one of
        // the first two cases holds.
        val index = statuses.indexOfFirst { it.id == targetId }
        if (index >= 0) {
            currentPage.value = index
            pendingStatusId.value = null
        } else if (appendState.endOfPaginationReached) {
            currentPage.value = 0
            pendingStatusId.value = null
        } else if (lazyItems.itemCount > 0) {
            // Reading the last loaded item asks for the next page while the target is still missing.
            lazyItems[lazyItems.itemCount - 1]
        }
    }

    // lastSettledPage separates real swipes from the pager's initial settling. loadedFilterId
    // names the filter whose feed last finished loading. pagerKey is bumped to rebuild the pager.
    val lastSettledPage = remember { mutableIntStateOf(0) }
    val loadedFilterId = remember { mutableStateOf<String?>(null) }
    val pagerKey = remember { mutableIntStateOf(0) }
    // Suspends until the refresh reaches NotLoading; a new selection cancels and restarts this
    // wait. The first load only records the id. A later load of a different filter resets to page
    // 0 and rebuilds the pager, dropping its old position.
    LaunchedEffect(selectedFilterId.value) {
        snapshotFlow { lazyItems.loadState.refresh }.first { it is LoadState.NotLoading }
        if (loadedFilterId.value != null && loadedFilterId.value != selectedFilterId.value) {
            currentPage.value = 0
            pagerKey.intValue++
        }
        loadedFilterId.value = selectedFilterId.value
    }

    val filterCounts = viewModel.filterCounts.collectAsState()
    // Holds a filter click made before that filter's feed had loaded.
    val pendingFilterSelection = remember { mutableStateOf<FilterSelection?>(null) }
    // A filter click is tracked once the feed for that filter has loaded.
    LaunchedEffect(pendingFilterSelection.value, loadedFilterId.value) {
        // Fires once loadedFilterId equals the clicked id. The count comes from filterCounts, or
        // failing that from the current list size. The pending value is then cleared, so the click
        // reports only once.
        val selection = pendingFilterSelection.value ?: return@LaunchedEffect
        if (selection.id != loadedFilterId.value) return@LaunchedEffect
        screenTracker.track(
            Widget.FILTER,
            Action.CLICK,
            FilterClickTracker(
                selection.name,
                selection.position,
                filterCounts.value[selection.id] ?: statuses.size,
                screenTracker,
                shouldDelay,
                navigatedOnSingleTap,
                selection.id
            )
        )
        pendingFilterSelection.value = null
    }

    // Saved id of the last reported card, so recreation or a return to the screen does not report
    // the same card again.
    val lastViewedStatusId = rememberSaveable { mutableStateOf<String?>(null) }
    val page = currentPage.value
    val currentStatus = statuses.getOrNull(page)
    // Uses the same key as the dedup step, so a card without an id is still tracked by its image
    // URL.
    val currentStatusId = currentStatus?.let { it.id?.takeIf { id -> id.isNotBlank() } ?: it.bgImage.url }
    // Reports a view when the shown card's key changes, but only after the selected filter's feed
    // has loaded, so a card from the old list is not reported under the new filter. Position is
    // 1-based: page 0 reports 1.
    LaunchedEffect(currentStatusId, loadedFilterId.value) {
        val status = statuses.getOrNull(page) ?: return@LaunchedEffect
        if (currentStatusId == null || currentStatusId == lastViewedStatusId.value) return@LaunchedEffect
        if (loadedFilterId.value != selectedFilterId.value) return@LaunchedEffect
        lastViewedStatusId.value = currentStatusId
        screenTracker.trackStatusView(
            buildStatusAnalyticsJson(selectedFilterName, status, page + 1),
            shouldDelay,
            navigatedOnSingleTap
        )
    }

    val playbackState = rememberPlaybackState()
    // Hands playback the current status, or null when the page is outside the list, such as -1
    // before any page is chosen.
    LaunchedEffect(currentPage.value) {
        playbackState.onPageChanged(statuses.getOrNull(currentPage.value))
    }

    val shareManager = koinInject<ShareManager>()
    val shareText = stringResource(Res.string.status_share_text, "com.example.app")
    val settingsRepository = koinInject<StatusSettingsRepository>()
    // Refreshes settings once, when the screen first enters composition.
    LaunchedEffect(Unit) { settingsRepository.refresh() }

    // pendingShare is saved because a share can take the app to the background. The success toast
    // flag is not saved.
    val pendingShare = rememberSaveable { mutableStateOf(false) }
    val showShareSuccess = remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer belongs to the current lifecycle owner and is removed on dispose, so a new
    // owner gets a fresh observer.
    DisposableEffect(lifecycleOwner) {
        // A share started from a status card is reported when the user comes back to the screen.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && pendingShare.value) {
                pendingShare.value = false
                showShareSuccess.value = true
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // The outer Box lets the share toast draw over the column.
    Box(Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .statusBarsPadding()
                .testTag("status_screen")
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(Color.White)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The back icon logs the back click with the current card's details, then pops the
                // back stack.
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    "Back",
                    Modifier
                        .size(32.dp)
                        .padding(2.dp)
                        .testTag("status_screen_back_button")
                        .singleClickable(onClick = {
                            logBackClick(
                                screenTracker,
                                selectedFilterName,
                                statuses,
                                shouldDelay,
                                navigatedOnSingleTap,
                                filters,
                                currentPage,
                                "back_icon"
                            )
                            navController.popBackStack()
                        }),
                    LocalAppTheme.current.colors.textPrimary
                )
                Spacer(Modifier.width(16.dp))
                AppText(
                    text = stringResource(Res.string.status_title),
                    style = { it.titleMedium },
                    modifier = Modifier.testTag("status_screen_status_screen_title"),
                    color = LocalAppTheme.current.colors.textPrimary
                )
            }

            val showFilterSheet = remember { mutableStateOf(false) }
            // System back is handled here only while the sheet is closed and there is a screen to
            // return to. Otherwise back goes to other handlers.
            BackHandler(enabled = !showFilterSheet.value && navController.previousBackStackEntry != null) {
                logBackClick(
                    screenTracker,
                    selectedFilterName,
                    statuses,
                    shouldDelay,
                    navigatedOnSingleTap,
                    filters,
                    currentPage,
                    "system_back"
                )
                navController.popBackStack()
            }

            // Saved flags keep the filter impression and the deeplink filter event to one each,
            // even if the row leaves and comes back, or the composition is recreated.
            val hasTrackedDeeplinkFilter = rememberSaveable { mutableStateOf(false) }
            val hasTrackedFilterImpression = rememberSaveable { mutableStateOf(false) }
            if (filters.value.isNotEmpty()) {
                // The filter row's impression, once per screen entry: every filter with its
                // 1-based position, their count, and deeplink as the origin only when the
                // deeplink's category is the selected one.
                LaunchedEffect(Unit) {
                    if (!hasTrackedFilterImpression.value) {
                        hasTrackedFilterImpression.value = true
                        // For example, filters A and B produce a filters array of two objects
                        // holding category_name, category_id and positions 1 and 2.
                        val jsonFilters = JsonArray(
                            filters.value.mapIndexed { index, filter ->
                                buildJsonObject {
                                    put("category_name", filter.title)
                                    put("category_id", filter.filterId)
                                    put("position", index + 1)
                                }
                            }
                        )
                        val origin =
                            if (deeplinkCategoryId != null && deeplinkCategoryId == selectedFilterId.value) "deeplink" else "manual"
                        screenTracker.track(
                            Widget.FILTER,
                            Action.IMPRESSION,
                            ImpressionEvent(
                                JsonObject(mapOf("filters" to jsonFilters)).toString(),
                                filters.value.size,
                                selectedFilterName,
                                screenTracker,
                                shouldDelay,
                                navigatedOnSingleTap,
                                origin
                            )
                        )
                    }
                }
                // Reports the deeplinked category's 1-based position. indexOfFirst gives -1 when
                // the category is absent, so the position is then 0.
                LaunchedEffect(Unit) {
                    if (!hasTrackedDeeplinkFilter.value && deeplinkCategoryId != null) {
                        hasTrackedDeeplinkFilter.value = true
                        val position = filters.value.indexOfFirst { it.filterId == selectedFilterId.value } + 1
                        screenTracker.trackDeeplinkFilter(selectedFilterName, position, shouldDelay, navigatedOnSingleTap)
                    }
                }
                // The row and the sheet both route a pick through onFilterSelected with a 0-based
                // index. The second lambda opens the sheet.
                StatusFilterRow(
                    filters.value,
                    selectedFilterId.value,
                    stringResource(Res.string.status_filter_label),
                    { filter, index ->
                        onFilterSelected(
                            viewModel,
                            loadedFilterId,
                            screenTracker,
                            statuses,
                            shouldDelay,
                            navigatedOnSingleTap,
                            filterCounts,
                            pendingFilterSelection,
                            filter,
                            index
                        )
                    },
                    { showFilterSheet.value = true },
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .testTag("status_screen_filter_row")
                )
            }

            // The sheet closes itself before handling the pick.
            if (showFilterSheet.value) {
                StatusFilterSheet(
                    filters.value,
                    selectedFilterId.value,
                    { filter, index ->
                        showFilterSheet.value = false
                        onFilterSelected(
                            viewModel,
                            loadedFilterId,
                            screenTracker,
                            statuses,
                            shouldDelay,
                            navigatedOnSingleTap,
                            filterCounts,
                            pendingFilterSelection,
                            filter,
                            index
                        )
                    },
                    { showFilterSheet.value = false }
                )
            }

            // View-model loading takes precedence over its error. The pager area below renders
            // only when neither is set.
            val screenError = error.value
            if (isLoading.value) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(
                        Modifier.testTag("status_screen_loader"),
                        LocalAppTheme.current.colors.accent
                    )
                }
            } else if (screenError != null) {
                // A network error maps to the no-internet state, and any other error shows its
                // message. Retry goes to the view model, unlike paging errors below, which retry
                // the paging items.
                val errorState: ErrorState =
                    if (screenError.type == ErrorType.NETWORK) NetworkErrorState else GenericError(screenError.message)
                ErrorView(errorState, { viewModel.retry() })
            }

            if (!isLoading.value && error.value == null) {
                Box(
                    Modifier
                        .weight(1f)
                        .fillMaxSize()
                        .clipToBounds()
                        .testTag("status_screen_pager")
                ) {
                    // States are checked in order: refresh error with nothing loaded, loading with
                    // nothing loaded or no page chosen, loaded but empty, and then the pager. Once
                    // cards exist, later refresh errors or reloads keep the cards on screen.
                    val refreshState = lazyItems.loadState.refresh
                    if (refreshState is LoadState.Error && statuses.isEmpty()) {
                        // Paging errors show either the no-internet state or a generic error
                        // without a message.
                        val errorState: ErrorState = when (refreshState.error.toErrorType()) {
                            ErrorType.NETWORK -> NetworkErrorState
                            else -> GenericError(null)
                        }
                        ErrorView(errorState, { lazyItems.retry() })
                    } else if ((refreshState is LoadState.Loading && statuses.isEmpty()) || currentPage.value < 0) {
                        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(
                                Modifier.testTag("status_screen_loader_2"),
                                LocalAppTheme.current.colors.accent
                            )
                        }
                    } else if (refreshState is LoadState.NotLoading && statuses.isEmpty()) {
                        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            AppText(
                                text = stringResource(Res.string.status_no_results),
                                style = { it.bodyMedium },
                                modifier = Modifier.testTag("status_screen_status_no_results"),
                                color = LocalAppTheme.current.colors.textSecondary
                            )
                        }
                    } else {
                        // The pager is recreated when a new filter has loaded.
                        key(pagerKey.intValue) {
                            // The pager opens at currentPage as it stands when this key block
                            // first composes. After that, the value flows from the pager to
                            // currentPage. The page-count lambda reads the latest list, so
                            // appended pages extend the pager.
                            val initialPage = currentPage.value
                            val pagerState = rememberPagerState(initialPage = initialPage) { statuses.size }
                            // These hold the latest values for the long-running collector below
                            // without restarting it.
                            val latestCategory = rememberUpdatedState(selectedFilterName)
                            val latestShouldDelay = rememberUpdatedState(shouldDelay)
                            val latestNavigatedOnSingleTap = rememberUpdatedState(navigatedOnSingleTap)
                            // Seeds lastSettledPage with the opening page, so settling there is
                            // not a swipe. Each later, different settled page reports a swipe with
                            // its 0-based index and updates currentPage, which drives view
                            // tracking and playback.
                            LaunchedEffect(pagerState) {
                                lastSettledPage.intValue = pagerState.settledPage
                                snapshotFlow { pagerState.settledPage }.collect { settledPage ->
                                    if (settledPage != lastSettledPage.intValue) {
                                        screenTracker.trackSwipe(
                                            latestCategory.value,
                                            settledPage,
                                            latestShouldDelay.value,
                                            latestNavigatedOnSingleTap.value
                                        )
                                    }
                                    lastSettledPage.intValue = settledPage
                                    currentPage.value = settledPage
                                }
                            }
                            // One page on each side of the viewport is composed ahead.
                            HorizontalPager(
                                state = pagerState,
                                modifier = Modifier.fillMaxSize(),
                                beyondViewportPageCount = 1,
                                flingBehavior = PagerDefaults.flingBehavior(state = pagerState)
                            ) { pageIndex ->
                                val status = statuses[pageIndex]
                                // Reading the last loaded item lets paging append the next page.
                                if (pageIndex == statuses.lastIndex && lazyItems.itemCount > 0) {
                                    lazyItems[lazyItems.itemCount - 1]
                                }
                                // Passes whether this is the page the pager opened on, a callback
                                // marking a share as pending, and the 1-based position used for
                                // profile editing.
                                StatusPage(
                                    status,
                                    pageIndex == initialPage,
                                    playbackState,
                                    shareManager,
                                    shareText,
                                    screenTracker,
                                    selectedFilterName,
                                    shouldDelay,
                                    navigatedOnSingleTap,
                                    sessionState.value as Profile?,
                                    { pendingShare.value = true },
                                    {
                                        // Opens profile editing with this card's 1-based position.
                                        navigateToEditProfile(
                                            pageIndex + 1,
                                            status,
                                            navController,
                                            selectedFilterName,
                                            entrySource
                                        )
                                    },
                                    { entry -> navController.navigate(Screen.Paywall("all", "subscription", entrySource = entry)) },
                                    pageIndex + 1,
                                    { navController.navigate(Screen.StatusDetails(pageKey = category, filterId = selectedFilterId.value, statusId = status.id)) }
                                )
                            }
                        }
                    }
                }
            }
        }

        // Closing the toast clears its flag, so it shows only until dismissed.
        if (showShareSuccess.value) {
            SuccessToast(
                stringResource(Res.string.status_share_success),
                { showShareSuccess.value = false },
                { Icon(Icons.Filled.CheckCircle, contentDescription = null) },
                testTag = "status_card_share_success_toast",
                closeTestTag = "status_card_share_success_toast_close"
            )
        }
    }
}

/**
 * If the clicked filter's feed is already loaded, the click is tracked at once. Otherwise it is
 * parked for StatusScreen's effect to report after loading. Positions are 1-based, so index 0
 * sends 1. The paging source is invalidated and selectedFilter updated only for a different
 * filter, so picking the current one again reloads nothing.
 */
fun onFilterSelected(
    viewModel: StatusViewModel,
    loadedFilterId: State<String?>,
    screenTracker: ScreenTracker,
    statuses: List<StatusWidget>,
    shouldDelay: Boolean,
    navigatedOnSingleTap: Boolean,
    filterCounts: State<Map<String, Int>>,
    pendingFilterSelection: MutableState<FilterSelection?>,
    filter: StatusFilter,
    index: Int
) {
    val filterId = filter.filterId
    if (filterId == loadedFilterId.value) {
        val count = filterCounts.value[filterId] ?: statuses.size
        screenTracker.track(
            Widget.FILTER,
            Action.CLICK,
            FilterClickTracker(filter.title, index + 1, count, screenTracker, shouldDelay, navigatedOnSingleTap, filterId)
        )
    } else {
        pendingFilterSelection.value = FilterSelection(filterId, filter.title, index + 1)
    }
    val selectedFilter = viewModel.selectedFilter
    if (selectedFilter.value != filterId) {
        viewModel.pagingSource.invalidate()
        selectedFilter.value = filterId
    }
}

/**
 * Sets entrySource before navigating; SideEffect copies it into the tracker on the next
 * composition. A null id is sent as an empty string, together with the card's analytics JSON.
 */
fun navigateToEditProfile(
    index: Int,
    statusWidget: StatusWidget,
    navController: NavController,
    category: String,
    entrySource: MutableState<String>
) {
    val widgetId = statusWidget.id.orEmpty()
    entrySource.value = "Status_Profile"
    navController.navigate(
        Screen.StatusEditProfile(
            "Status",
            category,
            widgetId,
            buildStatusAnalyticsJson(category, statusWidget, index)
        )
    )
}

/**
 * The name falls back from a non-blank eventParams name, to a non-blank quote, to "NA". For
 * example, a blank name and the quote "Hi" give "Hi". index is written as given, so callers pass
 * 1-based positions. deity_name is empty when absent.
 */
fun buildStatusAnalyticsJson(category: String, widget: StatusWidget, index: Int): String {
    val widgetId = widget.id.orEmpty()
    val metadata = widget.eventParams
    val widgetName = metadata?.get("name")?.takeIf { it.isNotBlank() }
        ?: widget.quote?.takeIf { it.isNotBlank() }
        ?: "NA"
    val creativeUrl = widget.bgImage.url
    val deityName = metadata?.get("deity_name").orEmpty()

    return buildJsonObject {
        put("status_id", widgetId)
        put("name", widgetName)
        put("category", category)
        put("position", index)
        put("creative_url", creativeUrl)
        put("deity_name", deityName)
    }.toString()
}

/**
 * count is the size of the filter list passed in. statusDetails is the JSON for the card at the
 * current page with a 1-based position, or empty when that page is outside the list, such as -1 or
 * an empty feed.
 */
fun logBackClick(
    tracker: ScreenTracker,
    category: String,
    widgets: List<StatusWidget>,
    shouldDelay: Boolean,
    navigatedOnSingleTap: Boolean,
    selectedStatusCount: State<List<StatusFilter>>,
    fullScreenIndex: State<Int>,
    clickName: String
) {
    tracker.track(
        widget = Widget.BACK,
        action = Action.CLICK,
        function = BackClickTracker(
            count = selectedStatusCount.value.size,
            category = category,
            statusDetails = widgets.getOrNull(fullScreenIndex.value)?.let {
                buildStatusAnalyticsJson(category, it, fullScreenIndex.value + 1)
            }.orEmpty(),
            clickType = clickName,
            tracker = tracker,
            firstFlag = shouldDelay,
            secondFlag = navigatedOnSingleTap
        )
    )
}
