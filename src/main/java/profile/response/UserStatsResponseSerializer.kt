/*
 * Reads and writes UserStatsResponse as a structure with one optional element, "user". That
 * element is decoded and encoded by UserStatsUserSerializer and may be null. deserialize reads
 * element indices until the decoder reports -1, and any index other than 0 throws. A missing
 * "user" key therefore leaves user null. serialize writes the element only when it is non-null or
 * the encoder asks for defaults, so a response without a user can encode as an empty object.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package profile.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object UserStatsResponseSerializer : GeneratedSerializer<UserStatsResponse>
{
    /**
     * The single element is optional, so an input object without "user" still decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.profile.network.response.UserStatsResponse", this, 1).also {
        it.addElement("user", true)
    }
    
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(UserStatsUserSerializer.nullable)
    }
    
    override fun deserialize(decoder: Decoder): UserStatsResponse {
        val descriptor: SerialDescriptor = descriptor
        var user: Any? = null
        var seenMask = 0
        var decoding = true
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        while (decoding) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> decoding = false
                0 -> {
                    // Passing the current value means a repeated "user" key is decoded again, and
                    // its last occurrence is kept.
                    user = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, UserStatsUserSerializer, user)
                    seenMask = seenMask or 1
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return UserStatsResponse(user as UserStatsUser?)
    }
    
    override fun serialize(encoder: Encoder, value: UserStatsResponse) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // With defaults skipped, a null user is left out and the structure is written with no
        // elements.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.user != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, UserStatsUserSerializer, value.user)
        }
        return compositeEncoder.endStructure(descriptor)
    }
}
