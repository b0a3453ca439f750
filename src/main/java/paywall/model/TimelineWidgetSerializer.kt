/*
 * Encodes and decodes TimelineWidgetV0 through the low-level encoder and decoder API of
 * kotlinx.serialization. The descriptor fixes eight element indexes. childSerializers, deserialize
 * and serialize all use those same indexes, so reordering one without the others corrupts the
 * data. deserialize gathers the elements that arrive into locals plus a presence bitmask and
 * passes both to the constructor. serialize writes an element only when it differs from the value
 * this code treats as default, or when the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object TimelineWidgetSerializer : GeneratedSerializer<TimelineWidgetV0> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("timeline_widget_0", this, 8).apply {
            addElement("steps", isOptional = true)
            // pushAnnotation attaches this JsonNamesAnnotation, listing "items" and "timeline", to
            // the element added just before it, which is steps.
            pushAnnotation(JsonNamesAnnotation(arrayOf("items", "timeline")))
            addElement("theme", isOptional = true)
            addElement("id", isOptional = true)
            // Same pattern: the "widget_id" annotation belongs to id, element 2.
            pushAnnotation(JsonNamesAnnotation(arrayOf("widget_id")))
            addElement("event_params", isOptional = true)
            addElement("width_percent", isOptional = true)
            addElement("has_gutter", isOptional = true)
            addElement("top_margin", isOptional = true)
            addElement("visible", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries 0 and 3 come from lazySerializers at the same positions, and the !! throws if
        // either is null. Elements 4–7 are non-nullable primitives, matching their decodeInt and
        // decodeBoolean reads.
        val s = TimelineWidgetV0.lazySerializers
        return arrayOf<KSerializer<*>>(
            s[0]!!.value.nullable,
            PaywallTimelineThemeSerializer.nullable,
            String.serializer().nullable,
            s[3]!!.value.nullable,
            Int.serializer(),
            Boolean.serializer(),
            Int.serializer(),
            Boolean.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): TimelineWidgetV0 {
        val d = descriptor
        val c = decoder.beginStructure(d)
        val s = TimelineWidgetV0.lazySerializers
        // Bit n is set once element n is read, from 0x1 for steps up to 0x80 for visible. For
        // input holding only steps and visible, the mask ends as 0x81, and the other six bits stay
        // clear.
        var bitmask = 0
        var idx: Int

        var steps: List<PlanItem>? = null
        var theme: PaywallTimelineTheme? = null
        var id: String? = null
        var eventParams: Map<String, String?>? = null
        // Zero placeholders reach the constructor unchanged when their element is absent, and the
        // matching bit stays clear.
        var widthPercent = 0
        var hasGutter = false
        var topMargin = 0
        var visible = false

        loop@ do {
            // Indexes come in input order. -1 means the structure is finished and ends the loop.
            // Any other index outside 0–7 throws UnknownFieldException.
            idx = c.decodeElementIndex(d)
            when (idx) {
                -1 -> break@loop
                0 -> {
                    // The value read so far is passed as the previous value, so a repeated key
                    // reaches the decoder along with the earlier result.
                    steps = c.decodeNullableSerializableElement(
                        d, 0,
                        s[0]!!.value,
                        steps
                    ) as List<PlanItem>?
                    bitmask = bitmask or 0x1
                }

                1 -> {
                    theme = c.decodeNullableSerializableElement(
                        d, 1,
                        PaywallTimelineThemeSerializer,
                        theme
                    ) as PaywallTimelineTheme?
                    bitmask = bitmask or 0x2
                }

                2 -> {
                    id = c.decodeNullableSerializableElement(
                        d, 2,
                        String.serializer(),
                        id
                    ) as String?
                    bitmask = bitmask or 0x4
                }

                3 -> {
                    eventParams = c.decodeNullableSerializableElement(
                        d, 3,
                        s[3]!!.value,
                        eventParams
                    ) as Map<String, String?>?
                    bitmask = bitmask or 0x8
                }

                4 -> {
                    widthPercent = c.decodeIntElement(d, 4)
                    bitmask = bitmask or 0x10
                }

                5 -> {
                    hasGutter = c.decodeBooleanElement(d, 5)
                    bitmask = bitmask or 0x20
                }

                6 -> {
                    topMargin = c.decodeIntElement(d, 6)
                    bitmask = bitmask or 0x40
                }

                7 -> {
                    visible = c.decodeBooleanElement(d, 7)
                    bitmask = bitmask or 0x80
                }

                else -> throw UnknownFieldException(idx)
            }
        } while (true)

        c.endStructure(d)
        // The bitmask goes first, followed by the values in descriptor order.
        @Suppress("UNCHECKED_CAST")
        return TimelineWidgetV0(
            bitmask,
            steps as List<PlanItem>?,
            theme, id,
            eventParams as Map<String, String?>?,
            widthPercent, hasGutter, topMargin, visible,
        )
    }

    override fun serialize(encoder: Encoder, value: TimelineWidgetV0) {
        val d = descriptor
        val c = encoder.beginStructure(d)
        val s = TimelineWidgetV0.lazySerializers
        // Each element is written when the format requests defaults or the value differs from the
        // default used here. Those defaults are null for elements 0–3, 100 for widthPercent, true
        // for hasGutter and visible, and 0 for topMargin. A widget at width 100 with a gutter, no
        // margin, visible and nothing else set encodes as an empty structure.
        if (c.shouldEncodeElementDefault(d, 0) || value.steps != null) {
            c.encodeNullableSerializableElement(d, 0, s[0]!!.value, value.steps)
        }
        if (c.shouldEncodeElementDefault(d, 1) || value.theme != null) {
            c.encodeNullableSerializableElement(d, 1, PaywallTimelineThemeSerializer, value.theme)
        }
        if (c.shouldEncodeElementDefault(d, 2) || value.id != null) {
            c.encodeNullableSerializableElement(d, 2, String.serializer(), value.id)
        }
        if (c.shouldEncodeElementDefault(d, 3) || value.eventParams != null) {
            c.encodeNullableSerializableElement(d, 3, s[3]!!.value, value.eventParams)
        }
        if (c.shouldEncodeElementDefault(d, 4) || value.widthPercent != 100) {
            c.encodeIntElement(d, 4, value.widthPercent)
        }
        if (c.shouldEncodeElementDefault(d, 5) || !value.hasGutter) {
            c.encodeBooleanElement(d, 5, value.hasGutter)
        }
        if (c.shouldEncodeElementDefault(d, 6) || value.topMargin != 0) {
            c.encodeIntElement(d, 6, value.topMargin)
        }
        if (c.shouldEncodeElementDefault(d, 7) || !value.visible) {
            c.encodeBooleanElement(d, 7, value.visible)
        }
        c.endStructure(d)
    }
}
