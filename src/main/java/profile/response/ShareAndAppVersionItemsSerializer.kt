/*
 * Converts ShareAndAppVersionItems to and from kotlinx.serialization formats by hand, over four
 * optional nullable elements: title, subtitle, message and a MenuCta. Unlike the other serializers
 * shown, it uses no lazily built list serializers, so each element has a fixed serializer.
 * Decoding gathers values in the order the format reports them, sets a mask bit for each one seen,
 * and calls the constructor with the mask first. Encoding leaves out null fields unless the format
 * asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package profile.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object ShareAndAppVersionItemsSerializer : GeneratedSerializer<ShareAndAppVersionItems> {
    /**
     * Indices 0 to 3 must line up with childSerializers, the when branches and the encode calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.profile.network.response.ShareAndAppVersionItems", this, 4).apply {
        addElement("title", true)
        addElement("subtitle", true)
        addElement("message", true)
        addElement("cta", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One String serializer instance fills the three string slots, while deserialize and
        // serialize call String.serializer again for each element.
        val s = String.serializer()
        return arrayOf(
            s.nullable,
            s.nullable,
            s.nullable,
            MenuCtaSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): ShareAndAppVersionItems {
        val desc = descriptor
        val output = decoder.beginStructure(desc)
        var loop = true
        // one bit per field that was present in the input
        var bits = 0
        var title: String? = null
        var subtitle: String? = null
        var message: String? = null
        var cta: MenuCta? = null
        while (loop) {
            // -1 ends decoding. Any index above 3 throws UnknownFieldException.
            when (val index = output.decodeElementIndex(desc)) {
                -1 -> loop = false
                0 -> {
                    title = output.decodeNullableSerializableElement(desc, 0, String.serializer(), title) as String?
                    bits = bits or 1
                }

                1 -> {
                    subtitle = output.decodeNullableSerializableElement(desc, 1, String.serializer(), subtitle) as String?
                    bits = bits or 2
                }

                2 -> {
                    message = output.decodeNullableSerializableElement(desc, 2, String.serializer(), message) as String?
                    bits = bits or 4
                }

                3 -> {
                    // The cta element is decoded through MenuCtaSerializer wrapped in the nullable
                    // call, so an explicit null keeps cta null.
                    cta = output.decodeNullableSerializableElement(desc, 3, MenuCtaSerializer, cta) as MenuCta?
                    bits = bits or 8
                }

                else -> throw UnknownFieldException(index)
            }
        }
        output.endStructure(desc)
        // Example: input with message and cta only gives 4 or 8, which is a mask of 12, and title
        // and subtitle stay null.
        return ShareAndAppVersionItems(bits, title, subtitle, message, cta)
    }

    override fun serialize(encoder: Encoder, value: ShareAndAppVersionItems) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Each string is written only when it is non-null or the format encodes defaults, so a
        // value with all fields null may produce an empty structure.
        if (output.shouldEncodeElementDefault(desc, 0) || value.title != null) {
            output.encodeNullableSerializableElement(desc, 0, String.serializer(), value.title)
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.subtitle != null) {
            output.encodeNullableSerializableElement(desc, 1, String.serializer(), value.subtitle)
        }
        if (output.shouldEncodeElementDefault(desc, 2) || value.message != null) {
            output.encodeNullableSerializableElement(desc, 2, String.serializer(), value.message)
        }
        // cta follows the same null rule and is written with MenuCtaSerializer at index 3.
        if (output.shouldEncodeElementDefault(desc, 3) || value.cta != null) {
            output.encodeNullableSerializableElement(desc, 3, MenuCtaSerializer, value.cta)
        }
        output.endStructure(desc)
    }
}
