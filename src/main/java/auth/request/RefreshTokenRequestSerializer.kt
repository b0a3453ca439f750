/*
 * Converts RefreshTokenRequest to and from a single required refresh_token string. Decoding
 * records bit 1 when the element is seen and hands the bitmask to the class's internal
 * constructor. That constructor throws the missing-field exception if the token never appeared.
 * Encoding always writes the token.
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
object RefreshTokenRequestSerializer: GeneratedSerializer<RefreshTokenRequest> {
    /**
     * One element, marked not optional, under a fixed serial name that does not follow this
     * package.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.auth.network.request.RefreshTokenRequest", this, 1).apply {
        addElement("refresh_token", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()

        return arrayOf(stringSerializer)
    }

    override fun deserialize(decoder: Decoder): RefreshTokenRequest {
        val input = decoder.beginStructure(descriptor)
        var refreshToken: String? = null
        var bitmask = 0

        var continueParsing = true
        while (continueParsing) {
            when (val index = input.decodeElementIndex(descriptor)) { // read until index returns DECODE_DONE (-1)
                -1 -> continueParsing = false
                0 -> {
                    // A repeated refresh_token key overwrites the earlier value.
                    refreshToken = input.decodeStringElement(descriptor, index)
                    bitmask = bitmask or 1
                }
                else -> throw UnknownFieldException(index) // Unknown properties.
            }
        }
        input.endStructure(descriptor)
        // With no refresh_token in the input, the bitmask is 0 and this call throws instead of
        // returning.
        return RefreshTokenRequest(bitmask, refreshToken)
    }

    override fun serialize(encoder: Encoder, value: RefreshTokenRequest) {
        val refreshToken = value.refreshToken
        val output = encoder.beginStructure(descriptor)
        // The property is non-null, so it is written with no presence check.
        output.encodeStringElement(descriptor, 0, refreshToken)
        output.endStructure(descriptor)
    }
}
