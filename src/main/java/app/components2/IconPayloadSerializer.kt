/*
 * Converts IconPayload to and from kotlinx.serialization formats through seven optional elements,
 * indexed 0 to 6 the same way in the descriptor, childSerializers, deserialize and serialize.
 * Decoding collects elements in any order, marks each one in a bitmask and passes the mask to
 * IconPayload's bitmask constructor. Encoding writes the non-null fields, or all fields when the
 * encoder's y check passes.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.components2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object IconPayloadSerializer : GeneratedSerializer<IconPayload> {
    /**
     * There are seven elements, each optional, so input may omit any of them. "tint_color" and
     * "bg_color" are the wire names of tintColor and bgColor.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.common.IconPayload", this, 7).apply {
            addElement("name", true)
            addElement("url", true)
            addElement("height", true)
            addElement("width", true)
            addElement("tint_color", true)
            addElement("bg_color", true)
            addElement("image", true)
        }

    /**
     * Every element is nullable, so each child serializer carries the nullable wrapper. height and
     * width use IntSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            ColorComponentSerializer.nullable,
            ColorComponentSerializer.nullable,
            MediaComponentSerializer.nullable)
    }

    /**
     * Any subset of elements decodes, because each variable starts at null and stays null when its
     * element is absent.
     */
    override fun deserialize(decoder: Decoder): IconPayload {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var name: String? = null
        var url: String? = null
        var height: Int? = null
        var width: Int? = null
        var tintColor: ColorComponent? = null
        var bgColor: ColorComponent? = null
        var image: MediaComponent? = null
        // Element n sets bit 2 to the power n. For example, reading "url" and "width" gives seen =
        // 2 or 8 = 10.
        var seen = 0
        var shouldContinue = true
        while (shouldContinue) {
            // -1 ends the loop, and an index above 6 throws UnknownFieldException.
            when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> shouldContinue = false
                0 -> {
                    // An explicit null in the input still sets the bit, and the field ends up null
                    // either way.
                    name = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, name)
                    seen = seen or 1
                }

                1 -> {
                    url = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, url)
                    seen = seen or 2
                }

                2 -> {
                    height = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, IntSerializer, height)
                    seen = seen or 4
                }

                3 -> {
                    width = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, IntSerializer, width)
                    seen = seen or 8
                }

                4 -> {
                    tintColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, ColorComponentSerializer, tintColor)
                    seen = seen or 16
                }

                5 -> {
                    bgColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, ColorComponentSerializer, bgColor)
                    seen = seen or 32
                }

                6 -> {
                    image = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, MediaComponentSerializer, image)
                    seen = seen or 64
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // endStructure has to follow the loop, before the payload is built.
        compositeDecoder.endStructure(descriptor)
        // With seen = 10, only url and width are taken from the decoded values.
        return IconPayload(seen, name, url, height, width, tintColor, bgColor, image)
    }

    /**
     * Writes the elements in index order between beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, value: IconPayload) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Each field is written when y(descriptor) returns true or the field is not null. With y
        // false, an icon with only url set is written as the single "url" element, which decodes
        // back through the loop above.
        if (compositeEncoder.y(descriptor) || value.name != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.name)
        }
        if (compositeEncoder.y(descriptor) || value.url != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.url)
        }
        if (compositeEncoder.y(descriptor) || value.height != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, IntSerializer, value.height)
        }
        if (compositeEncoder.y(descriptor) || value.width != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, IntSerializer, value.width)
        }
        if (compositeEncoder.y(descriptor) || value.tintColor != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, ColorComponentSerializer, value.tintColor)
        }
        if (compositeEncoder.y(descriptor) || value.bgColor != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, ColorComponentSerializer, value.bgColor)
        }
        if (compositeEncoder.y(descriptor) || value.image != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, MediaComponentSerializer, value.image)
        }
        // Must pair with beginStructure above, and nothing more is written for this payload after
        // it.
        compositeEncoder.endStructure(descriptor)
    }
}
