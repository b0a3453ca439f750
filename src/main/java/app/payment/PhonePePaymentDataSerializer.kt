/*
 * Converts PhonePePaymentData to and from a structured format through three optional nullable
 * string elements. Their indices 0 to 2 also index childSerializers, the decode branches and the
 * encode checks. Decoding starts every value at null, so an empty object or any absent key yields
 * null for that property. Encoding writes a key only when its value is non-null or the encoder
 * asks for defaults. The file-level suppression allows use of kotlinx.serialization's internal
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

internal object PhonePePaymentDataSerializer : GeneratedSerializer<PhonePePaymentData> {
    private val stringSerializer = String.serializer()

    /**
     * Key pg_order_id is read into and written from the orderId property, so the key and property
     * names differ.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.payment.data.PhonePePaymentData", this, 3).apply {
            addElement("pg_order_id", isOptional = true)
            addElement("token", isOptional = true)
            addElement("intent_url", isOptional = true)
        }

    /**
     * All three elements share one nullable String serializer, listed in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val s = stringSerializer.nullable
        return arrayOf(s, s, s)
    }

    override fun deserialize(decoder: Decoder): PhonePePaymentData {
        val d = decoder.beginStructure(descriptor)
        var orderId: String? = null
        var token: String? = null
        var intentUrl: String? = null
        var other = true
        // Elements may arrive in any order. A repeated key overwrites the earlier value, and an
        // index beyond 2 throws.
        while (other) {
            when (val w = d.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> other = false
                0 -> orderId = d.decodeNullableSerializableElement(descriptor, 0, stringSerializer, orderId)
                1 -> token = d.decodeNullableSerializableElement(descriptor, 1, stringSerializer, token)
                2 -> intentUrl = d.decodeNullableSerializableElement(descriptor, 2, stringSerializer, intentUrl)
                else -> throw aa0.u_2(w)
            }
        }
        d.endStructure(descriptor)
        // Arguments are passed by position, in descriptor order.
        return PhonePePaymentData(orderId, token, intentUrl)
    }

    override fun serialize(encoder: Encoder, value: PhonePePaymentData) {
        val e = encoder.beginStructure(descriptor)
        // Example: a null token is omitted unless defaults are requested, and it decodes back to
        // null either way.
        if (e.shouldEncodeElementDefault(descriptor, 0) || value.orderId != null) {
            e.encodeNullableSerializableElement(descriptor, 0, stringSerializer, value.orderId)
        }
        if (e.shouldEncodeElementDefault(descriptor, 1) || value.token != null) {
            e.encodeNullableSerializableElement(descriptor, 1, stringSerializer, value.token)
        }
        if (e.shouldEncodeElementDefault(descriptor, 2) || value.intentUrl != null) {
            e.encodeNullableSerializableElement(descriptor, 2, stringSerializer, value.intentUrl)
        }
        e.endStructure(descriptor)
    }
}
