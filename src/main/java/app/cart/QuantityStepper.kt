/*
 * Draws a stateless stepper that shows the quantity it is given and only reports taps through
 * onDecrement and onIncrement, so the caller owns the count and any bounds. Neither box checks the
 * quantity, so a tap at zero or at a limit still reaches its callback.
 */
package app.cart

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import text.StyledText

/**
 * The Teltaza quantity stepper: a decrement box, the quantity and an increment box in a bordered
 * row on the palette's gradient (source form of the decompiled AlarmFullScreenUi.QuantityStepper,
 * android/support/v4/media/session/AlarmFullScreenUi.2.kt). The boxes' labels are empty there too.
 */
@Composable
fun QuantityStepper(quantity: Int, onDecrement: () -> Unit, onIncrement: () -> Unit, modifier: Modifier = Modifier) {
    val palette = LocalAppColors.current
    val foreground = palette.content
    // One shape serves both the border and the clip. The clip comes before the background, so the
    // gradient is cut to the same rounded corners the border draws.
    val shape = RoundedCornerShape(8.dp)
    Row(
        modifier = modifier.testTag("teltaza_widgets_sku_card_quantity_stepper")
            .border(1.dp, foreground, shape)
            .clip(shape)
            .background(Brush.horizontalGradient(listOf(palette.gradientStart, palette.gradientEnd))),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The whole 32 by 40 dp box is the tap target, not just its label.
        Box(
            Modifier.size(32.dp, 40.dp).testTag("teltaza_widgets_sku_card_quantity_decrement").clickable(onClick = onDecrement),
            contentAlignment = Alignment.Center,
        ) {
            StyledText("", modifier = Modifier.testTag("teltaza_quantity_stepper_text"), color = foreground)
        }
        // The minimum width of 20 dp keeps the row from narrowing for a one-digit count; longer
        // counts widen it.
        StyledText(
            quantity.toString(),
            modifier = Modifier.widthIn(min = 20.dp).testTag("teltaza_quantity_stepper_quantity"),
            color = foreground,
            textAlign = TextAlign.Center,
        )
        // Mirrors the decrement box, with its own test tags.
        Box(
            Modifier.size(32.dp, 40.dp).testTag("teltaza_widgets_sku_card_quantity_increment").clickable(onClick = onIncrement),
            contentAlignment = Alignment.Center,
        ) {
            StyledText("", modifier = Modifier.testTag("teltaza_quantity_stepper_text_2"), color = foreground)
        }
    }
}
