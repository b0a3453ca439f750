/*
 * Lays the children out in one row across the full max width. Each child gets the same fixed
 * width, and positions are stepped so that neighbours overlap by 12.dp.
 */
package app.reward.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

private object CoinRowMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val count = measurables.size
        // With no children, the row takes no space at all.
        if (count == 0) return layout(0, 0) {}

        val totalWidth = constraints.maxWidth
        val betSpacing = 12.dp.roundToPx()
        // For 300 px, three children and 12 px spacing, each cell is (300 + 24) / 3 = 108 px.
        // Integer division can leave the last cell a few pixels short of the right edge.
        val cellWidth = (totalWidth + (count - 1) * betSpacing) / count
        val baseInstruction = constraints

        val placeables = measurables.map { measurable ->
            measurable.measure(
                baseInstruction.copy(
                    minWidth = cellWidth,
                    maxWidth = cellWidth
                ),
            )
        }

        return layout(totalWidth, constraints.maxHeight) {
            // The step is cellWidth minus the spacing, so 108 px cells start at 0, 96 and 192 and
            // the last one ends at 300.
            placeables.forEachIndexed { index, placeable -> placeable.place(index * (cellWidth - betSpacing), 0) }
        }
    }
}
