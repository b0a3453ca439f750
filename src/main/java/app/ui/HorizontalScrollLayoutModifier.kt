/*
 * Measures one child so it may be laid out wider than the space available. The reported width is
 * clipped back to the incoming maximum width. Placement is then handed to
 * HorizontalScrollPlacement together with the measured placeable.
 */
package app.ui

import app.compose.lambdas.LayoutDirectionScope
import androidx.compose.ui.layout.Measurable
import app.compose.lambdas.MeasurePolicy2
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.text.input.TransformedText
import kotlin.math.min

public data class HorizontalScrollLayoutModifier(
    val scrollerPosition: ChartState,
    val cursorOffset: Int,
    val transformedText: TransformedText,
    val textLayoutResultProvider: () -> TextLayoutResultProxy?,
) : MeasurePolicy2 {
    override fun measure(
        measureScope: LayoutDirectionScope,
        measurable: Measurable,
        constraints: Long,
    ): MeasureResult {
        // Let the child grow wider than the viewport when its intrinsic width does not fit.
        val childConstraints = if (measurable.maxIntrinsicWidth(Constraints.maxHeight(constraints)) < Constraints.maxWidth(constraints)) {
            constraints
        } else {
            Constraints.copy(constraints, maxWidth = Int.MAX_VALUE)
        }
        val placeable = measurable.measure(childConstraints)
        // For example, with maxWidth 300 and an intrinsic width of 500, the child is measured at
        // 500 but the layout reports 300. An intrinsic width of 200 keeps the original
        // constraints.
        val width = min(placeable.width, Constraints.maxWidth(constraints))
        return LayoutDirectionScope.layout(
            measureScope,
            width,
            placeable.height,
            HorizontalScrollPlacement(width, 0, this, measureScope, placeable),
        )
    }
}
