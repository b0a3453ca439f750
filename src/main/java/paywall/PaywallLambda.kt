/*
 * Holds reusable Compose helpers for the paywall: a measure lambda that pulls content upward by
 * part of its height, a helper that binds an int into a lazy-list item lambda, and a shimmer
 * modifier factory. The overlap lambda is passed to Modifier.layout by the trust marker strip and
 * reports the removed pixels through its callback on every measure. The shimmer records its own
 * size once positioned and sweeps a gradient across that width.
 */
package paywall

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import app.theme.LocalAppTheme

// Shrinks the content's height by a percentage (at most 100) and reports the removed offset
fun overlapLayout(
    offsetPercentage: Int,
    onOffsetValue: (Int) -> Unit,
): MeasureScope.(Measurable, Constraints) -> MeasureResult = { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    val offset = placeable.height * (if (offsetPercentage > 100) 100 else offsetPercentage) / 100
    onOffsetValue(offset)
    layout(placeable.width, placeable.height - offset) {
        // A negative y draws the content above the node's top edge by exactly the height that was
        // removed.
        placeable.place(0, -offset)
    }
}

/**
 * Captures value, so the returned item lambda takes no parameters and calls content with it.
 */
fun lazyItemContent(
    value: Int,
    content: @Composable LazyItemScope.(Int) -> Unit,
): @Composable LazyItemScope.() -> Unit = { content(value) }

/**
 * A null color falls back to the theme's shimmer color; durationMillis is the length of one sweep.
 */
fun shimmer(
    color: Color?,
    durationMillis: Int,
): @Composable Modifier.() -> Modifier = {
    val baseColor = color ?: LocalAppTheme.current.colors.shimmer
    val size = remember { mutableStateOf(IntSize.Zero) }
    val offsetX = rememberInfiniteTransition("shimmer").animateFloat(
        initialValue = -2f * size.value.width,
        targetValue = 2f * size.value.width,
        animationSpec = infiniteRepeatable(tween(durationMillis)),
        label = "shimmer",
    )
    val colors = listOf(
        baseColor.copy(alpha = 0f),
        baseColor,
        baseColor.copy(alpha = 0f),
    )
    background(
        Brush.linearGradient(
            colors = colors,
            start = Offset(offsetX.value, 0f),
            end = Offset(offsetX.value + size.value.width, size.value.height.toFloat()),
        )
    ).onGloballyPositioned { size.value = it.size }
}
