/*
 * Holds an optional start and end color pair, both nullable strings, which BgColorSerializer
 * writes and reads. Equality and hashing use only these two fields, so equal instances always hash
 * alike.
 */
package app.state4

import kotlinx.serialization.Serializable

@Serializable(with = BgColorSerializer::class)
class BgColor(
    val startColor: String? = null,
    val endColor: String? = null
) {
    // Each bit of seen marks an element that was present in the decoded input
    constructor(seen: Int, startColor: String?, endColor: String?) : this(
        if ((seen and 1) == 0) null else startColor,
        if ((seen and 2) == 0) null else endColor
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BgColor) return false
        if (startColor != other.startColor) return false
        if (endColor != other.endColor) return false
        return true
    }

    /**
     * Null counts as 0, so BgColor(null, "x") hashes to 31 * 0 + "x".hashCode(), which is 120.
     */
    override fun hashCode(): Int {
        var result = startColor?.hashCode() ?: 0
        result = 31 * result + (endColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BgColor(startColor=$startColor, endColor=$endColor)"
    }

    companion object {

    }
}
