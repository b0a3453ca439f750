/*
 * Pairs a composite key with an owner as a value type, with equality and hash built from both
 * fields, in the same form as BackHandlerInfo.
 */
package app.backpress

import app.astro.ui.AppHelpers

class PredictiveBackHandlerInfo(
    val compositeKey: Long,
    val owner: Any,
) : AppHelpers() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because of this type check, a BackHandlerInfo with identical fields is never equal to
        // this class.
        if (other !is PredictiveBackHandlerInfo) return false
        if (owner != other.owner) return false
        return compositeKey == other.compositeKey
    }

    override fun hashCode(): Int {
        var result = owner.hashCode()
        result = 31 * result + compositeKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "PredictiveBackHandlerInfo(owner=$owner, compositeKey=$compositeKey)"
    }
}
