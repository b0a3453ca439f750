package app.lanvomex.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.lanvomex.model.Block2
import app.lanvomex.model.MediaCarousel
import app.lanvomex.model.Section
import app.lorsanix.detail.LorsanixDetailSection
import app.lorsanix.detail.MediaSection
import app.media.MediaInteractionHandler

/**
 * One top-level card of a day's page in the lorsanix detail sheet, drawn by its lorsanix detail renderer; the date
 * navigator is drawn above the list by the sheet ([onDate] takes its day steps), an unknown card draws nothing.
 */
@Composable
fun LanvomexBlock(block: Block2, onDate: (Int) -> Unit) {
    when (block) {
        is MediaCarousel -> MediaSection(block.payload, Modifier.fillMaxWidth())
        is Section -> LorsanixDetailSection(block.header, block.blocks, {}, object : MediaInteractionHandler {}, background = block.bgColor)
        else -> Unit
    }
}
