/*
 * Decides what a pending deeplink leads to, given the current destination and the login state. It
 * does nothing on the splash screen, with no destination, or while login state is null. A
 * logged-out user outside the six login-flow routes is sent to a login screen chosen from the
 * default time zone, after any held deeplink is passed to a PendingDeeplinkTask on Dispatchers.IO.
 * A logged-in user has an open drawer closed first, and the deeplink then goes to
 * DeeplinkHandler.navigate.
 */
package app.navigation3

import androidx.compose.material3.DrawerState
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import app.auth.LoginRegion
import app.locale.GlobalRegion
import app.locale.IndiaRegion
import app.locale.IndiaTimezones
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.PendingDeeplinkTask
import com.fennevia.common.navigation.Screen
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Suspends only in the logged-in branch, where drawerState.close() waits until the close animation
 * ends or is cancelled.
 */
internal suspend fun DeeplinkEffect(
    currentEntryArg: NavDestination?,
    pendingDeeplinkVar: String?,
    isLoggedInState: Boolean?,
    deeplinkHandler: DeeplinkHandler,
    tzList: IndiaTimezones,
    navController: NavHostController,
    drawerState: DrawerState,
    callbackWebView: UriHandler
) {
    if (currentEntryArg != null && currentEntryArg.hasRoute(Screen.Splash::class)) {
        return
    }
    val entry = currentEntryArg ?: return

    // Auth state still pending: the deeplink is held until it is known
    if (isLoggedInState == null) {
        return
    }

    if (!isLoggedInState) {
        val unprotectedRoutes = listOf(
            Screen.Login::class,
            Screen.OtpVerification::class,
            Screen.LoginChoice::class,
            Screen.EmailLogin::class,
            Screen.EmailOtpVerification::class,
            Screen.PublicWebView::class,
        )

        val isAuthScreen = unprotectedRoutes.any { route -> entry.hasRoute(route) }
        // On a login-flow screen nothing happens, so the user stays there and the handler's
        // deeplink state is left alone.
        if (!isAuthScreen) {
            if (pendingDeeplinkVar != null) {
                // Keep the deeplink so it can be opened after login
                val value = deeplinkHandler.pendingDeeplink.value
                // The task starts only if the handler still holds a value or queued items. It runs
                // in a fresh CoroutineScope, so it is not cancelled with the caller.
                if (value != null || !deeplinkHandler.pendingQueue.isEmpty()) {
                    CoroutineScope(Dispatchers.IO).launch(block = PendingDeeplinkTask(value, deeplinkHandler, null))
                }
            }
            deeplinkHandler.warmLaunchHandled = true
            deeplinkHandler.setLoadingFalse()
            // Time zones of the India set get the phone login, all others the login choice
            val timeZoneId = TimeZone.getDefault().id
            // For example, a default zone id listed in INDIA_TIMEZONES gives IndiaRegion and
            // Screen.Login, and any other id gives GlobalRegion and Screen.LoginChoice.
            val region: LoginRegion = if (IndiaTimezones.INDIA_TIMEZONES.contains(timeZoneId)) {
                IndiaRegion
            } else {
                GlobalRegion
            }
            val routeUrl: Screen = when (region) {
                is GlobalRegion -> Screen.LoginChoice
                is IndiaRegion -> Screen.Login
                else -> throw NoWhenBranchMatchedException()
            }
            navController.navigate(routeUrl, NavOptionsBuilderAction(16))
        }
    } else {
        val targetUrl = pendingDeeplinkVar
        if (targetUrl != null) {
            // An open drawer is closed before navigating
            if (drawerState.isOpen) {
                drawerState.close()
            }
            deeplinkHandler.navigate(targetUrl, navController, entry, callbackWebView)
        }
    }
}
