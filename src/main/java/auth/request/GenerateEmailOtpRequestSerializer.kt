/*
 * Converts GenerateEmailOtpRequest to and from a single required email string. Decoding reads the
 * one element, records bit 1 when it is seen and hands the bitmask to the class's internal
 * constructor. That constructor throws the missing-field exception when email never appeared.
 * Encoding always writes email.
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
public object GenerateEmailOtpRequestSerializer: GeneratedSerializer<GenerateEmailOtpRequest> {
    /**
     * One element, marked not optional, under a fixed serial name.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.auth.network.request.GenerateEmailOtpRequest", this, 1).apply {
        addElement("email", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()

        return arrayOf(stringSerializer)
    }

    override fun deserialize(decoder: Decoder): GenerateEmailOtpRequest {
        val input = decoder.beginStructure(descriptor)
        var email: String? = null
        var bitmask = 0

        var continueParsing = true
        while (continueParsing) {
            when (val index = input.decodeElementIndex(descriptor)) { // read until index returns DECODE_DONE (-1)
                -1 -> continueParsing = false
                0 -> {
                    // A repeated email key overwrites the earlier value.
                    email = input.decodeStringElement(descriptor, index)
                    bitmask = bitmask or 1
                }
                else -> throw UnknownFieldException(index) // Unknown properties.
            }
        }
        input.endStructure(descriptor)
        // Empty input gives bitmask 0 and a null email, so this call throws rather than returning.
        return GenerateEmailOtpRequest(bitmask, email)
    }

    override fun serialize(encoder: Encoder, value: GenerateEmailOtpRequest) {
        val email = value.email
        val output = encoder.beginStructure(descriptor)
        // No presence check is needed because the property cannot be null.
        output.encodeStringElement(descriptor, 0, email)
        output.endStructure(descriptor)
    }
}
