/*
 * Encodes and decodes VerifyPaymentRequest as a ten-element structure whose indices follow the
 * descriptor order. serialize always writes the five required strings, and writes each optional
 * nullable field only when it is non-null or the format asks for defaults. deserialize collects
 * fields in any order into nullable locals, sets one bit per field in a mask, and throws on
 * unknown indices. After closing the structure it requires the five required bits before it builds
 * the object. childSerializers mirrors the same ten positions and uses the nullable variant
 * wherever the field is nullable.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.payment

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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object VerifyPaymentRequestSerializer : GeneratedSerializer<VerifyPaymentRequest> {
    /**
     * Indices 0 to 9 follow this order. rz_payment_id, xpay_callback_url, rz_subscription_id,
     * is_subscription and system are flagged optional, so their absence is not an error when
     * decoding.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.payment.data.VerifyPaymentRequest", this, 10)
        .apply {
            addElement("service_type", isOptional = false)
            addElement("payment_gateway", isOptional = false)
            addElement("order_id", isOptional = false)
            addElement("rz_order_id", isOptional = false)
            addElement("rz_payment_id", isOptional = true)
            addElement("rz_signature", isOptional = false)
            addElement("xpay_callback_url", isOptional = true)
            addElement("rz_subscription_id", isOptional = true)
            addElement("is_subscription", isOptional = true)
            addElement("system", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: VerifyPaymentRequest) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.serviceType)
        compositeEncoder.encodeStringElement(descriptor, 1, value.paymentGateway)
        compositeEncoder.encodeStringElement(descriptor, 2, value.orderId)
        compositeEncoder.encodeStringElement(descriptor, 3, value.rzOrderId)
        // A null optional field is skipped unless shouldEncodeElementDefault returns true, as it
        // does for Json configured with encodeDefaults, while a non-null value is always written.
        // The same pattern repeats for indices 6 to 9.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.rzPaymentId != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.rzPaymentId)
        compositeEncoder.encodeStringElement(descriptor, 5, value.rzSignature)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.xpayCallbackUrl != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.xpayCallbackUrl)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.rzSubscriptionId != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.rzSubscriptionId)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.isSubscription != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), value.isSubscription)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.system != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.system)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): VerifyPaymentRequest {
        val decoderStructure = decoder.beginStructure(descriptor)
        // The required strings start as null so that a missing one stays null, but the mask check
        // below is what decides whether an error is raised.
        var serviceType: String? = null
        var paymentGateway: String? = null
        var orderId: String? = null
        var rzOrderId: String? = null
        var rzPaymentId: String? = null
        var rzSignature: String? = null
        var xpayCallbackUrl: String? = null
        var rzSubscriptionId: String? = null
        var isSubscription: Boolean? = null
        var system: String? = null
        // Each descriptor index i sets bit 1 shl i, from 0x1 for service_type up to 0x200 for
        // system.
        var seen = 0
        var isContinuation = true
        // decodeElementIndex returns -1 when the structure has no more fields, which ends the
        // loop, and any index above 9 is rejected as unknown.
        while (isContinuation) {
            when (val index = decoderStructure.decodeElementIndex(descriptor)) {
                0 -> {
                    serviceType = decoderStructure.decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    paymentGateway = decoderStructure.decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    orderId = decoderStructure.decodeStringElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    rzOrderId = decoderStructure.decodeStringElement(descriptor, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    // Nullable elements are decoded through String.serializer() wrapped by the
                    // nullable element call, so an explicit null in the input is accepted here.
                    rzPaymentId = decoderStructure.decodeNullableSerializableElement(descriptor, 4, String.serializer(), rzPaymentId)
                    seen = seen or 0x10
                }
                5 -> {
                    rzSignature = decoderStructure.decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    xpayCallbackUrl = decoderStructure.decodeNullableSerializableElement(descriptor, 6, String.serializer(), xpayCallbackUrl)
                    seen = seen or 0x40
                }
                7 -> {
                    rzSubscriptionId = decoderStructure.decodeNullableSerializableElement(descriptor, 7, String.serializer(), rzSubscriptionId)
                    seen = seen or 0x80
                }
                8 -> {
                    isSubscription = decoderStructure.decodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), isSubscription)
                    seen = seen or 0x100
                }
                9 -> {
                    system = decoderStructure.decodeNullableSerializableElement(descriptor, 9, String.serializer(), system)
                    seen = seen or 0x200
                }
                -1 -> isContinuation = false
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed first, and the required bits are checked after that. 0x2f is
        // 0x1+0x2+0x4+0x8+0x20, which leaves out 0x10 for rz_payment_id. If only rz_signature is
        // absent, seen and 0x2f is 0x0f rather than 0x2f, so the missing-field exception is
        // thrown.
        decoderStructure.endStructure(descriptor)
        // service_type, payment_gateway, order_id, rz_order_id and rz_signature are required
        if ((seen and 0x2f) != 0x2f) throwMissingFieldException(seen, 0x2f, descriptor)
        // Once the mask check passes, the five required locals are all non-null, so each !! holds.
        // Optional locals pass through as null when their keys were absent.
        return VerifyPaymentRequest(
            serviceType = serviceType!!,
            paymentGateway = paymentGateway!!,
            orderId = orderId!!,
            rzOrderId = rzOrderId!!,
            rzPaymentId = rzPaymentId,
            rzSignature = rzSignature!!,
            xpayCallbackUrl = xpayCallbackUrl,
            rzSubscriptionId = rzSubscriptionId,
            isSubscription = isSubscription,
            system = system
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry i serializes descriptor index i, and the optional positions use the nullable
        // variant that matches the encode and decode calls above.
        return arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer().nullable, String.serializer(), String.serializer().nullable, String.serializer().nullable, Boolean.serializer().nullable, String.serializer().nullable)
    }

}
