/*
 * Converts ShareRequest to and from any kotlinx.serialization format as seven named elements, of
 * which functionality, sub_functionality and version are required. The descriptor fixes the
 * element order, and that index is shared by childSerializers, the decode loop, the encode calls
 * and ShareRequest.serializers, whose slot 3 holds the map serializer for metadata. Decoding
 * records each element it reads as one bit in a mask and leaves defaults and the required-field
 * check to the ShareRequest mask constructor. Encoding skips optional elements that still equal
 * those same defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.playback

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

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ShareAppRequestSerializer : GeneratedSerializer<ShareRequest> {
    /**
     * The second addElement argument marks an element as optional, so only indices 0 to 2 are
     * required, matching the mask 7 that ShareRequest checks.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.sharing.model.ShareAppRequest", this, 7).apply {
        addElement("functionality", false)
        addElement("sub_functionality", false)
        addElement("version", false)
        addElement("metadata", true)
        addElement("identifier", true)
        addElement("deeplink", true)
        addElement("user_code", true)
    }
    /**
     * Lists the element serializers by descriptor index. Metadata takes its serializer from
     * ShareRequest.serializers, the same one that decode and encode use.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ShareRequest.serializers
        return arrayOf(
            String.serializer(), String.serializer(), String.serializer(), serializers[3]!!.value,
            String.serializer(), String.serializer().nullable, String.serializer().nullable
        )
    }
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ShareRequest {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = ShareRequest.serializers
        // Bit i is set when element i was read. For example, a payload with functionality, version
        // and deeplink gives 1 or 4 or 32 = 37, and since 37 and 7 is 5, the constructor reports
        // sub_functionality as missing.
        var bitMask = 0
        var functionality: String? = null
        var subFunctionality: String? = null
        var version: String? = null
        var metadata: Map<String, String>? = null
        var identifier: String? = null
        var deeplink: String? = null
        var userCode: String? = null
        var isReading = true
        while (isReading) {
            // -1 is the decoder's done signal, and any index outside 0..6 is rejected with
            // UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> isReading = false
                0 -> { functionality = composite.decodeStringElement(descriptor, 0); bitMask = bitMask or 1 }
                1 -> { subFunctionality = composite.decodeStringElement(descriptor, 1); bitMask = bitMask or 2 }
                2 -> { version = composite.decodeStringElement(descriptor, 2); bitMask = bitMask or 4 }
                3 -> { metadata = composite.decodeSerializableElement(descriptor, 3, serializers[3]!!.value as KSerializer<Map<String, String>>, metadata); bitMask = bitMask or 8 }
                4 -> { identifier = composite.decodeStringElement(descriptor, 4); bitMask = bitMask or 16 }
                5 -> { deeplink = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), deeplink); bitMask = bitMask or 32 }
                6 -> { userCode = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), userCode); bitMask = bitMask or 64 }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The arguments follow the mask constructor's order, with metadata last rather than at its
        // descriptor index.
        return ShareRequest(bitMask, functionality, subFunctionality, version, identifier, deeplink, userCode, metadata)
    }
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ShareRequest) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val serializers = ShareRequest.serializers
        composite.encodeStringElement(descriptor, 0, value.functionality)
        composite.encodeStringElement(descriptor, 1, value.subFunctionality)
        composite.encodeStringElement(descriptor, 2, value.version)
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.metadata != emptyMap<String, String>()) composite.encodeSerializableElement(descriptor, 3, serializers[3]!!.value as KSerializer<Map<String, String>>, value.metadata)
        // An optional element is written only when the format asks for defaults or the value
        // differs from what decoding would restore. So an identifier of "default" or a null
        // user_code is left out and comes back unchanged on read.
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.identifier != "default") composite.encodeStringElement(descriptor, 4, value.identifier)
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.deeplink != null) composite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.deeplink)
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.userCode != null) composite.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.userCode)
        composite.endStructure(descriptor)
    }
}
