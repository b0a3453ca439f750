/*
 * Reads and writes StoryBadgeDto through kotlinx.serialization as a GeneratedSerializer object.
 * The descriptor fixes three optional elements, text, icon_url and bg_color, at indices 0 to 2.
 * childSerializers, the when branches in deserialize and the element numbers in serialize all
 * depend on that order. Decoding fills locals plus a presence bit mask and then builds the data
 * class. Encoding skips any element still at its default unless the format asks for defaults.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
// The generated descriptor, string serializer and unknown-field exception are library-internal types.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dashboard

import app.components.ColorComponent
import app.components.ColorComponentSerializer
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
import kotlinx.serialization.internal.StringSerializer

object StoryBadgeDtoSerializer : GeneratedSerializer<StoryBadgeDto> {
    /**
     * The serial name is set by hand and is what formats see; it does not follow the app.dashboard
     * package.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.fennevia.features.panchangv2.stories.model.StoryBadgeDto",
            StoryBadgeDtoSerializer,
            3,
        ).apply {
            // isOptional lets input omit any element, and the decoder then never reports that
            // index.
            addElement("text", isOptional = true)
            addElement("icon_url", isOptional = true)
            addElement("bg_color", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            StringSerializer,
            StringSerializer.nullable,
            ColorComponentSerializer.nullable,
        )

    override fun deserialize(decoder: Decoder): StoryBadgeDto {
        val localDesc = descriptor
        val localInput = decoder.beginStructure(localDesc)
        // Bit n is set once element n is seen; input with only text and bg_color leaves the mask
        // at 0b101, which is 5.
        var fieldPresentMask = 0
        var local0: String = ""
        var local1: String? = null
        var local2: ColorComponent? = null
        var done = false
        while (!done) {
            // Indices arrive in input order until DECODE_DONE. A repeated key is decoded again,
            // receives the earlier value as previousValue, and the last one is kept.
            when (val index = localInput.decodeElementIndex(localDesc)) {
                CompositeDecoder.DECODE_DONE -> {
                    done = true
                }
                0 -> {
                    fieldPresentMask = fieldPresentMask or (1 shl 0)
                    local0 = localInput.decodeStringElement(localDesc, 0)
                }
                1 -> {
                    fieldPresentMask = fieldPresentMask or (1 shl 1)
                    local1 = localInput.decodeNullableSerializableElement(
                        localDesc,
                        1,
                        StringSerializer,
                        local1,
                    )
                }
                2 -> {
                    fieldPresentMask = fieldPresentMask or (1 shl 2)
                    local2 = localInput.decodeNullableSerializableElement(
                        localDesc,
                        2,
                        ColorComponentSerializer,
                        local2,
                    )
                }
                else -> {
                    // Any index other than 0 to 2 aborts decoding.
                    throw UnknownFieldException(index)
                }
            }
        }
        localInput.endStructure(localDesc)
        // Absent elements fall back to "" for text and to null for the other two. For example,
        // {"icon_url":null} gives text "", iconUrl null and bgColor null, the same result as an
        // empty object.
        return StoryBadgeDto(
            text = if ((fieldPresentMask and (1 shl 0)) == 0) "" else local0,
            iconUrl = if ((fieldPresentMask and (1 shl 1)) == 0) null else local1,
            bgColor = if ((fieldPresentMask and (1 shl 2)) != 0) {
                local2
            } else {
                null
            },
        )
    }

    override fun serialize(encoder: Encoder, value: StoryBadgeDto) {
        val localDesc = descriptor
        val localOutput = encoder.beginStructure(localDesc)
        // Each element is written only when the format asks for defaults or the value differs from
        // its default. With defaults off, StoryBadgeDto(text = "", iconUrl = "x") writes icon_url
        // alone. These comparisons must change along with the defaults in StoryBadgeDto.
        if (localOutput.shouldEncodeElementDefault(localDesc, 0) || value.text != "") {
            localOutput.encodeStringElement(localDesc, 0, value.text)
        }
        if (localOutput.shouldEncodeElementDefault(localDesc, 1) || value.iconUrl != null) {
            localOutput.encodeNullableSerializableElement(localDesc, 1, StringSerializer, value.iconUrl)
        }
        if (localOutput.shouldEncodeElementDefault(localDesc, 2) || value.bgColor != null) {
            localOutput.encodeNullableSerializableElement(
                localDesc,
                2,
                ColorComponentSerializer,
                value.bgColor,
            )
        }
        localOutput.endStructure(localDesc)
    }
}
