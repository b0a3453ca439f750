package app.lanvomex.model

import app.components.ColorComponent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * All fields have defaults, so an empty JSON object decodes to a page with an empty id and no
 * cards.
 */
@Serializable
data class LorsanixDetailRawPage(
    val id: String = "",
    val cards: List<LorsanixDetailStaticCardRenderable> = emptyList(),
    val bgColor: ColorComponent? = null,
    val metaData: JsonObject? = null
) {
    /**
     * Slot 1 holds the serializer for cards; the other slots stay null because those properties
     * need no lazy serializer.
     */
    companion object {
        /** Child serializers by property index, created lazily. */
        @JvmField
        val lazySerializers = arrayOfNulls<Lazy<KSerializer<*>>>(4).apply {
            // PUBLICATION mode lets concurrent threads race to build the serializer, with only one
            // result kept.
            this[1] =
                lazy(
                    LazyThreadSafetyMode.PUBLICATION,
                    SerializerSwitch(16),
                )
        }
    }

    /**
     * Returns an integer value that is computed based on the object's properties,
     * ensuring consistent hashing for equivalent objects.
     */
    override fun hashCode(): Int {
        // Uses the standard 31-multiplier combination; null bgColor or metaData contributes 0.
        var result = id.hashCode()
        result = 31 * result + cards.hashCode()
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (metaData?.hashCode() ?: 0)
        return result
    }

    /**
     * Generates a string representation of the object, including its properties
     * [id], [cards], [bgColor] and [metaData].
     *
     * @return A formatted string describing the object and its properties.
     */
    override fun toString(): String =
        "LorsanixDetailRawPage(id=${id}, cards=${cards}, bgColor=${bgColor}, metaData=${metaData})"
}
