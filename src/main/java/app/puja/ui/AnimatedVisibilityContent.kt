/*
 * Builds the content lambda for an AnimatedVisibility scope. It calls isVisibleContent once when
 * the content enters composition, then draws the promo chip with size converted to Dp.
 */
package app.puja.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.unit.Dp
import puja.model.FilterPromoChip

internal fun AnimatedVisibilityContent(
    transition: FilterPromoChip,
    isVisibleContent: () -> Unit,
    content: () -> Unit,
    size: Float,
): @Composable AnimatedVisibilityScope.() -> Unit {
    return {
        LaunchedEffect(Unit) {
            isVisibleContent()
        }
        promoChip(transition, content, Dp(size))
    }
}
