/*
 * Holds spacing constants and an extension on g that shows a list of content blocks. Only media
 * carousels, sections and date navigators are kept. Each of them is drawn by EachCard inside a
 * full-width Box, and the last Box also holds a 40dp Spacer. The list ends with one fixed trailing
 * spacer item.
 */
package settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import model.Block
import app.lanvomex.model.DateNavigator
import app.lanvomex.model.MediaCarousel
import app.lanvomex.model.Section
import t1.g

object CardLayout {
    /**
     * These four values form a spacing scale; renderCards uses only spaceXLarge.
     */
    val spaceSmall = 8.dp
    val spaceMedium = 16.dp
    val spaceLarge = 24.dp
    val spaceXLarge = 40.dp

    @JvmStatic
    fun g.renderCards(cards: List<Block>, onCtaClick: (ActionPayload) -> Unit) {
        // One no-op callback is shared by every card, so media interactions do nothing in this
        // list.
        val onMediaInteraction: () -> Unit = {}

        // Only these card kinds are shown in this list
        val cardsList = cards.filter {
            // Indices used below refer to positions in this filtered list, not in the original
            // cards list.
            it is MediaCarousel || it is Section || it is DateNavigator
        }

        // Each item's key combines its position with its card's hashCode(), so equal cards in the
        // list still get distinct keys.
        r(
            count = cardsList.size,
            key = { index -> "$index:${cardsList[index].hashCode()}" },
            contentType = { index -> null },
            itemContent = { index ->
                val card = cardsList[index]
                val isLast = index == cardsList.lastIndex

                Box(modifier = Modifier.fillMaxWidth()) {
                    EachCard(card = card, onCtaClick = onCtaClick, onMediaInteraction = onMediaInteraction)
                    // With three cards, only index 2 gets the Spacer.
                    if (isLast) {
                        Spacer(modifier = Modifier.height(spaceXLarge))
                    }
                }
            }
        )

        // The constant key makes this trailing 24dp spacer keep the same identity each time the
        // list is rebuilt.
        q("lorsanix_detail_end_spacer") { Spacer(Modifier.fillMaxWidth().height(24.dp)) }
    }
}
