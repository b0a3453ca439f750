/*
 * Converts FilterStateStyleV0 to and from a five-element structure: three optional strings, an
 * optional ColorComponentV0 handled by ColorComponentV0Serializer, and an int radius. deserialize
 * gives every element the same default that serialize leaves out (null, or 0 for bg_radius). It
 * then reads the indices the decoder reports until -1 and builds the model, so an element that was
 * left out reads back unchanged. The addElement order, childSerializers and both the read branches
 * and the write sequence share indices 0 to 4, so they must be changed together.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.UnknownFieldException
import na0.StoryDetailsBuilder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object FilterStateStyleV0Serializer : GeneratedSerializer<FilterStateStyleV0> {
    /**
     * The element count 5 must equal the number of addElement calls, and each true flag makes that
     * key optional in the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.FilterStateStyleV0", this, 5).apply {
        addElement("state", true)
        addElement("title_style", true)
        addElement("title_color", true)
        addElement("bg_color", true)
        addElement("bg_radius", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot order must match the descriptor: slots 0 to 3 take their serializer through
        // StoryDetailsBuilder.nullable, and slot 4 is the plain IntSerializer for the non-null Int
        // field.
        return arrayOf(
            StoryDetailsBuilder.nullable(StringSerializer),          // 0: state String?
            StoryDetailsBuilder.nullable(StringSerializer),          // 1: title_style String?
            StoryDetailsBuilder.nullable(StringSerializer),          // 2: title_color String?
            StoryDetailsBuilder.nullable(ColorComponentV0Serializer), // 3: bg_color ColorComponentV0?
            IntSerializer                      // 4: bg_radius Int
        )
    }

    override fun deserialize(decoder: Decoder): FilterStateStyleV0 {
        val input = decoder.beginStructure(descriptor)
        var state: String? = null
        var titleStyle: String? = null
        var titleColor: String? = null
        var bgColor: ColorComponentV0? = null
        var bgRadius: Int = 0

        var cont = true
        while (cont) {
            // Indices come in input order, not 0 to 4. Any index other than -1 and 0 to 4 throws
            // UnknownFieldException, and a repeated bg_radius key replaces the earlier int.
            val idx = input.decodeElementIndex(descriptor)
            when (idx) {
                -1 -> cont = false
                0 -> state = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, state) as String?
                1 -> titleStyle = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, titleStyle) as String?
                2 -> titleColor = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, titleColor) as String?
                3 -> bgColor  = input.decodeNullableSerializableElement(descriptor, 3, ColorComponentV0Serializer, bgColor) as ColorComponentV0?
                4 -> bgRadius = input.decodeIntElement(descriptor, 4)
                else -> throw UnknownFieldException(idx)
            }
        }
        input.endStructure(descriptor)

        return FilterStateStyleV0(
            state = state,
            titleStyle = titleStyle,
            titleColor = titleColor,
            bgColor = bgColor,
            bgRadius = bgRadius
        )
    }

    override fun serialize(encoder: Encoder, value: FilterStateStyleV0) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)

        // Each element is written only when output.y(descriptor) is true or the value differs from
        // the default deserialize starts with; with state null and y false, the state key is left
        // out entirely.
        if (output.y(descriptor) || value.state != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.state)
        }

        if (output.y(descriptor) || value.titleStyle != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.titleStyle)
        }

        if (output.y(descriptor) || value.titleColor != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.titleColor)
        }

        if (output.y(descriptor) || value.bgColor != null) {
            output.encodeNullableSerializableElement(descriptor, 3, ColorComponentV0Serializer, value.bgColor)
        }

        // A bg_radius of 0 is left out under the same rule, and a missing bg_radius decodes to 0,
        // so 0 round-trips; a radius of 12 is always written.
        if (output.y(descriptor) || value.bgRadius != 0) {
            output.B(4, value.bgRadius, descriptor)
        }

        output.endStructure(descriptor)
    }
}
