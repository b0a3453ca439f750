/*
 * Converts SocialLoginRequest to and from four elements: a required provider, a nullable id_token
 * and access_token, and an email string marked optional. Unlike the other serializers here,
 * decoding does its own required-field check and builds the object through its regular
 * constructor. It supplies null for absent tokens and an empty string for an absent email.
 * Encoding mirrors those defaults by omitting null tokens and an empty email unless the format
 * asks for defaults, so such values round-trip as omitted keys.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package auth.request

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SocialLoginRequestSerializer: GeneratedSerializer<SocialLoginRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.auth.network.request.SocialLoginRequest", this, 4).apply {
        addElement("provider", false)
        addElement("id_token", true)
        addElement("access_token", true)
        addElement("email", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()

        // Index 3 is a non-nullable string even though the element is optional; its absence is
        // handled in deserialize, not by a nullable serializer.
        return arrayOf(stringSerializer, stringSerializer.nullable, stringSerializer.nullable, stringSerializer)
    }

    override fun deserialize(decoder: Decoder): SocialLoginRequest {
        val input = decoder.beginStructure(descriptor)
        var provider: String? = null
        var idToken: String? = null
        var accessToken: String? = null
        var email: String? = null
        var bitmask = 0

        var continueParsing = true
        while (continueParsing) {
            when (val index = input.decodeElementIndex(descriptor)) { // read until index returns DECODE_DONE (-1)
                -1 -> continueParsing = false
                0 -> {
                    provider = input.decodeStringElement(descriptor, index)
                    bitmask = bitmask or 1
                }
                1 -> {
                    idToken = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), idToken)
                    bitmask = bitmask or 2
                }
                2 -> {
                    accessToken = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), accessToken)
                    bitmask = bitmask or 4
                }
                3 -> {
                    // A repeated key overwrites the earlier value. Bit 8 is set here, but only bit
                    // 1 is checked below.
                    email = input.decodeStringElement(descriptor, index)
                    bitmask = bitmask or 8
                }
                else -> throw UnknownFieldException(index) // Unknown properties.
            }
        }
        input.endStructure(descriptor)
        // Provider must be present; absent optional fields take their defaults.
        if (bitmask and 1 != 1) throwMissingFieldException(bitmask, 1, descriptor)
        // Provider is non-null here because bit 1 is only set together with its assignment. The
        // elvis operator turns an absent email key into the empty string.
        return SocialLoginRequest(provider!!, idToken, accessToken, email ?: "")
    }

    override fun serialize(encoder: Encoder, value: SocialLoginRequest) {
        val provider = value.provider
        val email = value.email
        val accessToken = value.accessToken
        val idToken = value.idToken
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, provider)
        if(output.shouldEncodeElementDefault(descriptor, 1) || idToken != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), idToken)
        }
        if(output.shouldEncodeElementDefault(descriptor, 2) || accessToken != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), accessToken)
        }
        // Only a non-empty email is written by default, which is the counterpart of the
        // empty-string fallback in deserialize.
        if(output.shouldEncodeElementDefault(descriptor, 3) || email != "") {
            output.encodeStringElement(descriptor, 3, email)
        }
        output.endStructure(descriptor)
    }
}
