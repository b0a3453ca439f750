/*
 * Renders the server-driven puja screens: a package-choice bottom sheet, a full page of cards with
 * a booking footer, a PDF viewer and a booking confirmation. It also holds string helpers for
 * prices, analytics parameters and store ids. PujaScreen collects its PujaViewModel's state and
 * passes it, with shared mutable holders (chosen package, section properties, selected tab, list
 * state), to two children. PujaScreenContent draws the cards and writes those holders on taps, and
 * PujaScreenBottomBar reads them when its CTA is pressed. PujaBottomSheet starts its
 * PackageSelectionViewModel's load and leaves drawing to PujaBottomSheetContent, which keeps one
 * package selected and passes its CTA meta out through onSelect. Impressions, clicks, scroll
 * depth, swipes and page exit go to the injected AnalyticsTracker and the event wrappers built on
 * it.
 */
package app.puja2

import analytics.puja.PujaEventTracker
import analytics.puja.PujaEventTracker2
import analytics4.AnalyticsTracker
import analytics4.EventAction
import analytics6.attachCtaSource
import analytics6.ctaMetaProperties
import analytics6.ctaMetaSource
import analytics6.resetCtaSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.lastviewed.CartStore
import app.lastviewed.PujaCartItem
import app.flow2.PackageSelectionViewModel
import app.flow2.CheckoutSuccessState
import app.flow2.PujaViewModel
import app.payload2.SpotlightBanner
import app.pdf.rememberDownloadHandler
import app.playback.ShareRequest as SharingRequest
import app.puja2.PujaSection as PackageSelection
import app.strings.back
import app.share.ShareBottomSheet
import app.ui.PujaFeedbackSheet
import app.ui.StatusBarAppearance
import app.navigation2.CtaComponent
import billing.PurchaseManager
import com.fennevia.common.navigation.CtaMetaData
import com.fennevia.common.navigation.CtaMetaDataCodec
import com.fennevia.common.navigation.DeeplinkHandler
import design.ProductOfferBanner
import kotlinx.datetime.Clock
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import java.util.Locale
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.batch.StoreItemCard
import app.batch.SuggestedPujaCard
import puja.model.SuggestedPujaItem
import app.batch.SuggestionsLoading
import app.flow2.HiddenSection
import app.flow2.Loaded
import app.flow2.SectionUiState
import com.fennevia.common.navigation.CtaMetaDataCodec.toCtaMetaData
import app.components.ErrorScreen
import app.components.GenericError
import app.components.NoInternetError
import app.components.debouncedClickable as safeClickable
import app.flow2.BaseAction
import app.flow2.ErrorState
import app.payload2.AddOns
import app.payload2.Bhl1SectionHeader
import app.payload2.Bhl2Divider
import app.payload2.FloatingPromo
import app.payload2.FilterBar
import app.puja.ui.commonFilterBar
import app.payload2.InfoNavBar
import app.payload2.L2PackageCardItem
import app.payload2.L2PackageListItem
import app.puja.ui.PackageCard
import app.payload2.NavBar
import app.payload2.StoreItem
import app.payload2.L2StoreCard
import app.payload2.L2InfoBox
import app.puja.ui.InfoBoxCard
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import app.theme.LocalAppTheme
import app.ui.button.AppButton
import app.ui6.ErrorSource
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import kotlinx.coroutines.CoroutineScope
import puja.payload.TabItem
import text.AppText
import theme.colors.BrandColors
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.items
import app.flow2.ReviewSuccessState
import app.payload2.BottomSheetPujaPackage
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import analytics.puja.PdfScreenTracker
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.zIndex
import app.pdf.PdfWebView
import app.strings.Res
import app.strings.download_pdf
import app.strings.pdf_not_available
import app.strings.share_on_whatsapp
import design.WhatsappIcon
import app.ui.button.ButtonContent as ButtonIconPosition
import app.ui.button.ButtonSizeDp as ButtonSize
import app.ui.button.ButtonVariant
import icons.action.Download
import icons.navigation.ArrowBack
import org.jetbrains.compose.resources.stringResource
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.text.style.TextAlign
import booking.BookingDetailsCard
import booking.loadBookingSuccessAnimation
import design.animation.AnimationScale
import design.animation.BytesAnimation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import theme.colors.TextColors

/**
 * Generic SDUI bottom sheet; the view model is keyed by the sheet's key.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PujaBottomSheet(
    sheetName: PackageSelection,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    navCtaMeta: CtaMetaData?,
    storeId: String? = null,
    pageParams: Map<*, *> = emptyMap<String, String>(),
    storeName: String = "",
    onSelect: (CtaMetaData?) -> Unit = {},
    onAction: (String, String) -> Unit = { _, _ -> },
    onRetry: (String) -> Unit = {},
    onPageSelect: (String) -> Unit = {},
    viewModel: PackageSelectionViewModel = koinViewModel(
        key = sheetName.key,
        parameters = { parametersOf(sheetName.key, navCtaMeta, storeId, pageParams) },
    ),
    tracker: AnalyticsTracker = koinInject(),
) {
    // Kept as a State and passed down unread, so the sheet content reads the value itself and the
    // view model's updates recompose that content.
    val uiState = viewModel.uiState.collectAsState()
    // Rebuilt only when a different tracker is injected; the same wrapper serves the shown event
    // and the dismiss event below.
    val sheetEvents = remember(tracker) { PujaEventTracker2(tracker) }
    // Events take the store id from the nav meta alone, falling back to an empty string; the
    // storeId parameter only feeds the load, so the two may differ.
    val eventStoreId = navCtaMeta?.storeId ?: ""
    // The first package starts selected. It is a plain remember, so the choice goes back to index
    // 0 whenever this sheet is composed anew, for example after recreation.
    val selectedIndex = remember { mutableIntStateOf(0) }
    // Only the package list sheet sends the shown event; every other sheet name skips it.
    if (sheetName == PackageSelection.PUJA_PACKAGE_LIST) {
        // Keyed on Unit, so it fires once each time the sheet enters the composition, not on
        // recompositions.
        LaunchedEffect(Unit) {
            sheetEvents.trackPackageListShown(eventStoreId, storeId, storeName)
        }
    }
    // Used for the outside tap, swipe-down and close button, each reporting the dismissal before
    // closing. The content's booking button calls onDismiss directly, so a booking closes the
    // sheet without this event.
    val dismiss: () -> Unit = {
        sheetEvents.trackSheetDismissed(sheetName.key, eventStoreId)
        onDismiss()
    }
    // Runs once per entry into the composition, with the storeId and pageParams of that moment;
    // later changes to either do not start another load.
    LaunchedEffect(Unit) {
        viewModel.load(storeId, pageParams)
    }
    // Skipping the partial state makes the sheet open straight to full height, with no
    // half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Height cap in dp as a Float: 85 percent of the screen height, so an 800 dp screen gives 680
    // dp. The content turns it into a Dp for heightIn.
    val maxSheetHeight = LocalConfiguration.current.screenHeightDp * 0.85f
    // Hoisted here so the same list state feeds both the lazy list and the scroll connection built
    // from it.
    val listState = rememberLazyListState()
    // Remembered once; the value itself is not read.
    remember { Clock.System.now().toEpochMilliseconds() + 7200000L }
    // Rebuilt only with a new list state; the content attaches it to the package list with
    // nestedScroll.
    val scrollConnection = remember(listState) { SheetScrollConnection(listState) }
    // The sheet's own surface is transparent, square and has no drag handle; the content draws the
    // white rounded top and the close button itself.
    ModalBottomSheet(
        onDismissRequest = dismiss,
        modifier = modifier.testTag("puja_generic_sdui_bottom_sheet_sheet"),
        sheetState = sheetState,
        shape = RoundedCornerShape(0.dp),
        containerColor = Color.Transparent,
        dragHandle = null,
    ) {
        // Both dismiss and the bare onDismiss are passed down: the close button uses the tracked
        // one, the booking button the untracked one.
        PujaBottomSheetContent(
            maxSheetHeight = maxSheetHeight,
            viewModel = viewModel,
            dismiss = dismiss,
            scrollConnection = scrollConnection,
            listState = listState,
            onRetry = onRetry,
            sheetName = sheetName,
            navCtaMeta = navCtaMeta,
            onAction = onAction,
            onDismiss = onDismiss,
            uiState = uiState,
            onSelect = onSelect,
            selectedIndex = selectedIndex,
        )
    }
}

/**
 * Full-screen SDUI page; the view model is keyed by [pageName].
 */
@Composable
fun PujaScreen(
    pageName: String,
    onBack: () -> Unit = {},
    onClose: () -> Unit = {},
    onNavigate: (String?, Map<*, *>, String) -> Unit = { _, _, _ -> },
    onCardClick: ((CtaMetaData) -> Unit)? = null,
    onCardAction: ((String, String, String, String, String) -> Unit)? = null,
    onRefresh: () -> Unit = {},
    isEmbedded: Boolean = false,
    onPackageSelect: (CtaMetaData) -> Unit = {},
    onAddToCart: (CtaMetaData) -> Unit = {},
    onPurchaseClick: (PujaCartItem) -> Unit = {},
    onCheckout: () -> Unit = {},
    onOpenCart: () -> Unit = {},
    onOpenOrders: () -> Unit = {},
    initialHeaderHeight: Int = 0,
    onTabSelect: (String) -> Unit = {},
    onSearch: () -> Unit = {},
    onFilter: (String) -> Unit = {},
    onItemAction: (String, String) -> Unit = { _, _ -> },
    onHelp: () -> Unit = {},
    title: String = "",
    onShare: () -> Unit = {},
    onOpenUrl: (String) -> Unit = {},
    onWidgetAction: (String, String, String, String) -> Unit = { _, _, _, _ -> },
    onEvent: (String, String) -> Unit = { _, _ -> },
    onBookingSuccess: (CheckoutSuccessState) -> Unit = {},
    navCtaMeta: CtaMetaData? = null,
    onLocationSelect: (String) -> Unit = {},
    onSectionAction: ((List<String>, Int, String) -> Unit)? = null,
    storeName: String? = null,
    onBannerClick: (String) -> Unit = {},
    modifier: Modifier = Modifier,
    tracker: AnalyticsTracker = koinInject(),
    viewModel: PujaViewModel = koinViewModel(
        key = pageName,
        parameters = { parametersOf(pageName, navCtaMeta) },
    ),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // changes made in the background show on return.
    val pageState = viewModel.uiState.collectAsStateWithLifecycle()
    // The suggestions section's state, passed to the content as suggestions.
    val pageEvents = viewModel.pageEvents.collectAsStateWithLifecycle()
    // Null while the page loads or has failed. Every value derived from it below (pinned card,
    // hero title, footer, section props) stays empty until a success arrives.
    val successState = pageState.value as? CheckoutSuccessState
    // Page behaviour is chosen by exact page name. puja-l1 gets the bottom inset, deeplinks,
    // lifecycle observation, the offer banner and the feedback sheet. puja-l2 and checkout get the
    // footer, and puja-l2 also refreshes once and gets source properties.
    val isBhl2 = pageName == "bhl2"
    val isPujaL2 = pageName == "puja-l2"
    val isCheckout = pageName == "checkout"
    val isPujaL1 = pageName == "puja-l1"
    val showPackageSheet = remember { mutableStateOf(false) }
    val showDetailsSheet = remember { mutableStateOf(false) }
    val showLocationSheet = remember { mutableStateOf(false) }
    // Computed once and restored after recreation. pageSourceName returns "" for an empty page
    // name and otherwise the nav meta's source, so any named page, such as "puja-l1", reads it
    // from navCtaMeta.
    val pageSource = rememberSaveable { pageSourceName(navCtaMeta, pageName) }
    // Runs during composition, and again only when the nav meta's store id changes. A non-empty
    // source is attached to the meta; a puja-l2 page whose source is empty has the meta's source
    // reset instead.
    remember(navCtaMeta?.storeId) {
        if (pageSource.length > 0) {
            attachCtaSource(navCtaMeta, pageSource)
        } else if (pageName == "puja-l2") {
            resetCtaSource(navCtaMeta)
        }
    }
    // The pinned card is the spotlight banner placed among the stores (it carries its position).
    val pinnedCard = successState?.page?.cards
        ?.filterIsInstance<SpotlightBanner>()
        ?.firstOrNull { it.widget.chipsHeroAfterStoreCount != null }
    // True only on puja-l1 with a pinned spotlight banner; it drives the status bar colour below.
    val showStickyBar = isPujaL1 && pinnedCard != null
    val density = LocalDensity.current
    // The navigation bar inset arrives in pixels and is converted to dp with the current density.
    val navigationBarHeight = with(density) { WindowInsets.navigationBars.getBottom(density).toDp() }
    // A 24 dp inset gives an 80 dp bottom area on puja-l1. Other pages use 0, so only puja-l1
    // shifts the header collapse point.
    val bottomBarHeight = if (isPujaL1) navigationBarHeight + 56.dp else 0.dp
    val platformHandler = LocalUriHandler.current
    val platformManager = LocalClipboardManager.current
    val layoutDensity = LocalDensity.current
    val downloadHandler = rememberDownloadHandler()
    // Two wrappers over the same tracker: this one sends page, scroll, store, offer and feedback
    // events, and the second builds source properties.
    val screenEvents = remember(tracker) { PujaEventTracker(tracker) }
    val sheetEvents = remember(tracker) { PujaEventTracker2(tracker) }
    // The cart's state feeds the page-viewed event and the puja-l1 offer banner.
    val cartStore: CartStore = koinInject()
    val cartState = cartStore.cartState.collectAsStateWithLifecycle()
    val deeplinkHandler: DeeplinkHandler = koinInject()
    // Only puja-l1 observes deeplinks, once per entry into the composition.
    if (isPujaL1) {
        LaunchedEffect(Unit) {
            viewModel.observeDeeplinks(deeplinkHandler)
        }
    }
    // A non-null request shows the share sheet over the page; dismissing that sheet sets it back
    // to null.
    val shareRequest = remember { mutableStateOf<SharingRequest?>(null) }
    val showFeedbackSheet = remember { mutableStateOf(false) }
    val isBookingSuccess = pageName == "booking-success"
    // The booking-success page is drawn on a tinted background; every other page is drawn on
    // white.
    val containerColor = if (isBookingSuccess) Color(0xFFDEF4E9) else Color.White
    // Saved across recreation, so a puja-l2 page refreshes on its first composition only and not
    // again after a configuration change.
    val refreshed = rememberSaveable { mutableStateOf(false) }
    // Keyed on Unit; the saved flag, not the key, keeps the refresh from repeating.
    LaunchedEffect(Unit) {
        if (isPujaL2 && !refreshed.value) {
            viewModel.refresh()
            refreshed.value = true
        }
    }
    // Time of first composition in epoch milliseconds. The page-viewed event measures load time
    // from it, and the exit event receives it unchanged.
    val openedAt = remember { Clock.System.now().toEpochMilliseconds() }
    val exitTracked = remember { mutableStateOf(false) }
    // Filled only on puja-l2 and read at exit; on other pages the exit event receives an empty
    // map.
    val sourceProps = remember { mutableStateOf(emptyMap<String, String>()) }
    LaunchedEffect(pageName) {
        if (isPujaL2) {
            sourceProps.value = sheetEvents.sourceProperties(navCtaMeta)
        }
    }
    // Reruns for each new success state, so on the booking-success page onBookingSuccess is called
    // again whenever the state is replaced.
    LaunchedEffect(successState) {
        if (isBookingSuccess && successState != null) {
            onBookingSuccess(successState)
        }
    }
    // Only puja-l1 passes its lifecycle to the view model; a new lifecycle owner restarts the
    // observation.
    val lifecycleOwner = LocalLifecycleOwner.current
    if (isPujaL1) {
        LaunchedEffect(lifecycleOwner) {
            viewModel.observeLifecycle(lifecycleOwner.lifecycle)
        }
    }
    // Guards the page-viewed event. It is sent for the first success only, even when a later
    // success brings another page id and reruns the effect.
    val pageTracked = remember { mutableStateOf(false) }
    val pageProps = remember { mutableStateOf(emptyMap<String, String>()) }
    LaunchedEffect(successState?.page?.id, pageName) {
        if (successState != null && !pageTracked.value) {
            // The elapsed time is now minus openedAt: opened at 1000 and loaded at 1850 gives 850
            // ms. The returned properties are kept for the exit event.
            pageProps.value = screenEvents.trackPageViewed(
                pageName, successState, Clock.System.now().toEpochMilliseconds() - openedAt, navCtaMeta,
                cartState.value, storeName.orEmpty(), pageSource,
            )
            pageTracked.value = true
        }
    }
    // The first spotlight banner's title, whatever its position; unlike the pinned card above,
    // this does not need the store-count field.
    val heroTitle = successState?.page?.cards
        ?.filterIsInstance<SpotlightBanner>()
        ?.firstOrNull()
        ?.widget?.title
    // The dispose callback is created once, so it reads the title through this updated state to
    // get the latest value at exit.
    val heroTitleState = rememberUpdatedState(heroTitle ?: "")
    // Disposal happens when the screen leaves the composition or pageName changes. The holders are
    // read at that moment, so properties filled after the first composition are included.
    DisposableEffect(pageName) {
        onDispose {
            screenEvents.trackPageExit(
                pageName, viewModel.selectedFilterEntries, openedAt, navCtaMeta, exitTracked.value, pageTracked.value,
                pageProps.value, heroTitleState.value, sourceProps.value,
            )
        }
    }
    // The selected tab index, shared with the footer's submit action and read by the scroll-depth
    // event.
    val selectedTab = remember { mutableIntStateOf(0) }
    // Written by the content whenever the first list item scrolls off or back; the filter bar
    // reads it.
    val isScrolledPastHeader = remember { mutableStateOf(false) }
    // Saved per page name; it decides whether sectionProperties includes the footer's product id.
    val isSectionExpanded = rememberSaveable(pageName) { mutableStateOf(false) }
    // Replaced here on each success and added to by package taps in the content; the footer copies
    // it into its form data.
    val sectionProps = remember { mutableStateOf(emptyMap<String, String>()) }
    // The package chosen on the page (a package card's title, a package list row's product id): the
    // content sets it, the footer books it.
    val selectedPackage = rememberSaveable { mutableStateOf<String?>(null) }
    val savedScrollIndex = rememberSaveable(pageName) { mutableIntStateOf(0) }
    // Kept current for the scroll collector, which starts once and would otherwise only see the
    // cards from its first composition.
    val widgets = rememberUpdatedState(successState?.page?.cards ?: emptyList())
    // Highest threshold reported so far; before the first user scroll it holds the baseline
    // percent instead.
    val maxScrollDepth = remember { mutableIntStateOf(0) }
    // Counts threshold events, not raw scroll changes; each event carries the running count.
    val scrollEvents = remember { mutableIntStateOf(0) }
    val lastVisibleSection = remember { mutableStateOf("NA") }
    // Each new success replaces the whole map, so ids merged in by earlier package taps are
    // dropped when the page state changes.
    LaunchedEffect(successState) {
        if (successState != null) {
            sectionProps.value = successState.sectionProperties(isSectionExpanded.value)
        }
    }
    // The list state and coroutine scope are shared with the footer, whose submit action receives
    // both.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // The fallback header height, 180 dp in pixels: 450 px at density 2.5.
    val defaultHeaderHeight = with(layoutDensity) { 180.dp.roundToPx() }
    // A positive initialHeaderHeight wins; zero or a negative value means the fallback. It is
    // remembered once, so later changes to the argument are not picked up.
    val headerHeight = remember {
        mutableIntStateOf(initialHeaderHeight.takeIf { it > 0 } ?: defaultHeaderHeight)
    }
    // The bottom area in pixels, subtracted from the header height to get the collapse point.
    val bottomBarPx = with(LocalDensity.current) { bottomBarHeight.roundToPx() }
    val headerOffset = remember { derivedStateOf { headerHeight.intValue - bottomBarPx } }
    // Collapsed once the first item is off screen or scrolled past the header minus the bottom
    // area. With a 450 px header and a 200 px bottom area, 251 px of scroll on the first item
    // collapses it.
    val isHeaderCollapsed = remember(listState) {
        derivedStateOf {
            listState.firstVisibleItemIndex > 0 ||
                listState.firstVisibleItemScrollOffset > headerHeight.intValue - bottomBarPx
        }
    }
    // The remembered derived states read the sticky flag through this, so they follow later
    // compositions instead of only the first one.
    val showSticky = rememberUpdatedState(showStickyBar)
    // The status bar turns dark only while a pinned banner is present and the header has
    // collapsed.
    val darkStatusBar by remember { derivedStateOf { showSticky.value && isHeaderCollapsed.value } }
    StatusBarAppearance(darkStatusBar)
    val showStickyHeader = remember { derivedStateOf { showSticky.value && !isHeaderCollapsed.value } }
    val isListScrolled = remember(listState) { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    // Keyed on the view model: the list scrolls to the item count the view model sends after a
    // load that asks for it.
    LaunchedEffect(viewModel) {
        // The collect suspends on each animated scroll, so an index that arrives during an
        // animation waits for it to finish.
        viewModel.scrollToBottom.collect { index -> listState.animateScrollToItem(index) }
    }
    val scrolledPastHeader = rememberUpdatedState(isScrolledPastHeader.value)
    // The counters below live in this coroutine; a new page name or list state starts them again
    // from zero.
    LaunchedEffect(pageName, listState) {
        // Depth only grows (the decompiled app/puja2/PujaScrollCollector.kt and SwipeEventCollector.kt): the reach is the last
        // visible item's share of the items, in percent. Until the list is scrolled outside a load it is only kept as the
        // start; then, outside loads, the deepest of 25, 50, 75 and 90 that the reach newly passes sends one event, with the
        // direction against the reach before, so scrolling back up and down again does not re-report the same depth.
        val thresholds = setOf(25, 50, 75, 90)
        var started = false
        var previous = 0
        snapshotFlow {
            val info = listState.layoutInfo
            // -1 when nothing is visible, so the reach works out to 0.
            val last = info.visibleItemsInfo.lastOrNull()?.index ?: -1
            // Reach as an integer percent: 20 items with index 9 last visible gives (9 + 1) * 100
            // / 20 = 50, and an empty list gives 0. The scrolling flag is part of the triple, so
            // the start of a user scroll emits even when the percent is unchanged.
            Triple(if (info.totalItemsCount > 0) (last + 1) * 100 / info.totalItemsCount else 0, info.totalItemsCount, listState.isScrollInProgress)
        }.distinctUntilChanged().collect { (percent, itemCount, scrolling) ->
            val state = viewModel.uiState.value as? CheckoutSuccessState
            // Read from the view model's current value rather than the composed state, so the
            // check sees a load that started after this coroutine began.
            val loading = state?.isLoadingMore == true
            if (!started) {
                // Layout passes before the first user scroll only move the baseline. If the first
                // screen already shows 40 percent, the 25 threshold is never reported.
                if (!scrolling || loading) {
                    maxScrollDepth.intValue = percent
                    previous = percent
                    return@collect
                }
                started = true
            }
            // Changes during a load are ignored and do not update previous, so the direction is
            // measured across the load.
            if (loading) return@collect
            // Compared with the last reach seen outside loads; an equal reach counts as down.
            val direction = if (percent >= previous) "down" else "up"
            previous = percent
            // setOf keeps insertion order, so lastOrNull is the deepest newly passed threshold.
            // With 25 already reported and a reach of 80, both 50 and 75 qualify; only 75 is sent,
            // and 50 is then skipped for good.
            val depth = thresholds.filter { it > maxScrollDepth.intValue && it <= percent }.lastOrNull() ?: return@collect
            maxScrollDepth.intValue = depth
            // The last visible item's widget. When the list item has no matching widget, "NA" is kept.
            lastVisibleSection.value = widgets.value.getOrNull(listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1)?.toString() ?: "NA"
            // Incremented before the event, so the first report carries 1.
            scrollEvents.intValue += 1
            // The selected tab's text is empty when the index is past the tabs. All tab texts are
            // trimmed, lowercased and joined with commas.
            val tabs = state?.tabItems.orEmpty()
            screenEvents.trackScrollDepth(
                pageName, depth, itemCount, scrollEvents.intValue, viewModel.selectedFilterEntries,
                viewModel.selectedFilterKeys, viewModel.selectedFilterCount(), navCtaMeta,
                state?.page?.cards?.filterIsInstance<L2StoreCard>()?.firstOrNull()?.payload?.title?.text.orEmpty(),
                tabs.getOrNull(selectedTab.intValue)?.text.orEmpty(), tabs.joinToString(",") { it.text.trim().lowercase() },
                direction, viewModel.storeItemCount(),
            )
        }
    }
    // The Box lets the share sheet, offer banner and feedback sheet sit over the Scaffold.
    Box(modifier = modifier.testTag("puja_screen")) {
        // The content uses only the bottom part of the Scaffold's padding values. Its callbacks
        // come from differently named parameters: menu runs onBack, store taps onItemAction, store
        // opens onPackageSelect, participate onNavigate, search onCheckout, bookings onOpenCart
        // and see-all onOpenOrders.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            bottomBar = {
                PujaScreenBottomBar(
                    isPujaL2 = isPujaL2,
                    isCheckout = isCheckout,
                    successState = successState,
                    pageName = pageName,
                    viewModel = viewModel,
                    tracker = tracker,
                    navCtaMeta = navCtaMeta,
                    onCardAction = onCardAction,
                    onCardClick = onCardClick,
                    onNavigate = onNavigate,
                    onBannerClick = onBannerClick,
                    onClose = onClose,
                    scope = scope,
                    listState = listState,
                    sectionProps = sectionProps,
                    selectedTab = selectedTab,
                    packageToken = selectedPackage,
                )
            },
            containerColor = containerColor,
        ) { paddingValues ->
            PujaScreenContent(
                paddingValues = paddingValues,
                pageState = pageState.value,
                pageName = pageName,
                title = title,
                isPujaL2 = isPujaL2,
                viewModel = viewModel,
                tracker = tracker,
                navCtaMeta = navCtaMeta,
                listState = listState,
                isScrolledPastHeader = isScrolledPastHeader,
                onMenuClick = onBack,
                onStoreClick = onItemAction,
                onStoreOpen = onPackageSelect,
                onParticipate = onNavigate,
                sectionProps = sectionProps,
                selectedPackage = selectedPackage,
                onSearch = onCheckout,
                onBookings = onOpenCart,
                onSectionAction = onSectionAction,
                suggestions = pageEvents.value,
                onSeeAllSuggestions = onOpenOrders,
            )
        }
        // Shown while a request is set; its own dismiss clears it.
        shareRequest.value?.let { request ->
            ShareBottomSheet(request, onDismiss = { shareRequest.value = null })
        }
        // The offer banner and the feedback sheet exist only on puja-l1.
        if (isPujaL1) {
            // Remembered, so one purchase manager serves every offer check while the page is
            // composed.
            val purchaseManager = remember { PurchaseManager() }
            // The offer is the package left in the cart (CartStore), the item onPurchaseClick
            // books.
            val pendingProduct = cartState
            // Identifies the cart item as store id and product id joined by a bar, as in "s1|p9";
            // null when the cart holds nothing.
            val productKey = pendingProduct.value?.let { "${it.storeId}|${it.productId}" }
            // Holds a key only after canOffer has approved it; any other key stays hidden.
            val shownProductKey = remember { mutableStateOf<String?>(null) }
            // A dismissed offer stays hidden for this cart item; another item shows again.
            val dismissedProductKey = rememberSaveable { mutableStateOf<String?>(null) }
            val purchaseLifecycleOwner = LocalLifecycleOwner.current
            // Reruns when the cart item or lifecycle owner changes. A null key or a refused offer
            // sets the approved key to null.
            LaunchedEffect(productKey, purchaseLifecycleOwner) {
                shownProductKey.value = productKey?.takeIf {
                    purchaseManager.canOffer(pendingProduct.value, purchaseLifecycleOwner)
                }
            }
            // Only the product whose key matches the one cleared for display is shown.
            val product = pendingProduct.value
                ?.takeIf { productKey == shownProductKey.value && productKey != dismissedProductKey.value }
            // Shown only for the approved key, and only if that key has not been dismissed. The
            // dismissed key is saved, so a dismissed item stays hidden after recreation.
            if (product != null) {
                // The same store, product and price properties go with the shown, clicked and
                // dismissed events.
                val productProps = buildJsonObject {
                    put("store_id", product.storeId)
                    put("product_id", product.productId)
                    put("price", product.price)
                }
                // Keyed on store, product and price, so the shown event goes once per distinct
                // offer, not per recomposition.
                LaunchedEffect(product.storeId, product.productId, product.price) {
                    screenEvents.trackProductOfferShown(product, productProps, viewModel.selectedFilterEntries, storeName)
                }
                // Buying reports the click and passes the cart item to onPurchaseClick; dismissing
                // reports it and hides this key.
                ProductOfferBanner(
                    product,
                    onBuy = {
                        screenEvents.trackProductOfferClicked(product, productProps, viewModel.selectedFilterEntries)
                        onPurchaseClick(product)
                    },
                    onDismiss = {
                        screenEvents.trackProductOfferDismissed(product, productProps, viewModel.selectedFilterEntries)
                        dismissedProductKey.value = productKey
                    },
                    modifier = Modifier.align(Alignment.BottomCenter),
                )
            }
        }
        // A rating or a submission closes the sheet, and a submission then opens the store review
        // through the deeplink handler. Choosing an option only reports it.
        if (isPujaL1 && showFeedbackSheet.value) {
            PujaFeedbackSheet(
                { rating: Int ->
                    screenEvents.trackFeedbackRating(rating)
                    showFeedbackSheet.value = false
                },
                { rating: Int, comment: String ->
                    screenEvents.trackFeedbackSubmitted(rating, comment)
                    showFeedbackSheet.value = false
                    deeplinkHandler.openStoreReview()
                },
                { option: String -> screenEvents.trackFeedbackOption(option) },
            )
        }
    }
}

/**
 * Keeps only digits and dots before parsing: "Rs 1,299.50" becomes "1299.50", giving 1299.5. Null
 * input, no digits, or several dots as in "1.2.3" give 0.0.
 */
fun parsePrice(priceStr: String?): Double {
    val cleaned = (priceStr?.filter { it.isDigit() || it == '.' } ?: "")
    return cleaned.toDoubleOrNull() ?: 0.0
}

/**
 * A missing id, element name or deeplink becomes an empty string; position is the given index,
 * unchanged.
 */
fun buildAnalyticsParams(cta: CtaComponent, index: Int): JsonObject = buildJsonObject {
    put("id", cta.id ?: "")
    put("element_name", cta.eventParams?.get("element_name") ?: "")
    put("deeplink", cta.deeplink ?: "")
    put("position", index)
}

/**
 * An empty source gives null; any other source gives the meta's properties, whatever the source's
 * text.
 */
fun pageSourceProperties(cta: CtaMetaData?, source: String): JsonObject? {
    if (source.length > 0) {
        return ctaMetaProperties(cta)
    }
    return null
}

/**
 * Same rule as pageSourceProperties: an empty source gives "", otherwise the meta's own source
 * name. The argument's text is not otherwise used.
 */
fun pageSourceName(cta: CtaMetaData?, source: String): String {
    if (source.length > 0) {
        return ctaMetaSource(cta)
    }
    return ""
}

/**
 * The first non-blank value wins, in this order: the map's store_id, the meta's storeId, the
 * query's store_id, the meta's masterSlug, and finally the query's master_slug as is. That last
 * one may be blank, and if all are missing the result is "".
 */
fun resolveStoreId(cta: CtaMetaData?, pkg: Map<String, String>): String {
    // A blank entry falls through: a map holding store_id="" with a meta storeId of "s1" returns
    // "s1".
    val fromPkg = pkg["store_id"]
    if (!fromPkg.isNullOrBlank()) return fromPkg

    val fromCtaMeta = cta?.storeId
    if (!fromCtaMeta.isNullOrBlank()) return fromCtaMeta

    val fromQuery = cta?.query?.get("store_id")
    if (!fromQuery.isNullOrBlank()) return fromQuery

    val fromMasterSlug = cta?.masterSlug
    if (!fromMasterSlug.isNullOrBlank()) return fromMasterSlug

    // Last fallback: the master slug from the query, taken as is
    return cta?.query?.get("master_slug") ?: ""
}

/**
 * Same order with an empty map, so the nav meta alone decides.
 */
fun resolveStoreIdFromNav(navCtaMeta: CtaMetaData?): String =
    resolveStoreId(navCtaMeta, emptyMap())

/**
 * Reads the first store_id parameter from the query part: "page?a=1&store_id=42#top" gives "42". A
 * blank URL, no query, no match, or "store_id" without "=" gives ""; the value is not URL-decoded.
 */
fun extractStoreId(url: String): String {
    if (url.isBlank()) return ""
    // Without '?' substringAfter returns the empty default, and anything after '#' is cut off.
    val query = url.substringAfter('?', "").substringBefore('#')
    if (query.isBlank()) return ""
    return query.split('&')
        .firstOrNull { it.substringBefore('=') == "store_id" }
        ?.substringAfter('=', "")
        .orEmpty()
}

/**
 * Full-screen PDF viewer: a toolbar with back, title, download and an optional WhatsApp share,
 * above a web view of url. A blank url shows a not-available message instead. Opening, downloading
 * and scrolling are reported to the optional tracker.
 */
@Composable
fun PdfViewerScreen(
    url: String,
    onBack: () -> Unit,
    title: String,
    onShareWhatsApp: (() -> Unit)?,
    tracker: PdfScreenTracker? = null,
) {
    val downloadHandler = rememberDownloadHandler()
    // System back runs the same ShareLambda as the toolbar's back button, with 1 as its last
    // argument instead of 0.
    BackHandler {
        ShareLambda(tracker, url, title, onBack, 1).invoke()
    }
    // Reset whenever url changes, so it reads false for each new document.
    val isPdfLoaded = remember { mutableStateOf(false) }
    // Keyed on url, so each new document sends one opened event.
    LaunchedEffect(url) {
        isPdfLoaded.value = false
        tracker?.trackPdfOpened(title, url)
    }
    // These holders are shared with the PdfSwipeTracker, which is remembered once and attached to
    // the web view as its nested scroll connection.
    val pageCount = remember { mutableIntStateOf(0) }
    val currentSection = remember { mutableStateOf("") }
    val scrollOffset = remember { mutableStateOf(0.0f) }
    val maxScrollOffset = remember { mutableStateOf(0.0f) }
    val hasScrolled = remember { mutableStateOf(false) }
    val scrollConnection = remember {
        PdfSwipeTracker(
            currentSection, scrollOffset, hasScrolled, maxScrollOffset, tracker, url, title, pageCount,
        )
    }
    val colors = LocalAppTheme.current.colors
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .testTag("puja_pdf_viewer_screen")
            .background(colors.background),
    ) {
        // zIndex 1 draws the toolbar and its shadow above the web view beneath.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .zIndex(1f)
                .shadow(4.dp, RoundedCornerShape(0.dp))
                .background(colors.background)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .testTag("puja_pdf_viewer_back_button")
                    .safeClickable(onClick = { ShareLambda(tracker, url, title, onBack, 0).invoke() }),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = ArrowBack,
                    contentDescription = stringResource(Res.string.back),
                    modifier = Modifier.size(24.dp).testTag("puja_on_post_scroll_ic_back"),
                    tint = colors.textPrimary,
                )
            }
            // With a blank title a weighted spacer takes the room instead, so the buttons stay at
            // the right edge either way.
            if (!title.isBlank()) {
                Spacer(Modifier.width(16.dp))
                AppText(
                    text = title,
                    style = { it.titleMedium },
                    modifier = Modifier.weight(1f).testTag("puja_on_post_scroll_title"),
                    color = colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            } else {
                Spacer(Modifier.weight(1f))
            }
            // The download click is reported before the download handler starts.
            AppButton(
                stringResource(Res.string.download_pdf),
                {
                    tracker?.trackDownloadClicked(url, title)
                    downloadHandler(url, title)
                },
                Modifier.testTag("puja_pdf_viewer_download_button"),
                ButtonVariant.SecondaryOutline,
                ButtonSize.XS_24,
                ButtonIconPosition.IconLeading,
                Download,
            )
            // The share button appears only when a share callback is given; its click also goes
            // through ShareLambda, with 2.
            if (onShareWhatsApp != null) {
                Spacer(Modifier.width(8.dp))
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .testTag("puja_pdf_viewer_share_whatsapp_button")
                        .safeClickable(onClick = { ShareLambda(tracker, url, title, onShareWhatsApp, 2).invoke() }),
                    contentAlignment = Alignment.Center,
                ) {
                    WhatsappIcon(size = 28, contentDescription = stringResource(Res.string.share_on_whatsapp))
                }
            }
        }
        // A blank url shows the not-available message and no web view.
        if (!url.isBlank()) {
            // weight(1f) gives the web view all the space under the toolbar, and clipToBounds
            // keeps its content inside that area.
            PdfWebView(
                Modifier.weight(1f).fillMaxWidth().clipToBounds().nestedScroll(scrollConnection),
                url,
            )
        } else {
            Box(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                AppText(
                    text = stringResource(Res.string.pdf_not_available),
                    style = { it.bodyMedium },
                    modifier = Modifier.testTag("puja_on_post_scroll_pdf_bill_not_available"),
                    color = colors.textSecondary,
                )
            }
        }
    }
}

/**
 * Booking confirmation: an animation, the booking's details and a View Details button that fills
 * over five seconds and then calls onCtaClick by itself. The booking success event is sent once
 * per order id.
 */
@Composable
fun BookingSuccessScreen(
    orderId: String,
    bookingId: String?,
    price: String?,
    pujaName: String?,
    templeName: String?,
    location: String?,
    onCtaClick: () -> Unit,
    modifier: Modifier = Modifier,
    ctaDeeplink: String?,
    storeId: String?,
    storeName: String?,
    transactionId: String?,
    paymentGateway: String?,
    paymentMethod: String?,
    tracker: AnalyticsTracker = koinInject(),
) {
    // Null until the animation has loaded; meanwhile a spacer of the same 35 percent height keeps
    // the layout from jumping.
    val animationBytes = remember { mutableStateOf<ByteArray?>(null) }
    LaunchedEffect(Unit) {
        animationBytes.value = loadBookingSuccessAnimation()
    }
    // Nulls become empty strings where the call takes text; the fields the route lacks go as null.
    LaunchedEffect(orderId) {
        // The route carries no product, currency or coupon, so those are left out.
        tracker.trackBookingSuccess(
            storeId, null, price ?: "", null, orderId, bookingId ?: "", paymentMethod, null,
        )
    }
    // The target jumps from 0 to 1, and animateFloatAsState moves the drawn fraction there
    // linearly over 5000 ms.
    val sweepTarget = remember { mutableFloatStateOf(0.0f) }
    val sweepFraction by animateFloatAsState(
        sweepTarget.floatValue,
        tween(durationMillis = 5000, easing = LinearEasing),
        label = "ctaSweep",
    )
    // Fills the CTA over five seconds, then continues on its own.
    LaunchedEffect(orderId) {
        // The delay matches the tween's 5000 ms, so onCtaClick runs as the fill reaches full
        // width. Leaving the composition cancels the wait.
        sweepTarget.floatValue = 1f
        delay(5000)
        onCtaClick()
    }
    val colors = LocalAppTheme.current.colors
    Column(modifier = modifier.fillMaxSize().testTag("puja_booking_success_screen")) {
        val bytes = animationBytes.value
        if (bytes != null) {
            BytesAnimation(
                Modifier.fillMaxWidth().fillMaxHeight(0.35f).testTag("puja_booking_success_screen_animation"),
                bytes,
                AnimationScale.COVER,
            )
        } else {
            Spacer(Modifier.fillMaxHeight(0.35f))
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .clip(RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp))
                .background(Color.White)
                .navigationBarsPadding()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(24.dp))
            AppText(
                text = "Booking Confirmed!",
                style = { it.headlineSmall },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .testTag("puja_booking_success_screen_booking_confirmed"),
                color = colors.heading,
                textAlign = TextAlign.Center,
            )
            if (!pujaName.isNullOrBlank()) {
                Spacer(Modifier.height(12.dp))
                AppText(
                    text = pujaName,
                    style = { it.titleLarge },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .testTag("puja_booking_success_screen_puja_name"),
                    color = colors.heading,
                    textAlign = TextAlign.Center,
                )
            }
            // The block and its spacing appear when at least one of temple name and location is
            // non-blank; each line then shows only if its own value is non-blank.
            if (!(templeName.isNullOrBlank() && location.isNullOrBlank())) {
                Spacer(Modifier.height(8.dp))
                if (!templeName.isNullOrBlank()) {
                    AppText(
                        text = templeName,
                        style = { it.bodyMedium },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                            .testTag("puja_booking_success_screen_temple_name"),
                        color = TextColors.secondary,
                        textAlign = TextAlign.Center,
                    )
                }
                if (!location.isNullOrBlank()) {
                    Spacer(Modifier.height(2.dp))
                    AppText(
                        text = location,
                        style = { it.bodyMedium },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                            .testTag("puja_booking_success_screen_location"),
                        color = TextColors.secondary,
                        textAlign = TextAlign.Center,
                    )
                }
            }
            Spacer(Modifier.height(20.dp))
            // A missing price or booking id reaches the card as an empty string.
            BookingDetailsCard(price ?: "", bookingId ?: "", Modifier.fillMaxWidth().padding(horizontal = 20.dp))
            Spacer(Modifier.height(36.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .height(48.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(BrandColors.primary)
                    .safeClickable(onClick = { onCtaClick() }),
                contentAlignment = Alignment.Center,
            ) {
                // The darker layer's width follows the sweep: 2.5 seconds in, it covers half the
                // button.
                Box(
                    Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(sweepFraction)
                        .align(Alignment.CenterStart)
                        .background(BrandColors.primaryDark),
                )
                AppText(
                    text = "View Details",
                    style = { it.labelLarge },
                    modifier = Modifier.testTag("puja_booking_success_screen_view_details"),
                    color = Color.White,
                )
            }
            Spacer(Modifier.height(10.dp))
        }
    }
}

/**
 * The store and product the page's footer books: the loaded page's store id and the footer CTA's
 * product id (empty values are left out). While the section is collapsed the product is not
 * chosen yet, so only the store is given.
 */
private fun CheckoutSuccessState.sectionProperties(expanded: Boolean): Map<String, String> = buildMap {
    // The state's resolved store id, falling back to the page's when blank.
    val storeId = resolvedStoreId.ifBlank { page.resolvedStoreId }
    if (storeId.isNotBlank()) put("store_id", storeId)
    // The footer's primary CTA is preferred over its plain button when both exist.
    val productId = (footer?.primaryCta ?: footer?.button)?.cta?.metaData?.productId
    // While collapsed the product id is left out even when known, giving {store_id=s1} instead of
    // {store_id=s1, product_id=p9}.
    if (expanded && !productId.isNullOrBlank()) put("product_id", productId)
}

/**
 * The page's footer, shown only on puja-l2 and checkout pages whose loaded page has one: its price
 * and its CTA. The CTA runs [CheckoutSubmitAction]: checkout proceeds to payment through
 * [onCardAction], puja-l2 books the chosen package or, with none chosen, opens the package list
 * ([onClose]).
 */
@Composable
private fun PujaScreenBottomBar(
    isPujaL2: Boolean,
    isCheckout: Boolean,
    successState: CheckoutSuccessState?,
    pageName: String,
    viewModel: PujaViewModel,
    tracker: AnalyticsTracker,
    navCtaMeta: CtaMetaData?,
    onCardAction: ((String, String, String, String, String) -> Unit)?,
    onCardClick: ((CtaMetaData) -> Unit)?,
    onNavigate: (String?, Map<*, *>, String) -> Unit,
    onBannerClick: (String) -> Unit,
    onClose: () -> Unit,
    scope: CoroutineScope,
    listState: LazyListState,
    sectionProps: State<Map<String, String>>,
    selectedTab: MutableIntState,
    packageToken: MutableState<String?>,
) {
    // Drawn only for puja-l2 or checkout with a footer; in every other case the function returns
    // before composing anything.
    val footer = successState?.footer
    if (!(isPujaL2 || isCheckout) || footer == null) return
    // The primary CTA wins over the plain button; if both are missing the button title is empty.
    val button = footer.primaryCta ?: footer.button
    // True once a package has been chosen in the content; passed to the submit action.
    val canSubmit = remember { derivedStateOf { packageToken.value != null } }
    // The submit action is remembered without these among its keys. It is therefore given holders
    // that are refreshed on every composition and read their current values when pressed.
    val formData = remember { mutableStateOf(emptyMap<String, String>()) }
    formData.value = sectionProps.value
    val tabs = remember { mutableStateOf(emptyList<TabItem>()) }
    tabs.value = successState.tabItems
    // Rebuilt only when one of these keys changes; the view model, tracker, scope and holders are
    // captured from the first build.
    val onSubmit = remember(button, navCtaMeta, onCardAction, onCardClick, onNavigate, onBannerClick, onClose, pageName) {
        CheckoutSubmitAction(
            true, {}, false, viewModel, isCheckout, tracker, onCardAction, navCtaMeta, onCardClick, pageName,
            isPujaL2, { meta: CtaMetaData -> onBannerClick(CtaMetaDataCodec.toJsonString(meta)) },
            { token: String?, data: Map<String, String>, packageName: String -> onNavigate(token, data, packageName) },
            onClose, scope, packageToken, canSubmit, formData, tabs, selectedTab, listState,
        )
    }
    val colors = LocalAppTheme.current.colors
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .navigationBarsPadding()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .testTag("puja_screen_bottom_bar"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            // The footer's own price comes first, and only checkout falls back to the state's
            // total amount. A puja-l2 footer without a price shows none.
            val price = footer.price ?: successState.totalAmount.takeIf { isCheckout }
            if (!price.isNullOrBlank()) {
                AppText(text = price, style = { it.titleMedium }, color = colors.textPrimary, maxLines = 1)
            }
            // A blank subtitle is not shown.
            button?.subtitle?.text?.takeIf { it.isNotBlank() }?.let {
                AppText(text = it, style = { it.bodySmall }, color = colors.textSecondary, maxLines = 1)
            }
        }
        // The CTA runs the remembered submit action.
        AppButton(
            text = button?.title?.text ?: "",
            onClick = onSubmit,
            modifier = Modifier.testTag("puja_screen_bottom_bar_cta"),
        )
    }
}

/**
 * The scaffold's body (source form of the decompiled PujaScreenContent lambda in
 * PujaScreen.2.kt): the loader while the page loads, the error screen with retry (puja-l2 records
 * the failure), or the loaded page's cards in one list. An empty bhl1 page shows only its header
 * bar.
 */
@Composable
private fun PujaScreenContent(
    paddingValues: PaddingValues,
    pageState: BaseAction,
    pageName: String,
    title: String,
    isPujaL2: Boolean,
    viewModel: PujaViewModel,
    tracker: AnalyticsTracker,
    navCtaMeta: CtaMetaData?,
    listState: LazyListState,
    isScrolledPastHeader: MutableState<Boolean>,
    onMenuClick: () -> Unit,
    onStoreClick: (String, String) -> Unit,
    onStoreOpen: (CtaMetaData) -> Unit,
    onParticipate: (String?, Map<*, *>, String) -> Unit,
    sectionProps: MutableState<Map<String, String>>,
    selectedPackage: MutableState<String?>,
    onSearch: () -> Unit,
    onBookings: () -> Unit,
    onSectionAction: ((List<String>, Int, String) -> Unit)?,
    suggestions: SectionUiState,
    onSeeAllSuggestions: () -> Unit,
) {
    // The package card chosen on the page is [selectedPackage], by its title (a card without a title
    // is never chosen); a chosen package list row's product id is kept apart.
    val selectedProduct = rememberSaveable { mutableStateOf<String?>(null) }
    // Store, filter and banner-impression events use this wrapper; the nav bar, load-more and
    // suggestions code build their own from the same tracker.
    val storeEvents = remember(tracker) { PujaEventTracker(tracker) }
    // Only a success falls through to the cards; an error or any other state returns after drawing
    // its own screen.
    when (pageState) {
        is CheckoutSuccessState -> Unit
        is ErrorState -> {
            // Keyed on the error state, so it is sent once per failure, not on each recomposition.
            if (isPujaL2) {
                LaunchedEffect(pageState) {
                    tracker.trackWidget(
                        ScreenName.PUJA_L2, Widget.PAGE, Action.FAILED,
                        mapOf(
                            EventProperty.ACTION_TYPE to Action.FAILED.value,
                            EventProperty.ELEMENT_TYPE to "Page",
                            EventProperty.ELEMENT_NAME to "Puja_L2",
                            EventProperty.CURRENT_SCREEN to "Puja_L2",
                            EventProperty.STORE_ID to (navCtaMeta?.storeId ?: ""),
                            EventProperty.FAILURE_REASON to pageState.message,
                        ),
                    )
                }
            }
            // Network failures get the no-internet screen; every other error the generic one.
            val mode = if (pageState.errorType == ErrorSource.NETWORK) NoInternetError else GenericError(pageState.message)
            // Retry asks the view model to refresh the page.
            ErrorScreen(mode, onRetry = { viewModel.refresh() })
            return
        }
        else -> {
            // Any state that is neither a success nor an error, such as the initial one, shows the
            // centred loader.
            Box(modifier = Modifier.fillMaxSize().testTag("puja_screen_loader"), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(
                    modifier = Modifier.testTag("puja_generic_sdui_screen_loader"),
                    color = BrandColors.primary,
                )
            }
            return
        }
    }
    // Smart-cast to the success state after the when.
    val state = pageState
    val cards = state.page.cards
    // A bhl1 page without content cards (only header, title, divider or floating promo) shows
    // only its header bar.
    val isEmptyBhl = pageName == "bhl1" && cards.none {
        // Any card other than these five kinds counts as content, so a bhl1 page made only of
        // these kinds is treated as empty.
        it !is NavBar && it !is InfoNavBar && it !is Bhl1SectionHeader && it !is Bhl2Divider && it !is FloatingPromo
    }
    // Only the checkout add-on page has an empty message, when it has no add-ons.
    val emptyMessage = if (pageName == "checkout-add-on" && cards.none { it is AddOns }) "No add-ons available" else null
    // The flag follows the list: set once the first item has scrolled off.
    LaunchedEffect(listState) {
        // Writes on every change in whether the first item is off screen, in both directions.
        snapshotFlow { listState.firstVisibleItemIndex > 0 }.collect { isScrolledPastHeader.value = it }
    }
    // Near the end of the list the next page loads; the view model skips it on the last page or
    // while a load runs.
    val currentCards = rememberUpdatedState(cards)
    // Restarted when isLastPage changes, so a new collector is built with the state of that
    // moment; the cards themselves are read through the updated state.
    LaunchedEffect(listState, state.isLastPage) {
        // puja-l1 reports the page about to load with the store cards loaded so far (app/puja2/PujaEventCollector.kt,
        // kind 1, which checks the load guards); the load runs on every page.
        val loadMore = PujaEventCollector(state, pageName == "puja-l1", viewModel, PujaEventTracker(tracker))
        // Emits true when the last visible index is within three of the card count: with 20 cards,
        // index 17 gives true and 16 gives false. Trailing items such as the spinner are not part
        // of the count.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }.collect { last ->
            loadMore.emit(last >= currentCards.value.size - 3)
        }
    }
    // The empty bhl1 page shows a header with only the menu button and the title, padded above the
    // bottom bar.
    if (isEmptyBhl) {
        Column(modifier = Modifier.fillMaxWidth().padding(bottom = paddingValues.calculateBottomPadding())) {
            Row(
                modifier = Modifier.fillMaxWidth().height(56.dp).background(Color.White).padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Filled.Menu,
                    contentDescription = "Open menu",
                    modifier = Modifier.size(24.dp).testTag("puja_screen_drawer_button").safeClickable(onClick = onMenuClick),
                )
                AppText(
                    text = title,
                    style = { it.titleMedium },
                    modifier = Modifier.weight(1f).padding(start = 12.dp),
                    maxLines = 1,
                )
            }
        }
        return
    }
    // The cards render in one lazy list whose state is shared with PujaScreen's scroll tracking
    // and header logic.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("puja_screen_list")
            // puja-l2 keeps its list clear of the overlaid header.
            .padding(top = if (isPujaL2) 72.dp else 0.dp),
        state = listState,
        contentPadding = PaddingValues(bottom = paddingValues.calculateBottomPadding()),
    ) {
        // The astro-suggested pujas (the decompiled app/puja2/ProductDetailsContent.kt's section slot): on a page without
        // tabs while the section isn't hidden, here before the first store card; a puja opens its L2, the footer the list.
        val suggestionsAt = if (state.tabItems.isEmpty() && suggestions != HiddenSection) cards.indexOfFirst { it is StoreItem } else -1
        // One list item per card. The suggestions slot is drawn inside the first store card's
        // item, above the card; suggestionsAt is -1 when there are tabs, the section is hidden, or
        // no store card exists.
        items(cards.size) { index ->
            if (index == suggestionsAt) when (suggestions) {
                is Loaded -> {
                    // Lives inside the list item, so the flag lasts only while that item is
                    // composed.
                    val shown = remember { mutableStateOf(false) }
                    // The item's meta is turned into a string and parsed into a CtaMetaData;
                    // missing or unparsable meta does nothing. Card taps and CTA taps both use it.
                    val openPuja = { item: SuggestedPujaItem -> item.metaData?.toString()?.toCtaMetaData()?.let(onStoreOpen); Unit }
                    SuggestedPujaCard(suggestions.section, openPuja, openPuja, onSeeAllSuggestions) { section ->
                        // The section's impression, once a showing (the decompiled app/puja2/PitruSheetLambda.kt, kind 0).
                        if (!shown.value) {
                            shown.value = true
                            PujaEventTracker(tracker).trackBannerImpression("Astro_suggested_pujas", 0, sectionName = "astro_suggested", eventParams = section.eventParams ?: emptyMap())
                        }
                    }
                }
                else -> SuggestionsLoading()
            }
            // Each card kind picks its renderer; kinds without a branch draw nothing.
            when (val card = cards[index]) {
                // A store card (the decompiled app/puja2/PujaStoreCardClick.kt and PujaFilterAndStoreTracking.kt): on puja-l1 its
                // impression; the card ("Card") and its book button ("CTA") each report the click with the card's position among the
                // store cards and the selected filters, then a card with its CTA meta opens its store (L2); one without reports the click.
                is StoreItem -> {
                    // The store id comes from the card's own meta, in resolveStoreId's order with
                    // no extra map.
                    val storeId = resolveStoreIdFromNav(card.ctaMetaData)
                    val storeName = card.payload.title?.text ?: ""
                    // Position counts store cards only: for cards [NavBar, FilterBar, Store,
                    // Banner, Store], index 4 gives 1.
                    val position = cards.take(index).count { it is StoreItem }
                    // puja-l1 reports each store card once per card value while it is composed.
                    if (pageName == "puja-l1") LaunchedEffect(card) {
                        storeEvents.trackStoreCardImpression(
                            storeId, storeName, position, viewModel.selectedFilterEntries, viewModel.selectedFilterKeys, viewModel.selectedFilterCount(),
                        )
                    }
                    // A card with CTA meta opens through onStoreOpen. One without calls
                    // onStoreClick with the fallback label ("store_card" or "store_book") and the
                    // store name.
                    val click = { clickType: String, fallback: String ->
                        storeEvents.trackStoreCardClick(
                            storeId, storeName, position, clickType, null, viewModel.selectedFilterEntries,
                            viewModel.selectedFilterKeys, viewModel.selectedFilterCount(),
                        )
                        card.ctaMetaData?.let(onStoreOpen) ?: onStoreClick(fallback, storeName)
                    }
                    StoreItemCard(card.payload, onClick = { click("Card", "store_card") }, onBookClick = { click("CTA", "store_book") })
                }
                // A package card (the decompiled app/product/ParticipateItem.kt): a tap chooses it (its CTA's
                // store and product ids go on to the footer's booking, as a list row's meta does), its
                // Participate button opens the package list (the click carries nothing of the card).
                is L2PackageCardItem -> card.payload.title?.text.let { title ->
                    val meta = card.payload.cta?.metaData
                    // Blank ids are dropped before merging, so a store s1 with no product adds
                    // only store_id.
                    val ids = mapOf("store_id" to meta?.storeId.orEmpty(), "product_id" to meta?.productId.orEmpty())
                    // Selected when its non-null title equals the chosen package, so two cards
                    // with the same title show as selected together.
                    PackageCard(
                        card.payload, title != null && title == selectedPackage.value, true,
                        { selectedPackage.value = title; sectionProps.value += ids.filterValues { it.isNotBlank() } },
                        "Participate", { onParticipate(null, emptyMap<String, String>(), "") }, Modifier.fillMaxWidth(),
                    )
                }
                // A package list (the decompiled app/product/ProductParticipateItem.kt, one card a row):
                // a row is chosen by its product id when both ids are known, else by its title; its
                // button (the CTA's label, else Participate) opens the package list with the row's
                // meta and the store and product ids of its CTA.
                is L2PackageListItem -> Column {
                    card.payload.items.forEach { details ->
                        val item = details.payload ?: return@forEach
                        // Rows without a payload are skipped.
                        val title = item.title?.text
                        val productId = details.metaData["product_id"]
                        // When both a chosen product and the row's product id exist, the ids
                        // decide: chosen p9 selects only the row with p9. Otherwise titles are
                        // compared.
                        val isSelected = if (selectedProduct.value != null && productId != null) productId == selectedProduct.value else title != null && title == selectedPackage.value
                        val meta = item.cta?.metaData
                        // A tap sets the title and the product id, which may be null. It then
                        // merges the row's whole meta into the section properties, replacing any
                        // keys they share.
                        PackageCard(
                            // A chosen row hands its meta (its product id) on to the footer's booking.
                            item, isSelected, true, { selectedPackage.value = title; selectedProduct.value = productId; sectionProps.value += details.metaData },
                            item.cta?.button?.title?.text?.takeIf { it.isNotBlank() } ?: "Participate",
                            {
                                val ids = mapOf("store_id" to meta?.storeId.orEmpty(), "product_id" to meta?.productId.orEmpty())
                                // Non-blank CTA ids override the row meta's: meta {product_id=a}
                                // with CTA product b gives b.
                                val merged = details.metaData + ids.filterValues { it.isNotBlank() }
                                // The merged product id goes first, then the merged map, then the
                                // row title or "".
                                onParticipate(merged["product_id"], merged, title.orEmpty())
                            },
                            Modifier.fillMaxWidth(),
                        )
                    }
                }
                // The page's nav bar (the decompiled app/puja/ui/NavBarKt.kt, out): a right button is search when its
                // icon's name is ic_search or holds "search", or its CTA's link does; it reports the search click with the
                // selected filters (app/puja2/PujaActionLambda.java), then opens search (PujaScreen's onCheckout, where the
                // first commit's callers hand the nav bar's search click).
                is NavBar -> Row(Modifier.fillMaxWidth().testTag("puja_common_nav_bar"), horizontalArrangement = Arrangement.End) {
                    // Its left button (the decompiled app/puja/ui/NavBarLeftButton.kt): the button's remote icon, else the menu
                    // icon, in a rounded box; a tap runs the page's menu action (as the empty bhl1 header's menu button).
                    card.payload.leftButton?.let { b ->
                        val url = b.icon?.payload?.url ?: b.icon?.payload?.image?.url
                        // A tap on the left button runs onMenuClick, which PujaScreen wires to
                        // onBack.
                        Box(Modifier.padding(12.dp).clip(RoundedCornerShape(16.dp)).testTag("puja_common_nav_bar_left_button").safeClickable(onClick = onMenuClick).padding(4.dp)) {
                            // A blank or missing remote icon URL falls back to the menu icon.
                            if (!url.isNullOrBlank()) AsyncImage(url, null, Modifier.size(24.dp).testTag("puja_sdui_nav_bar_card_left_icon_image"))
                            else Icon(Icons.Filled.Menu, null, Modifier.size(24.dp).testTag("puja_sdui_nav_bar_card_ic_menu_2"))
                        }
                        Spacer(Modifier.weight(1f))
                    }
                    card.payload.rightButtons.filter { b ->
                        val name = b.icon?.payload?.name.orEmpty().lowercase(Locale.ROOT)
                        // The match ignores case. It accepts any icon name containing "search",
                        // ic_search included, or a CTA URL containing it, and each matching button
                        // draws its own search icon.
                        name == "ic_search" || name.contains("search") || b.cta?.payload?.url.orEmpty().lowercase(Locale.ROOT).contains("search")
                    }.forEach {
                        // A new PujaActionLambda is built each time this button is composed.
                        val searchClick = PujaActionLambda(PujaEventTracker(tracker), viewModel, onSearch, 1)
                        // Search goes through onSearch, which PujaScreen wires to onCheckout.
                        Icon(Icons.Filled.Search, "Search", Modifier.padding(16.dp).size(24.dp).testTag("puja_common_nav_bar_search").safeClickable(onClick = { searchClick.invoke() }))
                    }
                    // its bookings button (an icon or link naming bookings): the bookings click (app/puja2/PujaActionLambda.java kind 0; its search button kind 1), then onOpenCart
                    card.payload.rightButtons.filter { b -> "booking" in b.icon?.payload?.name.orEmpty().lowercase(Locale.ROOT) || "booking" in b.cta?.payload?.url.orEmpty().lowercase(Locale.ROOT) }.forEach {
                        // Bookings go through onBookings, which PujaScreen wires to onOpenCart; a
                        // button naming both search and booking shows both icons.
                        val bookingsClick = PujaActionLambda(PujaEventTracker(tracker), viewModel, onBookings, 0)
                        Icon(Icons.Filled.ShoppingCart, "Bookings", Modifier.padding(16.dp).size(24.dp).testTag("puja_common_nav_bar_bookings").safeClickable(onClick = { bookingsClick.invoke() }))
                    }
                }
                // The filter bar (the decompiled app/product/FilterBarComposable.java, FilterBarKt.filterSection, in source form
                // commonFilterBar): a chip or the sheet's Apply loads the page again with the selection.
                is FilterBar -> commonFilterBar(
                    card.payload, state.selectedFilters, { key, value -> viewModel.applyFilters(state.selectedFilters + (key to value)) },
                    viewModel::applyFilters, {}, isScrolledPastHeader.value, true, Modifier.testTag("puja_sdui_renderers_sdui_filter_bar_card"),
                    {}, {}, {},
                    // an option added or removed in the sheet (the decompiled app/puja2/FilterEventTracker.kt, kinds 0 and 1)
                    { category, name, position ->
                        storeEvents.trackFilterAdded(category as String, position as Int, name as String, state.selectedFilters.size + 1, viewModel.selectedFilterEntries)
                    },
                    { _, _ -> },
                    { category, _, _ ->
                        storeEvents.trackFilterRemoved((state.selectedFilters.size - 1).coerceAtLeast(0), category as String, viewModel.selectedFilterEntries)
                    },
                    {}, {},
                )
                // The L2 store card's banner carousel (the decompiled app/puja2/BannerClickHandler2.kt, its L2 branch): a tap
                // reports the BANNER click, then opens the card's images at the tapped one in the full-screen viewer.
                is L2StoreCard -> card.payload.let { store ->
                    val urls = store.media?.items ?: store.images.mapNotNull { ((it as? JsonObject)?.get("url") as? JsonPrimitive)?.contentOrNull }
                    // Events use the nav meta's store id, not anything from the carousel's
                    // content.
                    val storeId = navCtaMeta?.storeId ?: ""
                    val storeName = store.title?.text ?: ""
                    // The page count is the URL count. URLs come from the media items first, else
                    // from each image object's "url" string, skipping entries that are not objects
                    // or have no string url.
                    val pager = rememberPagerState { urls.size }
                    // A swipe to another page reports the BANNER swipe (the decompiled app/puja2/BannerSwipeHandler.kt, its L2
                    // branch): from and to pages, the count their distance (at least 1); no direction is handed, so none is sent.
                    LaunchedEffect(pager) {
                        // Starts at the current settled page, so the first emission matches it and
                        // sends nothing.
                        var from = pager.settledPage
                        // Only settled pages count; pages passed during a fling are not reported.
                        snapshotFlow { pager.settledPage }.collect { to ->
                            if (to == from) return@collect
                            tracker.trackWidget(ScreenName.PUJA_L2, Widget.BANNER, Action.SWIPE, buildMap<EventProperty, Any> {
                                put(EventProperty.ACTION_TYPE, EventAction.SCROLLED.value)
                                put(EventProperty.ELEMENT_TYPE, "Banner")
                                put(EventProperty.ELEMENT_NAME, "Puja_details_banner")
                                put(EventProperty.ELEMENT_POSITION, to.toString())
                                put(EventProperty.BANNER_POSITION, to.toString())
                                put(EventProperty.ELEMENT_DETAILS, buildJsonObject {
                                    put("banner_name", "Puja_details_banner"); put("from_position", from); put("to_position", to)
                                })
                                put(EventProperty.SECTION_NAME, "Puja_details_banner")
                                put(EventProperty.SECTION_POSITION, "0")
                                put(EventProperty.CURRENT_SCREEN, "Puja_L2")
                                put(EventProperty.STORE_ID, storeId)
                                // The from-to pair as text, such as "0-3".
                                put(EventProperty.SCROLL_DEPTH, "$from-$to")
                                put(EventProperty.FILTER_DETAILS, "NA")
                                // The distance between the pages, at least 1: 0 to 3 gives 3, 2 to
                                // 1 gives 1.
                                put(EventProperty.SWIPE_COUNT, maxOf(1, kotlin.math.abs(to - from)).toString())
                                // Store details are sent only when the card has a title.
                                if (storeName.isNotBlank()) put(EventProperty.STORE_DETAILS, PujaEventTracker2.buildStoreDetails(storeId, storeName))
                            })
                            // The next swipe is measured from this page.
                            from = to
                        }
                    }
                    // Each page is a 2:1 image cropped to fill. A tap reports the click, then
                    // passes all URLs, the tapped index and the store name to onSectionAction.
                    HorizontalPager(pager, Modifier.fillMaxWidth().testTag("puja_common_media_card_carousel")) { position ->
                        AsyncImage(urls[position], storeName, Modifier.fillMaxWidth().aspectRatio(2f).testTag("puja_common_media_card_carousel_pager").safeClickable(onClick = {
                            tracker.trackWidget(ScreenName.PUJA_L2, Widget.BANNER, Action.CLICK, buildMap<EventProperty, Any> {
                                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                                put(EventProperty.ELEMENT_TYPE, "Banner")
                                put(EventProperty.ELEMENT_NAME, "Puja_details_banner")
                                put(EventProperty.ELEMENT_POSITION, position.toString())
                                put(EventProperty.BANNER_NAME, "")
                                put(EventProperty.BANNER_POSITION, position.toString())
                                put(EventProperty.SECTION_NAME, "Puja_details_banner")
                                put(EventProperty.SECTION_POSITION, "0")
                                put(EventProperty.CURRENT_SCREEN, "Puja_L2")
                                put(EventProperty.STORE_ID, storeId)
                                put(EventProperty.FILTER_DETAILS, "NA")
                                // The deeplink comes only from media, so cards built from the
                                // image list send "".
                                put(EventProperty.DEEPLINK, store.media?.deeplink ?: "")
                                if (storeName.isNotBlank()) put(EventProperty.STORE_DETAILS, PujaEventTracker2.buildStoreDetails(storeId, storeName))
                            })
                            onSectionAction?.invoke(urls, position, storeName)
                        }), contentScale = ContentScale.Crop)
                    }
                }
                // The L2 info box (the decompiled com.bumptech.glide.b_2.i, in source form app/puja/ui/InfoBoxCard.kt); its
                // toggle's event stands nowhere.
                is L2InfoBox -> InfoBoxCard(card.payload, {})
                // The other card kinds have no renderer in the tree yet.
                else -> Unit
            }
        }
        // Shown after all the cards when the checkout add-on page has no AddOns card.
        if (emptyMessage != null) {
            item(key = "empty-message") {
                AppText(text = emptyMessage, style = { it.bodyMedium }, modifier = Modifier.fillMaxWidth().padding(24.dp))
            }
        }
        // The spinner follows the cards while the next page loads.
        if (state.isLoadingMore) {
            // Fixed keys keep these trailing items apart from the index-based card items.
            item(key = "g-load-more-spinner") {
                Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp), color = BrandColors.primary)
                }
            }
        }
    }
}

/**
 * The sheet's body: a close button, then the loaded sheet's packages (one selected at a time) and
 * the button that books the selected one, capped at [maxSheetHeight] dp; a loader until the sheet
 * loads. Picking a package tells the view model and [onAction] (sheet key, package title); the
 * button hands the package's CTA meta (else the page's meta with the package's product id) to
 * [onSelect] and closes the sheet.
 */
@Composable
private fun PujaBottomSheetContent(
    maxSheetHeight: Float,
    viewModel: PackageSelectionViewModel,
    dismiss: () -> Unit,
    scrollConnection: NestedScrollConnection,
    listState: LazyListState,
    onRetry: (String) -> Unit,
    sheetName: PackageSelection,
    navCtaMeta: CtaMetaData?,
    onAction: (String, String) -> Unit,
    onDismiss: () -> Unit,
    uiState: State<*>,
    onSelect: (CtaMetaData?) -> Unit,
    selectedIndex: MutableIntState,
) {
    val colors = LocalAppTheme.current.colors
    // The height cap applies to the whole sheet, including the close row and the button.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = maxSheetHeight.dp)
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(Color.White)
            .navigationBarsPadding()
            .testTag("puja_generic_sdui_bottom_sheet"),
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Spacer(Modifier.weight(1f))
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "Close",
                modifier = Modifier.size(24.dp).testTag("puja_generic_sdui_bottom_sheet_close").safeClickable(onClick = dismiss),
            )
        }
        val state = uiState.value
        // Any state other than a review success, whether loading or failure, shows a 160 dp
        // loader.
        if (state !is ReviewSuccessState) {
            Box(modifier = Modifier.fillMaxWidth().height(160.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = BrandColors.primary)
            }
            return@Column
        }
        val packages = state.page.cards.filterIsInstance<BottomSheetPujaPackage>()
        // A loaded sheet without packages shows an error whose retry passes the sheet key to
        // onRetry.
        if (packages.isEmpty()) {
            ErrorScreen(GenericError(null), onRetry = { onRetry(sheetName.key) })
            return@Column
        }
        // weight(1f, fill = false) lets a short list take only its own height and a long one
        // scroll within the cap, keeping the button visible below.
        LazyColumn(
            modifier = Modifier.weight(1f, fill = false).nestedScroll(scrollConnection),
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        ) {
            items(packages.size) { index ->
                val card = packages[index].payload
                // A missing title becomes "", and that empty text is what the view model and
                // onAction receive.
                val title = card.title?.text.orEmpty()
                // Selection is by index, so a reloaded list keeps the same position selected even
                // if its packages change.
                val isSelected = index == selectedIndex.intValue
                // A tap selects the index, passes the title and the package's meta strings to the
                // view model, then calls onAction with the sheet key and the title.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 6.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(if (isSelected) Color(0xFFEFF5FF) else Color(0xFFF7F8F9))
                        .safeClickable(onClick = {
                            selectedIndex.intValue = index
                            viewModel.selectPackage(title, packages[index].metaStrings())
                            onAction(sheetName.key, title)
                        })
                        .padding(12.dp)
                        .testTag("puja_generic_sdui_bottom_sheet_package_$index"),
                ) {
                    AppText(text = title, style = { it.titleSmall }, color = colors.textPrimary)
                    card.subtitle?.text?.takeIf { it.isNotBlank() }?.let {
                        AppText(text = it, style = { it.bodySmall }, color = colors.textSecondary)
                    }
                    card.price?.text?.takeIf { it.isNotBlank() }?.let {
                        AppText(text = it, style = { it.titleMedium }, color = colors.textPrimary)
                    }
                }
            }
        }
        // Null when the index is past the packages.
        val selected = packages.getOrNull(selectedIndex.intValue)
        // The label is the package CTA's button title, else the package title. The meta is the
        // package CTA's; without it, onSelect gets a copy of the nav meta carrying the package's
        // product_id, or the nav product id when the package has none. With no nav meta either,
        // onSelect receives null.
        AppButton(
            text = selected?.payload?.cta?.button?.title?.text ?: selected?.payload?.title?.text ?: "",
            onClick = {
                val meta = selected?.payload?.cta?.metaData
                    ?: navCtaMeta?.copy(productId = selected?.metaStrings()?.get("product_id") ?: navCtaMeta.productId)
                onSelect(meta)
                onDismiss()
            },
            modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("puja_generic_sdui_bottom_sheet_cta"),
        )
    }
}

/** The package card's meta as plain strings (JSON strings unquoted). */
private fun BottomSheetPujaPackage.metaStrings(): Map<String, String> =
    metaData.mapValues { (it.value as? JsonPrimitive)?.contentOrNull ?: it.value.toString() }
