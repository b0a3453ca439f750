// Serializer in the plugin-generated shape; it needs the library's internal descriptor and exception types.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package lanvomex.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Turns SpecialEventItem into a five-element structure, with four strings at indices 0 to 3 and a
 * nullable cta at index 4, and builds it back the same way.
 */
object SpecialEventItemSerializer : GeneratedSerializer<SpecialEventItem> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(serialName = "com.fennevia.features.lanvomex.network.SpecialEventItem", generatedSerializer = this, elementsCount = 5).apply {
        addElement("icon", isOptional = true)
        addElement("title", isOptional = true)
        addElement("subtitle", isOptional = true)
        addElement("date", isOptional = true)
        addElement("cta", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: SpecialEventItem) {
        val output = encoder.beginStructure(descriptor)
        // Each string is skipped when empty unless the output asks for defaults; for example, an
        // item with only title and date set, and cta left null, writes just those two keys.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.icon != "") output.encodeStringElement(descriptor, 0, value.icon)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.title != "") output.encodeStringElement(descriptor, 1, value.title)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.subtitle != "") output.encodeStringElement(descriptor, 2, value.subtitle)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.date != "") output.encodeStringElement(descriptor, 3, value.date)
        // The cta is written only when non-null, through SpecialEventCtaSerializer.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.cta != null) output.encodeNullableSerializableElement(descriptor, 4, SpecialEventCtaSerializer, value.cta)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SpecialEventItem {
        val dec = decoder.beginStructure(descriptor)
        // Locals begin at the defaults, so missing keys decode as empty strings and a null cta.
        var icon = ""
        var title = ""
        var subtitle = ""
        var date = ""
        var cta: SpecialEventCta? = null
        while (true) {
            // Reads until -1 in any key order; a repeated key replaces the earlier value, and an
            // index above 4 throws UnknownFieldException.
            when (val index = dec.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> icon = dec.decodeStringElement(descriptor, 0)
                1 -> title = dec.decodeStringElement(descriptor, 1)
                2 -> subtitle = dec.decodeStringElement(descriptor, 2)
                3 -> date = dec.decodeStringElement(descriptor, 3)
                // An explicit null for cta in the input also decodes to null.
                4 -> cta = dec.decodeNullableSerializableElement(descriptor, 4, SpecialEventCtaSerializer, cta)
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // Arguments are positional, and the four strings share a type, so their order must match
        // the constructor's or the fields would be silently swapped.
        return SpecialEventItem(icon, title, subtitle, date, cta)
    }

    /**
     * Order mirrors the descriptor's indices, with the cta slot nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer, SpecialEventCtaSerializer.nullable)
}
