/*
 * Converts Cta to and from a structured format with one optional element, deeplink, at index 0.
 * deserialize reads element indexes until the decoder returns -1. It keeps null when deeplink is
 * absent and throws on any other index. serialize writes deeplink only when it is non-null or the
 * format asks for defaults. The serial name, element name and index in the descriptor must stay in
 * step with the when branch and the encode call.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package lanvomex.network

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
object CtaSerializer : GeneratedSerializer<Cta> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.lanvomex.network.CTA", this, 1).apply {
            addElement("deeplink", true)
        }

    /**
     * The nullable string serializer sits at the same index as deeplink in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(String.serializer().nullable)

    override fun deserialize(decoder: Decoder): Cta {
        val descriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var deeplink: String? = null
        var loop = true
        while (loop) {
            val element = composite.decodeElementIndex(descriptor)
            if (element != -1) {
                when (element) {
                    // The current deeplink is passed as the previous value, and the newly decoded
                    // string or null replaces it.
                    0 -> deeplink = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), deeplink)
                    else -> throw UnknownFieldException(element)
                }
                continue
            }
            loop = false
        }
        composite.endStructure(descriptor)
        return Cta(deeplink)
    }

    override fun serialize(encoder: Encoder, value: Cta) {
        val descriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // Example: Cta(null) with defaults off writes an empty structure. It decodes back to
        // Cta(null) because the element is optional.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.deeplink != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.deeplink)
        }
        composite.endStructure(descriptor)
    }
}
