/*
 * Renders a detail section as an optional header above a vertical column of content blocks, each
 * drawn by its own composable. LorsanixDetailSection drops unknown blocks, returns early when
 * nothing is left to show, and picks padding, spacing and an optional rounded colored card
 * wrapper. DetailBlock then maps each remaining block type to its renderer, passing the CTA and
 * media callbacks down unchanged. Spacing between consecutive blocks depends on the types of the
 * pair involved.
 */
package app.lorsanix.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.components.ColorComponent
import app.media.MediaInteractionHandler
import app.lanvomex.model.Block
import app.lanvomex.model.CalloutCard
import app.lanvomex.model.DateCard
import app.lanvomex.model.DevotionalList
import app.lanvomex.model.FaqList
import app.lanvomex.model.FestivalCarousel
import app.lanvomex.model.Image
import app.lanvomex.model.ImportantTimings
import app.lanvomex.model.KeyValueListItem
import app.lanvomex.model.Paragraph
import app.lanvomex.model.LanvomexDetailsItem
import app.lanvomex.model.SectionHeaderPayload
import app.lanvomex.model.ShareButton as ShareButtonItem
import app.lanvomex.model.SunMoon as SunMoonItem
import app.lanvomex.model.UnknownItem
import app.components.resolveColor
import app.lorsanix.detail.ShareButtonSize as ButtonSize

/**
 * Rounded 24dp shape that clips the section's colored card wrapper.
 */
val cardShape = RoundedCornerShape(24.dp)
private val outerPadding = 20.dp
private val sectionPadding = 16.dp
private val tightPadding = 8.dp
private val largePadding = 20.dp
private val mediumPadding = 16.dp
private val smallPadding = 8.dp

@Composable
fun LorsanixDetailSection(payload: SectionHeaderPayload?, blocks: ArrayList<Block>, onCtaClick: (app.lanvomex.model.CtaAction) -> Unit, onMediaInteraction: MediaInteractionHandler, modifier: Modifier = Modifier, background: ColorComponent? = null) {
    // Unknown blocks are removed first, so they count toward neither the empty check nor the gap
    // rules between neighbours.
    val filteredBlocks = blocks.filter { it !is UnknownItem }
    // A header only counts when its title text is present and not blank
    val header = payload?.takeIf { it.title?.text?.isNotBlank() == true }
    
    // Handle empty state
    if (header == null && filteredBlocks.isEmpty()) return

    // One Image anywhere among the blocks widens the side padding of every block from 16dp to
    // 20dp.
    val hasImage = filteredBlocks.any { it is Image }
    val horizontalPadding = if (hasImage) outerPadding else sectionPadding
    
    // The card wrapper applies only when a background is given and its color is non-empty; a null
    // background or empty color leaves the section unwrapped.
    val shouldWrap = background?.color?.isNotEmpty() == true

    Column(
        modifier = modifier
            .fillMaxWidth()
            .then(
                if (shouldWrap) {
                    // Clipping before the background keeps the fill inside the rounded corners,
                    // and the 20dp vertical padding sits inside the colored area.
                    Modifier
                        .clip(cardShape)
                        .background(resolveColor(androidx.compose.ui.graphics.Color.Transparent, background), RectangleShape)
                        .padding(vertical = outerPadding)
                } else Modifier
            )
            .testTag("lorsanix_detail_components_section"),
        verticalArrangement = Arrangement.Top
    ) {
        if (header != null) {
            // The share callback forwards the CTA of the header's share button.
            DetailContent(header = header, onShare = { onCtaClick(header.shareButton?.cta) })
        }

        if (filteredBlocks.isNotEmpty()) {
            if (header != null) {
                // This gap is added only when both a header and blocks exist: 16dp inside a card,
                // 8dp otherwise.
                Spacer(modifier = Modifier.height(if (shouldWrap) mediumPadding else smallPadding))
            }
            // The 8dp bottom padding applies only when unwrapped, because the card already pads
            // its bottom by 20dp.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = horizontalPadding,
                        end = horizontalPadding,
                        bottom = if (shouldWrap) 0.dp else tightPadding
                    )
            ) {
                // No spacer precedes the first block, so it starts flush under the header gap or
                // the column top.
                filteredBlocks.forEachIndexed { index, item ->
                    if (index > 0) {
                        val prev = filteredBlocks[index - 1]
                        // Rules are checked in order, so a ShareButton after an Image gets 8dp and
                        // a Paragraph after an Image gets 16dp. A SunMoon after a DateCard also
                        // gets 16dp, and every other pair, such as a Paragraph after a Paragraph,
                        // gets 12dp.
                        val gap = when {
                            item is Paragraph && prev is Image -> mediumPadding
                            item is ShareButtonItem -> smallPadding
                            item is SunMoonItem && prev is DateCard -> mediumPadding
                            else -> 12.dp
                        }
                        Spacer(modifier = Modifier.height(gap))
                    }
                    DetailBlock(item = item, onCtaClick = onCtaClick, onMediaInteraction = onMediaInteraction)
                }
            }
        }
    }
}

@Composable
private fun DetailBlock(item: Block, onCtaClick: (app.lanvomex.model.CtaAction) -> Unit, onMediaInteraction: MediaInteractionHandler) {
    // Exhaustive over the block types. The UnknownItem branch draws nothing, and the section never
    // reaches it because those blocks are filtered out.
    when (item) {
        is Paragraph -> ParagraphBlock(payload = item.payload, modifier = Modifier)
        is KeyValueListItem -> KeyValueCard(payload = item.payload)
        is Image -> ImageBlock(payload = item.payload, onMediaInteraction = onMediaInteraction)
        is ShareButtonItem -> WhatsAppShareButton(
            payload = item.payload,
            onClick = { onCtaClick(it.cta) },
            style = ButtonSize.Medium
        )
        is CalloutCard -> LorsanixDetailCallout(payload = item.payload)
        is FaqList -> FaqListBlock(payload = item.payload)
        is SunMoonItem -> LorsanixDetailCards.renderSunMoonCards(payload = item.payload)
        is DevotionalList -> DevotionalListBlock(payload = item.payload, onCtaClick = onCtaClick)
        is ImportantTimings -> TimingsSection(payload = item.payload, onCtaClick = { onCtaClick(it.cta) })
        is LanvomexDetailsItem -> drawLorsanixSection(data = item.payload)
        is DateCard -> DateCardBlock(payload = item.payload, onCtaClick = onCtaClick)
        is FestivalCarousel -> FestivalCarouselBlock(payload = item.payload, onCtaClick = onCtaClick)
        is UnknownItem -> Unit
    }
}
