/*
 * Reads and writes ColorComponent as a three-element structure named type, color and alpha, every
 * element optional. deserialize loops over the element indices the decoder reports, filling local
 * variables that start at the class defaults, and builds the instance once DECODE_DONE arrives.
 * serialize skips any element still equal to its default unless the encoder asks for defaults. The
 * list serializer for color comes from slot 1 of ColorComponent.lazySerializers, which the
 * companion's init fills before the array can be read.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.components

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object ColorComponentSerializer : GeneratedSerializer<ColorComponent> {

    /**
     * The true flag marks each element optional, so input missing it decodes without error and
     * keeps the default.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.common.components.ColorComponent",
        this,
        3
    ).apply {
        addElement("type", true)
        addElement("color", true)
        addElement("alpha", true)
    }

    /**
     * Order must match descriptor indices 0 to 2: nullable String, List<String>, Float.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            ColorComponent.lazySerializers[1]!!.value,
            Float.serializer()
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ColorComponent {
        val structDecoder = decoder.beginStructure(descriptor)

        // keep reading until the decoder reports DECODE_DONE
        var seen1 = true

        // lazily created child serializers
        val lazySerializers = ColorComponent.lazySerializers

        // properties
        var output0: String? = null
        // Stays null until a color element arrives, then falls back to an empty list when the
        // instance is built.
        var output1: List<String>? = null
        var output2 = 1.0F

        loop@ while (seen1) {
            // Indices may arrive in any order, and any index other than 0 to 2 or DECODE_DONE
            // throws UnknownFieldException.
            when (val index = structDecoder.decodeElementIndex(descriptor)) {

                0 -> {
                    output0 = structDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        String.serializer(),
                        output0
                    )
                }
                1 -> {
                    output1 = structDecoder.decodeSerializableElement(
                        descriptor,
                        1,
                        lazySerializers[1]!!.value as KSerializer<List<String>>,
                        output1
                    )
                }
                2 -> {
                    output2 = (structDecoder.decodeFloatElement(descriptor, 2))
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
        return ColorComponent(
            output0,
            output1 ?: emptyList(),
            output2
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ColorComponent) {
        val structEncoder = encoder.beginStructure(descriptor)
        val lazySerializers = ColorComponent.lazySerializers

        // Each element is written only when it differs from its default or the encoder asks for
        // defaults; for example alpha 0.5 is written, while alpha 1.0 is omitted unless defaults
        // are requested.
        if (structEncoder.shouldEncodeElementDefault(descriptor, 0) || value.type != null) {
            structEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                value.type
            )
        }

        if (structEncoder.shouldEncodeElementDefault(descriptor, 1) || value.color != emptyList<String>()) {
            structEncoder.encodeSerializableElement(
                descriptor,
                1,
                (lazySerializers[1]!!.value as SerializationStrategy<List<String>>),
                value.color
            )
        }

        if (structEncoder.shouldEncodeElementDefault(descriptor, 2) || value.alpha != 1.0F) {
            structEncoder.encodeFloatElement(descriptor, 2, value.alpha)
        }

        // exit symbol
        structEncoder.endStructure(descriptor)
    }
}
