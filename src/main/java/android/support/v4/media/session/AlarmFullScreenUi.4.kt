/*
 * Renders a product card for a SKU widget as a Compose composable. The left side holds title and
 * price text, the right side holds an image with a quantity control, and optional tags sit above
 * and below. The caller owns the quantity: the card only reads it and reports requested changes
 * through onQuantityChange, so the caller must recompose with the new value for the card to
 * change. One piece of local state, showMaxReached, is set when the plus action hits
 * widget.maxQuantity and drives a timed overlay hint at the bottom of the card.
 */
package android.support.v4.media.session

import app.theme.TeltazaColors
import app.theme.FooterTagColors
import app.theme.GiftColors

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import text.StyledText
import app.talravex.RemoteImage

import java.lang.reflect.Field

import app.widgets.SkuCardWidget

import kotlinx.coroutines.delay

import app.heartbeat.gradientBrush

import org.slf4j.helpers.q_2

import app.astro.ui.parseHexColor

import app.components.clickableNoIndication

import app.navigation.router.TeltazaTagItem

import app.ui.button.ButtonSize
import app.ui.button.ButtonType
import app.ui.button.IconPosition

import encoding.b_2
import encoding.d_2

import app.theme.ThemeHolder

public abstract class AlarmFullScreenUi : d_2, b_2 {
    public companion object {
        @JvmField
        public var reflectionChecked: Boolean = false

        @JvmField
        public var cachedField: Field? = null

        @JvmField
        public var cachedImage: t3.f_2? = null

        /**
         * Draws the card and routes input: tapping the card body calls onCardClick, the stepper's
         * actions call onQuantityChange or onCtaClick, and the zero-quantity branch sends 1.
         * modifier is applied only to the outer Box, so the caller's size and placement wrap both
         * the card and the overlay hint.
         */
        @Composable
        @JvmStatic
        public fun SkuCard(
            widget: SkuCardWidget,
            quantity: Int,
            onCardClick: () -> Unit,
            onQuantityChange: (Int) -> Unit,
            onCtaClick: ((ctaLink: String?) -> Unit)? = null,
            modifier: Modifier,
            onQuantityInput: ((Int) -> Unit)? = null,
        ) {
            val radius = 16.dp
            val shape = RoundedCornerShape(radius)
            // remember keeps the flag across recompositions of this card; it starts false again if
            // the card leaves composition and comes back, so a hint showing at that moment is not
            // restored.
            val showMaxReached = remember { mutableStateOf(false) }
            // The effect exists only while the flag is true; keyed on Unit, it starts when the
            // flag turns true and is cancelled when the flag drops back to false and this branch
            // stops emitting it. Setting the flag true while it is already true does not restart
            // the 2000 ms timer, so a second press at the limit does not lengthen the hint.
            if (showMaxReached.value) {
                // Hides the "max quantity" hint again after a short while
                LaunchedEffect(Unit) {
                    delay(2000)
                    showMaxReached.value = false
                }
            }
            // Card surface and text colors come from ThemeHolder, while the tag, item name and
            // gift fallback colors come from the fixed TeltazaColors, FooterTagColors and
            // GiftColors objects.
            val colors = ThemeHolder.colors

            Box(modifier = modifier) {
                // Modifier order matters here: dropShadow comes before clip so the shadow falls
                // outside the clipped area, background comes after clip so the rectangle fill is
                // cut to the 16 dp rounded shape, and the border is drawn on top with the same
                // shape.
                Column(
                    modifier = Modifier
                        .testTag("teltaza_widgets_sku_card_card")
                        .dropShadow(shape, Shadow(radius = radius, color = Color.Black.copy(alpha = 0.1f)))
                        .clip(shape)
                        .background(colors.cardBackground, RectangleShape)
                        .border(1.dp, colors.border, shape)
                        .clickableNoIndication(remember { MutableInteractionSource() }, false, onCardClick),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The top tag is rounded only at topStart and bottomEnd, so its top-left
                    // corner follows the card's 16 dp corner and its bottom-right corner is
                    // rounded toward the content.
                    widget.productCards?.let {
                        TeltazaTagItem(
                            it,
                            shape = RoundedCornerShape(topStart = radius, bottomEnd = radius),
                            startColor = TeltazaColors.tagStart,
                            endColor = TeltazaColors.tagEnd,
                            size = 20,
                        )
                    }

                    // IntrinsicSize.Max sizes the row to its tallest child, which lets the text
                    // column's fillMaxHeight stretch to the image column's height. With
                    // SpaceBetween the price block then sits at the bottom, so a 120 dp image
                    // beside a short title leaves the free space between the title block and the
                    // price block.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(12.dp)
                            .height(IntrinsicSize.Max),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Content
                        Column(
                            modifier = Modifier.weight(1f).fillMaxHeight(),
                            verticalArrangement = Arrangement.SpaceBetween,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Title
                            Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
                                // The title is capped at two lines with an ellipsis, while
                                // itemName below has no line limit.
                                StyledText(
                                    widget.title,
                                    style = { it.titleSmall },
                                    modifier = Modifier.testTag("teltaza_sku_card_item_title"),
                                    color = colors.textPrimary,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                )

                                widget.itemName?.let {
                                    StyledText(
                                        it,
                                        style = { s -> s.bodySmall },
                                        modifier = Modifier.testTag("teltaza_sku_card_item_name"),
                                        color = TeltazaColors.itemName,
                                    )
                                }

                                // detail is shown only when subtitle is also non-null, so a widget
                                // with detail but no subtitle shows neither; the detail text is
                                // trimmed of leading and trailing whitespace before display.
                                if (widget.subtitle != null) {
                                    StyledText(
                                        widget.subtitle,
                                        style = { it.bodySmall },
                                        modifier = Modifier.testTag("teltaza_sku_card_item_subtitle"),
                                        color = colors.textSecondary,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 2,
                                    )
                                    widget.detail?.let {
                                        StyledText(
                                            it.trim(),
                                            style = { s -> s.bodySmall },
                                            modifier = Modifier.testTag("teltaza_sku_card_item_trim"),
                                            color = colors.textSecondary,
                                        )
                                    }
                                }
                            }

                            // Price
                            Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
                                // widget.text, when present, is limited to one line above the
                                // price row.
                                widget.text?.let {
                                    StyledText(
                                        it,
                                        style = { s -> s.bodySmall },
                                        modifier = Modifier.testTag("teltaza_sku_card_item_text"),
                                        color = colors.textSecondary,
                                        maxLines = 1,
                                    )
                                }

                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    StyledText(
                                        widget.price,
                                        style = { it.titleSmall },
                                        modifier = Modifier.testTag("teltaza_sku_card_item_price"),
                                        color = colors.priceColor,
                                    )

                                    // secondaryPrice is drawn struck through beside price.
                                    widget.secondaryPrice?.let {
                                        StyledText(
                                            it,
                                            style = { s -> s.bodySmall },
                                            modifier = Modifier.testTag("teltaza_sku_card_item_price_2"),
                                            color = colors.textSecondary,
                                            textDecoration = TextDecoration.LineThrough,
                                        )
                                    }

                                    widget.giftsData?.let {
                                        // Each entry of it.colors goes through parseHexColor, and
                                        // the parsed list feeds the gradient only when it has at
                                        // least two entries. For example, one entry in it.colors
                                        // gives a list of size 1, so the gradient falls back to
                                        // GiftColors.gradientStart and white.
                                        val giftColors = it.colors.map { c -> parseHexColor(c) }
                                        val brushColors = if (giftColors.size >= 2) giftColors else listOf(GiftColors.gradientStart, Color.White)
                                        // The label color comes from it.label when present,
                                        // otherwise from the theme's priceColor. The box behind
                                        // the text is rounded only on its start side, and the text
                                        // it shows is it.deeplink.
                                        val labelTc = it.label?.let { l -> parseHexColor(l) } ?: colors.priceColor
                                        Box(
                                            modifier = Modifier
                                                .background(
                                                    gradientBrush(brushColors),
                                                    RoundedCornerShape(topStart = 30.dp, bottomStart = 30.dp)
                                                )
                                                .padding(horizontal = 8.dp)
                                        ) {
                                            StyledText(
                                                it.deeplink,
                                                style = { s -> s.labelSmall },
                                                modifier = Modifier.testTag("teltaza_sku_card_item_dl"),
                                                color = labelTc,
                                            )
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
                            // The column's negative 20 dp spacing pulls whatever follows the image
                            // 20 dp up over its bottom edge. The image is a fixed 120 dp square
                            // with 12 dp rounded corners, drawn over a background in the border
                            // color. With no image, the stepper or the zero-quantity branch is the
                            // column's only child, so no spacing applies.
                            widget.image?.let {
                                RemoteImage(
                                    Modifier
                                        .size(120.dp)
                                        .clip(RoundedCornerShape(12.dp))
                                        .background(colors.border, RectangleShape),
                                    null,
                                    null,
                                    null,
                                    it,
                                )
                            }

                            // The stepper appears only for a positive quantity. Minus sends
                            // quantity - 1 with no lower bound here, so from 1 it sends 0; once
                            // the caller applies that, the next composition swaps the stepper for
                            // the statsData branch.
                            if (quantity > 0) {
                                QuantityStepper(
                                    quantity,
                                    { onQuantityChange(quantity - 1) },
                                    {
                                        // widget.maxQuantity caps plus: with a max of 3, quantity
                                        // 2 sends 3. At quantity 3, onQuantityChange is not
                                        // called; instead maxQuantityText goes to onCtaClick, if
                                        // one was given, and the hint is raised.
                                        if (quantity < widget.maxQuantity) {
                                            onQuantityChange(quantity + 1)
                                        } else {
                                            onCtaClick?.invoke(widget.maxQuantityText)
                                            showMaxReached.value = true
                                        }
                                    },
                                    Modifier.wrapContentSize(),
                                )
                            } else {
                                // For zero or negative quantity, q_2.h gets the statsData text or
                                // an empty string and a callback that sends 1 to onQuantityChange;
                                // with no statsData nothing is placed under the image.
                                widget.statsData?.let { cta ->
                                    q_2.h(
                                        cta.text ?: "",
                                        { onQuantityChange(1) },
                                        Modifier.wrapContentSize().testTag("teltaza_widgets_sku_card_cta_add"),
                                        ButtonType.Success,
                                        ButtonSize.MD_40,
                                        IconPosition.IconLeading,
                                        null,
                                        cta.icon,
                                    )
                                }
                            }
                        }
                    }

                    // The footer tag spans the full width and its bottom corners match the card's
                    // 16 dp radius, so it follows the card's bottom edge.
                    widget.tag?.let {
                        TeltazaTagItem(
                            it,
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(bottomEnd = radius, bottomStart = radius),
                            startColor = FooterTagColors.start,
                            endColor = FooterTagColors.end,
                            size = 16,
                            horizontalArrangement = Arrangement.Center,
                            fillWidth = true,
                            showIcon = true,
                        )
                    }
                }

                // The hint follows the card column inside the same Box, so it is drawn on top of
                // the card, centered and 8 dp above its bottom.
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
                        // A fixed English message is used when the widget gives no
                        // maxQuantityText; the same maxQuantityText is what the plus action passes
                        // to onCtaClick.
                        StyledText(
                            widget.maxQuantityText ?: "Max quantity reached",
                            style = { it.labelMedium },
                            modifier = Modifier.testTag("teltaza_sku_card_item_reached"),
                            color = Color.White,
                        )
                    }
                }
            }
        }
    }
}
