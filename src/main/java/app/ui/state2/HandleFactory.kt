/*
 * Compose modifier element that creates an h holding handle. A handle that is not the same
 * instance fails equals, so Compose calls update to reassign x.
 */
package app.ui.state2

import androidx.compose.ui.node.ModifierNodeElement
import app.ui.state2.h
import app.feature.r0

internal class HandleFactory(val handle: r0) : ModifierNodeElement<h>() {
    override fun create(): h = h(handle)

    override fun update(node: h) {
        node.x = handle
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is HandleFactory && handle === other.handle)
    }

    override fun hashCode(): Int = handle.hashCode()
}
