/*
 * Renders the login method choice screen with Google, Facebook and email cards, and reports each
 * step to analytics. LoginScreen collects the view model's UI state and the deep-link data. On a
 * social card tap it first records the click through onLoginMethodClick, then starts the matching
 * sign-in launcher, whose token goes to viewModel.loginWithSocial. A LaunchedEffect keyed on
 * uiState reacts to LoginSuccess by tracking it and navigating once, and to LoginError by tracking
 * the failure and resetting the retry gate. Launcher error callbacks share the
 * launcherFailureTracked flag with that effect, so a failure a launcher has already tracked is not
 * tracked again; the email card skips the view model and navigates straight to email login.
 */
package app.auth.otp

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.fennevia.common.analytics.CurrentScreenHolder
import com.fennevia.common.navigation.DeeplinkHandler
import app.coroutine.Error as LoginError
import app.coroutine.LoginSuccess
import app.coroutine.OtpFlowLoading
import app.auth.analytics.OtpStep
import app.ui6.ScreenNameResolver
import app.auth.otp.LegalFooter as TermsAndPrivacyText
import app.coroutine.LoginViewModel
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import analytics4.AnalyticsTracker
import analytics4.MethodTracker
import app.auth.analytics.AuthAnalytics
import app.auth.analytics.RetryGate
import app.strings.Res
import app.strings.app_logo
import app.strings.app_logo_description
import app.strings.app_name
import app.strings.continue_with_email
import app.strings.continue_with_facebook
import app.strings.continue_with_google
import app.strings.login_choice_subtitle
import app.strings.login_choice_title
import text.AppText
import app.ui.icons.ArrowRightIcon
import app.ui.icons.FacebookIcon
import app.ui.icons.GmailIcon
import app.ui.icons.GoogleIcon
import app.ui.modifier.noRippleClickable
import app.theme.ThemeHolder
import logging.AppLogger

/**
 * A fixed color rather than a ThemeHolder color, so the app name keeps the same color under any
 * theme.
 */
val AppNameTextColor = Color(0xFF39200E)

/**
 * Shared by background, border and clip in LoginChoiceCard, so the fill, the outline and the
 * clipped content all follow the same 12 dp corners.
 */
val CardShape = RoundedCornerShape(12.dp)

/**
 * One tappable row with an icon, a title and a trailing arrow. While isLoading is true the click
 * handler is disabled, so taps made while a login is pending do nothing.
 */
@Composable
fun LoginChoiceCard(
    title: String,
    icon: ImageVector,
    isLoading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    val colors = ThemeHolder.colors
    // Modifier order matters here. Background and border are drawn with the card shape and clip
    // trims content to it. Clickable comes before padding, so the 12 dp inset is still part of the
    // tap area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.surface, CardShape)
            .border(1.dp, colors.outline, CardShape)
            .clip(CardShape)
            .noRippleClickable(enabled = !isLoading, onClick = { onClick() })
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Brand icons keep their own colors
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .testTag("auth_login_choice_card_icon"),
            tint = Color.Unspecified
        )

        Spacer(modifier = Modifier.width(8.dp))

        // weight(1f) gives the title all width left between the two 24 dp icons, which keeps the
        // arrow at the right edge whatever the title length.
        AppText(
            text = title,
            style = { it.bodyLarge },
            modifier = Modifier
                .weight(1f)
                .testTag("auth_login_choice_card_text"),
            color = colors.onSurface
        )

        Icon(
            imageVector = ArrowRightIcon,
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .testTag("auth_login_choice_card_ic_arrow_right"),
            tint = colors.onSurface
        )
    }
}

/**
 * The view model and deep-link handler default to Koin instances; callers such as tests can pass
 * their own.
 */
@Composable
fun LoginScreen(
    navController: NavController,
    viewModel: LoginViewModel = koinViewModel(),
    deeplinkHandler: DeeplinkHandler = koinInject()
) {
    // Read through a delegate, so the compiler cannot smart-cast uiState later in this function;
    // the error text below casts it explicitly.
    val uiState by viewModel.uiState.collectAsState()
    // Kept as a State object rather than a delegated value, so the success branch reads the
    // deep-link value current at navigation time.
    val deepLinkData = deeplinkHandler.deepLinkData.collectAsState()

    // Plain remember, so recreation resets it. Within one composition it lets only the first
    // LoginSuccess navigate, even if another distinct success value restarts the effect.
    val hasHandledLoginResult = remember { mutableStateOf(false) }

    val screenViewTracked = rememberSaveable { mutableStateOf(false) }

    // The name is resolved in order: navigation destination, then CurrentScreenHolder, then
    // "Splash_screen". For example, a blank destination name and a holder value of "Home" give
    // "Home"; both blank give "Splash_screen".
    val currentScreenFromNav = navController.currentBackStackEntry?.destination?.let { ScreenNameResolver.resolveScreenName(it) }
    val loginScreenNameRaw = currentScreenFromNav?.takeIf { it.isNotBlank() }
        ?: CurrentScreenHolder.currentScreen.takeIf { it.isNotBlank() }
        ?: "Splash_screen"

    val analyticsTracker: AnalyticsTracker = koinInject()
    // Keyed on the tracker and the resolved name, so a change of screen name builds a new
    // AuthAnalytics; otherwise the same instance is reused across recompositions.
    val authAnalytics = remember(analyticsTracker, loginScreenNameRaw) {
        AuthAnalytics(analyticsTracker, loginScreenNameRaw)
    }

    // RetryGate.Saver lets the gate's state be saved and restored with the rest of the saveable
    // state when the screen is recreated.
    val retryGate = rememberSaveable(saver = RetryGate.Saver) { RetryGate() }

    // Written only for Google and Facebook in onLoginMethodClick. An email click leaves it
    // unchanged, so success and failure events carry the last social method or null.
    val selectedLoginMethod = rememberSaveable { mutableStateOf<String?>(null) }

    // Incremented once per card click by onLoginMethodClick.
    val loginAttemptId = remember { mutableStateOf(0) }

    // Set when a launcher error callback has already tracked the failure it reports.
    val launcherFailureTracked = remember { mutableStateOf(false) }

    // Stops quick repeated taps on the email card from navigating twice. Cleared in the onDispose
    // below, so the card works again once this screen composes afresh.
    val emailNavigationStarted = remember { mutableStateOf(false) }

    // The method screen's impression is tracked only once, also across recreation
    LaunchedEffect(Unit, block = LoginScreenTracker(authAnalytics, screenViewTracked, 2))

    // The name given here is the same literal that onLoginMethodClick sends as CURRENT_SCREEN.
    ScreenTrackingEffect("App_login_method", onScreenEnter = {})

    DisposableEffect(Unit) {
        onDispose { emailNavigationStarted.value = false }
    }

    val colors = ThemeHolder.colors
    val gradientTop = colors.backgroundGradientTop
    val gradientBottom = colors.backgroundGradientBottom
    // The brush is rebuilt only when one of the two theme gradient colors changes, not on every
    // recomposition.
    val backgroundBrush = remember(gradientTop, gradientBottom) {
        Brush.verticalGradient(listOf(gradientTop, gradientBottom))
    }

    // Google yields only an ID token, so accessToken is null and email is an empty string. On
    // error the flag is set before showError, so the uiState effect that follows sees it and skips
    // a second failure event.
    val launchGoogleSignIn = rememberGoogleSignInLauncher(
        onIdTokenReceived = { idToken -> viewModel.loginWithSocial("google", idToken = idToken, accessToken = null, email = "") },
        onError = { error ->
            retryGate.reset()
            authAnalytics.trackLoginFailure("google", error.message)
            launcherFailureTracked.value = true
            viewModel.showError(error.message, OtpStep.SOCIAL_LOGIN)
        }
    )

    // Facebook yields an access token and an optional email; a null email is sent as an empty
    // string. The error path mirrors the Google one.
    val launchFacebookLogin = rememberFacebookLoginLauncher(
        onResult = { result -> viewModel.loginWithSocial("facebook", idToken = null, accessToken = result.accessToken, email = result.email ?: "") },
        onError = { error ->
            retryGate.reset()
            authAnalytics.trackLoginFailure("facebook", error.message)
            launcherFailureTracked.value = true
            viewModel.showError(error.message, OtpStep.SOCIAL_LOGIN)
        }
    )

    // Keyed on uiState, so this block runs again on every new state value. An Error resets the
    // gate each time a new Error value arrives, and is tracked unless a launcher callback already
    // tracked it.
    LaunchedEffect(uiState) {
        // Binding uiState to a local val allows smart casts inside each branch.
        when (val state = uiState) {
            is LoginSuccess -> {
                if (!hasHandledLoginResult.value) {
                    hasHandledLoginResult.value = true
                    // Attributes the success to selectedLoginMethod, which may be null if no
                    // social method was ever chosen.
                    authAnalytics.trackLoginSuccess(selectedLoginMethod.value)
                    retryGate.reset()
                    // Navigation gets both the success state and the deep-link value read at this
                    // moment.
                    navController.navigateAfterLogin(state, deepLinkData.value)
                }
            }
            is LoginError -> {
                if (!launcherFailureTracked.value) {
                    authAnalytics.trackLoginFailure(selectedLoginMethod.value, state.message)
                }
                retryGate.reset()
            }
            else -> Unit
        }
        // Cleared after every state change, so only the error right after a launcher failure is
        // skipped. For example, a Google onError sets the flag, the resulting LoginError is not
        // tracked again and the flag clears. A later server error from loginWithSocial is then
        // tracked normally.
        launcherFailureTracked.value = false
    }

    Box(
        modifier = Modifier
            .testTag("auth_login_choice_screen")
            .fillMaxSize()
            .background(backgroundBrush)
            .systemBarsPadding()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(84.dp))

            // The logo is clipped to a circle at 78 dp; its description comes from string
            // resources, so screen readers announce it.
            Image(
                painter = painterResource(Res.drawable.app_logo),
                contentDescription = stringResource(Res.string.app_logo_description),
                modifier = Modifier
                    .size(78.dp)
                    .clip(CircleShape)
                    .testTag("auth_track_method_click_launcher_image")
            )

            Spacer(modifier = Modifier.height(10.dp))

            AppText(
                text = stringResource(Res.string.app_name),
                style = { it.headlineSmall },
                modifier = Modifier.testTag("auth_track_method_click_app_name"),
                color = AppNameTextColor,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(2.dp))

            AppText(
                text = stringResource(Res.string.login_choice_title),
                style = { it.titleLarge },
                modifier = Modifier.testTag("auth_track_method_click_login_choice_title"),
                color = colors.textPrimary,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(100.dp))

            AppText(
                text = stringResource(Res.string.login_choice_subtitle),
                style = { it.bodyMedium },
                modifier = Modifier.testTag("auth_track_method_click_login_choice_subtitle"),
                color = colors.textPrimary,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(24.dp))

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // isLoading follows OtpFlowLoading, so both social cards are disabled during a
                // request. onLoginMethodClick runs before the launcher, so the method and retry
                // attempt are recorded before any launcher callback can fire.
                LoginChoiceCard(
                    title = stringResource(Res.string.continue_with_google),
                    icon = GoogleIcon,
                    isLoading = uiState is OtpFlowLoading,
                    onClick = {
                        onLoginMethodClick(
                            method = "google",
                            retryGate = retryGate,
                            analytics = authAnalytics,
                            counter = loginAttemptId,
                            selectedMethod = selectedLoginMethod
                        )
                        launchGoogleSignIn()
                    },
                    modifier = Modifier.testTag("auth_login_choice_cta_google")
                )

                LoginChoiceCard(
                    title = stringResource(Res.string.continue_with_facebook),
                    icon = FacebookIcon,
                    isLoading = uiState is OtpFlowLoading,
                    onClick = {
                        onLoginMethodClick(
                            method = "facebook",
                            retryGate = retryGate,
                            analytics = authAnalytics,
                            counter = loginAttemptId,
                            selectedMethod = selectedLoginMethod
                        )
                        launchFacebookLogin()
                    },
                    modifier = Modifier.testTag("auth_login_choice_cta_facebook")
                )

                // Never shown as loading. Repeat taps are held back only by
                // emailNavigationStarted, which is set before the click is recorded and before
                // navigating.
                LoginChoiceCard(
                    title = stringResource(Res.string.continue_with_email),
                    icon = GmailIcon,
                    isLoading = false,
                    onClick = {
                        if (!emailNavigationStarted.value) {
                            emailNavigationStarted.value = true
                            onLoginMethodClick(
                                method = "email",
                                retryGate = retryGate,
                                analytics = authAnalytics,
                                counter = loginAttemptId,
                                selectedMethod = selectedLoginMethod
                            )
                            navController.navigateToEmailLogin()
                        }
                    },
                    modifier = Modifier.testTag("auth_login_choice_cta_email")
                )
            }

            // Takes all remaining height, pushing the error message and legal footer to the bottom
            // whatever the screen size.
            Spacer(modifier = Modifier.weight(1f))

            if (uiState is LoginError) {
                // The explicit cast is needed because the delegated uiState cannot be smart-cast
                // even after the is-check above.
                AppText(
                    text = (uiState as LoginError).message,
                    style = { it.bodySmall },
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .testTag("auth_track_method_click_message"),
                    color = colors.error,
                    textAlign = TextAlign.Center
                )
            }

            // Only analytics tracking happens in these callbacks; the footer itself receives
            // navController.
            TermsAndPrivacyText(
                navController = navController,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("auth_login_choice_terms_privacy"),
                onTermsClick = { authAnalytics.trackTermsClick() },
                onPrivacyClick = { authAnalytics.trackPrivacyClick() }
            )

            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}

/**
 * Records one login method tap. It stores the method in MethodTracker, bumps the attempt counter,
 * starts a retry attempt for social methods only, and sends one click widget event.
 */
fun onLoginMethodClick(
    retryGate: RetryGate,
    analytics: AuthAnalytics,
    counter: MutableState<Int>,
    selectedMethod: MutableState<String?>,
    method: String
) {
    // The raw method string is stored here, before normalization.
    MethodTracker.primary.setMethod(method)
    counter.value++

    // Only the social logins start a retryable attempt
    if (method == "google" || method == "facebook") {
        selectedMethod.value = method
        retryGate.startAttempt()
    }
    counter.value

    // The normalized name, not the raw method, is what the log line, ELEMENT_NAME and LOGIN_METHOD
    // all carry.
    val unifiedLoginMethod = analytics.normalizeLoginMethod(method)

    AppLogger.d(
        "AuthAnalytics",
        "\uD83D\uDD25 App_LoginMethod_Click: method=$unifiedLoginMethod screen=App_login_method"
    )

    // The event is sent through the tracker that AuthAnalytics exposes, under the app screen, the
    // login-method widget and the click action.
    analytics.tracker.trackWidget(
        ScreenName.APP,
        Widget.LOGIN_METHOD,
        Action.CLICK,
        buildMap {
            put(EventProperty.ELEMENT_TYPE, "CTA")
            put(EventProperty.ELEMENT_NAME, unifiedLoginMethod)
            put(EventProperty.CURRENT_SCREEN, "App_login_method")
            put(EventProperty.LOGIN_METHOD, unifiedLoginMethod)
            // putAll runs after the explicit puts, so any common property with the same key
            // replaces the value set above it, as later puts overwrite earlier ones in a map.
            putAll(analytics.buildCommonProperties())
        }
    )
    counter.value
}
