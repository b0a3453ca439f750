/*
 * Explicit kotlinx.serialization serializer for MenuCta that maps its three nullable properties to
 * the JSON keys text, action_type and action_attr. The descriptor fixes these at element indices 0
 * to 2. deserialize, serialize and childSerializers all address elements by those same indices, so
 * reordering one without the others breaks the mapping. Decoding leaves absent keys null, and
 * encoding skips null properties unless the format asks for defaults.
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
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@InternalSerializationApi
internal object MenuCtaSerializer : GeneratedSerializer<MenuCta> {
    /**
     * All three elements are registered as optional, so a JSON object missing any of them still
     * decodes.
     */
    private val cachedDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.profile.network.response.MenuCta", this, 3).apply {
        addElement("text", true)
        addElement("action_type", true)
        addElement("action_attr", true)
    }

    override val descriptor: SerialDescriptor
        get() = cachedDescriptor

    override fun childSerializers(): Array<KSerializer<*>> {
        // Array position must match the element index; the action_attr entry delegates to
        // MenuCtaAttrSerializer.
        return arrayOf(String.serializer().nullable, String.serializer().nullable, MenuCtaAttrSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): MenuCta {
        val composite = decoder.beginStructure(descriptor)

        var text: String? = null
        var actionType: String? = null
        var actionAttr: MenuCtaAttr? = null

        while(true) {
            // Keys may arrive in any order. The loop runs until the decoder reports DECODE_DONE,
            // and an index outside 0..2 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> text = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), text)
                1 -> actionType = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), actionType)
                2 -> actionAttr = composite.decodeNullableSerializableElement(descriptor, 2, MenuCtaAttrSerializer, actionAttr)
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)

        return MenuCta(text, actionType, actionAttr)
    }

    override fun serialize(encoder: Encoder, value: MenuCta) {
        val composite = encoder.beginStructure(descriptor)
        // Example: with text = null and a format that does not encode defaults, the text key is
        // left out of the output.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.text != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.text)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.actionType != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.actionType)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.actionAttr != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, MenuCtaAttrSerializer, value.actionAttr)
        }

        composite.endStructure(descriptor)
    }
}
