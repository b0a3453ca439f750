/*
 * Custom kotlinx serializer for BookMedia with two optional nullable string elements, type at
 * index 0 and url at index 1. The descriptor fixes those indices, and childSerializers, serialize
 * and deserialize all depend on the same order. Adding a field means updating all four places
 * together.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package bhakti

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object BookMediaSerializer : GeneratedSerializer<BookMedia> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.fennevia.features.bhakti.network.BookMedia") {
        element("type", String.serializer().nullable.descriptor, isOptional = true)
        element("url", String.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * Element serializers listed in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer.nullable, stringSerializer.nullable)
    }

    override fun serialize(encoder: Encoder, value: BookMedia) {
        val descriptor = BookMediaSerializer.descriptor
        val output = encoder.beginStructure(descriptor)
        // Null fields are only written when the format asks for defaults
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.type != null) output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.type)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.url != null) output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.url)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): BookMedia {
        val descriptor = BookMediaSerializer.descriptor
        val input = decoder.beginStructure(descriptor)
        var type: String? = null
        var url: String? = null
        var reading = true
        // Reads elements in the order the decoder reports them; a missing element leaves its local
        // null, matching the constructor defaults, so an empty object decodes to BookMedia(null,
        // null).
        while (reading) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                // If the decoder reports index 0 twice, the later value replaces the earlier one.
                0 -> type = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), type)
                1 -> url = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), url)
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure; the two calls must stay paired.
        input.endStructure(descriptor)
        return BookMedia(type, url)
    }
}
