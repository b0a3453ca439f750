/*
 * Hand-written kotlinx serializer that maps MediaTagComponent to six optional named elements, with
 * one descriptor shared by both directions. Decoding walks the elements the format reports until
 * DECODE_DONE and keeps each value in a local. It records which elements arrived in a bitmask and
 * hands the mask and values to a MediaTagComponent constructor. Encoding writes an element only
 * when it is non-null or the format asks for defaults. Element positions must agree across the
 * descriptor, childSerializers, the when branches and the encode calls.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.components

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object MediaTagComponentSerializer : GeneratedSerializer<MediaTagComponent> {
    /**
     * Six elements, each flagged optional, so a missing key does not fail decoding; wire names
     * such as bg_color differ from the property names.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.common.components.MediaTagComponent", this, 6).also {
        it.addElement("media", true)
        it.addElement("text", true)
        it.addElement("gap", true)
        it.addElement("bg_color", true)
        it.addElement("border", true)
        it.addElement("insets", true)
    }

    /**
     * Entry i must be the serializer for element i; every one is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(MediaComponentSerializer.nullable, TitleComponentSerializer.nullable, Int.serializer().nullable, ColorComponentSerializer.nullable, BorderComponentSerializer.nullable, InsetsComponentSerializer.nullable)

    override fun deserialize(decoder: Decoder): MediaTagComponent {
        val descriptor = descriptor
        // Bitmask of the elements seen, one bit per position; for example, media and gap present
        // gives 0x01 or 0x04 = 5.
        var index = 0
        var isDone = false
        var media: MediaComponent? = null
        var text: TitleComponent? = null
        var gap: Int? = null
        var bgColor: ColorComponent? = null
        var border: BorderComponent? = null
        var insets: InsetsComponent? = null
        val input = decoder.beginStructure(descriptor)
        while (!isDone) {
            // The format returns the next element position in stream order, not declaration order,
            // so any order of keys is handled.
            when (val element = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> isDone = true
                0 -> {
                    // The current local goes in as the previous value, and the bit is set even
                    // when the decoded value is an explicit null.
                    media = input.decodeNullableSerializableElement(descriptor, element, MediaComponentSerializer, media)
                    index = index or 0x00000001
                }
                1 -> {
                    text = input.decodeNullableSerializableElement(descriptor, element, TitleComponentSerializer, text)
                    index = index or 0x00000002
                }
                2 -> {
                    gap = input.decodeNullableSerializableElement(descriptor, element, Int.serializer(), gap)
                    index = index or 0x00000004
                }
                3 -> {
                    bgColor = input.decodeNullableSerializableElement(descriptor, element, ColorComponentSerializer, bgColor)
                    index = index or 0x00000008
                }
                4 -> {
                    border = input.decodeNullableSerializableElement(descriptor, element, BorderComponentSerializer, border)
                    index = index or 0x00000010
                }
                5 -> {
                    insets = input.decodeNullableSerializableElement(descriptor, element, InsetsComponentSerializer, insets)
                    // Any position outside 0..5 falls through to UnknownFieldException.
                    index = index or 0x00000020
                }
                else -> throw UnknownFieldException(element)
            }
        }
        // Closes the structure only after the loop has seen DECODE_DONE.
        input.endStructure(descriptor)
        // The mask comes first, followed by the values in element order 0 to 5.
        return MediaTagComponent(index, media, text, gap, bgColor, border, insets)
    }

    override fun serialize(encoder: Encoder, value: MediaTagComponent) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // A null field is omitted unless the format is set to encode defaults, in which case the
        // null is written explicitly.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.media != null) output.encodeNullableSerializableElement(descriptor, 0, MediaComponentSerializer, value.media)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.text != null) output.encodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, value.text)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.gap != null) output.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.gap)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.bgColor != null) output.encodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, value.bgColor)
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.border != null) output.encodeNullableSerializableElement(descriptor, 4, BorderComponentSerializer, value.border)
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.insets != null) output.encodeNullableSerializableElement(descriptor, 5, InsetsComponentSerializer, value.insets)
        // Must follow every element write to close the structure opened above.
        output.endStructure(descriptor)
    }
}
