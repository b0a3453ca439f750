/*
 * Composable lambda that renders an Item's content, node and text style through
 * NodeContentRenderer, or calls X on the composer instead.
 */
package ui.lambda

import app.composable.Item
import app.ui10.NodeContentRenderer
import kotlin.jvm.functions.Function3 as l_2
import app.compose4.s_2

object ItemLambda : l_2 {
    override fun invoke(item: Any, composer: Any, changed: Any): Any {
        val item = item as Item
        var flags = (changed as Number).toInt()
        // When the caller left bits 1–2 unset, the item's state is filled in: 4 if g(item) is
        // true, otherwise 2.
        if ((flags and 6) == 0) {
            flags = flags or (if ((composer as s_2).g(item)) 4 else 2)
        }
        val composerImpl = composer as s_2
        // Skip rendering when nothing relevant changed.
        if (composerImpl.U(flags and 1, (flags and 0x13) != 18)) {
            NodeContentRenderer.renderContent(item.content, item.node, item.style.text, composerImpl, 0)
        } else {
            composerImpl.X()
        }
        return Unit
    }
}
