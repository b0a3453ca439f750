// Generated-style serializer; relies on the library's internal serializer classes.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package teltaza.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Handles TeltazaRecommendationsRequest with six elements, taking the list serializers for
 * product_ids and sku_items from the lazySerializers array on TeltazaRecommendationsRequest.
 * Positions 0 and 5 in that array must match element indices 0 and 5.
 */
object TeltazaRecommendationsRequestSerializer : GeneratedSerializer<TeltazaRecommendationsRequest> {
    /**
     * Only product_ids and only_deliverable are marked non-optional; these are the two elements
     * serialize writes with no check.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.teltaza.data.TeltazaRecommendationsRequest", this, 6).apply {
        addElement("product_ids", false)
        addElement("service_ff_type", true)
        addElement("service_type", true)
        addElement("page", true)
        addElement("only_deliverable", false)
        addElement("sku_items", true)
    }

    /**
     * Entry order follows element order. service_ff_type and sku_items may be null, while
     * service_type and page may not.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val array = TeltazaRecommendationsRequest.lazySerializers
        return arrayOf(array[0].value, StringSerializer.nullable, StringSerializer, StringSerializer, BooleanSerializer, array[5].value.nullable)
    }

    override fun deserialize(decoder: Decoder): TeltazaRecommendationsRequest {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val array = TeltazaRecommendationsRequest.lazySerializers
        // Bit i records element i, so a request with only product_ids and only_deliverable gives
        // 0x1 | 0x10 = 0x11.
        var mask = 0
        var terminateFlag = true

        var productIds: List<String>? = null
        var skuItems: List<String>? = null

        var serviceFfType: String? = null
        var serviceType: String? = null
        var page: String? = null
        // Kept nullable so an absent key stays distinguishable during the loop; it becomes false
        // at construction.
        var onlyDeliverable: Boolean? = null

        while (terminateFlag) {
            when (val ordinal = composite.decodeElementIndex(descriptor)) {
                -1 -> terminateFlag = false
                0 -> {
                    // The list decoded so far is handed in as the previous value, so a repeated
                    // product_ids key is decoded with that earlier list available.
                    productIds = composite.decodeSerializableElement(descriptor, ordinal, array[0].value, productIds)
                    mask = mask or 0x00000001
                }
                1 -> {
                    serviceFfType = composite.decodeNullableSerializableElement(descriptor, ordinal, StringSerializer, serviceFfType)
                    mask = mask or 0x00000002
                }
                2 -> {
                    serviceType = composite.decodeStringElement(descriptor, ordinal)
                    mask = mask or 0x00000004
                }
                3 -> {
                    page = composite.decodeStringElement(descriptor, ordinal)
                    mask = mask or 0x00000008
                }
                4 -> {
                    onlyDeliverable = composite.decodeBooleanElement(descriptor, ordinal)
                    mask = mask or 0x00000010
                }
                5 -> {
                    skuItems = composite.decodeNullableSerializableElement(descriptor, ordinal, array[5].value, skuItems)
                    mask = mask or 0x00000020
                }
                else -> throw UnknownFieldException(ordinal)
            }
        }

        // Finishes the structure once the decoder reports no more elements (index -1); any index
        // above 5 raises UnknownFieldException before this point.
        composite.endStructure(descriptor)
        // If only_deliverable never appeared, false is passed while bit 0x10 stays clear in seen1.
        return TeltazaRecommendationsRequest(
            seen1 = mask,
            productIds = productIds,
            skuItems = skuItems,
            serviceFfType = serviceFfType,
            serviceType = serviceType,
            page = page,
            onlyDeliverable = onlyDeliverable ?: false
        )
    }

    /**
     * Uses the same lazySerializers entries as decoding, so the list format written matches the
     * one read.
     */
    override fun serialize(encoder: Encoder, value: TeltazaRecommendationsRequest) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val array = TeltazaRecommendationsRequest.lazySerializers



        // product_ids is written on every call with no default check.
        composite.encodeSerializableElement(descriptor, 0, array[0].value, value.productIds)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.serviceFfType != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.serviceFfType)
        }
        // service_type is left out when it equals "offerings", and page when it equals
        // "product_list_page", unless the format asks for defaults. Any other value, such as a
        // different page name, is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.serviceType != "offerings") {
            composite.encodeStringElement(descriptor, 2, value.serviceType)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.page != "product_list_page") {
            composite.encodeStringElement(descriptor, 3, value.page)
        }

        // only_deliverable is written unconditionally, so a false value appears in the output too.
        composite.encodeBooleanElement(descriptor, 4, value.onlyDeliverable)
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.skuItems != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, array[5].value, value.skuItems)
        }

        composite.endStructure(descriptor)
    }
}
