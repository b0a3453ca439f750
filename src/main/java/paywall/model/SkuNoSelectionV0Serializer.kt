/*
 * Encodes and decodes SkuNoSelectionWidgetV0 under the serial name "sku_no_selection_v0", with ten
 * optional elements whose indices are shared by childSerializers, deserialize and serialize.
 * Decoding collects the keys present into locals plus a bit mask, and passes both to the model's
 * mask-taking constructor. Encoding leaves out fields equal to their defaults (null for the first
 * six, width 100, gutter true, top margin 0, visible true) unless the format asks for defaults.
 * Selection mode, theme and items come first, and visible is last at index 9.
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

@OptIn(InternalSerializationApi::class)
object SkuNoSelectionV0Serializer : GeneratedSerializer<SkuNoSelectionWidgetV0> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("sku_no_selection_v0", this, 10).apply {
            addElement("selection_mode", true)
            addElement("theme", true)
            addElement("items", true)
            addElement("widget_type", true)
            addElement("id", true)
            // pushAnnotation attaches to the element added just before it, so this annotation
            // listing widget_id belongs to id at index 4; moving the line after event_params would
            // tie it to that element instead.
            pushAnnotation(JsonNamesAnnotation(0, arrayOf("widget_id")))
            addElement("event_params", true)
            addElement("width_percent", true)
            addElement("has_gutter", true)
            addElement("top_margin", true)
            addElement("visible", true)
        }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Slots 2 and 5 come from the model's table and are cast to KSerializer<Any> so nullable
        // can wrap them; the other slots are built here.
        val childSerializers = SkuNoSelectionWidgetV0.childSerializers
        return arrayOf(
            String.serializer().nullable,
            SkuListThemeSerializer.nullable,
            (childSerializers[2]!!.value as KSerializer<Any>).nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            (childSerializers[5]!!.value as KSerializer<Any>).nullable,
            Int.serializer(),
            Boolean.serializer(),
            Int.serializer(),
            Boolean.serializer(),
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SkuNoSelectionWidgetV0 {
        val childSerializers = SkuNoSelectionWidgetV0.childSerializers
        var bits = 0
        var selectionMode: String? = null
        var theme: SkuListTheme? = null
        var items: List<SkuListItem>? = null
        var widgetType: String? = null
        var id: String? = null
        var eventParams: Map<String, JsonElement>? = null
        var widthPercent = 0
        var hasGutter = false
        var topMargin = 0
        // The false and zero starting values are placeholders; a field's bit, not its local, tells
        // the constructor whether the key appeared.
        var visible = false

        val composite = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // Each case sets bit 1 shl index, and any index outside 0 to 9 throws
            // UnknownFieldException; input holding only items and visible false ends with a mask
            // of 4 or 512 = 516.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> { selectionMode = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), selectionMode) as String?; bits = bits or 1 }
                1 -> { theme = composite.decodeNullableSerializableElement(descriptor, 1, SkuListThemeSerializer, theme) as SkuListTheme?; bits = bits or 2 }
                // items goes through the model's list serializer at slot 2, passing the earlier
                // list as the old value if the key repeats.
                2 -> { items = composite.decodeNullableSerializableElement(descriptor, 2, childSerializers[2]!!.value, items) as List<SkuListItem>?; bits = bits or 4 }
                3 -> { widgetType = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), widgetType) as String?; bits = bits or 8 }
                4 -> { id = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), id) as String?; bits = bits or 16 }
                5 -> { eventParams = composite.decodeNullableSerializableElement(descriptor, 5, childSerializers[5]!!.value, eventParams) as Map<String, JsonElement>?; bits = bits or 32 }
                6 -> { widthPercent = composite.decodeIntElement(descriptor, 6); bits = bits or 64 }
                7 -> { hasGutter = composite.decodeBooleanElement(descriptor, 7); bits = bits or 128 }
                8 -> { topMargin = composite.decodeIntElement(descriptor, 8); bits = bits or 256 }
                9 -> { visible = composite.decodeBooleanElement(descriptor, 9); bits = bits or 512 }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Arguments after the mask follow descriptor order, so reordering the elements requires
        // reordering this call too.
        return SkuNoSelectionWidgetV0(
            bits, selectionMode, theme, items, widgetType, id, eventParams,
            widthPercent, hasGutter, topMargin, visible,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: SkuNoSelectionWidgetV0) {
        val composite = encoder.beginStructure(descriptor)
        val childSerializers = SkuNoSelectionWidgetV0.childSerializers
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.selectionMode != null) composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.selectionMode)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.theme != null) composite.encodeNullableSerializableElement(descriptor, 1, SkuListThemeSerializer, value.theme)
        // Null items are left out; an empty list is not null and is therefore written.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.items != null) composite.encodeNullableSerializableElement(descriptor, 2, childSerializers[2]!!.value as SerializationStrategy<List<SkuListItem>>, value.items)
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.widgetType != null) composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.widgetType)
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.id != null) composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.id)
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.eventParams != null) composite.encodeNullableSerializableElement(descriptor, 5, childSerializers[5]!!.value as SerializationStrategy<Map<String, JsonElement>>, value.eventParams)
        // A width of 100 is skipped, so 80 is written and 100 is not unless defaults are
        // requested.
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.widthPercent != 100) composite.encodeIntElement(descriptor, 6, value.widthPercent)
        if (composite.shouldEncodeElementDefault(descriptor, 7) || !value.hasGutter) composite.encodeBooleanElement(descriptor, 7, value.hasGutter)
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.topMargin != 0) composite.encodeIntElement(descriptor, 8, value.topMargin)
        // When defaults are off only visible false is written, since true is the value treated as
        // the default here.
        if (composite.shouldEncodeElementDefault(descriptor, 9) || !value.visible) composite.encodeBooleanElement(descriptor, 9, value.visible)
        composite.endStructure(descriptor)
    }
}
