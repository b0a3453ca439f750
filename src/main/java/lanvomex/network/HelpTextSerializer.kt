/*
 * Reads and writes HelpText as a four-element structure: title, text, icon_url and visible at
 * indexes 0 to 3. deserialize starts from the constructor's defaults (empty strings and false) and
 * overwrites only the elements the decoder reports, stopping when it returns -1. serialize skips
 * any element still equal to its default unless the format asks for defaults. A HelpText with
 * default fields therefore encodes to fewer keys and decodes back to an equal object. Descriptor
 * order, childSerializers order and the index numbers in both methods must match.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package lanvomex.network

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

@OptIn(InternalSerializationApi::class)
object HelpTextSerializer : GeneratedSerializer<HelpText> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.lanvomex.network.HelpText", this, 4).apply {
            addElement("title", true)
            addElement("text", true)
            // The serial name icon_url is what maps to the iconUrl property.
            addElement("icon_url", true)
            addElement("visible", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(String.serializer(), String.serializer(), String.serializer(), Boolean.serializer())
    }

    override fun deserialize(decoder: Decoder): HelpText {
        val descriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var title: String = ""
        var text: String = ""
        var iconUrl: String = ""
        // These start values must equal the constructor defaults, or missing keys would decode
        // differently from a default HelpText.
        var visible = false
        var loop = true
        while (loop) {
            // decodeElementIndex gives the next element's index, or -1 once the structure is
            // exhausted, which ends the loop.
            val element = composite.decodeElementIndex(descriptor)
            if (element != -1) {
                when (element) {
                    0 -> title = composite.decodeStringElement(descriptor, 0)
                    1 -> text = composite.decodeStringElement(descriptor, 1)
                    2 -> iconUrl = composite.decodeStringElement(descriptor, 2)
                    3 -> visible = composite.decodeBooleanElement(descriptor, 3)
                    else -> throw UnknownFieldException(element)
                }
                continue
            }
            loop = false
        }
        composite.endStructure(descriptor)
        return HelpText(title, text, iconUrl, visible)
    }

    override fun serialize(encoder: Encoder, value: HelpText) {
        val descriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.title != "") {
            composite.encodeStringElement(descriptor, 0, value.title)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.text != "") {
            composite.encodeStringElement(descriptor, 1, value.text)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.iconUrl != "") {
            composite.encodeStringElement(descriptor, 2, value.iconUrl)
        }
        // visible is written only when true unless defaults are requested. Example: HelpText(title
        // = "Tip") encodes just the title element.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.visible) {
            composite.encodeBooleanElement(descriptor, 3, value.visible)
        }
        composite.endStructure(descriptor)
    }
}
