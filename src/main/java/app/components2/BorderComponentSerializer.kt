/*
 * Converts BorderComponent to and from a five-element structure named edges, color, sel_color,
 * radius and width. The descriptor, childSerializers, deserialize and serialize all share the
 * element indices 0 to 4. Decoding gathers each element into a local variable in whatever order
 * the indices arrive and records it in a bit mask. It then hands the mask and all five values to
 * BorderComponent at once. Encoding skips an element whose value matches a fixed per-field value,
 * unless the y check on the encoder passes.
 */
package app.components2

import app.util.u_2
import na0.g
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BorderComponentSerializer : GeneratedSerializer<BorderComponent> {



    /**
     * The names registered here, in this order, fix the index each name maps to; reordering them
     * would shift every branch in deserialize and serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.common.BorderComponent", this, 5).apply {
            k("edges", true)
            k("color", true)
            k("sel_color", true)
            k("radius", true)
            k("width", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries line up with the descriptor's indices: 0 is the edges list taken from
        // BorderComponent.lazySerializers, 1 and 2 are the colours, 3 is radius and 4 is width
        // through FlexibleIntSerializer.
        val generatedSerializers = (BorderComponent.lazySerializers[0]).value
        return arrayOf(generatedSerializers,
            g.B(ColorComponentSerializer),
            g.B(ColorComponentSerializer),
            IntSerializer,
            FlexibleIntSerializer)
    }

    override fun deserialize(decoder: Decoder): BorderComponent {
        val generatedSerializers = (BorderComponent.lazySerializers[0]).value
        val compositeDecoder = decoder.b(descriptor)
        // Each element read sets one bit, from 0x1 for edges up to 0x10 for width; input holding
        // only radius and width yields 0x18.
        var bitMask = 0
        var stored0: List<EdgeStyleEnum>? = null
        var stored1: ColorComponent? = null
        var stored2: ColorComponent? = null
        // radius and width start at 0, so an absent element leaves 0 here with its bit clear in
        // the mask.
        var stored3: Int = 0
        var stored4: Int = 0
        var keepGoing = true
        while (keepGoing) {
            when (val index = compositeDecoder.w(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    keepGoing = false
                }

                0 -> {
                    stored0 = compositeDecoder.p(descriptor,
                        0, generatedSerializers, stored0)
                    bitMask = bitMask or 0x1
                }

                1 -> {
                    stored1 = compositeDecoder.n(descriptor,
                        1, ColorComponentSerializer, stored1) as ColorComponent?
                    bitMask = bitMask or 0x2
                }

                2 -> {
                    stored2 = compositeDecoder.n(descriptor,
                        2, ColorComponentSerializer, stored2) as ColorComponent?
                    bitMask = bitMask or 0x4
                }

                3 -> {
                    stored3 = compositeDecoder.t(descriptor,
                        3)
                    bitMask = bitMask or 0x8
                }

                4 -> {
                    stored4 = compositeDecoder.p(descriptor,
                        4, FlexibleIntSerializer, stored4)
                    bitMask = bitMask or 0x10
                }

                else -> throw u_2(index)
            }
        }
        compositeDecoder.d(descriptor)
        return BorderComponent(bitMask,
            stored0,
            stored1,
            stored2,
            stored3,
            stored4)
    }
    override fun serialize(encoder: Encoder, value: BorderComponent) {
        val generatedSerializers = (BorderComponent.lazySerializers[0]).value
        val compositeEncoder = encoder.b(descriptor)
        // A field is written when the y check passes or when its value differs from the fixed one.
        // For edges that is the empty list, for color and selColor it is null, for radius 0 and
        // for width 1. A border with an empty edges list, no colours, radius 0 and width 1
        // therefore writes no elements unless y passes.
        if (compositeEncoder.y(descriptor) || value.edges != emptyList<EdgeStyleEnum>()) {
            compositeEncoder.E(descriptor,
                0, generatedSerializers, value.edges)
        }
        if (compositeEncoder.y(descriptor) || value.color !== null) {
            compositeEncoder.z(descriptor,
                1, ColorComponentSerializer, value.color)
        }
        if (compositeEncoder.y(descriptor) || value.selColor !== null) {
            compositeEncoder.z(descriptor,
                2, ColorComponentSerializer, value.selColor)
        }
        if (compositeEncoder.y(descriptor) || value.radius != 0) {
            compositeEncoder.B(3, value.radius, descriptor)
        }
        if (compositeEncoder.y(descriptor) || value.width != 1) {
            compositeEncoder.E(descriptor,
                4, FlexibleIntSerializer, value.width)
        }
        compositeEncoder.d(descriptor)
    }

}
