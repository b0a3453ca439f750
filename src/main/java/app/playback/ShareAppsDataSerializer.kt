/*
 * Converts ShareResponse to and from kotlinx.serialization formats as four elements, every one
 * optional, so an empty structure decodes to a response with blank text, no apps, no texts and
 * fallback false. Element indices from the descriptor line up with ShareResponse.serializers,
 * which supplies the list and map serializers for slots 1 and 2. Decoding collects one bit per
 * element read and lets the ShareResponse mask constructor fill in defaults. Encoding omits any
 * element still at that default unless the format requests defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.playback

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ShareAppsDataSerializer : GeneratedSerializer<ShareResponse> {
    /**
     * All four addElement calls pass true, so no field is required and the decode path never
     * raises a missing-field error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.sharing.model.ShareAppsData", this, 4).apply {
        addElement("header_text", true)
        addElement("share_apps", true)
        addElement("share_texts", true)
        addElement("is_fallback_response", true)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ShareResponse.serializers
        return arrayOf(String.serializer(), serializers[1]!!.value, serializers[2]!!.value, Boolean.serializer())
    }
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ShareResponse {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = ShareResponse.serializers
        // Bit i marks element i as read. For input holding only share_apps and
        // is_fallback_response the mask is 2 or 8 = 10, so header_text becomes "" and share_texts
        // becomes empty.
        var bitMask = 0
        var headerText: String? = null
        var shareApps: List<String>? = null
        var shareTexts: Map<String, String>? = null
        // Starts as false so that a non-null Boolean can be passed to the constructor even when
        // element 3 is absent.
        var isFallbackResponse = false
        var isReading = true
        while (isReading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> isReading = false
                0 -> { headerText = composite.decodeStringElement(descriptor, 0); bitMask = bitMask or 1 }
                1 -> { shareApps = composite.decodeSerializableElement(descriptor, 1, serializers[1]!!.value as KSerializer<List<String>>, shareApps); bitMask = bitMask or 2 }
                2 -> { shareTexts = composite.decodeSerializableElement(descriptor, 2, serializers[2]!!.value as KSerializer<Map<String, String>>, shareTexts); bitMask = bitMask or 4 }
                3 -> { isFallbackResponse = composite.decodeBooleanElement(descriptor, 3); bitMask = bitMask or 8 }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return ShareResponse(bitMask, headerText, shareApps, shareTexts, isFallbackResponse)
    }
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ShareResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val serializers = ShareResponse.serializers
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.headerText != "") composite.encodeStringElement(descriptor, 0, value.headerText)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.shareApps != emptyList<String>()) composite.encodeSerializableElement(descriptor, 1, serializers[1]!!.value as KSerializer<List<String>>, value.shareApps)
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.shareTexts != emptyMap<String, String>()) composite.encodeSerializableElement(descriptor, 2, serializers[2]!!.value as KSerializer<Map<String, String>>, value.shareTexts)
        // The flag is written only when it is true or when defaults are requested. For example,
        // ShareResponse("", listOf("a"), emptyMap(), false) encodes to share_apps alone and
        // decodes back equal.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.fallbackResponse) composite.encodeBooleanElement(descriptor, 3, value.fallbackResponse)
        composite.endStructure(descriptor)
    }
}
