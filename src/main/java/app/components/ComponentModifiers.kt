package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.LocalIndication
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.mandir2.parseHexColor

/** The design kit's click handling with the caller's [interactionSource]. */
@Composable
fun Modifier.appClickable(
    interactionSource: MutableInteractionSource,
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier = clickable(interactionSource, LocalIndication.current, enabled = enabled, onClick = onClick)

/** The parsable colours of [color], each with the component's alpha. */
private fun colorStops(color: ColorComponent?): List<Color> {
    val alpha = (color?.alpha ?: 1f).coerceIn(0f, 1f)
    return color?.color.orEmpty().map { parseHexColor(it) }.filter { it != Color.Unspecified }.map { it.copy(alpha = it.alpha * alpha) }
}

/** A gradient of two or more stops ("vertical-gradient" runs top to bottom, else left to right); null with fewer. */
fun backgroundBrush(color: ColorComponent?): Brush? {
    val stops = colorStops(color)
    if (stops.size < 2) return null
    return if (color?.type == "vertical-gradient") Brush.verticalGradient(stops) else Brush.horizontalGradient(stops)
}

/** The first usable colour of [color]; [default] when none parses. */
fun backgroundColor(default: Color, color: ColorComponent?): Color = colorStops(color).firstOrNull() ?: default
