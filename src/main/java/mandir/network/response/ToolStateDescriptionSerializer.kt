/*
 * Reads and writes ToolStateDescription as a structure of four optional, nullable string elements:
 * desc, cta_text, deeplink and btn_bg_color. Decoding starts each value at null and fills those
 * the decoder reports, in any order. It builds the object after DECODE_DONE, so absent keys become
 * null. Encoding writes a field only when it is non-null or the encoder is set to encode defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package mandir.network.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object ToolStateDescriptionSerializer : GeneratedSerializer<ToolStateDescription> {
    /**
     * Indices 0 to 3 come from this order and are shared by childSerializers, the decode switch
     * and the encode calls. All four elements are optional, so no key is required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.mandir.network.response.ToolStateDescription", this, 4).apply {
        addElement("desc", true)
        addElement("cta_text", true)
        addElement("deeplink", true)
        addElement("btn_bg_color", true)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
        )
    }
    override fun deserialize(decoder: Decoder): ToolStateDescription {
        val descriptor: SerialDescriptor = descriptor
        var result_0: String? = null
        var result_1: String? = null
        var result_2: String? = null
        var result_3: String? = null
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // Example: input with only cta_text and deeplink reports indices 1 and 2, then
        // DECODE_DONE, which gives a description and a btnBgColor of null.
        loop@while (true) {
            val elemIdx: Int = composite.decodeElementIndex(descriptor)
            // For this descriptor the decoder reports 0 to 3 or DECODE_DONE; any other index
            // throws SerializationException.
            when (elemIdx) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> result_0 = composite.decodeNullableSerializableElement(descriptor, elemIdx, String.serializer(), result_0)
                1 -> result_1 = composite.decodeNullableSerializableElement(descriptor, elemIdx, String.serializer(), result_1)
                2 -> result_2 = composite.decodeNullableSerializableElement(descriptor, elemIdx, String.serializer(), result_2)
                3 -> result_3 = composite.decodeNullableSerializableElement(descriptor, elemIdx, String.serializer(), result_3)
                else -> throw SerializationException("Unknown element index $elemIdx")
            }
        }
        composite.endStructure(descriptor)
        // The serial names map to differently named parameters: desc becomes description, cta_text
        // becomes ctaText and btn_bg_color becomes btnBgColor.
        @Suppress("UNCHECKED_CAST")
        return ToolStateDescription(
            description = result_0,
            ctaText = result_1,
            deeplink = result_2,
            btnBgColor = result_3
        )
    }
    override fun serialize(encoder: Encoder, value: ToolStateDescription) {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // A null description is skipped unless the encoder is set to encode defaults, in which
        // case null is written explicitly.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.description != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.description)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.ctaText != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.ctaText)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.deeplink != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.deeplink)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.btnBgColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.btnBgColor)
        }
        // endStructure closes the object after all four optional elements have been considered.
        composite.endStructure(descriptor)
    }
}
