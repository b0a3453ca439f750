/*
 * Shows a web page full-screen below the status bar, with an optional title row, an opaque spinner
 * over the page while it loads and an optional round back button over its top-left corner. The URL
 * is percent-decoded once per URL and handed to AppWebView, whose loading callback drives the
 * spinner. A WebViewState, from the caller or created here, carries page history so back presses
 * can step back in the page before leaving. When a key is given, a tracker gets open, loading,
 * navigation and close events while the screen is in composition.
 */
package app.pages

import analytics4.AnalyticsTracker
import analytics.screen.ScreenTransitionTracker
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.tabs.AppWebView
import app.ui6.WebViewState
import text.AppText
import icons.navigation.ArrowBack as ArrowBackIcon
import modifiers.noRippleClickable
import org.koin.compose.koinInject
import app.theme.AppTheme
import java.net.URLDecoder
import kotlin.time.TimeSource

/**
 * Full-screen web view with an optional header, a loading overlay and an optional floating back button.
 * When [urlKey] is set, the screen is reported through a [ScreenTransitionTracker].
 */
@Composable
fun WebViewScreen(
    url: String,
    title: String,
    showHeader: Boolean,
    showFloatingBack: Boolean = false,
    allowBack: Boolean = false,
    keepAlive: Boolean = false,
    onBack: () -> Unit,
    headers: Map<String, Any>,
    navigationCallback: WebViewState?,
    urlKey: String? = null,
    screenName: String = "",
    tracker: AnalyticsTracker = koinInject()
) {
    // Keyed on url, so a new address starts loading again; after that only AppWebView's loading
    // callback writes it.
    val isLoading = remember(url) { mutableStateOf(true) }

    // Fall back to the raw URL when it cannot be decoded.
    val content = remember(url) {
        try {
            // Turns percent escapes and '+' into characters, so "a%20b+c" becomes "a b c"; a
            // malformed escape such as "%zz" throws and lands in the catch.
            URLDecoder.decode(url, "UTF-8")
        } catch (e: Exception) {
            url
        }
    }

    // A caller-supplied state is used as is, so the caller shares the same history; otherwise one
    // is kept here across recompositions.
    val webState = navigationCallback ?: remember { WebViewState() }
    // The back lambdas read this holder, so they call the latest onBack even if they were captured
    // in an earlier composition.
    val currentOnBack = rememberUpdatedState(onBack)

    // Rebuilt only when urlKey changes; a null key yields no tracker, and none of the tracking
    // effects below run.
    val screenTracker = remember(urlKey) {
        if (urlKey != null) ScreenTransitionTracker(tracker, urlKey, screenName) else null
    }
    if (screenTracker != null) {
        // Taken once, when tracking first enters composition, and passed to the close event at
        // disposal.
        val startMark = remember { TimeSource.Monotonic.markNow() }
        val exitTracked = remember { mutableStateOf(false) }
        LaunchedEffect(Unit) { screenTracker.trackScreenOpened() }
        // Restarts on each change of isLoading, so the tracker sees every transition, starting
        // with the initial true.
        LaunchedEffect(isLoading.value) { screenTracker.onLoadingChanged(isLoading.value) }
        LaunchedEffect(Unit) { screenTracker.trackNavigation(webState, content) }
        DisposableEffect(Unit) {
            // Runs when the screen leaves composition.
            onDispose { screenTracker.trackScreenClosed(startMark, exitTracked) }
        }
    }

    // Used by both on-screen back buttons: it steps back in page history only when allowBack is
    // set and history exists; "== true" treats a null canGoBack as false.
    val handleBack: () -> Unit = {
        if (allowBack && webState.canGoBack.value == true) webState.goBack() else currentOnBack.value()
    }
    // Always enabled, so the system back press never reaches the host. It steps back if keepAlive
    // or allowBack is set and history exists, otherwise it calls onBack. Example: allowBack false,
    // keepAlive true, history present: system back goes back in the page, while the header button
    // calls onBack.
    BackHandler(true) {
        if (keepAlive && webState.canGoBack.value == true) webState.goBack() else handleBack()
    }

    Column(
        Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .testTag("generic_web_view_screen")
    ) {
        // Makes room for the status bar so the header or page starts below it.
        Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
        if (showHeader) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(62.dp)
                    .background(AppTheme.colors.background)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    Modifier
                        .size(36.dp)
                        .noRippleClickable(onClick = { handleBack() })
                        .testTag("generic_web_view_back_button"),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        ArrowBackIcon,
                        "Back",
                        Modifier.size(24.dp).testTag("generic_web_view_screen_ic_back"),
                        tint = AppTheme.colors.iconPrimary
                    )
                }
                Spacer(Modifier.width(8.dp))
                // weight(1f) gives the title all the row width left after the button and spacer.
                AppText(
                    title,
                    onTextLayout = { },
                    modifier = Modifier.weight(1f).testTag("generic_web_view_title"),
                    color = AppTheme.colors.textPrimary
                )
            }
            HorizontalDivider(thickness = 1.dp, color = AppTheme.colors.divider)
        }
        // Takes all height left below the header; later children of this Box are drawn above
        // earlier ones.
        Box(Modifier.weight(1f).fillMaxWidth()) {
            AppWebView(
                content,
                Modifier.fillMaxSize().testTag("generic_web_view"),
                { isLoading.value = it },
                headers,
                webState
            )
            if (isLoading.value) {
                // Drawn after the web view with the opaque background colour, so it hides the page
                // until loading ends.
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.background)
                        .testTag("generic_web_view_loader"),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        Modifier.testTag("generic_web_view_screen_loader"),
                        color = AppTheme.colors.primary
                    )
                }
            }
            if (showFloatingBack) {
                // Drawn last, so it stays tappable and visible even while the loader covers the
                // page.
                Box(
                    Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 16.dp, top = 16.dp)
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(AppTheme.colors.background)
                        .noRippleClickable(onClick = { handleBack() })
                        .testTag("generic_web_view_floating_back_button"),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        ArrowBackIcon,
                        "Back",
                        Modifier.size(24.dp).testTag("generic_web_view_screen_ic_back_2"),
                        tint = AppTheme.colors.iconPrimary
                    )
                }
            }
        }
    }
}
