/*
 * Converts suggested text, color and shadow descriptions into Compose styling. A text style is
 * picked from Typography by snapping the requested size to the nearest supported one and parsing a
 * weight from the style string, and the exact requested size is reapplied when it differs. Colors
 * are parsed from hex strings and their alpha is scaled by the suggestion's alpha, clamped to
 * 0..1. Several colors yield a LinearGradientBrush unless the type is solid.
 */
package brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.color.parseColorOrNull
import puja.model.SuggestedColor
import puja.model.SuggestedShadow
import puja.model.SuggestedText
import ui.typography.Typography
import kotlin.math.abs

/**
 * Text sizes for which [Typography] defines styles. A suggestion may request any size, so it is
 * snapped to the nearest of these and the font size is overridden when it differs.
 */
private val fontSizes = listOf(10, 12, 14, 16, 18)

/**
 * Weights other than the three named ones, including Normal, fall through to regular.
 */
private fun selectByWeight(
    weight: FontWeight,
    bold: TextStyle,
    semiBold: TextStyle,
    medium: TextStyle,
    regular: TextStyle,
): TextStyle = when (weight) {
    FontWeight.Bold -> bold
    FontWeight.SemiBold -> semiBold
    FontWeight.Medium -> medium
    else -> regular
}

fun Typography.textStyleFor(size: Int, style: String?): TextStyle {

    // Matched case-insensitively, so "SemiBold" gives SemiBold; null or unknown values such as
    // "heavy" give Normal.
    val fontWeight =
        when (style?.lowercase()) {
            "semi-bold", "semibold", "semi_bold" -> FontWeight.SemiBold
            "medium" -> FontWeight.Medium
            "bold" -> FontWeight.Bold
            else -> FontWeight.Normal
        }

    // Only 10, 12, 16 and 18 have branches, and 14 or any other size uses the 14 styles. Weight1
    // to Weight4 are passed as bold, semi-bold, medium and regular.
    return when (size) {
        10 -> selectByWeight(
            fontWeight,
            style10Weight1,
            style10Weight2,
            style10Weight3,
            style10Weight4
        )

        12 -> selectByWeight(
            fontWeight,
            style12Weight1,
            style12Weight2,
            style12Weight3,
            style12Weight4
        )

        16 -> selectByWeight(
            fontWeight,
            style16Weight1,
            style16Weight2,
            style16Weight3,
            style16Weight4
        )

        18 -> selectByWeight(
            fontWeight,
            style18Weight1,
            style18Weight2,
            style18Weight3,
            style18Weight4
        )

        else -> selectByWeight(
            fontWeight,
            style14Weight1,
            style14Weight2,
            style14Weight3,
            style14Weight4
        )
    }
}

fun SuggestedText.toTextStyle(typography: Typography): TextStyle {
    val typographySize = this.size
    if (typographySize != null) {
        val requested = typographySize.toFloat()
        // minBy keeps the first of equal distances, so a request of 13 picks 12 over 14, and 20
        // picks 18.
        val nearestSize = fontSizes
            .minBy { abs(it - requested) }

        val typographyStyle = typography.textStyleFor(nearestSize, style)
        // For example, 13 uses the 12 style with fontSize overridden to 13.sp, while 16 keeps the
        // 16 style untouched.
        return if (requested != nearestSize.toFloat()) {
            typographyStyle.copy(
                fontSize = requested.sp
            )
        } else {
            typographyStyle
        }
    } else {
        // Without a size, the 14 style is used with the requested weight.
        return typography.textStyleFor(14, style)
    }
}

/** A gradient brush for several colors, otherwise a solid one. */
fun SuggestedColor?.toBrush(): Brush? {
    if (this == null) return null
    // Each hex that parses has its own alpha multiplied by the clamped suggestion alpha, so 0.5
    // halves it and 1.5 acts as 1. Entries that fail to parse are dropped.
    val brushes = color
        .mapNotNullTo(ArrayList<Color>()) { hex ->
            parseColorOrNull(hex)
                ?.let { color -> color.copy(alpha = (alpha).coerceIn(0f, 1f) * color.alpha) }
        }
    if (brushes.isEmpty()) return null
    return when {
        // One surviving color, or type "solid", gives a SolidColor of the first color. A missing
        // angle defaults to 180 degrees, which runs top to bottom.
        brushes.size > 1 && type != "solid" -> LinearGradientBrush(
            angle = angle ?: 180f,
            colors = brushes
        )

        else -> SolidColor(brushes.first())
    }
}

fun SuggestedColor?.toColor(): Color? {
    if (this == null) return null
    // Only the first entry counts: if it is absent or fails to parse, the result is null even when
    // later entries would parse.
    val hex = color.firstOrNull()
    return hex
        ?.let { parseColorOrNull(it) }
        ?.let { color -> color.copy(alpha = (this.alpha).coerceIn(0f, 1f) * color.alpha) }
}

fun SuggestedShadow.toShadow(): Shadow? {
    // A missing or unparsable shadow color returns null instead of a colorless shadow.
    val color = color?.let { parseColorOrNull(it) }?.let {
        it.copy(alpha = (alpha).coerceIn(0f, 1f) * it.alpha)
    } ?: return null
    // blur becomes the radius, and dx and dy become the offset, all read as dp.
    return Shadow(
        radius = blur.dp,
        color = color,
        offset = DpOffset(dx.dp, dy.dp),
    )
}
