/*
 * Compose helpers that size and tint an icon from an optional icon component, preferring its
 * remote image over a local painter, and that merge a title component's size and font into a text
 * style.
 */
package app.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import icons.PainterIcon
import images.NetworkImage

/**
 * Shows the icon component's remote image when it has a non-blank url, otherwise the given painter.
 */
@Composable
fun IconOrTextLabel(
    iconComponent: IconComponent?,
    defaultSize: Dp,
    modifier: Modifier,
    painter: Painter? = null,
    tint: Color = Color.Unspecified,
) {
    val payload = iconComponent?.payload
    // Width wins over height, so width null and height 24 gives 24.dp; with neither, or no
    // payload, defaultSize is used.
    val iconSize = (payload?.width ?: payload?.height)?.dp ?: defaultSize
    val iconUrl = payload?.iconUrl
    if (iconUrl != null && !iconUrl.isBlank()) {
        NetworkImage(iconUrl, null, modifier.size(iconSize))
    } else if (painter != null) {
        val tintSpec = payload?.tintSpec
        val iconTint = if (tintSpec != null) resolveTint(tint, tintSpec) else tint
        PainterIcon(painter, null, modifier.size(iconSize), iconTint)
    }
}

fun TextStyle.mergeTextStyle(titleComponent: TitleComponent?): TextStyle {
    if (titleComponent == null) {
        return this
    }
    val size = titleComponent.size
    // The size goes through toInt(), so a fractional value such as 14.7 becomes 14.sp.
    val sized = if (size != null) copy(fontSize = size.toInt().sp) else this
    val font = titleComponent.font
    if (font != null) {
        // The font is resolved against the style's current weight, or Normal when the style has
        // none.
        return sized.copy(fontWeight = resolveFontWeight(font, sized.fontWeight ?: FontWeight.Normal))
    }
    return sized
}
