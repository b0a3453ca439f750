/*
 * Reads and writes StoryReactionsPatchItemDto as two required elements, id and reaction_counts.
 * The counts list serializer comes from slot 1 of the data class's lazySerializers. Decoding reads
 * elements in any order, records them in a bit mask and throws a missing-field exception after the
 * loop if either is absent. Encoding always writes both, since there are no defaults to skip.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.stories.network

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object StoryReactionsPatchItemDtoSerializer : GeneratedSerializer<StoryReactionsPatchItemDto> {
    /**
     * The false flag marks each element required, which the missing-field check after the loop
     * enforces.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.stories.network.StoryReactionsPatchItemDto", this, 2).apply {
        addElement("id", false)
        addElement("reaction_counts", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val idSerializer = String.serializer()
        // Reading slot 1's value builds the counts list serializer on first use.
        val countsSerializer = StoryReactionsPatchItemDto.lazySerializers[1]!!.value
        return arrayOf(
            idSerializer,
            countsSerializer
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(scope: Decoder): StoryReactionsPatchItemDto {
        val desc = descriptor
        val input = scope.beginStructure(desc)
        val serializers = StoryReactionsPatchItemDto.lazySerializers
        var reading = true
        // Bit 1 marks id and bit 2 marks reaction_counts, so seeing both gives 3.
        var i = 0
        var id: String? = null
        var reactionCounts: List<StoryReactionCountDto>? = null
        while (reading) {
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> reading = false
                0 -> {
                    id = input.decodeStringElement(desc, 0)
                    i = i or 1
                }
                1 -> {
                    // The list decoded so far is passed as the previous value when the
                    // reaction_counts key repeats.
                    reactionCounts = input.decodeSerializableElement(
                        desc,
                        1,
                        serializers[1]!!.value as DeserializationStrategy<List<StoryReactionCountDto>>,
                        reactionCounts
                    )
                    i = i or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // Both fields are required.
        if (3 != (i and 3)) throwMissingFieldException(i, 3, desc)
        // Input with only id leaves i at 1, and since 1 is not 3, the check throws first. Reaching
        // this line means both locals were set, so the !! calls hold.
        return StoryReactionsPatchItemDto(id!!, reactionCounts!!)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(scope: Encoder, value: StoryReactionsPatchItemDto) {
        val desc = descriptor
        val output = scope.beginStructure(desc)
        val serializers = StoryReactionsPatchItemDto.lazySerializers
        // No default check is made here. Required elements are written every time, and
        // reaction_counts is written even when empty.
        output.encodeStringElement(desc, 0, value.id)
        output.encodeSerializableElement(
            desc,
            1,
            serializers[1]!!.value as SerializationStrategy<List<StoryReactionCountDto>>,
            value.reactionCounts
        )
        output.endStructure(desc)
    }
}
