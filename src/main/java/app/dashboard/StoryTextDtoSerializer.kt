/*
 * Reads and writes StoryTextDto, a structure with one optional string element, text, at index 0.
 * Decoding sets a presence bit when text appears and falls back to "" otherwise. Encoding leaves
 * text out when it is "" unless the format encodes defaults, so StoryTextDto("") round-trips
 * through an empty object.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
// The generated descriptor, string serializer and unknown-field exception are library-internal types.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dashboard

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object StoryTextDtoSerializer : GeneratedSerializer<StoryTextDto> {
    /**
     * The serial name is fixed by hand; it is what formats see, not the app.dashboard package.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.fennevia.features.panchangv2.stories.model.StoryTextDto",
            StoryTextDtoSerializer,
            1,
        ).apply {
            addElement("text", isOptional = true)
        }

    /**
     * Matches index 0; text is a non-nullable String, so this element has no null form.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            StringSerializer,
        )

    override fun deserialize(decoder: Decoder): StoryTextDto {
        val localDesc = descriptor
        val localInput = decoder.beginStructure(localDesc)
        // Only bit 0 is used: {"text":"Hi"} sets it to 1 and keeps "Hi", while {} leaves it at 0
        // and gives "".
        var fieldPresentMask = 0
        var local0: String = ""
        var done = false
        while (!done) {
            when (val index = localInput.decodeElementIndex(localDesc)) {
                CompositeDecoder.DECODE_DONE -> {
                    done = true
                }
                0 -> {
                    fieldPresentMask = fieldPresentMask or (1 shl 0)
                    local0 = localInput.decodeStringElement(localDesc, 0)
                }
                else -> {
                    // Any index other than 0 aborts decoding.
                    throw UnknownFieldException(index)
                }
            }
        }
        localInput.endStructure(localDesc)
        val obj = StoryTextDto(
            text = if ((fieldPresentMask and (1 shl 0)) == 0) "" else local0,
        )
        return obj
    }

    override fun serialize(encoder: Encoder, value: StoryTextDto) {
        val localDesc = descriptor
        val localOutput = encoder.beginStructure(localDesc)
        // For example, with defaults off, StoryTextDto("Hi") writes text, while StoryTextDto("")
        // writes nothing inside the object.
        if (localOutput.shouldEncodeElementDefault(localDesc, 0) || value.text != "") {
            localOutput.encodeStringElement(localDesc, 0, value.text)
        }
        localOutput.endStructure(localDesc)
    }
}
