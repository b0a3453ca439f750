/*
 * Compose modifier element that creates an AlignmentLineNode carrying alignmentLine, and on update
 * copies a new alignmentLine onto the existing node. Equality and hash use alignmentLine alone.
 */
package layout2

import app.compose.lambdas.FunctionHolder
import androidx.compose.ui.node.ModifierNodeElement
import app.ui.FocusNodeBase

class AlignmentLineElement(
    val alignmentLine: FunctionHolder
) : ModifierNodeElement<FocusNodeBase>() {
  override fun createNode(): FocusNodeBase {
    return AlignmentLineNode().apply {
      alignmentLine = this@AlignmentLineElement.alignmentLine
    }
  }

  /**
   * The cast expects the node that createNode produced.
   */
  override fun FocusNodeBase.updateNode() {
    (this as AlignmentLineNode).alignmentLine = this@AlignmentLineElement.alignmentLine
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    val lhs = other as? AlignmentLineElement ?: return false

    return alignmentLine == lhs.alignmentLine
  }

  override fun hashCode(): Int {
    return alignmentLine.hashCode()
  }
}
