/*
 * Renders a paywall membership card in Compose from a MembershipCardWidget. MembershipCard stacks
 * an optional body, an optional plan section and an optional footer inside a clipped column that
 * can also have a border. CardBody layers an optional background image behind a padded column
 * holding the profile header, divider and detail items. Every text element goes through TitleText,
 * which turns a known font name into a styled AppText and sends anything else to RichText. When
 * the plan is visible, the footer shifts itself up by FooterOverlap, and the plan gets a higher
 * zIndex so it covers that shifted strip.
 */
package paywall

import android.support.v4.media.session.b_2
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import java.util.Locale

import colors.toColor
import images.RemoteImage
import richtext.TextData
import styles.font34Style
import styles.font8Style
import text.AppText
import texts.RichText
import widget.CardDetailItem
import widget.CardDivider
import widget.CardFooter
import widget.CardHeader
import widget.CardPlan
import widget.MembershipCardWidget

/**
 * Several values below are aliases of one another. SectionSpacing (12dp) also sets
 * PlanLastLineSpacing, PlanCornerRadius and FooterOverlap. CardVerticalPadding (16dp) also sets
 * ProfileImageSpacing, PlanVerticalPadding, FooterHorizontalPadding and FooterCornerRadius.
 * Changing one base value therefore moves all of its aliases.
 */
val CardHorizontalPadding = 20.dp
val CardVerticalPadding = 16.dp
val SectionSpacing = 12.dp
val ProfileImageSize = 68.dp
val ProfileBorderWidth = 2.dp
val ProfileImageSpacing = CardVerticalPadding
val TagSpacing = 5.dp
val TagImageSize = 22.dp
val SmallSpacing = 4.dp
val PlanHorizontalPadding = 26.dp
val PlanVerticalPadding = ProfileImageSpacing
val PlanLineSpacing = 6.dp
val PlanLastLineSpacing = SectionSpacing
val PlanCornerRadius = PlanLastLineSpacing
/**
 * Equal to the plan's bottom corner radius (12dp), so the strip of footer hidden under the plan is
 * exactly as tall as the plan's rounded corners.
 */
val FooterOverlap = PlanCornerRadius
val FooterHorizontalPadding = PlanVerticalPadding
val FooterBottomPadding = 8.dp
val FooterTopPadding = SmallSpacing
val FooterBorderWidth = 1.dp
val FooterCornerRadius = FooterHorizontalPadding

@Composable
fun Divider(divider: CardDivider) {
    val color =
        divider.color?.toColor() ?: m3.w_2.h_2
    // Case-sensitive match, so "Dashed" draws a solid line.
    val isDashed = divider.style == "dashed"

    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(divider.thickness.dp)
            .testTag("paywall_membership_card_divider")
    ) {
        // The line runs along the vertical middle, and its stroke width equals the canvas height,
        // so a thickness of 2 fills the full 2dp band. The dash pattern is 10px drawn, 10px
        // skipped.
        drawLine(
            color = color,
            start = Offset(0f, size.height / 2),
            end = Offset(size.width, size.height / 2),
            strokeWidth = size.height,
            pathEffect = if (isDashed) PathEffect.dashPathEffect(floatArrayOf(10f, 10f)) else null,
        )
    }
}

@Composable
fun DetailItems(items: List<CardDetailItem>) {
    // With SpaceBetween, two items sit at the far start and far end of the row. A single item
    // stays at the start.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        items.forEachIndexed { index, item ->
            // The label's alignment decides how the whole item is aligned.
            val detailAlignment =
                when (item.label?.alignment) {
                    "center" -> Alignment.CenterHorizontally
                    "end",
                    "right" -> Alignment.End

                    else -> Alignment.Start
                }

            Column(
                modifier = Modifier.testTag("paywall_membership_card_detail_item_$index"),
                horizontalAlignment = detailAlignment,
            ) {
                // Either the label or the value may be null, and TitleText then emits nothing for
                // it.
                item.label.TitleText()
                item.value.TitleText()
            }
        }
    }
}

@Composable
fun Footer(chip: CardFooter, isPlanVisible: Boolean) {
    val shape = RoundedCornerShape(bottomEnd = FooterCornerRadius, bottomStart = FooterCornerRadius)
    // Nonzero only when the plan is shown above, so a footer with no plan keeps its normal
    // position.
    val topPadding = if (isPlanVisible) FooterOverlap else 0.dp
    // When no brush results for the border or the background, the matching modifier below is
    // skipped.
    val borderBrush = b_2.y0(chip.borderColor)
    val backgroundBrush = b_2.y0(chip.background)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            // Pulls the footer up so that its top slides under the plan section.
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // Example: measured height 40px, overlap 12px. The footer reports a height of 28px
                // and is drawn from y = -12, so its top 12px sit under the plan. The background
                // and border come after this modifier, so they shift together with the content.
                val overlapPx = topPadding.roundToPx()
                layout(placeable.width, placeable.height - overlapPx) {
                    placeable.place(0, -overlapPx)
                }
            }
            .then(if (backgroundBrush != null) Modifier.background(backgroundBrush, shape) else Modifier)
            .then(if (borderBrush != null) Modifier.border(FooterBorderWidth, borderBrush, shape) else Modifier)
            .padding(
                start = FooterHorizontalPadding,
                top = topPadding + FooterTopPadding,
                end = FooterHorizontalPadding,
                bottom = FooterBottomPadding,
            )
            .testTag("paywall_membership_card_footer"),
        contentAlignment = Alignment.Center
    ) {
        chip.text.TitleText()
    }
}

@Composable
fun PlanSection(
    plans: CardPlan,
    modifier: Modifier
) {
    val shape = RoundedCornerShape(bottomEnd = PlanCornerRadius, bottomStart = PlanCornerRadius)
    val lines = plans.lines
    val backgroundBrush = b_2.y0(plans.background)

    val planModifier = modifier
        .fillMaxWidth()
        .background(backgroundBrush ?: SolidColor(m3.w_2.g), shape)
        .padding(horizontal = PlanHorizontalPadding, vertical = PlanVerticalPadding)
        .testTag("paywall_membership_card_plan")

    Column(
        modifier = planModifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        lines.forEachIndexed { index, line ->
            if (index > 0) {
                // The gap goes before every line except the first. The gap before the last line is
                // 12dp, and the others are 6dp. Example: three lines get 6dp, then 12dp. Two lines
                // get only 12dp, because index 1 is already the last line.
                Spacer(
                    Modifier.height(
                        if (index == lines.lastIndex)
                            PlanLastLineSpacing else PlanLineSpacing
                    )
                )
            }
            Row(
                modifier = Modifier.testTag("paywall_membership_card_plan_line_$index"),
                horizontalArrangement = Arrangement.Center,
            ) {
                // Baseline alignment lines up pieces with different font sizes on one baseline.
                line.forEach { text ->
                    text.TitleText(Modifier.alignByBaseline())
                }
            }
        }
    }
}

@Composable
fun ProfileHeader(header: CardHeader) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The image and its trailing spacer appear only when a URL is present, so without a URL
        // the text column starts at the row's edge.
        header.profileImageUrl?.let { imageUrl ->
            val borderBrush = b_2.y0(header.profileBorder)
            // The image is clipped to a circle before the border is added, so the border is drawn
            // inside the clipped circle.
            RemoteImage(
                imageUrl,
                null,
                Modifier
                    .size(ProfileImageSize)
                    .clip(CircleShape)
                    .then(
                        if (borderBrush != null) Modifier.border(ProfileBorderWidth, borderBrush, CircleShape)
                        else Modifier
                    )
                    .testTag("paywall_membership_card_profile_image"),
                contentScale = ContentScale.Crop,
            )

            Spacer(Modifier.width(ProfileImageSpacing))
        }

        Column {
            // The tag row is shown only when a tag exists. Its image is optional and keeps its own
            // aspect ratio at a fixed 22dp height.
            header.tag?.let { tag ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(TagSpacing),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    tag.text.TitleText(Modifier.testTag("paywall_membership_card_tag_text"))
                    tag.imageUrl?.let { imageUrl ->
                        RemoteImage(
                            imageUrl,
                            null,
                            Modifier
                                .height(TagImageSize)
                                .testTag("paywall_membership_card_tag_image"),
                            contentScale = ContentScale.FillHeight,
                        )
                    }
                }
            }

            header.titles.forEachIndexed { index, title ->
                title.TitleText(
                    modifier = Modifier.testTag("paywall_membership_card_title_$index")
                )
            }
        }
    }
}

@Composable
fun TextData?.TitleText(
    modifier: Modifier = Modifier,
) {
    if (this == null) {
        return
    }

    // Lowercased with Locale.ROOT, so "Font34Bold" matches "font34bold". Each name selects a size
    // family (34 or 8) and a weight.
    val textStyle = when (this.font?.lowercase(Locale.ROOT)) {
        "font34bold" -> font34Style { FontWeight.Bold }
        "font8bold" -> font8Style { FontWeight.Bold }
        "font8regular" -> font8Style { FontWeight.Normal }
        "font8semibold" -> font8Style { FontWeight.SemiBold }
        "font34regular" -> font34Style { FontWeight.Normal }
        "font34medium" -> font34Style { FontWeight.Medium }
        "font34semibold" -> font34Style { FontWeight.SemiBold }
        "font8medium" -> font8Style { FontWeight.Medium }
        else -> null
    }

    // Unknown or missing fonts are rendered by the generic text element.
    if (textStyle == null) {
        RichText(modifier, this)
        return
    }

    // Unlike the font name, alignment is compared case-sensitively.
    val textAlign = when (this.alignment) {
        "center" -> TextAlign.Center
        "end", "right" -> TextAlign.End
        else -> TextAlign.Start
    }

    AppText(
        text = this.text,
        style = textStyle,
        modifier = modifier,
        color = this.color.toColor(),
        textAlign = textAlign,
        strikeThroughStyle = this.strikeThrough
    )
}

@Composable
fun CardBody(
    header: CardHeader?,
    divider: CardDivider?,
    details: List<CardDetailItem>,
) {
    // The header's background is applied to the whole body box, which also contains the divider
    // and the detail items.
    val backgroundBrush = b_2.y0(header?.background)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                layout(placeable.width, placeable.height) {
                    placeable.place(0, 0)
                }
            }
            .then(if (backgroundBrush != null) Modifier.background(backgroundBrush) else Modifier),
        contentAlignment = Alignment.CenterStart,
    ) {
        // matchParentSize makes the image take the size of the column below without adding to it,
        // so the image stretches over the whole padded body.
        header?.backgroundImageUrl?.let { imageUrl ->
            RemoteImage(
                imageUrl,
                null,
                Modifier
                    .matchParentSize()
                    .testTag("paywall_membership_card_header_bg_image"),
                contentScale = ContentScale.FillBounds,
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CardHorizontalPadding, vertical = CardVerticalPadding),
            verticalArrangement = Arrangement.spacedBy(SectionSpacing),
        ) {
            header?.let { ProfileHeader(it) }
            divider?.let { Divider(it) }
            // An empty list skips the row entirely, which also avoids an empty SpacedBy slot.
            if (details.isNotEmpty()) DetailItems(details)
        }
    }
}

@Composable
fun MembershipCard(
    widget: MembershipCardWidget,
    modifier: Modifier
) {
    val border = widget.border
    // A missing border gives square corners (radius 0), although clipping still applies.
    val shape = RoundedCornerShape((border?.cornerRadius ?: 0).dp)
    val borderSize = border?.width ?: 0
    val borderBrush = b_2.y0(widget.borderColor)
    val padding = widget.padding

    val mainModifier = modifier
        .testTag("paywall_membership_card_container")
        .fillMaxWidth()
        .padding(
            start = (padding?.start ?: 0).dp,
            top = (padding?.top ?: 0).dp,
            end = (padding?.end ?: 0).dp,
            bottom = (padding?.bottom ?: 0).dp,
        )
        .clip(shape)
        .then(
            if (borderSize > 0 && borderBrush != null) Modifier.border(borderSize.dp, borderBrush, shape)
            else Modifier
        )

    Column(modifier = mainModifier) {

        if (widget.isHeaderVisible())
            // A missing details section is passed as an empty list, so CardBody never receives
            // null.
            CardBody(
                widget.header,
                widget.divider,
                widget.details?.items
                    ?: emptyList()
            )

        widget.plan?.takeIf { widget.isPlanVisible() }?.let { plans ->
            // Drawn above the footer, which slides under the plan.
            PlanSection(
                plans,
                Modifier.zIndex(1f)
            )
        }

        // A footer without text is dropped entirely, including its background and border.
        widget.footer?.takeIf { it.text != null }?.let { chip ->
            Footer(
                chip = chip,
                isPlanVisible = widget.isPlanVisible()
            )
        }
    }
}
