/*
 * Builds ReelTextTheme nodes and, on update, replaces the block in place rather than creating a
 * new node.
 */
package app.compose.lambdas

import app.graphics.FocusNodeBase
import androidx.compose.ui.node.ModifierNodeElement

/** Element that creates [ReelTextTheme] nodes holding [transform]. */
@Suppress("LocalVariableName")
internal class TransformModifierElement(@JvmField val transform: Function1<Any?, Unit>) :
    ModifierNodeElement<ReelTextTheme>() {
    override fun create(): ReelTextTheme = ReelTextTheme().apply { this.block = transform }
    override fun update(node: ReelTextTheme) {
        node.block = transform
    }

    /**
     * Equality uses transform identity, so a new lambda instance with the same code counts as a
     * change.
     */
    override fun equals(other: Any?) =
        this === other || (other is TransformModifierElement && this.transform === other.transform)

    override fun hashCode(): Int = transform.hashCode()
}
