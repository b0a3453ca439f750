/*
 * Reads and writes StoryPostReactionsPatchDto as a structure with one required element, reactions,
 * at index 0. The list serializer comes from StoryPostReactionsPatchDto.lazySerializers slot 0 and
 * is resolved when the descriptor is built. Unlike the other story serializers here, nothing is
 * skipped on write and nothing gets a default on read.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.stories.network

import app.stories.network.StoryReactionsPatchItemDto as ReactionPatchDto
import app.stories.network.StoryPostReactionsPatchDto.Companion.lazySerializers
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object StoryPostReactionsPatchDtoSerializer : GeneratedSerializer<StoryPostReactionsPatchDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.fennevia.features.stories.network.StoryPostReactionsPatchDto") {
        element(elementName = "reactions", descriptor = lazySerializers[0].value.descriptor, isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        lazySerializers[0].value,
    )

    /**
     * reactions is written every time, even when the list is empty, with no default check,
     * matching isOptional = false in the descriptor.
     */
    override fun serialize(encoder: Encoder, value: StoryPostReactionsPatchDto) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, lazySerializers[0].let { it.value }, value.reactions)
    }

    /**
     * An absent reactions element leaves the local null and throws MissingFieldException naming
     * reactions and the descriptor's serial name, while an empty list in the input decodes as an
     * empty list.
     */
    override fun deserialize(decoder: Decoder): StoryPostReactionsPatchDto = decoder.decodeStructure(descriptor) {
        var reactions: List<ReactionPatchDto>? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> reactions = decodeSerializableElement(descriptor, 0, lazySerializers[0].let { it.value }, reactions)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        StoryPostReactionsPatchDto(
            reactions = reactions ?: throw MissingFieldException("reactions", descriptor.serialName),
        )
    }
}
