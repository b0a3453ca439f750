/*
 * Draws a static three-bar glyph in white, with the bars bottom-aligned so they rise from a common
 * baseline.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Three bars that tell a reel is playing: [heightDp] tall at most, each [barWidthDp] wide, [gapDp] apart. */
@Composable
fun PlayingIndicator(heightDp: Int, barWidthDp: Int, gapDp: Int) {
    Row(horizontalArrangement = Arrangement.spacedBy(gapDp.dp), verticalAlignment = Alignment.Bottom) {
        // Bar heights are fixed fractions of heightDp: with heightDp 12 the bars are 6, 12 and 8.4
        // dp tall. Nothing here animates them.
        for (fraction in listOf(0.5f, 1f, 0.7f)) {
            Box(Modifier.width(barWidthDp.dp).height((heightDp * fraction).dp).background(Color.White))
        }
    }
}
