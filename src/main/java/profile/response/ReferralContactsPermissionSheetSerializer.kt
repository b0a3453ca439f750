/*
 * Converts ReferralContactsPermissionSheet to and from kotlinx.serialization formats as four
 * optional nullable strings: title, subtitle, image_url and cta_text. Decoding reads elements in
 * whatever order the decoder reports them, keeps each value and records in a bit mask which ones
 * appeared. That mask goes to the constructor along with the values. Encoding mirrors the same
 * layout and leaves out null fields unless the format requests defaults.
 */
@file:OptIn(InternalSerializationApi::class)
// PluginGeneratedSerialDescriptor is a published but internal class of the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package profile.response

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

public object ReferralContactsPermissionSheetSerializer : GeneratedSerializer<ReferralContactsPermissionSheet> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.profile.network.response.ReferralContactsPermissionSheet",
                this, 4).apply {
            // Element order fixes the indices 0 to 3 used by deserialize and serialize, and true
            // marks each key optional so it may be absent.
            addElement("title", true)
            addElement("subtitle", true)
            addElement("image_url", true)
            addElement("cta_text", true)
        }

    /**
     * One serializer per element, in the same order as the descriptor's elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable)

    override fun deserialize(decoder: Decoder): ReferralContactsPermissionSheet {
        val descriptor: SerialDescriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var title: String? = null
        var subtitle: String? = null
        var imageUrl: String? = null
        var ctaText: String? = null
        // One bit per element: 1 title, 2 subtitle, 4 image_url, 8 cta_text. Input holding only
        // title and cta_text leaves seen at 9.
        var seen = 0
        var decoding = true
        while (decoding) {
            val index: Int = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    // The current value is passed as the previous one, so a repeated key simply
                    // replaces it.
                    title = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), title)
                    seen = seen or 1
                }
                1 -> {
                    subtitle = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(),
                            subtitle)
                    seen = seen or 2
                }
                2 -> {
                    imageUrl = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(),
                            imageUrl)
                    seen = seen or 4
                }
                3 -> {
                    ctaText = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(),
                            ctaText)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure closes the structure opened by beginStructure and must run after the loop,
        // before the object is built.
        composite.endStructure(descriptor)
        return ReferralContactsPermissionSheet(
                title,
                seen,
                subtitle,
                imageUrl,
                ctaText
        )
    }

    override fun serialize(encoder: Encoder, value: ReferralContactsPermissionSheet) {
        val descriptor: SerialDescriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // Each element is written when its value is non-null or when shouldEncodeElementDefault
        // says defaults must be emitted. A sheet with only subtitle set yields just the subtitle
        // key when defaults are off.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.title)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.subtitle != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.subtitle)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.imageUrl != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.imageUrl)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.ctaText != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.ctaText)
        }
        composite.endStructure(descriptor)
    }
}
