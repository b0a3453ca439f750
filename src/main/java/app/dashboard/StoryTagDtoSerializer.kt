/*
 * Reads and writes StoryTagDto, which has a single optional element, title, at index 0. That
 * element holds a nested StoryTextDto handled by StoryTextDtoSerializer. A boolean records whether
 * title appeared, and an absent or null title both become null. serialize omits a null title
 * unless the format encodes defaults.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
// The generated descriptor, string serializer and unknown-field exception are library-internal types.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dashboard

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object StoryTagDtoSerializer : GeneratedSerializer<StoryTagDto> {
    /**
     * The serial name is set by hand; formats see this string rather than the app.dashboard
     * package.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.fennevia.features.panchangv2.stories.model.StoryTagDto",
            StoryTagDtoSerializer,
            1,
        ).apply {
            addElement("title", isOptional = true)
        }

    /**
     * The nullable wrapper lets an explicit null title decode without error.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            StoryTextDtoSerializer.nullable,
        )

    override fun deserialize(decoder: Decoder): StoryTagDto {
        val localDesc = descriptor
        val localInput = decoder.beginStructure(localDesc)
        var local0: StoryTextDto? = null
        var local0IsSet = false
        var done = false
        while (!done) {
            when (val index = localInput.decodeElementIndex(localDesc)) {
                CompositeDecoder.DECODE_DONE -> {
                    done = true
                }
                0 -> {
                    // The nested object is decoded by StoryTextDtoSerializer, so {"title":{}}
                    // yields StoryTextDto("") rather than null, and {"title":{"text":"Hi"}} yields
                    // StoryTextDto("Hi"). A repeated title replaces the earlier one.
                    local0 = localInput.decodeNullableSerializableElement(
                        localDesc,
                        0,
                        StoryTextDtoSerializer,
                        local0,
                    )
                    local0IsSet = true
                }
                else -> {
                    // Only index 0 is known; any other index aborts decoding.
                    throw UnknownFieldException(index)
                }
            }
        }
        localInput.endStructure(localDesc)
        return StoryTagDto(
            title = if (local0IsSet) local0 else null,
        )
    }

    override fun serialize(encoder: Encoder, value: StoryTagDto) {
        val localDesc = descriptor
        val localOutput = encoder.beginStructure(localDesc)
        // With defaults off, StoryTagDto(StoryTextDto("")) still writes title, as an empty object,
        // because only null counts as the default here.
        if (localOutput.shouldEncodeElementDefault(localDesc, 0) || value.title != null) {
            localOutput.encodeNullableSerializableElement(
                localDesc,
                0,
                StoryTextDtoSerializer,
                value.title,
            )
        }
        localOutput.endStructure(localDesc)
    }
}
