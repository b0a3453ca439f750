/*
 * Converts RalmetoTabItem to and from a three-element structure in the plugin-generated shape,
 * using the same index order in the descriptor, childSerializers, deserialize and serialize.
 * Missing keys leave id and label as empty strings and cta as null. Writing drops a field that
 * holds that value unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ralmeto.model

import app.components.CtaComponent
import app.components.CtaComponentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for RalmetoTabItem with indices 0=id, 1=label, 2=cta, all optional.
 */
object RalmetoTabItemSerializer : GeneratedSerializer<RalmetoTabItem> {
    /**
     * Renaming an element here changes the key expected in input and written in output.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.ralmeto.model.RalmetoTabItem", this, 3).apply {
            addElement("id", isOptional = true)
            addElement("label", isOptional = true)
            addElement("cta", isOptional = true)
        }

    /**
     * id and label use the non-nullable string serializer, so only cta can be decoded as null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        StringSerializer,
        StringSerializer,
        CtaComponentSerializer.nullable,
    )

    /**
     * Loops over the indices the decoder reports until DECODE_DONE, and rejects any index above 2
     * with UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): RalmetoTabItem {
        val input = decoder.beginStructure(descriptor)
        // These starting values are the fallbacks for absent keys and must equal the comparisons
        // in serialize.
        var id:    String        = ""
        var label: String        = ""
        var cta:   CtaComponent? = null

        var running = true
        while (running) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> running = false
                0 -> { id = input.decodeStringElement(descriptor, 0) }
                1 -> { label = input.decodeStringElement(descriptor, 1) }
                2 -> { cta = input.decodeNullableSerializableElement(descriptor, 2,
                    CtaComponentSerializer, cta) }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return RalmetoTabItem(
            id    = id,
            label = label,
            cta   = cta,
        )
    }

    /**
     * Example: an item with a non-empty id, an empty label and a null cta writes only id when the
     * encoder skips defaults.
     */
    override fun serialize(encoder: Encoder, value: RalmetoTabItem) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != "")
            output.encodeStringElement(descriptor, 0, value.id)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.label != "")
            output.encodeStringElement(descriptor, 1, value.label)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.cta != null)
            output.encodeNullableSerializableElement(descriptor, 2, CtaComponentSerializer, value.cta)
        output.endStructure(descriptor)
    }
}
