/*
 * Draws one add-on item card from an AddOnItemPayload. The left side shows a 100dp image with an
 * add button or a quantity stepper hanging over its bottom edge. The right side shows a column
 * with the title, subtitle, a collapsible description and the prices. The card never changes the
 * quantity itself: it reads the quantity passed in and reports taps through onAdd and onRemove, so
 * the stepper only changes when the caller recomposes it with a new value. The card keeps two
 * pieces of local state, one for whether the description is expanded and one for the timed "Max
 * quantity reached" overlay.
 */
package app.puja

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.puja.cart.AddOnItemPayload
import kotlinx.coroutines.delay
import media.AnimatedMedia
import modifiers.appClickable
import app.theme.ChipColors
import app.theme.IconColors
import app.theme.ThemeColors
import util.ScopeResolver
import text.StyledText

@Composable
fun AddOnItemCard(payload: AddOnItemPayload, quantity: Int, onAdd: () -> Unit, onRemove: () -> Unit, modifier: Modifier) {
    
    val title = payload.title 
    val subtitle = payload.subtitle 
    val description = payload.description 
    val price = payload.price 
    val origPrice = payload.discountedPrice 
    val imgRes = payload.image 
    val addTag = payload.addTag 
    // Used as the collapsed line limit when the description does not give its own; a payload value
    // of Int.MAX_VALUE means the description never truncates and the Read More toggle is hidden.
    val collapsedMaxLines = description?.maxLines ?: 3 
    
    
    // The add button and the stepper both take their fill from addTag.color, but their defaults
    // differ: the theme primary for the add button and a fixed red for the stepper.
    val primaryColor = ScopeResolver.resolveColor(addTag?.let { it.color }, ThemeColors.primary) 
    val addTextValue = ScopeResolver.resolveColor(addTag?.let { it.label }?.let { it.fgColor }, Color.White) 
    val quantityBgColor = ScopeResolver.resolveColor(addTag?.let { it.color }, Color(0xFFD32F2F)) 
    
    // Without an addTag border the add button gets a 6dp corner radius and a 0dp stroke.
    val cornerRadiusValue = addTag?.let { it.border }?.let { it.radius }?.toFloat() ?: 6f 
    val strokeSize = addTag?.let { it.border }?.let { it.width }?.toFloat() ?: 0f 
    val boxStrokeColor = ScopeResolver.resolveColor(addTag?.let { it.border }?.let { it.color }, Color.Transparent) 
    
    
    // Remembered per card instance, so an expanded description stays expanded across
    // recompositions triggered by quantity changes.
    var expanded by remember { mutableStateOf(false) } 
    val quantityStr = quantity.toString() 

    // Expanded uses Int.MAX_VALUE with Clip so every line shows; collapsed uses the payload limit
    // (3 by default) with an ellipsis at the cut.
    val maxLines = if (expanded) Int.MAX_VALUE else collapsedMaxLines 
    val textOverflow = if (expanded) TextOverflow.Clip else TextOverflow.Ellipsis

    // Shown when the plus button hits the maximum, hidden again after a short delay
    var showMaxReached by remember { mutableStateOf(false) } 
    // The effect only exists while the flag is true. Keyed on Unit, it starts a single coroutine
    // that clears the flag after 2000 ms, which also removes the effect. Further max taps while
    // the overlay is visible set the flag to true again, which does not restart the timer.
    if (showMaxReached) {
        LaunchedEffect(Unit) {
            delay(2000)
            showMaxReached = false
        }
    }

    // The outer Box lets the max-quantity overlay stack on top of the card row rather than take
    // part in its layout.
    Box(modifier = modifier.testTag("puja_cart_addon_item_card")) {
        // The 1dp border and the 12dp clip share one shape, so the border follows the rounded
        // corners of the white background.
        Row(
            modifier = Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .border(1.dp, borderColor, RoundedCornerShape(12.dp))
                .background(Color.White)
                .padding(12.dp), 
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top 
        ) { 
            Box(
                modifier = Modifier.size(100.dp) 
            ) { 
                // When imgRes is null, a null url is passed through; the title text serves as the
                // accessibility description.
                AnimatedMedia(
                    url = imgRes?.let { it.url }, 
                    contentDescription = title?.let { it.text }, 
                    modifier = Modifier.size(100.dp).clip(RoundedCornerShape(8.dp)).testTag("puja_sdui_add_on_item_card_image"),
                    contentScale = ContentScale.Crop
                ) 

                // The add button / stepper overlaps the bottom edge of the image
                if (quantity == zeroValue) { 
                    // Offset moves the button 90dp down from the top of the 100dp image box
                    // without changing the box's measured size, so the button straddles the
                    // image's bottom edge. Its height is at least addTag.minHeight, or 24dp if
                    // that is missing.
                    Box(
                        modifier = Modifier.testTag("puja_cart_addon_item_add_cta")
                            .align(Alignment.TopCenter)
                            .offset(y = 90.dp)
                            .clip(RoundedCornerShape(cornerRadiusValue.dp))
                            .border(strokeSize.dp, boxStrokeColor, RoundedCornerShape(cornerRadiusValue.dp))
                            .background(primaryColor)
                            .appClickable(onClick = onAdd)
                            .heightIn(min = (addTag?.let { it.minHeight } ?: 24).dp)
                            .padding(horizontal = 10.dp, vertical = 2.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The label text and colour come from addTag.label, with "+ Add" in white
                        // as the defaults.
                        StyledText(text = addTag?.let { it.label }?.let { it.text } ?: "+ Add", onTextLayout = {}, modifier = Modifier.testTag("puja_sdui_add_on_item_card_add"), color = addTextValue) 
                    }
                } else { 
                    // Shown for any quantity other than exactly zero, negative values included.
                    Row(
                        modifier = Modifier.align(Alignment.TopCenter).offset(y = 90.dp),
                        horizontalArrangement = Arrangement.spacedBy(0.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) { 
                        // The minus button calls onRemove with no lower-bound check; when the
                        // caller drops the quantity to 0, the add button replaces the stepper.
                        Box(
                            modifier = Modifier.testTag("puja_cart_addon_item_minus_cta")
                                .clip(RoundedCornerShape(topStart = 6.dp, bottomStart = 6.dp))
                                .background(quantityBgColor)
                                .appClickable(onClick = onRemove)
                                .padding(horizontal = 10.dp, vertical = 4.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            StyledText(text = "−", onTextLayout = {}, modifier = Modifier.testTag("puja_sdui_add_on_item_card_text"), color = Color.White) 
                        }
                        Box(
                            modifier = Modifier.background(Color.White).padding(horizontal = 10.dp, vertical = 4.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            StyledText(text = quantityStr, onTextLayout = {}, modifier = Modifier.testTag("puja_sdui_add_on_item_card_quantity"), color = primaryTextColor) 
                        }
                        // The plus button checks payload.maxQuantity before adding. For example,
                        // with a maximum of 3, a tap at quantity 2 calls onAdd, while a tap at
                        // quantity 3 only shows the overlay. A null maximum means every tap calls
                        // onAdd.
                        Box(
                            modifier = Modifier.testTag("puja_cart_addon_item_plus_cta")
                                .clip(RoundedCornerShape(topEnd = 6.dp, bottomEnd = 6.dp))
                                .background(quantityBgColor)
                                .appClickable(onClick = {
                                    val maxQuantity = payload.maxQuantity
                                    if (maxQuantity != null && quantity >= maxQuantity) {
                                        showMaxReached = true
                                    } else {
                                        onAdd()
                                    }
                                })
                                .padding(horizontal = 10.dp, vertical = 4.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            StyledText(text = "+", onTextLayout = {}, modifier = Modifier.testTag("puja_sdui_add_on_item_card_text_2"), color = Color.White)
                        }
                    } 
                } 
            } 

            // The weight takes all the width left after the 100dp image and the 12dp gap.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) { 
                
                // A null or empty text hides the title entirely instead of leaving an empty line;
                // the subtitle, description and both prices follow the same rule.
                val titleText = title?.text?.takeIf { it.isNotEmpty() }
                if (titleText != null) { 
                    StyledText(text = titleText, onTextLayout = {}, modifier = Modifier.testTag("puja_sdui_add_on_item_card_title"), color = ScopeResolver.resolveColor(title?.fgColor, primaryTextColor)) 
                } 
                
                val subtitleText = subtitle?.text?.takeIf { it.isNotEmpty() }
                if (subtitleText != null) { 
                    StyledText(text = subtitleText, onTextLayout = {}, modifier = Modifier.testTag("puja_sdui_add_on_item_card_subtitle"), color = ScopeResolver.resolveColor(subtitle?.fgColor, secondaryTextColor)) 
                } 
                
                val descriptionText = description?.text?.takeIf { it.isNotEmpty() }
                if (descriptionText != null) { 
                    // Both toggle labels can be overridden by the payload; these English strings
                    // are the defaults.
                    val expandText = description?.readMoreText ?: "Read More" 
                    val collapseText = description?.readLessText ?: "Read Less" 

                    Column(verticalArrangement = Arrangement.spacedBy(2.dp), horizontalAlignment = Alignment.Start) {
                        StyledText(text = descriptionText, onTextLayout = {}, modifier = Modifier.testTag("puja_sdui_add_on_item_card_desc"), color = ScopeResolver.resolveColor(description?.fgColor, IconColors.secondary), overflow = textOverflow, maxLines = maxLines) 
                        // The toggle depends only on the configured limit, not on the measured
                        // text length, and flipping it switches maxLines and textOverflow
                        // together.
                        if (collapsedMaxLines < Int.MAX_VALUE) {
                            StyledText(text = if (expanded) collapseText else expandText, onTextLayout = {}, modifier = Modifier.testTag("puja_cart_addon_item_read_more_toggle").appClickable(onClick = { expanded = !expanded }), color = ThemeColors.primary) 
                        }
                    }
                }
                // The price comes first, followed by the discountedPrice field drawn with a
                // strike-through.
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                    val priceText = price?.text?.takeIf { it.isNotEmpty() }
                    if (priceText != null) { 
                        StyledText(text = priceText, onTextLayout = {}, modifier = Modifier.testTag("puja_sdui_add_on_item_card_price"), color = ScopeResolver.resolveColor(price?.fgColor, ChipColors.content)) 
                    } 
                    
                    val origPriceText = origPrice?.text?.takeIf { it.isNotEmpty() }
                    if (origPriceText != null) { 
                        StyledText(text = origPriceText, onTextLayout = {}, modifier = Modifier.testTag("puja_sdui_add_on_item_card_orig"), color = ScopeResolver.resolveColor(origPrice?.fgColor, IconColors.muted), textDecoration = TextDecoration.LineThrough) 
                    } 
                }
                // Adds 4dp below the price row on top of the column's 4dp spacing.
                Spacer(modifier = Modifier.height(4.dp))
            } 
        } 

        // Declared after the Row, so it is drawn above the card contents and anchored to the
        // bottom centre of the whole card.
        if (showMaxReached) { 
            Box(
                modifier = Modifier.align(Alignment.BottomCenter)
                    .padding(bottom = 8.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(Color(0xCC000000))
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .wrapContentSize(),
                contentAlignment = Alignment.Center
            ) {
                StyledText(text = "Max quantity reached", onTextLayout = {}, modifier = Modifier.testTag("puja_sdui_add_on_item_card_max_quantity_reached"), color = Color.White) 
            }
        } 
    } 
}
/**
 * The add button is shown only when the quantity equals this constant.
 */
const val zeroValue = 0 
/**
 * The 1dp outline colour of the whole card.
 */
val borderColor = Color(0xFFE5E7EB)
/**
 * Used for the stepper's quantity text and as the title's colour when the payload gives none.
 */
val primaryTextColor = Color(0xFF22272B)
/**
 * Used as the subtitle's colour when the payload gives none.
 */
val secondaryTextColor = Color(0xFFE1561F)
