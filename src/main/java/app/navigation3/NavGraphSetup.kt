/*
 * Registers the app's navigation destinations on a NavGraphBuilder; NavGraphSetup is itself a
 * function of NavGraphBuilder, and its graphId decides which level one call builds. At the root
 * level (graphId 0) it adds the splash screen and a nested graph keyed by SerializerProvider that
 * starts at Screen.Home. It then creates a second NavGraphSetup with graphId 1 and runs it inside
 * that nested builder. That inner pass adds each typed Screen destination: all with null
 * transitions, two of them as dialogs, and each with the deep links from its Route's
 * navigationItems or with none. Both passes share one controller, coroutine scope, drawer state,
 * deeplink handler and set of state holders, which the destination bodies read or write when they
 * are composed.
 */
package app.navigation3

import android.util.Log
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import app.cache.SplashScreen
import app.ui6.ObserveUpdateState
import app.ui2.renderMainScreen
import app.profile2.HelpCenterSheet
import app.ui3.QueueBottomSheet
import com.fennevia.common.navigation.navigateBack
import app.navigation.router.navigationItems
import home.BhaktiHeader
import app.puja2.PujaScreen
import com.fennevia.common.analytics.CurrentScreenHolder
import app.lastviewed.PujaCartItem
import com.fennevia.common.navigation.CtaMetaData
import com.fennevia.common.navigation.CtaMetaDataCodec
import wallpaper.WallpaperScreens
import webview.BookingHistoryScreen
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import calendar.CalendarViewModel
import lanvomex.LanvomexViewModel
import app.lanvomex.LanvomexScreen
import config.ConfigState
import app.experiment.ExperimentRepository as FeatureConfig
import org.koin.compose.koinInject
import panchangcontent.LanvomexContent
import panchangui.LanvomexScreens
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.Route
import com.fennevia.common.navigation.Screen
import com.fennevia.common.navigation.SerializerProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Builds the navigation graph. With [graphId] 0 it registers the splash screen and the main graph
 * nested under [SerializerProvider]; with 1 it registers the destinations of that main graph.
 */
class NavGraphSetup private constructor(
    val graphId: Int,
    val navController: NavHostController,
    val scope: CoroutineScope,
    val languageRepository: DrawerState,
    val notificationTapUrl: State<*>,
    val deeplinkDestination: DeeplinkHandler,
    val language: MutableState<String>,
    val landingScreenState: MutableState<Boolean>,
    val signalState: State<*>
) : (NavGraphBuilder) -> Unit {

    /**
     * Arguments in the order navController, scope, drawer state select graphId 1, the pass that
     * registers the main graph's destinations. This constructor has the same parameter names and
     * types as the one below, which takes notificationTapUrl and deeplinkDestination first. Kotlin
     * picks between them by the type at each position, so a call with every argument named would
     * match both and fail to compile. The nested instance built in invoke uses this order.
     */
    constructor(
        navController: NavHostController,
        scope: CoroutineScope,
        languageRepository: DrawerState,
        notificationTapUrl: State<*>,
        deeplinkDestination: DeeplinkHandler,
        language: MutableState<String>,
        landingScreenState: MutableState<Boolean>,
        signalState: State<*>
    ) : this(
        1,
        navController,
        scope,
        languageRepository,
        notificationTapUrl,
        deeplinkDestination,
        language,
        landingScreenState,
        signalState
    )

    /**
     * Arguments in the order notificationTapUrl, deeplinkDestination, navController select graphId
     * 0, the root pass that adds the splash screen and the nested main graph. Putting the same
     * values in navController-first order would call the graphId-1 constructor instead. That would
     * register the main destinations straight on the root builder, with no splash and no nested
     * graph. The instance keeps all eight values and hands them unchanged to the nested
     * NavGraphSetup it creates.
     */
    constructor(
        notificationTapUrl: State<*>,
        deeplinkDestination: DeeplinkHandler,
        navController: NavHostController,
        scope: CoroutineScope,
        languageRepository: DrawerState,
        language: MutableState<String>,
        landingScreenState: MutableState<Boolean>,
        signalState: State<*>
    ) : this(
        0,
        navController,
        scope,
        languageRepository,
        notificationTapUrl,
        deeplinkDestination,
        language,
        landingScreenState,
        signalState
    )

    /**
     * Adds destinations to the given builder and returns nothing; registration is the only output.
     * For graphId 0 the nested-graph lambda calls invoke again on a second instance, with the
     * nested builder as receiver, so one call registers both levels. The graphId-1 instance takes
     * the else branch and never nests further. The destination bodies run later, when their
     * entries are composed, so reads such as notificationTapUrl.value or signalState.value happen
     * at composition time, not while invoke runs.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // The two public constructors only ever produce 0 or 1, and the private constructor is
        // reachable only through them. So the else branch handles graphId 1, and any other value
        // would land there as well.
        when (this.graphId) {
            // The splash destination is registered before the nested graph. The main graph's
            // destinations are added only inside the nested builder's lambda, so none of them sits
            // directly on the root builder. This branch does not choose which destination the host
            // starts at; that belongs to the caller that set up the builder.
            0 -> {
                // ── Splash ──
                builder.composable(
                    Screen.Splash::class, emptyMap(),
                    Route.SPLASH.navigationItems(),
                    // NavTransition(0..3) stands nowhere: null leaves NavHost's default transition.
                    null, null, null, null,
                ) { entry ->
                    // When the splash is done the main graph opens at Home and the splash leaves
                    // the back stack; sending a logged-out user to sign-in, or a logged-in one to
                    // a pending deeplink, is AppNavHost's DeeplinkEffect's job.
                    SplashScreen(
                        onTimeout = remember(navController) {
                            {
                                // Runs when SplashScreen reports its timeout. Screen.Home() is
                                // built with no arguments, so Home opens with that route's default
                                // values, including its tabIndex. The lambda is remembered against
                                // navController, so recompositions of the splash reuse one
                                // instance, and a different controller yields a new lambda bound
                                // to it.
                                navController.navigate(Screen.Home()) {
                                    // With inclusive = true, popUpTo removes the splash entry
                                    // itself along with anything above it. Back from Home
                                    // therefore never shows the splash again. With inclusive =
                                    // false the splash would stay on the back stack under Home.
                                    popUpTo(Screen.Splash) { inclusive = true }
                                }
                            }
                        },
                    )
                }

                // ── Main graph, starting at Home ──
                val home = Screen.Home()
                // The four transitions for the nested graph are created up front and applied after
                // the graph is built. Indices 4 to 7 map in order to enter, exit, pop-enter and
                // pop-exit.
                // NavTransition(4..7) stands nowhere: null leaves NavHost's default transition.
                val enterTransition = null
                // Kotlin infers the type Nothing? for each of these four vals, so none of them can
                // hold anything but null. As a result the nested graph gets the same default
                // transitions as the splash entry.
                val exitTransition = null
                val popEnterTransition = null
                val popExitTransition = null
                // The argument order here starts with navController, which calls the graphId-1
                // constructor. Starting with notificationTapUrl would instead call the graphId-0
                // one, and that instance would register its own splash and nest yet another setup
                // inside itself without end. Every shared value is passed through unchanged. So
                // the drawer state, the scope, the deeplink handler and the MutableState holders
                // that nested destinations write to are the same objects the root instance
                // received.
                val mainGraph = NavGraphSetup(navController, scope, languageRepository, notificationTapUrl, deeplinkDestination, language, landingScreenState, signalState)
                // The nested graph is built on the outer builder's navigator provider, starts at the
                // Home instance created above, and is keyed by the SerializerProvider class with no
                // extra type map. Its destinations are registered by mainGraph before the graph is
                // built and attached with the four transitions above.
                builder.navigation(
                    home, SerializerProvider::class, emptyMap(), emptyList(),
                    enterTransition, exitTransition, popEnterTransition, popExitTransition,
                ) { mainGraph.invoke(this) }
            }

            else -> {
                // ── Home ──
                builder.composable(
                    Screen.Home::class, emptyMap(),
                    Route.HOME.navigationItems(),
                    // NavTransition(8..11) stands nowhere: null leaves NavHost's default transition.
                    null, null, null, null,
                ) { entry ->
                    // The home screen is composed only while the logged-in state is true. A null
                    // value counts as hidden.
                    if ((notificationTapUrl.value as Boolean?) == true) {
                        // It sits inside the gate, so it enters composition only when the gated
                        // value becomes true and leaves as soon as the value turns false or null.
                        // While the gate is closed, neither this call nor the main screen below is
                        // composed.
                        ObserveUpdateState()
                        // The tab index is decoded from the entry's Screen.Home route arguments.
                        val tabIndex = entry.toRoute<Screen.Home>().tabIndex
                        // The drawer-open callback launches a coroutine on scope because
                        // DrawerState.open is a suspend function and cannot be called from a plain
                        // click lambda. It is remembered against scope and the drawer state, so
                        // the main screen keeps one callback instance until either object changes.
                        // currentValue passes the drawer's present DrawerValue. entry.id is the
                        // back stack entry's own id, so two Home entries on the stack pass
                        // different ids.
                        renderMainScreen(
                            tabIndex,
                            navController,
                            remember(scope, languageRepository) { { scope.launch { languageRepository.open() } } },
                            languageRepository.currentValue,
                            entry.id,
                        )
                    }
                }
                // ── Bhakti ──
                builder.composable(
                    Screen.Bhakti::class, emptyMap(),
                    Route.BHAKTI.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    // The Bhakti destination draws its header only; its menu button opens the drawer.
                    BhaktiHeader(
                        title = null,
                        onBackPress = remember(scope, languageRepository) { { scope.launch { languageRepository.open() } } },
                        showMenu = false,
                    )
                }

                // ── Puja ──
                builder.composable(
                    Screen.Puja::class, emptyMap(),
                    Route.PUJA.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    val previousScreen = remember { CurrentScreenHolder.previousScreen }
                    // The arguments sit where the decompiled call put them in the 34 parameters of
                    // PujaScreen; each route action is keyed only on the navigator instance.
                    PujaScreen(
                        "puja-l1",
                        // The menu button opens the drawer.
                        onRefresh = remember(scope, languageRepository) { { scope.launch { languageRepository.open() } } },
                        isEmbedded = false,
                        // A package or an add-on opens its puja L2 page.
                        onPackageSelect = remember(navController) {
                            { meta: CtaMetaData -> navController.navigate(Screen.PujaL2(metaDataJson = CtaMetaDataCodec.toJsonString(meta))) }
                        },
                        onAddToCart = remember(navController) {
                            { meta: CtaMetaData -> navController.navigate(Screen.PujaL2(metaDataJson = CtaMetaDataCodec.toJsonString(meta))) }
                        },
                        // A cart item opens the cart review page, its service type carried under
                        // "service_type".
                        onPurchaseClick = remember(navController) {
                            { item: PujaCartItem ->
                                navController.navigate(
                                    Screen.DralaRixPage(
                                        metaDataJson = CtaMetaDataCodec.toJsonString(
                                            CtaMetaData(query = mapOf("service_type" to item.serviceType), storeId = item.storeId, productId = item.productId),
                                        ),
                                    ),
                                )
                            }
                        },
                        onCheckout = remember(navController) { { navController.navigate(Screen.Search(source = "puja")) } },
                        onOpenCart = remember(navController) { { navController.navigate(Screen.BookingHistoryWebView(path = "puja")) } },
                        onOpenOrders = remember(navController) { { navController.navigate(Screen.PujaAstroSuggestions) } },
                        storeName = previousScreen,
                    )
                }

                //Puja Astro Suggestions Screen
                builder.composable(
                    Screen.PujaAstroSuggestions::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                ) { entry ->
                    ScreenRouteBuilder(navController, 28)(this, entry)
                }

                // ── Puja Campaign ──
                builder.composable(
                    Screen.PujaCampaign::class, emptyMap(),
                    Route.PUJA_CAMPAIGN.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    ScreenComposables(navController, 0)(this, entry)
                }

                // ── Bhajan / Music ──
                builder.composable(
                    Screen.Bhajan::class, emptyMap(),
                    Route.MUSIC.navigationItems() + Route.BHAJAN.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    ScreenComposables(navController, 1)(this, entry)
                }

                // ── Mandir ──
                builder.composable(
                    Screen.Mandir::class, emptyMap(),
                    Route.MANDIR.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    RouteContent(navController, 1)(this, entry)
                }

                // ── Tab Content ──
                builder.composable(
                    Screen.TabContent::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                ) { entry ->
                    RouteComposables(navController, deeplinkDestination, 0)(this, entry)
                }

                // ── Status ──
                builder.composable(
                    Screen.StatusHome::class, emptyMap(),
                    Route.STATUS.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    RouteContent(navController, 2)(this, entry)
                }

                // ── Status Details ──
                builder.composable(
                    Screen.StatusDetails::class, emptyMap(),
                    // The status link is StatusHome's (registered above, so Navigation's best match
                    // took it already); here it only made the link match two destinations.
                    emptyList(),
                    null, null, null, null,
                ) { entry ->
                    RouteContent(navController, 3)(this, entry)
                }

                // ── Status Edit Profile ──
                builder.composable(
                    Screen.StatusEditProfile::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                ) { entry ->
                    RouteContent(navController, 4)(this, entry)
                }

                // ── Store / Teltaza ──
                builder.composable(
                    Screen.Teltaza::class, emptyMap(),
                    Route.STORE.navigationItems() + Route.TELTAZA.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    RouteContent(navController, 5)(this, entry)
                }

                // ── Profile ──
                builder.composable(
                    Screen.Profile::class, emptyMap(),
                    Route.PROFILE.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    RouteContent(navController, 6)(this, entry)
                }

                // ── Music Player ──
                builder.composable(
                    Screen.MusicPlayer::class, emptyMap(),
                    Route.MUSIC_PLAYER.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    RouteContent(navController, 7)(this, entry)
                }

                // ── Music Playlist ──
                builder.composable(
                    Screen.MusicPlaylist::class, emptyMap(),
                    Route.MUSIC_PLAYLIST.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    RouteContent(navController, 8)(this, entry)
                }

                // ── Music Saved Songs ──
                builder.composable(
                    Screen.MusicSavedSongs::class, emptyMap(),
                    Route.FAVOURITES.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    RouteContent(navController, 9)(this, entry)
                }

                // ── Music Set Alarm ──
                builder.composable(
                    Screen.MusicSetAlarm::class, emptyMap(),
                    Route.ALARM.navigationItems() + Route.MUSIC_SET_ALARM.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    RouteContent(navController, 10)(this, entry)
                }

                // ── Browse Music for Alarm ──
                builder.composable(
                    Screen.BrowseMusicForAlarm::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                ) { entry ->
                    RouteContent(navController, 11)(this, entry)
                }

                // ── Music Queue ──
                builder.dialog(
                    Screen.MusicQueue::class, emptyMap(),
                    Route.MUSIC_QUEUE.navigationItems(),
                    DialogProperties(),
                ) { entry ->
                    val queue = entry.toRoute<Screen.MusicQueue>()
                    // A route with no playlistId reaches the sheet as an empty string rather than
                    // null, so the sheet's first parameter is never null. audioTag is passed
                    // exactly as the route holds it. Because this is a dialog destination,
                    // navigateBack in onDismiss pops the dialog entry and reveals the screen that
                    // opened it.
                    QueueBottomSheet(
                        queue.playlistId ?: "",
                        queue.audioTag,
                        // The dismiss callback is rebuilt only when the navigator changes.
                        onDismiss = remember(navController) { { navController.navigateBack() } },
                        // This callback captures nothing, so it is created once; the sheet
                        // dismisses itself on an error, whose message is logged here.
                        onError = remember { { message: String -> Log.w("MusicQueue", "queue error: $message") } },
                    )
                }

                // ── Wallpaper Home ──
                builder.composable(
                    Screen.WallpaperHome::class, emptyMap(),
                    Route.WALLPAPER.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    RouteContent(navController, 12)(this, entry)
                }

                // ── Wallpaper List ──
                builder.composable(
                    Screen.WallpaperList::class, emptyMap(),
                    Route.WALLPAPER_LIST.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    RouteContent(navController, 13)(this, entry)
                }

                // ── Wallpaper Details ──
                builder.composable(
                    Screen.WallpaperDetails::class, emptyMap(),
                    Route.WALLPAPER_DETAILS.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    // The typed WallpaperDetails destination gives url, pageKey and isSingle.
                    val details = entry.toRoute<Screen.WallpaperDetails>()
                    // The three route fields are passed through as decoded, with no defaults
                    // applied here. The callback writes the message first and then raises the
                    // flag. Anything that reacts to the flag therefore already finds the new
                    // message in language.
                    WallpaperScreens.details(
                        navController,
                        details.url,
                        details.pageKey,
                        details.isSingle,
                        // The wallpaper callback captures both value states (the toast message
                        // and its flag), so it is rebuilt only when either state object changes.
                        remember(language, landingScreenState) {
                            { message: String ->
                                language.value = message
                                // A MutableState created with mutableStateOf skips notifying
                                // readers when it gets a value equal to the one it holds. For
                                // example, if the flag is already true, a second message "B" after
                                // "A" changes only language, and this write notifies no one. Code
                                // that waits for the flag to flip needs it reset to false between
                                // messages.
                                landingScreenState.value = true
                            }
                        },
                    )
                }

                // ── Teltaza Store Details ──
                builder.composable(
                    Screen.TeltazaStoreDetails::class, emptyMap(),
                    Route.TELTAZA_STORE.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    RouteContent(navController, 14)(this, entry)
                }

                // ── Teltaza Checkout ──
                builder.composable(
                    Screen.TeltazaCheckout::class, emptyMap(),
                    Route.TELTAZA_CHECKOUT.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    RouteContent(navController, 15)(this, entry)
                }

                // ── Teltaza Pitru ──
                builder.composable(
                    Screen.TeltazaPitruDetails::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                ) { entry ->
                    RouteContent(navController, 16)(this, entry)
                }

                // ── Payment Gateway ──
                builder.composable(
                    Screen.PaymentGateway::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                ) { entry ->
                    RouteComposables(navController, deeplinkDestination, 1)(this, entry)
                }

                // ── Puja L2 Detail ──
                builder.composable(
                    Screen.PujaL2::class, emptyMap(),
                    Route.PUJA_STORE.navigationItems() + (Route.PUJA_DETAIL.navigationItems() + Route.PUJA_L2.navigationItems()),
                    null, null, null, null,
                ) { entry ->
                    RouteContent(navController, 17)(this, entry)
                }

                // ── Puja Fulfilment Form ──
                builder.composable(
                    Screen.PujaFulfilmentForm::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                ) { entry ->
                    RouteContent(navController, 18)(this, entry)
                }

                // ── Puja Fulfilment Add-On ──
                builder.composable(
                    Screen.PujaFulfilmentAddOn::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                ) { entry ->
                    RouteContent(navController, 19)(this, entry)
                }

                // ── Cart Page ──
                builder.composable(
                    Screen.CartPage::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                ) { entry ->
                    RouteContent(navController, 20)(this, entry)
                }

                // ── Cart Review Page ──
                builder.composable(
                    Screen.DralaRixPage::class, emptyMap(),
                    Route.PUJA_CHECKOUT.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    RouteContent(navController, 21)(this, entry)
                }

                // ── Puja Form Page ──
                builder.composable(
                    Screen.LorviRelPage::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                ) { entry ->
                    RouteContent(navController, 22)(this, entry)
                }

                // ── Puja Payment Gateway ──
                builder.composable(
                    Screen.PujaPaymentGateway::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                ) { entry ->
                    RouteContent(navController, 23)(this, entry)
                }

                // ── Puja Payment Success ──
                builder.composable(
                    Screen.PujaPaymentSuccess::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                ) { entry ->
                    RouteComposables(deeplinkDestination, navController)(this, entry)
                }

                // ── Puja Bill PDF ──
                builder.composable(
                    Screen.PujaBillPdf::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                ) { entry ->
                    RouteContent(navController, 24)(this, entry)
                }

                // ── Puja Video Player ──
                builder.composable(
                    Screen.PujaVideoPlayer::class, emptyMap(),
                    Route.VIDEO_PLAYER.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    RouteComposables(navController, deeplinkDestination, 3)(this, entry)
                }

                // ── Puja YouTube Player ──
                builder.composable(
                    Screen.PujaYouTubePlayer::class, emptyMap(),
                    Route.YOUTUBE_PLAYER.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    RouteContent(navController, 25)(this, entry)
                }

                // ── Puja Image Viewer ──
                builder.composable(
                    Screen.PujaImageViewer::class, emptyMap(),
                    Route.IMAGE_VIEWER.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    RouteContent(navController, 26)(this, entry)
                }

                // ── Full-screen Banner Viewer ──
                builder.composable(
                    Screen.FullScreenBannerViewer::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                ) { entry ->
                    RouteContent(navController, 27)(this, entry)
                }

                // ── God Listing ──
                builder.composable(
                    Screen.GodListing::class, emptyMap(),
                    Route.GOD_LISTING.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    RouteContent(navController, 28)(this, entry)
                }

                // ── Settings ──
                builder.composable(
                    Screen.Settings::class, emptyMap(),
                    Route.SETTINGS.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    RouteContent(navController, 29)(this, entry)
                }

                // ── Web View ──
                builder.composable(
                    Screen.WebView::class, emptyMap(),
                    Route.LIBRARY.navigationItems() + Route.WEB_VIEW.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    RouteComposables(navController, deeplinkDestination, 4)(this, entry)
                }

                // ── Public Web View ──
                builder.composable(
                    Screen.PublicWebView::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                ) { entry ->
                    ScreenRouteBuilder(navController, 0)(this, entry)
                }

                // ── Delete Account ──
                builder.composable(
                    Screen.DeleteAccount::class, emptyMap(),
                    Route.DELETE.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    ScreenRouteBuilder(navController, 1)(this, entry)
                }

                // ── Help Center ──
                builder.dialog(
                    Screen.HelpCenter::class, emptyMap(),
                    Route.HELP_CENTER.navigationItems(),
                    DialogProperties(),
                ) { entry ->
                    HelpCenterSheet(
                        0,
                        remember(navController) { { navController.navigateBack() } },
                        // Selecting a help topic goes back, then opens its page in the web view.
                        remember(navController) {
                            { url: String, title: String ->
                                navController.navigateBack()
                                // The order matters. navigateBack first pops the help center
                                // dialog, then navigate pushes the web view, so back from the web
                                // view returns to the screen below the dialog. In the reverse
                                // order, navigateBack would pop the web view that had just been
                                // opened. The third WebView argument is always true on this path.
                                navController.navigate(Screen.WebView(url, title, true))
                            }
                        },
                    )
                }

                // ── Booking History WebView ──
                builder.composable(
                    Screen.BookingHistoryWebView::class, emptyMap(),
                    Route.BOOKING_HISTORY.navigationItems() + Route.BOOKINGS.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    // The bookings page of the route's path ("puja", or the default) in the web
                    // view; links in it go through the deeplink handler, and a showing banner
                    // reserves space at the bottom.
                    val bookings = entry.toRoute<Screen.BookingHistoryWebView>()
                    // path and title come straight from the decoded route; for example, the Puja
                    // screen's onOpenCart passes path "puja". The last argument is true only when
                    // signalState holds true. A null value counts as false, and a non-Boolean
                    // value would fail the cast with a ClassCastException.
                    BookingHistoryScreen(
                        navController,
                        bookings.path,
                        bookings.title,
                        deeplinkDestination,
                        (signalState.value as Boolean?) == true,
                    )
                }

                // ── Referral ──
                builder.composable(
                    Screen.Referral::class, emptyMap(),
                    Route.REFERRAL.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    ScreenRouteBuilder(navController, 2)(this, entry)
                }

                // ── Referral Contacts ──
                builder.composable(
                    Screen.ReferralContacts::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                ) { entry ->
                    ScreenRouteBuilder(navController, 3)(this, entry)
                }

                // ── Language Settings ──
                builder.composable(
                    Screen.LanguageSettings::class, emptyMap(),
                    Route.LANGUAGE.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    ScreenRouteBuilder(navController, 4)(this, entry)
                }

                // ── Edit Profile ──
                builder.composable(
                    Screen.EditProfile::class, emptyMap(),
                    Route.EDIT_PROFILE.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    ScreenRouteBuilder(navController, 5)(this, entry)
                }

                // ── Login ──
                builder.composable(
                    Screen.Login::class, emptyMap(),
                    Route.LOGIN.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    ScreenRouteBuilder(navController, 6)(this, entry)
                }

                // ── Login Choice ──
                builder.composable(
                    Screen.LoginChoice::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                ) { entry ->
                    ScreenRouteBuilder(navController, 7)(this, entry)
                }

                // ── Email Login ──
                builder.composable(
                    Screen.EmailLogin::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                ) { entry ->
                    ScreenRouteBuilder(navController, 8)(this, entry)
                }

                // ── OTP Verification ──
                builder.composable(
                    Screen.OtpVerification::class, emptyMap(),
                    Route.OTP_VERIFICATION.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    ScreenRouteBuilder(navController, 9)(this, entry)
                }

                // ── Email OTP Verification ──
                builder.composable(
                    Screen.EmailOtpVerification::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                ) { entry ->
                    ScreenRouteBuilder(navController, 10)(this, entry)
                }

                // ── Generic ──
                builder.composable(
                    Screen.Generic::class, emptyMap(),
                    Route.GENERIC.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    ScreenRouteBuilder(navController, 11)(this, entry)
                }

                // ── Search ──
                builder.composable(
                    Screen.Search::class, emptyMap(),
                    Route.SEARCH.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    ScreenRouteBuilder(navController, 12)(this, entry)
                }

                // ── Stories ──
                builder.composable(
                    Screen.Stories::class, emptyMap(),
                    Route.STORIES.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    ScreenRouteBuilder(navController, 13)(this, entry)
                }

                // ── Paywall ──
                builder.composable(
                    Screen.Paywall::class, emptyMap(),
                    Route.PAYWALL.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    ScreenRouteBuilder(navController, 14)(this, entry)
                }

                // ── Membership Gate ──
                builder.composable(
                    Screen.MembershipGate::class, emptyMap(),
                    Route.MEMBERSHIP_GATE.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    ScreenRouteBuilder(navController, 15)(this, entry)
                }

                // ── Subscription ──
                builder.composable(
                    Screen.Subscription::class, emptyMap(),
                    Route.MEMBERSHIP.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    ScreenRouteBuilder(navController, 16)(this, entry)
                }

                // ── Lanvomex ──
                builder.composable(
                    Screen.Lanvomex::class, emptyMap(),
                    Route.LANVOMEX.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    val lanvomex = entry.toRoute<Screen.Lanvomex>()
                    // Collecting uiState as state makes this body recompose whenever the lanvomex
                    // or the calendar view model emits a new value.
                    val lanvomexState = koinInject<LanvomexViewModel>().uiState.collectAsState()
                    // koinInject resolves each view model from Koin on every composition.
                    // collectAsState subscribes to its uiState flow, and the returned State is
                    // read below for the banner and loading flags.
                    val calendarState = koinInject<CalendarViewModel>().uiState.collectAsState()
                    // True when at least one of the two screens has a banner. For example, a null
                    // lanvomex banner with a present calendar banner gives true, which adds 72.dp
                    // of bottom space; only both being null gives false and 0.dp.
                    val hasBanner = !(lanvomexState.value.banner == null && calendarState.value.banner == null)
                    // Starts false and survives recompositions of this entry, but is created again
                    // if the entry leaves composition. The only writer is the visibility callback
                    // handed to LanvomexContent. Under the LanvomexScreen branch nothing writes
                    // it, so there the sheet gets false.
                    val sheetState = remember { mutableStateOf(false) }
                    // The repository is injected on every composition but read only by the
                    // remember below. After the first composition it has no effect on which screen
                    // is shown.
                    val featureConfig = koinInject<FeatureConfig>()
                    // The redesign flag is read once, on first composition, and never refreshed.
                    val useRedesign = remember { LanvomexScreens.isRedesignEnabled(featureConfig) }
                    // fillMaxSize gives the Box the whole area, so the sheet added at the end can
                    // align to the bottom centre over whichever screen is drawn.
                    Box(modifier = Modifier.fillMaxSize()) {
                        // Exactly one of the two screens is composed for this entry. Which one is
                        // decided by the value remembered on first composition, so a config change
                        // afterwards does not swap the screens while the entry stays composed.
                        if (useRedesign) {
                            // collectMap is called on every composition. While its value is null,
                            // the redesign branch draws nothing in the content area, but
                            // LanvomexSheet below is still composed in the Box.
                            val configMap = ConfigState.collectMap().value
                            if (configMap != null) {
                                // Read on every composition of this branch and passed straight to
                                // LanvomexContent.
                                val language = LanvomexScreens.currentLanguage()
                                // The deeplink landing is captured once per composition of this
                                // entry; only a pending deeplink aimed at this entry applies.
                                val deeplinkLanding = remember {
                                    // For example, a pending destination whose id equals this
                                    // entry's id is kept; one aimed at another entry, or no
                                    // pending destination, gives null. The remember sits inside
                                    // the configMap check. If the map goes null and back, the
                                    // block leaves and re-enters composition and the landing is
                                    // computed again. The matching clear callback below receives
                                    // an id and forwards it to clearPendingDestination.
                                    deeplinkDestination.pendingDestination?.takeIf { it.id == entry.id }
                                }
                                // The fifth argument is true when either view model is loading;
                                // the sixth reflects the calendar alone. For example, lanvomex
                                // false and calendar true gives true and true, while lanvomex true
                                // and calendar false gives true and false. The bottom inset
                                // follows hasBanner: 72.dp or 0.dp. The visibility callback is
                                // remembered with no keys, which works because sheetState is
                                // itself remembered and stays the same object. scrollToSection
                                // comes from the decoded Lanvomex route.
                                LanvomexContent(
                                    navController,
                                    null,
                                    configMap,
                                    remember(deeplinkDestination) { { id: String -> deeplinkDestination.clearPendingDestination(id) } },
                                    lanvomexState.value.isLoading || calendarState.value.isLoading,
                                    calendarState.value.isLoading,
                                    if (hasBanner) 72.dp else 0.dp,
                                    deeplinkLanding,
                                    language,
                                    remember { { visible: Boolean -> sheetState.value = visible } },
                                    lanvomex.scrollToSection,
                                )
                            }
                        } else {
                            // This branch does not wait for a config map and receives no deeplink
                            // landing, no scrollToSection and no sheet callback. Its banner space
                            // is applied as bottom padding on the modifier instead of as a
                            // parameter. The first callback opens the drawer through scope, as on
                            // Home, and onBackClick pops this entry.
                            LanvomexScreen(
                                navController,
                                remember(scope, languageRepository) { { scope.launch { languageRepository.open() } } },
                                onBackClick = remember(navController) { { navController.navigateBack() } },
                                modifier = Modifier.padding(bottom = if (hasBanner) 72.dp else 0.dp),
                            )
                        }
                        // The sheet title falls back to "Lanvomex" when the destination has no
                        // label.
                        LanvomexScreens.LanvomexSheet(
                            sheetState.value,
                            entry.destination.label?.toString() ?: "Lanvomex",
                            remember(navController) { { route: Screen -> navController.navigate(route) } },
                            Modifier.align(Alignment.BottomCenter).navigationBarsPadding(),
                        )
                    }
                }

                // ── Lanvomex Day Detail ──
                builder.composable(
                    Screen.LanvomexDay::class, emptyMap(),
                    Route.LANVOMEX_DAY.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    RouteComposables(navController, deeplinkDestination, 5)(this, entry)
                }

                // ── Lorsanix Detail ──
                builder.composable(
                    Screen.LorsanixDetail::class, emptyMap(),
                    Route.LORSANIX_DETAIL.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    RouteComposables(navController, deeplinkDestination, 6)(this, entry)
                }

                // ── Lanvomex Stories ──
                builder.composable(
                    Screen.LanvomexStories::class, emptyMap(),
                    Route.LANVOMEX_STORIES.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    RouteComposables(navController, deeplinkDestination, 7)(this, entry)
                }

                // ── Tags ──
                builder.composable(
                    Screen.Tags::class, emptyMap(),
                    Route.TAGS.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    ScreenRouteBuilder(navController, 17)(this, entry)
                }

                // ── City Search ──
                builder.composable(
                    Screen.CitySearch::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                ) { entry ->
                    ScreenRouteBuilder(navController, 18)(this, entry)
                }

                // ── Ralmeto ──
                builder.composable(
                    Screen.Ralmeto::class, emptyMap(),
                    Route.RALMETO.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    ScreenRouteBuilder(navController, 19)(this, entry)
                }

                // ── Ralmeto Detail ──
                builder.composable(
                    Screen.RalmetoDetail::class, emptyMap(),
                    Route.RALMETO_DETAIL.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    ScreenRouteBuilder(navController, 20)(this, entry)
                }

                // ── Vrat books / chapters / PDF ──
                builder.composable(
                    Screen.VratBooks::class, emptyMap(),
                    Route.BOOKS.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    ScreenRouteBuilder(navController, 21)(this, entry)
                }
                // Chapters entry of the Vrat group under the section comment above, opened through
                // the CHAPTERS route and rendered with ScreenRouteBuilder index 22.
                builder.composable(
                    Screen.VratChapters::class, emptyMap(),
                    Route.CHAPTERS.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    ScreenRouteBuilder(navController, 22)(this, entry)
                }
                // PDF entry of the Vrat group, opened through the BOOK_PDF route with
                // ScreenRouteBuilder index 23.
                builder.composable(
                    Screen.Pdf::class, emptyMap(),
                    Route.BOOK_PDF.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    ScreenRouteBuilder(navController, 23)(this, entry)
                }

                // ── Ringtone Home / Ringtone / Darshan Image ──
                builder.composable(
                    Screen.RingtoneHome::class, emptyMap(),
                    Route.RINGTONE_HOME.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    ScreenRouteBuilder(navController, 24)(this, entry)
                }
                // Ringtone entry of the ringtone and darshan group above, opened through the
                // RINGTONE route with ScreenRouteBuilder index 25.
                builder.composable(
                    Screen.Ringtone::class, emptyMap(),
                    Route.RINGTONE.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    ScreenRouteBuilder(navController, 25)(this, entry)
                }
                // Darshan image entry of the same group, opened through the DARSHAN_IMAGE route
                // with ScreenRouteBuilder index 26.
                builder.composable(
                    Screen.DarshanImage::class, emptyMap(),
                    Route.DARSHAN_IMAGE.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    ScreenRouteBuilder(navController, 26)(this, entry)
                }

                // ── Live ──
                builder.composable(
                    Screen.Live::class, emptyMap(),
                    Route.LIVE.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    ScreenRouteBuilder(navController, 27)(this, entry)
                }

                // ── Reels ──
                builder.composable(
                    Screen.Reels::class, emptyMap(),
                    Route.REELS.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    RouteComposables(navController, deeplinkDestination, 8)(this, entry)
                }

                // ── Ringtone Player ──
                builder.composable(
                    Screen.RingtonePlayer::class, emptyMap(),
                    Route.RINGTONE_PLAYER.navigationItems(),
                    null, null, null, null,
                ) { entry ->
                    ScreenRouteBuilder(navController, 29)(this, entry)
                }
            }
        }
    }
}
