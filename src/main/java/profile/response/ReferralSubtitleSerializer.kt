/*
 * Reads and writes ReferralSubtitle as two optional nullable strings, "icon_url" and "text".
 * deserialize takes element indices from the decoder until it returns -1 and stores each string as
 * it arrives. It then builds the subtitle, so either field is null when its key is missing.
 * serialize writes a field only when it is non-null or the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package profile.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ReferralSubtitleSerializer : GeneratedSerializer<ReferralSubtitle>
{
    /**
     * icon_url is index 0 and text is index 1, and both are optional, so an empty object decodes
     * to two nulls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.profile.network.response.ReferralSubtitle", this, 2).also {
        it.addElement("icon_url", true)
        it.addElement("text", true)
    }
    
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(String.serializer().nullable, String.serializer().nullable)
    }
    
    override fun deserialize(decoder: Decoder): ReferralSubtitle {
        val descriptor: SerialDescriptor = descriptor
        var iconUrl: Any? = null
        var seenMask = 0
        var text: Any? = null
        var decoding = true
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        while (decoding) {
            // -1 stops the loop, and an index other than 0 or 1 throws UnknownFieldException.
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> decoding = false
                0 -> {
                    // The prior value is passed in, so a repeated key leaves the last decoded
                    // string.
                    iconUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), iconUrl)
                    seenMask = seenMask or 1
                }
                1 -> {
                    text = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), text)
                    seenMask = seenMask or 2
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return ReferralSubtitle(iconUrl as String?, text as String?)
    }
    
    override fun serialize(encoder: Encoder, value: ReferralSubtitle) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // For example, a subtitle with text but no icon writes only "text" when defaults are
        // skipped.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.iconUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.iconUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.text != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.text)
        }
        return compositeEncoder.endStructure(descriptor)
    }
}
