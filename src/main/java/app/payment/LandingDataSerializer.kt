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
 * A single-element serializer. Index 0 maps to bit 1 of the presence mask.
 */
@OptIn(InternalSerializationApi::class)
public object LandingDataSerializer: GeneratedSerializer<LandingData> {
    override val descriptor: SerialDescriptor

    public override fun childSerializers(): Array<KSerializer<*>> {
        val _childSerializers =
            arrayOfNulls<KSerializer<*>>(1)
        // The element can be null, so a JSON null and a missing key both leave successDeeplink as
        // null.
        _childSerializers[0] = String.serializer().nullable
        return _childSerializers as Array<KSerializer<*>>
    }

    public override fun deserialize(decoder: Decoder): LandingData {
        var successDeeplink: String? = null
        val input = decoder.beginStructure(descriptor)
        var reading = true
        var seen = 0
        while (reading) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    // successDeeplink is passed as the previous value, so a duplicate key is
                    // decoded against the first one.
                    successDeeplink = input.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            String.serializer(),
                            successDeeplink,
                        )
                    // With only one element, setting the mask to 1 directly is the same as ORing
                    // in bit 0.
                    seen = 1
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
        )
    }

    public override fun serialize(
        encoder: Encoder,
        `value`: LandingData,
    ) {
        val output = encoder.beginStructure(descriptor)
        // A null deeplink is left out of the output unless the condition before the || holds.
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
        output.endStructure(descriptor)
    }

    init {
        val serialDesc =
            PluginGeneratedSerialDescriptor(
                "com.fennevia.features.payment.data.LandingData",
                app.payment.LandingDataSerializer,
                1,
            )
        // This is the only element and it is optional, so an empty object decodes to
        // LandingData(null).
        serialDesc.addElement(
            name = "success_deeplink",
            isOptional = true,
        )
        descriptor = serialDesc
    }
}
