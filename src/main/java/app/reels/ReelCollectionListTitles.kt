/*
 * Holds two nullable strings, rest and all, both null by default, and is serialized through
 * ReelCollectionListTitlesSerializer. equals, hashCode and toString all go by both fields, so
 * instances with equal strings act as the same map key.
 */
package app.reels

import kotlinx.serialization.Serializable

@Serializable(with = ReelCollectionListTitlesSerializer::class)
class ReelCollectionListTitles(
    val rest: String? = null,
    val all: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
                return true
        } else if (other !is ReelCollectionListTitles) {
                return false
        }
        if (this.rest != other.rest) {
                return false
        }
        if (this.all != other.all) {
                return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = this.rest?.hashCode() ?: 0
        // When rest and all are both null, the hash is 0*31 + 0 = 0.
        result = result * 31 + (this.all?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReelCollectionListTitles(rest=" + this.rest + ", all=" + this.all + ")"
    }
    
    companion object
}
