/*
 * Hand-written kotlinx.serialization serializer for LandingData, whose two elements are optional
 * nullable strings keyed success_deeplink and payment_status. Decoding loops over element indices,
 * records each one seen in a bit mask, and passes that mask to LandingData's internal constructor.
 * Encoding leaves out null fields unless the format asks for defaults. The descriptor built in
 * init fixes the index order that childSerializers, deserialize and serialize all rely on.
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

/**
 * The serializer of LandingData. Index 0 maps to bit 1 of the presence mask, index 1 to bit 2.
 */
@OptIn(InternalSerializationApi::class)
public object LandingDataSerializer: GeneratedSerializer<LandingData> {
    /**
     * Has no initializer, so init assigns it before any encode or decode can use it.
     */
    override val descriptor: SerialDescriptor

    /**
     * Element serializers follow descriptor index order. Both are nullable strings, so an explicit
     * null in the input decodes as null and does not fail.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        val _childSerializers =
            arrayOfNulls<KSerializer<*>>(2)
        _childSerializers[0] = String.serializer().nullable
        _childSerializers[1] = String.serializer().nullable
        return _childSerializers as Array<KSerializer<*>>
    }

    /**
     * A key repeated in the input overwrites the earlier value, and OR-ing the bit again leaves
     * the mask unchanged. Example: {"payment_status":"PAID"} leaves seen = 2 and yields
     * LandingData(null, "PAID").
     */
    public override fun deserialize(decoder: Decoder): LandingData {
        var successDeeplink: String? = null
        var paymentStatus: String? = null
        val input = decoder.beginStructure(descriptor)
        var reading = true
        var seen = 0
        while (reading) {
            val index = input.decodeElementIndex(descriptor)
            // -1 means no elements are left. Any index other than 0 or 1 throws
            // UnknownFieldException.
            when (index) {
                -1 -> reading = false
                0 -> {
                    successDeeplink = input.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            String.serializer(),
                            successDeeplink,
                        )
                    seen = seen or 1
                }
                1 -> {
                    paymentStatus = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), paymentStatus)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(
                    index,
                )
            }
        }
        input.endStructure(descriptor)
        return LandingData(
            seen,
            successDeeplink,
            paymentStatus,
        )
    }

    public override fun serialize(
        encoder: Encoder,
        `value`: LandingData,
    ) {
        val output = encoder.beginStructure(descriptor)
        // A null deeplink is written only if shouldEncodeElementDefault returns true for index 0.
        // With Json's default settings, LandingData() therefore encodes as an empty object.
        if (output.shouldEncodeElementDefault(
                descriptor, 0,
            ) || `value`.successDeeplink != null
        ) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = String.serializer(),
                `value` = `value`.successDeeplink,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || `value`.paymentStatus != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), `value`.paymentStatus)
        }
        output.endStructure(descriptor)
    }

    init {
        // The element count 2 must match the addElement calls below. This object is passed in so
        // that the descriptor can take element types from childSerializers.
        val serialDesc =
            PluginGeneratedSerialDescriptor(
                "com.fennevia.features.payment.data.LandingData",
                app.payment.LandingDataSerializer,
                2,
            )
        // Both elements are optional, so an empty object decodes to
        // LandingData(null, null).
        serialDesc.addElement(
            name = "success_deeplink",
            isOptional = true,
        )
        serialDesc.addElement(name = "payment_status", isOptional = true)
        descriptor = serialDesc
    }
}
