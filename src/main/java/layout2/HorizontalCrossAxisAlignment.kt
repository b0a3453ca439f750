/*
 * Cross-axis alignment that delegates to its horizontal alignment with available space, size and
 * layout direction. layoutNode and index are not used.
 */
package layout2

import app.compose.lambdas.LayoutNode2
import androidx.compose.ui.unit.LayoutDirection
import app.ui.HorizontalAlignment2

data class HorizontalCrossAxisAlignment(val horizontal: HorizontalAlignment2) : PaddingKt() {
    override fun calculateCrossAxisPosition(
        size: Int,
        availableSpace: Int,
        layoutDirection: LayoutDirection,
        layoutNode: LayoutNode2,
        index: Int
    ): Int {
        return horizontal.align(availableSpace, size, layoutDirection)
    }
}
