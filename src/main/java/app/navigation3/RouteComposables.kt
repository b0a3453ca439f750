package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.experiment.ExperimentRepository
import app.lastviewed.PujaCartItem
import app.player.MiniPlayerBar
import app.puja2.BookingSuccessScreen
import app.puja2.PujaScreen
import app.ui2.MandirScreenKt
import app.ui2.MiniPlayerBar.renderMiniPlayer
import app.ui6.ScreenNameResolver
import app.ui6.isCookieManagerAvailable
import app.ui6.obtainViewModel
import app.webbridge.BridgeFactoryHolder
import app.webbridge.JavascriptBridge
import app.webbridge.AppJsBridge
import app.webbridge.IntentLauncher
import app.webbridge.MediaBridge
import app.webbridge.NavigationBridge
import app.webbridge.ShareHandler
import app.permission.MediaPermissionBridge
import app.permission.WebEventRecorder
import app.dorretro.DorreTroController
import com.a4b.cam.constants.ScreenName
import com.fennevia.common.analytics.CurrentScreenHolder
import com.fennevia.common.navigation.AttributionSource
import com.fennevia.common.navigation.CtaMetaData
import com.fennevia.common.navigation.CtaMetaDataCodec
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.DeeplinkLanding
import com.fennevia.common.navigation.Route
import app.music.model.MusicSong
import com.fennevia.common.navigation.Screen
import com.fennevia.common.navigation.navigateBack
import com.fennevia.common.navigation.navigateWithMusicPlayer as openMusicDirect
import coins.CoinsUrlBuilder
import app.navigation.router.buildUri
import gateway.PaymentGatewayScreens
import home.HomeScreen
import lanvomex.LanvomexScreens
import lorsanix.LorsanixDetailScreen
import app.mandir.MandirScreen
import org.koin.androidx.compose.koinViewModel
import mandir.GodViewModel
import music.MusicScreens
import app.lastviewed.CartStore as OrderViewModel
import org.koin.compose.koinInject
import app.payment2.PaymentViewModel
import app.music.player.PlaybackController
import reels.ReelScreens
import teltaza.data.TeltazaCartStore as SessionViewModel
import tabeffects.TabNavigationEffect
import tabeffects.TabScreenEffect
import tabs.TabViewModel
import teltaza.TeltazaScreens
import app.player2.VideoContent as VideoAnalyticsInfo
import video.VideoPlayerScreens
import app.pages.WebViewScreen
import webview.webPageInfo

/**
 * Composable renderers for various navigation routes.
 *
 * [screenIndex] selects the route whose content is rendered:
 * - 0: tab content
 * - 1: payment gateway
 * - 2: puja payment success
 * - 3: puja video player
 * - 4: web view
 * - 5: lanvomex day
 * - 6: lorsanix detail
 * - 7: lanvomex stories
 * - any other index: reels
 */
class RouteComposables(
    @JvmField val navHolder: NavHostController,
    @JvmField val navigator: DeeplinkHandler,
    @JvmField val screenIndex: Int
) {

    /**
     * The secondary constructor fixes screenIndex to 2, so an instance built this way always
     * renders the puja payment success route.
     */
    constructor(navigator: DeeplinkHandler, navHolder: NavHostController) : this(navHolder, navigator, 2)

    /** Render lanvomex stories screen */
    @Composable
    private fun renderLanvomexStories(entry: NavBackStackEntry) {
        val args = entry.toRoute<Screen.LanvomexStories>()
        // The source screen is read from the previous back stack entry only on first composition,
        // so later back stack changes do not alter it. A missing entry, an unresolved destination
        // or a blank name all become "NA".
        val sourceScreen = remember {
            navHolder.previousBackStackEntry
                ?.destination
                ?.let(ScreenNameResolver::resolveScreenName)
                ?.ifBlank { "NA" }
                ?: "NA"
        }
        val loadingState = MandirScreenKt.loadingState().value
        // Nothing is drawn until the loading state has a value.
        if (loadingState != null) {
            // A blank story type falls back to the priority argument.
            val festivalType = args.storyType.ifBlank { args.priority }
            // The carousel is treated as complete only when autoOpen is exactly "1". Any other
            // value, including blank, counts as false.
            val carouselComplete = args.autoOpen == "1"
            LanvomexScreens.MandirContent(
                remember(navHolder) { { navHolder.navigateBack() } },
                // The deeplink callback captures navHolder, navigator and entry, so a change to
                // any of them rebuilds it.
                remember(navHolder, entry, navigator) { { deeplink: String -> navigator.open(deeplink) } },
                null,
                args.date,
                festivalType,
                args.initialIndex,
                loadingState,
                sourceScreen,
                LocalContext.current.applicationContext,
                carouselComplete,
            )
        }
    }

    /**
     * Called once per composition of a destination. backStackEntry must hold the route type that
     * screenIndex decodes, or toRoute fails.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        when (screenIndex) {
            0 -> TabContent(backStackEntry)
            1 -> {
                val args = backStackEntry.toRoute<Screen.PaymentGateway>()
                val paymentViewModel = koinInject<PaymentViewModel>()
                val orderViewModel = koinInject<OrderViewModel>()
                val sessionViewModel = koinInject<SessionViewModel>()
                // The processing flag is a boolean state created once, so the result handler can
                // read and set it across recompositions.
                val processing = remember { mutableStateOf(false) }
                // The result handler is built again on every recomposition and is not remembered.
                // It gets the deeplink the payment ends on; the processing flag guards against
                // running twice and is set before any clearing or navigation.
                val resultHandler = { deeplink: String? ->
                    if (!processing.value) {
                        processing.value = true
                        // Cart, checkout and payment state are cleared before navigating, so the
                        // next screen never sees the finished order.
                        sessionViewModel.clear()
                        orderViewModel.clear()
                        paymentViewModel.reset()
                        // A non-empty deeplink returns to Home first and then opens on top of it;
                        // otherwise booking history opens for the gateway's source (blank = none).
                        if (!deeplink.isNullOrEmpty()) {
                            navHolder.popBackStack(Screen.Home::class, false)
                            navigator.navigate(deeplink, false)
                        } else {
                            navHolder.navigate(Screen.BookingHistoryWebView(args.source.ifBlank { null })) {
                                popUpTo(Screen.Home::class) { inclusive = false }
                            }
                        }
                    }
                }
                PaymentGatewayScreens.paymentGatewayScreen(
                    args.placeOrderBodyJson,
                    // A blank phone number is passed on as null.
                    args.userPhone.takeUnless { it.isBlank() },
                    args.placeOrderResponseJson,
                    resultHandler,
                    remember(navHolder) { { navHolder.navigateBack() } },
                )
            }
            2 -> {
                val args = backStackEntry.toRoute<Screen.PujaPaymentSuccess>()
                BookingSuccessScreen(
                    args.orderId,
                    args.bookingId,
                    args.price,
                    args.pujaName,
                    args.templeName,
                    args.location,
                    // The success callback captures the route arguments along with the navigator
                    // and navHolder, so a change to any of them rebuilds it.
                    // The booking's CTA deeplink opens with high priority; without one, booking
                    // history opens with the pages above Home popped.
                    remember(args, navigator, navHolder) {
                        {
                            if (!args.ctaDeeplink.isNullOrBlank()) {
                                navigator.handleChain(args.ctaDeeplink, true)
                            } else {
                                navHolder.navigate(Screen.BookingHistoryWebView()) {
                                    popUpTo(Screen.Home::class) { inclusive = false }
                                }
                            }
                        }
                    },
                    Modifier,
                    args.ctaDeeplink,
                    args.storeId,
                    args.storeName,
                    args.transactionId,
                    args.paymentGateway,
                    args.paymentMethod,
                )
            }
            3 -> {
                val args = backStackEntry.toRoute<Screen.PujaVideoPlayer>()
                // Unlike the lanvomex stories route, this source screen is resolved again on each
                // recomposition instead of being remembered. A missing or blank name becomes "NA".
                val sourceScreen = navHolder
                    .previousBackStackEntry
                    ?.destination
                    ?.let(ScreenNameResolver::resolveScreenName)
                    ?.ifBlank { "NA" }
                    ?: "NA"
                val finishAction = LanvomexScreens.rememberFinishAction()
                // Use the pending deeplink when it targets this destination, else build one from
                // the arguments. A null route never matches.
                var deeplink = ""
                val currentRoute = backStackEntry.destination.route
                if (currentRoute != null && currentRoute == navigator.deeplinkRoute) {
                    navigator.deeplinkUrl?.let { deeplink = it }
                }
                // When no usable URL was found, a video player deeplink is built from the
                // arguments; absent ones are left out of the link.
                if (deeplink.isBlank()) {
                    deeplink = Route.VIDEO_PLAYER.buildUri(
                        *listOfNotNull(
                            "url" to args.url,
                            args.title?.let { "title" to it },
                            args.subtitle?.let { "subtitle" to it },
                            args.timeline?.let { "timeline" to it },
                        ).toTypedArray(),
                    )
                }
                // Only the teltaza L2 source gets the intro video page name. Every other source,
                // including "NA", reports "Video_page".
                val pageName = if (sourceScreen == ScreenName.TELTAZA_L2.value) "Teltaza_intro_video" else "Video_page"
                VideoPlayerScreens.videoPlayerScreen(
                    args.url,
                    args.title,
                    args.subtitle,
                    args.aspectRatio,
                    args.timeline,
                    // The back action keeps the finish action as a fallback, so it is rebuilt
                    // whenever either value changes.
                    // Acts only while the video player is the current screen; with nothing to
                    // pop, the finish action runs.
                    remember(navHolder, finishAction) {
                        {
                            if (navHolder.currentBackStackEntry?.destination?.hasRoute(Screen.PujaVideoPlayer::class) == true) {
                                if (navHolder.previousBackStackEntry != null) navHolder.navigateBack() else finishAction()
                            }
                        }
                    },
                    VideoAnalyticsInfo(args.url, deeplink, pageName, sourceScreen),
                )
            }
            4 -> WebViewContent(backStackEntry)
            5 -> {
                val args = backStackEntry.toRoute<Screen.LanvomexDay>()
                // A blank date argument falls back to the "date" value in the entry's bundle, and
                // to an empty string when that is missing.
                val dateStr = args.date.ifBlank { backStackEntry.arguments?.getString("date") ?: "" }
                val experiment = koinInject<ExperimentRepository>()
                // This route draws nothing itself. It only launches an effect once, keyed on Unit.
                LaunchedEffect(Unit) {
                    LanvomexDayNavigation(navHolder, experiment, dateStr, args, navigator)()
                }
            }
            6 -> LorsanixDetailContent(backStackEntry)
            7 -> renderLanvomexStories(backStackEntry)
            else -> {
                val args = backStackEntry.toRoute<Screen.Reels>()
                val finishAction = LanvomexScreens.rememberFinishAction()
                // Without an explicit entry point, tell a home icon tap from a shared link. The
                // entry point is fixed on first composition, so it still reflects the original
                // origin after later navigation.
                val resolvedEntryPoint = remember {
                    args.entryPoint.ifBlank {
                        if (ScreenNameResolver.getScreenNameForEntry(navHolder.previousBackStackEntry) == ScreenName.HOME.value) {
                            "home_icon"
                        } else {
                            "shared_link"
                        }
                    }
                }
                // Whether a previous entry existed is recorded once, so it stays fixed after later
                // back stack changes.
                val hasPreviousEntry = remember { navHolder.previousBackStackEntry != null }
                ReelScreens.reelDetailScreen(
                    args.reelId,
                    args.collectionId,
                    resolvedEntryPoint,
                    hasPreviousEntry,
                    // Popping with no previous entry would leave no screen, so the finish action
                    // runs then.
                    remember(navHolder, finishAction) {
                        { if (navHolder.previousBackStackEntry != null) navHolder.navigateBack() else finishAction() }
                    },
                    remember(navigator) { { deeplink: String -> navigator.open(deeplink) } },
                )
            }
        }
    }

    /** The five main tabs, with the mini player and the bottom overlay drawn on top. */
    @Composable
    private fun TabContent(backStackEntry: NavBackStackEntry) {
        // Route arguments are decoded from the back stack entry into the typed screen class.
        val route = backStackEntry.toRoute<Screen.TabContent>()
        val tabAction = remember(navHolder) { { navHolder.popBackStack(); Unit } }
        // Any tab index outside 0 to 4 is reported as HOME, matching the empty fallback branch in
        // the content switch below.
        val tabName = when (route.tabIndex) {
            0 -> ScreenName.HOME.value
            1 -> ScreenName.PUJA_L1.value
            2 -> ScreenName.MANDIR.value
            3 -> ScreenName.MUSIC_L1.value
            4 -> ScreenName.TELTAZA_L1.value
            else -> ScreenName.HOME.value
        }
        val tabViewModel = koinInject<TabViewModel>()
        // Keyed on Unit, this effect starts once when the tab first enters composition.
        LaunchedEffect(Unit, block = remember(navHolder, backStackEntry, tabName, tabViewModel) {
            TabScreenEffect(navHolder, backStackEntry, tabName, tabViewModel, null, 1)
        })
        // The navigation events are collected as state so that each new event recomposes this
        // route; the effect restarts for every new event and cancels the run for the previous one.
        val navigationEventState = navigator.navigationEvents.collectAsState()
        LaunchedEffect(navigationEventState.value, block = remember(tabViewModel, navigationEventState, route) {
            TabNavigationEffect(tabViewModel, navigationEventState, route, null)
        })
        // Full-size box holding the tab screen with the bottom bars aligned on top of it
        Box(modifier = Modifier.fillMaxSize()) {
            when (route.tabIndex) {
                0 -> HomeScreen.homeTab(null, tabAction, true)
                1 -> {
                    // The previous screen is captured on first composition only and stays fixed
                    // for as long as this tab remains in composition.
                    val previousScreen = remember { CurrentScreenHolder.previousScreen }
                    // The arguments sit where the decompiled call put them in the 34 parameters
                    // of PujaScreen.
                    PujaScreen(
                        "puja-l1",
                        onBack = tabAction,
                        onRefresh = tabAction,
                        isEmbedded = true,
                        // A package or an add-on opens its puja L2 page.
                        onPackageSelect = remember(navHolder) {
                            { meta: CtaMetaData -> navHolder.navigate(Screen.PujaL2(metaDataJson = CtaMetaDataCodec.toJsonString(meta))) }
                        },
                        onAddToCart = remember(navHolder) {
                            { meta: CtaMetaData -> navHolder.navigate(Screen.PujaL2(metaDataJson = CtaMetaDataCodec.toJsonString(meta))) }
                        },
                        // A cart item opens the cart review page, its service type carried under
                        // "service_type".
                        onPurchaseClick = remember(navHolder) {
                            { item: PujaCartItem ->
                                navHolder.navigate(
                                    Screen.DralaRixPage(
                                        metaDataJson = CtaMetaDataCodec.toJsonString(
                                            CtaMetaData(query = mapOf("service_type" to item.serviceType), storeId = item.storeId, productId = item.productId),
                                        ),
                                    ),
                                )
                            }
                        },
                        onCheckout = remember(navHolder) { { navHolder.navigate(Screen.Search(source = "puja")) } },
                        onOpenCart = remember(navHolder) { { navHolder.navigate(Screen.BookingHistoryWebView(path = "puja")) } },
                        onOpenOrders = remember(navHolder) { { navHolder.navigate(Screen.PujaAstroSuggestions) } },
                        storeName = previousScreen,
                    )
                }
                2 -> {
                    val coinsUrlBuilder = koinInject<CoinsUrlBuilder>()
                    // The coroutine scope is created once and kept for the life of this
                    // composition. Only the coins callback uses it.
                    val coroutineScope = rememberCoroutineScope()
                    MandirScreen(
                        koinViewModel<GodViewModel>(),
                        remember(navHolder) { { navHolder.navigate(Screen.GodListing()) } },
                        remember(navHolder) { { actionId: String -> navHolder.navigate(Screen.Stories(actionId = actionId)) } },
                        remember(navHolder) {
                            { reelId: String? -> navHolder.navigate(Screen.Reels(reelId = reelId.orEmpty(), entryPoint = "mandir_chip")) }
                        },
                        tabAction,
                        // The coins action captures the scope, the URL builder and navHolder, so it
                        // is rebuilt if any of them changes; it opens the Punya Mudra web page.
                        remember(coroutineScope, coinsUrlBuilder, navHolder) {
                            { coroutineScope.launch { TabCoinsNavigator.navigateToCoins(coinsUrlBuilder, navHolder) }; Unit }
                        },
                        true,
                        {},
                        // The header content is remembered and passed as a composable slot, so
                        // the mandir screen receives a stable instance.
                        remember(navHolder) { ContentSlot(navHolder, 2) }.let { slot -> { url: String, title: String, _: Boolean -> slot(url, title, null, 0L) } },
                    )
                }
                // The music and teltaza tabs receive navHolder directly instead of prebuilt
                // callbacks.
                3 -> MusicScreens.musicTab(navHolder, tabAction, true)
                4 -> TeltazaScreens.teltazaTab(navHolder, tabAction, true)
                else -> {}
            }
            // The two players are both placed at the bottom center with insets padding and drawn
            // after the tab content, so they appear on top of it.
            MiniPlayerBar(
                route.tabIndex,
                null,
                Modifier.align(Alignment.BottomCenter).navigationBarsPadding(),
            )
            renderMiniPlayer(
                route.tabIndex,
                null,
                remember(navHolder) { { song: MusicSong -> navHolder.openMusicDirect(Screen.MusicPlayer(song.id)) } },
                Modifier.align(Alignment.BottomCenter).navigationBarsPadding(),
            )
        }
    }

    /** The in-app web view, with the JavaScript bridge for the "coins" and "generic" pages. */
    @Composable
    private fun WebViewContent(backStackEntry: NavBackStackEntry) {
        val args = backStackEntry.toRoute<Screen.WebView>()
        val onNavigateBack = remember(navHolder) { { navHolder.navigateBack() } }
        // The web viewer is composed only when this check returns true.
        if (isCookieManagerAvailable(args.url, onNavigateBack)) {
            val webViewViewModel = obtainViewModel()
            // Only the "coins" and "generic" bridge types expose a JavaScript interface. Every
            // other type gets an empty map, so pages loaded under it see no bridge.
            val jsInterfaces = if (args.bridgeType != "coins" && args.bridgeType != "generic") {
                emptyMap()
            } else {
                val factory = koinInject<BridgeFactoryHolder>().factory
                val onNavigate = remember(navigator) { { deeplink: String -> navigator.open(deeplink) } }
                val onBack = remember(navHolder) { { navHolder.navigateBack() } }
                // The page's source and location are not needed to open the two screens.
                val onGoToLogin = remember(navHolder) { { _: String, _: String -> navHolder.navigate(Screen.Login) } }
                val onGoToEditProfile = remember(navHolder) { { _: String, _: String -> navHolder.navigate(Screen.EditProfile) } }
                // A new bridge object is built on every recomposition from the remembered
                // callbacks and the factory's stores.
                val bridge = JavascriptBridge(
                    AppJsBridge(factory.tokenManager, factory.languageProvider, factory.variant, factory.experimentValueProvider),
                    NavigationBridge(onNavigate, onBack, onGoToLogin, onGoToEditProfile),
                    ShareHandler(factory.context),
                    WebEventRecorder(factory.analyticsTracker),
                    MediaBridge(onNavigate),
                    IntentLauncher(factory.context, onNavigate),
                    MediaPermissionBridge()
                )
                // The bridge is registered under the name "Android", which is the global name
                // page scripts use to reach it.
                mapOf("Android" to bridge)
            }
            // For "coins" the back button is always hidden. For other types it follows the custom
            // flag.
            val showBackButton = if (args.bridgeType == "coins") false else args.custom
            WebViewScreen(
                args.url,
                args.title,
                showBackButton,
                args.bridgeType == "coins",
                args.webBackStack,
                onBack = remember(navHolder) { { navHolder.navigateBack() } },
                headers = jsInterfaces,
                navigationCallback = webViewViewModel,
                urlKey = webPageInfo(args.url, args.title),
            )
        }
    }

    /** The festival detail page; without a festival id it only pops itself. */
    @Composable
    private fun LorsanixDetailContent(backStackEntry: NavBackStackEntry) {
        val args = backStackEntry.toRoute<Screen.LorsanixDetail>()
        val arguments = backStackEntry.arguments
        // The festival id and the date fall back to the bundle when their arguments are blank. A
        // date that stays blank becomes null.
        val festivalId = args.festivalId.ifBlank { arguments?.getString("festival_id") ?: "" }
        val date = args.date.takeUnless { it.isBlank() }
            ?: arguments?.getString("date")?.takeUnless { it.isBlank() }
        val loadingState = MandirScreenKt.loadingState()
        val playerState = koinInject<PlaybackController>().state.collectAsState()
        val audioState = koinInject<DorreTroController>().state.collectAsState()
        // The mini player counts as visible when either a music track or an audio item is
        // current. Both must be null for it to count as hidden.
        val miniPlayerVisible = !(playerState.value.currentSong == null && audioState.value.currentClip == null)
        val screenName = ScreenNameResolver.resolveScreenName(backStackEntry.destination) ?: "LorsanixDetail"
        // The previous destination and the matching deeplink are captured on first composition
        // only, so later back stack changes do not alter the entry point.
        val previousDestination: NavDestination? = remember { navHolder.previousBackStackEntry?.destination }
        val landing: DeeplinkLanding? = remember {
            // A deeplink is treated as this screen's landing only when its entryId equals this
            // entry's id. A null on either side means there was no landing.
            navigator.lastDeeplink?.takeIf { it.entryId == backStackEntry.id }
        }
        var entryPoint = args.entryPoint.ifBlank { arguments?.getString("entry_point") ?: "" }
        // Without an explicit entry point, derive it from how this screen was reached. The order
        // sets precedence: a notification, then an http link, then the previous screen, and
        // "deeplink" is the default.
        if (entryPoint.isBlank()) {
            entryPoint = if (landing?.source == AttributionSource.NOTIFICATION) {
                "pn"
            } else if (landing != null && landing.url.startsWith("http", false)) {
                "share_link"
            } else if (previousDestination?.hasRoute(Screen.LanvomexDay::class) == true) {
                "date_sheet"
            } else if (previousDestination?.hasRoute(Screen.LanvomexStories::class) == true) {
                "story"
            } else {
                "deeplink"
            }
        }
        // Without a festival id the route has nothing to show, so it launches an effect that pops
        // the back stack.
        if (festivalId.isBlank()) {
            LaunchedEffect(Unit) { navHolder.popBackStack() }
        } else {
            Box(modifier = Modifier.fillMaxSize()) {
                val stringsMap = loadingState.value
                if (stringsMap != null) {
                    LorsanixDetailScreen(
                        festivalId,
                        remember(navHolder) { { navHolder.navigateBack() } },
                        // Leave room at the bottom while a mini player is showing
                        Modifier.padding(bottom = if (miniPlayerVisible) 72.dp else 0.dp),
                        date,
                        stringsMap,
                        navHolder,
                        entryPoint,
                        previousDestination?.let { ScreenNameResolver.resolveScreenName(it) },
                        LocalContext.current.applicationContext,
                        remember(navigator) { { deeplink: String -> navigator.open(deeplink) } },
                    )
                }
                // A tab index of -1 marks a screen outside the tabs. The bars are then identified
                // by the screen name, which falls back to "LorsanixDetail".
                MiniPlayerBar(-1, screenName, Modifier.align(Alignment.BottomCenter).navigationBarsPadding())
                renderMiniPlayer(
                    -1,
                    screenName,
                    remember(navHolder) { { song: MusicSong -> navHolder.openMusicDirect(Screen.MusicPlayer(song.id)) } },
                    Modifier.align(Alignment.BottomCenter).navigationBarsPadding(),
                )
            }
        }
    }
}
