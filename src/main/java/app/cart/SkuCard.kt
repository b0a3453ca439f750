/*
 * Renders one SKU card from the widget and the quantity the caller passes in. The card never
 * changes the quantity itself: it reports every change through onQuantityChange, and the next
 * composition shows the new count. The only state it keeps is the max-reached flag, which the
 * increment handler sets when a tap would pass the batch size and a launched effect clears. The
 * quantity picks the control under the image: the stepper above zero, the CTA's add button at
 * zero, or nothing when there is no CTA. While the flag is set, a notice also shows over the
 * bottom of the card.
 */
package app.cart

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.mandir2.parseHexColor
import app.navigation.router.CategoryTag
import app.theme.LocalAppColors
import app.ui.button.AppButton
import app.ui.button.ButtonContent
import app.ui.button.ButtonSizeDp
import app.ui.button.ButtonVariant
import app.widgets.SkuCardWidget
import kotlinx.coroutines.delay
import text.StyledText

/**
 * The Teltaza SKU card (source form of the decompiled AlarmFullScreenUi.SkuCard,
 * android/support/v4/media/session/AlarmFullScreenUi.4.kt, written there over another version's
 * fields; here over the card's own, as the SKU sheet reads them): the delivery tag, title, offerings
 * label, subtitle with the offerings, then the frequency, price, slashed price and discount tag,
 * the image with the quantity stepper (or the CTA's add button) over its bottom edge, and the popular
 * tag as footer. At the batch size an increment is refused: [onCtaClick] hears the size limit message
 * and the limit notice shows for 2 s.
 */
@Composable
fun SkuCard(
    widget: SkuCardWidget,
    quantity: Int,
    onCardClick: () -> Unit,
    onQuantityChange: (Int) -> Unit,
    onCtaClick: ((ctaLink: String?) -> Unit)? = null,
    modifier: Modifier,
) {
    // This one value sets the card corners, the shadow blur, the tag corners and the hint's padding.
    val radius = 16.dp
    // The same shape sets the shadow, the clip and the border, so all three follow one outline.
    val shape = RoundedCornerShape(radius)
    // Remembered per card in the composition, so the flag survives recomposition but starts false
    // again when the card leaves the composition and comes back.
    val showMaxReached = remember { mutableStateOf(false) }
    // The effect exists only while the flag is true. Its key is Unit, so a second refused tap does
    // not restart it, and the notice hides 2 s after the first refusal, not the last.
    if (showMaxReached.value) {
        // Hides the "max quantity" hint again after a short while
        LaunchedEffect(Unit) {
            delay(2000)
            // Clearing the flag removes this effect from the composition on the next pass.
            showMaxReached.value = false
        }
    }
    val colors = LocalAppColors.current

    // The outer Box lets the limit notice sit over the card instead of below it.
    Box(modifier = modifier) {
        // The shadow is drawn before the clip so it spreads outside the rounded card. The click
        // passes no indication, so a tap shows no ripple.
        Column(
            modifier = Modifier
                .testTag("teltaza_widgets_sku_card_card")
                .dropShadow(shape, Shadow(radius = radius, color = Color.Black.copy(alpha = 0.1f)))
                .clip(shape)
                .background(colors.surface, RectangleShape)
                .border(1.dp, colors.outline, shape)
                .clickable(remember { MutableInteractionSource() }, null, onClick = onCardClick),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            widget.deliveryInfo?.let {
                // Only its top-start and bottom-end corners are rounded, so the tag sits flush in
                // the card's top-left corner.
                CategoryTag(
                    it,
                    shape = RoundedCornerShape(topStart = radius, bottomEnd = radius),
                    backgroundColor = colors.chipBackground,
                    textColor = colors.chipText,
                    imageSize = 20,
                )
            }

            // Max intrinsic height makes the row as tall as its taller child, so the text column
            // can fill that height and spread its two blocks apart.
            Row(
                modifier = Modifier.fillMaxWidth().padding(12.dp).height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // SpaceBetween pins the name block to the top of the row's height and the price
                // block to the bottom.
                Column(
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
                        // A title longer than two lines ends in an ellipsis.
                        StyledText(
                            widget.title,
                            style = { it.titleSmall },
                            modifier = Modifier.testTag("teltaza_sku_card_item_title"),
                            color = colors.onSurface,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                        // The label shows whenever it is set, with or without a subtitle.
                        widget.offeringsLabel?.let {
                            StyledText(it, style = { s -> s.bodySmall }, modifier = Modifier.testTag("teltaza_sku_card_item_name"), color = colors.label)
                        }
                        // The offerings show only together with a subtitle.
                        if (widget.subtitle != null) {
                            StyledText(
                                widget.subtitle,
                                style = { it.bodySmall },
                                modifier = Modifier.testTag("teltaza_sku_card_item_subtitle"),
                                color = colors.onSurfaceVariant,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                            )
                            widget.offeringsData?.let {
                                // Whitespace around the offerings is trimmed before they show.
                                StyledText(it.trim(), style = { s -> s.bodySmall }, modifier = Modifier.testTag("teltaza_sku_card_item_trim"), color = colors.onSurfaceVariant)
                            }
                        }
                    }

                    Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
                        widget.frequency?.let {
                            // The frequency is cut to a single line.
                            StyledText(it, style = { s -> s.bodySmall }, modifier = Modifier.testTag("teltaza_sku_card_item_text"), color = colors.onSurfaceVariant, maxLines = 1)
                        }
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                            StyledText(widget.price, style = { it.titleSmall }, modifier = Modifier.testTag("teltaza_sku_card_item_price"), color = colors.priceColor)
                            widget.slashPrice?.let {
                                StyledText(
                                    it, style = { s -> s.bodySmall }, modifier = Modifier.testTag("teltaza_sku_card_item_price_2"),
                                    color = colors.onSurfaceVariant, textDecoration = TextDecoration.LineThrough,
                                )
                            }
                            widget.discountTag?.let {
                                // Fewer than two colours take the default pair.
                                val tagColors = it.bgGradient.map { c -> parseHexColor(c) }
                                val brushColors = if (tagColors.size >= 2) tagColors else listOf(colors.gradientStart, Color.White)
                                // A missing text colour uses the price colour, so the tag text
                                // matches the price beside it.
                                val labelTc = it.textColor?.let { l -> parseHexColor(l) } ?: colors.priceColor
                                // Only the left corners are rounded, at 30 dp.
                                Box(
                                    modifier = Modifier
                                        .background(Brush.horizontalGradient(brushColors), RoundedCornerShape(topStart = 30.dp, bottomStart = 30.dp))
                                        .padding(horizontal = 8.dp),
                                ) {
                                    StyledText(it.text, style = { s -> s.labelSmall }, modifier = Modifier.testTag("teltaza_sku_card_item_dl"), color = labelTc)
                                }
                            }
                        }
                    }
                }

                // Image with quantity selector or CTA overlapping its bottom edge
                Column(
                    modifier = Modifier.wrapContentSize(),
                    verticalArrangement = Arrangement.spacedBy((-20).dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The 120 dp image sits on the outline colour. The column's negative 20 dp
                    // spacing pulls the control below it up over the image's bottom edge.
                    widget.media?.let {
                        Box(Modifier.size(120.dp).clip(RoundedCornerShape(12.dp)).background(colors.outline, RectangleShape)) {
                            it.renderContent(Modifier, null, null, null)
                        }
                    }
                    // Decrement sends the quantity minus one. From 1 that is 0, and the next
                    // composition swaps the stepper for the add button, which always sends 1
                    // whatever the batch size.
                    if (quantity > 0) {
                        QuantityStepper(
                            quantity,
                            { onQuantityChange(quantity - 1) },
                            {
                                // At the batch size the tap goes to onCtaClick with the limit message, and the hint shows.
                                val max = widget.batchSize
                                // With a batch size of 3, a tap at 2 sends 3 and a tap at 3 is
                                // refused. A null batch size never refuses, and a quantity already
                                // above the batch size is refused too.
                                if (max == null || quantity < max) {
                                    onQuantityChange(quantity + 1)
                                } else {
                                    // The callback and the message may each be null; with no
                                    // callback nothing is reported, and only the notice shows.
                                    onCtaClick?.invoke(widget.sizeLimitMessage)
                                    showMaxReached.value = true
                                }
                            },
                            Modifier.wrapContentSize(),
                        )
                    } else {
                        // With a quantity of 0 and no CTA, neither a stepper nor an add button shows.
                        widget.cta?.let { cta ->
                            AppButton(
                                text = cta.text ?: "",
                                onClick = { onQuantityChange(1) },
                                modifier = Modifier.wrapContentSize().testTag("teltaza_widgets_sku_card_cta_add"),
                                variant = ButtonVariant.Success,
                                size = ButtonSizeDp.MD_40,
                                content = ButtonContent.IconLeading,
                            )
                        }
                    }
                }
            }

            widget.popularTag?.let {
                // The footer tag rounds its bottom corners to the card radius and centres its
                // content across the full width.
                CategoryTag(
                    it,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(bottomEnd = radius, bottomStart = radius),
                    imageSize = 16,
                    arrangement = Arrangement.Center,
                )
            }
        }

        // The notice is aligned to the Box's bottom centre, so it covers the lower part of the
        // card rather than adding height.
        if (showMaxReached.value) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 8.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(Color(0xCC000000))
                    .padding(horizontal = radius, vertical = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Without a size limit message from the widget, the notice falls back to this
                // fixed text.
                StyledText(
                    widget.sizeLimitMessage ?: "Max quantity reached",
                    style = { it.labelMedium },
                    modifier = Modifier.testTag("teltaza_sku_card_item_reached"),
                    color = Color.White,
                )
            }
        }
    }
}
