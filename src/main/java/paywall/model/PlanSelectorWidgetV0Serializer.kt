/*
 * Reads and writes PlanData under the serial name plan_selector_widget_v0 with nine optional
 * elements. Indices 0 to 8 fix their order in descriptor, childSerializers, deserialize and
 * serialize alike. deserialize loops over the element indices the decoder reports, records each
 * one as a bit in a mask and passes the mask to PlanData as seen. serialize omits an element that
 * holds its default unless the encoder asks for defaults. The map and list serializers come from
 * PlanData.lazySerializers at positions 1 and 6, matching their element indices.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for [PlanData].
 */
object PlanSelectorWidgetV0Serializer : GeneratedSerializer<PlanData> {

    /**
     * These names are the wire keys. Adding or reordering one shifts the indices after it, so the
     * when branches, bit values, childSerializers entries and encode calls must shift with it.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("plan_selector_widget_v0", this, 9).apply {
            addElement("widget_id", isOptional = true)
            addElement("event_params", isOptional = true)
            addElement("visible", isOptional = true)
            addElement("width_percent", isOptional = true)
            addElement("has_gutter", isOptional = true)
            addElement("top_margin", isOptional = true)
            addElement("items", isOptional = true)
            addElement("theme", isOptional = true)
            addElement("inset", isOptional = true)
        }

    /**
     * Entries follow descriptor order. The nullable wrappers mark elements that may be null, while
     * items at index 6 stays non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = PlanData.lazySerializers
        return arrayOf(
            StringSerializer.nullable,
            (lazySerializers[1].value as KSerializer<Any>).nullable,
            BooleanSerializer,
            IntSerializer,
            BooleanSerializer,
            IntSerializer,
            lazySerializers[6].value as KSerializer<Any?>,
            PlanThemeV0Serializer.nullable,
            InsetsComponentV0Serializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): PlanData {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        val lazySerializers = PlanData.lazySerializers

        // Bit n is set when element n is read. Input with only widget_id and items gives 0x1 or
        // 0x40 = 0x41, and all nine present gives 0x1FF.
        var bitMask = 0
        var widgetId: String? = null
        var eventParams: Map<String, String>? = null
        // These starting values reach PlanData for absent elements, together with a clear bit in
        // seen. They differ from the defaults serialize checks, such as true for visible.
        var visible = false
        var widthPercent = 0
        var hasGutter = false
        var topMargin = 0
        var items: List<PlanItemData>? = null
        var theme: PlanThemeV0? = null
        var inset: InsetsComponentV0? = null

        var decode = true
        while (decode) {
            // Indices may come in any order. A repeated index overwrites the earlier value, which
            // is handed to the decode call as the old value. Any index above 8 raises
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> decode = false
                0 -> {
                    widgetId = input.decodeNullableSerializableElement(
                        desc, 0, StringSerializer, widgetId,
                    ) as String?
                    bitMask = bitMask or 0x1
                }
                1 -> {
                    @Suppress("UNCHECKED_CAST")
                    eventParams = input.decodeNullableSerializableElement(
                        desc, 1, lazySerializers[1].value as KSerializer<Any?>, eventParams,
                    ) as Map<String, String>?
                    bitMask = bitMask or 0x2
                }
                2 -> {
                    visible = input.decodeBooleanElement(desc, 2)
                    bitMask = bitMask or 0x4
                }
                3 -> {
                    widthPercent = input.decodeIntElement(desc, 3)
                    bitMask = bitMask or 0x8
                }
                4 -> {
                    hasGutter = input.decodeBooleanElement(desc, 4)
                    bitMask = bitMask or 0x10
                }
                5 -> {
                    topMargin = input.decodeIntElement(desc, 5)
                    bitMask = bitMask or 0x20
                }
                // Unlike the other object elements, items goes through decodeSerializableElement,
                // matching its non-nullable entry in childSerializers.
                6 -> {
                    @Suppress("UNCHECKED_CAST")
                    items = input.decodeSerializableElement(
                        desc, 6,
                        lazySerializers[6].value as KSerializer<Any?>,
                        items,
                    ) as List<PlanItemData>
                    bitMask = bitMask or 0x40
                }
                7 -> {
                    theme = input.decodeNullableSerializableElement(
                        desc, 7, PlanThemeV0Serializer, theme,
                    ) as PlanThemeV0?
                    bitMask = bitMask or 0x80
                }
                8 -> {
                    inset = input.decodeNullableSerializableElement(
                        desc, 8, InsetsComponentV0Serializer, inset,
                    ) as InsetsComponentV0?
                    bitMask = bitMask or 0x100
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed only after DECODE_DONE ends the loop, and before PlanData is
        // built.
        input.endStructure(desc)
        return PlanData(
            seen = bitMask,
            widgetId = widgetId,
            eventParams = eventParams,
            visible = visible,
            widthPercent = widthPercent,
            hasGutter = hasGutter,
            topMargin = topMargin,
            items = items,
            theme = theme,
            inset = inset,
        )
    }

    // Elements holding their default value are written only when the format asks for defaults.
    override fun serialize(encoder: Encoder, value: PlanData) {
        val desc = descriptor
        val buf = encoder.beginStructure(desc)
        val lazySerializers = PlanData.lazySerializers

        // Each check pairs with one default: widgetId, eventParams, theme and inset default to
        // null, visible and hasGutter to true, widthPercent to 100, topMargin to 0 and items to an
        // empty list.
        if (buf.shouldEncodeElementDefault(desc, 0) || value.widgetId != null) {
            buf.encodeNullableSerializableElement(desc, 0, StringSerializer, value.widgetId)
        }
        if (buf.shouldEncodeElementDefault(desc, 1) || value.eventParams != null) {
            buf.encodeNullableSerializableElement(
                desc, 1, lazySerializers[1].value as KSerializer<Any?>, value.eventParams,
            )
        }
        // Under a format that skips defaults, visible = true is left out, while visible = false is
        // written whenever it occurs.
        if (buf.shouldEncodeElementDefault(desc, 2) || !value.visible) {
            buf.encodeBooleanElement(desc, 2, value.visible)
        }
        if (buf.shouldEncodeElementDefault(desc, 3) || value.widthPercent != 100) {
            buf.encodeIntElement(desc, 3, value.widthPercent)
        }
        if (buf.shouldEncodeElementDefault(desc, 4) || !value.hasGutter) {
            buf.encodeBooleanElement(desc, 4, value.hasGutter)
        }
        if (buf.shouldEncodeElementDefault(desc, 5) || value.topMargin != 0) {
            buf.encodeIntElement(desc, 5, value.topMargin)
        }
        // List equality compares contents, so any empty list, not just one instance, counts as the
        // default and is omitted.
        if (buf.shouldEncodeElementDefault(desc, 6) || value.items != emptyList<PlanItemData>()) {
            buf.encodeSerializableElement(
                desc, 6, lazySerializers[6].value as KSerializer<Any?>, value.items,
            )
        }
        if (buf.shouldEncodeElementDefault(desc, 7) || value.theme != null) {
            buf.encodeNullableSerializableElement(desc, 7, PlanThemeV0Serializer, value.theme)
        }
        if (buf.shouldEncodeElementDefault(desc, 8) || value.inset != null) {
            buf.encodeNullableSerializableElement(desc, 8, InsetsComponentV0Serializer, value.inset)
        }
        buf.endStructure(desc)
    }
}
