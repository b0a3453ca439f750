/*
 * Converts CoverMediaDto to and from kotlinx.serialization formats as two optional nullable
 * strings, "type" at index 0 and "media_url" at index 1. The descriptor built in init sets those
 * indices, and childSerializers, deserialize and serialize all rely on the same order, so adding
 * or reordering an element means changing all four places together.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object CoverMediaDtoSerializer : GeneratedSerializer<CoverMediaDto> {
    override val descriptor: SerialDescriptor

    /**
     * Both elements are optional, so either may be missing from input and then stays null.
     */
    init {
        val pluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor("com.fennevia.features.search.network.CoverMediaDto", this, 2)
        pluginGeneratedSerialDescriptor.addElement("type", true)
        pluginGeneratedSerialDescriptor.addElement("media_url", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): CoverMediaDto {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var str: String? = null
        var str2: String? = null
        var z = true
        // Reads elements in whatever order the input gives them until decodeElementIndex returns
        // -1; an index beyond 1 throws UnknownFieldException.
        while (z) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            if (decodeElementIndex == -1) {
                z = false
            } else if (decodeElementIndex == 0) {
                // Index 0 lands in str2 and index 1 in str, so the local names do not follow index
                // order; the constructor call below passes str2 first.
                str2 = compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    StringSerializer,
                    str2
                )
            } else if (decodeElementIndex == 1) {
                str = compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    StringSerializer,
                    str
                )
            } else {
                throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Example: input with only "media_url" leaves str2 null and str set, so the first argument
        // is null and the URL string is second.
        return CoverMediaDto(str2, str)
    }

    override fun serialize(encoder: Encoder, value: CoverMediaDto) {
        encoder.beginStructure(descriptor).apply {
            // Each element is written when the format asks for defaults or its value is non-null;
            // a null value with defaults off is skipped and decodes back to null.
            if (shouldEncodeElementDefault(descriptor, 0)) {
                encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.type)
            } else {
                if (value.type != null) {
                    encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.type)
                }
            }
            if (shouldEncodeElementDefault(descriptor, 1)) {
                encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.mediaUrl)
            } else {
                if (value.mediaUrl != null) {
                    encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.mediaUrl)
                }
            }
            endStructure(descriptor)
        }
    }
}
