/*
 * Builds the login screen where the user enters a 4-digit code sent to `mobileNumber` and has it
 * verified through `LoginViewModel`. The code lives in `otpValue`. It is filled either by typing
 * in `OtpTextField` or by an SMS listener, which is created only when an Activity is found. An
 * auto-read code is verified at once, while a typed code waits for the verify button. The view
 * model's `uiState` drives the error text, the button's loading state and `OtpNavigationEffect`.
 * Saveable flags and the `RetryGate` attempt count decide which analytics events fire and with
 * which attempt number.
 */
package app.auth.otp

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.strings.Res
import app.strings.app_launcher_icon
import app.strings.app_logo_description
import app.strings.authentication_app_name_aaaalo
import app.strings.otp_change_number
import app.strings.otp_not_received
import app.strings.otp_resend
import app.strings.otp_sent_to
import app.strings.otp_verify
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import app.ui.button.AppButton as h
import com.fennevia.common.navigation.DeeplinkHandler
import app.coroutine.OtpFlowBase as LoginUiState
import app.coroutine.Error as LoginError
import app.coroutine.OtpFlowLoading
import app.coroutine.LoginViewModel
import analytics4.AnalyticsTracker
import androidx.navigation.NavController
import app.auth.analytics.AuthAnalytics
import app.auth.analytics.RetryGate
import app.designsystem.components.AppIcons
import text.AppText
import app.designsystem.components.AppTextButton
import app.auth.otp.LegalFooter as LoginOtpFooter
import app.ui.button.ButtonSizeDp as ButtonSize
import app.ui.button.ButtonVariant
import app.designsystem.components.IconPlacement
import app.designsystem.components.TextButtonSize
import app.designsystem.components.TextButtonVariant
import app.theme.LocalAppTheme

/**
 * The view model, the deeplink handler and the tracker default to Koin injection, so callers
 * normally pass only the nav controller and the number the code was sent to.
 */
@Composable
fun LoginOtpScreen(
    navController: NavController,
    mobileNumber: String,
    viewModel: LoginViewModel = koinInject(),
    deeplinkHandler: DeeplinkHandler = koinInject(),
    analytics: AnalyticsTracker = koinInject()
) {
    // The analytics wrapper is rebuilt only when a different tracker instance is supplied, not on
    // every recomposition.
    val authAnalytics = remember(analytics) { AuthAnalytics(analytics, "App_login") }
    // Runs when the screen enters the composition, not on later recompositions.
    LaunchedEffect(Unit) { ClockUtils.Timing.start() }
    // Captured on first composition and kept across recompositions, but it is not saved across
    // activity recreation.
    val otpDropOffStartMs = remember { ClockUtils.now() }

    // Restored through `RetryGate.Saver`, so `attemptCount` survives configuration changes.
    val retryGate = rememberSaveable(saver = RetryGate.Saver) { RetryGate() }
    val hasTrackedOtpEntry = rememberSaveable { mutableStateOf(false) }
    val hasTrackedImpression = rememberSaveable { mutableStateOf(false) }
    // These are plain `remember` rather than `rememberSaveable`, so typed digits and the auto-fill
    // flag reset when the activity is recreated, unlike the flags above.
    val isOtpAutoFilled = remember { mutableStateOf(false) }
    val otpValue = remember { mutableStateOf("") }
    val uiState = viewModel.uiState.collectAsState()
    val focusRequester = remember { FocusRequester() }

    // Recomputed only when the text changes. For example, "1234" is complete, while "12a4" and
    // "12345" are not.
    val isOtpComplete = remember(otpValue.value) { otpValue.value.length == 4 && otpValue.value.all { it.isDigit() } }

    // Passed to `OtpNavigationEffect`, and set back to false when the screen leaves the
    // composition.
    val hasNavigated = remember { mutableStateOf(false) }
    // Set true when verification is requested, and cleared when the state becomes `LoginError` or
    // when the user edits the field while an error is shown.
    val otpVerifyTapped = remember { mutableStateOf(false) }
    val pendingDeeplink = deeplinkHandler.pendingDeeplink.collectAsState()
    // Starts at 0, so the resend button is shown immediately instead of a countdown.
    val resendSeconds = rememberSaveable { mutableIntStateOf(0) }
    // Used only as the key of the countdown effect; each increment restarts it.
    val resendCount = rememberSaveable { mutableIntStateOf(0) }

    // OTP auto-reading needs the hosting Activity; walk the ContextWrapper chain to find it.
    val startContext = LocalContext.current
    // Walks the wrappers until an Activity is found or the context is no longer a
    // `ContextWrapper`, in which case `activity` stays null.
    var context: Context = startContext
    var activity: Activity? = null
    while (context is ContextWrapper) {
        if (context is Activity) {
            activity = context
            break
        }
        context = context.baseContext
    }
    if (activity == null) {
        startContext::class.simpleName
    }
    // Rebuilt only if the resolved Activity changes. Without one, the screen falls back to
    // `EmptyOtpListener`.
    val senderIdentifier = remember(activity) {
        if (activity != null) SmsOtpReceiver(activity) else EmptyOtpListener()
    }
    val receivedOtp = remember { mutableStateOf<String?>(null) }
    // Listening starts when the effect enters and stops on dispose or when the listener instance
    // changes. The callback fills the field and sets `receivedOtp`, which triggers the verify
    // effect below.
    DisposableEffect(senderIdentifier) {
        senderIdentifier.startListening { code ->
            isOtpAutoFilled.value = true
            otpValue.value = code
            receivedOtp.value = code
        }
        onDispose { senderIdentifier.stopListening() }
    }

    // The flag survives configuration changes, so a rotation does not send the impression a
    // second time.
    LaunchedEffect(Unit, block = LoginScreenTracker(authAnalytics, hasTrackedImpression, 4))

    // An auto-read code is verified right away.
    LaunchedEffect(receivedOtp.value) {
        // `receivedOtp` starts as null, so the first launch returns without verifying anything.
        val code = receivedOtp.value ?: return@LaunchedEffect
        // Only the first entry is reported, so a code typed earlier stops "auto" from being sent.
        trackOtpEntryOnce(authAnalytics, retryGate, hasTrackedOtpEntry, "auto")
        // Skipped while a verification is already loading, so a code arriving mid-request does not
        // start a second request.
        if (uiState.value !is OtpFlowLoading) {
            otpVerifyTapped.value = true
            viewModel.verifyPhoneOtp(mobileNumber, code)
        }
    }

    // Resend countdown, restarted whenever another resend is requested.
    LaunchedEffect(resendCount.intValue) {
        // Each pass waits one second and decrements, so a value of 30 counts down in about 30
        // seconds. On first launch the value is 0 and the loop exits at once. After a rotation,
        // the saved seconds make the relaunched effect continue the countdown.
        while (resendSeconds.intValue > 0) {
            delay(1_000)
            resendSeconds.intValue -= 1
        }
    }

    // Every change, whether typed or auto-filled, is forwarded to the view model.
    LaunchedEffect(otpValue.value) { viewModel.onOtpChanged(otpValue.value) }

    val colors = LocalAppTheme.current.colors
    val primaryColor = colors.primary
    val surfaceColor = LocalAppTheme.current.colors.surface
    // The gradient is remembered per colour pair, so it is rebuilt only when the theme colours
    // change.
    val backgroundGradient = remember(primaryColor, surfaceColor) {
        Brush.verticalGradient(listOf(primaryColor, surfaceColor))
    }

    // Keyed on the state value, so this runs each time a new state arrives.
    LaunchedEffect(uiState.value) {
        if (uiState.value is LoginError) otpVerifyTapped.value = false
    }

    // Navigation is delegated to `OtpNavigationEffect`. It receives the UI state, the
    // `hasNavigated` flag, the pending deeplink, the retry gate and the analytics wrapper.
    OtpNavigationEffect(
        navController = navController,
        loginResult = uiState,
        navigatedFlag = hasNavigated,
        pendingDeeplink = pendingDeeplink,
        loginFlow = retryGate,
        analytics = authAnalytics,
    )

    // Clearing the flag on dispose means a later visit to this screen starts with `hasNavigated`
    // false.
    DisposableEffect(Unit) {
        onDispose { hasNavigated.value = false }
    }

    // The system bar and IME padding keep the content out from under the status bar and the
    // keyboard.
    Box(
        modifier = Modifier
            .testTag("auth_otp_screen")
            .fillMaxSize()
            .background(backgroundGradient)
            .systemBarsPadding()
            .imePadding()
    ) {
        // Scrolling keeps the verify button reachable when the keyboard leaves little vertical
        // space.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .padding(start = 4.dp, top = 4.dp, bottom = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The attempt number sent is at least 1, so an `attemptCount` of 0 is reported as
                // 1.
                IconButton(
                    onClick = {
                        authAnalytics.trackBackClick(retryGate.attemptCount.coerceAtLeast(1))
                        navController.popBackStack()
                    },
                    modifier = Modifier.size(32.dp).testTag("auth_otp_back_button")
                ) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
            Spacer(modifier = Modifier.height(8.dp))

            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(Res.drawable.app_launcher_icon),
                    contentDescription = stringResource(Res.string.app_logo_description),
                    modifier = Modifier
                        .size(58.dp)
                        .clip(CircleShape)
                        .testTag("auth_track_otp_entry_launcher_image")
                )

                AppText(
                    text = stringResource(Res.string.authentication_app_name_aaaalo),
                    style = { it.titleLarge },
                    modifier = Modifier.testTag("auth_track_otp_entry_app_name"),
                    color = AppNameColor,
                    textAlign = TextAlign.Center
                )
            }

            Spacer(modifier = Modifier.height(40.dp))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(0.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The subtitle string is formatted with the mobile number passed into the screen.
                AppText(
                    text = stringResource(Res.string.otp_sent_to, mobileNumber),
                    style = { it.bodyMedium },
                    modifier = Modifier.testTag("auth_track_otp_entry_otp_verification_subtitle"),
                    color = LocalAppTheme.current.colors.onSurfaceVariant
                )

                Spacer(modifier = Modifier.height(4.dp))

                // Pops back to the previous screen just as the back button does, but reports its
                // own event.
                AppTextButton(
                    text = stringResource(Res.string.otp_change_number),
                    onClick = {
                        authAnalytics.trackChangeNumberClick(retryGate.attemptCount.coerceAtLeast(1))
                        navController.popBackStack()
                    },
                    modifier = Modifier.testTag("auth_otp_number_change"),
                    size = TextButtonSize.XS,
                    iconPlacement = IconPlacement.Right,
                    variant = TextButtonVariant.Primary,
                    icon = AppIcons.edit()
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The second callback argument is ignored. A manual edit clears the auto-fill flag
                // and reports a "manual" entry if no entry was tracked yet. The field is always
                // given an attempt count of 0.
                OtpTextField(
                    value = otpValue.value,
                    onValueChange = { newValue, _ ->
                        otpValue.value = newValue
                        isOtpAutoFilled.value = false
                        if (uiState.value is LoginError) otpVerifyTapped.value = false
                        trackOtpEntryOnce(authAnalytics, retryGate, hasTrackedOtpEntry, "manual")
                    },
                    modifier = Modifier.fillMaxWidth().focusGroup().testTag("auth_otp_field"),
                    isError = uiState.value is LoginError,
                    attemptCount = 0,
                    focusRequester = focusRequester
                )

                // An explicit cast is needed because a `State.value` read cannot be smart-cast.
                if (uiState.value is LoginError) {
                    Spacer(modifier = Modifier.height(6.dp))
                    val errorMsg = (uiState.value as LoginError).message
                    AppText(
                        text = errorMsg,
                        style = { it.bodySmall },
                        modifier = Modifier.testTag("auth_track_otp_entry_message"),
                        color = LocalAppTheme.current.colors.error
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                val dividerColor = LocalAppTheme.current.textColors.divider
                // Draws a 1dp divider across the full width along the top edge of the canvas.
                Canvas(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .testTag("auth_otp_verification_screen_canvas")
                ) {
                    drawLine(dividerColor, start = Offset(0f, 0f), end = Offset(size.width, 0f))
                }

                Spacer(modifier = Modifier.height(16.dp))

                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AppText(
                        text = stringResource(Res.string.otp_not_received),
                        style = { it.bodyMedium },
                        modifier = Modifier.testTag("auth_track_otp_entry_otp_verify_not_received_prefix"),
                        color = LocalAppTheme.current.textColors.secondary
                    )
                    // Minutes are shown only from 60 seconds up. For example, 75 gives "1:15", 65
                    // gives "1:05" and 9 gives "9s".
                    if (resendSeconds.intValue > 0) {
                        val minutes = resendSeconds.intValue / 60
                        val seconds = resendSeconds.intValue % 60
                        val timerText = if (minutes > 0) "$minutes:${seconds.toString().padStart(2, '0')}" else "${seconds}s"
                        AppText(
                            text = timerText,
                            style = { it.bodyMedium },
                            modifier = Modifier.testTag("auth_track_otp_entry_pad_start"),
                            color = LocalAppTheme.current.textColors.secondary
                        )
                    } else {
                        // Incrementing `resendCount` relaunches the countdown effect. The view
                        // model's return value becomes the new number of seconds.
                        AppTextButton(
                            text = stringResource(Res.string.otp_resend),
                            onClick = {
                                resendCount.intValue += 1
                                resendSeconds.intValue = viewModel.resendOtp(mobileNumber)
                            },
                            modifier = Modifier.testTag("auth_otp_resend_button"),
                            size = TextButtonSize.XS,
                            iconPlacement = IconPlacement.None,
                            variant = TextButtonVariant.Primary
                        )
                    }
                }

                Spacer(modifier = Modifier.height(32.dp))

                // `h` is `AppButton` under an import alias. The click re-checks `isOtpComplete`,
                // and the button is enabled only for a complete code while no verification is
                // loading. Verify reports `attemptCount` + 1, so with `attemptCount` 2 it sends 3,
                // whereas the back button would send 2.
                h(
                    text = stringResource(Res.string.otp_verify),
                    onClick = {
                        if (isOtpComplete) {
                            otpVerifyTapped.value = true
                            authAnalytics.trackVerifyClick(retryGate.attemptCount + 1)
                            viewModel.verifyPhoneOtp(mobileNumber, otpValue.value)
                        }
                    },
                    modifier = Modifier.fillMaxWidth().testTag("auth_otp_cta_verify"),
                    variant = ButtonVariant.Primary,
                    size = ButtonSize.XL_56,
                    enabled = isOtpComplete && loginUiStateOf(uiState) !is OtpFlowLoading,
                    loading = loginUiStateOf(uiState) is OtpFlowLoading
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Terms and privacy clicks report the same `attemptCount` + 1 numbering as the
                // verify button.
                LoginOtpFooter(
                    navController = navController,
                    modifier = Modifier.fillMaxWidth().testTag("auth_otp_terms_privacy"),
                    onTermsClick = { authAnalytics.trackTermsClick(retryGate.attemptCount + 1) },
                    onPrivacyClick = { authAnalytics.trackPrivacyClick(retryGate.attemptCount + 1) }
                )

                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }

    // Runs after the first composition is applied, when `focusRequester` has already been handed
    // to `OtpTextField`.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
}

/**
 * Reading `value` here during composition subscribes the caller to later state changes.
 */
fun loginUiStateOf(ref: State<LoginUiState>): LoginUiState = ref.value

/**
 * Sends the OTP entry event only once per screen.
 */
fun trackOtpEntryOnce(
    analytics: AuthAnalytics,
    retryGate: RetryGate,
    hasTracked: MutableState<Boolean>,
    entryMethod: String
) {
    // The flag is saveable, so only the first entry per screen is reported, even across rotations.
    // Whichever of "auto" or "manual" comes first wins.
    if (!hasTracked.value) {
        hasTracked.value = true
        // Reports the coming attempt, so `attemptCount` 0 is sent as 1.
        analytics.trackLoginClick("App_login_otp", "OTP_entry", entryMethod,
            retryGate.attemptCount.plus(1))
    }
}
