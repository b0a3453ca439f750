/*
 * Wraps a single button title text, empty by default, and bases equality, hash and toString on
 * that text alone.
 */
package lanvomex.network

import kotlinx.serialization.Serializable

@Serializable
class SpecialEventButtonTitle(
    val text: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpecialEventButtonTitle) return false
        if (text != other.text) return false
        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return "SpecialEventButtonTitle(text=$text)"
    }

    companion object
}
