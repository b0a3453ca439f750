package paywall

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.mandir2.parseHexColor
import app.navigation2.TextComponent
import paywall.model.ColorComponentV0
import text.AppText
import text.TextComponentContent

/** The parsable colours of [color], each with the component's alpha (clamped to 0..1). */
private fun colorStops(color: ColorComponentV0?): List<Color> {
    val alpha = (color?.alpha ?: 1f).coerceIn(0f, 1f)
    return color?.colors.orEmpty().map { parseHexColor(it) }.filter { it != Color.Unspecified }.map { it.copy(alpha = it.alpha * alpha) }
}

/** A gradient of two or more stops ("vertical-gradient" runs top to bottom, else left to right); null with fewer. */
fun backgroundBrushOf(color: ColorComponentV0?): Brush? {
    val stops = colorStops(color)
    if (stops.size < 2) return null
    return if (color?.gradientType == "vertical-gradient") Brush.verticalGradient(stops) else Brush.horizontalGradient(stops)
}

/** The first usable colour of [color]; Unspecified when none parses. */
fun backgroundColorOf(color: ColorComponentV0?): Color = colorStops(color).firstOrNull() ?: Color.Unspecified

/**
 * A server text; nothing when [text] is null. A non-null [style] or [alignment] replaces the
 * component's own.
 */
@Composable
fun LabelText(text: TextComponent?, style: TextStyle? = null, alignment: TextAlign? = null, modifier: Modifier = Modifier) {
    val component = text ?: return
    if (style == null && alignment == null) {
        TextComponentContent(modifier, component)
        return
    }
    AppText(
        text = component.text,
        modifier = modifier,
        color = parseHexColor(component.color),
        textAlign = alignment,
        textStyle = style,
        maxLines = component.maxLines,
    )
}

/** [backgroundBrushOf]'s gradient, else a solid brush of the single usable colour; null with none. */
fun toBrush(color: ColorComponentV0?): Brush? =
    backgroundBrushOf(color) ?: backgroundColorOf(color).takeIf { it != Color.Unspecified }?.let { SolidColor(it) }
