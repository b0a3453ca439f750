/*
 * Renders the typed payload blocks of a detail page as composables. The callout, devotional list
 * and date card share blockCard, and therefore one shape, padding and theme-based colour fallback.
 * The image, FAQ and festival blocks build their own full-width modifiers. Payload colours are
 * resolved against theme defaults through resolveColor, and every text passes through
 * renderStyledText with a typography selector and a theme colour. Taps are handed to the caller as
 * the payload's CtaAction, so none of these blocks navigates itself.
 */
package app.lorsanix.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.components.ColorComponent
import app.components.resolveColor
import app.lanvomex.model.CalloutPayload
import app.lanvomex.model.CtaAction
import app.lanvomex.model.DateCardPayload
import app.lanvomex.model.DevotionalListPayload
import app.lanvomex.model.FestivalCarouselPayload
import app.lanvomex.model.FaqListPayload
import app.lanvomex.model.ImageBlockPayload
import app.media.MediaInteractionHandler
import app.sharecard.renderStyledText
import app.theme.LocalAppTheme
import app.theme.ThemeHolder
import image.ImageHeader

/**
 * A single shape is used for clipping, borders, images and badges, so corners and outlines always
 * line up.
 */
private val blockShape = RoundedCornerShape(12.dp)

/** A block's card: full width, rounded, in its background and border colours. */
private fun blockCard(bgColor: ColorComponent?, borderColor: ColorComponent?, tag: String) = Modifier
    .fillMaxWidth()
    .clip(blockShape)
    .background(resolveColor(ThemeHolder.colors.surface, bgColor))
    .border(1.dp, resolveColor(Color.Transparent, borderColor), blockShape)
    .padding(12.dp)
    .testTag(tag)

/** A section's image, full width with rounded corners. */
@Composable
fun ImageBlock(payload: ImageBlockPayload, onMediaInteraction: MediaInteractionHandler) {
    // A block without media returns before drawing, so it takes no space in the page.
    val media = payload.media ?: return
    // FillWidth scales the image to the full width and lets its aspect ratio set the height.
    ImageHeader(
        url = media.url,
        contentDescription = media.contentDescription,
        modifier = Modifier.fillMaxWidth().clip(blockShape).testTag("lorsanix_detail_components_image_block"),
        contentScale = ContentScale.FillWidth,
    )
}

/** A callout card: its title over its text, in its own background and border colours. */
@Composable
fun LorsanixDetailCallout(payload: CalloutPayload) {
    // The card colours fall back to the theme surface and a transparent border when the payload
    // gives none.
    Column(
        modifier = blockCard(payload.bgColor, payload.borderColor, "lorsanix_detail_components_callout"),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The title uses the theme's title colour and the text uses its primary colour, so only
        // the card itself takes payload colours.
        renderStyledText(payload.title, { it.titleSmall }, LocalAppTheme.current.colors.title, Modifier)
        renderStyledText(payload.text, { it.bodyMedium }, LocalAppTheme.current.colors.primary, Modifier)
    }
}

/** The FAQ list: each question with its number badge, its answer under it. */
@Composable
fun FaqListBlock(payload: FaqListPayload) {
    // Unlike the card blocks, this column has no background or border, only the 12dp gap between
    // questions.
    Column(
        modifier = Modifier.fillMaxWidth().testTag("lorsanix_detail_components_faq_list"),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // An empty item list leaves an empty, tagged column.
        payload.items.forEach { item ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A blank number skips the badge, so the question column starts at the row's
                // start.
                if (item.number.isNotBlank()) {
                    // Badge text falls back to the theme primary colour and its background to the
                    // surface colour.
                    Text(
                        text = item.number,
                        color = resolveColor(LocalAppTheme.current.colors.primary, payload.badgeTextColor),
                        modifier = Modifier.clip(blockShape).background(resolveColor(ThemeHolder.colors.surface, payload.badgeBgColor)).padding(horizontal = 8.dp),
                    )
                }
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    renderStyledText(item.question, { it.titleSmall }, LocalAppTheme.current.colors.title, Modifier)
                    renderStyledText(item.answer, { it.bodyMedium }, LocalAppTheme.current.colors.primary, Modifier)
                }
            }
        }
    }
}

/** A devotional list: each item's label over its value, in the list's card colours. */
@Composable
fun DevotionalListBlock(payload: DevotionalListPayload, onCtaClick: (CtaAction) -> Unit) {
    Column(
        modifier = blockCard(payload.bgColor, payload.borderColor, "lorsanix_detail_components_devotional_list"),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Label and value are both direct children of the column, so the 8dp gap separates each
        // label from its value as well as one item from the next.
        payload.items.forEach { item ->
            renderStyledText(item.label, { it.titleSmall }, LocalAppTheme.current.colors.title, Modifier)
            renderStyledText(item.value, { it.bodyMedium }, LocalAppTheme.current.colors.primary, Modifier)
        }
    }
}

/** The date card: its tag, weekday, day and month, its lines, sunrise and sunset, then its share button. */
@Composable
fun DateCardBlock(payload: DateCardPayload, onCtaClick: (CtaAction) -> Unit) {
    Column(
        modifier = blockCard(payload.bgColor, payload.borderColor, "lorsanix_detail_components_date_card"),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        renderStyledText(payload.tag, { it.labelMedium }, LocalAppTheme.current.colors.primary, Modifier)
        renderStyledText(payload.weekday, { it.bodyMedium }, LocalAppTheme.current.colors.primary, Modifier)
        renderStyledText(payload.day, { it.headlineMedium }, LocalAppTheme.current.colors.title, Modifier)
        renderStyledText(payload.monthYear, { it.bodyMedium }, LocalAppTheme.current.colors.primary, Modifier)
        // Sunrise and sunset sit side by side, 16dp apart.
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            renderStyledText(payload.sunrise, { it.bodySmall }, LocalAppTheme.current.colors.primary, Modifier)
            renderStyledText(payload.sunset, { it.bodySmall }, LocalAppTheme.current.colors.primary, Modifier)
        }
        // Shown only when the payload has a share button; its cta goes to onCtaClick. Medium makes
        // it span the card's width.
        payload.shareButton?.let { WhatsAppShareButton(it, { share -> onCtaClick(share.cta) }, style = ShareButtonSize.Medium) }
    }
}

/** The festival carousel: each festival's image, title and subtitle; a tap opens its cta. */
@Composable
fun FestivalCarouselBlock(payload: FestivalCarouselPayload, onCtaClick: (CtaAction) -> Unit) {
    // The items stack vertically in a plain column; nothing here scrolls horizontally.
    Column(
        modifier = Modifier.fillMaxWidth().testTag("lorsanix_detail_components_festival_carousel"),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        payload.items.forEach { item ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onCtaClick(item.cta) },
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The image may be absent, so a null url and description are passed straight to
                // ImageHeader in a 56dp square.
                ImageHeader(url = item.image?.url, contentDescription = item.image?.contentDescription, modifier = Modifier.size(56.dp).clip(blockShape))
                Column {
                    renderStyledText(item.title, { it.titleSmall }, LocalAppTheme.current.colors.title, Modifier)
                    renderStyledText(item.subtitle, { it.bodySmall }, LocalAppTheme.current.colors.primary, Modifier)
                }
            }
        }
    }
}
