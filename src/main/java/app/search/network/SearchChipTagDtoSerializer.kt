/*
 * Converts SearchChipTagDto to and from kotlinx.serialization formats as two required strings,
 * "title" at index 0 and "slug" at index 1. Decoding records each arrival in a bit mask and
 * rejects input lacking either; encoding always writes both, since neither has a default.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object SearchChipTagDtoSerializer : GeneratedSerializer<SearchChipTagDto> {
    override val descriptor: SerialDescriptor

    init {
        val pluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor("com.fennevia.features.search.network.SearchChipTagDto", this, 2)
        // Both elements are marked non-optional, matching the mask 3 checked after decoding.
        pluginGeneratedSerialDescriptor.addElement("title", false)
        pluginGeneratedSerialDescriptor.addElement("slug", false)
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf(stringSerializer, stringSerializer)
    }

    override fun deserialize(decoder: Decoder): SearchChipTagDto {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var str: String? = null
        // Bit 1 records title and bit 2 slug, so 3 means both were read.
        var i = 0
        var str2: String? = null
        var z = true
        while (z) {
            // Keys may come in any order; -1 ends the loop and any index above 1 throws
            // UnknownFieldException.
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            if (decodeElementIndex == -1) {
                z = false
            } else if (decodeElementIndex == 0) {
                str = compositeDecoder.decodeStringElement(descriptor, 0)
                i = i or 1
            } else if (decodeElementIndex == 1) {
                str2 = compositeDecoder.decodeStringElement(descriptor, 1)
                i = i or 2
            } else {
                throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Both "title" and "slug" are required
        if ((i and 3) != 3) {
            // Example: input with only "title" gives i = 1; 1 and 3 is 1, not 3, so this throws
            // and reports slug as missing.
            throwMissingFieldException(i, 3, descriptor)
        }
        // Both !! are covered by the mask check above, since each bit is set only after
        // decodeStringElement returns a value.
        return SearchChipTagDto(str!!, str2!!)
    }

    override fun serialize(encoder: Encoder, value: SearchChipTagDto) {
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.title)
            encodeStringElement(descriptor, 1, value.slug)
            endStructure(descriptor)
        }
    }
}
