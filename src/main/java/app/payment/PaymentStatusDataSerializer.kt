/*
 * Converts PaymentStatusData to and from a structured format using nine named elements. Their
 * indices tie the descriptor, childSerializers, the decode branches and the encode calls together.
 * Decoding requires id and status, fills absent strings with "" and absent nullable fields with
 * null. Encoding writes the optional fields only when they differ from those defaults or the
 * encoder asks for defaults. The file-level suppression lets the code reach kotlinx.serialization
 * declarations marked internal.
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
import kotlinx.serialization.internal.throwMissingFieldException

internal object PaymentStatusDataSerializer : GeneratedSerializer<PaymentStatusData> {
    /**
     * One String serializer serves every element, and the nullable elements either use its
     * nullable wrapper or pass it to the nullable element calls.
     */
    private val stringSerializer = String.serializer()

    /**
     * This order fixes indices 0 to 8, and the descriptor takes its element types from
     * childSerializers on this object. Adding or moving a field therefore means changing all four
     * places together.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.payment.data.PaymentStatusData", this, 9).apply {
            addElement("id", isOptional = false)
            addElement("status", isOptional = false)
            addElement("order_id", isOptional = true)
            addElement("booking_id", isOptional = true)
            addElement("pg_order_id", isOptional = true)
            addElement("rz_order_id", isOptional = true)
            addElement("rz_payment_id", isOptional = true)
            addElement("payment_gateway", isOptional = true)
            addElement("success_deeplink", isOptional = true)
        }

    /**
     * Entries line up with descriptor indices: seven plain strings, then nullable strings for
     * payment_gateway and success_deeplink.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val s = stringSerializer
        return arrayOf(s, s, s, s, s, s, s, s.nullable, s.nullable)
    }

    override fun deserialize(decoder: Decoder): PaymentStatusData {
        val d = decoder.beginStructure(descriptor)
        var id: String? = null
        var status: String? = null
        var orderId: String? = null
        var bookingId: String? = null
        var pgOrderId: String? = null
        var rzOrderId: String? = null
        var rzPaymentId: String? = null
        var paymentGateway: String? = null
        var successDeeplink: String? = null
        var other = true
        // Keys may arrive in any order until DECODE_DONE. A repeated key overwrites the earlier
        // value, and an index outside 0 to 8 throws.
        while (other) {
            when (val w = d.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> other = false
                0 -> id = d.decodeStringElement(descriptor, 0)
                1 -> status = d.decodeStringElement(descriptor, 1)
                2 -> orderId = d.decodeStringElement(descriptor, 2)
                3 -> bookingId = d.decodeStringElement(descriptor, 3)
                4 -> pgOrderId = d.decodeStringElement(descriptor, 4)
                5 -> rzOrderId = d.decodeStringElement(descriptor, 5)
                6 -> rzPaymentId = d.decodeStringElement(descriptor, 6)
                7 -> paymentGateway = d.decodeNullableSerializableElement(descriptor, 7, stringSerializer, paymentGateway)
                8 -> successDeeplink = d.decodeNullableSerializableElement(descriptor, 8, stringSerializer, successDeeplink)
                else -> throw aa0.u_2(w)
            }
        }
        d.endStructure(descriptor)
        // Example: input holding only id gives seen mask 1 against required mask 3, so status is
        // reported missing.
        if (id == null || status == null) {
            // id (bit 1) and status (bit 2) are required
            throwMissingFieldException((if (id != null) 1 else 0) or (if (status != null) 2 else 0), 3, descriptor)
        }
        // Both required values are non-null past the check. Absent optional strings fall back to
        // "", matching the class defaults.
        return PaymentStatusData(
            id = id!!,
            status = status!!,
            orderId = orderId ?: "",
            bookingId = bookingId ?: "",
            pgOrderId = pgOrderId ?: "",
            rzOrderId = rzOrderId ?: "",
            rzPaymentId = rzPaymentId ?: "",
            paymentGateway = paymentGateway,
            successDeeplink = successDeeplink,
        )
    }

    override fun serialize(encoder: Encoder, value: PaymentStatusData) {
        val e = encoder.beginStructure(descriptor)
        e.encodeStringElement(descriptor, 0, value.id)
        e.encodeStringElement(descriptor, 1, value.status)
        // Example: if the encoder does not ask for defaults, an orderId of "" is left out and
        // decodes back to "". Any other value is always written.
        if (e.shouldEncodeElementDefault(descriptor, 2) || value.orderId != "") {
            e.encodeStringElement(descriptor, 2, value.orderId)
        }
        if (e.shouldEncodeElementDefault(descriptor, 3) || value.bookingId != "") {
            e.encodeStringElement(descriptor, 3, value.bookingId)
        }
        if (e.shouldEncodeElementDefault(descriptor, 4) || value.pgOrderId != "") {
            e.encodeStringElement(descriptor, 4, value.pgOrderId)
        }
        if (e.shouldEncodeElementDefault(descriptor, 5) || value.rzOrderId != "") {
            e.encodeStringElement(descriptor, 5, value.rzOrderId)
        }
        if (e.shouldEncodeElementDefault(descriptor, 6) || value.rzPaymentId != "") {
            e.encodeStringElement(descriptor, 6, value.rzPaymentId)
        }
        // Null is the default for the last two fields, so a null is written only when the encoder
        // asks for defaults.
        if (e.shouldEncodeElementDefault(descriptor, 7) || value.paymentGateway != null) {
            e.encodeNullableSerializableElement(descriptor, 7, stringSerializer, value.paymentGateway)
        }
        if (e.shouldEncodeElementDefault(descriptor, 8) || value.successDeeplink != null) {
            e.encodeNullableSerializableElement(descriptor, 8, stringSerializer, value.successDeeplink)
        }
        e.endStructure(descriptor)
    }
}
