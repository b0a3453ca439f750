/*
 * Encodes and decodes SectionHeaderWidgetV0 under the serial name "section_header_widget_v0",
 * mapping nine keys to one shared set of element indices. Decoding loops over the keys present,
 * storing each value and setting its bit in a mask that is passed with the values to the model's
 * constructor. Encoding skips a field equal to its default (null, visible true, width 100, gutter
 * true, top margin 0, padding 16) unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonElement
import app.navigation2.TextComponent
import app.navigation2.TextComponentSerializer

@OptIn(InternalSerializationApi::class)
object SectionHeaderWidgetV0Serializer : GeneratedSerializer<SectionHeaderWidgetV0> {
    /**
     * Element order fixes the indices 0 to 8 used by the three methods below; every element is
     * optional, so any key may be missing.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("section_header_widget_v0", this, 9).apply {
            addElement("widget_id", true)
            addElement("event_params", true)
            addElement("visible", true)
            addElement("width_percent", true)
            addElement("has_gutter", true)
            addElement("top_margin", true)
            addElement("title", true)
            addElement("accent", true)
            addElement("padding", true)
        }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 1 comes from the model's table and is cast to KSerializer<Any> only so that
        // nullable can be applied to it.
        val childSerializers = SectionHeaderWidgetV0.childSerializers
        return arrayOf(
            String.serializer().nullable,
            (childSerializers[1]!!.value as KSerializer<Any>).nullable,
            Boolean.serializer(),
            Int.serializer(),
            Boolean.serializer(),
            Int.serializer(),
            TextComponentSerializer.nullable,
            SectionHeaderAccentV0Serializer.nullable,
            Int.serializer(),
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SectionHeaderWidgetV0 {
        val childSerializers = SectionHeaderWidgetV0.childSerializers
        var bits = 0
        var id: String? = null
        var eventParams: Map<String, JsonElement>? = null
        // These starting values are placeholders: if visible is absent its bit 4 stays clear, so
        // the constructor is told the key was missing rather than that it was false.
        var visible = false
        var widthPercent = 0
        var hasGutter = false
        var topMargin = 0
        var title: TextComponent? = null
        var accent: SectionHeaderAccentV0? = null
        var padding = 0

        val composite = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // Each case writes one local and sets bit 1 shl index, and any index outside 0 to 8
            // throws UnknownFieldException; for input with visible false and padding 0 the mask
            // ends as 4 or 256 = 260.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> { id = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), id) as String?; bits = bits or 1 }
                // The previous eventParams is passed as the old value, so a repeated key is
                // decoded against what was read before.
                1 -> { eventParams = composite.decodeNullableSerializableElement(descriptor, 1, childSerializers[1]!!.value, eventParams) as Map<String, JsonElement>?; bits = bits or 2 }
                2 -> { visible = composite.decodeBooleanElement(descriptor, 2); bits = bits or 4 }
                3 -> { widthPercent = composite.decodeIntElement(descriptor, 3); bits = bits or 8 }
                4 -> { hasGutter = composite.decodeBooleanElement(descriptor, 4); bits = bits or 16 }
                5 -> { topMargin = composite.decodeIntElement(descriptor, 5); bits = bits or 32 }
                6 -> { title = composite.decodeNullableSerializableElement(descriptor, 6, TextComponentSerializer, title) as TextComponent?; bits = bits or 64 }
                7 -> { accent = composite.decodeNullableSerializableElement(descriptor, 7, SectionHeaderAccentV0Serializer, accent) as SectionHeaderAccentV0?; bits = bits or 128 }
                8 -> { padding = composite.decodeIntElement(descriptor, 8); bits = bits or 256 }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Argument order after the mask must follow the descriptor indices, since the constructor
        // call is positional.
        return SectionHeaderWidgetV0(
            bits, id, eventParams, visible, widthPercent, hasGutter, topMargin, title, accent, padding,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: SectionHeaderWidgetV0) {
        val composite = encoder.beginStructure(descriptor)
        val childSerializers = SectionHeaderWidgetV0.childSerializers
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.id != null) composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.eventParams != null) composite.encodeNullableSerializableElement(descriptor, 1, childSerializers[1]!!.value as SerializationStrategy<Map<String, JsonElement>>, value.eventParams)
        // The default checked here is true, so when defaults are off only a hidden widget writes
        // visible.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || !value.visible) composite.encodeBooleanElement(descriptor, 2, value.visible)
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.widthPercent != 100) composite.encodeIntElement(descriptor, 3, value.widthPercent)
        if (composite.shouldEncodeElementDefault(descriptor, 4) || !value.hasGutter) composite.encodeBooleanElement(descriptor, 4, value.hasGutter)
        // Top margin is compared with 0 here, so a margin of 0 is omitted and 24 is written.
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.topMargin != 0) composite.encodeIntElement(descriptor, 5, value.topMargin)
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.title != null) composite.encodeNullableSerializableElement(descriptor, 6, TextComponentSerializer, value.title)
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.accent != null) composite.encodeNullableSerializableElement(descriptor, 7, SectionHeaderAccentV0Serializer, value.accent)
        // Padding is skipped when it is 16, so a padding of 12 is written but 16 is not, unless
        // defaults are requested.
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.padding != 16) composite.encodeIntElement(descriptor, 8, value.padding)
        composite.endStructure(descriptor)
    }
}
