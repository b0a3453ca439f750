/*
 * Compose modifier element that creates a d_2 holding source and gives it, through Z0, an a_2
 * whose v is a kind-0 TaggedFunction on that node.
 */
package app.ui.state2

import androidx.compose.ui.node.ModifierNodeElement
import app.widgets.LambdaDispatcher
import app.ui.state2.a_2
import app.ui.state2.d_2

internal class SourceFactory(val source: LambdaDispatcher) : ModifierNodeElement<d_2>() {
    override fun create(): d_2 {
        val node = d_2()
        node.x = source
        // The data node reports back through the created node when it is traversed.
        val callback = TaggedFunction(node, 0)
        val dataNode = a_2()
        dataNode.v = callback
        node.Z0(dataNode)
        return node
    }

    /**
     * Only x is reassigned; the a_2 attached in create is kept as it was.
     */
    override fun update(node: d_2) {
        node.x = source
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is SourceFactory && this.source === other.source)
    }

    override fun hashCode(): Int = source.hashCode()
}
