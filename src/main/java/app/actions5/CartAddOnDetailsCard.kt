/*
 * Renders a detail card for one cart add-on item: an optional top label, a left column with title,
 * subtitle and prices, and on the right an image with an add/quantity control laid over its lower
 * edge. The values derived at the top from the item decide which of these parts appear, and each
 * is recomputed on every recomposition. Taps on the control go to the caller's callbacks, so the
 * quantity shown comes only from the item passed in.
 */
package app.actions5

import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ChipColors
import app.theme.IconColors
import app.theme.StatusColors
import app.theme.LocalThemeHolder
import dralarix.model.CartAddOnItem
import dralarix.model.CartPackageInfo
import app.ui.ImageHeader
import app.components.AddButton
import app.components.DeliverableBanner
import text.StyledText

/**
 * Has no state of its own, so a change in quantity appears only when the caller passes a new item.
 */
@Composable
fun CartAddOnDetailsCard(
    item: CartAddOnItem,

    packageInfo: CartPackageInfo?,
    source: String?,
    onIncrease: () -> Unit,
    onDecrease: () -> Unit,
    onAddAndClose: () -> Unit
) {
    val deliverableText = item.deliverableText
    // A blank tag counts as absent, so the badge branch below never draws an empty badge.
    val discountTag = item.discountTag?.takeIf { it.isNotBlank() }
    // Negative quantities are clamped, so -2 becomes 0 and the add handler below treats the next
    // tap as the first add.
    val quantity = item.quantity.coerceAtLeast(0)
    // The banner needs both the deliverable flag and non-blank text; a deliverable item with blank
    // text falls through to the discount badge check.
    val showDeliverableBanner = item.isDeliverable && !deliverableText.isNullOrBlank()
    // Only the top-start and bottom-end corners are rounded, giving the label a tab shape in the
    // card's top-left corner.
    val labelShape = RoundedCornerShape(topStart = 16.dp, topEnd = 0.dp, bottomEnd = 16.dp, bottomStart = 0.dp)
    val cardShape = RoundedCornerShape(16.dp)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 20.dp)
            .testTag("dralarix_addon_details_card")
    ) {
        // The order of modifiers matters: dropShadow comes before clip so the shadow is drawn
        // outside the clipped card, and background and border follow clip so both keep the rounded
        // shape.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .dropShadow(
                    cardShape,
                    Shadow(
                        radius = 16.dp,
                        spread = 60.dp,
                        color = Color.Black.copy(alpha = 0.1f),
                        offset = DpOffset.Zero,
                    ),
                )
                .clip(cardShape)
                .background(CardBackground)
                .border(1.dp, ChipColors.chipOutline, cardShape),
        ) {
            // The inner surface color is read from LocalThemeHolder.current and so follows the
            // theme, while the outer CardBackground is a fixed color.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(cardShape)
                    .background(LocalThemeHolder.current.cardSurface),
            ) {
                // At most one label is shown and the banner wins: an item that is deliverable with
                // banner text and also has a discount tag shows only the banner.
                when {
                    showDeliverableBanner -> {
                        DeliverableBanner(
                            icon = item.deliverableIcon,
                            text = deliverableText,
                            onClick = null,
                        )
                    }
                    discountTag != null -> {
                        // The badge does not fill the width, so it wraps its text at the start
                        // edge and a long tag is cut to one ellipsized line.
                        Row(
                            modifier = Modifier
                                .clip(labelShape)
                                .background(DiscountBadgeBrush)
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            StyledText(
                                text = discountTag,
                                style = { it.copy(fontWeight = FontWeight.W500, lineHeight = 17.sp) },
                                modifier = Modifier.testTag("dralarix_add_on_details_card_label"),
                                color = StatusColors.warning,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                    }
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // weight(1f) gives the text column all the width left after the image column
                    // and the 16dp gap.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                        ) {
                            // The title is capped at two lines and ends with an ellipsis when
                            // longer.
                            StyledText(
                                text = item.title,
                                style = { it.copy(fontWeight = FontWeight.W700, lineHeight = 17.sp) },
                                modifier = Modifier.testTag("dralarix_add_on_details_card_title"),
                                color = ChipColors.chipHighlight,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                            )

                            // The subtitle row is left out entirely when it is null or blank, so
                            // the 4dp gap below the title is not added either.
                            if (!item.subtitle.isNullOrBlank()) {
                                StyledText(
                                    text = item.subtitle.orEmpty(),
                                    style = {
                                        it.copy(
                                            fontWeight = FontWeight.W400,
                                            fontSize = 14.sp,
                                            lineHeight = 19.sp,
                                        )
                                    },
                                    modifier = Modifier.testTag("dralarix_add_on_details_card_subtitle"),
                                    color = ChipColors.chipBorder,
                                    overflow = TextOverflow.Ellipsis,
                                )
                            }
                        }

                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            StyledText(
                                text = item.formattedPrice(),
                                style = { it.copy(fontWeight = FontWeight.W500) },
                                modifier = Modifier.testTag("dralarix_add_on_details_card_display_price"),
                                color = IconColors.iconStroke,
                            )

                            // The struck-through original price is drawn only when
                            // formattedOriginalPrice() returns a value.
                            item.formattedOriginalPrice()?.let { originalPrice ->
                                StyledText(
                                    text = originalPrice,
                                    style = { it.copy(fontWeight = FontWeight.W400) },
                                    modifier = Modifier.testTag("dralarix_add_on_details_card_original_price"),
                                    color = OriginalPriceText,
                                    textDecoration = TextDecoration.LineThrough,
                                )
                            }
                        }
                    }

                    // The box is 118dp high around a 100dp image, so the button aligned to its
                    // bottom hangs over the lower part of the image instead of sitting below it.
                    Box(
                        modifier = Modifier.height(118.dp),
                        contentAlignment = Alignment.TopCenter,
                    ) {
                        Box(
                            modifier = Modifier
                                .size(100.dp)
                                .clip(RoundedCornerShape(10.dp))
                                .background(ChipColors.chipBackground),
                        ) {
                            // Without a non-blank URL the 100dp square stays as a plain
                            // chipBackground tile.
                            if (!item.imageUrl.isNullOrBlank()) {
                                ImageHeader(
                                    url = item.imageUrl,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(100.dp)
                                        .testTag("dralarix_add_on_details_card_image"),
                                )
                            }
                        }
                        // The label falls back to "Add" when there is no button config or its
                        // label is null. onIncrease always runs first; onAddAndClose runs after it
                        // only when the quantity read at composition was 0. For example, at
                        // quantity 0 the first tap adds and closes, while at quantity 2 a tap only
                        // increases.
                        AddButton(
                            quantity = quantity,
                            label = item.addButtonConfig?.label ?: "Add",
                            modifier = Modifier.align(Alignment.BottomCenter),
                            onIncrease = {
                                onIncrease()
                                if (quantity == 0) onAddAndClose()
                            },
                            onDecrease = onDecrease,
                        )
                    }
                }
            }
        }
    }
}

private val CardBackground = Color(0xFFFCEBEC)

/**
 * The stops sit at 4%, 53% and 83% along the default gradient line from the top-left to the
 * bottom-right of the badge.
 */
private val DiscountBadgeBrush = Brush.linearGradient(
    0.04f to Color(0xFFFBB599),
    0.53f to Color(0xFFFEEFE9),
    0.83f to Color(0xFFFFF9E9),
)

private val OriginalPriceText = Color(0xFF707070)
