/*
 * Compose modifier element that creates a MeasureBlockNode from modifierContext, enabled and
 * measureBlock. On update it copies the same three fields onto the existing node. key never
 * reaches the node and takes part only in equality and hashing.
 */
package layout2

import i1.HashCombiner
import androidx.compose.ui.node.ModifierNodeElement
import app.ui.FocusNodeBase

private data class MeasureBlockElement(
    val modifierContext: ModifierContext,
    val enabled: Boolean,
    val measureBlock: Function2<*, *, *>,
    val key: Any
) : ModifierNodeElement<FocusNodeBase>() {
    override fun createNode(): FocusNodeBase {
        return MeasureBlockNode().apply {
            modifierContext = this@MeasureBlockElement.modifierContext
            enabled = this@MeasureBlockElement.enabled
            measureBlock = this@MeasureBlockElement.measureBlock
        }
    }

    override fun FocusNodeBase.updateNode() {
        (this as MeasureBlockNode).apply {
            modifierContext = this@MeasureBlockElement.modifierContext
            enabled = this@MeasureBlockElement.enabled
            measureBlock = this@MeasureBlockElement.measureBlock
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || this::class.java != other::class.java) return false

        other as MeasureBlockElement

        // modifierContext is compared by identity and measureBlock is left out. So with the same
        // context, enabled flag and key, a new measureBlock still counts as equal.
        if (this.modifierContext !== other.modifierContext) return false
        if (enabled != other.enabled) return false
        if (key != other.key) return false
        return true
    }

    /**
     * Folds modifierContext, enabled and key into the hash, leaving measureBlock out as equals
     * does.
     */
    override fun hashCode(): Int = HashCombiner.combine(
        hash1 = modifierContext.hashCode() * 31,
        factor = 31,
        hash2 = enabled
    ).let {
        it + key.hashCode()
    }
}
