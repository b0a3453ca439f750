package app.navigation3

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import app.locale.IndiaTimezones
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.Screen
import kotlinx.coroutines.CoroutineScope
import app.analytics7.CamConfiguration as UserSession

/**
 * The app's NavHost: it starts at the splash route, and its graph is the one NavGraphSetup builds
 * (splash, then the main graph nested under it, starting at Home).
 */
@Composable
internal fun AppNavHost(
    navController: NavHostController,
    handler: DeeplinkHandler,
    drawerState: DrawerState,
    userSession: UserSession,
    isLoggedIn: Boolean?,
    scope: CoroutineScope,
    wallpaperToastMessage: MutableState<String>,
    showWallpaperToast: MutableState<Boolean>,
    bannerVisible: Boolean,
    pendingDeeplink: String?,
    modifier: Modifier
) {
    val currentDestination = navController.currentBackStackEntryAsState().value?.destination
    val uriHandler = LocalUriHandler.current
    // Once the splash has gone, a logged-out user is sent to sign-in and a logged-in one to the
    // pending deeplink; this runs again whenever the destination, the link or the auth state
    // changes.
    LaunchedEffect(currentDestination, pendingDeeplink, isLoggedIn) {
        DeeplinkEffect(
            currentDestination,
            pendingDeeplink,
            isLoggedIn,
            handler,
            IndiaTimezones,
            navController,
            drawerState,
            uriHandler
        )
    }
    // The destinations read the auth state and the banner flag through State objects, so they
    // see the latest values without the graph being rebuilt.
    val loggedInState = rememberUpdatedState(isLoggedIn)
    val bannerState = rememberUpdatedState(bannerVisible)
    NavHost(
        navController = navController,
        startDestination = Screen.Splash,
        modifier = modifier
    ) {
        NavGraphSetup(
            loggedInState,
            handler,
            navController,
            scope,
            drawerState,
            wallpaperToastMessage,
            showWallpaperToast,
            bannerState
        ).invoke(this)
    }
}
