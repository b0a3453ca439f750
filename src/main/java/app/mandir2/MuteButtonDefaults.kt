/*
 * Draws a pill-shaped, clickable label with a trailing icon, in two looks chosen by ButtonVariant.
 * WhiteOutline uses white content, a translucent white border and a white gradient fill. Any other
 * variant uses the theme's accent colors for the text, icon and border over a transparent fill.
 * The shape, gradient and outline color are top-level values shared by every call.
 */
package app.mandir2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.button.ButtonVariant
import modifiers.noRippleClickable as clickableWithoutIndication
import text.AppText
import app.theme.LocalAppTheme

/**
 * A 100 percent corner radius fully rounds the short sides, giving a pill at any size.
 */
val pillShape = RoundedCornerShape(100)
/**
 * The gradient fades from 25% to 12% white, left to right.
 */
val buttonColors = Brush.horizontalGradient(
    listOf(Color.White.copy(alpha = 0.25f), Color.White.copy(alpha = 0.12f))
)
val outlineColor = Color.White.copy(alpha = 0.35f)

@Composable
fun muteButton(
    text: String,
    icon: ImageVector,
    onClick: () -> Unit,
    type: ButtonVariant,
    modifier: Modifier
) {
    // It is remembered so the click handler keeps one interaction source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val textColors = LocalAppTheme.current.textColors
    // Every variant other than WhiteOutline takes the accent branch below.
    val isOutline = type == ButtonVariant.WhiteOutline
    val contentColor = if (isOutline) Color.White else textColors.accent
    val borderColor =
        if (isOutline) outlineColor else LocalAppTheme.current.borderColors.accent

    Box(
        modifier = modifier
            .clip(pillShape)
            .then(
                // The outline variant sits on a translucent gradient, the other one on a solid fill
                if (isOutline) {
                    Modifier.background(brush = buttonColors, shape = pillShape)
                } else {
                    // The fill is transparent, so only the accent border and content show on the
                    // non-outline variant.
                    Modifier.background(color = Color.Transparent, shape = pillShape)
                }
            )
            .border(width = 1.dp, color = borderColor, shape = pillShape)
            .clickableWithoutIndication(interactionSource = interactionSource, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppText(
                text = text,
                onTextLayout = {},
                modifier = Modifier.testTag("mandir_mute_button_text"),
                color = contentColor
            )
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .testTag("mandir_mute_button_icon"),
                tint = contentColor
            )
        }
    }
}
