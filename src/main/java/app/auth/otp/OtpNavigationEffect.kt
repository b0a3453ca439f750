package app.auth.otp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavController
import app.auth.analytics.AuthAnalytics
import app.auth.analytics.RetryGate
import app.auth.analytics.toOtpErrorCode
import app.coroutine.Error as LoginError
import app.coroutine.LoginSuccess
import app.coroutine.OtpFlowBase
import com.fennevia.common.navigation.Screen
import kotlin.time.TimeSource
import app.auth.analytics.LoginTrigger as MediaUtils
import logging.AppLogger as LoggerObjects

/**
 * Observe login state and navigate to the home screen on successful login.
 *
 * Also owns the **phone** SESP: on first [LoginSuccess], it fires
 * [AuthAnalytics.trackLoginSuccess] with `auth_method = "phone"` exactly once guarded
 * by [RetryGate.claimCompletion].
 *
 * @param navController Navigation controller.
 * @param navigatedFlag Used to ensure navigation happens once.
 * @param pendingDeeplink Deeplink state from parent; if non-null, defer navigation
 *   to [DeeplinkNavigationEffect].
 * @param loginFlow Retry gate providing the attempt number and completion-claim
 *   idempotency for the SESP.
 * @param analytics Analytics helper for event dispatch.
 */
@Composable
internal fun OtpNavigationEffect(
    navController: NavController,
    loginResult: State<OtpFlowBase?>,
    navigatedFlag: MutableState<Boolean>,
    pendingDeeplink: State<String?>,
    loginFlow: RetryGate,
    analytics: AuthAnalytics,
) {
    // The mark is taken once per composition, so durationMs counts from when this effect first
    // entered composition, not from the submit tap.
    val loginStartMark = remember { TimeSource.Monotonic.markNow() }

    // Keyed on the result value: a new result restarts the effect, while recomposition with the
    // same result does not rerun it.
    LaunchedEffect(loginResult.value) {
        when (val result = loginResult.value) {
            is LoginSuccess -> {
                // Phone SESP — claim-guarded against double-fire on recompose.
                if (loginFlow.claimCompletion()) {
                    analytics.trackLoginSuccess(
                        attempt = loginFlow.attemptCount,
                        loginMethod = "App_login_otp",
                        durationMs = loginStartMark.elapsedNow().inWholeMilliseconds,
                        authMethod = "phone",
                    )
                    MediaUtils.defaultEventType = "user_action"
                }

                // navigatedFlag persists outside this effect, so a later LoginSuccess does not
                // navigate a second time even if the claim above already passed.
                if (navigatedFlag.value.not()) {
                    navigatedFlag.value = true
                    // Defer to DeeplinkNavigationEffect if a pending deeplink is stored.
                    val topEntry = navController.currentDestination
                    // A null destination, or a top entry other than OtpVerification, means
                    // something else already moved the back stack, so only a log line is written.
                    when {
                        topEntry == null -> {
                            LoggerObjects.log(tag = "Deeplink", message = "AUTH_NAV | OtpVerification → already navigated away (deeplink handled) | loginMode=otp")
                        }

                        topEntry.hasRoute(Screen.OtpVerification::class) -> {
                            if (pendingDeeplink.value == null) {
                                LoggerObjects.log(tag = "Deeplink", message = "AUTH_NAV | OtpVerification → Home (no pending deeplink) | loginMode=otp")
                                // Popping OtpVerification inclusively keeps Back on Home from
                                // returning to the code entry screen.
                                navController.navigate(route = Screen.Home(tabIndex = 2)) { popUpTo<Screen.OtpVerification> { inclusive = true } }
                            } else {
                                // navigatedFlag is already true here, so this effect will not
                                // navigate later even if the deeplink is cleared.
                                LoggerObjects.log(tag = "Deeplink", message = "AUTH_NAV | OtpVerification → deferring to DeeplinkNavigationEffect | loginMode=otp | deeplink=${pendingDeeplink.value}")
                            }
                        }

                        else -> {
                            LoggerObjects.log(tag = "Deeplink", message = "AUTH_NAV | OtpVerification → already navigated away (deeplink handled) | loginMode=otp")
                        }
                    }
                }
            }

            is LoginError -> {
                // Success and failure share one completion claim, so at most one of the two events
                // fires per claimed attempt.
                if (loginFlow.claimCompletion()) {
                    analytics.trackLoginFailure(
                        attempt = loginFlow.attemptCount,
                        loginMethod = "App_login_otp",
                        durationMs = loginStartMark.elapsedNow().inWholeMilliseconds,
                        errorCode = toOtpErrorCode(result),
                        authMethod = "phone",
                    )
                }
            }

            else -> {}
        }
    }
}
