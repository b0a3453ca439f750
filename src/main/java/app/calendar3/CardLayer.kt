package app.calendar3

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.layer.GraphicsLayer as Layer
import androidx.compose.runtime.MutableState as i1_2
import app.sharecard.FestivalShareCard

internal class CardLayer(
    val card: FestivalShareCard,
    val layer: Layer,
) {
    /**
     * Each card layer starts collapsed; the flag is per instance, not shared between cards.
     */
    val expanded: i1_2<Boolean> = mutableStateOf(false)
}
