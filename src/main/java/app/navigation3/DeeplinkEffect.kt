package app.navigation3

import app.auth.LoginRegion
import app.locale.GlobalRegion
import app.locale.IndiaRegion
import app.locale.IndiaTimezones
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.PendingDeeplinkTask
import com.fennevia.common.navigation.Screen
import java.util.TimeZone

suspend fun DeeplinkEffect(
    currentEntryArg: ga.z_2?,
    pendingDeeplinkVar: String?,
    isLoggedInState: Boolean?,
    deeplinkHandler: DeeplinkHandler,
    tzList: IndiaTimezones,
    navController: ga.e0_2,
    drawerState: o2.q1_2,
    callbackWebView: h4.x0_2
) {
    // Nothing runs while the splash screen is current.
    if (currentEntryArg != null && ga.x_2.c(currentEntryArg, Screen.Splash::class)) {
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

        // Logged-out users on an auth or public web screen are left in place.
        val isAuthScreen = unprotectedRoutes.any { route -> ga.x_2.c(entry, route) }
        if (!isAuthScreen) {
            if (pendingDeeplinkVar != null) {
                // Keep the deeplink so it can be opened after login
                val value = deeplinkHandler.pendingDeeplink.value as String?
                if (value != null || !deeplinkHandler.pendingQueue.isEmpty()) {
                    x80.d0_2.B(x80.d0_2.c(f90.e_2.c), null, null, PendingDeeplinkTask(value, deeplinkHandler, null), 3)
                }
            }
            // The warm launch is marked handled and loading is cleared before redirecting, so the
            // flow does not run a second time.
            deeplinkHandler.warmLaunchHandled = true
            deeplinkHandler.setLoadingFalse()
            // Time zones of the India set get the phone login, all others the login choice
            val timeZoneId = TimeZone.getDefault().id
            // A time zone in the India set gets the phone login, and every other zone gets the
            // login choice.
            val region: LoginRegion = if (IndiaTimezones.indiaTimezones.contains(timeZoneId)) {
                IndiaRegion
            } else {
                GlobalRegion
            }
            val routeUrl: Screen = when (region) {
                is GlobalRegion -> Screen.LoginChoice
                is IndiaRegion -> Screen.Login
                else -> throw NoWhenBranchMatchedException()
            }
            // The login route is opened with navigation options of kind 16.
            navController.f(routeUrl, NavOptionsBuilderAction(16))
        }
    } else {
        val targetUrl = pendingDeeplinkVar
        if (targetUrl != null) {
            // An open drawer is closed before navigating
            if (drawerState.c()) {
                drawerState.b()
            }
            deeplinkHandler.navigate(targetUrl, navController, entry, callbackWebView)
        }
    }
}
