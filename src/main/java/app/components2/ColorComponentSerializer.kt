/*
 * Converts ColorComponent to and from a three-element structure: an optional type string, a list
 * of colour strings under the key color, and an alpha float. Decoding starts from null, an empty
 * list and 1.0, overwrites whichever elements appear, then builds the component. Encoding leaves
 * out any element still at those values unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.components2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object ColorComponentSerializer : GeneratedSerializer<ColorComponent> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.common.ColorComponent", ColorComponentSerializer, 3).apply {
        addElement("type", true)
        addElement("color", true)
        addElement("alpha", true)
    }

    /**
     * Unlike type, the colour list and alpha carry no .nullable here, so the decoded component
     * always has a list and a number, empty and 1.0 when their keys are missing.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable, // type
        ListSerializer(StringSerializer), // colors
        FloatSerializer, // alpha
    )

    override fun deserialize(decoder: Decoder): ColorComponent {
        val descriptor = descriptor
        var type: String? = null
        var colors: List<String> = emptyList()
        var alpha: Float = 1.0f

        val composite = decoder.beginStructure(descriptor)
        var loop = true
        while (loop) {
            when (val idx = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> type = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, type)
                1 -> colors = composite.decodeSerializableElement(descriptor, 1, ListSerializer(StringSerializer), colors)
                // alpha is read as a plain float, and a later alpha in the same input replaces an
                // earlier one.
                2 -> alpha = composite.decodeFloatElement(descriptor, 2)
                else -> throw UnknownFieldException(idx)
            }
        }
        composite.endStructure(descriptor)

        return ColorComponent(
            type = type,
            color = colors,
            alpha = alpha,

            )
    }

    override fun serialize(encoder: Encoder, value: ColorComponent) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)

        // An element equal to its default is written only when the encoder asks for defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.type != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.type)
        }
        // The check compares list contents, so any empty list counts as the default: a component
        // with type null, color empty and alpha 0.5 writes only the alpha element.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.color != emptyList<String>()) {
            composite.encodeSerializableElement(descriptor, 1, ListSerializer(StringSerializer), value.color)
        }
        // The float is compared exactly, so 0.99f is written while 1.0f is not.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.alpha != 1.0f) {
            composite.encodeFloatElement(descriptor, 2, value.alpha)
        }

        composite.endStructure(descriptor)
    }
}
