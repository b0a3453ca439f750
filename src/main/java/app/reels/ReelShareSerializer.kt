/*
 * Hand-written serializer for ReelShare that maps text and deeplink to two optional string keys at
 * indexes 0 and 1, as fixed by the descriptor. Both fields decode to null when missing. On encode
 * they are left out when null, unless the format is set to encode defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.reels

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ReelShareSerializer : GeneratedSerializer<ReelShare> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.features.reels.domain.model.ReelShare", this, 2
    ).apply {
        // Both elements are optional, so {} is valid input and yields ReelShare(null, null).
        addElement("text", true); addElement("deeplink", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable, String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): ReelShare {
        val composite = decoder.beginStructure(descriptor)
        var text: String? = null; var deeplink: String? = null
        while (true) {
            // Keys are read in input order until DECODE_DONE, and an index outside 0..1 raises
            // SerializationException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> text = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), text)
                1 -> deeplink = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), deeplink)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(descriptor)
        // The positional arguments rely on ReelShare taking text before deeplink.
        return ReelShare(text, deeplink)
    }
    override fun serialize(encoder: Encoder, value: ReelShare) {
        val composite = encoder.beginStructure(descriptor)
        // A share with only a deeplink encodes just the deeplink key when defaults are not
        // encoded.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.text != null) composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.text)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.deeplink != null) composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.deeplink)
        // endStructure closes the object, and for Json it writes the closing brace, so it must
        // come after both elements.
        composite.endStructure(descriptor)
    }
}
