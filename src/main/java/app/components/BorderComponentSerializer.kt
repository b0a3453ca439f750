/*
 * Converts BorderComponent to and from a structured encoding with five optional elements: edges,
 * color, sel_color, radius and width, at indices 0 to 4. The descriptor fixes those indices, and
 * childSerializers lists one serializer per index in the same order. Deserialize and serialize
 * both address elements by the same numbers, so all of these must change together. Decoding fills
 * locals in whatever order the input gives, then builds the object and substitutes defaults for
 * absent elements. Encoding skips an element whose value equals that default unless the
 * composite's y check on the descriptor holds.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.components

import kotlinx.serialization.UnknownFieldException
import na0.g
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object BorderComponentSerializer : GeneratedSerializer<BorderComponent> {
    /**
     * Every element is registered with the optional flag set, so input may omit any of them
     * without a missing-field error.
     */
    override val descriptor: SerialDescriptor = run {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.fennevia.common.components.BorderComponent",
            this, 5
        )
        serialDescriptor.addElement("edges", true)
        serialDescriptor.addElement("color", true)
        serialDescriptor.addElement("sel_color", true)
        serialDescriptor.addElement("radius", true)
        serialDescriptor.addElement("width", true)
        serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 0 takes the first entry of the companion's serializers array, read through value.
        // The two colors go through g.B, and both numbers use IntSerializer.
        val serializers = BorderComponent.Companion.serializers
        return arrayOf(
            serializers.get(0).value,
            g.B(ColorComponentSerializer),
            g.B(ColorComponentSerializer),
            IntSerializer,
            IntSerializer
        )
    }

    override fun deserialize(decoder: Decoder): BorderComponent {
        val serializers = BorderComponent.Companion.serializers
        val composite = decoder.beginStructure(descriptor)
        // seen0 sets bit n when element n is decoded. Only bit 4 (value 16) is read later, to tell
        // an absent width from a decoded zero.
        var seen0 = 0
        var edges: List<*>? = null
        var color: ColorComponent? = null
        var selColor: ColorComponent? = null
        // radius and width start at 0, so a missing radius already matches its default and needs
        // no flag check.
        var radius = 0
        var width = 0
        // decodeElementIndex returns -1 once the structure is exhausted, and any index outside 0
        // to 4 raises UnknownFieldException.
        loop@ while (true) {
            when (val i = composite.decodeElementIndex(descriptor)) {
                -1 -> break@loop

                0 -> {
                    // The edges read so far are handed to the decoder as the previous value for
                    // this element.
                    edges = composite.decodeSerializableElement(descriptor, 0, serializers.get(0).value as DeserializationStrategy<*>, edges) as List<*>?
                    seen0 = seen0 or (1 shl 0)
                }

                1 -> {
                    color = composite.decodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer, color) as ColorComponent?
                    seen0 = seen0 or (1 shl 1)
                }

                2 -> {
                    selColor = composite.decodeNullableSerializableElement(descriptor, 2, ColorComponentSerializer, selColor) as ColorComponent?
                    seen0 = seen0 or (1 shl 2)
                }

                3 -> {
                    radius = composite.decodeIntElement(descriptor, 3)
                    seen0 = seen0 or (1 shl 3)
                }

                4 -> {
                    width = composite.decodeIntElement(descriptor, 4)
                    seen0 = seen0 or (1 shl 4)
                }

                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // Fields missing from the input keep the class defaults.
        return BorderComponent(
            edges = (edges as List<String>?) ?: emptyList(),
            color = color,
            selColor = selColor,
            radius = radius,
            width = if ((seen0 and (1 shl 4)) != 0) width else 1
        )
    }

    /**
     * Each element is written only if y on the descriptor holds or the value differs from the
     * default that decode would use: empty edges, null colors, radius 0 and width 1. Example: a
     * border with width 1 and nothing else set writes an empty structure when y is false, and that
     * structure decodes back to an equal object.
     */
    override fun serialize(encoder: Encoder, value: BorderComponent) {
        val serializers = BorderComponent.Companion.serializers
        val composite = encoder.beginStructure(descriptor)
        if ((composite.y(descriptor) || value.edges != emptyList<Any>())) composite.encodeSerializableElement(
            descriptor,
            0,
            serializers.get(0).value as SerializationStrategy<Any?>,
            value.edges
        )
        if ((composite.y(descriptor) || value.color != null)) composite.encodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer, value.color)
        if ((composite.y(descriptor) || value.selColor != null)) composite.encodeNullableSerializableElement(
            descriptor,
            2,
            ColorComponentSerializer,
            value.selColor
        )
        if ((composite.y(descriptor) || value.radius != 0)) composite.B(3, value.radius, descriptor)
        if ((composite.y(descriptor) || value.width != 1)) composite.B(4, value.width, descriptor)
        // endStructure must follow every write so the encoder closes the structure begun above.
        composite.endStructure(descriptor)
    }
}
