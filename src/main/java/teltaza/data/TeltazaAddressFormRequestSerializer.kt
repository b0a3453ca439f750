/*
 * Converts TeltazaAddressFormRequest between kotlinx.serialization formats using three elements:
 * store_id, items and checkout_cta. store_id is the only element registered as required, so
 * serialize writes it every time. items and checkout_cta are written only when they differ from an
 * empty list and null, or when the format encodes defaults. deserialize sets one bit per element
 * it decodes and passes that mask to the constructor first.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package teltaza.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("UNCHECKED_CAST")
object TeltazaAddressFormRequestSerializer : GeneratedSerializer<TeltazaAddressFormRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.teltaza.data.TeltazaAddressFormRequest", this, 3).apply {
            // false marks store_id as required, while the other two elements are registered as
            // optional.
            addElement("store_id", false)
            addElement("items", true)
            addElement("checkout_cta", true)
        }

    /**
     * Follows descriptor order. Index 1 reuses the class's own list serializer, and index 2 is
     * CheckoutCtaSerializer made nullable so checkout_cta may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            TeltazaAddressFormRequest.childSerializers()[1],
            CheckoutCtaSerializer.nullable,
        )

    override fun deserialize(decoder: Decoder): TeltazaAddressFormRequest {
        val input = decoder.beginStructure(descriptor)
        val childSerializers = TeltazaAddressFormRequest.childSerializers()
        var storeId: String? = null
        var items: List<TeltazaCartItem>? = null
        var checkoutCta: CheckoutCta? = null
        var seen = 0
        var loop = true
        while (loop) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    // If store_id never appears, bit 0 stays clear and storeId is passed as null.
                    storeId = input.decodeStringElement(descriptor, 0)
                    seen = seen or 0x00000001
                }
                1 -> {
                    items = input.decodeSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<List<TeltazaCartItem>>, items)
                    seen = seen or 0x00000002
                }
                2 -> {
                    checkoutCta = input.decodeNullableSerializableElement(descriptor, 2, CheckoutCtaSerializer, checkoutCta)
                    seen = seen or 0x00000004
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return TeltazaAddressFormRequest(
            seen,
            storeId,
            items,
            checkoutCta,
        )
    }

    override fun serialize(encoder: Encoder, value: TeltazaAddressFormRequest) {
        val output = encoder.beginStructure(descriptor)
        val childSerializers = TeltazaAddressFormRequest.childSerializers()
        // There is no default check here, so store_id is written on every call, even by formats
        // that drop defaults.
        output.encodeStringElement(descriptor, 0, value.storeId)
        val shouldEncodeItems = output.shouldEncodeElementDefault(descriptor, 1) || value.items != emptyList<TeltazaCartItem>()
        if (shouldEncodeItems) output.encodeSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<List<TeltazaCartItem>>, value.items)
        // Null is the default for checkout_cta, so a null value is left out unless the format
        // encodes defaults.
        val shouldEncodeCheckoutCta = output.shouldEncodeElementDefault(descriptor, 2) || value.checkoutCta != null
        if (shouldEncodeCheckoutCta) output.encodeNullableSerializableElement(
            descriptor,
            2,
            CheckoutCtaSerializer,
            value.checkoutCta,
        )
        output.endStructure(descriptor)
    }
}
