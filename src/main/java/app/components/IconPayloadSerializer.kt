/*
 * Converts IconPayload to and from a structured encoding of seven nullable elements: name, url,
 * height, width, tint_color, bg_color and image. Index n in the descriptor, in childSerializers
 * and in the decode and encode branches always denotes the same element. Reordering one list
 * without the others would send values into the wrong fields. Every field defaults to null on both
 * sides: decoding leaves absent elements null, and encoding drops null elements unless the
 * composite's y check holds, so such objects round-trip unchanged.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.components

import kotlinx.serialization.UnknownFieldException
import na0.g
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object IconPayloadSerializer : GeneratedSerializer<IconPayload> {
    /**
     * Optional flags on all seven elements let any subset appear in the input; the trailing
     * numbers give each element's index.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.common.components.IconPayload", this, 7).apply {
        addElement("name", true) // 0
        addElement("url", true) // 1
        addElement("height", true) // 2
        addElement("width", true) // 3
        addElement("tint_color", true) // 4
        addElement("bg_color", true) // 5
        addElement("image", true) // 6
    }

    /**
     * Every child serializer is wrapped by g.B, including the nested ColorComponent and
     * MediaComponent serializers at indices 4, 5 and 6.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(g.B(StringSerializer), g.B(StringSerializer), g.B(IntSerializer), g.B(IntSerializer), g.B(ColorComponentSerializer), g.B(ColorComponentSerializer), g.B(MediaComponentSerializer))

    override fun deserialize(decoder: Decoder): IconPayload {
        // seen0 gains bit n for each decoded element, for example 0b0000101 (5) after name and
        // height.
        var seen0 = 0
        var name: String? = null
        var url: String? = null
        var height: Int? = null
        var width: Int? = null
        var tintColor: ColorComponent? = null
        var bgColor: ColorComponent? = null
        var image: MediaComponent? = null
        // Locals are declared before beginStructure, and each starts at null, which is also the
        // value kept when its element is absent.
        val composite = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // The loop ends on -1, and an index above 6 raises UnknownFieldException rather than
            // being skipped.
            when (val i = composite.decodeElementIndex(descriptor)) {
                -1 -> break@loop

                0 -> {
                    // Each decode receives the local's current value as the previous value for
                    // that element.
                    name = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, name) as String?
                    seen0 = seen0 or (1 shl 0)
                }

                1 -> {
                    url = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, url) as String?
                    seen0 = seen0 or (1 shl 1)
                }

                2 -> {
                    height = composite.decodeNullableSerializableElement(descriptor, 2, IntSerializer, height) as Int?
                    seen0 = seen0 or (1 shl 2)
                }

                3 -> {
                    width = composite.decodeNullableSerializableElement(descriptor, 3, IntSerializer, width) as Int?
                    seen0 = seen0 or (1 shl 3)
                }

                4 -> {
                    tintColor = composite.decodeNullableSerializableElement(descriptor, 4, ColorComponentSerializer, tintColor) as ColorComponent?
                    seen0 = seen0 or (1 shl 4)
                }

                5 -> {
                    bgColor = composite.decodeNullableSerializableElement(descriptor, 5, ColorComponentSerializer, bgColor) as ColorComponent?
                    seen0 = seen0 or (1 shl 5)
                }

                6 -> {
                    // image is decoded by MediaComponentSerializer, so that serializer's own rules
                    // apply inside this element.
                    image = composite.decodeNullableSerializableElement(descriptor, 6, MediaComponentSerializer, image) as MediaComponent?
                    seen0 = seen0 or (1 shl 6)
                }

                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // Example: input {"url": "a", "width": 24} yields url "a", width 24 and the other five
        // fields null.
        return IconPayload(name = name, url = url, height = height, width = width, tintColor = tintColor, bgColor = bgColor, image = image)
    }

    /**
     * Elements go out in index order 0 to 6. A non-null value is always written, and a null one
     * only when y on the descriptor returns true.
     */
    override fun serialize(encoder: Encoder, value: IconPayload) {
        val composite = encoder.beginStructure(descriptor)
        if ((composite.y(descriptor) || value.name != null)) composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.name)
        if ((composite.y(descriptor) || value.url != null)) composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.url)
        if ((composite.y(descriptor) || value.height != null)) composite.encodeNullableSerializableElement(descriptor, 2, IntSerializer, value.height)
        if ((composite.y(descriptor) || value.width != null)) composite.encodeNullableSerializableElement(descriptor, 3, IntSerializer, value.width)
        if ((composite.y(descriptor) || value.tintColor != null)) composite.encodeNullableSerializableElement(descriptor, 4, ColorComponentSerializer, value.tintColor)
        if ((composite.y(descriptor) || value.bgColor != null)) composite.encodeNullableSerializableElement(descriptor, 5, ColorComponentSerializer, value.bgColor)
        if ((composite.y(descriptor) || value.image != null)) composite.encodeNullableSerializableElement(descriptor, 6, MediaComponentSerializer, value.image)
        // Closing the structure after the last conditional write is required even when nothing was
        // written.
        composite.endStructure(descriptor)
    }
}
