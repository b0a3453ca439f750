/*
 * Holds an optional deeplink and compares, hashes and prints instances by that one value, so two
 * Cta objects with the same deeplink are equal.
 */
package lanvomex.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
class Cta(val deeplink: String? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Cta) return false
        if (deeplink != other.deeplink) return false
        return true
    }

    override fun hashCode(): Int {
        // A null deeplink hashes to 0.
        return deeplink?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "CTA(deeplink=$deeplink)"
    }

    companion object {
    }
}
