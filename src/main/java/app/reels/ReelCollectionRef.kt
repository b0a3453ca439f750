/*
 * A ReelsTag that names one collection by collectionId. Equality and hashing go by that string
 * alone, so two refs with the same ID are equal.
 */
package app.reels

class ReelCollectionRef(val collectionId: String) : ReelsTag {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
                return true
        } else if (other !is ReelCollectionRef) {
                return false
        }
        if (this.collectionId != other.collectionId) {
                return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.collectionId.hashCode()
    }

    override fun toString(): String {
        return "Collection(collectionId=" + this.collectionId + ")"
    }
    
}
