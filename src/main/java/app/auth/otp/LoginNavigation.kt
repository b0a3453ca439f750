package app.auth.otp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import app.coroutine.LoginSuccess
import com.fennevia.common.analytics.CurrentScreenHolder
import com.fennevia.common.navigation.Screen

/**
 * After a sign-in on the login choice screen: with no pending deep link, Home (the Mandir tab, as
 * after the OTP sign-in) replaces the login screen; a pending link is left to the deep-link
 * effect, which opens it once the user is signed in.
 */
fun NavController.navigateAfterLogin(state: LoginSuccess, pendingDeeplink: String?) {
    if (state.accessToken.isNotEmpty() && pendingDeeplink == null) {
        navigate(route = Screen.Home(tabIndex = 2)) { popUpTo<Screen.LoginChoice> { inclusive = true } }
    }
}

/** The email sign-in, from the login choice screen; a second tap does not stack it twice. */
fun NavController.navigateToEmailLogin() {
    navigate(route = Screen.EmailLogin) { launchSingleTop = true }
}

/** Marks [screenName] as the current screen for analytics while it is shown, then runs [onScreenEnter]. */
@Composable
fun ScreenTrackingEffect(screenName: String, onScreenEnter: () -> Unit) {
    LaunchedEffect(screenName) {
        CurrentScreenHolder.update(screenName)
        onScreenEnter()
    }
}
