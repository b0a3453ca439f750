/*
 * Reads and writes TeltazaAddressFormResponse with four optional elements: page title, field list,
 * prefill map and checkout CTA. The decode loop takes element indices from the decoder in whatever
 * order they arrive, stores each value and sets a bit in fb, then hands the mask and the values to
 * the model constructor. Encoding skips each element that equals its default unless the format
 * asks for defaults. The list and map serializers come from the model's childSerializers, so both
 * directions use the same ones.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package teltaza.data

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for TeltazaAddressFormResponse; descriptor indices 0 to 3 must stay aligned with
 * childSerializers and the when branches.
 */
@OptIn(InternalSerializationApi::class)
object TeltazaAddressFormResponseSerializer : GeneratedSerializer<TeltazaAddressFormResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.teltaza.data.TeltazaAddressFormResponse", this, 4).apply {
        addElement("page_title", true)
        addElement("fields", true)
        addElement("prefill", true)
        addElement("checkout_cta", true)
    }

    /**
     * page_title uses the plain StringSerializer, so unlike checkout_cta it has no nullable form.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, TeltazaAddressFormResponse.childSerializers[1].value, TeltazaAddressFormResponse.childSerializers[2].value, CheckoutCtaSerializer.nullable)

    override fun deserialize(decoder: Decoder): TeltazaAddressFormResponse {
        val c = decoder.beginStructure(descriptor)
        // Bits 1, 2, 4 and 8 stand for page_title, fields, prefill and checkout_cta; input holding
        // only page_title and checkout_cta gives 9.
        var fb = 0
        var p0: String? = null
        var p1: List<*>? = null
        var p2: Map<*, *>? = null
        var p3: CheckoutCta? = null
        var s = true
        while (s) {
            when (val i = c.decodeElementIndex(descriptor)) {
                -1 -> s = false
                0 -> { p0 = c.decodeStringElement(descriptor, 0); fb = fb or 1 }
                1 -> { p1 = c.decodeSerializableElement(descriptor, 1, TeltazaAddressFormResponse.childSerializers[1].value as DeserializationStrategy<List<*>>, p1); fb = fb or 2 }
                2 -> { p2 = c.decodeSerializableElement(descriptor, 2, TeltazaAddressFormResponse.childSerializers[2].value as DeserializationStrategy<Map<*, *>>, p2); fb = fb or 4 }
                3 -> { p3 = c.decodeNullableSerializableElement(descriptor, 3, CheckoutCtaSerializer, p3); fb = fb or 8 }
                else -> throw UnknownFieldException(i)
            }
        }
        c.endStructure(descriptor)
        return TeltazaAddressFormResponse(fb, p0, p1, p2, p3)
    }

    override fun serialize(encoder: Encoder, value: TeltazaAddressFormResponse) {
        val c = encoder.beginStructure(descriptor)
        // A title equal to the default text is omitted, so output for an unchanged title carries
        // no page_title key unless defaults are encoded.
        if (c.shouldEncodeElementDefault(descriptor, 0) || value.pageTitle != "Fill in the delivery address") {
        c.encodeStringElement(descriptor, 0, value.pageTitle) }
        if (c.shouldEncodeElementDefault(descriptor, 1) || value.fields != emptyList<Any?>()) {
        c.encodeSerializableElement(descriptor, 1, TeltazaAddressFormResponse.childSerializers[1].value as SerializationStrategy<List<*>>, value.fields) }
        // An empty prefill map is left out; a map with any entry is written.
        if (c.shouldEncodeElementDefault(descriptor, 2) || value.prefill != emptyMap<Any?, Any?>()) {
        c.encodeSerializableElement(descriptor, 2, TeltazaAddressFormResponse.childSerializers[2].value as SerializationStrategy<Map<*, *>>, value.prefill) }
        // checkout_cta is written only when it is set or when defaults are encoded.
        if (c.shouldEncodeElementDefault(descriptor, 3) || value.checkoutCta != null) {
        c.encodeNullableSerializableElement(descriptor, 3, CheckoutCtaSerializer, value.checkoutCta) }
        c.endStructure(descriptor)
    }
}
