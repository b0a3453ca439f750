/*
 * Stacks children from the top with a fixed gap and keeps only the leading run that fits the
 * available height. measure first decides which placeables are kept and their total height. The
 * placement block then repeats the same offset arithmetic, so the positions match that height.
 */
package app.ui9

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/**
 * Measure policy that stacks children vertically with spacing and leaves out the ones that no longer fit.
 */
class SpacedMeasurePolicy(val spacingDp: Float) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Children keep the parent's width limits but get unlimited height, so each one reports
        // its natural height and the fit test below decides what is kept.
        val unconstrained = constraints.copy(minHeight = 0, maxHeight = Constraints.Infinity)

        val spacingPx = spacingDp.dp.roundToPx()
        val children = mutableListOf<Placeable>()
        var yPos = 0

        // measure children sequentially (the first child is always kept)
        for (child in measurables) {
            val placeable = child.measure(unconstrained)
            val neededHeight = (if (children.isEmpty()) 0 else spacingPx) + yPos + placeable.height

            // if a child can't fit, stop adding more children
            if (children.isNotEmpty() && constraints.hasBoundedHeight && neededHeight > constraints.maxHeight) {
                break
            }

            children += placeable
            yPos = neededHeight
        }

        val maxWidth = children.maxOfOrNull { it.width } ?: 0
        val contentHeight = yPos

        val layoutWidth = maxWidth.coerceIn(constraints.minWidth,
                                             constraints.maxWidth)
        // With no children, both sizes start at 0 and are raised to the minimum constraints.
        val layoutHeight = contentHeight.coerceIn(constraints.minHeight,
                                                  constraints.maxHeight)

        return layout(layoutWidth, layoutHeight) {
            var cur = 0
            children.forEachIndexed { i, p ->
                val y = cur + if (i == 0) 0 else spacingPx
                p.place(0, y)
                cur = y + p.height
            }
        }
    }
}
