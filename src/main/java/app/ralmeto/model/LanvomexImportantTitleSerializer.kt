/*
 * Maps LanvomexImportantTitle to and from two optional, nullable elements: text at index 0 and
 * icon at index 1. Deserialize fills two null-initialized locals from the indices the decoder
 * reports until it returns -1, then builds the title. Serialize writes each element when it is
 * non-null or when the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ralmeto.model

import app.components.IconComponent
import app.components.IconComponentSerializer
import app.components.TitleComponent
import app.components.TitleComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Hand-written in the plugin's shape; element order must match LanvomexImportantTitle's
 * constructor.
 */
@OptIn(InternalSerializationApi::class)
object LanvomexImportantTitleSerializer : GeneratedSerializer<LanvomexImportantTitle> {
    /**
     * The serial name keeps the com.fennevia package rather than this file's package.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.ralmeto.model.LanvomexImportantTitle", this, 2).also { pluginClassDesc ->
        pluginClassDesc.addElement("text", true)
        pluginClassDesc.addElement("icon", true)
    }

    /**
     * Entries follow descriptor index order, text then icon, each wrapped as nullable to match the
     * properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            TitleComponentSerializer.nullable,
            IconComponentSerializer.nullable
        )
    }

    /**
     * A repeated key is decoded again with the earlier value as previousValue. Any index other
     * than -1, 0 or 1 throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): LanvomexImportantTitle {
        val inputStructure = decoder.beginStructure(descriptor)
        var text: TitleComponent? = null
        var icon: IconComponent? = null
        var shouldDecode = true
        while (shouldDecode) {
            // Example: input holding only icon yields index 1, then -1, producing a title with
            // null text and the decoded icon.
            when (val index = inputStructure.decodeElementIndex(descriptor)) {
                (-1) -> shouldDecode = false
                (0) -> text = inputStructure.decodeNullableSerializableElement(descriptor = descriptor, index = 0, deserializer = TitleComponentSerializer, previousValue = text)
                (1) -> icon = inputStructure.decodeNullableSerializableElement(descriptor, 1, IconComponentSerializer, icon)
                else -> throw UnknownFieldException(index)
            }
        }
        inputStructure.endStructure(descriptor)
        return LanvomexImportantTitle(text, icon)
    }

    override fun serialize(encoder: Encoder, value: LanvomexImportantTitle) {
        val outputStructure = encoder.beginStructure(descriptor)
        // A null text is omitted unless shouldEncodeElementDefault returns true, so a title with
        // both fields null can encode as an empty structure.
        if (outputStructure.shouldEncodeElementDefault(descriptor, 0) || value.text != null) {
            outputStructure.encodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, value.text)
        }
        if (outputStructure.shouldEncodeElementDefault(descriptor, 1) || value.icon != null) {
            outputStructure.encodeNullableSerializableElement(descriptor, 1, IconComponentSerializer, value.icon)
        }
        // endStructure closes the structure opened above once both optional elements are handled.
        outputStructure.endStructure(descriptor)
    }
}
