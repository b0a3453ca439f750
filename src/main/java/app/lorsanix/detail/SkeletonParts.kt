package app.lorsanix.detail

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.SkeletonColors

/** The pulsing alpha shared by the placeholders of one loader. */
class ShimmerState(private val value: State<Float>) {
    val alpha: Float get() = value.value
}

/** Alpha pulsing between 0.4 and 1 and back, once a second, for as long as the loader shows. */
@Composable
fun rememberShimmerState(): ShimmerState {
    val transition = rememberInfiniteTransition(label = "lorsanix_skeleton")
    val alpha = transition.animateFloat(
        initialValue = 1f,
        targetValue = 0.4f,
        animationSpec = infiniteRepeatable(tween(1000, easing = LinearEasing), RepeatMode.Reverse),
        label = "lorsanix_skeleton_alpha",
    )
    return ShimmerState(alpha)
}

/**
 * A placeholder bar [height] tall, [width] wide (the full width when null), with rounded corners of
 * [cornerRadius]; [secondary] bars use the lighter placeholder colour.
 */
@Composable
fun VerticalSpacer(
    height: Dp,
    modifier: Modifier = Modifier,
    width: Dp? = null,
    cornerRadius: Dp = 8.dp,
    secondary: Boolean = false,
) {
    androidx.compose.foundation.layout.Box(
        modifier = modifier
            .then(if (width != null) Modifier.width(width) else Modifier.fillMaxWidth())
            .height(height)
            .clip(RoundedCornerShape(cornerRadius))
            .background(if (secondary) SkeletonColors.secondary else SkeletonColors.primary),
    )
}

/** A 1dp upright divider [height] tall between placeholder columns. */
@Composable
fun VerticalSkeletonDivider(height: Dp) {
    androidx.compose.foundation.layout.Box(
        modifier = Modifier
            .width(1.dp)
            .height(height)
            .background(SkeletonColors.secondary),
    )
}

/**
 * A section header's placeholder: a title bar [titleWidth] wide over a subtitle bar [subtitleWidth]
 * wide, inset by [horizontalPadding], then a divider when [showDivider].
 */
@Composable
fun SectionHeaderSkeleton(
    titleWidth: Dp,
    subtitleWidth: Dp,
    showDivider: Boolean = true,
    horizontalPadding: Dp = 16.dp,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        VerticalSpacer(14.dp, width = titleWidth, cornerRadius = 7.dp)
        VerticalSpacer(10.dp, width = subtitleWidth, cornerRadius = 5.dp, secondary = true)
        if (showDivider) {
            HorizontalDivider(modifier = Modifier.padding(top = 6.dp), thickness = 1.dp, color = SkeletonColors.secondary)
        }
    }
}
