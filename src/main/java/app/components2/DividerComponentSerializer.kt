/*
 * Reads and writes DividerComponent as a five-element structure of color, thickness, height,
 * padding and dashed, each marked optional in the descriptor. deserialize walks the element
 * indices the decoder yields until -1, records each field it reads as a bit in a mask, and passes
 * that mask with the values to the DividerComponent constructor. serialize writes a field when the
 * y check on the output passes or when the value differs from null, 1 or false. The indices 0 to 4
 * must line up across the descriptor, childSerializers and both methods.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.components2

import kotlinx.serialization.UnknownFieldException
import na0.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object DividerComponentSerializer : GeneratedSerializer<DividerComponent> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.fennevia.features.puja.model.common.DividerComponent",
        generatedSerializer = DividerComponentSerializer,
        elementsCount = 5
    ).apply {
        addElement("color", isOptional = true)
        addElement("thickness", isOptional = true)
        addElement("height", isOptional = true)
        addElement("padding", isOptional = true)
        addElement("dashed", isOptional = true)
    }

    /**
     * Serializers are listed in element-index order: thickness and dashed are non-null, and the
     * other three accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ColorComponentSerializer.nullable,
            IntSerializer,
            IntSerializer.nullable,
            InsetsComponentSerializer.nullable,
            BooleanSerializer
        )
    }

    override fun deserialize(decoder: Decoder): DividerComponent {
        val input = decoder.beginStructure(descriptor)
        // Bit mask of the fields present in the input; absent ones take their defaults
        var seen = 0
        var dashed = false
        // Loop flag that is cleared once the decoder reports -1, meaning no elements are left.
        var reading = 1
        var color: ColorComponent? = null
        var thickness = 0
        var height: Int? = null
        var padding: Inset? = null

        while (reading != 0) {
            // Each branch stores its field and sets its bit: color 1, thickness 2, height 4,
            // padding 8, dashed 16. Input with only thickness and dashed gives seen = 2 or 16 =
            // 18, and any index above 4 throws UnknownFieldException.
            when (val i = input.decodeElementIndex(descriptor)) {
                0 -> { color = input.decodeNullableSerializableElement(descriptor, 0, ColorComponentSerializer, color); seen = seen or 1 }
                1 -> { thickness = input.decodeIntElement(descriptor, 1); seen = seen or 2 }
                2 -> { height = input.decodeNullableSerializableElement(descriptor, 2, IntSerializer, height); seen = seen or 4 }
                3 -> { padding = input.decodeNullableSerializableElement(descriptor, 3, InsetsComponentSerializer, padding); seen = seen or 8 }
                4 -> { dashed = input.decodeBooleanElement(descriptor, 4); seen = seen or 16 }
                -1 -> reading = 0
                else -> throw UnknownFieldException(i)
            }
        }

        // endStructure comes after the loop so the decoder closes the structure only once every
        // element has been read.
        input.endStructure(descriptor)

        // Fields missing from the input keep the starting values set above (null, 0 or false) and
        // leave their bits clear in seen.
        return DividerComponent(seen, color, thickness, height, padding, dashed)
    }

    override fun serialize(encoder: Encoder, value: DividerComponent) {
        val output = encoder.beginStructure(descriptor)
        
        // A null color is left out unless the y check passes.
        if (output.y(descriptor) || value.color != null) {
            output.encodeNullableSerializableElement(descriptor, 0, ColorComponentSerializer, value.color)
        }
        // A thickness equal to 1 is left out unless the y check passes.
        if (output.y(descriptor) || value.thickness != 1) {
            output.B(1, value.thickness, descriptor)
        }
        if (output.y(descriptor) || value.height != null) {
            output.encodeNullableSerializableElement(descriptor, 2, IntSerializer, value.height)
        }
        if (output.y(descriptor) || value.padding != null) {
            output.encodeNullableSerializableElement(descriptor, 3, InsetsComponentSerializer, value.padding)
        }
        // dashed is written only when it is true or when the y check passes.
        if (output.y(descriptor) || value.dashed) {
            output.encodeBooleanElement(descriptor, 4, value.dashed)
        }

        output.endStructure(descriptor)
    }
}
