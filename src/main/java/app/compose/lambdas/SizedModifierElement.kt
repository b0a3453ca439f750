/*
 * Builds and refreshes FilterWidgetCompanion nodes, setting their block and resetting the packed
 * last size each time.
 */
package app.compose.lambdas

import app.graphics.FocusNodeBase
import androidx.compose.ui.node.ModifierNodeElement

/** Element that creates [FilterWidgetCompanion] nodes holding [transform] and an unset size. */
@Suppress("LocalVariableName")
internal class SizedModifierElement(@JvmField val transform: Function1<Any?, Unit>) :
    ModifierNodeElement<FocusNodeBase>() {
    override fun create(): FocusNodeBase = FilterWidgetCompanion().apply {
        this.block = transform
        // Both packed halves set to Int.MIN_VALUE.
        val unset = Int.MIN_VALUE.toLong()
        // Worked value: Int.MIN_VALUE is 0x80000000, so the packed long is 0x8000000080000000.
        this.lastSize = (unset and 0xffffffffL) or (unset shl 32)
    }

    override fun update(node: FocusNodeBase) {
        node as FilterWidgetCompanion

        node.apply {
            this.block = transform
            val unset = Int.MIN_VALUE.toLong()
            // Update resets the size as well, so a reused node does not keep a size from its
            // previous block.
            this.lastSize = (unset and 0xffffffffL) or (unset shl 32)
        }
    }

    override fun equals(other: Any?) =
        this === other || (other is SizedModifierElement && this.transform === other.transform)

    override fun hashCode(): Int = transform.hashCode()
}
