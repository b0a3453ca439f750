/*
 * Shows the phone-number sign-in screen and hands a valid ten-digit number to LoginViewModel,
 * which requests an OTP. The screen reads the view model's uiState to decide three things: whether
 * to show an error under the field, whether the button shows a loading state, and when to navigate
 * to OTP verification. A set of remembered flags makes sure analytics events and navigation fire
 * once each. The two top-level helpers read the retry counter out of Compose state and send the
 * number-entry event once per flag lifetime.
 */
package app.auth.otp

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import analytics4.AnalyticsTracker
import app.auth.analytics.AuthAnalytics
import app.components.PhoneNumberField as MobileNumberField
import app.coroutine.Error as LoginError
import app.coroutine.LoginViewModel
import app.coroutine.OtpFlowLoading
import app.coroutine.PhoneOtpSent
import app.strings.Res
import app.strings.app_name
import app.strings.dpiit_logo
import app.strings.ic_launcher
import app.strings.launcher_image_description
import app.strings.login_get_otp_button
import app.strings.login_mobile_number_label
import app.strings.Res.string.splash_recognized_by
import app.strings.splash_tagline
import app.theme.AppTheme
import app.ui.button.AppButton
import app.ui.button.ButtonSizeDp
import app.ui.button.ButtonVariant
import app.ui.icons.StartupIndiaIcon
import app.ui.icons.TaglineIcon
import app.ui6.ScreenNameResolver
import com.fennevia.common.analytics.CurrentScreenHolder
import com.fennevia.common.navigation.Screen
import countrycode.CountryCode
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import text.AppText

@JvmField
val initialCount: Int = 0

/**
 * Fixed color for the app name heading, taken directly rather than from AppTheme.colors.
 */
val primaryColor: Color = Color(0xFF39200E)

/**
 * The phone sign-in (route Login, India time zones): a ten-digit mobile number after +91, "Get OTP"
 * asks the backend for the code, and once it is sent the OTP step opens for that number.
 */
@Composable
fun PhoneLoginScreen(
    navController: NavController,
    viewModel: LoginViewModel = koinViewModel(),
    analytics: AnalyticsTracker = koinInject(),
) {
    // Screen name of the current destination, else the last known screen
    val screenName = navController.currentBackStackEntry?.destination?.let { ScreenNameResolver.resolveScreenName(it) }
        ?.takeUnless { it.isBlank() }
        ?: CurrentScreenHolder.currentScreen.ifBlank { "Splash_screen" }
    // Rebuilt only when the tracker or the resolved screen name changes, so every event from this
    // screen carries the screen name resolved above.
    val authAnalytics = remember(analytics, screenName) { AuthAnalytics(analytics, screenName) }

    // Counts Get OTP taps that passed validation. It is plain remember, so it starts again at zero
    // whenever the screen enters composition afresh, unlike the saveable flags below.
    val retryCount = remember { mutableIntStateOf(0) }
    // Saveable, so typed digits survive rotation. onValueChange only ever stores digits, at most
    // ten.
    val phoneNumber = rememberSaveable { mutableStateOf("") }
    // Saveable, so the number-entry event is not sent again after a configuration change.
    val numberEntryTracked = rememberSaveable { mutableStateOf(false) }
    // Saveable flag handed to the tracker launched below, so it outlives recreation together with
    // the typed number.
    val screenViewTracked = rememberSaveable { mutableStateOf(false) }
    // This one state drives the error text, the button's enabled and loading flags, and the
    // navigation effect.
    val uiState by viewModel.uiState.collectAsState()
    val focusRequester = remember { FocusRequester() }

    // A valid number has exactly ten digits
    val isValidNumber = remember(phoneNumber.value) {
        // The digit check repeats the field filter as a guard on the stored value. For example,
        // "987654321" (nine digits) is false, "9876543210" is true, and the empty starting value
        // is false.
        phoneNumber.value.length == 10 && phoneNumber.value.all { it.isDigit() }
    }
    // Plain remember, so a fresh composition starts false again. It stops a second navigation and
    // tells onDispose whether to reset the view model.
    val navigationHandled = remember { mutableStateOf(false) }

    val gradientStart = AppTheme.colors.backgroundGradientStart
    val gradientEnd = AppTheme.colors.backgroundGradientEnd
    // Cached so the gradient brush is rebuilt only when the theme colors change.
    val backgroundBrush = remember(gradientStart, gradientEnd) {
        Brush.verticalGradient(listOf(gradientStart, gradientEnd))
    }

    // A new number clears the error shown for the last one
    LaunchedEffect(phoneNumber.value) {
        // Keyed on the number, so it also runs once when the screen first enters composition, not
        // only on edits.
        viewModel.clearError()
    }
    // Keyed on Unit, so it starts once per entry into composition. Later recompositions do not
    // restart it.
    LaunchedEffect(Unit, block = LoginScreenTracker(authAnalytics, screenViewTracked, 3))
    DisposableEffect(Unit) {
        onDispose {
            // Resets only when this screen navigated to the OTP step. If a PhoneOtpSent state were
            // still in the view model when the screen recomposed fresh (with navigationHandled
            // false again), the effect below would navigate a second time.
            if (navigationHandled.value) viewModel.resetState()
        }
    }
    // Moves on to OTP verification once, when the OTP has been sent
    LaunchedEffect(uiState) {
        // Re-runs on each uiState change. The flag is set before navigating, so repeated
        // PhoneOtpSent emissions cannot push the OTP screen twice.
        if (uiState is PhoneOtpSent && !navigationHandled.value) {
            navigationHandled.value = true
            // The number travels as the route argument. It is read here, at send time, and is the
            // same number that was passed to requestPhoneOtp.
            navController.navigate(Screen.OtpVerification(phoneNumber.value))
        }
    }

    // background comes before systemBarsPadding, so the gradient also fills the area behind the
    // system bars. imePadding keeps the content above the keyboard.
    Box(
        modifier = Modifier
            .testTag("auth_login_screen")
            .fillMaxSize()
            .background(backgroundBrush)
            .systemBarsPadding()
            .imePadding()
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(64.dp))
            Image(
                painter = painterResource(Res.drawable.ic_launcher),
                contentDescription = stringResource(Res.string.launcher_image_description),
                modifier = Modifier.size(78.dp).clip(CircleShape).testTag("auth_track_number_entry_launcher_image")
            )
            Spacer(modifier = Modifier.height(12.dp))
            AppText(
                text = stringResource(Res.string.app_name),
                style = { it.headlineSmall },
                modifier = Modifier.testTag("auth_track_number_entry_app_name"),
                color = primaryColor,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(20.dp))
            Column(
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Null whenever uiState is not a LoginError, which clears the helper text.
                val errorMessage = (uiState as? LoginError)?.message
                // On every change the event helper is called first; it sends only on the first
                // edit. The raw input is then cleaned: pasting "+91 98765-43210" gives the digits
                // "919876543210", and take(10) keeps "9198765432".
                MobileNumberField(
                    value = phoneNumber.value,
                    onValueChange = { value ->
                        trackNumberEntryOnce(authAnalytics, numberEntryTracked, retryCount, "Mobile_number")
                        // Only digits, at most ten of them
                        phoneNumber.value = value.filter { it.isDigit() }.take(10)
                    },
                    modifier = Modifier.fillMaxWidth().testTag("auth_login_mobile_field"),
                    headingText = stringResource(Res.string.login_mobile_number_label),
                    helperText = errorMessage,
                    isError = uiState is LoginError,
                    countryCode = CountryCode.India,
                    focusRequester = focusRequester,
                )
                val getOtpText = stringResource(Res.string.login_get_otp_button)
                // The button is disabled while the number is invalid or an OTP request is loading,
                // so a second tap cannot send a duplicate request mid-flight.
                AppButton(
                    getOtpText,
                    {
                        if (isValidNumber) {
                            // The counter is incremented before tracking, so the first valid tap
                            // reports attempt 1 and the second reports 2.
                            retryCount.intValue += 1
                            authAnalytics.trackLoginClick("App_login", getOtpText, null, retryCount.intValue)
                            viewModel.requestPhoneOtp(phoneNumber.value)
                        }
                    },
                    Modifier.fillMaxWidth().testTag("auth_login_cta_get_otp"),
                    ButtonVariant.Primary,
                    ButtonSizeDp.XL_56,
                    enabled = isValidNumber && uiState !is OtpFlowLoading,
                    loading = uiState is OtpFlowLoading
                )
            }
            // The terms and privacy callbacks report the current retry count, which is still 0 if
            // Get OTP has never been tapped.
            LegalFooter(
                navController,
                Modifier.padding(top = 32.dp).fillMaxWidth().testTag("auth_login_terms_privacy"),
                { authAnalytics.trackTermsClick(readInt(retryCount)) },
                { authAnalytics.trackPrivacyClick(readInt(retryCount)) }
            )
            // Takes up all remaining height, pushing the recognition and tagline block to the
            // bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))
            Column(
                modifier = Modifier.padding(bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    AppText(
                        text = stringResource(Res.string.splash_recognized_by),
                        style = { it.bodySmall },
                        modifier = Modifier.testTag("auth_track_number_entry_splash_recognized_by"),
                        color = AppTheme.colors.textSecondary,
                        textAlign = TextAlign.Center
                    )
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = StartupIndiaIcon,
                            contentDescription = "#startupindia",
                            modifier = Modifier.size(92.dp, 20.dp).testTag("auth_track_number_entry_ic_startup_india"),
                            tint = AppTheme.colors.textSecondary
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        // A 2dp round dot used as a separator between the two marks.
                        Box(modifier = Modifier.size(2.dp).background(AppTheme.colors.textSecondary, CircleShape))
                        Spacer(modifier = Modifier.width(4.dp))
                        Image(
                            painter = painterResource(Res.drawable.dpiit_logo),
                            contentDescription = null,
                            modifier = Modifier
                                .width(12.dp)
                                .height(16.dp)
                                .alpha(0.5f)
                                .testTag("auth_track_number_entry_dpiit_logo_image")
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        AppText(
                            text = "",
                            style = { it.labelSmall },
                            modifier = Modifier.testTag("auth_track_number_entry_dpiit"),
                            color = AppTheme.colors.textSecondary
                        )
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        imageVector = TaglineIcon,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp).testTag("auth_track_number_entry_image")
                    )
                    AppText(
                        text = stringResource(Res.string.splash_tagline),
                        style = { it.bodySmall },
                        modifier = Modifier.testTag("auth_track_number_entry_splash_tagline"),
                        color = AppTheme.colors.textSecondary
                    )
                }
            }
        }
    }
}

/**
 * Reads any State as an Int through Number. It throws if the value is null or not a Number. Here
 * it only receives retryCount, whose value is an Int.
 */
fun readInt(state: androidx.compose.runtime.State<*>): Int =
    (state.value as Number).toInt()

/**
 * Sends the number-entry login event at most once while the flag stays false. The attempt count is
 * clamped to at least 1: a retryCount of 0 is reported as 1, and 3 is reported as 3.
 */
fun trackNumberEntryOnce(
    analytics: AuthAnalytics,
    numberEntryTrackedThisCycle: MutableState<Boolean>,
    retryCount: androidx.compose.runtime.State<*>,
    buttonName: String,
) {
    if (!numberEntryTrackedThisCycle.value) {
        // The flag is set before the event is sent, so nothing re-entering during the analytics
        // call can send the event a second time.
        numberEntryTrackedThisCycle.value = true
        val attempts = readInt(retryCount)
        analytics.trackLoginClick("App_login", "Number_entry", buttonName, if (attempts < 1) 1 else attempts)
    }
}
