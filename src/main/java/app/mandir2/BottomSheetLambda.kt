package app.mandir2

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.ui.brush.horizontalGradientBrush

// Draws a gradient stroke along the rounded top edge of the sheet that fades out towards both ends.
internal val OfferingsSheetTopBorder: CacheDrawScope.() -> DrawResult = {
    val width = size.width
    if (width <= 0f) {
        // Without a usable width only the content is drawn and no border is built.
        onDrawWithContent { drawContent() }
    } else {
        val radius = 24.dp.toPx()
        val strokeWidth = 3.dp.toPx()
        val halfStroke = strokeWidth / 2f
        val path = Path()
        val diameter = 2 * radius
        val arcBottom = diameter + halfStroke
        // The left arc spans 180 to 270 degrees inside a square of side twice the radius, shifted
        // down by half the stroke so the stroke is not clipped at the top.
        path.arcTo(Rect(0f, halfStroke, diameter, arcBottom), 180f, 90f, true)
        path.lineTo(width - radius, halfStroke)
        // Mirrors the left arc on the right side, continuing the same path rather than starting a
        // new contour.
        path.arcTo(Rect(width - diameter, halfStroke, width, arcBottom), 270f, 90f, false)
        // Share of the width over which the stroke fades in and out, at most half of it
        val fadeFraction = (radius / width).coerceIn(0f, 0.5f)
        // For a 360px width and a 72px radius the fade fraction is 0.2, so the stroke is fully
        // coloured from 72px to 288px.
        val brush = horizontalGradientBrush(
            0f to Color.Transparent,
            fadeFraction to OfferingsBorderColor,
            1f - fadeFraction to OfferingsBorderColor,
            1f to Color.Transparent,
            endX = width
        )
        val stroke = Stroke(width = strokeWidth, cap = StrokeCap.Round)
        // The border is drawn after the content so it sits on top of the sheet background.
        onDrawWithContent {
            drawContent()
            drawPath(path, brush, style = stroke)
        }
    }
}
