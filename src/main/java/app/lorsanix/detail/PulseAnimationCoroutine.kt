/*
 * Plays a swipe hint once: resets the animatable to 0, then, unless the hint is off or already
 * shown, animates it to 1 over 5400ms and scrolls the pager one page forward over 600ms.
 */
package app.lorsanix.detail

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

private suspend fun pulseAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    showSwipeHint: Boolean,
    pagerState: PagerState,
    hasAnimatedState: MutableState<Boolean>,
) {
    // Reset to start
    animatable.snapTo(0f)

    // The reset runs before this check, so a skipped hint still leaves the value at 0.
    if (!showSwipeHint || hasAnimatedState.value) return

    // Single subtle pulse
    animatable.animateTo(
        targetValue = 1f,
        animationSpec = tween(5400, easing = j1.z_2.d),
    )

    // Small scroll teaser
    val nextPage = pagerState.currentPage + 1
    pagerState.animateScrollToPage(nextPage, animationSpec = tween(600, easing = j1.y_2.c))
}
