/*
 * Reads and writes InsetsComponent as a five-element structure: integers top, leading, trailing
 * and bottom, and a boolean sticky. deserialize starts each value at its default, zero for the
 * integers and true for sticky, overwrites whichever elements the decoder reports until
 * DECODE_DONE, then calls the constructor with sticky first. serialize writes index 1 from the
 * left property and index 2 from right, and omits elements left at their defaults unless the
 * encoder asks for them.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.components

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object InsetsComponentSerializer : GeneratedSerializer<InsetsComponent> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.common.components.InsetsComponent",
        this,
        5
    ).apply {
        addElement("top", true)
        addElement("leading", true)
        addElement("trailing", true)
        addElement("bottom", true)
        addElement("sticky", true)
    }

    /**
     * Order follows descriptor indices: four Int serializers for the insets, then Boolean for
     * sticky.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Boolean.serializer()
        )
    }

    /**
     * Missing elements keep the defaults, so empty input gives zero insets with sticky true; an
     * index outside 0 to 4 throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): InsetsComponent {
        val structDecoder = decoder.beginStructure(descriptor)

        // keep reading until the decoder reports DECODE_DONE
        var seen1 = true

        // properties
        var output0 = 0
        var output1 = 0
        var output2 = 0
        var output3 = 0
        // The constructor call below takes this value first, ahead of top, left, right and bottom,
        // so argument order differs from descriptor order.
        var output4 = true

        loop@ while (seen1) {
            when (val index = structDecoder.decodeElementIndex(descriptor)) {

                0 -> {
                    output0 = (structDecoder.decodeIntElement(descriptor, 0))
                }
                1 -> {
                    output1 = (structDecoder.decodeIntElement(descriptor, 1))
                }
                2 -> {
                    output2 = (structDecoder.decodeIntElement(descriptor, 2))
                }
                3 -> {
                    output3 = (structDecoder.decodeIntElement(descriptor, 3))
                }
                4 -> {
                    output4 = (structDecoder.decodeBooleanElement(descriptor, 4))
                }
                CompositeDecoder.DECODE_DONE -> {
                    seen1 = false
                    break@loop
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // exit symbol
        structDecoder.endStructure(descriptor)

        // create model instance
        return InsetsComponent(
            output4,
            output0,
            output1,
            output2,
            output3
        )
    }

    override fun serialize(encoder: Encoder, value: InsetsComponent) {
        val structEncoder = encoder.beginStructure(descriptor)

        // Integers are written only when non-zero or when defaults are requested; for example top
        // 8 is written and top 0 is skipped.
        if (structEncoder.shouldEncodeElementDefault(descriptor, 0) || value.top != 0) {
            structEncoder.encodeIntElement(descriptor, 0, value.top)
        }

        if (structEncoder.shouldEncodeElementDefault(descriptor, 1) || value.left != 0) {
            structEncoder.encodeIntElement(descriptor, 1, value.left)
        }

        if (structEncoder.shouldEncodeElementDefault(descriptor, 2) || value.right != 0) {
            structEncoder.encodeIntElement(descriptor, 2, value.right)
        }

        if (structEncoder.shouldEncodeElementDefault(descriptor, 3) || value.bottom != 0) {
            structEncoder.encodeIntElement(descriptor, 3, value.bottom)
        }

        // sticky defaults to true, so it is written only when false unless defaults are requested.
        if (structEncoder.shouldEncodeElementDefault(descriptor, 4) || !value.sticky) {
            structEncoder.encodeBooleanElement(descriptor, 4, value.sticky)
        }

        // exit symbol
        structEncoder.endStructure(descriptor)
    }
}
