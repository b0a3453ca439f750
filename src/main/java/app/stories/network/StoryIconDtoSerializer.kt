/*
 * Reads and writes StoryIconDto as a structure of two optional string elements, type at index 0
 * and url at index 1. The descriptor fixes those indices, and serialize and deserialize must use
 * the same ones. Writing drops a value equal to its empty default unless the format asks for
 * defaults. Reading fills absent elements with empty strings and rejects any index it does not
 * know.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.stories.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object StoryIconDtoSerializer : GeneratedSerializer<StoryIconDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.fennevia.features.stories.network.StoryIconDto") {
        element(elementName = "type", descriptor = String.serializer().descriptor, isOptional = true)
        element(elementName = "url", descriptor = String.serializer().descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
    )

    override fun serialize(encoder: Encoder, value: StoryIconDto) = encoder.encodeStructure(descriptor) {
        // Each element is written only if the format encodes defaults or the value is non-empty;
        // for example type = "" and url = "a" writes just url when defaults are not encoded.
        if (shouldEncodeElementDefault(descriptor, 0) || value.type != "") encodeStringElement(descriptor, 0, value.type)
        if (shouldEncodeElementDefault(descriptor, 1) || value.url != "") encodeStringElement(descriptor, 1, value.url)
    }

    /**
     * Locals start as null so an absent element can be told apart from a decoded one, and the
     * fallbacks below turn absence into the constructor's empty default.
     */
    override fun deserialize(decoder: Decoder): StoryIconDto = decoder.decodeStructure(descriptor) {
        var type: String? = null
        var url: String? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> type = decodeStringElement(descriptor, 0)
                1 -> url = decodeStringElement(descriptor, 1)
                // The loop ends only when the decoder reports the structure finished; any index
                // other than 0, 1 or DECODE_DONE throws UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        StoryIconDto(
            type = type ?: "",
            url = url ?: "",
        )
    }
}
