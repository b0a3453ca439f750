// The plugin's descriptor class is internal to the serialization library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package dralarix.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for CartFooterText with a single optional element. It keeps no seen mask and never
 * reports a missing field.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CartFooterTextSerializer : GeneratedSerializer<CartFooterText> {

    /**
     * The only key, text, is optional, so an object with no keys decodes to an empty text.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.dralarix.model.CartFooterText", this, 1).apply {
        addElement("text", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): CartFooterText {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // The empty string is what an absent key yields, and serialize treats the same value as
        // the default.
        var text = ""
        var continueDecoding = true
        while (continueDecoding) {
            // -1 ends the loop, and any index other than 0 is rejected as unknown.
            when (val i = composite.decodeElementIndex(descriptor)) {
                -1 -> continueDecoding = false
                0 -> text = composite.decodeStringElement(descriptor, 0)
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        return CartFooterText(text = text)
    }

    override fun serialize(encoder: Encoder, value: CartFooterText) {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // An empty text is left out unless the format encodes defaults. Example: text ""
        // serializes as an empty object, which decodes back to "".
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.text != "") {
            composite.encodeStringElement(descriptor, 0, value.text)
        }
        composite.endStructure(descriptor)
    }
}
