/*
 * Hand-written kotlinx.serialization serializer for PageFooter that maps its five properties to
 * elements 0 to 4, using the serial names primary_cta and end_in. The descriptor, childSerializers
 * and the index branches in deserialize and serialize all rely on that one element order. Adding
 * or moving a field therefore means changing all four together. Elements absent from the input
 * keep the same defaults as the PageFooter constructor.
 */
package app.payload2

import app.components2.Inset
import app.components2.InsetsComponentSerializer
import app.puja.booking.ButtonCardPayload
import app.puja.booking.ButtonCardPayloadSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PageFooterSerializer : GeneratedSerializer<PageFooter> {
    /**
     * All five elements are marked optional, so input that lacks any of them still decodes, and
     * that element keeps its default.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.PageFooter", this, 5).apply {
        addElement("button", isOptional = true)
        addElement("primary_cta", isOptional = true)
        addElement("end_in", isOptional = true)
        addElement("price", isOptional = true)
        addElement("inset", isOptional = true)
    }

    /**
     * Serializers are listed in element index order. Price uses PriceSerializer rather than a
     * plain String serializer, which matches the decode and encode branches below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ButtonCardPayloadSerializer.nullable,
        ButtonCardPayloadSerializer.nullable,
        Long.serializer(),
        PriceSerializer.nullable,
        InsetsComponentSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): PageFooter = decoder.decodeStructure(descriptor) {
        // The locals start at the same defaults as PageFooter's constructor. For example, input
        // with no end_in produces endIn 0, and input with no price produces null.
        var button: ButtonCardPayload? = null
        var primaryCta: ButtonCardPayload? = null
        var endIn: Long = 0
        var price: String? = null
        var inset: Inset? = null

        var index: Int
        // decodeElementIndex returns -1 once the structure has no more elements. Each pass through
        // the loop handles one element, chosen by its index.
        while (decodeElementIndex(descriptor).also { index = it } != -1) {
            when (index) {
                0 -> {
                    // The current value is handed to the serializer as the previous value for this
                    // element.
                    button = decodeNullableSerializableElement(descriptor, 0, ButtonCardPayloadSerializer, button)
                }
                1 -> {
                    primaryCta = decodeNullableSerializableElement(descriptor, 1, ButtonCardPayloadSerializer, primaryCta)
                }
                2 -> {
                    endIn = decodeLongElement(descriptor, 2)
                }
                3 -> {
                    price = decodeNullableSerializableElement(descriptor, 3, PriceSerializer, price)
                }
                4 -> {
                    inset = decodeNullableSerializableElement(descriptor, 4, InsetsComponentSerializer, inset)
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // The footer is built only after the loop ends, from the values that were read or left at
        // their defaults.
        PageFooter(button, primaryCta, endIn, price, inset)
    }

    override fun serialize(encoder: Encoder, value: PageFooter) {
        encoder.encodeStructure(descriptor) {
            // An element is written only if the format asks for defaults or the value differs from
            // its default. For example, with defaults off, a footer with only a button set writes
            // just the button element.
            if (shouldEncodeElementDefault(descriptor, 0) || value.button != null) {
                encodeNullableSerializableElement(descriptor, 0, ButtonCardPayloadSerializer, value.button)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.primaryCta != null) {
                encodeNullableSerializableElement(descriptor, 1, ButtonCardPayloadSerializer, value.primaryCta)
            }
            // Since endIn defaults to 0L, a zero is skipped unless the format encodes defaults. A
            // value such as 5 is always written.
            if (shouldEncodeElementDefault(descriptor, 2) || value.endIn != 0L) {
                encodeLongElement(descriptor, 2, value.endIn)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.price != null) {
                encodeNullableSerializableElement(descriptor, 3, PriceSerializer, value.price)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.inset != null) {
                encodeNullableSerializableElement(descriptor, 4, InsetsComponentSerializer, value.inset)
            }
        }
    }
}
