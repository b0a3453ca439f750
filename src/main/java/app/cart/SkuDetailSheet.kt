/*
 * Draws the SKU bottom sheet in two parts: a header row whose round close control calls the
 * dismiss callback, and a content block made of a scrollable detail column, capped at a given
 * height, above a footer that stays put. The footer's right side depends on the caller's quantity.
 * At zero it shows the add button, which asks for quantity 1; above zero it shows a stepper whose
 * taps report the new count through onQuantityChange. The caller owns both the quantity and the
 * maxReached flag: this code only ever sets the flag to true, so clearing it falls to the caller.
 */
package app.cart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.components.debouncedClickable
import app.mandir2.parseHexColor
import app.navigation.router.CategoryTag
import app.theme.LocalAppColors
import app.ui.button.AppButton
import app.ui.button.ButtonContent
import app.ui.button.ButtonSizeDp
import app.ui.button.ButtonVariant
import teltaza.data.SkuBottomSheetData
import text.StyledText

/** The SKU sheet's drag handle: the round close button at the end of the top row. */
@Composable
fun SkuDetailSheetHeader(onDismiss: () -> Unit) {
    val colors = LocalAppColors.current
    // The full-width box aligns its child to CenterEnd, so the 32dp button sits at the end of the
    // row with 16dp of side padding.
    Box(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp), contentAlignment = Alignment.CenterEnd) {
        // Clipping to CircleShape before the click modifier keeps the drawn area and the touch
        // feedback inside the circle; a tap calls onDismiss.
        Box(
            Modifier.testTag("teltaza_sku_detail_sheet_close_button").size(32.dp).clip(CircleShape)
                .background(colors.buttonBackground, CircleShape)
                .debouncedClickable(onClick = onDismiss),
            contentAlignment = Alignment.Center,
        ) {
            // The 18dp icon is centred inside the 32dp circle by the parent box.
            Icon(Icons.Filled.Close, "Close", Modifier.size(18.dp).testTag("teltaza_sku_detail_bottom_sheet_ic_close"), tint = colors.iconTint)
        }
    }
}

/**
 * The SKU sheet's content (source form of the decompiled app/cart/SkuDetailSheetContent.kt): the
 * scrollable details (media, delivery and category tags, title and description, then the offering
 * label and the items) at most [maxHeight] tall, over a footer with the frequency, price, slashed
 * price and discount tag, and the quantity stepper once the item is in the cart (else the CTA's add
 * button). At the batch size an increment is refused: [onMaxReached] hears the quantity and
 * [maxReached] shows the limit notice over the footer.
 */
@Composable
fun ColumnScope.SkuDetailSheetContent(
    maxHeight: Dp,
    data: SkuBottomSheetData,
    modifier: Modifier,
    quantity: Int,
    onQuantityChange: (Int) -> Unit,
    onMaxReached: ((Int) -> Unit)?,
    maxReached: MutableState<Boolean>,
) {
    val palette = LocalAppColors.current
    // The outer box holds the sheet column and, drawn after it so it sits on top, the optional
    // limit notice.
    Box(Modifier.fillMaxWidth()) {
        // Only the top corners are rounded, and the surface colour covers both the scroll area and
        // the footer.
        Column(Modifier.fillMaxWidth().background(palette.surface, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))) {
            // heightIn comes before verticalScroll, so the area grows with its content up to
            // maxHeight and scrolls after that. The footer lives outside this column and stays
            // visible. For example, with maxHeight 400dp and 600dp of content, 400dp shows and the
            // remaining 200dp scrolls.
            Column(Modifier.fillMaxWidth().heightIn(max = maxHeight).verticalScroll(rememberScrollState())) {
                Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // The caller's modifier is applied only to this media box, then clipped to
                    // 16dp corners; renderContent gets a plain Modifier and three nulls.
                    data.media?.let { media ->
                        Box(modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp))) { media.renderContent(Modifier, null, null, null) }
                    }
                    // The delivery tag is rounded only at top-start and bottom-end, uses the chip
                    // colours, and has a 20dp image.
                    data.deliveryInfo?.let { tag ->
                        CategoryTag(
                            tag, shape = RoundedCornerShape(topStart = 16.dp, bottomEnd = 16.dp),
                            backgroundColor = palette.chipBackground, textColor = palette.chipText, imageSize = 20,
                        )
                    }
                    // The category tag keeps its default colours, with 8dp corners and a 24dp
                    // image.
                    data.categoryTag?.let { tag -> CategoryTag(tag, shape = RoundedCornerShape(8.dp), imageSize = 24) }
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        // The title always shows; the description row below it appears only when
                        // subtitle is non-null.
                        StyledText(data.title, modifier = Modifier.testTag("teltaza_sku_detail_bottom_sheet_title"), color = palette.onSurface, style = { it.titleMedium })
                        data.subtitle?.let {
                            StyledText(it, modifier = Modifier.testTag("teltaza_sku_detail_bottom_sheet_desc"), color = palette.onSurfaceVariant, style = { s -> s.bodySmall })
                        }
                    }
                }
                // With an empty item list the whole section is skipped, including the divider and
                // the offerings label, even when the label is set.
                if (data.items.isNotEmpty()) {
                    HorizontalDivider(color = palette.outline)
                    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        data.offeringsLabel?.let {
                            StyledText(it, modifier = Modifier.testTag("teltaza_sku_detail_bottom_sheet_label"), color = palette.label, style = { s -> s.labelMedium })
                        }
                        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                            // Rows are drawn in list order, 16dp apart.
                            data.items.forEach { item -> showSkuItemRow(item) }
                        }
                    }
                }
            }
            // This divider is always drawn, because it separates the scroll area from the footer.
            HorizontalDivider(color = palette.outline)
            // IntrinsicSize.Min gives the row the height of its tallest child's minimum, so the
            // price column and the stepper or button share one height.
            Row(
                Modifier.fillMaxWidth().padding(16.dp).height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The left column stacks the optional frequency above the price line.
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    data.frequency?.let {
                        StyledText(it, modifier = Modifier.testTag("teltaza_sku_detail_bottom_sheet_freq"), color = palette.onSurfaceVariant, style = { s -> s.bodySmall })
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                        // The price always shows; the slashed price and the discount tag follow it
                        // only when present.
                        StyledText(data.price, modifier = Modifier.testTag("teltaza_sku_detail_bottom_sheet_price"), color = palette.priceColor, style = { it.titleSmall })
                        data.slashPrice?.let {
                            StyledText(
                                it, modifier = Modifier.testTag("teltaza_sku_detail_bottom_sheet_op"), color = palette.onSurfaceVariant,
                                style = { s -> s.bodySmall }, textDecoration = TextDecoration.LineThrough,
                            )
                        }
                        data.discountTag?.let { tag ->
                            // Fewer than two colours that parse take the default pair.
                            val colors = tag.bgGradient.map { parseHexColor(it) }.takeIf { it.size >= 2 }
                                ?: listOf(palette.gradientStart, Color.White)
                            // A null textColor falls back to the palette's price colour.
                            val textColor = tag.textColor?.let { parseHexColor(it) } ?: palette.priceColor
                            // The gradient pill is rounded only on its start side (30dp), with the
                            // tag text padded inside it.
                            Box(
                                Modifier.background(Brush.horizontalGradient(colors), RoundedCornerShape(topStart = 30.dp, bottomStart = 30.dp))
                                    .padding(horizontal = 8.dp, vertical = 2.dp),
                                contentAlignment = Alignment.Center,
                            ) {
                                StyledText(tag.text, modifier = Modifier.testTag("teltaza_sku_detail_bottom_sheet_dl"), color = textColor, style = { s -> s.labelSmall })
                            }
                        }
                    }
                }
                // The weighted spacer pushes the stepper or add button to the end of the row.
                Spacer(Modifier.weight(1f))
                // Any quantity of zero or below shows the add button instead of the stepper. A
                // decrement from 1 asks for 0, and the button returns once the caller passes 0
                // back.
                if (quantity > 0) {
                    QuantityStepper(
                        quantity,
                        { onQuantityChange(quantity - 1) },
                        {
                            // With no batchSize there is no cap. With batchSize 5: at quantity 4
                            // an increment asks for 5; at quantity 5 it sets the flag, calls
                            // onMaxReached(5), and leaves onQuantityChange uncalled.
                            val max = data.batchSize
                            if (max != null && quantity >= max) {
                                maxReached.value = true
                                onMaxReached?.invoke(quantity)
                            } else {
                                onQuantityChange(quantity + 1)
                            }
                        },
                        Modifier.wrapContentSize(),
                    )
                } else {
                    // When cta is null and the quantity is zero, the right side stays empty. A
                    // null cta text shows as an empty label, and a tap asks for quantity 1.
                    data.cta?.let { cta ->
                        AppButton(
                            text = cta.text ?: "",
                            onClick = { onQuantityChange(1) },
                            modifier = Modifier.widthIn(min = 84.dp).testTag("teltaza_sku_detail_sheet_cta_add"),
                            variant = ButtonVariant.Success,
                            size = ButtonSizeDp.MD_40,
                            content = ButtonContent.IconLeading,
                        )
                    }
                }
            }
        }
        // While the flag is true, the notice sits at the bottom centre of the outer box, lifted
        // 80dp so it lies over the footer. Its text falls back to a fixed message when
        // sizeLimitMessage is null.
        if (maxReached.value) {
            Box(
                Modifier.align(Alignment.BottomCenter).padding(bottom = 80.dp).clip(RoundedCornerShape(20.dp))
                    .background(Color(0xCC000000)).padding(horizontal = 16.dp, vertical = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                StyledText(
                    data.sizeLimitMessage ?: "Max quantity reached",
                    modifier = Modifier.testTag("teltaza_sku_detail_bottom_sheet_reached"),
                    color = Color.White,
                )
            }
        }
    }
}
