/*
 * Renders an email login screen that takes an address, checks it locally, asks LoginViewModel to
 * send an OTP, and opens the OTP verification screen once the view model reports EmailOtpSent.
 * Text edits update the saved email state. The Send OTP button calls sendEmailOtp. The collected
 * uiState then drives the button's loading state, the field's error text and the navigation. The
 * navigatedToOtp flag links the navigation effect to the dispose effect, so resetState runs on
 * leaving only after an OTP was sent. AuthAnalytics records the back, first input, send, terms and
 * privacy events.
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import analytics4.AnalyticsTracker
import app.auth.analytics.AuthAnalytics
import app.coroutine.EmailOtpSent
import app.coroutine.Error as LoginError
import app.coroutine.OtpFlowLoading
import app.coroutine.LoginViewModel
import app.strings.Res
import app.strings.app_name
import app.strings.back
import app.strings.dpiit_logo
import app.strings.email_login_invalid_email
import app.strings.email_login_label
import app.strings.email_login_placeholder
import app.strings.email_login_send_otp
import app.strings.ic_launcher
import app.strings.launcher_image_description
import app.strings.Res.string.splash_recognized_by
import app.strings.splash_tagline
import com.fennevia.common.navigation.Screen
import app.ui.button.AppButton
import app.ui.button.ButtonSizeDp as ButtonSize
import app.ui.button.ButtonVariant
import app.icons.BackArrowIcon
import app.ui.icons.StartupIndiaIcon
import app.ui.icons.TaglineIcon
import app.ui.modifier.appClickable
import text.AppText
import app.ui.textfield.AppTextField
import app.theme.AppTheme
import app.ui.theme.ShapeSize
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import app.auth.otp.LegalFooter as TermsAndPrivacyText

const val EMAIL_LOGIN_SCREEN_ID = 0

/**
 * A fixed color for the app name heading, used in place of a theme color.
 */
val AppNameColor = Color(0xFF39200E)

@Composable
fun EmailLoginScreen(navController: NavController, viewModel: LoginViewModel = koinViewModel()) {
    // rememberSaveable keeps the typed address across configuration changes and saved-state
    // restoration.
    var email by rememberSaveable { mutableStateOf("") }
    val uiState by viewModel.uiState.collectAsState()
    val tracker = koinInject<AnalyticsTracker>()
    // A new AuthAnalytics is built only when the injected tracker instance changes, not on every
    // recomposition.
    val analytics = remember(tracker) { AuthAnalytics(tracker, "App_login_method") }
    val focusRequester = remember { FocusRequester() }
    val isEmailValid = remember(email) { email.contains("@") && email.contains(".") }
    // This uses plain remember, so the local error flag starts false again after the screen is
    // recreated.
    var showInvalidEmailError by remember { mutableStateOf(false) }
    val invalidEmailMessage = stringResource(Res.string.email_login_invalid_email)
    // This is read both by the navigation effect, to navigate only once, and by the dispose
    // effect, to decide whether to reset the view model.
    var navigatedToOtp by remember { mutableStateOf(false) }
    // It stays a MutableState object rather than a delegated var, so the state holder itself can
    // be passed to LoginScreenTracker.
    val screenViewTracked = rememberSaveable { mutableStateOf(false) }
    // The flag is saveable, so the input-started event is sent once even if the screen is
    // recreated mid-entry.
    var emailInputTracked by rememberSaveable { mutableStateOf(false) }
    var interactionTracked by rememberSaveable { mutableStateOf(false) }

    val gradientStart = AppTheme.colors.backgroundGradientStart
    val gradientEnd = AppTheme.colors.backgroundGradientEnd
    // The brush is rebuilt only when one of the theme gradient colors changes.
    val background = remember(gradientStart, gradientEnd) {
        Brush.verticalGradient(listOf(gradientStart, gradientEnd))
    }

    // Keyed on Unit, so this block starts once when the screen enters composition and does not
    // restart on recomposition.
    LaunchedEffect(Unit, block = LoginScreenTracker(analytics, screenViewTracked, 0))
    DisposableEffect(Unit) {
        onDispose {
            // The reset runs only after an OTP was sent from this screen. Backing out without
            // sending leaves the view model state untouched.
            if (navigatedToOtp) viewModel.resetState()
        }
    }
    LaunchedEffect(Unit) {
        // This runs after the first composition, when the focusRequester is already attached to
        // the text field through its modifier.
        focusRequester.requestFocus()
    }
    // Moves on to OTP verification once, when the OTP has been sent
    LaunchedEffect(uiState) {
        // The effect restarts on every new uiState. The flag stops a second navigate call if
        // EmailOtpSent is seen again, and the current email is passed as the route argument.
        if (uiState is EmailOtpSent && !navigatedToOtp) {
            navigatedToOtp = true
            navController.navigate(Screen.EmailOtpVerification(email))
        }
    }

    // The background is applied before systemBarsPadding and imePadding, so the gradient fills the
    // area behind the system bars while the content is kept clear of them and of the keyboard.
    Box(
        modifier = Modifier
            .testTag("auth_email_login_screen")
            .fillMaxSize()
            .background(background)
            .systemBarsPadding()
            .imePadding()
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Clipping to CircleShape before appClickable makes the click area circular. The
                // 2dp padding after it keeps the touch target at 24dp while the icon draws inside
                // it. The back event is logged before the screen is popped.
                Icon(
                    imageVector = BackArrowIcon,
                    contentDescription = stringResource(Res.string.back),
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape)
                        .appClickable(onClick = {
                            analytics.trackBackClick()
                            navController.popBackStack()
                        })
                        .padding(2.dp)
                        .testTag("auth_email_login_back_button"),
                    tint = AppTheme.colors.iconPrimary
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            Image(
                painter = painterResource(Res.drawable.ic_launcher),
                contentDescription = stringResource(Res.string.launcher_image_description),
                modifier = Modifier.size(56.dp).clip(CircleShape).testTag("auth_email_login_screen_launcher_image")
            )
            Spacer(modifier = Modifier.height(10.dp))
            AppText(
                text = stringResource(Res.string.app_name),
                style = { it.headlineSmall },
                modifier = Modifier.testTag("auth_email_login_screen_app_name"),
                color = AppNameColor,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(40.dp))
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                AppText(
                    text = stringResource(Res.string.email_login_label),
                    style = { it.labelLarge },
                    modifier = Modifier.fillMaxWidth().testTag("auth_email_login_screen_login_email_label"),
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Start
                )
                val placeholder = stringResource(Res.string.email_login_placeholder)
                // The field shows an error either for a failed local check or while the view model
                // is in its Error state.
                val isError = showInvalidEmailError || uiState is LoginError
                // A local validation message takes precedence over the server's error
                val errorMessage = if (showInvalidEmailError) {
                    invalidEmailMessage
                } else if (uiState is LoginError) {
                    (uiState as LoginError).message
                } else {
                    null
                }
                // The first edit logs the input-started event once. Every edit clears the local
                // invalid-email flag, but an Error from the view model stays shown until uiState
                // changes.
                AppTextField(
                    value = email,
                    onValueChange = { value ->
                        if (!emailInputTracked) {
                            emailInputTracked = true
                            analytics.trackEmailInputStarted()
                        }
                        interactionTracked = true
                        email = value
                        showInvalidEmailError = false
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .testTag("auth_email_login_email_field"),
                    placeholder = placeholder,
                    errorMessage = errorMessage,
                    isError = isError,
                    shape = ShapeSize.ExtraLarge
                )
                val sendOtpText = stringResource(Res.string.email_login_send_otp)
                // The arguments are passed by position: text, onClick, modifier, variant and size.
                // The button is disabled while the address fails the check or a request is
                // loading, and it shows its loading indicator during OtpFlowLoading.
                AppButton(
                    sendOtpText,
                    {
                        interactionTracked = true
                        // The address is checked again inside the click handler. A valid address
                        // clears the local error, logs the click and starts the request, and
                        // anything else raises the local error message.
                        if (isEmailValid) {
                            showInvalidEmailError = false
                            analytics.trackSendOtpClick()
                            viewModel.sendEmailOtp(email)
                        } else {
                            showInvalidEmailError = true
                        }
                    },
                    Modifier.fillMaxWidth().testTag("auth_email_login_cta_send_otp"),
                    ButtonVariant.Primary,
                    ButtonSize.XL_56,
                    enabled = isEmailValid && uiState !is OtpFlowLoading,
                    loading = uiState is OtpFlowLoading
                )
                Spacer(modifier = Modifier.height(8.dp))
                // LegalFooter is imported under this alias. Its two trailing callbacks log terms
                // and privacy clicks, and navigation is handled by the navController passed to it.
                TermsAndPrivacyText(
                    navController,
                    Modifier.fillMaxWidth().testTag("auth_email_login_terms_privacy"),
                    {
                        interactionTracked = true
                        analytics.trackTermsClick()
                    },
                    {
                        interactionTracked = true
                        analytics.trackPrivacyClick()
                    }
                )
            }
            // The weighted spacer takes all remaining height, which pushes the recognition and
            // tagline footer to the bottom of the column.
            Spacer(modifier = Modifier.weight(1f))
            // The footer column adds 24dp of bottom padding and spaces its two groups 8dp apart.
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
                        modifier = Modifier.testTag("auth_email_login_screen_splash_recognized_by"),
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.Center
                    )
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The fixed 92 by 20 dp size gives the wide logo its proportions, and its
                        // contentDescription supplies text for accessibility services.
                        Icon(
                            imageVector = StartupIndiaIcon,
                            contentDescription = "#startupindia",
                            modifier = Modifier.size(92.dp, 20.dp).testTag("auth_email_login_screen_ic_startup_india"),
                            tint = AppTheme.colors.textSecondary
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        // This is a 2dp filled circle, drawn as a dot separator between the two
                        // logos.
                        Box(modifier = Modifier.size(2.dp).background(AppTheme.colors.textSecondary, CircleShape))
                        Spacer(modifier = Modifier.width(4.dp))
                        // contentDescription is null, so accessibility services treat the image as
                        // decorative. Alpha 0.5 draws it at half opacity.
                        Image(
                            painter = painterResource(Res.drawable.dpiit_logo),
                            contentDescription = null,
                            modifier = Modifier
                                .width(12.dp)
                                .height(16.dp)
                                .alpha(0.5f)
                                .testTag("auth_email_login_screen_dpiit_logo_image")
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        AppText(
                            text = "",
                            style = { it.labelSmall },
                            modifier = Modifier.testTag("auth_email_login_screen_dpiit"),
                            color = AppTheme.colors.textSecondary
                        )
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The tagline icon is also decorative, with no contentDescription, and sits
                    // 8dp from the tagline text.
                    Image(
                        imageVector = TaglineIcon,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp).testTag("auth_email_login_screen_image")
                    )
                    AppText(
                        text = stringResource(Res.string.splash_tagline),
                        style = { it.bodySmall },
                        modifier = Modifier.testTag("auth_email_login_screen_splash_tagline"),
                        color = AppTheme.colors.textPrimary
                    )
                }
            }
        }
    }
}
