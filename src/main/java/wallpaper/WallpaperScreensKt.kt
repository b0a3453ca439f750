/*
 * Builds the full-screen wallpaper detail screen: a horizontal pager over a paged wallpaper list,
 * with like, share and apply controls and analytics for each step. showWallpaperScreen gets its
 * collaborators from Koin and flattens the view model's paged widgets into one list of wallpapers.
 * It picks the starting page from the opening url, then starts two long-running coroutines and
 * passes everything to WallpaperScreenContent for drawing. Apply goes through applyWallpaper to
 * WallpaperStateManager and the view model, whose events handleWallpaperEvents collects to close
 * the screen. The compose state they share (pending apply url and key, the pending paywall action
 * trio, the isApplying and isSharing flags, and the graphics layer that the pager records and
 * share captures) connects the UI, these coroutines and the lifecycle observer.
 */
package wallpaper

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.strings.set_wallpaper
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.membership.CampaignManager
import coil3.compose.AsyncImage
import coil3.decode.DataSource
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import kotlin.time.TimeMark
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fennevia.common.navigation.Screen
import shared.wallpaperAnalyticsModel as wallpaperInfoOf
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import analytics4.CamAnalyticsTracker as AnalyticsClient
import app.analytics5.AnalyticsTracker
import app.analytics5.WallpaperAnalyticsInfo as WallpaperInfo
import wallpaper2.WallpaperPrefs
import app.analytics5.ScreenNameResolver.L1ScreenNames as wallpaperListRoutes
import app.components.VideoPlayer as AudioPlayerHolder
import app.components.ImmersiveMode
import app.components.VideoPlayerView as VideoPlayer
import app.components.isVideoUrl
import app.components.rememberVideoPlayer as rememberPlayerHolder
import app.ui6.Callback
import app.components.KeepScreenOn
import app.ui6.ShareHelper
import app.ui6.ScreenNameResolver.extractRouteKey as routeName
import app.flow11.WallpaperDetailsRepository
import app.wallpaper.WallpaperStateManager
import app.wallpaper.network.WallpaperGridSection as WidgetGroup
import app.wallpaper2.WallpaperViewModel
import app.wallpaper2.Applied
import app.wallpaper2.NotApplied
import app.wallpaper.network.WallpaperCard as WallpaperItem
import app.strings.Res
import app.strings.something_went_wrong
import app.strings.wallpaper_applied
import app.strings.wallpaper_share_text
import app.theme.LocalAppTheme
import kotlin.time.TimeSource
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import androidx.compose.runtime.withFrameNanos

val DefaultPageIndex: Int = 0

/**
 * Tint of the filled heart icon while the current wallpaper is liked.
 */
val HighlightColor: Color = Color(0xFFE53935)

/** The wallpaper detail destination as the navigation graph calls it. */
object WallpaperScreens {
    /**
     * The wallpapers of [pageKey] from [url] on, or only [url] when [isSingle]; [onToast] shows the
     * "wallpaper applied" message after the screen closes.
     */
    @Composable
    fun details(navController: NavController, url: String, pageKey: String?, isSingle: Boolean, onToast: (String) -> Unit) {
        // Arguments are passed by position: pageKey becomes title, isSingle becomes
        // isPaywallVisible, and onToast becomes onShowPaywall, which handleWallpaperEvents calls
        // with the applied message.
        showWallpaperScreen(navController, url, pageKey, isSingle, onToast)
    }
}

/**
 * Holds all screen state and effects and draws none of the UI itself. currentPage is -1 until the
 * opening url is found in the loaded list. While it stays -1, or when isPaywallVisible is true,
 * the screen shows only url as a single page. The derived values (current wallpaper, key, counts,
 * impression key) are recomputed on each recomposition from currentPage and the flattened list.
 */
@Composable
fun showWallpaperScreen(
    navController: NavController,
    url: String,
    title: String?,
    isPaywallVisible: Boolean,
    onShowPaywall: (String) -> Unit
) {
    ImmersiveMode(true)
    val viewModel = koinViewModel<WallpaperViewModel>()
    val analyticsClient = koinInject<AnalyticsClient>()
    val wallpaperPrefs = koinInject<WallpaperPrefs>()

    // The title is only kept when the screen was opened from one of the wallpaper lists
    val activeTitle = remember(url) {
        // Reads the destination of the current back stack entry. remember(url) computes it once
        // per url, so the result does not follow later navigation.
        val destination = navController.currentBackStackEntry?.destination
        val openedFromList = wallpaperListRoutes.contains(destination?.let { routeName(it) })
        if (openedFromList) wallpaperPrefs.activeTitle else null
    }
    val activeTitleOrEmpty = activeTitle ?: ""
    // Sent as ENTRY_SOURCE with each impression: "wallpaper_l1" when a list title was kept,
    // "deeplink" otherwise.
    val source = if (activeTitle != null) "wallpaper_l1" else "deeplink"
    // Saved across recreation. Its initial value is the list title or else the previous route,
    // empty when neither exists. openPaywall later overwrites it with the paywall screen name.
    val previousScreen = rememberSaveable {
        mutableStateOf(activeTitle ?: navController.previousBackStackEntry?.destination?.route.orEmpty())
    }
    val analyticsTracker = remember(analyticsClient) {
        // Keyed only on analyticsClient, so the tracker is built once with the first
        // previousScreen value. The SideEffect below keeps its previousScreen field in step
        // afterwards.
        AnalyticsTracker(analyticsClient, previousScreen.value, "Wallpaper_L2")
    }
    // Runs after every successful recomposition, so a previousScreen change made by openPaywall
    // reaches the tracker before the next event.
    SideEffect {
        analyticsTracker.previousScreen = previousScreen.value
    }
    val wallpaperStateManager = koinInject<WallpaperStateManager>()
    val imageSharer = koinInject<Callback>()
    val shareHelper = koinInject<ShareHelper>()
    val engagementStore = wallpaperPrefs
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val campaignManager = koinInject<CampaignManager>()
    val errorMessage = stringResource(Res.string.something_went_wrong)
    val appliedMessage = stringResource(Res.string.wallpaper_applied)
    // Formatted once per composition with "com.example.app" as the format argument. Share falls
    // back to this text when no custom text is given.
    val shareMessage = stringResource(Res.string.wallpaper_share_text, "com.example.app")

    // Reloads only when title changes. isPaywallVisible is passed along but is not an effect key.
    LaunchedEffect(title) {
        viewModel.loadWallpapers(title, isPaywallVisible)
    }

    val pagingItems = viewModel.wallpapers.collectAsLazyPagingItems()
    val refreshState = pagingItems.loadState.refresh
    // Wallpapers are flattened out of their widget groups and kept once per id (or url)
    val wallpapers = remember(pagingItems.itemSnapshotList) {
        // Flattening example: a card A followed by a group [B, C] gives [A, B, C]; any other
        // widget type adds nothing. The dedupe key is the id when not blank, else the media url.
        // Ids "a", "", "a" with urls u1, u2, u3 give keys a, u2, a, so the third item is dropped.
        // Items with neither an id nor a url all share the null key, and only the first of them is
        // kept.
        pagingItems.itemSnapshotList.items
            .flatMap { widget ->
                when (widget) {
                    is WallpaperItem -> listOf(widget)
                    is WidgetGroup -> widget.cards
                    else -> emptyList()
                }
            }
            .distinctBy { it.id?.takeUnless { id -> id.isBlank() } ?: it.media?.url }
    }
    // -1 means "start page not found yet". Keys url and title reset it, together with the flags
    // below, when the screen is reused for another wallpaper.
    val currentPage = rememberSaveable(url, title) { mutableStateOf(if (isPaywallVisible) 0 else -1) }
    val initialPageResolved = rememberSaveable(url, title) {
        // Nothing needs resolving in single mode or with an empty url, so those cases start as
        // resolved.
        mutableStateOf(isPaywallVisible || url.isEmpty())
    }
    // Re-runs each time the list or the refresh state changes, so a url found only in a later page
    // is still resolved once it arrives. The search is skipped while the first refresh is still
    // loading or has failed.
    LaunchedEffect(wallpapers, url, refreshState) {
        if (!isPaywallVisible && !initialPageResolved.value && refreshState is LoadState.NotLoading) {
            val index = wallpapers.indexOfFirst { it.media?.url == url }
            if (index >= 0) {
                currentPage.value = index
                initialPageResolved.value = true
            }
        }
    }
    // rememberUpdatedState lets the long-lived snapshotFlow collector below read the latest list
    // size without restarting.
    val itemCount = rememberUpdatedState(wallpapers.size)
    LaunchedEffect(pagingItems) {
        if (!isPaywallVisible) {
            snapshotFlow { currentPage.value }.collect { page ->
                if (initialPageResolved.value && page >= itemCount.value - 2 && pagingItems.itemCount > 0) {
                    pagingItems[pagingItems.itemCount - 1]
                }
            }
        }
    }
    val isPageSelected = currentPageIndex(currentPage) >= 0
    val wallpapersState = rememberUpdatedState(wallpapers)
    val playerHolder = rememberPlayerHolder()
    KeepScreenOn(true)
    val screenOpenedAt = remember { TimeSource.Monotonic.markNow() }
    // Before resolution the page index is treated as 0 for lookups, but currentUrl below still
    // uses the opening url.
    val page = if (isPageSelected) currentPage.value else 0
    val currentUrl = if (isPaywallVisible || !isPageSelected) {
        url
    } else {
        // Falls back to the opening url when the page is past the list end or the item has no
        // media url.
        wallpapers.getOrNull(page)?.media?.url ?: url
    }
    val isVideo = remember(currentUrl) { currentUrl.isVideoUrl() }
    val currentUrlState = rememberUpdatedState(currentUrl)
    val detailsRepository = koinInject<WallpaperDetailsRepository>()
    // Fetches the single wallpaper only in single mode. In list mode the state stays null.
    val wallpaperDetails = produceState<WallpaperItem?>(null, url, isPaywallVisible) {
        if (isPaywallVisible) value = detailsRepository.getWallpaper(url)
    }
    // Leaving a video page for an image page pauses the shared player; moving between video pages
    // does not.
    LaunchedEffect(isVideo) {
        if (!isVideo) playerHolder.pause()
    }

    val currentWallpaper = wallpapers.getOrNull(page)
    val downloadCount = currentWallpaper?.setCount
    val likeCount = currentWallpaper?.likeCount
    val shareCount = currentWallpaper?.shareCount
    val wallpaperKey = remember(currentWallpaper) {
        currentWallpaper?.let { item ->
            item.id?.takeUnless { it.isBlank() } ?: item.media?.url.orEmpty().substringBefore('?')
        } ?: ""
    }
    val likedWallpaperIds = engagementStore.likedIdsFlow.collectAsState()
    val isLiked = wallpaperKey.isNotBlank() && likedWallpaperIds.value.contains(wallpaperKey)
    // A like given in this session is not part of the loaded count yet
    val displayedLikeCount = remember(likeCount, isLiked) {
        if (isLiked) {
            // Commas are stripped before parsing: "1,204" liked shows "1205", without the comma. A
            // count that does not parse as a whole number, such as "1.2K", is shown unchanged.
            likeCount?.replace(",", "")?.toLongOrNull()?.let { (it + 1L).toString() } ?: likeCount
        } else {
            likeCount
        }
    }
    // Sets made on this device are stored per wallpaper key and added on top of the loaded count.
    val extraDownloads = engagementStore.extraSetCountsFlow.collectAsState().value[wallpaperKey] ?: 0
    val displayedDownloadCount = remember(downloadCount, extraDownloads) {
        if (extraDownloads > 0) {
            // Example: "2,000" with 3 local sets shows "2003". A count that does not parse is
            // shown as loaded.
            downloadCount?.replace(",", "")?.toLongOrNull()?.let { (it + extraDownloads).toString() } ?: downloadCount
        } else {
            downloadCount
        }
    }
    // Analytics gets no item in single mode or before resolution, so buildWallpaperInfo falls back
    // to the url alone.
    val trackedWallpaper = if (!isPaywallVisible && isPageSelected) currentWallpaper else null
    // The key that decides a new impression: the opening url in single mode, the wallpaper key
    // once resolved, and "" (never tracked) until then.
    val impressionKey = when {
        isPaywallVisible -> url
        isPageSelected -> wallpaperKey
        else -> ""
    }
    // Saved so recreating the screen neither re-sends the last impression nor resets the
    // first-impression timing.
    val swipeCount = rememberSaveable(url, title) { mutableStateOf(0) }
    val lastTrackedKey = rememberSaveable(url, title) { mutableStateOf("") }
    LaunchedEffect(impressionKey) {
        trackWallpaperSwipe(
            impressionKey,
            analyticsTracker,
            screenOpenedAt,
            source,
            lastTrackedKey,
            trackedWallpaper,
            currentUrl,
            activeTitleOrEmpty,
            swipeCount
        )
    }
    // The system back is tracked without a widget label, unlike the on-screen back button.
    BackHandler(enabled = navController.currentBackStackEntry != null) {
        analyticsTracker.trackBack(buildWallpaperInfo(activeTitleOrEmpty, trackedWallpaper, currentUrl))
        navController.popBackStack()
    }

    val graphicsLayer = rememberGraphicsLayer()
    // Neither flag is saved; both reset whenever currentPage changes (see the effect below).
    val isApplying = remember { mutableStateOf(false) }
    val isSharing = remember { mutableStateOf(false) }
    // The url and key of an apply waiting for the view model's result. Cleared by a new apply, on
    // ON_STOP, and by every result in handleWallpaperEvents.
    val pendingApplyUrl = rememberSaveable { mutableStateOf<String?>(null) }
    val pendingApplyKey = rememberSaveable { mutableStateOf("") }
    LaunchedEffect(currentPage.value) {
        isApplying.value = false
        isSharing.value = false
    }
    // The apply or share ("apply"/"share"), the wallpaper url and the share text that wait for the
    // paywall; saved, so they are still there when the screen comes back from the paywall.
    val pendingAction = rememberSaveable { mutableStateOf<String?>(null) }
    val pendingActionUrl = rememberSaveable { mutableStateOf<String?>(null) }
    val pendingShareText = rememberSaveable { mutableStateOf<String?>(null) }
    // Runs once each time the screen enters composition, for example after coming back from the
    // paywall. It finds any saved pending action and runs it.
    LaunchedEffect(Unit) {
        handleWallpaperActions(
            campaignManager,
            wallpapersState,
            pendingAction,
            pendingActionUrl,
            pendingShareText,
            pendingApplyUrl,
            viewModel,
            pendingApplyKey,
            wallpaperStateManager,
            isPaywallVisible,
            analyticsTracker,
            snackbarHostState,
            errorMessage,
            isApplying,
            activeTitleOrEmpty,
            currentUrlState,
            shareMessage,
            imageSharer,
            graphicsLayer,
            shareHelper,
            isSharing
        )
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            // Back from the wallpaper picker (which stopped the screen), the video apply is checked.
            if (event == Lifecycle.Event.ON_RESUME) viewModel.checkPickerResult()
            // Stopping drops the view model's running apply job and the pending apply.
            // applyWallpaper also clears these before starting a new apply.
            if (event == Lifecycle.Event.ON_STOP) {
                viewModel.applyJob?.cancel()
                viewModel.applyJob = null
                pendingApplyUrl.value = null
                pendingApplyKey.value = ""
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // The events collector lives as long as the screen, so it reads the callback through this
    // state to call the latest lambda.
    val onShowPaywallState = rememberUpdatedState(onShowPaywall)
    LaunchedEffect(Unit) {
        handleWallpaperEvents(
            viewModel,
            pendingApplyUrl,
            pendingApplyKey,
            engagementStore,
            analyticsTracker,
            appliedMessage,
            navController,
            isPaywallVisible,
            wallpapersState,
            activeTitleOrEmpty,
            onShowPaywallState
        )
    }
    // The snackbar host shows apply and share failures raised from applyWallpaper and
    // shareWallpaper.
    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState, Modifier.testTag("wallpaper_details_screen_snackbar")) }) { padding ->
        WallpaperScreenContent(
            paddingValues = padding,
            wallpapers = wallpapers,
            isPageSelected = isPageSelected,
            page = page,
            isPaywallVisible = isPaywallVisible,
            currentPage = currentPage,
            isVideo = isVideo,
            graphicsLayer = graphicsLayer,
            analyticsTracker = analyticsTracker,
            activeTitle = activeTitleOrEmpty,
            trackedWallpaper = trackedWallpaper,
            currentUrl = currentUrl,
            navController = navController,
            url = url,
            isApplying = isApplying,
            playerHolder = playerHolder,
            wallpaperDetails = wallpaperDetails,
            isSharing = isSharing,
            likeCount = likeCount,
            isLiked = isLiked,
            engagementStore = engagementStore,
            wallpaperKey = wallpaperKey,
            displayedLikeCount = displayedLikeCount,
            currentWallpaper = currentWallpaper,
            coroutineScope = coroutineScope,
            campaignManager = campaignManager,
            pendingAction = pendingAction,
            pendingActionUrl = pendingActionUrl,
            pendingShareText = pendingShareText,
            previousScreen = previousScreen,
            shareMessage = shareMessage,
            imageSharer = imageSharer,
            shareHelper = shareHelper,
            shareCount = shareCount,
            snackbarHostState = snackbarHostState,
            downloadCount = downloadCount,
            displayedDownloadCount = displayedDownloadCount,
            pendingApplyUrl = pendingApplyUrl,
            viewModel = viewModel,
            pendingApplyKey = pendingApplyKey,
            wallpaperStateManager = wallpaperStateManager,
            wallpapersState = wallpapersState,
            errorMessage = errorMessage
        )
    }
}

/**
 * The detail screen's content: the wallpaper pager, the back button, the like and share column and
 * the apply button over a dark gradient. Apply and share first check the "wallpaper_set" paywall campaign: with it
 * the action is kept pending and the paywall opens (handleWallpaperActions runs it on return).
 */
@Composable
fun WallpaperScreenContent(
    paddingValues: PaddingValues,
    wallpapers: List<WallpaperItem>,
    isPageSelected: Boolean,
    page: Int,
    isPaywallVisible: Boolean,
    currentPage: MutableState<Int>,
    isVideo: Boolean,
    graphicsLayer: GraphicsLayer,
    analyticsTracker: AnalyticsTracker,
    activeTitle: String,
    trackedWallpaper: WallpaperItem?,
    currentUrl: String,
    navController: NavController,
    url: String,
    isApplying: MutableState<Boolean>,
    playerHolder: AudioPlayerHolder,
    wallpaperDetails: State<WallpaperItem?>,
    isSharing: MutableState<Boolean>,
    likeCount: String?,
    isLiked: Boolean,
    engagementStore: WallpaperPrefs,
    wallpaperKey: String,
    displayedLikeCount: String?,
    currentWallpaper: WallpaperItem?,
    coroutineScope: CoroutineScope,
    campaignManager: CampaignManager,
    pendingAction: MutableState<String?>,
    pendingActionUrl: MutableState<String?>,
    pendingShareText: MutableState<String?>,
    previousScreen: MutableState<String>,
    shareMessage: String,
    imageSharer: Callback,
    shareHelper: ShareHelper,
    shareCount: String?,
    snackbarHostState: SnackbarHostState,
    downloadCount: String?,
    displayedDownloadCount: String?,
    pendingApplyUrl: MutableState<String?>,
    viewModel: WallpaperViewModel,
    pendingApplyKey: MutableState<String>,
    wallpaperStateManager: WallpaperStateManager,
    wallpapersState: State<List<WallpaperItem>>,
    errorMessage: String
) {
    // A single wallpaper (or a list not resolved yet) shows one page with the url it was opened on.
    val pageUrls = if (isPaywallVisible || !isPageSelected) listOf(url) else wallpapers.map { it.media?.url.orEmpty() }
    // initialPage is read only when the pager state is first created. The page count lambda
    // follows pageUrls, so the pager grows from one page to the full list once the start page is
    // resolved.
    val pagerState = rememberPagerState(initialPage = if (isPageSelected) page else 0) { pageUrls.size }
    LaunchedEffect(pagerState, isPageSelected) {
        // Only after resolution does the settled pager page feed back into currentPage. That value
        // drives currentUrl, impressions, the load-more check and the reset of the apply and share
        // flags.
        if (isPageSelected) snapshotFlow { pagerState.currentPage }.collect { currentPage.value = it }
    }
    // Apply or share: without the "wallpaper_set" paywall campaign (members never have one) they go
    // ahead; with it the action is kept pending and the paywall opens.
    val runOrPaywall: (String, () -> Unit) -> Unit = { action, run ->
        coroutineScope.launch {
            if (!campaignManager.isCampaignEnabled("wallpaper_set")) {
                run()
            } else {
                pendingAction.value = action
                pendingActionUrl.value = currentUrl
                pendingShareText.value = null
                openPaywall(navController, previousScreen, activeTitle)
            }
        }
    }
    Box(
        Modifier.fillMaxSize().background(Color.Black).testTag("wallpaper_details_screen")
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            // The page never changes under a running apply or share.
            userScrollEnabled = !isPaywallVisible && !isApplying.value && !isSharing.value
        ) { index ->
            val isCurrent = index == pagerState.currentPage
            // The current page is recorded into the graphics layer, which a share captures.
            val media = if (isCurrent) {
                // The current page's content is drawn into graphicsLayer and the layer is then
                // drawn to the screen. The layer therefore always holds the last frame of the
                // visible page, which shareWallpaper turns into a bitmap.
                Modifier.fillMaxSize().drawWithContent {
                    graphicsLayer.record { this@drawWithContent.drawContent() }
                    drawLayer(graphicsLayer)
                }
            } else {
                Modifier.fillMaxSize()
            }
            // Every page gets the current url as its video url when the current page is a video.
            // WallpaperMedia plays it only on the page flagged as current.
            WallpaperMedia(pageUrls[index], if (isVideo) currentUrl else null, isCurrent, playerHolder, media.testTag("wallpaper_details_pager"))
        }
        // Full-screen loader while applying or sharing.
        if (isApplying.value || isSharing.value) {
            // The dimmed overlay also covers the controls while an apply or share is running.
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.55f)), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(Modifier.testTag("wallpaper_details_screen_loader"), color = Color.White, strokeWidth = 4.dp)
            }
        }
        Box(
            Modifier.statusBarsPadding().padding(start = 12.dp, top = 8.dp).size(36.dp)
                .background(Color.Black.copy(alpha = 0.4f), CircleShape)
                .clickable {
                    // The on-screen back button tags its event with "back_button"; the system back
                    // path sends none.
                    analyticsTracker.trackBack(buildWallpaperInfo(activeTitle, trackedWallpaper, currentUrl), "back_button")
                    navController.popBackStack()
                }
                .testTag("wallpaper_details_back_button"),
            contentAlignment = Alignment.Center
        ) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", Modifier.size(20.dp).testTag("wallpaper_details_screen_ic_back"), tint = Color.White)
        }
        // Like and share on the right, above the apply area.
        Column(
            Modifier.align(Alignment.BottomEnd).padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 120.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (wallpaperKey.isNotBlank()) {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(
                        if (isLiked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        null,
                        Modifier.size(24.dp).clickable { engagementStore.setLiked(wallpaperKey, !isLiked) }
                            .testTag("wallpaper_details_screen_like_icon"),
                        tint = if (isLiked) HighlightColor else Color.White
                    )
                    Text(displayedLikeCount ?: "", Modifier.testTag("wallpaper_details_screen_like_count"), color = Color.White)
                }
            }
            Column(verticalArrangement = Arrangement.spacedBy(6.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Box(
                    Modifier.size(32.dp)
                        .clickable(enabled = !isSharing.value) {
                            runOrPaywall("share") {
                                coroutineScope.launch {
                                    // isVideo is passed as captureImage: a video page is shared as
                                    // a capture of the graphics layer through imageSharer, and an
                                    // image page as text with its url through shareHelper.
                                    shareWallpaper(
                                        shareMessage, imageSharer, graphicsLayer, shareHelper, snackbarHostState,
                                        errorMessage, isSharing, currentUrl, isVideo, null
                                    )
                                }
                            }
                        }
                        .testTag("wallpaper_details_share_cta"),
                    contentAlignment = Alignment.Center
                ) {
                    if (isSharing.value) {
                        CircularProgressIndicator(Modifier.size(20.dp).testTag("wallpaper_details_screen_loader_2"), color = Color.White, strokeWidth = 2.dp)
                    } else {
                        Icon(Icons.Filled.Share, "Share", Modifier.size(24.dp), tint = Color.White)
                    }
                }
                // The share count is hidden when blank, and no local adjustment is added to it.
                if (!shareCount.isNullOrBlank()) {
                    Text(shareCount, Modifier.testTag("wallpaper_details_screen_share_count"), color = Color.White)
                }
            }
        }
        Column(
            Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                .background(Brush.verticalGradient(0f to Color.Transparent, 0.34f to Color.Black.copy(alpha = 0.7f)))
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Visibility depends on the loaded count, while the shown text uses the count that
            // includes local sets.
            if (!downloadCount.isNullOrBlank()) {
                Text(
                    stringResource(Res.string.wallpaper_times_set, displayedDownloadCount ?: ""),
                    Modifier.fillMaxWidth().testTag("wallpaper_details_screen_times_set"),
                    color = Color.White.copy(alpha = 0.7f),
                    textAlign = TextAlign.Center
                )
            }
            Button(
                onClick = {
                    analyticsTracker.trackApplyClick(buildWallpaperInfo(activeTitle, trackedWallpaper, currentUrl))
                    runOrPaywall("apply") {
                        coroutineScope.launch {
                            applyWallpaper(
                                pendingApplyUrl, viewModel, pendingApplyKey, wallpaperStateManager, isPaywallVisible,
                                wallpapersState, analyticsTracker, snackbarHostState, errorMessage, isApplying,
                                activeTitle, currentUrl
                            )
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth().height(56.dp).testTag("wallpaper_details_apply_cta"),
                // Apply and share never run together.
                enabled = !isApplying.value && !isSharing.value
            ) {
                // Its enabled state follows both running flags, so a share blocks apply as well.
                Text(stringResource(Res.string.set_wallpaper))
            }
        }
    }
}

/**
 * Tracks the impression of the wallpaper now shown, once per wallpaper ([impressionKey]); a blank
 * key (a list still being resolved) is never tracked. Only the first impression carries the time
 * since the screen opened; [swipeCount] counts the impressions tracked so far.
 */
fun trackWallpaperSwipe(
    impressionKey: String,
    analyticsTracker: AnalyticsTracker,
    screenOpenedAt: TimeMark,
    source: String,
    lastTrackedKey: MutableState<String>,
    trackedWallpaper: WallpaperItem?,
    currentUrl: String,
    activeTitle: String,
    swipeCount: MutableState<Int>
) {
    // A blank key (unresolved list) and a repeat of the last tracked key both return without
    // tracking. Returning to an earlier wallpaper after another one counts as a new impression.
    if (impressionKey.isBlank() || impressionKey == lastTrackedKey.value) return
    lastTrackedKey.value = impressionKey
    val wallpaper = buildWallpaperInfo(activeTitle, trackedWallpaper, currentUrl)
    // Example: the first impression 850 ms after the screen opened sends a load time of 850. Later
    // impressions send none, because swipeCount is already above 0.
    val loadDuration = if (swipeCount.value > 0) null else screenOpenedAt.elapsedNow().inWholeMilliseconds
    analyticsTracker.trackScreen(ScreenName.WALLPAPER_L2, Widget.PAGE, Action.IMPRESSION) {
        put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
        analyticsTracker.addWallpaperDetails(this, wallpaper)
        analyticsTracker.addWallpaperCounts(this, wallpaper)
        if (loadDuration != null) put(EventProperty.PAGE_LOAD_TIME_MS, loadDuration)
        put(EventProperty.ENTRY_SOURCE, source)
    }
    // Incremented only after an impression is actually sent.
    swipeCount.value = swipeCount.value + 1
}

/**
 * The url falls back to the given one when there is no item or it has no media url. source is the
 * list title ("" when none). The seventh argument is always passed as null.
 */
fun buildWallpaperInfo(source: String, wallpaper: WallpaperItem?, url: String): WallpaperInfo {
    return wallpaperInfoOf(
        wallpaper?.id,
        wallpaper?.media?.url ?: url,
        source,
        wallpaper?.eventParams,
        wallpaper?.setCount,
        wallpaper?.likeCount,
        null,
        wallpaper?.shareCount
    )
}

/**
 * currentPage -1 means unresolved; any value from 0 up is a page index.
 */
fun currentPageIndex(currentPage: MutableState<Int>): Int {
    return currentPage.value
}

fun setApplying(isApplying: MutableState<Boolean>, value: Boolean) {
    isApplying.value = value
}

fun setSharing(isSharing: MutableState<Boolean>, value: Boolean) {
    isSharing.value = value
}

/**
 * Draws one pager page. An image fades in over a gradient placeholder. A video shows its still
 * image until the player reports that this page's url is playing, then fades the still out over
 * it.
 */
@Composable
fun WallpaperMedia(
    url: String,
    activeVideoUrl: String?,
    isCurrentPage: Boolean,
    playerHolder: AudioPlayerHolder,
    modifier: Modifier
) {
    if (!url.isVideoUrl()) {
        val context = LocalContext.current
        // Keyed on url, so a page reused for another url hides the image and shows the placeholder
        // again until the new load succeeds.
        val dataSource = remember(url) { mutableStateOf<DataSource?>(null) }
        // Images coming from the memory cache are shown at once, others fade in
        val imageAlpha = animateFloatAsState(
            targetValue = if (dataSource.value != null) 1f else 0f,
            animationSpec = if (dataSource.value == DataSource.MEMORY_CACHE) snap() else tween(300)
        )
        val placeholderBrush = Brush.verticalGradient(
            listOf(
                LocalAppTheme.current.colors.placeholderTop,
                LocalAppTheme.current.colors.placeholderBottom
            )
        )
        // The placeholder fades out as the image fades in: at image alpha 0.25 the gradient is
        // drawn at 0.75.
        Box(modifier.drawBehind { drawRect(brush = placeholderBrush, alpha = 1f - imageAlpha.value) }) {
            val request = ImageRequest.Builder(context)
                .data(url)
                .crossfade(300)
                .build()
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier.fillMaxSize().testTag("wallpaper_media_build_image"),
                onSuccess = { dataSource.value = it.result.dataSource },
                contentScale = ContentScale.Crop
            )
        }
    } else {
        Box(modifier) {
            val isVideoShowing = if (isCurrentPage && activeVideoUrl != null) {
                // Restarts playback when the video url or the player changes, and only for the
                // current page.
                LaunchedEffect(playerHolder, activeVideoUrl) {
                    playerHolder.play(activeVideoUrl)
                }
                VideoPlayer(
                    playerHolder,
                    activeVideoUrl,
                    Modifier.fillMaxSize().testTag("wallpaper_media_video"),
                    true
                )
                val isPlaying = playerHolder.isPlaying.collectAsState()
                val playingUrl = playerHolder.currentUrl.collectAsState()
                // Both conditions are needed: a player still playing a previous url must not hide
                // this page's still image.
                isPlaying.value && playingUrl.value == activeVideoUrl
            } else {
                false
            }
            // The still image stays on top until the video of this page is actually playing
            AnimatedVisibility(
                visible = !isVideoShowing,
                modifier = Modifier.fillMaxSize(),
                enter = fadeIn(tween(0)),
                exit = fadeOut(tween(300))
            ) {
                AsyncImage(
                    model = url,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().testTag("wallpaper_media_image"),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}

/**
 * Sets the wallpaper at url. A pending apply is cancelled first, and isApplying is held true until
 * the call finishes. A setWallpaper result that did not launch is tracked as a failure and shown
 * in a snackbar. A launched result records the pending url and key for handleWallpaperEvents, then
 * asks the view model to check the result.
 */
suspend fun applyWallpaper(
    pendingApplyUrl: MutableState<String?>,
    viewModel: WallpaperViewModel,
    pendingApplyKey: MutableState<String>,
    wallpaperStateManager: WallpaperStateManager,
    isPaywallVisible: Boolean,
    wallpapers: State<List<WallpaperItem>>,
    analyticsTracker: AnalyticsTracker,
    snackbarHostState: SnackbarHostState,
    errorMessage: String,
    isApplying: MutableState<Boolean>,
    source: String,
    url: String
) {
    // A pending apply is dropped before a new one starts
    if (pendingApplyUrl.value != null) {
        viewModel.applyJob?.cancel()
        viewModel.applyJob = null
        pendingApplyUrl.value = null
        pendingApplyKey.value = ""
    }
    // Reset in finally, so the loader clears on failure, on exception and on cancellation alike.
    setApplying(isApplying, true)
    try {
        val result = wallpaperStateManager.setWallpaper(url)
        if (!result.launched) {
            val wallpaper = wallpapers.value.firstOrNull { it.media?.url == url }
            val info = buildWallpaperInfo(source, wallpaper, url)
            analyticsTracker.trackApplyFailure(
                wallpaper = info,
                failureReason = result.failureReason ?: "other"
            )
            // showSnackbar suspends until the snackbar is dismissed, so the loader and disabled
            // controls stay until then.
            snackbarHostState.showSnackbar(errorMessage)
        } else {
            // In single mode no list item is looked up, so the key is "" and no local set is
            // counted later.
            val wallpaper = if (!isPaywallVisible) {
                wallpapers.value.firstOrNull { it.media?.url == url }
            } else {
                null
            }
            val key = wallpaper?.let { item ->
                item.id?.takeUnless { it.isBlank() } ?: item.media?.url.orEmpty().substringBefore('?')
            }
            pendingApplyKey.value = key ?: ""
            pendingApplyUrl.value = url
            // An image is set in place (no picker to come back from), so it is checked at once; a
            // video is checked when the screen resumes from the picker.
            if (!url.isVideoUrl()) viewModel.checkApplied(url, key ?: "") else viewModel.awaitPicker(url, key ?: "")
        }
    } finally {
        setApplying(isApplying, false)
    }
}

/**
 * Shares text, or a bitmap taken from the graphics layer when captureImage is true. isSharing is
 * held true for the whole call, and any exception is recorded to Crashlytics and shown as
 * errorMessage in a snackbar.
 */
suspend fun shareWallpaper(
    shareText: String,
    imageSharer: Callback,
    graphicsLayer: GraphicsLayer,
    shareHelper: ShareHelper,
    snackbarHostState: SnackbarHostState,
    errorMessage: String,
    isSharing: MutableState<Boolean>,
    url: String,
    captureImage: Boolean,
    customText: String?
) {
    // A saved custom text from the paywall flow wins over the default share message.
    val text = customText ?: shareText
    setSharing(isSharing, true)
    try {
        if (!captureImage) {
            shareHelper.shareText(url, text, null)
        } else {
            // Turns the layer's last recorded frame, the current page, into a bitmap, so the
            // captured page must be the one being shared.
            val bitmap = graphicsLayer.toImageBitmap()
            imageSharer.shareVideo(url, bitmap, false, text, null)
        }
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        snackbarHostState.showSnackbar(errorMessage)
    } finally {
        setSharing(isSharing, false)
    }
}

/**
 * Runs the apply or share that waited for the paywall (started each time the screen enters the
 * composition, e.g. back from the paywall). Both a pending action and a pending url must be set;
 * the membership is refreshed unless already entitled, the pending values are cleared before the
 * entitlement check (a denied request is dropped, not retried), and only an entitled user gets the
 * apply or share.
 */
suspend fun handleWallpaperActions(
    campaignManager: CampaignManager,
    wallpapers: State<List<WallpaperItem>>,
    pendingAction: MutableState<String?>,
    pendingActionUrl: MutableState<String?>,
    pendingShareText: MutableState<String?>,
    pendingApplyUrl: MutableState<String?>,
    viewModel: WallpaperViewModel,
    pendingApplyKey: MutableState<String>,
    wallpaperStateManager: WallpaperStateManager,
    isPaywallVisible: Boolean,
    analyticsTracker: AnalyticsTracker,
    snackbarHostState: SnackbarHostState,
    errorMessage: String,
    isApplying: MutableState<Boolean>,
    source: String,
    currentUrl: State<String>,
    shareMessage: String,
    imageSharer: Callback,
    graphicsLayer: GraphicsLayer,
    shareHelper: ShareHelper,
    isSharing: MutableState<Boolean>
) {
    val action = pendingAction.value ?: return
    val url = pendingActionUrl.value ?: return
    val shareText = pendingShareText.value
    // Membership is fetched again only when not already entitled. The state is read again below
    // after the fetch.
    if (campaignManager.membershipState.value?.entitled != true) campaignManager.fetchMembership(true)
    pendingAction.value = null
    pendingActionUrl.value = null
    // Cleared before the entitlement check, so a denied or failed action cannot run again on the
    // next return.
    pendingShareText.value = null
    if (campaignManager.membershipState.value?.entitled != true) return
    when (action) {
        "apply" -> applyWallpaper(
            pendingApplyUrl, viewModel, pendingApplyKey, wallpaperStateManager, isPaywallVisible, wallpapers,
            analyticsTracker, snackbarHostState, errorMessage, isApplying, source, url
        )
        "share" -> {
            // Only videos wait for their page; an image share sends the url as text and needs no
            // capture.
            val isVideo = url.isVideoUrl()
            if (isVideo) {
                // A video is shared as a capture of its page, so the pager must show it first; past
                // 3000 ms withTimeout throws and the share does not run.
                withTimeout(3000.milliseconds) { snapshotFlow { currentUrl.value }.first { it == url } }
                // One frame, so the page is drawn before it is captured.
                withFrameNanos { it }
            }
            // This path shows the literal "Failed to share" on failure instead of the resolved
            // errorMessage.
            shareWallpaper(
                shareMessage, imageSharer, graphicsLayer, shareHelper, snackbarHostState, "Failed to share",
                isSharing, url, isVideo, shareText
            )
        }
    }
}

/**
 * Collects the view model's apply results for as long as the screen is shown. Every result clears
 * the pending apply; an applied wallpaper counts one more set (when it has a key), is tracked, shows
 * the "wallpaper applied" toast through [onToast] and closes the screen.
 */
suspend fun handleWallpaperEvents(
    viewModel: WallpaperViewModel,
    pendingApplyUrl: MutableState<String?>,
    pendingApplyKey: MutableState<String>,
    engagementStore: WallpaperPrefs,
    analyticsTracker: AnalyticsTracker,
    appliedMessage: String,
    navController: NavController,
    isPaywallVisible: Boolean,
    wallpapers: State<List<WallpaperItem>>,
    source: String,
    onToast: State<(String) -> Unit>
) {
    // collect suspends for as long as the launching effect lives, handling results one at a time
    // in the order the view model emits them.
    viewModel.events.collect { result ->
        pendingApplyUrl.value = null
        pendingApplyKey.value = ""
        when (result) {
            is Applied -> {
                // Only a non-blank key is counted, so the displayed set count grows by one on the
                // next visit to this wallpaper.
                if (result.key.isNotBlank()) engagementStore.trackDownloadEvent(result.key)
                // Behind the paywall the url is not matched against the list.
                val wallpaper = if (isPaywallVisible) null else wallpapers.value.find { it.media?.url == result.url }
                // The event reports result.target.value as the apply target.
                analyticsTracker.trackApplySuccess(buildWallpaperInfo(source, wallpaper, result.url), result.target.value)
                // The toast is handed on before the screen closes.
                onToast.value(appliedMessage)
                // Closing the screen ends the composition, which cancels this collector.
                navController.popBackStack()
            }
            is NotApplied -> {}
        }
    }
}

/**
 * Overwriting previousScreen makes events sent after the return report the paywall as the previous
 * screen. The entry source is "wallpaper:" plus the list title: "wallpaper:Nature", or
 * "wallpaper:" when the title is empty.
 */
fun openPaywall(navController: NavController, exitScreen: MutableState<String>, source: String) {
    exitScreen.value = ScreenName.PAYWALL.value
    navController.navigate(Screen.Paywall("all", "subscription", entrySource = "wallpaper:$source"))
}
