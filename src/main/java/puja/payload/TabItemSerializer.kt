/*
 * Reads and writes TabItemPayload, with a text string and an optional cta, in plugin-generated
 * form. Text defaults to an empty string: a missing key decodes to "", and "" is not written
 * unless the format asks for defaults, so both cases round-trip.
 */
package puja.payload

import app.components2.CtaComponent
import app.components2.CtaComponentSerializer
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

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
public object TabItemSerializer : GeneratedSerializer<TabItemPayload> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l2.TabItemPayload", this, 2).apply {
                addElement("text", true)
                addElement("cta", true)
            }

    /**
     * Text uses the plain String serializer, not nullable, matching decodeStringElement and
     * encodeStringElement at index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
                String.serializer(),
                CtaComponentSerializer.nullable,
            )

    override fun deserialize(decoder: Decoder): TabItemPayload {
        val composite = decoder.beginStructure(descriptor)
        // This local is nullable only to detect a missing key; the result never holds null text.
        var text: String? = null
        var cta: CtaComponent? = null
        var done = false

        while (!done) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                                    CompositeDecoder.DECODE_DONE -> done = true
                                    0 -> text = composite.decodeStringElement(descriptor, 0)
                1 -> cta = composite.decodeNullableSerializableElement(descriptor, 1, CtaComponentSerializer, cta)
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // For {"cta": {...}} with no text key, this returns text "" and the decoded cta; with
        // neither key, both fields take their defaults.
        return TabItemPayload(text = text ?: "", cta = cta)
    }

    override fun serialize(encoder: Encoder, value: TabItemPayload) {
        val composite = encoder.beginStructure(descriptor)
        // The text is compared with "", the same value the decode fallback uses.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.text != "") composite.encodeStringElement(descriptor, 0, value.text)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.cta != null) composite.encodeNullableSerializableElement(descriptor, 1, CtaComponentSerializer, value.cta)
        composite.endStructure(descriptor)
    }
}
