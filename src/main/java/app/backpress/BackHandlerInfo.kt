/*
 * Pairs a composite key with an owner as a value type. Two instances with the same owner and key
 * compare equal and hash alike.
 */
package app.backpress

import app.astro.ui.AppHelpers

class BackHandlerInfo(
    val compositeKey: Long,
    val owner: Any,
) : AppHelpers() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackHandlerInfo) return false
        if (owner != other.owner) return false
        return compositeKey == other.compositeKey
    }

    override fun hashCode(): Int {
        var result = owner.hashCode()
        // This is the usual 31-multiplier combination: owner hash 1 and key 2 give 31 * 1 + 2 =
        // 33.
        result = 31 * result + compositeKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "BackHandlerInfo(owner=$owner, compositeKey=$compositeKey)"
    }
}
