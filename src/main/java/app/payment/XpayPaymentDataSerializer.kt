/*
 * Converts XpayPaymentData to and from a structured format through three optional nullable strings
 * keyed xintentid, fwrd_url and callback_url. Descriptor indices 0 to 2 must stay aligned with
 * childSerializers, the decode branches and the encode checks. Decoding leaves any absent key as
 * null, so an empty object produces all nulls. Encoding skips null values unless the encoder asks
 * for defaults. The file-level suppression allows use of kotlinx.serialization's internal
 * declarations.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.payment

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object XpayPaymentDataSerializer : GeneratedSerializer<XpayPaymentData> {
    private val stringSerializer = String.serializer()

    /**
     * The descriptor takes element types from childSerializers on this object, so a new field
     * needs a matching entry there, a decode branch and an encode check.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.payment.data.XpayPaymentData", this, 3).apply {
            addElement("xintentid", isOptional = true)
            addElement("fwrd_url", isOptional = true)
            addElement("callback_url", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val s = stringSerializer.nullable
        return arrayOf(s, s, s)
    }

    override fun deserialize(decoder: Decoder): XpayPaymentData {
        val d = decoder.beginStructure(descriptor)
        var xIntentId: String? = null
        var fwrdUrl: String? = null
        var callbackUrl: String? = null
        var other = true
        // Elements may arrive in any order. A repeated key overwrites the earlier value, and an
        // index beyond 2 throws.
        while (other) {
            when (val w = d.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> other = false
                0 -> xIntentId = d.decodeNullableSerializableElement(descriptor, 0, stringSerializer, xIntentId)
                1 -> fwrdUrl = d.decodeNullableSerializableElement(descriptor, 1, stringSerializer, fwrdUrl)
                2 -> callbackUrl = d.decodeNullableSerializableElement(descriptor, 2, stringSerializer, callbackUrl)
                else -> throw aa0.u_2(w)
            }
        }
        d.endStructure(descriptor)
        // Arguments are passed by position, in the same order as the descriptor elements.
        return XpayPaymentData(xIntentId, fwrdUrl, callbackUrl)
    }

    override fun serialize(encoder: Encoder, value: XpayPaymentData) {
        val e = encoder.beginStructure(descriptor)
        // Example: a null xIntentId writes nothing unless defaults are requested, and it still
        // decodes back to null.
        if (e.shouldEncodeElementDefault(descriptor, 0) || value.xIntentId != null) {
            e.encodeNullableSerializableElement(descriptor, 0, stringSerializer, value.xIntentId)
        }
        if (e.shouldEncodeElementDefault(descriptor, 1) || value.fwrdUrl != null) {
            e.encodeNullableSerializableElement(descriptor, 1, stringSerializer, value.fwrdUrl)
        }
        if (e.shouldEncodeElementDefault(descriptor, 2) || value.callbackUrl != null) {
            e.encodeNullableSerializableElement(descriptor, 2, stringSerializer, value.callbackUrl)
        }
        e.endStructure(descriptor)
    }
}
