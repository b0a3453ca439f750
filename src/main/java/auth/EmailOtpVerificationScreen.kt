/*
 * Shows the email code entry screen and wires it to the shared login view model. The typed code
 * lives in local state, and each change is pushed to the view model. The Verify button's action
 * and EmailOtpNavigationEffect share the verifying flag, the retry gate and the code holder, so a
 * tap sets the in-flight state that the effect later reacts to. The view model's state is
 * collected here so the field's error look and message follow it. Focus is requested on the code
 * field once the first composition is applied.
 */
package auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import analytics4.AnalyticsTracker
import app.auth.analytics.AuthAnalytics
import app.auth.analytics.RetryGate
import app.auth.otp.AppNameColor
import app.auth.otp.EmailOtpNavigationEffect
import app.auth.otp.LegalFooter
import app.auth.otp.LoginMode
import app.auth.otp.OTP_LENGTH
import app.auth.otp.OtpSubmitAction
import app.auth.otp.OtpTextField
import app.auth.otp.LoginScreenTracker
import app.coroutine.Error as LoginError
import app.coroutine.LoginViewModel
import app.designsystem.components.AppTextButton
import app.icons.BackArrowIcon
import app.strings.Res
import app.strings.app_launcher_icon
import app.strings.app_logo_description
import app.strings.authentication_app_name_aaaalo
import app.strings.otp_change_number
import app.strings.otp_not_received
import app.strings.otp_resend
import app.strings.otp_sent_to
import app.strings.otp_verify
import app.theme.LocalAppTheme
import app.ui.button.AppButton
import app.ui.button.ButtonSizeDp
import app.ui.button.ButtonVariant
import com.fennevia.common.navigation.DeeplinkHandler
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import text.AppText

/**
 * Checks the OTP sent to [email] (route EmailOtpVerification, after the email sign-in): typing
 * clears an error shown, Verify goes through OtpSubmitAction (email mode), Resend sends the code
 * again, and EmailOtpNavigationEffect reports the result and lands on Home.
 */
@Composable
fun EmailOtpVerificationScreen(
    navController: NavController,
    email: String,
    viewModel: LoginViewModel = koinViewModel(),
    analytics: AnalyticsTracker = koinInject(),
) {
    // Resolved from Koin; only its pending deeplink is used, collected below and handed to the
    // navigation effect.
    val deeplinkHandler: DeeplinkHandler = koinInject()
    // Keyed on analytics, so recompositions reuse one wrapper and only a different tracker
    // instance rebuilds it.
    val authAnalytics = remember(analytics) { AuthAnalytics(analytics, "App_login_email") }
    // Saved through RetryGate.Saver, so its attempt count outlives configuration changes, unlike
    // the plain remembered holders around it.
    val retryGate = rememberSaveable(saver = RetryGate.Saver) { RetryGate() }
    // Held with plain remember, so the typed code starts empty again after the activity is
    // recreated.
    val otpValue = remember { mutableStateOf("") }
    // Set by a Verify tap and cleared when the verify step fails: a tap in flight, shown as loading.
    val verifying = remember { mutableStateOf(false) }
    // Shared only with EmailOtpNavigationEffect; it is remembered so that recomposition does not
    // reset it.
    val hasNavigated = remember { mutableStateOf(false) }
    // Each new view model state recomposes the screen, which refreshes the field's error look and
    // the message under it.
    val uiState = viewModel.uiState.collectAsState()
    val pendingDeeplink = deeplinkHandler.pendingDeeplink.collectAsState()
    val focusRequester = remember { FocusRequester() }
    // Recomputed on every recomposition; only an exact length match counts, so any other length
    // keeps Verify disabled.
    val isOtpComplete = otpValue.value.length == OTP_LENGTH

    // The effect runs whenever the screen enters composition. The saveable boolean it receives
    // survives recreation, so it can tell a first entry from a return.
    LaunchedEffect(Unit, block = LoginScreenTracker(authAnalytics, rememberSaveable { mutableStateOf(false) }, 1))
    // Keyed on the text, so each distinct value restarts the effect and reports it. The first run
    // reports the empty string, and repeating the same value does not rerun it.
    LaunchedEffect(otpValue.value) { viewModel.onOtpChanged(otpValue.value) }
    // Receives the same holders the Verify action gets, so both work on one verifying flag and one
    // retry gate.
    EmailOtpNavigationEffect(navController, uiState, hasNavigated, pendingDeeplink, verifying, authAnalytics, retryGate)

    val colors = LocalAppTheme.current.colors
    // Rebuilt only when one of the two theme colours changes.
    val background = remember(colors.primary, colors.surface) { Brush.verticalGradient(listOf(colors.primary, colors.surface)) }
    // The background is drawn before systemBarsPadding, so the gradient fills behind the system
    // bars. imePadding then lifts the content above the keyboard.
    Box(
        modifier = Modifier
            .testTag("auth_email_otp_screen")
            .fillMaxSize()
            .background(background)
            .systemBarsPadding()
            .imePadding()
    ) {
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Row(modifier = Modifier.fillMaxWidth().height(52.dp), verticalAlignment = Alignment.CenterVertically) {
                // An attempt count of 0 before any verify is reported as 1. The event is sent
                // first, and then the back stack is popped.
                IconButton(onClick = { authAnalytics.trackBackClick(retryGate.attemptCount.coerceAtLeast(1), "email"); navController.popBackStack() }, modifier = Modifier.testTag("auth_email_otp_back_button")) {
                    Icon(BackArrowIcon, contentDescription = null)
                }
            }
            Image(
                painter = painterResource(Res.drawable.app_launcher_icon),
                contentDescription = stringResource(Res.string.app_logo_description),
                modifier = Modifier.size(58.dp).clip(CircleShape)
            )
            AppText(text = stringResource(Res.string.authentication_app_name_aaaalo), style = { it.titleLarge }, color = AppNameColor, textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.height(40.dp))
            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The address is placed into the formatted string, so the user sees where the code
                // went.
                AppText(text = stringResource(Res.string.otp_sent_to, email), style = { it.bodyMedium }, color = colors.onSurfaceVariant)
                // Changing the address is going back to the email entry.
                AppTextButton(text = stringResource(Res.string.otp_change_number), onClick = { authAnalytics.trackEmailChangeClick(retryGate.attemptCount.coerceAtLeast(1)); navController.popBackStack() }, modifier = Modifier.testTag("auth_email_otp_change"))
                // The callback's second argument is ignored; only the code text is stored.
                OtpTextField(
                    value = otpValue.value,
                    onValueChange = { code, _ -> otpValue.value = code },
                    modifier = Modifier.fillMaxWidth().testTag("auth_email_otp_field"),
                    isError = uiState.value is LoginError,
                    focusRequester = focusRequester,
                )
                (uiState.value as? LoginError)?.let { AppText(text = it.message, style = { s -> s.bodySmall }, color = colors.error) }
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
                    AppText(text = stringResource(Res.string.otp_not_received), style = { it.bodyMedium })
                    // Calls the view model directly and changes neither the typed code nor the
                    // retry gate.
                    AppTextButton(text = stringResource(Res.string.otp_resend), onClick = { viewModel.sendEmailOtp(email) }, modifier = Modifier.testTag("auth_email_otp_resend_button"))
                }
                Spacer(modifier = Modifier.height(24.dp))
                // Disabled while verifying, so a second tap cannot start another verify during one
                // in flight; loading shows that same flag.
                AppButton(
                    text = stringResource(Res.string.otp_verify),
                    onClick = OtpSubmitAction(LoginMode.EMAIL, authAnalytics, viewModel, email, verifying, retryGate, otpValue, isOtpComplete),
                    modifier = Modifier.fillMaxWidth().testTag("auth_email_otp_cta_verify"),
                    variant = ButtonVariant.Primary,
                    size = ButtonSizeDp.XL_56,
                    enabled = isOtpComplete && !verifying.value,
                    loading = verifying.value,
                )
                // Only the terms and privacy taps are tracked here; the footer itself gets the nav
                // controller for its links.
                LegalFooter(navController, Modifier.fillMaxWidth(), { authAnalytics.trackTermsClick() }, { authAnalytics.trackPrivacyClick() })
            }
        }
    }
    // Runs once after the first composition is applied, by which time OtpTextField has attached
    // the requester, so focus lands on the code field.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
}
