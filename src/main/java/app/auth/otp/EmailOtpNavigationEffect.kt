/*
 * Reacts to each new email-OTP login result inside a Compose effect. It reports one analytics
 * outcome per attempt and, on success, either navigates to Home or leaves the back stack for the
 * deeplink effect. Analytics is gated by the RetryGate's claimCompletion, the same gate the submit
 * action uses to start attempts. Navigation is gated separately by navigatedFlag, so it can run
 * even when the claim fails.
 */
package app.auth.otp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavController
import app.auth.analytics.AuthAnalytics
import analytics4.MethodTracker
import app.auth.analytics.OtpStep
import app.auth.analytics.RetryGate
import app.auth.analytics.toOtpErrorCode
import app.coroutine.Error as LoginError
import app.coroutine.LoginSuccess
import app.coroutine.OtpFlowBase
import com.fennevia.common.navigation.Screen
import app.auth.analytics.LoginTrigger as MediaUtils
import logging.AppLogger as LoggerObjects

/**
 * Observe login state + pending deeplink and handle `Success` / `Error`.
 *
 * On `Success`, claims the SESP completion flag, resets [MethodTracker], and
 * either:
 * - Defers navigation to [DeeplinkNavigationEffect] when a deeplink is pending
 *   (destination key = [Screen.EmailOtpVerification]), or
 * - Lands on `Screen.Home(2)`.
 *
 * On `Error` from the EMAIL_OTP_VERIFY step, claims the completion flag, emits
 * `trackLoginFailure` and clears [loadingState].
 */
@Composable
internal fun EmailOtpNavigationEffect(
    navController: NavController,
    loginResult: State<OtpFlowBase?>,
    navigatedFlag: MutableState<Boolean>,
    pendingDeeplink: State<String?>,
    loadingState: MutableState<Boolean>,
    analytics: AuthAnalytics,
    loginFlow: RetryGate,
) {
    // Read once per composition. Its time difference feeds both the success and the failure event.
    val methodTracker = MethodTracker.primary

    // Keyed on the result object, so the effect restarts only when a result that is not equal to
    // the previous one arrives.
    LaunchedEffect(loginResult.value) {
        when (val result = loginResult.value) {
            is LoginSuccess -> {
                // Claim-guarded SESP — prevents double-fire on recompose.
                if (loginFlow.claimCompletion()) {
                    analytics.trackLoginSuccess(
                        attempt = loginFlow.attemptCount,
                        loginMethod = "App_login_otp",
                        durationMs = methodTracker.getTimeDiff(),
                        authMethod = "email",
                    )
                    // Runs after getTimeDiff has been evaluated as an argument above, so the
                    // reported duration is not affected by this reset.
                    methodTracker.reset()
                    MediaUtils.defaultEventType = "user_action"
                }

                // Checked whether or not the claim succeeded, so a success whose analytics was
                // already claimed can still navigate.
                if (navigatedFlag.value.not()) {
                    // Set before any branch, including the ones that do not navigate. Any later
                    // success therefore skips navigation entirely.
                    navigatedFlag.value = true
                    val topEntry = navController.currentDestination
                    when {
                        topEntry == null -> {
                            LoggerObjects.log(tag = "Deeplink", message = "AUTH_NAV | EmailOtpVerification → already navigated away (deeplink handled) | loginMode=email")
                        }

                        // Navigates only while the email OTP screen is on top. Any other route
                        // means the stack has already moved.
                        topEntry.hasRoute(Screen.EmailOtpVerification::class) -> {
                            if (pendingDeeplink.value == null) {
                                LoggerObjects.log(tag = "Deeplink", message = "AUTH_NAV | EmailOtpVerification → Home (no pending deeplink) | loginMode=email")
                                navController.navigate(route = Screen.Home(tabIndex = 2)) {
                                    // Inclusive pop removes the OTP screen, so Back from Home does
                                    // not return to it.
                                    popUpTo<Screen.EmailOtpVerification> { inclusive = true }
                                }
                            } else {
                                // navigatedFlag is already true at this point, so this effect
                                // never navigates for this success.
                                LoggerObjects.log(tag = "Deeplink", message = "AUTH_NAV | EmailOtpVerification → deferring to DeeplinkNavigationEffect | loginMode=email | deeplink=${pendingDeeplink.value}")
                            }
                        }

                        else -> {
                            LoggerObjects.log(tag = "Deeplink", message = "AUTH_NAV | EmailOtpVerification → already navigated away (deeplink handled) | loginMode=email")
                        }
                    }
                }
            }

            is LoginError -> {
                // Errors from any other operation are ignored, leaving the claim and the loading
                // state untouched.
                if (result.operation == OtpStep.EMAIL_OTP_VERIFY && loginFlow.claimCompletion()) {
                    analytics.trackLoginFailure(
                        attempt = loginFlow.attemptCount,
                        loginMethod = "App_login_otp",
                        durationMs = methodTracker.getTimeDiff(),
                        errorCode = toOtpErrorCode(result),
                        authMethod = "email",
                    )
                    // Loading is cleared only on a claimed verify failure. The success path leaves
                    // it as it is.
                    loadingState.value = false
                }
            }

            else -> {}
        }
    }
}
