/*
 * Converts CartFooterBorder to and from a two-element structure: a nullable color handled by
 * CartFooterColorSerializer and an Int radius. Both elements are optional. serialize leaves out an
 * element when it holds its default value (null color, zero radius), unless the format asks for
 * defaults. deserialize starts from those same defaults, so an omitted element decodes back to the
 * value that caused it to be left out. No element is required, so decoding never raises a
 * missing-field error.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package dralarix.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
 object CartFooterBorderSerializer : GeneratedSerializer<CartFooterBorder> {
    /**
     * Index 0 is color and index 1 is radius. These indices are repeated in serialize, deserialize
     * and childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.dralarix.model.CartFooterBorder", CartFooterBorderSerializer, 2).apply {
        addElement(name = "color", isOptional = true)
        addElement(name = "radius", isOptional = true)
    }

     override fun serialize(encoder: Encoder, value: CartFooterBorder) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // A null color is skipped unless the format encodes defaults.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || (value.color != null)) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                CartFooterColorSerializer,
                value.color
            )
        }
        // A radius of 0 is skipped, while a radius of 8 is written. A skipped radius becomes 0
        // again from the initial value in deserialize.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || (value.radius != 0)) {
            compositeEncoder.encodeIntElement(descriptor, 1, value.radius)
        }
        compositeEncoder.endStructure(descriptor)
    }

     /**
      * Serializers in index order. Color is wrapped as nullable to match its nullable element, and
      * radius uses the plain Int serializer.
      */
     override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(CartFooterColorSerializer.nullable, Int.serializer())
    }

    override fun deserialize(decoder: Decoder): CartFooterBorder {
        // These starting values must match the skip conditions in serialize, or an omitted element
        // would decode to a different value.
        var radius = 0
        var color : CartFooterColor? = null
        var decoding = true
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var seen = 0
        while (decoding) {
            val decodeElementIndex: Int = compositeDecoder.decodeElementIndex(descriptor)
            // -1 marks the end of the structure and stops the loop.
            if (decodeElementIndex == -1) {
                decoding = false
            } else if (decodeElementIndex == 0) {
                color = compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    CartFooterColorSerializer,
                     color
                )
                seen = seen or 1
            } else if (decodeElementIndex != 1) {
                // Indices other than 0 and 1 raise UnknownFieldException.
                throw UnknownFieldException(decodeElementIndex)
            } else {
                radius = compositeDecoder.decodeIntElement(descriptor, 1)
                seen = seen or 2
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Elements missing from the input keep their initial values: null color and radius 0.
        return CartFooterBorder(color, radius)
    }
}
