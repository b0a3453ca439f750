/*
 * Builds a month calendar screen. LanvomexMonthScreen collects the view model and location flows,
 * builds the callbacks, and shows a loading, error or content state. LanvomexMonthContent sorts
 * the page's sections by type into a LazyColumn, with a collapsing header and a sticky filter bar
 * drawn over the list. Shared holders such as collapseSignal, pendingPrompt, the sheet holder and
 * scrollToMonth are passed down as values or lambdas, and the overlays are stacked in one Box
 * after the content. MonthSwitchHandler does a single scroll when scrollToMonth is set and then
 * clears the flag, while the two event listeners turn state changes into callbacks or analytics.
 */
package app.calendar3

import actions.ActionRouter
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import androidx.room.p0_2
import callbacks.HeaderActions
import callbacks.TopBarActions
import com.fennevia.common.navigation.DeeplinkHandler.Destination as AppNavigator
import com.fennevia.common.navigation.LanvomexNavigationResults
import com.fennevia.common.navigation.PromptRequests
import commonui.Action
import commonui.ErrorState
import commonui.StyledText
import commonui.UiError
import app.ui6.ErrorType
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import app.localities.di.LocationViewModel
import locationpermission.LocationPermissionDialog
import monthstate.MonthUiState
import monthstate.PanchangMonthViewModel
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import panchangui.AudioGuideTracker
import panchanganalytics.LocationPromptController
import app.lanvomex.analytics.LanvomexAnalytics
import panchangmodel.CalendarSection
import panchangmodel.DayDetailSection
import panchangmodel.EventsSection
import panchangmodel.FilterSection
import panchangmodel.HeaderSection
import panchangmodel.HeroSection
import app.lanvomex.model.LanvomexMonthPage
import panchangmodel.applyHighlight
import panchangshare.ShareCardBody
import app.sharecard.ShareCardScreen as ShareCardCapture
import app.sharecard.formatIsoDate as rememberShareDate
import panchangshare.resolveColor
import panchangui.AudioGuideBar
import panchangui.CollapsingHeaderState
import panchangui.MonthSheet
import panchangui.MonthSheetHost
import panchangui.LanvomexHeaderBar
import panchangui.LanvomexMonthLoading
import panchangui.LanvomexPalette
import panchangui.PendingPrompt
import panchangui.PendingPromptHost
import panchangui.QuickActionHandlers
import panchangui.QuickActionsPrompt
import panchangui.StickyFilterBar
import panchangui.ToastHost
import theme.ScreenBackground as PanchangBackground
import userdata.UserRepository

val HorizontalPadding: Dp = 24.dp
/**
 * ContentPadding is the same 24 dp value. LanvomexMonthContent converts it to pixels and subtracts
 * it from the month switcher's offset when it places the sticky filter bar.
 */
val ContentPadding = HorizontalPadding

/** Calls [onEvent] each time the user starts scrolling [listState]. */
@Composable
fun listenForEvents(
    listState: LazyListState,
    onEvent: () -> Unit,
) {
    // The lambda is held through rememberUpdatedState, so a new onEvent on each recomposition does
    // not restart the effect, and the collector always calls the latest one.
    val currentOnEvent = rememberUpdatedState(onEvent)
    LaunchedEffect(listState) {
        // snapshotFlow only emits when the value changes, so filter { it } fires once for each
        // false-to-true change, once per scroll start rather than once per frame.
        // isScrollInProgress is also true during animateScrollToItem, so the scroll made by
        // MonthSwitchHandler counts too.
        snapshotFlow { listState.isScrollInProgress }
            .filter { it }
            .collect { currentOnEvent.value() }
    }
}

/**
 * Shows the audio guide bar only when it is not hidden and the view model holds a guide. The
 * caller hides it while a sheet overlay is open or a prompt is pending.
 */
@Composable
fun AudioGuideSection(
    viewModel: PanchangMonthViewModel,
    collapseSignal: Int,
    options: AudioGuideOptions,
    hidden: Boolean,
    analytics: LanvomexAnalytics,
    modifier: Modifier,
    userRepository: UserRepository = koinInject(),
) {
    // The flow is collected before the early returns, so the subscription stays active while the
    // bar is hidden and the latest guide is ready once it shows again.
    val audioGuideState = viewModel.audioGuide.collectAsState()
    val player = viewModel.audioPlayer
    if (hidden) return
    val audioGuide = audioGuideState.value ?: return
    // The tracker is rebuilt only when the guide or the analytics instance changes, so it keeps
    // its state across recompositions of the same guide.
    val tracker = remember(audioGuide, analytics) {
        AudioGuideTracker(analytics, audioGuide, com.bumptech.glide.c_2.D(userRepository))
    }
    // A play toggle first drives the player with the autoplay and expanded options, then reports
    // to the tracker. collapseSignal is passed in so each bump of the screen's counter reaches the
    // bar.
    AudioGuideBar(
        audioGuide = audioGuide,
        position = player.position,
        onPlayToggle = { guide, playing ->
            player.toggle(guide, playing, options)
            tracker.onToggle(playing)
        },
        onSeek = { positionMs: Long -> player.seekTo(positionMs) },
        onClose = viewModel::closeAudioGuide,
        collapseSignal = collapseSignal,
        modifier = modifier,
        tracker = tracker,
    )
}

/**
 * Lays out one content page. Sections are picked out by type, list items come from
 * lanvomexMonthItems, and the header and filter bar are drawn as overlays tied to the same
 * LazyListState.
 */
@Composable
fun LanvomexMonthContent(
    page: LanvomexMonthPage,
    state: LanvomexMonthContentState,
    actions: TopBarActions,
    onCta: (Action) -> Unit,
    onSectionCta: (Action) -> Unit,
    onDateClick: (Action) -> Unit,
    onFilterToggle: (Action) -> Unit,
    onQuickAction: (Action, Int, String) -> Unit,
    analytics: LanvomexAnalytics,
    onListScroll: () -> Unit,
    scrollToMonth: Boolean,
    onScrolledToMonth: () -> Unit,
) {
    // Any filter tap first calls onOtherTap, which the screen uses to bump collapseSignal, and
    // then forwards the toggle.
    val onFilterClick: (Action) -> Unit = { filter ->
        actions.onOtherTap()
        onFilterToggle(filter)
    }
    val sections = page.sections
    // The safe cast with firstNotNullOfOrNull takes the first section of each type. Later sections
    // of the same type are ignored, and a missing type gives null.
    val headerSection = sections.firstNotNullOfOrNull { it as? HeaderSection }
    val heroSection = sections.firstNotNullOfOrNull { it as? HeroSection }
    val daySection = sections.firstNotNullOfOrNull { it as? DayDetailSection }
    val calendarSection = sections.firstNotNullOfOrNull { it as? CalendarSection }
    val filterSection = sections.firstNotNullOfOrNull { it as? FilterSection }
    val eventsSection = sections.firstNotNullOfOrNull { it as? EventsSection }
    // The accent colour comes from the day's colour resolved against the default palette. With no
    // day section it falls back to the screen background.
    val accentColor = if (daySection != null) {
        resolveColor(LanvomexPalette.Default, daySection.day.color)
    } else {
        PanchangBackground
    }
    val listState = rememberLazyListState()
    val density = LocalDensity.current
    // Converted once per composition. The offset lambda below uses it in pixels.
    val contentPaddingPx = with(density) { ContentPadding.roundToPx() }
    val hasHeader = headerSection != null || heroSection != null

    // Collapsing header state, restored across configuration changes.
    val savedHeaderOffset = rememberSaveable { mutableIntStateOf(0) }
    val savedHeaderCollapsed = rememberSaveable { mutableStateOf(false) }
    val headerState = remember(listState) {
        CollapsingHeaderState(listState, savedHeaderOffset.intValue, savedHeaderCollapsed.value)
    }
    // trackScroll runs for as long as this listState exists.
    LaunchedEffect(listState) {
        headerState.trackScroll(listState)
    }
    // Copies the collapsed flag into its saveable holder so it can be restored.
    LaunchedEffect(headerState.collapsed.value) {
        savedHeaderCollapsed.value = headerState.collapsed.value
    }
    // On each offset change the value is saved and passed to restore.
    LaunchedEffect(headerState.offset.intValue) {
        savedHeaderOffset.intValue = headerState.offset.intValue
        headerState.restore(listState, savedHeaderOffset.intValue)
    }

    // Number of list items placed above the filters.
    val leadingItemCount = listOf(headerSection != null || heroSection != null, daySection != null).count { it }
    // A calendar section adds two more items. With header, day and calendar this gives 4, which is
    // the index where the sticky filter bar pins to the top and where MonthSwitchHandler scrolls
    // to.
    val itemsBeforeList = leadingItemCount + (if (calendarSection != null) 2 else 0)
    // derivedStateOf reads firstVisibleItemIndex on each scroll but only notifies readers when the
    // Boolean flips. With leadingItemCount 2 and a calendar, it turns true once item 2 is the
    // first visible item.
    val showMonthSwitcher = remember(calendarSection, leadingItemCount) {
        derivedStateOf { calendarSection != null && listState.firstVisibleItemIndex >= leadingItemCount }
    }

    p0_2.p(listState, page, state.filters, analytics, state.highlight, null)
    // onListScroll is called once at the start of each scroll.
    listenForEvents(listState, onListScroll)
    p0_2.r(listState, analytics::recordScrollDepth)
    // The header state is passed only when the header overlay exists, so it can be collapsed
    // before the scroll. The target is null when the page has no filters, no events and no
    // highlight, and then the handler does not scroll.
    MonthSwitchHandler(
        scrollToMonth,
        listState,
        if (hasHeader) headerState else null,
        if (filterSection == null && eventsSection == null && state.highlight == null) null else itemsBeforeList,
        onScrolledToMonth,
    )
    // statusBarsPadding keeps the overlays below the status bar, and clipToBounds stops an offset
    // overlay, such as a filter bar pushed to the viewport end, from drawing outside the box.
    Box(modifier = Modifier.fillMaxSize().statusBarsPadding().clipToBounds()) {
        LazyColumn(
            modifier = Modifier.fillMaxSize().testTag("lanvomex_month_screen_content_list"),
            state = listState,
        ) {
            lanvomexMonthItems(
                hasHeader = hasHeader,
                daySection = daySection,
                calendarSection = calendarSection,
                filterSection = filterSection,
                state = state,
                eventsSection = eventsSection,
                density = density,
                headerState = headerState,
                onCta = onCta,
                accentColor = accentColor,
                showMonthSwitcher = showMonthSwitcher,
                onDateClick = onDateClick,
                onFilterClick = onFilterClick,
                onSectionCta = onSectionCta,
            )
        }
        // Drawn after the LazyColumn, so the header sits above the list in the Box's z-order.
        if (hasHeader) {
            var header = headerSection?.header
            if (header != null) {
                // A non-blank location name replaces the header's location text. copy keeps the
                // existing styling, and a plain StyledText is created when the header has no
                // location. With only a hero section, header stays null.
                val locationName = actions.locationName.takeUnless { it.isBlank() }
                if (locationName != null) {
                    val location = header.location?.copy(text = locationName) ?: StyledText(locationName)
                    header = header.copy(location = location)
                }
            }
            val headerActions = HeaderActions(
                onBack = actions.onBack,
                onCta = onCta,
                onCalendarClick = { actions.onCalendarClick() },
                onLocationClick = { actions.onLocationClick() },
                onQuickAction = onQuickAction,
                onMenuClick = actions.onMenuClick,
            )
            // The scrollable modifier lets drags that start on the overlay still scroll the list
            // below. reverseDirection makes an upward drag move the list the same way it would on
            // the list itself.
            LanvomexHeaderBar(
                header,
                heroSection?.hero,
                accentColor,
                state.viewedQuickActions,
                headerActions,
                headerState.modifier.scrollable(listState, Orientation.Vertical, reverseDirection = true),
            )
        }
        // The filter bar is shared between the list position and a pinned top position. It also
        // forwards its drags to the list.
        if (filterSection != null) {
            StickyFilterBar(
                filterSection.options,
                state.filters,
                onFilterClick,
                Modifier
                    .offset {
                        // The vertical position is chosen in the placement phase, so scrolling
                        // moves the bar without recomposition. It pins at 0 once the filters'
                        // index is reached. If a calendar exists but the month switcher is off
                        // screen, it moves to viewportEndOffset, below the visible list. Otherwise
                        // it follows the switcher's top minus the padding. For example, a switcher
                        // at 300 px with 63 px padding gives y = 237. With no calendar, the lookup
                        // returns 0, so y = max(0, -63) = 0.
                        val y = if (listState.firstVisibleItemIndex >= itemsBeforeList) {
                            0
                        } else if (calendarSection != null && listState.layoutInfo.visibleItemsInfo.none { it.key == "month_switcher" }) {
                            listState.layoutInfo.viewportEndOffset
                        } else {
                            maxOf(0, findMonthSwitcherIndex(listState) - contentPaddingPx)
                        }
                        IntOffset(0, y)
                    }
                    .scrollable(listState, Orientation.Vertical, reverseDirection = true)
                    .background(PanchangBackground, RectangleShape)
                    .padding(bottom = 8.dp),
            )
        }
    }
}

/**
 * Shows the location permission dialog while the view model's flag is set. Both the permission
 * result path and the confirm path notify the view model or the controller before calling
 * onDismiss. Confirm passes along the latest location error message.
 */
@Composable
fun LocationPermissionPrompt(
    viewModel: PanchangMonthViewModel,
    navController: NavController,
    fromSheet: Boolean,
    controller: LocationPromptController,
    onDismiss: () -> Unit,
    locationViewModel: LocationViewModel = koinInject(),
) {
    val visibleState = viewModel.locationPromptVisible.collectAsState()
    val locationError = locationViewModel.errorMessage.collectAsState(initial = null)
    LocationPermissionDialog(
        visible = visibleState.value,
        onPermissionResult = { granted: Boolean, permanentlyDenied: Boolean ->
            viewModel.onLocationPermissionResult(granted)
            controller.onPermissionResult(granted, permanentlyDenied)
            onDismiss()
        },
        onConfirm = {
            controller.onEnableLocation(navController, locationError.value)
            onDismiss()
        },
        onDismiss = onDismiss,
        viewModel = koinInject(),
        fromSheet = fromSheet,
    )
}

/**
 * Top-level month screen. It gets its dependencies through Koin, turns flows into state, builds
 * the callbacks, and stacks the content and overlays in one Box.
 */
@Composable
fun LanvomexMonthScreen(
    navController: NavController,
    modifier: Modifier = Modifier,
    deepLinkArgs: Map<String, String>,
    onOpenRoute: (String) -> Unit,
    audioAutoPlay: Boolean,
    audioGuideExpanded: Boolean,
    bottomPadding: Dp,
    navigator: AppNavigator?,
    source: String,
    onOverlayVisibilityChange: (Boolean) -> Unit,
    initialAction: String? = null,
    onMenuClick: (() -> Unit)? = null,
) {
    // The flag starts true when an initialAction is given. It survives recreation and is cleared
    // by onScrolledToMonth after the scroll finishes.
    val scrollToMonth = rememberSaveable { mutableStateOf(initialAction != null) }
    val monthScrollRequest = LanvomexNavigationResults.monthScrollRequest.collectAsState()
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // A month scroll request only sets the flag while the lifecycle is at least STARTED. Because
    // the effect is keyed on the value, a repeated identical request does not run it again.
    LaunchedEffect(monthScrollRequest.value) {
        if (monthScrollRequest.value != null && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            scrollToMonth.value = true
        }
    }
    val viewModel = koinViewModel<PanchangMonthViewModel>()
    val actionRouter = koinInject<ActionRouter>()
    val uiState = viewModel.uiState.collectAsState()
    val filtersState = viewModel.filters.collectAsState()
    val highlightState = viewModel.highlight.collectAsState()
    val selectedDateState = viewModel.selectedDate.collectAsState()
    val viewedQuickActionsState = viewModel.viewedQuickActions.collectAsState()
    val monthSwitchState = viewModel.monthSwitch.collectAsState()
    val monthLoadingState = viewModel.monthLoader.loading.collectAsState()
    val filters = filtersState.value
    val selectedDate = selectedDateState.value
    val viewedQuickActions = viewedQuickActionsState.value
    val highlight = highlightState.value
    val monthSwitch = monthSwitchState.value
    val isMonthLoading = monthLoadingState.value
    // A null or blank selected date is replaced by a fallback key, which is used for sheet
    // analytics.
    val selectedDateKey = selectedDate?.takeUnless { it.isBlank() } ?: p0_2.V()

    val locationViewModel = koinInject<LocationViewModel>()
    // The sheet state is created once. observe runs for the whole time the screen is in
    // composition.
    val sheetState = remember { MonthSheetState(mutableStateOf(MonthSheet.None)) }
    LaunchedEffect(Unit) {
        sheetState.observe(locationViewModel)
    }
    val currentSheetState = sheetState.sheet
    val overlayVisibleState = sheetState.overlayVisible
    val currentSheet = currentSheetState.value
    val locationStatus = locationViewModel.locationStatus.collectAsState(initial = null)
    val busy = sheetState.busy.value
    // onSheetChanged runs again whenever the shown sheet, the busy flag or the location status
    // changes.
    LaunchedEffect(currentSheet, busy, locationStatus.value) {
        sheetState.onSheetChanged(currentSheet, locationViewModel)
    }
    val sheetHolder = sheetState.sheet
    // The analytics wrapper is rebuilt only when the tracker or the source changes.
    val analytics = koinInject<analytics4.AnalyticsTracker>().let { tracker -> remember(tracker, source) { LanvomexAnalytics(tracker, source) } }
    p0_2.q(navController, uiState.value, analytics, navigator)

    val promptLocationViewModel = koinInject<LocationViewModel>()
    val promptUserRepository = koinInject<UserRepository>()
    val promptScope = rememberCoroutineScope()
    // These five flags are saveable, so the prompt's progress survives recreation. The controller
    // is remembered per analytics instance, but it keeps reading the same holders, because
    // rememberSaveable returns the same holder on each composition.
    val lastPromptTime = rememberSaveable { mutableLongStateOf(0L) }
    val promptShown = rememberSaveable { mutableStateOf(false) }
    val permissionRequested = rememberSaveable { mutableStateOf(false) }
    val permissionDenied = rememberSaveable { mutableStateOf(false) }
    val locationResolved = rememberSaveable { mutableStateOf(false) }
    val promptStates = panchanganalytics.LocationPromptStates(
        lastPromptTime,
        promptShown,
        permissionRequested,
        permissionDenied,
        locationResolved,
    )
    val locationController = remember(analytics) {
        LocationPromptController(analytics, promptLocationViewModel, promptUserRepository, promptScope, promptStates)
    }
    // Binds the controller once for each controller instance.
    LaunchedEffect(locationController) {
        locationController.bind(promptLocationViewModel)
    }
    // Each sheet change is forwarded to the controller along with the sheet state.
    LaunchedEffect(sheetHolder.value) {
        locationController.onSheetChanged(sheetHolder.value, sheetState)
    }

    val page = (uiState.value as? MonthUiState.Content)?.page
    // A null or blank city name falls back to a fixed default city.
    val cityName = koinInject<LocationViewModel>().cityName.collectAsState(initial = null).value
        ?.takeUnless { it.isBlank() }
        ?: "New Delhi"

    val toasts = viewModel.toasts
    // Clears the toasts once when the screen enters composition, so toasts left from earlier are
    // not shown again.
    LaunchedEffect(Unit) {
        toasts.clear()
    }
    val toastLocationViewModel = koinInject<LocationViewModel>()
    val toastUserRepository = koinInject<UserRepository>()
    val statusMessage = toastLocationViewModel.statusMessage.collectAsState(initial = null)
    val errorMessage = toastLocationViewModel.errorMessage.collectAsState(initial = null)
    // Each new non-null error message is shown once. The same message again leaves the key
    // unchanged, so it is not shown twice.
    LaunchedEffect(errorMessage.value) {
        errorMessage.value?.let { toasts.show(it) }
    }
    val currentStatusMessage = rememberUpdatedState(statusMessage.value)
    val currentErrorMessage = rememberUpdatedState(errorMessage.value)
    // The handler is remembered once, but it takes getter lambdas, so it always reads the current
    // status message, error message and saved city.
    val sheetActions = remember {
        SheetActionHandler(
            toasts,
            { currentStatusMessage.value },
            { toastUserRepository.savedCity },
            { currentErrorMessage.value },
        )
    }

    // A new argument map is passed to the view model each time it changes.
    LaunchedEffect(deepLinkArgs) {
        viewModel.onArguments(deepLinkArgs)
    }
    // Bumped on outside taps and actions so that the audio guide collapses.
    val collapseSignal = remember { mutableIntStateOf(0) }
    // Keyed on the Boolean, so onContentShown fires each time the state becomes Content, for
    // example after a retry, and not on every content update.
    LaunchedEffect(uiState.value is MonthUiState.Content) {
        if (uiState.value is MonthUiState.Content) {
            viewModel.onContentShown()
        }
    }

    // The pending prompt is saved through PendingPrompt.Saver, so it survives recreation. Like the
    // month scroll, a request only counts while the lifecycle is at least STARTED.
    val pendingPrompt = rememberSaveable(stateSaver = PendingPrompt.Saver) { mutableStateOf<PendingPrompt?>(null) }
    val promptRequest = PromptRequests.pending.collectAsState()
    val promptLifecycle = LocalLifecycleOwner.current.lifecycle
    LaunchedEffect(promptRequest.value) {
        val request = promptRequest.value
        if (request != null && promptLifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            pendingPrompt.value = PendingPrompt(request)
        }
    }
    val hasPendingPrompt = pendingPrompt.value != null
    // The dismissed flag resets to false whenever the request changes, so a new prompt shows even
    // after the previous one was dismissed.
    val promptDismissed = remember(pendingPrompt.value?.request) { mutableStateOf(false) }
    val showPromptOverlay = hasPendingPrompt && !promptDismissed.value
    // Reports the overlay's visibility to the host each time it changes.
    LaunchedEffect(showPromptOverlay) {
        onOverlayVisibilityChange(showPromptOverlay)
    }
    // The pending prompt is replaced with whatever the view model returns for the action, and the
    // audio guide is told to collapse.
    val onPromptAction: (Action, String) -> Unit = { action, origin ->
        pendingPrompt.value = viewModel.promptFor(action, origin)
        collapseSignal.intValue++
    }

    // The day is taken from the page's first DayDetailSection and recomputed only when the page
    // changes.
    val day = remember(page) {
        page?.sections?.firstNotNullOfOrNull { it as? DayDetailSection }?.day
    }
    val shareCta = day?.shareCta
    // The share card is null unless the day's share CTA has an image. It is only rebuilt when the
    // share CTA changes.
    val shareCard = remember(shareCta) {
        val share = shareCta?.share
        val image = share?.image
        if (image != null) {
            org.slf4j.helpers.q_2.Q(share.title?.text ?: "", image, share.tags?.items ?: emptyList())
        } else {
            null
        }
    }
    // The share date is set only when the primary CTA's action type is "date" and its payload has
    // a non-blank "date" extra.
    val shareDate = day?.primaryCta?.action
        ?.takeIf { it.type == "date" }
        ?.payload?.extras?.get("date")
        ?.takeUnless { it.isBlank() }
    val graphicsLayer = rememberGraphicsLayer()
    val shareScope = rememberCoroutineScope()
    val highlightedPage = page?.applyHighlight(highlight)
    // Every CTA collapses the audio guide and is tracked. The share path is taken only when a card
    // exists and the action equals the share CTA's action. It renders graphicsLayer, filled by
    // ShareCardCapture below, to a bitmap in a coroutine. Every other action goes to the router
    // along with the highlighted page.
    val onCtaAction: (Action, Boolean) -> Unit = { action, fromSection ->
        collapseSignal.intValue++
        analytics.trackCtaClick(action, fromSection)
        if (shareCard != null && action == shareCta?.action) {
            shareScope.launch { viewModel.shareCard(graphicsLayer.toImageBitmap(), shareCard) }
        } else {
            actionRouter.handle(action, highlightedPage, onOpenRoute, onPromptAction)
        }
    }
    val onCta: (Action) -> Unit = { action -> onCtaAction(action, false) }

    // The quick action handlers are remembered, so they read the viewed set and onCta through
    // updated state. Otherwise they would keep the first lambda, and onCta is rebuilt on every
    // recomposition.
    val currentViewed = rememberUpdatedState(viewedQuickActions)
    val currentOnCta = rememberUpdatedState(onCta)
    val quickActionHandlers = remember(viewModel, analytics) {
        QuickActionHandlers(
            { action: Action, position: Int, section: String ->
                analytics.trackQuickAction(action, position, section, currentViewed.value)
                viewModel.markQuickActionViewed(action)
                currentOnCta.value(action)
            },
            { action: Action ->
                viewModel.dismissQuickActions()
                currentOnCta.value(action)
            },
        )
    }

    // Children are drawn in order, so later ones sit on top: the share capture, the state content,
    // quick actions, audio guide, toasts, prompt, sheets and, last, the day sheet.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(PanchangBackground, RectangleShape)
            .testTag("lanvomex_month_screen_root"),
    ) {
        // The capture stays composed whenever a card exists, so graphicsLayer has content when the
        // share CTA is tapped.
        if (shareCard != null) {
            ShareCardCapture(
                graphicsLayer,
                shareCard.title,
                rememberShareDate(shareDate ?: p0_2.V()),
            ) {
                ShareCardBody(shareCard)
            }
        }
        when (val state = uiState.value) {
            is MonthUiState.Loading -> {
                LanvomexMonthLoading(Modifier.statusBarsPadding())
            }
            is MonthUiState.Error -> {
                // Network failures map to UiError.Network, and every other error type shows the
                // state's message.
                val error = if (state.type == ErrorType.NETWORK) {
                    UiError.Network
                } else {
                    UiError.Message(state.message)
                }
                ErrorState(error, onRetry = { viewModel.retry() })
            }
            is MonthUiState.Content -> {
                val contentState = LanvomexMonthContentState(
                    filters = filters,
                    selectedDate = selectedDate,
                    viewedQuickActions = viewedQuickActions,
                    bottomPadding = bottomPadding,
                    highlight = highlight,
                    monthSwitch = monthSwitch,
                    isMonthLoading = isMonthLoading,
                    onMonthRetry = viewModel::retryMonth,
                )
                // Location and calendar taps open sheets through the shared sheet holder, and any
                // other tap bumps collapseSignal.
                val topBarActions = TopBarActions(
                    onBack = { navController.popBackStack() },
                    onLocationClick = { sheetActions.openLocation(sheetHolder) },
                    onCalendarClick = { sheetActions.openCalendar(sheetHolder) },
                    locationName = cityName,
                    onOtherTap = { collapseSignal.intValue++ },
                    onMenuClick = onMenuClick,
                )
                LanvomexMonthContent(
                    page = state.page,
                    state = contentState,
                    actions = topBarActions,
                    onCta = onCta,
                    onSectionCta = { action -> onCtaAction(action, true) },
                    onDateClick = { action ->
                        analytics.trackDateClick(action, state.page)
                        onPromptAction(action, "date")
                    },
                    onFilterToggle = { filter ->
                        analytics.trackFilterToggle(filter, state.page)
                        viewModel.toggleFilter(filter)
                    },
                    onQuickAction = quickActionHandlers.onClick,
                    analytics = analytics,
                    onListScroll = viewModel.monthLoader::onListScrolled,
                    scrollToMonth = scrollToMonth.value,
                    onScrolledToMonth = { scrollToMonth.value = false },
                )
            }
        }
        // The third argument is true while a sheet overlay is visible or a prompt is pending.
        QuickActionsPrompt(
            page,
            viewedQuickActions,
            overlayVisibleState.value || pendingPrompt.value != null,
            quickActionHandlers.onPromptClick,
            null,
        )
        // The audio guide is hidden under the same overlay or pending-prompt condition. Its bottom
        // padding adds the caller's bottomPadding to 24 dp, above the navigation bar.
        AudioGuideSection(
            viewModel,
            collapseSignal.intValue,
            AudioGuideOptions(audioAutoPlay, audioGuideExpanded),
            overlayVisibleState.value || hasPendingPrompt,
            analytics,
            Modifier
                .fillMaxSize()
                .wrapContentHeight(Alignment.Bottom)
                .navigationBarsPadding()
                .padding(end = 16.dp, bottom = 24.dp + bottomPadding),
        )
        ToastHost(toasts, Modifier.align(Alignment.TopCenter))
        // Dismissing sets promptDismissed, which turns showPromptOverlay false and reports false
        // through onOverlayVisibilityChange.
        PendingPromptHost(pendingPrompt, deepLinkArgs, source, onOpenRoute, { promptDismissed.value = true })
        // Logs a sheet-shown event when a sheet opens while no overlay is visible.
        ListenForEvents(sheetHolder.value, overlayVisibleState.value, selectedDateKey, analytics)
        // Sheet actions are tracked with the selected date key and then passed to the location
        // controller.
        MonthSheetHost(
            sheet = sheetHolder.value,
            onSheetChange = { sheet: MonthSheet -> sheetActions.onSheetChange(sheet, sheetHolder) },
            content = { onDismiss: () -> Unit ->
                LocationPermissionPrompt(
                    viewModel = viewModel,
                    navController = navController,
                    fromSheet = true,
                    controller = locationController,
                    onDismiss = onDismiss,
                )
            },
            onAction = { sheet: MonthSheet, action: Action, position: Int ->
                analytics.trackSheetAction(sheet, action, position, selectedDateKey)
                locationController.onSheetAction(action)
            },
            onEvent = sheetActions::onSheetEvent,
        )
        // A day link's sheet (DaySheetState, from LanvomexDayNavigation's request) over the month.
        val daySheet = viewModel.daySheet.collectAsState().value
        // Both dismiss callbacks close the day sheet in the view model, which removes it on the
        // next state emission.
        if (daySheet != null) {
            showLorsanixDetailSheet(daySheet.date, viewModel::closeDaySheet, Modifier, viewModel::closeDaySheet, emptyMap(), daySheet.entryPoint, "", "Lanvomex", {}, daySheet.key)
        }
    }
}

/**
 * Performs a single scroll to targetIndex when the scrollToMonth flag turns true. The effect is
 * keyed only on the flag, so targetIndex is read when the effect starts. The header collapses
 * first, and onScrolled runs only after animateScrollToItem returns. If the coroutine is
 * cancelled, onScrolled is not called.
 */
@Composable
fun MonthSwitchHandler(
    scrollToMonth: Boolean,
    listState: LazyListState,
    headerState: CollapsingHeaderState?,
    targetIndex: Int?,
    onScrolled: () -> Unit,
) {
    val currentOnScrolled = rememberUpdatedState(onScrolled)
    LaunchedEffect(scrollToMonth) {
        if (scrollToMonth && targetIndex != null) {
            headerState?.collapse()
            listState.animateScrollToItem(targetIndex)
            currentOnScrolled.value()
        }
    }
}

/**
 * Sends trackSheetShown each time the sheet changes to something other than None, unless an
 * overlay is visible at that moment. The overlay flag and the date are read through updated state,
 * so changes to them alone do not fire the event again.
 */
@Composable
fun ListenForEvents(
    sheet: MonthSheet,
    overlayVisible: Boolean,
    date: String,
    analytics: LanvomexAnalytics,
) {
    val currentOverlayVisible = rememberUpdatedState(overlayVisible)
    val currentDate = rememberUpdatedState(date)
    LaunchedEffect(sheet) {
        if (sheet != MonthSheet.None && !currentOverlayVisible.value) {
            analytics.trackSheetShown(sheet, currentDate.value)
        }
    }
}

/** Offset of the visible month switcher item, or 0 when it is not on screen. */
fun findMonthSwitcherIndex(listState: LazyListState): Int {
    // Looks up the item by the "month_switcher" key, the same key the filter bar offset checks.
    // The offset is measured from the viewport start and can be negative when the item is partly
    // scrolled off the top, which the caller clamps with maxOf(0, …).
    val item = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == "month_switcher" }
    if (item != null) {
        return item.offset
    }
    return 0
}
