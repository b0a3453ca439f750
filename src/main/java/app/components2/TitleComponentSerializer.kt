/*
 * Serializes TitleComponent over six nullable elements: text, size, style, font, fg_color and
 * bg_color. The descriptor, childSerializers and both loops index them 0 to 5 in that order.
 * deserialize opens the structure, pulls indices until DECODE_DONE and decodes each element into
 * its own local, ORing in its bit. It then closes the structure and builds the result through
 * TitleComponent's mask constructor. serialize mirrors this, writing each element inside a single
 * begin/end pair.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.components2

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object TitleComponentSerializer : GeneratedSerializer<TitleComponent> {
    /**
     * Every element is added with isOptional true, so input may leave out any of them; the count 6
     * passed above must match the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.common.TitleComponent", this, 6).apply {
            addElement("text", true)
            addElement("size", true)
            addElement("style", true)
            addElement("font", true)
            addElement("fg_color", true)
            addElement("bg_color", true)
        }

    /**
     * Entries follow descriptor index order, and each is the nullable form because every property
     * may be null.
     */
    override fun childSerializers() = arrayOf(StringSerializer.nullable,
        IntSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        ColorComponentSerializer.nullable,
        ColorComponentSerializer.nullable)

    override fun deserialize(decoder: Decoder): TitleComponent {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bits 0x1 to 0x20 mark indices 0 to 5. For example, {"size": 14, "fg_color": {...}} sets
        // 0x2 and 0x10, giving 0x12, so only size and fgColor survive the constructor.
        var bitMask = 0
        var stored0: String? = null
        var stored1: Int? = null
        var stored2: String? = null
        var stored3: String? = null
        var stored4: ColorComponent? = null
        var stored5: ColorComponent? = null
        var keepGoing = true
        while (keepGoing) {
            // decodeElementIndex returns the next element index in whatever order the input holds them, or
            // DECODE_DONE once the object ends.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    keepGoing = false
                }

                0 -> {
                    // An explicit null in the input sets the bit with a null value, which ends the
                    // same as an absent element. Because the result is assigned back to stored0, a
                    // repeated key's later value replaces the earlier one.
                    stored0 = compositeDecoder.decodeNullableSerializableElement(descriptor,
                        0, StringSerializer, stored0)
                    bitMask = bitMask or 0x1
                }

                1 -> {
                    stored1 = compositeDecoder.decodeNullableSerializableElement(descriptor,
                        1, IntSerializer, stored1)
                    bitMask = bitMask or 0x2
                }

                2 -> {
                    stored2 = compositeDecoder.decodeNullableSerializableElement(descriptor,
                        2, StringSerializer, stored2)
                    bitMask = bitMask or 0x4
                }

                3 -> {
                    stored3 = compositeDecoder.decodeNullableSerializableElement(descriptor,
                        3, StringSerializer, stored3)
                    bitMask = bitMask or 0x8
                }

                4 -> {
                    stored4 = compositeDecoder.decodeNullableSerializableElement(descriptor,
                        4, ColorComponentSerializer, stored4)
                    bitMask = bitMask or 0x10
                }

                5 -> {
                    stored5 = compositeDecoder.decodeNullableSerializableElement(descriptor,
                        5, ColorComponentSerializer, stored5)
                    bitMask = bitMask or 0x20
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must follow the loop, after DECODE_DONE, so the decoder finishes the object
        // before the result is built.
        compositeDecoder.endStructure(descriptor)
        // Values are passed in property order after the mask; an element never read keeps its
        // initial null and has its bit clear.
        return TitleComponent(bitMask,
            stored0,
            stored1,
            stored2,
            stored3,
            stored4,
            stored5)
    }
    override fun serialize(encoder: Encoder, value: TitleComponent) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Each nullable field is written only when non-null, unless shouldEncodeElementDefault requests that
        // defaults be written too.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.text !== null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor,
                0, StringSerializer, value.text)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.size !== null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor,
                1, IntSerializer, value.size)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.style !== null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor,
                2, StringSerializer, value.style)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.font !== null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor,
                3, StringSerializer, value.font)
        }
        // fgColor and bgColor go out under the serial names fg_color and bg_color from the
        // descriptor, not under their property names.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.fgColor !== null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor,
                4, ColorComponentSerializer, value.fgColor)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.bgColor !== null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor,
                5, ColorComponentSerializer, value.bgColor)
        }
        // Closes the structure opened at the start; with defaults not requested,
        // TitleComponent(text = "Hi") produces a single text element.
        compositeEncoder.endStructure(descriptor)
    }

}
