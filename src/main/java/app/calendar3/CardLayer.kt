/*
 * Pairs a festival share card with its graphics layer and an expanded Compose state flag that
 * starts false.
 */
package app.calendar3

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.runtime.MutableState
import app.sharecard.FestivalShareCard

internal class CardLayer(
    val card: FestivalShareCard,
    val layer: GraphicsLayer,
) {
    val expanded: MutableState<Boolean> = mutableStateOf(false)
}
