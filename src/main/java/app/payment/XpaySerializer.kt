/*
 * Encodes and decodes Xpay as a three-element structure, with xintentid and fwrd_url as strings at
 * indices 0 and 1 and callback_url as a nullable string at index 2. deserialize gathers fields in
 * any order, marks each one in a bit mask, and rejects unknown indices. It checks the two required
 * bits after closing the structure. childSerializers follows the same index order.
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
object XpaySerializer : GeneratedSerializer<Xpay> {
    /**
     * This index order is shared by serialize, deserialize and childSerializers, and only
     * callback_url is marked optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.payment.data.PaymentGatewayDetails.Xpay", this, 3)
        .apply {
            addElement("xintentid", isOptional = false)
            addElement("fwrd_url", isOptional = false)
            addElement("callback_url", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: Xpay) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.xIntentId)
        compositeEncoder.encodeStringElement(descriptor, 1, value.fwrdUrl)
        // A null callback_url is omitted unless the format requests defaults, while a non-null one
        // is always written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.callbackUrl != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.callbackUrl)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Xpay {
        val decoderStructure = decoder.beginStructure(descriptor)
        var xIntentId: String? = null
        var fwrdUrl: String? = null
        var callbackUrl: String? = null
        // The bits are 1 for xintentid, 2 for fwrd_url and 4 for callback_url.
        var seen = 0
        var isContinuation = true
        while (isContinuation) {
            when (val index = decoderStructure.decodeElementIndex(descriptor)) {
                0 -> {
                    xIntentId = decoderStructure.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    fwrdUrl = decoderStructure.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    callbackUrl = decoderStructure.decodeNullableSerializableElement(descriptor, 2, String.serializer(), callbackUrl)
                    seen = seen or 4
                }
                -1 -> isContinuation = false
                else -> throw UnknownFieldException(index)
            }
        }
        // With only callback_url present, seen is 4, and 4 and 3 is 0, so the check below throws.
        // With both required keys present, seen and 3 is 3 whether or not bit 4 is set.
        decoderStructure.endStructure(descriptor)
        // xintentid and fwrd_url are required
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        // Both !! operands are non-null once the mask check has passed.
        return Xpay(
            xIntentId = xIntentId!!,
            fwrdUrl = fwrdUrl!!,
            callbackUrl = callbackUrl
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer(), String.serializer().nullable)
    }

}
