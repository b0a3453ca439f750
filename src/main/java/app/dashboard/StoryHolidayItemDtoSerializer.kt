/*
 * Reads and writes StoryHolidayItemDto, whose six optional elements are date, title, subtitle,
 * image_url, month and badge_color at indices 0 to 5. The first four are plain strings that fall
 * back to "" when missing, while month and badge_color are nullable and fall back to null.
 * deserialize records which indices appeared in a bit mask and picks each constructor argument
 * from that mask. serialize compares against the same "" and null values to decide what to omit.
 * Index order must agree across the descriptor, childSerializers and both methods.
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

object StoryHolidayItemDtoSerializer : GeneratedSerializer<StoryHolidayItemDto> {
    /**
     * The serial name is fixed here by hand and is what formats see, independent of the
     * app.dashboard package.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.fennevia.features.panchangv2.stories.model.StoryHolidayItemDto",
            StoryHolidayItemDtoSerializer,
            6,
        ).apply {
            // Serial names image_url and badge_color map to the imageUrl and badgeColor
            // constructor arguments; the other elements keep their names.
            addElement("date", isOptional = true)
            addElement("title", isOptional = true)
            addElement("subtitle", isOptional = true)
            addElement("image_url", isOptional = true)
            addElement("month", isOptional = true)
            addElement("badge_color", isOptional = true)
        }

    /**
     * Indices 0 to 3 take non-nullable strings, so only month and badge_color accept an explicit
     * null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer.nullable,
            ColorComponentSerializer.nullable,
        )

    override fun deserialize(decoder: Decoder): StoryHolidayItemDto {
        val localDesc = descriptor
        val localInput = decoder.beginStructure(localDesc)
        // Bits 0 to 5 mirror the element indices. For example, {"date":"14","month":"Jan"} sets
        // bits 0 and 4, giving 0b10001, which is 17.
        var fieldPresentMask = 0
        var local0: String = ""
        var local1: String = ""
        var local2: String = ""
        var local3: String = ""
        var local4: String? = null
        var local5: ColorComponent? = null
        var done = false
        while (!done) {
            // Elements arrive in input order until DECODE_DONE, and a repeated key overwrites the
            // earlier local.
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
                    local1 = localInput.decodeStringElement(localDesc, 1)
                }
                2 -> {
                    fieldPresentMask = fieldPresentMask or (1 shl 2)
                    local2 = localInput.decodeStringElement(localDesc, 2)
                }
                // image_url is read with decodeStringElement, so unlike StoryHoliday.imageUrl it
                // comes out as a non-null String, empty when absent.
                3 -> {
                    fieldPresentMask = fieldPresentMask or (1 shl 3)
                    local3 = localInput.decodeStringElement(localDesc, 3)
                }
                4 -> {
                    fieldPresentMask = fieldPresentMask or (1 shl 4)
                    local4 = localInput.decodeNullableSerializableElement(
                        localDesc,
                        4,
                        StringSerializer,
                        local4,
                    )
                }
                5 -> {
                    fieldPresentMask = fieldPresentMask or (1 shl 5)
                    local5 = localInput.decodeNullableSerializableElement(
                        localDesc,
                        5,
                        ColorComponentSerializer,
                        local5,
                    )
                }
                else -> {
                    // Any index beyond 0 to 5 aborts decoding.
                    throw UnknownFieldException(index)
                }
            }
        }
        // Must run after the loop and before the result is built, so the decoder finishes the
        // object.
        localInput.endStructure(localDesc)
        // For the mask from the example above, date is "14" and month is "Jan"; title, subtitle
        // and imageUrl are "", and badgeColor is null.
        return StoryHolidayItemDto(
            date = if ((fieldPresentMask and (1 shl 0)) == 0) "" else local0,
            title = if ((fieldPresentMask and (1 shl 1)) == 0) "" else local1,
            subtitle = if ((fieldPresentMask and (1 shl 2)) == 0) "" else local2,
            imageUrl = if ((fieldPresentMask and (1 shl 3)) == 0) "" else local3,
            month = if ((fieldPresentMask and (1 shl 4)) != 0) local4 else null,
            badgeColor = if ((fieldPresentMask and (1 shl 5)) == 0) {
                null
            } else {
                local5
            },
        )
    }

    override fun serialize(encoder: Encoder, value: StoryHolidayItemDto) {
        val localDesc = descriptor
        val localOutput = encoder.beginStructure(localDesc)
        // Each element is written only when the format encodes defaults or the value differs from
        // "" or null. With defaults off, an item holding only a title writes one element.
        if (localOutput.shouldEncodeElementDefault(localDesc, 0) || value.date != "") {
            localOutput.encodeStringElement(localDesc, 0, value.date)
        }
        if (localOutput.shouldEncodeElementDefault(localDesc, 1) || value.title != "") {
            localOutput.encodeStringElement(localDesc, 1, value.title)
        }
        if (localOutput.shouldEncodeElementDefault(localDesc, 2) || value.subtitle != "") {
            localOutput.encodeStringElement(localDesc, 2, value.subtitle)
        }
        if (localOutput.shouldEncodeElementDefault(localDesc, 3) || value.imageUrl != "") {
            localOutput.encodeStringElement(localDesc, 3, value.imageUrl)
        }
        // An explicit null month is written only when the format encodes defaults.
        if (localOutput.shouldEncodeElementDefault(localDesc, 4) || value.month != null) {
            localOutput.encodeNullableSerializableElement(localDesc, 4, StringSerializer, value.month)
        }
        if (localOutput.shouldEncodeElementDefault(localDesc, 5) || value.badgeColor != null) {
            localOutput.encodeNullableSerializableElement(
                localDesc,
                5,
                ColorComponentSerializer,
                value.badgeColor,
            )
        }
        localOutput.endStructure(localDesc)
    }
}
