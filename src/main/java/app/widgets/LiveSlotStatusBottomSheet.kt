/*
 * Renders a live slot status sheet as a vertical stack of up to three optional sections: a status
 * row, a next-slot card with a call-to-action button, and a horizontal carousel of alternative
 * cards. SlotStatusContent is the entry point and hands slices of the widget to the private
 * StatusRow, NextSlotCard and AlternativeCard composables. Every tap goes through the single
 * onClick callback as a pair of the tapped cta and the whole sheet widget. Each drawn element
 * carries a test tag so UI tests can find it.
 */
package app.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import teltaza.data.LiveSlotNextV0
import teltaza.data.LiveSlotStatusBottomSheetV0
import teltaza.data.LiveSlotStatusV0
import app.components.TagView as MediaInfoBlock
import app.components.appClickable
import app.components.backgroundBrush
import app.components.backgroundColor
import app.theme.LocalAppTheme
import app.ui.button.ButtonContent
import app.ui.button.ButtonSizeDp
import app.ui.button.ButtonVariant
import image.ImageHeader
import org.slf4j.helpers.SkuActionButton
import text.AppText
import app.ui.text.TextComponentView
import java.util.Locale

/**
 * Several of these dp constants share a value but serve different roles: CarouselPadding is the
 * corner radius of alternative cards, and CarouselItemPadding is both the carousel's edge inset
 * and the card shadow radius.
 */
private val DefaultSpacing = 16.dp
private val ContainerPadding = 16.dp
private val SheetBottomPadding = 24.dp
private val CardSpacing = 16.dp
private val TextSpacing = 10.dp
private val IconSpacing = 10.dp
private val SmallSpacing = 4.dp
private val MediumSpacing = 12.dp
private val LargeSpacing = 12.dp
private val InnerPadding = 16.dp
private val ItemSpacing = 12.dp
private val SectionSpacing = 12.dp
private val CarouselSpacing = 16.dp
private val SlotCardWidth = 240.dp
private val AlternativeCardHeight = 170.dp
private val CarouselPadding = 16.dp
private val CarouselItemPadding = 15.dp
private val SectionGap = 12.dp

@Composable
fun SlotStatusContent(
    widget: LiveSlotStatusBottomSheetV0,
    modifier: Modifier = Modifier,
    onClick: (Any?, Any?) -> Unit
) {
    // spacedBy puts a CardSpacing gap only between sections that are actually emitted, so a
    // skipped section leaves no empty gap.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = DefaultSpacing,
                top = ContainerPadding,
                end = DefaultSpacing,
                bottom = SheetBottomPadding
            )
            .testTag("live_slot_status_bottom_sheet_container"),
        verticalArrangement = Arrangement.spacedBy(CardSpacing)
    ) {
        val alternatives = widget.alternatives
        // The status row is drawn only when status is non-null.
        widget.status?.let { status ->
            StatusRow(status)
        }

        // When nextSlot exists, its card is always drawn. Its title is optional and sits
        // IconSpacing above the card.
        widget.nextSlot?.let { nextSlot ->
            Column(
                verticalArrangement = Arrangement.spacedBy(IconSpacing)
            ) {
                nextSlot.title?.let { title ->
                    TextComponentView(
                        modifier = Modifier.testTag("live_slot_status_bottom_sheet_next_slot_title"),
                        component = title
                    )
                }
                NextSlotCard(nextSlot, widget, onClick = onClick)
            }
        }

        // A null list and an empty list are treated the same way: the carousel and its title are
        // both hidden.
        val alternativeItems = alternatives?.data
        if (!alternativeItems.isNullOrEmpty()) {
            Column(
                verticalArrangement = Arrangement.spacedBy(MediumSpacing)
            ) {
                // The safe call on alternatives is still needed because it is a nullable local,
                // even though a non-empty data list implies it is present.
                alternatives?.title?.let { title ->
                    TextComponentView(
                        modifier = Modifier.testTag("live_slot_status_bottom_sheet_alternatives_title"),
                        component = title
                    )
                }

                // The end inset is CarouselSpacing plus CarouselItemPadding, 16 + 15 = 31 dp,
                // against 15 dp at the start, which leaves extra room after the last card.
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onGloballyPositioned { }
                        .testTag("live_slot_status_bottom_sheet_alternatives_carousel"),
                    horizontalArrangement = Arrangement.spacedBy(SectionSpacing),
                    contentPadding = PaddingValues(
                        start = CarouselItemPadding,
                        end = CarouselSpacing + CarouselItemPadding
                    )
                ) {
                    // This reads the same list that was checked above, with orEmpty only to
                    // satisfy nullability. A tap sends the alternative's cta together with the
                    // parent sheet widget, not the alternative itself.
                    items(widget.alternatives?.data.orEmpty()) { alternative ->
                        AlternativeCard(alternative, onClick = { onClick(alternative.cta, widget) })
                    }
                }
            }
        }
    }
}

/**
 * Places the optional icon to the left of a column holding the time range over the message, with
 * both centred vertically.
 */
@Composable
private fun StatusRow(status: LiveSlotStatusV0, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTag("live_slot_status_bottom_sheet_status_row"),
        horizontalArrangement = Arrangement.spacedBy(TextSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val icon = status.icon
        // A null or blank url drops the icon entirely, so the Row then starts directly with the
        // text column.
        val iconUrl = icon?.url?.takeIf { it.isNotBlank() }
        if (iconUrl != null) {
            // Width and height fall back to 40 dp independently; for example, width 24 with a null
            // height gives a 24 by 40 dp icon.
            ImageHeader(
                url = iconUrl,
                contentDescription = null,
                modifier = Modifier
                    .size((icon?.width ?: 40).dp, (icon?.height ?: 40).dp)
                    .testTag("live_slot_status_bottom_sheet_status_icon"),
                contentScale = ContentScale.Fit
            )
        }

        Column {
            status.timeRange?.let { timeRange ->
                TextComponentView(
                    modifier = Modifier.testTag("live_slot_status_bottom_sheet_status_time_range"),
                    component = timeRange
                )
            }

            status.message?.let { message ->
                TextComponentView(
                    modifier = Modifier.testTag("live_slot_status_bottom_sheet_status_message"),
                    component = message
                )
            }
        }
    }
}

/**
 * Builds a rounded card with an icon and text row above an optional full-width button.
 */
@Composable
private fun NextSlotCard(
    nextSlot: LiveSlotNextV0,
    widget: LiveSlotStatusBottomSheetV0,
    modifier: Modifier = Modifier,
    onClick: (Any?, Any?) -> Unit
) {
    // Falls back to a solid color when the background gives no brush
    val background = backgroundBrush(nextSlot.bgColor)
        ?: SolidColor(backgroundColor(Color.White, nextSlot.bgColor))
    // The same shape is used for clip and background, so the fill and its contents share the 12 dp
    // rounded corners.
    val shape = RoundedCornerShape(LargeSpacing)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(background, shape)
            .padding(InnerPadding)
            .testTag("live_slot_status_bottom_sheet_next_slot_card"),
        verticalArrangement = Arrangement.spacedBy(ItemSpacing)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(SmallSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // As in StatusRow, the icon is shown only for a non-blank url, and each missing
            // dimension defaults to 40 dp.
            nextSlot.icon?.takeIf { !it.url.isNullOrBlank() }?.let { icon ->
                ImageHeader(
                    url = icon.url,
                    contentDescription = null,
                    modifier = Modifier
                        .size((icon.width ?: 40).dp, (icon.height ?: 40).dp)
                        .testTag("live_slot_status_bottom_sheet_next_slot_icon"),
                    contentScale = ContentScale.Fit
                )
            }

            // weight(1f) gives the text the row width left over after the icon, so long text wraps
            // instead of pushing past the card edge.
            nextSlot.text?.let { text ->
                TextComponentView(
                    modifier = Modifier
                        .weight(1f)
                        .testTag("live_slot_status_bottom_sheet_next_slot_text"),
                    component = text
                )
            }
        }

        // Matching ignores case through a locale-independent lowercase, so "Outline" becomes
        // "outline" and maps to SecondaryOutline. A null or unrecognised value becomes Primary.
        nextSlot.cta?.let { cta ->
            val variant = when (cta.variant?.lowercase(Locale.ROOT)) {
                "transparent" -> ButtonVariant.Transparent
                "outline" -> ButtonVariant.SecondaryOutline
                "secondary" -> ButtonVariant.Secondary
                "primary" -> ButtonVariant.Primary
                "ghost" -> ButtonVariant.Ghost
                else -> ButtonVariant.Primary
            }
            // Both the short and the suffixed names are accepted; for example, "MD" and "md_40"
            // both give MD_40. A null or unknown size becomes LG_48.
            val size = when (cta.size?.lowercase(Locale.ROOT)) {
                "lg", "lg_48" -> ButtonSizeDp.LG_48
                "md", "md_40" -> ButtonSizeDp.MD_40
                "sm", "sm_32" -> ButtonSizeDp.SM_32
                "xl", "xl_56" -> ButtonSizeDp.XL_56
                "xs", "xs_24" -> ButtonSizeDp.XS_24
                else -> ButtonSizeDp.LG_48
            }
            // A null text shows as an empty label. The icon from cta trails the text, and a tap
            // passes this cta with the sheet widget.
            SkuActionButton(
                text = cta.text.orEmpty(),
                onClick = { onClick(cta, widget) },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("live_slot_status_bottom_sheet_next_slot_cta"),
                variant = variant,
                size = size,
                buttonContent = ButtonContent.IconTrailing,
                icon = cta.icon
            )
        }
    }
}

/**
 * Draws one carousel item, which is the widget parameter here, as a 240 dp wide card with an image
 * area above its title.
 */
@Composable
private fun AlternativeCard(
    widget: StoreCardWidget,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(CarouselPadding)
    // The shadow is applied before clip so it is not cut off by the rounded shape. The card is
    // clickable only when the item has a cta, so cards without one ignore taps. The remembered
    // interaction source keeps its state across recompositions.
    Column(
        modifier = modifier
            .width(SlotCardWidth)
            .dropShadow(
                shape,
                Shadow(radius = CarouselItemPadding, color = Color.Black.copy(alpha = 0.1f))
            )
            .clip(shape)
            .background(LocalAppTheme.current.colors.backgroundPrimary, shape)
            .appClickable(
                interactionSource = remember { MutableInteractionSource() },
                enabled = widget.cta != null,
                onClick = onClick
            )
            .testTag("live_slot_status_bottom_sheet_alternative_card")
    ) {
        // Card image section
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(AlternativeCardHeight)
                .background(LocalAppTheme.current.colors.backgroundSecondary, RectangleShape)
        ) {
            // FillBounds stretches the image to the full 170 dp box, so its aspect ratio is not
            // kept. The title doubles as the image's content description.
            ImageHeader(
                url = widget.image?.url,
                contentDescription = widget.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(AlternativeCardHeight),
                contentScale = ContentScale.FillBounds
            )

            // It is declared after the image, so it is drawn on top of it, inset 6 dp from the
            // start and 7 dp from the top.
            MediaInfoBlock(
                widget.statusTag,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 6.dp, top = 7.dp)
            )
        }

        // Long titles stop at three lines and end in an ellipsis, with SectionGap padding on every
        // side.
        AppText(
            text = widget.title,
            onTextLayout = { },
            modifier = Modifier.padding(SectionGap),
            color = LocalAppTheme.current.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
    }
}
