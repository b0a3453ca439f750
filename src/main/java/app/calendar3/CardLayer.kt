package app.calendar3

import p3.Layer
import app.compose4.i1_2
import app.compose4.i_2
import app.sharecard.FestivalShareCard

class CardLayer(
    val card: FestivalShareCard,
    val layer: Layer,
) {
    /**
     * Each card layer starts collapsed; the flag is per instance, not shared between cards.
     */
    val expanded: i1_2 = i_2.y(false)
}
