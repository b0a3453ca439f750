/*
 * Reacts to the current login state each time run is called. On success it records a success event
 * and then navigates from the login choice screen to Home. On a social login error it records a
 * failure event instead. loginStateHolder.claimCompletion gates both analytics calls, while
 * navigatedFlag keeps the navigation step from repeating across calls. When a deeplink value is
 * present, no navigation happens here and only a log line is written.
 */
package app.auth.otp

import app.auth.analytics.AuthAnalytics
import app.auth.analytics.OtpStep
import app.auth.analytics.RetryGate
import app.coroutine.LoginError
import app.coroutine.LoginSuccess
import app.coroutine.OtpFlowBase
import app.coroutine.state.MutableBoolState
import app.coroutine.state.ReadableState
import app.helpers.HashCombiner
import app.lambdas.IndexedLambda
import app.navigation.DestinationRoutes
import app.navigation.NavArgument2
import androidx.navigation.NavController as Navigator
import analytics4.MethodTracker
import app.ui6.ErrorSource
import app.ui7.MediaUtils
import com.fennevia.common.navigation.Screen

class LoginNavigationEffect(
    val navigator: Navigator,
    val authState: MutableBoolState,
    val loginMode: MutableBoolState,
    val navigatedFlag: MutableBoolState,
    val deeplinkState: ReadableState,
    val loginAnalytics: AuthAnalytics,
    val loginStateHolder: RetryGate,
) {

    fun run() {
        val method = MethodTracker.instance
        val shape = LoginShapes.shape
        // The cast throws if authState holds anything but an OtpFlowBase, and states other than
        // LoginSuccess and LoginError fall through with no effect.
        val state = authState.value as OtpFlowBase
        if (state is LoginSuccess) {
            if (loginStateHolder.claimCompletion()) {
                loginAnalytics.trackLoginSuccess(
                    loginStateHolder.attemptCount,
                    "App_login_method",
                    method.elapsedTime(),
                    loginMode.value as String?,
                )
                // The reset comes only after elapsedTime has been read for the event.
                method.reset()
                MediaUtils.defaultEventType = "user_action"
            }
            if (!(navigatedFlag.value as Boolean)) {
                // The flag is set before the route checks, so a null destination or a route other
                // than LoginChoice still uses up the single navigation attempt until something
                // clears the flag.
                navigatedFlag.value = true
                val currentRoute = navigator.controller.currentDestination()
                if (currentRoute != null) {
                    val navFlags = NavArgument2.flags
                    if (DestinationRoutes.hasRoute(currentRoute, Screen.LoginChoice::class)) {
                        if ((deeplinkState.value as String?) != null) {
                            HashCombiner.logConcat(
                                "AUTH_NAV | LoginChoice → deferring to DeeplinkNavigationEffect | loginMode=social | deeplink=",
                                deeplinkState.value as String?,
                                "Deeplink",
                                "tag",
                                "message",
                            )
                        } else {
                            val popUpNavOptions = IndexedLambda(21)
                            navigator.navigate(Screen.Home(2), popUpNavOptions)
                        }
                    }
                }
            }
        } else if (state is LoginError) {
            // Only SOCIAL_LOGIN failures are reported; an error of type NETWORK is labelled
            // network, and every other type is labelled oauth_error.
            if (state.operation == OtpStep.SOCIAL_LOGIN && loginStateHolder.claimCompletion()) {
                loginAnalytics.trackLoginFailure(
                    loginStateHolder.attemptCount,
                    "App_login_method",
                    method.elapsedTime(),
                    if (state.type == ErrorSource.NETWORK) "network" else "oauth_error",
                    loginMode.value as String?,
                )
            }
        }
    }
}
