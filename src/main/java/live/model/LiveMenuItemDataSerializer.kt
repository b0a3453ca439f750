/*
 * Converts LiveMenuItemData to and from a structured format, mapping id, icon_url and label to
 * element indices 0, 1 and 2. The descriptor, childSerializers and the index cases in deserialize
 * and serialize must keep that order. The two strings are non-nullable and start at their
 * defaults, while label is nullable and defaults to null. These defaults apply both when a key is
 * absent on input and when deciding what to omit on output.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package live.model

import app.navigation2.TextComponent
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

object LiveMenuItemDataSerializer : GeneratedSerializer<LiveMenuItemData> {
    /**
     * Serial names here are the keys read and written, so icon_url is the key used for iconUrl.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.live.model.LiveMenuItemData", this, 3).apply {
        addElement("id", isOptional = true)
        addElement("icon_url", isOptional = true)
        addElement("label", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        TextComponent.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): LiveMenuItemData {
        val descriptor: SerialDescriptor = descriptor
        val output: CompositeDecoder = decoder.beginStructure(descriptor)
        // Locals start at the class defaults, so absent keys produce the same values the
        // constructor would.
        var isDone: Boolean = false
        var id: String = ""
        var iconUrl: String = ""
        var label: TextComponent? = null

        while (!isDone) {
            val index: Int = output.decodeElementIndex(descriptor)
            when (index) {
                -1 -> isDone = true
                // Read as plain strings because these elements are not nullable.
                0 -> id = output.decodeStringElement(descriptor, 0)
                1 -> iconUrl = output.decodeStringElement(descriptor, 1)
                // Unlike the strings, label goes through the nullable path, and its current value
                // is passed as the previous value.
                2 -> label = output.decodeNullableSerializableElement<TextComponent>(descriptor, 2, TextComponent.serializer(), label)
                else -> throw UnknownFieldException(index)
            }
        }

        output.endStructure(descriptor)
        return LiveMenuItemData(id = id, iconUrl = iconUrl, label = label)
    }

    override fun serialize(encoder: Encoder, value: LiveMenuItemData) {
        val descriptor: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)

        // Each string is compared against its default. An item whose id equals the default is
        // omitted unless shouldEncodeElementDefault returns true, while a differing id is always
        // written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
            output.encodeStringElement(descriptor, 0, value.id)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.iconUrl != "") {
            output.encodeStringElement(descriptor, 1, value.iconUrl)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.label != null) {
            output.encodeNullableSerializableElement(descriptor, 2, TextComponent.serializer(), value.label)
        }

        output.endStructure(descriptor)
    }
}
