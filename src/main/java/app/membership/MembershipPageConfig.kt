/*
 * Holds a page configuration with a nullable background color and a string map, both optional when
 * read. The custom serializer builds it through the constructor with a bit mask telling which
 * fields it read, and the class shares its map serializer with that serializer through a lazily
 * built array.
 */
package app.membership

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@kotlinx.serialization.Serializable(with = MembershipPageConfigSerializer::class)
class MembershipPageConfig(
    backgroundColor: String?,
    seenMask: Int,
    metaData: Map<String, String>?,
) {
    // Each bit of seenMask marks a field that was present; absent fields take their defaults
    val backgroundColor: String? = if ((seenMask and 1) == 0) null else backgroundColor
    /**
     * Without bit 2 the map is empty even if one was passed; for example, mask 1 keeps the color
     * and yields emptyMap.
     */
    val metaData: Map<String, String> = if ((seenMask and 2) == 0) emptyMap() else metaData!!

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MembershipPageConfig) return false
        return backgroundColor == other.backgroundColor && metaData == other.metaData
    }

    /**
     * Equality and hash use only the two stored fields, so the mask passed to the constructor
     * plays no part.
     */
    override fun hashCode(): Int = ((backgroundColor?.hashCode() ?: 0) * 31) + metaData.hashCode()

    override fun toString(): String = "MembershipPageConfig(backgroundColor=$backgroundColor, metaData=$metaData)"

    companion object {
        @JvmField
        val lazyChildSerializers = arrayOf<kotlin.Lazy<kotlinx.serialization.KSerializer<*>>?>(
            null,
            lazy(kotlin.LazyThreadSafetyMode.PUBLICATION) {
                MapSerializer(String.serializer(), String.serializer())
            }
        )
    }
}
