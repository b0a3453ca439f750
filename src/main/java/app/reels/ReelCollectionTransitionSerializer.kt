/*
 * Hand-written kotlinx.serialization serializer for ReelCollectionTransition, whose three nullable
 * strings map to the keys title, subtitle and rive_url. The descriptor fixes the element indexes
 * 0, 1 and 2. childSerializers, deserialize and serialize all use those indexes, so adding or
 * reordering a field means changing all four together. Decoding reads keys in any order until the
 * format reports the end. Encoding writes only the non-null fields unless the format asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.reels

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Every field defaults to null, so an empty object decodes to ReelCollectionTransition(null, null,
 * null).
 */
@Serializable
data class ReelCollectionTransition(
    val title: String? = null,
    val subtitle: String? = null,
    @SerialName("rive_url") val riveUrl: String? = null
)

@OptIn(InternalSerializationApi::class)
object ReelCollectionTransitionSerializer : GeneratedSerializer<ReelCollectionTransition> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.features.reels.domain.model.ReelCollectionTransition", this, 3
    ).apply {
        // The true flag marks the element optional, so input may leave the key out without a
        // missing-field error.
        addElement("title", true)
        addElement("subtitle", true)
        addElement("rive_url", true)
    }

    /**
     * These are listed in descriptor index order, and each is nullable to match the String?
     * fields.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): ReelCollectionTransition {
        val composite = decoder.beginStructure(descriptor)
        var title: String? = null
        var subtitle: String? = null
        var riveUrl: String? = null
        // Keys are read in the order the input gives them; a repeated key overwrites the earlier
        // value, and a key never seen stays null.
        while (true) {
            val index = composite.decodeElementIndex(descriptor)
            // Any index other than 0, 1, 2 or DECODE_DONE, such as a format's unknown-name code,
            // raises SerializationException.
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> title = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), title)
                1 -> subtitle = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), subtitle)
                2 -> riveUrl = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), riveUrl)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(descriptor)
        return ReelCollectionTransition(title = title, subtitle = subtitle, riveUrl = riveUrl)
    }

    override fun serialize(encoder: Encoder, value: ReelCollectionTransition) {
        val composite = encoder.beginStructure(descriptor)
        // A field is written when the format encodes defaults or the value is non-null; for
        // example, a title of "A" with the other fields null encodes as {"title":"A"}.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.title)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.subtitle != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.subtitle)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.riveUrl != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.riveUrl)
        }
        composite.endStructure(descriptor)
    }
}
