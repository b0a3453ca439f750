/*
 * Turns DateInfoDto into, and back from, a structure with optional "title" and "subtitle" strings
 * at indices 0 and 1. deserialize starts both as null and fills whichever keys the decoder
 * reports. It stops at index -1, then calls endStructure and builds the object. serialize writes
 * each value only when it is non-null or the format requests defaults. Under default settings, an
 * all-null DateInfoDto therefore encodes as an empty structure.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.search.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DateInfoDtoSerializer : GeneratedSerializer<DateInfoDto> {
    /**
     * Two nullable String serializers, in the same order as the descriptor's elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, String.serializer().nullable)

    override fun deserialize(decoder: Decoder): DateInfoDto {
        var done = false
        var title: String? = null
        var subtitle: String? = null
        val desc = descriptor
        val input = decoder.beginStructure(desc)

        while (!done) {
            when (val index = input.decodeElementIndex(desc)) {
                0 -> {
                    // The value decoded so far is passed as the previous value; it is null the
                    // first time this key appears.
                    title = input.decodeNullableSerializableElement(desc, 0, String.serializer(), title)
                }
                1 -> {
                    subtitle = input.decodeNullableSerializableElement(desc, 1, String.serializer(), subtitle)
                }
                -1 -> {
                    done = true
                }
                else -> {
                    // Indices outside 0..1 fail here instead of being skipped.
                    throw UnknownFieldException(index)
                }
            }
        }

        input.endStructure(desc)
        return DateInfoDto(title, subtitle)
    }

    override fun serialize(encoder: Encoder, value: DateInfoDto) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        if (output.shouldEncodeElementDefault(desc, 0) || value.title != null) {
            output.encodeNullableSerializableElement(desc, 0, String.serializer(), value.title)
        }

        if (output.shouldEncodeElementDefault(desc, 1) || value.subtitle != null) {
            output.encodeNullableSerializableElement(desc, 1, String.serializer(), value.subtitle)
        }

        output.endStructure(desc)
    }

    /**
     * isOptional = true lets decoding finish without either key, which leaves the null defaults in
     * place.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.fennevia.features.search.network.DateInfoDto") {
        element("title", String.serializer().nullable.descriptor, isOptional = true)
        element("subtitle", String.serializer().nullable.descriptor, isOptional = true)
    }
}
