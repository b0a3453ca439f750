/*
 * Cross-axis alignment that passes available space and size to its vertical field. Layout
 * direction, layoutNode and index are not used.
 */
package layout2

import app.compose.lambdas.LayoutNode2
import androidx.compose.ui.unit.LayoutDirection
import app.ui.HorizontalAlignment

data class VerticalCrossAxisAlignment(
    val vertical: HorizontalAlignment
) : PaddingKt() {
  override fun calculateCrossAxisPosition(
      size: Int,
      availableSpace: Int,
      layoutDirection: LayoutDirection,
      layoutNode: LayoutNode2,
      index: Int
  ): Int {
    return vertical.align(availableSpace, size)
  }
}
