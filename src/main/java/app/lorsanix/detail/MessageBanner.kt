/*
 * Shows a message in a rounded dark row with a thin border, led by a check icon. CheckIcon builds
 * its path once and hands it to IconDrawer with kind 0 on a 21 dp canvas. The path's unit
 * coordinates therefore map one unit to one twenty-first of the canvas. The colour values below
 * are shared: accentTint is also the fill that IconDrawer uses for the icon.
 */
package app.lorsanix.detail

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.unit.dp
import app.theme.OpacityColors
import androidx.compose.material3.Text

/**
 * Passed to both clip and border so the background and the outline follow the same corners.
 */
val bannerShape = RoundedCornerShape(12.dp)

@Composable
fun MessageBanner(message: String, modifier: Modifier = Modifier) {
    // Clip comes before background so the fill is rounded. Padding comes last so it only insets
    // the content.
    Row(
        modifier = modifier.fillMaxWidth()
            .clip(bannerShape)
            .background(primaryTint)
            .border(1.dp, secondaryTint, bannerShape)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CheckIcon()
        Text(
            text = message,
            onTextLayout = {},
            color = OpacityColors.opaqueWhite,
        )
    }
}

val primaryTint = Color(0xFF1D2125)

val secondaryTint = Color(0xFF374151)

val accentTint = Color(0xFF00BA00)

@Composable
fun CheckIcon() {
    // Remembered so the path is built once and keeps the same identity, which the drawer below is
    // keyed on.
    val checkPath = remember {
        Path().apply {
            // Even-odd fill leaves the check mark as a hole in the disc
            fillType = PathFillType.EvenOdd
            // The four cubics trace a disc of radius 9.19 centred at (9.19, 9.19).
            moveTo(9.19f, 0f)
            cubicTo(14.26f, 0f, 18.38f, 4.11f, 18.38f, 9.19f)
            cubicTo(18.38f, 14.26f, 14.26f, 18.38f, 9.19f, 18.38f)
            cubicTo(4.11f, 18.38f, 0f, 14.26f, 0f, 9.19f)
            cubicTo(0f, 4.11f, 4.11f, 0f, 9.19f, 0f)
            close()
            // Second subpath, the check mark. Under even-odd it becomes a hole, so the white disc
            // drawn first shows through it.
            moveTo(7.28f, 12.17f)
            lineTo(5.03f, 9.92f)
            cubicTo(4.65f, 9.54f, 4.65f, 8.91f, 5.03f, 8.53f)
            cubicTo(5.41f, 8.15f, 6.04f, 8.15f, 6.42f, 8.53f)
            lineTo(8.01f, 10.12f)
            lineTo(11.95f, 6.17f)
            cubicTo(12.34f, 5.79f, 12.96f, 5.79f, 13.35f, 6.17f)
            cubicTo(13.73f, 6.55f, 13.73f, 7.18f, 13.35f, 7.56f)
            lineTo(8.7f, 12.21f)
            cubicTo(8.32f, 12.59f, 7.7f, 12.59f, 7.32f, 12.21f)
            close()
        }
    }
    // At 21 dp the drawer shifts the path by 1.31 units. The disc centre then lands at 1.31 + 9.19
    // = 10.5, the canvas centre.
    Canvas(
        modifier = Modifier.size(21.dp),
        onDraw = remember(checkPath) { IconDrawer(checkPath, 0) },
    )
}
