/*
 * Serializes Media as a structure of two required string elements, type at index 0 and url at
 * index 1. serialize writes both elements in index order. deserialize reads elements in whatever
 * order the decoder reports them and records each one as a bit in a mask. If either bit is
 * missing, it throws before building Media. The descriptor, childSerializers and both methods
 * share the same index order, so a change to one must be made to all four.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package mandir.network.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object MediaSerializer : GeneratedSerializer<Media> {
    /**
     * Both elements are non-optional, which makes the decoder's missing-field reporting agree with
     * the mask check in deserialize.
     */
    override val descriptor: SerialDescriptor = kotlinx.serialization.descriptors.buildClassSerialDescriptor("com.fennevia.features.mandir.network.response.Media") {
        element("type", String.serializer().descriptor, isOptional = false)
        element("url", String.serializer().descriptor, isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(String.serializer(), String.serializer())

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: Media) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.type)
            encodeStringElement(descriptor, 1, value.url)
        }
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): Media {
        val composite = decoder.beginStructure(descriptor)
        // Bit mask of decoded elements, 1 for type and 2 for url; input holding only url ends the
        // loop with seen = 2.
        var seen = 0
        var type: String? = null
        var url: String? = null
        loop@ while (true) {
            // Indexes arrive in input order, and a repeated key overwrites the value decoded
            // earlier.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    type = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    url = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs only after the decoder reports DECODE_DONE, pairing the beginStructure
        // call above.
        composite.endStructure(descriptor)
        // Both fields are required
        if ((seen and 3) != 3) {
            // With seen = 2, bit 1 is absent from the required mask 3, so this throws and names
            // type as missing; the non-null assertions below depend on this check.
            throwMissingFieldException(seen, 3, descriptor)
        }
        return Media(
            type = type!!,
            url = url!!
        )
    }
}
