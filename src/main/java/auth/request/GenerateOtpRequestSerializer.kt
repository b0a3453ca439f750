/*
 * Converts GenerateOtpRequest to and from two required string elements: country_code at index 0
 * and phone_number at index 1. Decoding sets bit 1 or bit 2 for each element it sees and passes
 * the bitmask to the class's internal constructor, which throws unless both bits are set. Encoding
 * always writes both fields in index order.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package auth.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object GenerateOtpRequestSerializer: GeneratedSerializer<GenerateOtpRequest> {
    /**
     * Both elements are marked not optional, and the serial name is a fixed string rather than
     * this package's name.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.auth.network.request.GenerateOtpRequest", this, 2).apply {
        addElement("country_code", false)
        addElement("phone_number", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()

        return arrayOf(stringSerializer, stringSerializer)
    }

    override fun deserialize(decoder: Decoder): GenerateOtpRequest {
        val input = decoder.beginStructure(descriptor)
        var countryCode: String? = null
        var phoneNumber: String? = null
        var bitmask = 0

        var continueParsing = true
        while (continueParsing) {
            when (val index = input.decodeElementIndex(descriptor)) { // read until index returns DECODE_DONE (-1)
                -1 -> continueParsing = false
                0 -> {
                    countryCode = input.decodeStringElement(descriptor, index)
                    bitmask = bitmask or 1
                }
                1 -> {
                    // A repeated key overwrites the earlier value, and the bit stays set.
                    phoneNumber = input.decodeStringElement(descriptor, index)
                    bitmask = bitmask or 2
                }
                else -> throw UnknownFieldException(index) // Unknown properties.
            }
        }
        input.endStructure(descriptor)
        // Input with only phone_number gives bitmask 2; since 2 and 3 = 2 ≠ 3, the constructor
        // throws.
        return GenerateOtpRequest(bitmask, countryCode, phoneNumber)
    }

    override fun serialize(encoder: Encoder, value: GenerateOtpRequest) {
        val countryCode = value.countryCode
        val phoneNumber = value.phoneNumber
        val output = encoder.beginStructure(descriptor)
        // No defaults apply, so neither field is ever skipped.
        output.encodeStringElement(descriptor, 0, countryCode)
        output.encodeStringElement(descriptor, 1, phoneNumber)
        output.endStructure(descriptor)
    }
}
