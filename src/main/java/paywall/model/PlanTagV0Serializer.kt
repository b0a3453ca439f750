/*
 * Converts PlanTagV0 to and from a structured format through a hand-written serializer. Its four
 * elements (title, bg_color, border and corner_radius) match the class's serial names at indexes 0
 * to 3. deserialize seeds locals with the class defaults, fills in only the keys found in the
 * input, and builds the tag after endStructure. serialize skips any element still at its default
 * unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import app.navigation2.TextComponent

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PlanTagV0Serializer : GeneratedSerializer<PlanTagV0> {
    /**
     * All four elements are optional. Only corner_radius is non-nullable, so an explicit null is
     * accepted for the other three.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.fennevia.features.paywall.model.PlanTagV0"
    ) {
        element("title", TextComponent.serializer().nullable.descriptor, isOptional = true)
        element("bg_color", String.serializer().nullable.descriptor, isOptional = true)
        element("border", Border.serializer().nullable.descriptor, isOptional = true)
        element("corner_radius", Int.serializer().descriptor, isOptional = true)
    }

    /**
     * The order must match the descriptor: entry i serializes element i.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        TextComponent.serializer().nullable,
        String.serializer().nullable,
        Border.serializer().nullable,
        Int.serializer(),
    )

    override fun deserialize(decoder: Decoder): PlanTagV0 {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)

        var title: TextComponent? = null
        var bgColor: String? = null
        var border: Border? = null
        // Zero matches the default of cornerRadius in PlanTagV0, so input without corner_radius
        // gives a radius of 0.
        var cornerRadius: Int = 0

        loop@ while (true) {
            // Keys arrive in input order, and a repeated key overwrites the earlier value. An
            // index beyond 3 ends decoding with UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    // title and the other nullable elements pass their current value as the
                    // previous value, and they become null on an explicit null in the input.
                    title = composite.decodeNullableSerializableElement(descriptor, 0, TextComponent.serializer(), title)
                }

                1 -> {
                    bgColor = composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
                        bgColor
                    )
                }

                2 -> {
                    border = composite.decodeNullableSerializableElement(
                        descriptor, 2,
                        Border.serializer(),
                        border
                    )
                }

                3 -> {
                    // corner_radius is read as a plain int, and negative values are not rejected
                    // here.
                    cornerRadius = composite.decodeIntElement(descriptor, 3)
                }

                CompositeDecoder.DECODE_DONE -> break@loop

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return PlanTagV0(title, bgColor, border, cornerRadius)
    }

    override fun serialize(encoder: Encoder, value: PlanTagV0) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.title != null)
            composite.encodeNullableSerializableElement(
                descriptor,
                0,
                TextComponent.serializer(),
                value.title
            )
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.bgColor != null)
            composite.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                value.bgColor
            )
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.border != null)
            composite.encodeNullableSerializableElement(
                descriptor,
                2,
                Border.serializer(),
                value.border
            )
        // A radius of 0 is left out unless defaults are requested. For example, a radius of 8 is
        // written as corner_radius.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.cornerRadius != 0)
            composite.encodeIntElement(descriptor, 3, value.cornerRadius)
        composite.endStructure(descriptor)
    }
}
