/*
 * Reads and writes StoryReactionDeltaDto as a two-element structure with type at index 0 and count
 * at index 1. The descriptor, the child serializers and the decode and encode indices must all
 * keep that order. deserialize loops over element indices, fills the fields and records which ones
 * arrived in a bit mask that it passes to the DTO constructor. serialize always writes both
 * fields.
 */
package app.stories.network

import app.util.UnknownElementException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object StoryReactionDeltaSerializer : GeneratedSerializer<StoryReactionDeltaDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.features.stories.network.StoryReactionDeltaDto", this, 2
    ).apply {
        // The false argument marks each element as not optional.
        addElement("type", false)
        addElement("count", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order matches the element indices: String for type, then Int for count.
        return arrayOf(
            String.serializer(),
            Int.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): StoryReactionDeltaDto {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var count = 0
        var reading = true
        var type: String? = null
        // Bit mask of the elements read so far
        var seen = 0
        while (reading) {
            // decodeElementIndex returns -1 once no elements remain, which ends the loop.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            if (index != -1) {
                if (index == 0) {
                    val string = compositeDecoder.decodeStringElement(descriptor, 0)
                    type = string
                    // Bit 1 marks type as read and bit 2 marks count. With only count present,
                    // seen ends as 2 and type stays null.
                    seen = seen.or(1)
                } else if (index == 1) {
                    val int = compositeDecoder.decodeIntElement(descriptor, 1)
                    count = int
                    seen = seen.or(2)
                } else {
                    // Any index other than 0 or 1 stops decoding with UnknownElementException.
                    throw UnknownElementException(index)
                }
            } else {
                reading = false
            }
        }
        compositeDecoder.endStructure(descriptor)
        // seen is passed to the constructor ahead of the decoded values.
        return StoryReactionDeltaDto(seen, type, count)
    }

    override fun serialize(encoder: Encoder, value: StoryReactionDeltaDto) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.type)
        compositeEncoder.encodeIntElement(descriptor, 1, value.count)
        compositeEncoder.endStructure(descriptor)
    }
}
