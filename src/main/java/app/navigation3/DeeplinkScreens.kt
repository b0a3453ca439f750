/*
 * Builds the app's navigation shell and the small effects that feed navigation and deeplink state
 * to injected handlers. AppNavGraph creates the NavController and collects the handler's pending,
 * banner and resolving flows as Compose state. It stacks a drawer with a scaffold and top bar over
 * the nav host, then a toast, a banner and a loader overlay on top, in that drawing order. Each
 * effect composable uses its inputs as LaunchedEffect keys, so a handler call runs again only when
 * a key changes. The plain functions at the end read the experiment variant and map screen text to
 * legal page names.
 */
package app.navigation3

import analytics4.AnalyticsTracker
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.preferences.TokenManager as AuthRepository
import app.membership.CampaignManager
import app.mandir2.loadLoaderAnimation
import app.profile2.ProfileMenuScreen
import com.fennevia.common.navigation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.fennevia.common.navigation.DeeplinkHandler
import rive.RiveAnimation as AnimationPlayer
import uikit.SuccessToast as AppToast
import rive.RiveFit as ContentFit
import events.AppEvents
import app.experiment.ExperimentRepository
import app.preferences.TokenManager as LoginFlow
import app.dispatch4.MenuServiceHolder as MenuRepository
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import app.strings.Res
import app.strings.app_deeplink_error
import app.strings.app_deeplink_resolving_overlay_deeplink_loader_subtitle
import app.strings.app_deeplink_resolving_overlay_deeplink_loader_title
import app.analytics7.CamConfiguration as UserSession
import app.theme.LocalAppTheme
import text.AppText

// Hosts of the coins service (production and sandbox).
val coinsHosts = listOf("coins.host.example", "coins-sbox.host.example")

@Composable
internal fun DeeplinkNavigationEffect(
    isPendingDeeplink: Boolean?,
    handler: DeeplinkHandler
) {
    // Remembered across recompositions and starting at null, so a first value of null drains
    // nothing, while a first value of true or false drains once. The effect only relaunches on a
    // key change, so each later change differs from the stored value and drains exactly once.
    val lastHandled = remember { mutableStateOf<Boolean?>(null) }
    LaunchedEffect(isPendingDeeplink) {
        if (lastHandled.value != isPendingDeeplink) {
            lastHandled.value = isPendingDeeplink
            handler.drainPendingIntoStore()
        }
    }
}

@Composable
internal fun DeeplinkRouteEffect(
    route: String,
    isPendingDeeplink: Boolean?,
    handler: DeeplinkHandler,
    navController: NavHostController,
    currentEntry: NavDestination?,
    backstackTracker: DrawerState,
    authRepository: LoginFlow
) {
    val uriHandler = LocalUriHandler.current
    // Any change of route, pending flag or destination cancels a running processRoute and starts a
    // new one.
    LaunchedEffect(
        route,
        isPendingDeeplink,
        currentEntry
    ) {
        // The continuation is read from the handler when the effect launches, not captured at
        // composition.
        handler.processRoute(route = route, pendingContinuation = handler.pendingContinuation)
    }
}

@Composable
internal fun DeeplinkLoaderScreen() {
    // Has no keys, so the bytes start null and loadLoaderAnimation fills them once while the
    // loader stays in composition; until then only the texts show.
    val animation by produceState<ByteArray?>(null, loadLoaderAnimation)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(Color(0xFFFDF6EC), Color(0xFFF7E3B8))))
            .padding(horizontal = 32.dp)
            .testTag("app_deeplink_loader_screen"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A delegated property cannot be smart cast, so the null check is repeated with the `!!`
        // below.
        if (animation != null) {
            AnimationPlayer(
                Modifier.size(140.dp).testTag("app_deeplink_resolving_overlay_animation"),
                animation!!,
                ContentFit.CONTAIN,
                true
            )
        }

        // Drawn even when the animation is absent, so the titles keep the same gap from the top of
        // the centred group.
        Spacer(modifier = Modifier.height(24.dp))
        AppText(
            text = stringResource(Res.string.app_deeplink_resolving_overlay_deeplink_loader_title),
            style = { it.title },
            modifier = Modifier.testTag("app_deeplink_resolving_overlay_deeplink_loader_title"),
            color = LocalAppTheme.current.colors.primary,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
        AppText(
            text = stringResource(Res.string.app_deeplink_resolving_overlay_deeplink_loader_subtitle),
            style = { it.body },
            modifier = Modifier.testTag("app_deeplink_resolving_overlay_deeplink_loader_subtitle"),
            color = LocalAppTheme.current.colors.textSecondary,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
internal fun DeeplinkScopeEffect(
    isPendingDeeplink: Boolean?,
    analyticsStore: CampaignManager = koinInject(),
    backstackTracker: AnalyticsTracker = koinInject()
) {
    // Cancelled when this composable leaves composition, which also ends any work
    // awardDailyActiveUserIfEligible launches in it.
    val scope = rememberCoroutineScope()
    LaunchedEffect(isPendingDeeplink) {
        analyticsStore.onDeeplinkPendingChanged(isPendingDeeplink)
    }
    // Each new membership value relaunches the effect below and is forwarded to the tracker.
    val membershipState = analyticsStore.membershipState.collectAsState()
    LaunchedEffect(membershipState.value) {
        backstackTracker.onMembershipStateChanged(membershipState.value)
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the flag, so a flag change removes the old observer and adds a new one holding the
    // current value. Adding it to an already resumed lifecycle replays ON_RESUME at once; a change
    // from true to false therefore runs the award check straight away.
    DisposableEffect(lifecycleOwner, isPendingDeeplink) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && isPendingDeeplink != true) {
                analyticsStore.awardDailyActiveUserIfEligible(scope)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AppNavGraph(
    handler: DeeplinkHandler = koinInject(),
    authRepository: AuthRepository = koinInject(),
    userSession: UserSession = koinInject()
) {
    val isLoggedIn = authRepository.isLoggedIn.collectAsState()
    val navController = rememberNavController()
    // Must run with the same controller the NavHost uses, so system back pops this graph's stack.
    HandleDeeplinkEffect(navController)
    // Null until the graph sets its first destination; it drives both the top bar and the scroll
    // behavior.
    val currentDestination = navController.currentBackStackEntryAsState().value?.destination
    val pendingDeeplink = handler.pendingDeeplink.collectAsState()
    // enterAlways hides the top bar on scroll down and brings it back on any scroll up; only while the
    // bar shows (a destination with a label), else its unmeasured offset takes every downward scroll.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(canScroll = { currentDestination?.label != null })
    // The drawer starts closed. Because gestures are enabled only while it is open, a swipe can
    // close it but never open it.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val menuRepository: MenuRepository = koinInject()
    // Kept in saveable state, so a toast that is showing survives recreation. The banner flag
    // below uses plain remember and resets to hidden.
    val showWallpaperToast = rememberSaveable { mutableStateOf(false) }
    val wallpaperToastMessage = rememberSaveable { mutableStateOf("") }
    val showBanner = remember { mutableStateOf(false) }
    val bannerTrigger = handler.bannerTrigger.collectAsState()
    val bannerVisible = AppEvents.bannerVisible.collectAsState()
    // Keyed only on the trigger, so bannerVisible is read when the trigger changes. For example,
    // trigger 0→1 with bannerVisible true shows the banner, but bannerVisible turning false later
    // leaves it up until the trigger changes again.
    LaunchedEffect(bannerTrigger.value) {
        showBanner.value = bannerTrigger.value > 0 && bannerVisible.value
    }
    val isResolving = handler.isResolving.collectAsState()

    Box(
        modifier = Modifier.fillMaxSize().testTag("app_nav_graph_root")
    ) {
        ModalNavigationDrawer(
            drawerContent = {
                AppDrawerContent(drawerState, scope, navController, menuRepository, isLoggedIn.value, handler)
            },
            drawerState = drawerState,
            gesturesEnabled = drawerState.isOpen
        ) {
            // Routes content scrolling to the top bar so enterAlways can collapse and restore it.
            Scaffold(
                modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
                topBar = { DeeplinkErrorBanner(navController, currentDestination, scrollBehavior) }
            ) { innerPadding ->
                AppNavHost(
                    navController = navController,
                    handler = handler,
                    drawerState = drawerState,
                    userSession = userSession,
                    isLoggedIn = isLoggedIn.value,
                    scope = scope,
                    wallpaperToastMessage = wallpaperToastMessage,
                    showWallpaperToast = showWallpaperToast,
                    bannerVisible = bannerVisible.value,
                    pendingDeeplink = pendingDeeplink.value,
                    modifier = Modifier.padding(innerPadding)
                )
            }
        }

        // AppNavHost receives both states and sets the message; dismissing only clears the flag
        // and keeps the last message.
        if (showWallpaperToast.value) {
            AppToast(
                message = wallpaperToastMessage.value,
                onDismiss = { showWallpaperToast.value = false },
                icon = {},
                testTag = "app_wallpaper_toast_container",
                messageTestTag = "app_nav_graph_wallpaper_toast_message"
            )
        }

        // The offset is the banner's negative full height, so it slides in from just above its
        // final position.
        AnimatedVisibility(
            visible = showBanner.value,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 48.dp),
            enter = fadeIn() + slideInVertically { -it },
            exit = fadeOut() + slideOutVertically { -it }
        ) {
            AppBanner()
        }

        // Loader overlay while a deeplink is being resolved for a logged-in user
        AnimatedVisibility(
            visible = isResolving.value && isLoggedIn.value == true,
            modifier = Modifier.fillMaxSize(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Shown only when login is exactly true; a null login state hides it even while
            // resolving.
            DeeplinkLoaderScreen()
        }
    }
}

/**
 * The drawer's sheet: the profile menu (as the decompiled drawer content, app/ui2/ComposeRenderer
 * kind 18, shows it). A menu entry closes the drawer and hands its link to the deeplink handler; the
 * profile stats close it and open Profile.
 */
@Composable
private fun AppDrawerContent(
    drawerState: DrawerState,
    scope: CoroutineScope,
    navController: NavHostController,
    menuRepository: MenuRepository,
    isLoggedIn: Boolean?,
    handler: DeeplinkHandler
) {
    ModalDrawerSheet {
        // A null login is passed as logged out. The drawer close is launched without being
        // awaited, so the link handling or navigation starts while the drawer is still closing.
        ProfileMenuScreen(
            isLoggedIn = isLoggedIn == true,
            navController = navController,
            onCloseDrawer = { link ->
                scope.launch { drawerState.close() }
                handler.handleChain(link)
            },
            onOpenProfile = {
                scope.launch { drawerState.close() }
                navController.navigate(Screen.Profile)
            },
            isDrawerOpen = drawerState.isOpen
        )
    }
}

@Composable
internal fun DeeplinkToastOverlay(
    isVisible: Boolean,
    message: String,
    onDismiss: (String) -> Unit,
    modifier: Modifier
) {
    // Nothing is drawn when the flag is not set
    if (!isVisible) return
    // The dismiss callback receives the message that was shown, so the caller can tell which toast
    // ended.
    AppToast(message = message, onDismiss = { onDismiss(message) })
}

@Composable
internal fun HandleDeeplinkEffect(navController: NavHostController) {
    // A Unit key makes this run once each time the effect enters composition.
    LaunchedEffect(Unit) {
        navController.enableOnBackPressed(true)
    }
}

@Composable
fun DeeplinkContent(
    currentRoute: NavDestination?,
    handle: DeeplinkHandler,
    navController: NavController,
    recentRoutes: AnalyticsTracker = koinInject()
) {
    // Forwards every destination change, including the first one, together with the handler and
    // controller.
    LaunchedEffect(currentRoute) {
        recentRoutes.onDestinationChanged(currentRoute, handle, navController)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DeeplinkErrorBanner(
    handleDeeplink: NavController,
    payload: NavDestination?,
    cooperativeBack: TopAppBarScrollBehavior
) {
    stringResource(Res.string.app_deeplink_error)
    // Set by the effect after composition, so a new destination's label appears from the next
    // frame.
    val title = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(payload) {
        title.value = payload?.label?.toString()
    }
    // Destinations without a label get no top bar, which matches the canScroll rule for the scroll
    // behavior.
    if (title.value != null) {
        val colors = TopAppBarDefaults.topAppBarColors(
            containerColor = LocalAppTheme.current.colors.primary,
            scrolledContainerColor = LocalAppTheme.current.colors.primary
        )
        // Zero window insets stop the bar adding status-bar padding of its own inside the
        // scaffold.
        TopAppBar(
            title = { Text(title.value.orEmpty()) },
            navigationIcon = {
                IconButton(onClick = { handleDeeplink.navigateUp() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            windowInsets = WindowInsets(0, 0, 0, 0),
            colors = colors,
            scrollBehavior = cooperativeBack
        )
    }
}

@Composable
internal fun DeeplinkPanel(
    currentRoute: Boolean?,
    handle: UserSession,
    authRepository: AnalyticsTracker = koinInject()
) {
    // Forwards the flag and session on every change of the flag, including the first value.
    LaunchedEffect(currentRoute) {
        authRepository.onUserSessionChanged(currentRoute, handle)
    }
}

fun isLanvomexRevampEnabled(experimentRepository: ExperimentRepository): Boolean {
    val variant = experimentRepository.getVariant("lanvomex_revamp")
    // A blank variant or any casing of CONTROL counts as off. For example, "" gives false,
    // "control" gives false and "B" gives true.
    return variant.isNotBlank() && !variant.equals("CONTROL", ignoreCase = true)
}

@Composable
fun getLanvomexRevampVariant(): String? {
    val repository: ExperimentRepository = koinInject()
    // Has no keys, so the variant is read once per composition entry and later experiment updates
    // are not seen; a blank variant becomes null.
    return remember { repository.getVariant("lanvomex_revamp").takeIf { it.isNotBlank() } }
}

/**
 * Maps a screen name and its properties to the page name of a legal page
 */
fun mapLegalPageName(screenName: String, properties: String): String? {
    // Substring matching on the lowercased text, with privacy checked first. For example,
    // ("Settings", "Terms page") gives "settings terms page" and maps to Terms_and_Conditions,
    // while text containing both words maps to Privacy_Policy.
    val combined = "$screenName $properties".lowercase()
    return when {
        "privacy" in combined -> "Privacy_Policy"
        "terms" in combined -> "Terms_and_Conditions"
        else -> null
    }
}
