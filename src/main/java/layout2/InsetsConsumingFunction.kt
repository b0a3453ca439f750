/*
 * Visitor for InsetsConsumingModifierNode traversals. Kind 0 pushes consumed insets down to
 * visited nodes, and other kinds pull them into this modifier.
 */
package layout2

import app.node.ModifierNode
import app.node.TraversalResult

internal class InsetsConsumingFunction(
        internal val modifier: InsetsConsumingModifierNode, val kind: Int
) : (ModifierNode) -> Any? {

    override fun invoke(p1: ModifierNode): Any? = when (kind) {
        0 -> {
            p1 as InsetsConsumingModifierNode
            val v = modifier.consumedInsets
            // The node is updated and notified only when the value actually differs.
            if (p1.ancestorConsumedInsets != v) {
                p1.ancestorConsumedInsets = v
                p1.onAncestorInsetsChanged()
            }

            TraversalResult.SkipSubtreeAndContinueTraversal
        }
        else -> {
            p1 as InsetsConsumingModifierNode
            // Here the visited node's consumedInsets flow into this modifier instead.
            modifier.ancestorConsumedInsets = p1.consumedInsets
            false
        }
    }

}
