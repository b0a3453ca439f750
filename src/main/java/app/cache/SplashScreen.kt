/*
 * Draws the app's splash screens with Compose. SplashScreen records when it is first shown and
 * starts loadSplashAnimation through produceState. Once the produced value differs from
 * PendingContent, it logs how long the splash was visible and calls onTimeout. The content goes to
 * SplashScreenContent for drawing, along with its bytes when it is a ByteContent.
 * SplashFallbackScreen instead paints a theme gradient and fades in a centered loader and a footer
 * together.
 */
package app.cache

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import analytics4.AnalyticsTracker
import app.analytics6.SplashScreenAnalytics
import app.mandir2.loadSplashAnimation
import app.startup.StartupViewModel
import app.theme.LocalAppTheme
import kotlin.time.TimeSource
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

internal val SplashAccentColor = Color(0xFF39200E)

/** Fallback splash screen: a vertical gradient in the theme colors with its content fading in. */
@Composable
internal fun SplashFallbackScreen() {
  // Starts false and is flipped in the first effect, so AnimatedVisibility plays its fade-in
  // instead of showing the content at once.
  var visible by remember { mutableStateOf(false) }
  LaunchedEffect(Unit) { visible = true }

  Box(
    modifier = Modifier.fillMaxSize()
      .background(
        Brush.verticalGradient(
          listOf(LocalAppTheme.current.colors.primary, LocalAppTheme.current.colors.secondary)
        )
      )
      .testTag("splash_fallback_screen")
  ) {
    // Both blocks read the same flag with the same 500 ms fade, so the loader and footer appear
    // together.
    AnimatedVisibility(
      visible = visible,
      modifier = Modifier.align(Alignment.Center),
      enter = fadeIn(tween(500))
    ) { LoaderInTab() }
    AnimatedVisibility(
      visible = visible,
      modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 24.dp),
      enter = fadeIn(tween(500))
    ) { SplashFooter() }
  }
}

/** Startup splash screen on a light background; its content is loaded while it is shown. */
@Composable
internal fun SplashScreen(
  onTimeout: () -> Unit,
  analytics: AnalyticsTracker = koinInject(),
  viewModel: StartupViewModel = koinViewModel()
) {
  // Keyed on analytics, so a different tracker instance builds a new wrapper.
  val splashAnalytics = remember(analytics) { SplashScreenAnalytics(analytics) }
  // Remembered once, so elapsed time counts from the first composition, not from each
  // recomposition.
  val splashShownAt = remember { TimeSource.Monotonic.markNow() }

  LaunchedEffect(Unit) { SplashTrace.onShown() }

  // Starts as PendingContent; whatever loadSplashAnimation sets replaces it, which ends the
  // pending state.
  // Read once per composition, so the effect below sees its own key, not a later value.
  val content = produceState<Any?>(PendingContent, loadSplashAnimation).value

  // Restarts whenever content changes; while it is still PendingContent, nothing is logged and
  // onTimeout is not called.
  LaunchedEffect(content) {
    if (content != PendingContent) {
      splashAnalytics.logHidden(splashShownAt.elapsedNow())
      onTimeout()
    }
  }

  // Null unless the loaded value is a ByteContent.
  val indices = remember(content) { (content as? ByteContent)?.bytes }

  BoxWithConstraints(
    modifier = Modifier.fillMaxSize()
      .background(Color(0xFFFEF5E9))
      .testTag("splash_screen"),
  ) { SplashScreenContent(indices, content) }
}
