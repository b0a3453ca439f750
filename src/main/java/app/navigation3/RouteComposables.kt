package app.navigation3

import animation.AnimatedContentScope
import animation.ViewModelLookup
import audio.AudioViewModel
import bridges.DeviceBridge
import bridges.EventBridge
import teltaza.TeltazaScreens
import teltaza.PaymentResultHandler
import teltaza.ProfileNavigation
import com.a4b.cam.constants.ScreenName
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.fennevia.common.analytics.CurrentScreenHolder
import com.fennevia.common.navigation.AttributionSource
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.DeeplinkLanding
import com.fennevia.common.navigation.Route
import com.fennevia.common.navigation.Screen
import deeplinks.DeeplinkBuilder
import broadcast.ScopeProviders
import functions.AnimatedPaymentContent
import gateway.PaymentGatewayScreens
import home.HomeScreen
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import layout.BoxKt
import layout.BoxScopeImpl
import layout.PaddingKt
import layout.SizeKt
import mandir.MandirTabScreen
import mandirdata.MandirViewModel
import app.ui2.MandirScreenKt
import music.MusicScreens
import navhost.DestinationRoutes
import androidx.navigation.NavBackStackEntry
import navhost.NavController
import androidx.navigation.NavDestination
import node.NodeSetters
import orders.OrderViewModel
import overlay.BottomOverlay
import overlay.DeeplinkOpener
import app.ui2.MiniPlayerBar
import overlay.PopBackEffect
import lanvomex.LanvomexScreens
import panchangday.LanvomexDayViewModel
import payment.PaymentViewModel
import player.MusicPlayerViewModel
import app.puja2.PujaScreens
import reels.ReelScreens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import runtime.Runtime
import app.ui6.ScreenNameResolver
import app.ui6.WebViewerUtils
import app.ui6.obtainViewModel
import session.SessionViewModel
import stories.DeeplinkNavigator
import success.SuccessNavigation
import tabeffects.TabScreenEffect
import tabs.TabViewModel
import ui.Alignments
import ui.ComposedModifiers
import ui.Modifiers
import video.VideoAnalyticsInfo
import video.VideoPlayerScreens
import webbridge.AppInfoBridge
import app.webbridge.BridgeFactoryHolder
import webbridge.DataBridge
import webbridge.DeeplinkBridge
import app.webbridge.JavascriptBridge
import app.webbridge.NavigationBridge
import webbridge.ShareBridge
import webview.WebViewerKt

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
    @JvmField val navHolder: NavController,
    @JvmField val navigator: DeeplinkHandler,
    @JvmField val screenIndex: Int
) : AnimatedPaymentContent {

    /**
     * The secondary constructor fixes screenIndex to 2, so an instance built this way always
     * renders the puja payment success route.
     */
    constructor(navigator: DeeplinkHandler, navHolder: NavController) : this(navHolder, navigator, 2)

    /**
     * Render lanvomex stories screen
     */
    private fun renderLanvomexStories(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ): Any {
        val args = c_2.P(entry, Screen.LanvomexStories::class) as Screen.LanvomexStories
        val composerObj = composer as ComposerImpl
        val empty = Composer.Empty
        // The source screen is read from the previous back stack entry only on first composition
        // and then kept in the slot table, so later back stack changes do not alter it. A missing
        // entry, an unresolved destination or a blank name all become "NA".
        val sourceScreen = composerObj.rememberedValue().let { rememberedValue ->
            if (rememberedValue === empty) {
                val screenName = navHolder
                    .previousBackStackEntry
                    ?.destination
                    ?.let(ScreenNameResolver::resolveScreenName)
                    ?.ifBlank { "NA" }
                    ?: "NA"
                composerObj.updateRemembered(screenName)
                screenName
            } else {
                rememberedValue
            }
        } as String
        val viewModel = MandirScreenKt.loadingState(composerObj)
        val loadingState = viewModel.value
        // Nothing is drawn until the loading state has a value. Both branches open a replace group
        // with a different key, so the slot table stays aligned when the state flips from null to
        // loaded.
        if(loadingState == null) {
            composerObj.startReplaceGroup(-1928657487)
            composerObj.end(false)
        } else {
            composerObj.startReplaceGroup(-1928657486)
            val festivalId = args.date
            // A blank story type falls back to the priority argument.
            val festivalType = args.storyType.ifBlank { args.priority }
            val carouselStartIndex = args.initialIndex
            val appContext = ComposeUtils.rememberAppContext(composerObj)
            // The carousel is treated as complete only when autoOpen is exactly "1". Any other
            // value, including blank, counts as false.
            val carouselComplete = args.autoOpen == "1"
            
            val navChanged = composerObj.changed(navHolder)
            val onNavigateBack = composerObj.rememberedValue().let { rememberedValue ->
                if (navChanged || rememberedValue === empty) {
                    val action = NavigationAction(navHolder, 15)
                    composerObj.updateRemembered(action)
                    action
                } else {
                    rememberedValue
                }
            } as () -> Unit
            
            // The deeplink callback captures navHolder, navigator and entry, so a change to any of
            // them rebuilds it. Otherwise the remembered instance would keep stale references.
            val deeplinkCompositeChanged = composerObj.run { this.changed(navHolder) or this.changed(entry) }
            val navigatorChanged = composerObj.changed(navigator)
            val onNavigateToDeeplink = composerObj.rememberedValue().let { rememberedValue ->
                if (deeplinkCompositeChanged || navigatorChanged || rememberedValue === empty) {
                    val action = DeeplinkNavigator(navHolder, navigator, entry, 11)
                    composerObj.updateRemembered(action)
                    action
                } else {
                    rememberedValue
                }
            } as (Any?) -> Unit
            
            // The last argument is the changed bitmask passed to the callee and must match the
            // parameter layout it expects.
            LanvomexScreens.MandirContent(
                onNavigateBack,
                onNavigateToDeeplink,
                null,
                festivalId,
                festivalType,
                carouselStartIndex,
                loadingState,
                sourceScreen,
                appContext,
                carouselComplete,
                composerObj,
                12582912
            )
            composerObj.end(false)
        }
        return Unit
    }

    /**
     * Each remember block reads and writes slots in a fixed order. Adding, removing or reordering
     * one in any branch shifts every later slot, so these blocks must keep their order across
     * recompositions.
     */
    override fun invoke(
        scope: Any?,
        backStackEntry: Any?,
        composer: Any?,
        changed: Any?
    ): Any? {
        // The fields are copied into locals once, so the whole dispatch works on one consistent
        // snapshot.
        val screenIndex = screenIndex
        val boxScope = BoxScopeImpl.INSTANCE
        val navHolder = navHolder
        val navigator = navigator
        val empty = Composer.Empty
        val scope = scope as AnimatedContentScope
        val backStackEntry = backStackEntry as NavBackStackEntry
        val composer = composer as Composer
        val changed = changed as Int

        return when (screenIndex) {
            0 -> {
                // Route arguments are decoded from the back stack entry into the typed screen
                // class. The cast fails if the entry belongs to another route, so screenIndex must
                // match the registered destination.
                val route = c_2.P(backStackEntry, Screen.TabContent::class) as Screen.TabContent
                val composerObj = composer as ComposerImpl
                val hasChanged = composerObj.changed(navHolder)
                val tabAction = composerObj.rememberedValue().let { rememberedValue ->
                    if (hasChanged || rememberedValue === empty) {
                        val action = NavigationAction(navHolder, 0)
                        composerObj.updateRemembered(action)
                        action
                    } else rememberedValue
                } as () -> Unit
                val selectedTab = route.tabIndex
                // Any tab index outside 0 to 4 is reported as HOME, matching the empty fallback
                // branch in the content switch below.
                val tabName = when (selectedTab) {
                    0 -> ScreenName.HOME.value
                    1 -> ScreenName.PUJA_L1.value
                    2 -> ScreenName.MANDIR.value
                    3 -> ScreenName.MUSIC_L1.value
                    4 -> ScreenName.TELTAZA_L1.value
                    else -> ScreenName.HOME.value
                }
                val koinScope = ScopeProviders.currentScope(composerObj)
                // The view model is re-resolved when the current scope changes. The null
                // comparison holds the slot that a qualifier parameter would otherwise use.
                val scopeChanged = composerObj.changedValue(null) or composerObj.changedValue(koinScope)
                val tabViewModel = composerObj.rememberedValue().let { rememberedValue ->
                    if (scopeChanged || rememberedValue === empty) {
                        // The resolved view model is not written back with updateRemembered here,
                        // so this block depends on the lookup managing its own slot.
                        ViewModelLookup.resolve(TabViewModel::class.java, koinScope, null, composerObj)
                    } else rememberedValue
                } as TabViewModel
                // The tab effect captures navHolder, the entry, the tab name and the view model,
                // so a change to any of them replaces the remembered effect.
                val tabEffectChanged = composerObj.changed(navHolder) or composerObj.changed(backStackEntry) or
                    composerObj.changedValue(tabName) or composerObj.changed(tabViewModel)
                val tabEffect = composerObj.rememberedValue().let { rememberedValue ->
                    if (tabEffectChanged || rememberedValue === empty) {
                        val effect = TabScreenEffect(navHolder, backStackEntry, tabName, tabViewModel, null, 1)
                        composerObj.updateRemembered(effect)
                        effect
                    } else rememberedValue
                } as Function2<*, *, *>
                // Keyed on Unit, this effect starts once when the tab first enters composition and
                // is not restarted when a new tabEffect instance is remembered.
                Runtime.launchedEffect(Unit, tabEffect, composerObj)
                // The navigation events are collected as state so that each new event recomposes
                // this route.
                val navigationEventState = Runtime.collectAsState(navigator.navigationEvents, composerObj, 0)
                val navigationEvent = navigationEventState.value
                val navEffectChanged = composerObj.changed(tabViewModel) or
                    composerObj.changedValue(navigationEventState) or composerObj.changed(route)
                val navEffect = composerObj.rememberedValue().let { rememberedValue ->
                    if (navEffectChanged || rememberedValue === empty) {
                        val effect = TabNavigationEffect(tabViewModel, navigationEventState, route, null)
                        composerObj.updateRemembered(effect)
                        effect
                    } else rememberedValue
                } as Function2<*, *, *>
                // Keyed on the latest event, the effect restarts for every new navigation event
                // and cancels the run for the previous one.
                Runtime.launchedEffect(navigationEvent, navEffect, composerObj)

                // Full-size box holding the tab screen with the bottom bars aligned on top of it
                val modifier = Modifiers.Default
                // The box fills the screen so the bottom bars below can align to its bottom edge.
                val boxModifier = SizeKt.fillMaxSize(modifier, 1.0f)
                val measurePolicy = BoxKt.boxMeasurePolicy(Alignments.TopStart, false)
                // The key hash, locals, measure policy and modifier are pushed into the node in
                // this order, either on the newly created node or on the reused one.
                val keyHash = composerObj.compoundKeyHash.hashCode()
                val localMap = composerObj.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(boxModifier, composerObj)
                val constructor = NodeSetters.Constructor
                // A fresh node is created only while inserting. On recomposition the existing node
                // is reused so that only the values that changed are updated.
                composerObj.startReusableNode()
                if (composerObj.inserting) {
                    composerObj.createNode(constructor)
                } else {
                    composerObj.useNode()
                }
                Runtime.updateNode(measurePolicy, NodeSetters.SetMeasurePolicy, composerObj)
                Runtime.updateNode(localMap, NodeSetters.SetCompositionLocals, composerObj)
                Runtime.updateCompositeKeyHash(composerObj, keyHash, NodeSetters.SetCompositeKeyHash)
                Runtime.initNode(composerObj, NodeSetters.NodeInit)
                Runtime.updateNode(materialized, NodeSetters.SetModifier, composerObj)
                // Every tab branch, including the fallback, opens and closes its own replace group
                // with a distinct key. This keeps the slots of one tab from being matched against
                // another.
                when (route.tabIndex) {
                    0 -> {
                        composerObj.startReplaceGroup(2023265844)
                        HomeScreen.homeTab(null, tabAction, true, null, null, null, composerObj, 384, 57)
                        composerObj.end(false)
                    }
                    1 -> {
                        composerObj.startReplaceGroup(-1702974766)
                        // The previous screen is captured on first composition only and stays
                        // fixed for as long as this tab remains in composition.
                        val previousScreen = composerObj.rememberedValue().let { rememberedValue ->
                            if (rememberedValue === empty) {
                                val screen = CurrentScreenHolder.previousScreen
                                composerObj.updateRemembered(screen)
                                screen
                            } else rememberedValue
                        } as String?
                        val itemChanged = composerObj.changed(navHolder)
                        val onItemSelected = composerObj.rememberedValue().let { rememberedValue ->
                            if (itemChanged || rememberedValue === empty) {
                                val action = NavigationCallback(navHolder, 13)
                                composerObj.updateRemembered(action)
                                action
                            } else rememberedValue
                        } as (Any?) -> Unit
                        val filterChanged = composerObj.changed(navHolder)
                        val onFilterSelected = composerObj.rememberedValue().let { rememberedValue ->
                            if (filterChanged || rememberedValue === empty) {
                                val action = NavigationCallback(navHolder, 14)
                                composerObj.updateRemembered(action)
                                action
                            } else rememberedValue
                        } as (Any?) -> Unit
                        val bannerChanged = composerObj.changed(navHolder)
                        val onBannerSelected = composerObj.rememberedValue().let { rememberedValue ->
                            if (bannerChanged || rememberedValue === empty) {
                                val action = NavigationCallback(navHolder, 15)
                                composerObj.updateRemembered(action)
                                action
                            } else rememberedValue
                        } as (Any?) -> Unit
                        val cartChanged = composerObj.changed(navHolder)
                        val onOpenCart = composerObj.rememberedValue().let { rememberedValue ->
                            if (cartChanged || rememberedValue === empty) {
                                val action = NavigationAction(navHolder, 1)
                                composerObj.updateRemembered(action)
                                action
                            } else rememberedValue
                        } as () -> Unit
                        val searchChanged = composerObj.changed(navHolder)
                        val onOpenSearch = composerObj.rememberedValue().let { rememberedValue ->
                            if (searchChanged || rememberedValue === empty) {
                                val action = NavigationAction(navHolder, 3)
                                composerObj.updateRemembered(action)
                                action
                            } else rememberedValue
                        } as () -> Unit
                        val ordersChanged = composerObj.changed(navHolder)
                        val onOpenOrders = composerObj.rememberedValue().let { rememberedValue ->
                            if (ordersChanged || rememberedValue === empty) {
                                val action = NavigationAction(navHolder, 4)
                                composerObj.updateRemembered(action)
                                action
                            } else rememberedValue
                        } as () -> Unit
                        // The trailing integers are changed and default bitmasks that line up with
                        // this long parameter list. Adding or removing an argument means
                        // recomputing them.
                        PujaScreens.pujaListScreen(
                            "puja-l1", tabAction, null, null, null, null, tabAction, true,
                            onItemSelected, onFilterSelected, onBannerSelected, onOpenCart, onOpenSearch, onOpenOrders,
                            0, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            previousScreen, null, null, null, null,
                            composerObj, 100663302, 0, 3072, 2147451004, 123
                        )
                        composerObj.end(false)
                    }
                    2 -> {
                        composerObj.startReplaceGroup(-1700302473)
                        val mandirScope = ScopeProviders.currentScope(composerObj)
                        val mandirScopeChanged = composerObj.changedValue(null) or composerObj.changedValue(mandirScope)
                        val mandirViewModel = composerObj.rememberedValue().let { rememberedValue ->
                            if (mandirScopeChanged || rememberedValue === empty) {
                                ViewModelLookup.resolve(MandirViewModel::class.java, mandirScope, null, composerObj)
                            } else rememberedValue
                        } as MandirViewModel
                        // The coroutine scope is created once and kept for the life of this
                        // composition. Only the refresh callback uses it.
                        val coroutineScope = composerObj.rememberedValue().let { rememberedValue ->
                            if (rememberedValue === empty) {
                                val created = Runtime.createCompositionScope(EmptyCoroutineContext, composerObj)
                                composerObj.updateRemembered(created)
                                created
                            } else rememberedValue
                        } as CoroutineScope
                        val detailsChanged = composerObj.changed(navHolder)
                        val onOpenDetails = composerObj.rememberedValue().let { rememberedValue ->
                            if (detailsChanged || rememberedValue === empty) {
                                val action = NavigationAction(navHolder, 5)
                                composerObj.updateRemembered(action)
                                action
                            } else rememberedValue
                        } as () -> Unit
                        val templeChanged = composerObj.changed(navHolder)
                        val onTempleSelected = composerObj.rememberedValue().let { rememberedValue ->
                            if (templeChanged || rememberedValue === empty) {
                                val action = NavigationCallback(navHolder, 16)
                                composerObj.updateRemembered(action)
                                action
                            } else rememberedValue
                        } as (Any?) -> Unit
                        val deeplinkChanged = composerObj.changed(navHolder)
                        val onDeeplink = composerObj.rememberedValue().let { rememberedValue ->
                            if (deeplinkChanged || rememberedValue === empty) {
                                val action = NavigationCallback(navHolder, 17)
                                composerObj.updateRemembered(action)
                                action
                            } else rememberedValue
                        } as (Any?) -> Unit
                        // The refresh action captures the scope, the view model and navHolder, so
                        // it is rebuilt if any of them changes.
                        val refreshChanged = composerObj.changed(coroutineScope) or composerObj.changed(mandirViewModel) or
                            composerObj.changed(navHolder)
                        val onRefresh = composerObj.rememberedValue().let { rememberedValue ->
                            if (refreshChanged || rememberedValue === empty) {
                                val action = ScopedAction(coroutineScope, mandirViewModel, navHolder, 1)
                                composerObj.updateRemembered(action)
                                action
                            } else rememberedValue
                        } as () -> Unit
                        val headerChanged = composerObj.changed(navHolder)
                        val headerContent = composerObj.rememberedValue().let { rememberedValue ->
                            if (headerChanged || rememberedValue === empty) {
                                // The header content is remembered and passed as a composable
                                // slot, so the mandir screen receives a stable instance.
                                val content = ContentSlot(navHolder, 2)
                                composerObj.updateRemembered(content)
                                content
                            } else rememberedValue
                        } as AnimatedPaymentContent
                        MandirTabScreen.mandirTab(
                            null, onOpenDetails, onTempleSelected, onDeeplink, tabAction, onRefresh, true, null,
                            headerContent, null, null, composerObj, 1572864, 0, 1665
                        )
                        composerObj.end(false)
                    }
                    3 -> {
                        composerObj.startReplaceGroup(2023429792)
                        // The music and teltaza tabs receive navHolder directly instead of
                        // prebuilt callbacks.
                        MusicScreens.musicTab(navHolder, tabAction, true, null, null, null, null, composerObj, 384, 120)
                        composerObj.end(false)
                    }
                    4 -> {
                        composerObj.startReplaceGroup(2023439205)
                        TeltazaScreens.teltazaTab(
                            navHolder, tabAction, true, null, null, null, null, null, null, null, null, null,
                            null, null, null, composerObj, 384, 32760
                        )
                        composerObj.end(false)
                    }
                    else -> {
                        composerObj.startReplaceGroup(-1697614339)
                        composerObj.end(false)
                    }
                }
                val bottomCenter = Alignments.BottomCenter
                // The mini player and the overlay are both placed at the bottom center with insets
                // padding and drawn after the tab content, so they appear on top of it.
                MiniPlayerBar.renderMiniPlayer(
                    route.tabIndex, null, PaddingKt.insetsPadding(boxScope.align(modifier, bottomCenter)),
                    null, null, null, null, null, composerObj, 48
                )
                val overlayTab = route.tabIndex
                val overlayChanged = composerObj.changed(navHolder)
                val onOverlayAction = composerObj.rememberedValue().let { rememberedValue ->
                    if (overlayChanged || rememberedValue === empty) {
                        val action = NavigationCallback(navHolder, 12)
                        composerObj.updateRemembered(action)
                        action
                    } else rememberedValue
                } as (Any?) -> Unit
                BottomOverlay.renderOverlay(
                    overlayTab, null, onOverlayAction, PaddingKt.insetsPadding(boxScope.align(modifier, bottomCenter)),
                    null, null, null, composerObj, 48
                )
                // Closing with true ends the box node opened by startReusableNode above.
                composerObj.end(true)
                Unit
            }
            1 -> {
                val args = c_2.P(backStackEntry, Screen.PaymentGateway::class) as Screen.PaymentGateway
                // The three view models are each resolved against the scope current at this point
                // and each re-resolved only when that scope changes.
                val paymentScope = ScopeProviders.currentScope(composer)
                val composerObj = composer as ComposerImpl
                val paymentScopeChanged = composerObj.changedValue(null) or composerObj.changedValue(paymentScope)
                val paymentViewModel = composerObj.rememberedValue().let { rememberedValue ->
                    if (paymentScopeChanged || rememberedValue === empty) {
                        ViewModelLookup.resolve(PaymentViewModel::class.java, paymentScope, null, composerObj)
                    } else rememberedValue
                } as PaymentViewModel
                val orderScope = ScopeProviders.currentScope(composerObj)
                val orderScopeChanged = composerObj.changedValue(null) or composerObj.changedValue(orderScope)
                val orderViewModel = composerObj.rememberedValue().let { rememberedValue ->
                    if (orderScopeChanged || rememberedValue === empty) {
                        ViewModelLookup.resolve(OrderViewModel::class.java, orderScope, null, composerObj)
                    } else rememberedValue
                } as OrderViewModel
                val sessionScope = ScopeProviders.currentScope(composerObj)
                val sessionScopeChanged = composerObj.changedValue(null) or composerObj.changedValue(sessionScope)
                val sessionViewModel = composerObj.rememberedValue().let { rememberedValue ->
                    if (sessionScopeChanged || rememberedValue === empty) {
                        ViewModelLookup.resolve(SessionViewModel::class.java, sessionScope, null, composerObj)
                    } else rememberedValue
                } as SessionViewModel
                // The processing flag is a boolean state created once and held in a Ref so the
                // result handler can read and set it across recompositions.
                val processingRef = Ref.ObjectRef<Any?>()
                processingRef.element = composerObj.rememberedValue().let { rememberedValue ->
                    if (rememberedValue === empty) {
                        val state = Runtime.mutableStateOf(false)
                        composerObj.updateRemembered(state)
                        state
                    } else rememberedValue
                }
                val placeOrderBodyJson = args.placeOrderBodyJson
                // A blank phone number is passed on as null.
                val userPhone = args.userPhone.takeUnless { it.isBlank() }
                val placeOrderResponseJson = args.placeOrderResponseJson
                // The result handler is built again on every recomposition and is not remembered.
                val resultHandler = PaymentResultHandler(
                    processingRef, paymentViewModel, orderViewModel, sessionViewModel, navHolder, navigator, args, 13
                )
                val navChanged = composerObj.changed(navHolder)
                val onBack = composerObj.rememberedValue().let { rememberedValue ->
                    if (navChanged || rememberedValue === empty) {
                        val action = ControllerAction(navHolder, 9)
                        composerObj.updateRemembered(action)
                        action
                    } else rememberedValue
                } as () -> Unit
                PaymentGatewayScreens.paymentGatewayScreen(
                    placeOrderBodyJson, userPhone, placeOrderResponseJson, resultHandler, onBack, null, null,
                    composerObj, 0
                )
                Unit
            }
            2 -> {
                val args = c_2.P(backStackEntry, Screen.PujaPaymentSuccess::class) as Screen.PujaPaymentSuccess
                val composerObj = composer as ComposerImpl
                // The success callback captures the route arguments along with the navigator and
                // navHolder, so a change to any of them rebuilds it.
                val successChanged = composerObj.changed(args) or composerObj.changed(navigator) or
                    composerObj.changed(navHolder)
                val onNavigateHome = composerObj.rememberedValue().let { rememberedValue ->
                    if (successChanged || rememberedValue === empty) {
                        val action = SuccessNavigation(args, navigator, navHolder, 9)
                        composerObj.updateRemembered(action)
                        action
                    } else rememberedValue
                } as () -> Unit
                PujaScreens.bookingSuccessScreen(
                    args.orderId,
                    args.bookingId,
                    args.price,
                    args.pujaName,
                    args.templeName,
                    args.location,
                    onNavigateHome,
                    null,
                    args.ctaDeeplink,
                    args.storeId,
                    args.storeName,
                    args.transactionId,
                    args.paymentGateway,
                    args.paymentMethod,
                    null,
                    composerObj,
                    0
                )
                Unit
            }
            3 -> {
                val args = c_2.P(backStackEntry, Screen.PujaVideoPlayer::class) as Screen.PujaVideoPlayer
                // Unlike the lanvomex stories route, this source screen is resolved again on each
                // recomposition instead of being remembered. A missing or blank name becomes "NA".
                val sourceScreen = navHolder
                    .previousBackStackEntry
                    ?.destination
                    ?.let(ScreenNameResolver::resolveScreenName)
                    ?.ifBlank { "NA" }
                    ?: "NA"
                val finishAction = LanvomexScreens.rememberFinishAction(composer)
                val composerObj = composer as ComposerImpl
                
                // The back action keeps the finish action as a fallback, so it is rebuilt whenever
                // either value changes.
                val navChanged = composerObj.changed(navHolder) or composerObj.changedValue(finishAction)
                val onNavigateBack = composerObj.rememberedValue().let { rememberedValue ->
                    if (navChanged || rememberedValue === empty) {
                        val action = BackWithFallback(navHolder, finishAction, 1)
                        composerObj.updateRemembered(action)
                        action
                    } else {
                        rememberedValue
                    }
                } as () -> Unit

                // Use the pending deeplink when it targets this destination, else build one from the arguments
                var deeplink = ""
                // The pending deeplink URL is used only when its route equals this entry's route.
                // A null route never matches.
                val currentRoute = backStackEntry.destination.routeInfo.route
                if (currentRoute != null && currentRoute == navigator.deeplinkRoute) {
                    val pendingUrl = navigator.deeplinkUrl
                    if (pendingUrl != null) {
                        deeplink = pendingUrl
                    }
                }
                // When no usable URL was found, a video player deeplink is built from the
                // arguments. The timeline is passed in its string form.
                if (deeplink.isBlank()) {
                    val pairs = arrayOf(
                        Pair("url", args.url),
                        Pair("title", args.title),
                        Pair("subtitle", args.subtitle),
                        Pair("timeline", args.timeline.toString())
                    )
                    deeplink = DeeplinkBuilder.build(Route.VIDEO_PLAYER, *pairs)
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
                    onNavigateBack,
                    VideoAnalyticsInfo(args.url, deeplink, pageName, sourceScreen),
                    null,
                    composerObj,
                    0
                )
                Unit
            }
            4 -> {
                val args = c_2.P(backStackEntry, Screen.WebView::class) as Screen.WebView
                val url = args.url
                val composerObj = composer as ComposerImpl
                
                val navChanged = composerObj.changed(navHolder)
                val onNavigateBack = composerObj.rememberedValue().let { rememberedValue ->
                    if (navChanged || rememberedValue === empty) {
                        val action = ControllerAction(navHolder, 15)
                        composerObj.updateRemembered(action)
                        action
                    } else rememberedValue
                } as () -> Unit
                
                // The web viewer is composed only when this check returns true. Otherwise an empty
                // group is emitted.
                val videoUrl = WebViewerUtils.resolveVideoUrl(url, onNavigateBack, composerObj)
                if (videoUrl) {
                    composerObj.startReplaceGroup(-547416667)
                    val webViewViewModel = obtainViewModel(composerObj)
                    // Only the "coins" and "generic" bridge types expose a JavaScript interface.
                    // Every other type gets an empty map, so pages loaded under it see no bridge.
                    val jsInterfaces = if (args.bridgeType != "coins" && args.bridgeType != "generic") {
                        composerObj.startReplaceGroup(-848889577)
                        composerObj.end(false)
                        emptyMap()
                    } else {
                        composerObj.startReplaceGroup(-547249701)
                        val bridgeScope = ScopeProviders.currentScope(composerObj)
                        val bridgeScopeChanged = composerObj.changedValue(null) or composerObj.changedValue(bridgeScope)
                        val bridgeHolder = composerObj.rememberedValue().let { rememberedValue ->
                            if (bridgeScopeChanged || rememberedValue === empty) {
                                ViewModelLookup.resolve(BridgeFactoryHolder::class.java, bridgeScope, null, composerObj)
                            } else rememberedValue
                        } as BridgeFactoryHolder
                        val navigateChanged = composerObj.changed(navigator)
                        val onNavigate = composerObj.rememberedValue().let { rememberedValue ->
                            if (navigateChanged || rememberedValue === empty) {
                                val action = DeeplinkOpener(navigator, 7)
                                composerObj.updateRemembered(action)
                                action
                            } else rememberedValue
                        } as (Any?) -> Unit
                        val backChanged = composerObj.changed(navHolder)
                        val onBack = composerObj.rememberedValue().let { rememberedValue ->
                            if (backChanged || rememberedValue === empty) {
                                val action = ControllerAction(navHolder, 17)
                                composerObj.updateRemembered(action)
                                action
                            } else rememberedValue
                        } as () -> Unit
                        val loginChanged = composerObj.changed(navigator)
                        val onGoToLogin = composerObj.rememberedValue().let { rememberedValue ->
                            if (loginChanged || rememberedValue === empty) {
                                val action = ProfileNavigation(navigator, 10)
                                composerObj.updateRemembered(action)
                                action
                            } else rememberedValue
                        } as (Any?, Any?) -> Unit
                        val profileChanged = composerObj.changed(navigator)
                        val onGoToEditProfile = composerObj.rememberedValue().let { rememberedValue ->
                            if (profileChanged || rememberedValue === empty) {
                                val action = ProfileNavigation(navigator, 11)
                                composerObj.updateRemembered(action)
                                action
                            } else rememberedValue
                        } as (Any?, Any?) -> Unit
                        val factory = bridgeHolder.factory
                        // A new bridge object is built on every recomposition from the remembered
                        // callbacks and the factory's stores.
                        val bridge = JavascriptBridge(
                            DataBridge(factory.userStore, factory.walletStore, factory.settingsStore, factory.analytics),
                            NavigationBridge(onNavigate, onBack, onGoToLogin, onGoToEditProfile),
                            AppInfoBridge(factory.application),
                            EventBridge(factory.eventTracker),
                            DeeplinkBridge(onNavigate),
                            ShareBridge(factory.application, onNavigate),
                            DeviceBridge()
                        )
                        // The bridge is registered under the name "Android", which is the global
                        // name page scripts use to reach it.
                        val map = mapOf("Android" to bridge)
                        composerObj.end(false)
                        map
                    }
                    // For "coins" the back button is always hidden. For other types it follows the
                    // custom flag.
                    val showBackButton = if (args.bridgeType == "coins") false else args.custom
                    val isCoins = args.bridgeType == "coins"
                    val closeChanged = composerObj.changed(navHolder)
                    val onClose = composerObj.rememberedValue().let { rememberedValue ->
                        if (closeChanged || rememberedValue === empty) {
                            val action = ControllerAction(navHolder, 18)
                            composerObj.updateRemembered(action)
                            action
                        } else rememberedValue
                    } as () -> Unit
                    WebViewerKt.WebViewer(
                        args.url,
                        args.title,
                        showBackButton,
                        isCoins,
                        args.webBackStack,
                        false,
                        onClose,
                        jsInterfaces,
                        webViewViewModel,
                        ComposeUtils.webPageInfo(args.url, args.title),
                        null,
                        null,
                        composerObj,
                        0,
                        3104
                    )
                    composerObj.end(false)
                } else {
                    composerObj.startReplaceGroup(-544971883)
                    composerObj.end(false)
                }
                Unit
            }
            5 -> {
                val args = c_2.P(backStackEntry, Screen.LanvomexDay::class) as Screen.LanvomexDay
                // A blank date argument falls back to the "date" value in the entry's bundle, and
                // to an empty string when that is missing.
                val dateStr = args.date.ifBlank { backStackEntry.argumentsHolder.bundle()?.getString("date") ?: "" }
                val dayScope = ScopeProviders.currentScope(composer)
                val composerObj = composer as ComposerImpl
                val dayScopeChanged = composerObj.changedValue(null) or composerObj.changedValue(dayScope)
                val dayViewModel = composerObj.rememberedValue().let { rememberedValue ->
                    if (dayScopeChanged || rememberedValue === empty) {
                        ViewModelLookup.resolve(LanvomexDayViewModel::class.java, dayScope, null, composerObj)
                    } else rememberedValue
                } as LanvomexDayViewModel
                val effectChanged = composerObj.changed(navHolder) or composerObj.changed(dayViewModel) or
                    composerObj.changedValue(dateStr) or composerObj.changed(args)
                // The navigation effect is rebuilt if navHolder, the view model, the date, the
                // arguments or the navigator changes.
                val navigatorChanged = effectChanged or composerObj.changed(navigator)
                val dayNavigation = composerObj.rememberedValue().let { rememberedValue ->
                    if (navigatorChanged || rememberedValue === empty) {
                        val effect = LanvomexDayNavigation(navHolder, dayViewModel, dateStr, args, navigator, null)
                        composerObj.updateRemembered(effect)
                        effect
                    } else rememberedValue
                } as Function2<*, *, *>
                // This route draws nothing itself. It only launches an effect once, keyed on Unit.
                Runtime.launchedEffect(Unit, dayNavigation, composerObj)
                Unit
            }
            6 -> {
                val args = c_2.P(backStackEntry, Screen.LorsanixDetail::class) as Screen.LorsanixDetail
                val argumentsHolder = backStackEntry.argumentsHolder
                
                // The festival id and the date fall back to the bundle when their arguments are
                // blank. A date that stays blank becomes null.
                val festivalId = args.festivalId.ifBlank { argumentsHolder.bundle()?.getString("festival_id") ?: "" }
                val date = args.date?.takeUnless { it.isBlank() }
                    ?: argumentsHolder.bundle()?.getString("date")?.takeUnless { it.isBlank() }
                val loadingState = MandirScreenKt.loadingState(composer)
                val playerScope = ScopeProviders.currentScope(composer)
                val composerObj = composer as ComposerImpl
                val playerScopeChanged = composerObj.changedValue(null) or composerObj.changedValue(playerScope)
                val playerViewModel = composerObj.rememberedValue().let { rememberedValue ->
                    if (playerScopeChanged || rememberedValue === empty) {
                        ViewModelLookup.resolve(MusicPlayerViewModel::class.java, playerScope, null, composerObj)
                    } else rememberedValue
                } as MusicPlayerViewModel
                val playerState = Runtime.collectAsState(playerViewModel.playerState, composerObj, 0)
                val audioScope = ScopeProviders.currentScope(composerObj)
                val audioScopeChanged = composerObj.changedValue(null) or composerObj.changedValue(audioScope)
                val audioViewModel = composerObj.rememberedValue().let { rememberedValue ->
                    if (audioScopeChanged || rememberedValue === empty) {
                        ViewModelLookup.resolve(AudioViewModel::class.java, audioScope, null, composerObj)
                    } else rememberedValue
                } as AudioViewModel
                val audioState = Runtime.collectAsState(audioViewModel.audioState, composerObj, 0)
                // The mini player counts as visible when either a music track or an audio item is
                // current. Both must be null for it to count as hidden.
                val miniPlayerVisible = !(playerState.value.currentTrack == null && audioState.value.currentItem == null)
                val screenName = ScreenNameResolver.resolveScreenName(backStackEntry.destination) ?: "LorsanixDetail"
                // The previous destination and the matching deeplink are captured on first
                // composition only, so later back stack changes do not alter the entry point.
                val previousDestination = composerObj.rememberedValue().let { rememberedValue ->
                    if (rememberedValue === empty) {
                        val destination = navHolder.previousBackStackEntry?.destination
                        composerObj.updateRemembered(destination)
                        destination
                    } else rememberedValue
                } as NavDestination?
                val landing = composerObj.rememberedValue().let { rememberedValue ->
                    if (rememberedValue === empty) {
                        val entryId = backStackEntry.id
                        val lastDeeplink = navigator.lastDeeplink
                        // A deeplink is treated as this screen's landing only when its entryId
                        // equals this entry's id. A null on either side means there was no
                        // landing.
                        val matching = if (lastDeeplink == null || entryId == null || lastDeeplink.entryId != entryId) null else lastDeeplink
                        composerObj.updateRemembered(matching)
                        matching
                    } else rememberedValue
                } as DeeplinkLanding?
                var entryPoint = args.entryPoint.ifBlank { argumentsHolder.bundle()?.getString("entry_point") ?: "" }
                // Without an explicit entry point, derive it from how this screen was reached
                if (entryPoint.isBlank()) {
                    // The order sets precedence. A notification comes first, then an http link,
                    // then the previous screen, and "deeplink" is the default.
                    entryPoint = if (landing?.source == AttributionSource.NOTIFICATION) {
                        "pn"
                    } else if (landing != null && landing.url.startsWith("http", false)) {
                        "share_link"
                    } else if (previousDestination != null &&
                        DestinationRoutes.hasRoute(previousDestination, Screen.LanvomexDay::class)) {
                        "date_sheet"
                    } else if (previousDestination != null &&
                        DestinationRoutes.hasRoute(previousDestination, Screen.LanvomexStories::class)) {
                        "story"
                    } else {
                        "deeplink"
                    }
                }
                // Without a festival id the route has nothing to show, so it launches an effect
                // that pops the back stack.
                if (festivalId.isBlank()) {
                    composerObj.startReplaceGroup(-741776226)
                    val popChanged = composerObj.changed(navHolder)
                    val popEffect = composerObj.rememberedValue().let { rememberedValue ->
                        if (popChanged || rememberedValue === empty) {
                            val effect = PopBackEffect(navHolder, null, 28)
                            composerObj.updateRemembered(effect)
                            effect
                        } else rememberedValue
                    } as Function2<*, *, *>
                    Runtime.launchedEffect(Unit, popEffect, composerObj)
                    composerObj.end(false)
                } else {
                    composerObj.startReplaceGroup(-741571812)
                    val modifier = Modifiers.Default
                    val boxModifier = SizeKt.fillMaxSize(modifier, 1.0f)
                    val measurePolicy = BoxKt.boxMeasurePolicy(Alignments.TopStart, false)
                    val keyHash = composerObj.compoundKeyHash.hashCode()
                    val localMap = composerObj.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(boxModifier, composerObj)
                    val constructor = NodeSetters.Constructor
                    composerObj.startReusableNode()
                    if (composerObj.inserting) {
                        composerObj.createNode(constructor)
                    } else {
                        composerObj.useNode()
                    }
                    Runtime.updateNode(measurePolicy, NodeSetters.SetMeasurePolicy, composerObj)
                    Runtime.updateNode(localMap, NodeSetters.SetCompositionLocals, composerObj)
                    Runtime.updateCompositeKeyHash(composerObj, keyHash, NodeSetters.SetCompositeKeyHash)
                    Runtime.initNode(composerObj, NodeSetters.NodeInit)
                    Runtime.updateNode(materialized, NodeSetters.SetModifier, composerObj)
                    val stringsMap = loadingState.value
                    if (stringsMap == null) {
                        composerObj.startReplaceGroup(2060113358)
                        composerObj.end(false)
                    } else {
                        composerObj.startReplaceGroup(2060113359)
                        val previousScreen = if (previousDestination != null) ScreenNameResolver.resolveScreenName(previousDestination) else null
                        val appContext = ComposeUtils.rememberAppContext(composerObj)
                        // Leave room at the bottom while a mini player is showing
                        val contentModifier = PaddingKt.paddingWithDefaults(
                            modifier, 0.0f, 0.0f, 0.0f, if (miniPlayerVisible) 72f else 0f, 7
                        )
                        val backChanged = composerObj.changed(navHolder)
                        val onBack = composerObj.rememberedValue().let { rememberedValue ->
                            if (backChanged || rememberedValue === empty) {
                                val action = ControllerAction(navHolder, 1)
                                composerObj.updateRemembered(action)
                                action
                            } else rememberedValue
                        } as () -> Unit
                        val navigateChanged = composerObj.changed(navigator)
                        val onNavigate = composerObj.rememberedValue().let { rememberedValue ->
                            if (navigateChanged || rememberedValue === empty) {
                                val action = DeeplinkOpener(navigator, 5)
                                composerObj.updateRemembered(action)
                                action
                            } else rememberedValue
                        } as (Any?) -> Unit
                        d_2.p(
                            festivalId, onBack, contentModifier, date, stringsMap, navHolder, entryPoint,
                            previousScreen, appContext, onNavigate, composerObj, 0
                        )
                        composerObj.end(false)
                    }
                    val bottomCenter = Alignments.BottomCenter
                    // A tab index of -1 marks a screen outside the tabs. The bars are then
                    // identified by the screen name, which falls back to "LorsanixDetail".
                    MiniPlayerBar.renderMiniPlayer(
                        -1, screenName, PaddingKt.insetsPadding(boxScope.align(modifier, bottomCenter)),
                        null, null, null, null, null, composerObj, 6
                    )
                    val overlayChanged = composerObj.changed(navHolder)
                    val onOverlayAction = composerObj.rememberedValue().let { rememberedValue ->
                        if (overlayChanged || rememberedValue === empty) {
                            val action = NavigationCallback(navHolder, 1)
                            composerObj.updateRemembered(action)
                            action
                        } else rememberedValue
                    } as (Any?) -> Unit
                    BottomOverlay.renderOverlay(
                        -1, screenName, onOverlayAction, PaddingKt.insetsPadding(boxScope.align(modifier, bottomCenter)),
                        null, null, null, composerObj, 6
                    )
                    // The first end closes the box node and the second closes the non-blank
                    // replace group.
                    composerObj.end(true)
                    composerObj.end(false)
                }
                Unit
            }
            7 -> renderLanvomexStories(scope, backStackEntry, composer, changed)
            else -> {
                val args = c_2.P(backStackEntry, Screen.Reels::class) as Screen.Reels
                val finishAction = LanvomexScreens.rememberFinishAction(composer)
                val composerObj = composer as ComposerImpl
                
                // Without an explicit entry point, tell a home icon tap from a shared link
                val resolvedEntryPoint = composerObj.rememberedValue().let { rememberedValue ->
                    if (rememberedValue === empty) {
                        // The entry point is fixed on first composition, so it still reflects the
                        // original origin after later navigation.
                        val entryPoint = args.entryPoint.ifBlank {
                            if (ScreenNameResolver.resolveEntryScreenName(navHolder.previousBackStackEntry) == ScreenName.HOME.value) {
                                "home_icon"
                            } else {
                                "shared_link"
                            }
                        }
                        composerObj.updateRemembered(entryPoint)
                        entryPoint
                    } else rememberedValue
                } as String
                
                // Whether a previous entry existed is recorded once, so it stays fixed after later
                // back stack changes.
                val hasPreviousEntry = composerObj.rememberedValue().let { rememberedValue ->
                    if (rememberedValue === empty) {
                        val hasPrevious = navHolder.previousBackStackEntry != null
                        composerObj.updateRemembered(hasPrevious)
                        hasPrevious
                    } else rememberedValue
                } as Boolean
                
                val backChanged = composerObj.changed(navHolder) or composerObj.changedValue(finishAction)
                val onBack = composerObj.rememberedValue().let { rememberedValue ->
                    if (backChanged || rememberedValue === empty) {
                        val action = BackWithFallback(navHolder, finishAction, 0)
                        composerObj.updateRemembered(action)
                        action
                    } else rememberedValue
                } as () -> Unit
                val navigateChanged = composerObj.changed(navigator)
                val onNavigateToDeeplink = composerObj.rememberedValue().let { rememberedValue ->
                    if (navigateChanged || rememberedValue === empty) {
                        val action = DeeplinkOpener(navigator, 6)
                        composerObj.updateRemembered(action)
                        action
                    } else rememberedValue
                } as (Any?) -> Unit
                // The trailing integer is the changed bitmask that matches this parameter order.
                ReelScreens.reelDetailScreen(
                    args.reelId,
                    args.collectionId,
                    resolvedEntryPoint,
                    hasPreviousEntry,
                    onBack,
                    onNavigateToDeeplink,
                    null,
                    composerObj,
                    3456
                )
                Unit
            }
        }
    }

}
