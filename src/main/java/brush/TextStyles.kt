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
import color.toColorOrNull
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

    // Any unknown or null style falls back to the regular weight.
    val fontWeight =
        when (style?.lowercase()) {
            "semi-bold", "semibold", "semi_bold" -> FontWeight.SemiBold
            "medium" -> FontWeight.Medium
            "bold" -> FontWeight.Bold
            else -> FontWeight.Normal
        }

    // Sizes outside 10, 12, 16 and 18 use the 14 styles.
    return when (size) {
        10 -> selectByWeight(
            fontWeight,
            size10Bold,
            size10SemiBold,
            size10Medium,
            size10Regular
        )

        12 -> selectByWeight(
            fontWeight,
            size12Bold,
            size12SemiBold,
            size12Medium,
            size12Regular
        )

        16 -> selectByWeight(
            fontWeight,
            size16Bold,
            size16SemiBold,
            size16Medium,
            size16Regular
        )

        18 -> selectByWeight(
            fontWeight,
            size18Bold,
            size18SemiBold,
            size18Medium,
            size18Regular
        )

        else -> selectByWeight(
            fontWeight,
            size14Bold,
            size14SemiBold,
            size14Medium,
            size14Regular
        )
    }
}

fun SuggestedText.toTextStyle(typography: Typography): TextStyle {
    val typographySize = this.size
    if (typographySize != null) {
        // Compared as a float so the distance to each supported size is exact.
        val requested = typographySize.toFloat()
        // Ties go to the first size in the list, so 13 snaps to 12 rather than 14.
        val nearestSize = fontSizes
            .minBy { abs(it - requested) }

        val typographyStyle = typography.textStyleFor(nearestSize, style)
        // Only an off-list size overrides the font size; for 13 the size-12 style is kept but
        // drawn at 13 sp.
        return if (requested != nearestSize.toFloat()) {
            typographyStyle.copy(
                fontSize = requested.sp
            )
        } else {
            typographyStyle
        }
    } else {
        // A suggestion without a size uses the 14 styles.
        return typography.textStyleFor(14, style)
    }
}

/** A gradient brush for several colors, otherwise a solid one. */
fun SuggestedColor?.toBrush(): Brush? {
    if (this == null) return null
    // Unparseable hex entries are dropped; alpha is clamped to 0..1 and multiplied into each
    // color's own alpha.
    val brushes = colors
        .mapNotNullTo(ArrayList<Color>()) { hex ->
            hex.toColorOrNull()
                ?.let { color -> color.copy(alpha = (alpha).coerceIn(0f, 1f) * color.alpha) }
        }
    // No usable color gives no brush rather than a transparent one.
    if (brushes.isEmpty()) return null
    return when {
        // A single color, or type "solid", always yields a solid brush; a missing angle defaults
        // to 180, top to bottom.
        brushes.size > 1 && type != "solid" -> LinearGradientBrush(
            angle = angle ?: 180f,
            colors = brushes
        )

        else -> SolidColor(brushes.first())
    }
}

fun SuggestedColor?.toColor(): Color? {
    if (this == null) return null
    val hex = colors.firstOrNull()
    return hex
        ?.toColorOrNull()
        ?.let { color -> color.copy(alpha = (this.alpha).coerceIn(0f, 1f) * color.alpha) }
}

fun SuggestedShadow.toShadow(): Shadow? {
    // An unparseable or missing color drops the whole shadow.
    val color = color?.toColorOrNull()?.let {
        it.copy(alpha = (alpha).coerceIn(0f, 1f) * it.alpha)
    } ?: return null
    return Shadow(
        radius = blur.dp,
        color = color,
        offset = DpOffset(dx.dp, dy.dp),
    )
}
