/*
 * Reads and writes ApiPayload as a four-element structure: checkout_cta, refresh, inactive_message
 * and is_pitru. deserialize collects decoded values in locals plus a bitmask with one bit per
 * index read, and hands both to ApiPayload's bitmask constructor. serialize omits each element
 * that still holds its default (null or false) unless the format encodes defaults. The nested
 * checkout element goes through CheckoutCtaSerializer in both directions, wrapped as nullable in
 * childSerializers.
 */
@file:Suppress("INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package teltaza.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for ApiPayload under the wire name TeltazaCtaBarData; all four elements are
 * optional.
 */
object TeltazaCtaBarDataSerializer : GeneratedSerializer<ApiPayload> {
    override val descriptor: SerialDescriptor
    override fun childSerializers(): Array<KSerializer<*>> {
        // Index order is 0 nullable checkout CTA, 1 Boolean refresh, 2 nullable inactive message
        // and 3 Boolean is_pitru.
        return arrayOf(CheckoutCtaSerializer.nullable, Boolean.serializer(), String.serializer().nullable, Boolean.serializer())
    }

    override fun deserialize(decoder: Decoder): ApiPayload {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // one bit per element found in the input
        var bitmask = 0
        // The Booleans start false. Bits 2 and 8 record whether refresh and isPitru were actually
        // present in the input.
        var refresh = false
        var isPitru = false
        var checkoutCta: CheckoutCta? = null
        var inactiveMessage: String? = null
        var notCompleted = true
        while (notCompleted) {
            // A result of -1 ends decoding, and any index above 3 throws UnknownFieldException.
            val index = composite.decodeElementIndex(descriptor)
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                throw UnknownFieldException(index)
                            }
                            isPitru = composite.decodeBooleanElement(descriptor, 3)
                            bitmask = bitmask or 8
                        } else {
                            inactiveMessage = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), inactiveMessage)
                            bitmask = bitmask or 4
                        }
                    } else {
                        refresh = composite.decodeBooleanElement(descriptor, 1)
                        bitmask = bitmask or 2
                    }
                } else {
                    // CheckoutCtaSerializer is passed to the nullable decode call, so an explicit
                    // null still sets bit 1 and leaves checkoutCta null.
                    checkoutCta = composite.decodeNullableSerializableElement(descriptor, 0, CheckoutCtaSerializer, checkoutCta)
                    bitmask = bitmask or 1
                }
            } else {
                notCompleted = false
            }
        }
        composite.endStructure(descriptor)
        // The arguments follow index order: checkoutCta, refresh, inactiveMessage, isPitru. For
        // example, input with only refresh and is_pitru gives bitmask 2 + 8 = 10.
        return ApiPayload(bitmask, checkoutCta, refresh, inactiveMessage, isPitru)
    }

    override fun serialize(encoder: Encoder, value: ApiPayload) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        var defaultWriter = 0
        // checkout_cta is dropped when null unless defaults are encoded, and decoding such output
        // leaves bit 1 clear.
        if (composite.shouldEncodeElementDefault(descriptor, defaultWriter) || value.checkoutCta != null) {
            composite.encodeNullableSerializableElement(descriptor, defaultWriter, CheckoutCtaSerializer, value.checkoutCta)
        }
        defaultWriter = 1
        // Boolean flags are written only when true; is_pitru at index 3 follows the same rule.
        if (composite.shouldEncodeElementDefault(descriptor, defaultWriter) || value.refresh) {
            composite.encodeBooleanElement(descriptor, defaultWriter, value.refresh)
        }
        defaultWriter = 2
        if (composite.shouldEncodeElementDefault(descriptor, defaultWriter) || value.inactiveMessage != null) {
            composite.encodeNullableSerializableElement(descriptor, defaultWriter, String.serializer(), value.inactiveMessage)
        }
        defaultWriter = 3
        if (composite.shouldEncodeElementDefault(descriptor, defaultWriter) || value.isPitru) {
            composite.encodeBooleanElement(descriptor, defaultWriter, value.isPitru)
        }
        composite.endStructure(descriptor)
    }

    init {
        // All four elements are registered as optional, so an empty object is accepted and decodes
        // with bitmask 0.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.teltaza.data.TeltazaCtaBarData", this, 4)
        pluginGeneratedSerialDescriptor.addElement("checkout_cta", true)
        pluginGeneratedSerialDescriptor.addElement("refresh", true)
        pluginGeneratedSerialDescriptor.addElement("inactive_message", true)
        pluginGeneratedSerialDescriptor.addElement("is_pitru", true)
        descriptor = pluginGeneratedSerialDescriptor
    }
}
