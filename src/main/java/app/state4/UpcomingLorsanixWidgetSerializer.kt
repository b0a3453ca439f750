/*
 * Converts UpcomingLorsanixWidget to and from kotlinx.serialization formats through a ten-element
 * descriptor. Its order fixes the index shared by childSerializers, deserialize and serialize.
 * deserialize reads elements as the decoder reports them, sets one bit per index seen, and passes
 * that mask with the collected values to the widget's constructor. serialize always writes tithis
 * and cta_text, and writes the other elements only when they differ from the value each is tested
 * against or the encoder asks for defaults. Slots 1 and 6 come from
 * UpcomingLorsanixWidget.childSerializers, so that array must keep them at those positions.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.state4

import kotlinx.serialization.DeserializationStrategy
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

// ── UpcomingLorsanixWidget ───────────────────────────────────────────────

@OptIn(InternalSerializationApi::class)
object UpcomingLorsanixWidgetSerializer : GeneratedSerializer<UpcomingLorsanixWidget> {

    /**
     * tithis and cta_text are the only elements added with isOptional false; every other element
     * may be absent from the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("upcoming_lorsanix_widget", this, 10).apply {
            addElement("header", true)
            addElement("tithis", false)
            addElement("cta_text", false)
            addElement("collapse_cta_text", true)
            addElement("width_percent", true)
            addElement("id", true)
            addElement("event_params", true)
            addElement("top_margin", true)
            addElement("visible", true)
            addElement("has_gutter", true)
        }

    /**
     * Slot 0 uses PanchangamCardHeaderSerializer for the header, slot 1 is used as-is and
     * non-nullable, and slot 6 is cast to KSerializer<Any> so .nullable can wrap it.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazy = UpcomingLorsanixWidget.childSerializers
        return arrayOf(
            PanchangamCardHeaderSerializer.nullable,
            lazy[1].value,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer(),
            String.serializer().nullable,
            (lazy[6].value as KSerializer<Any>).nullable,
            Int.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
        )
    }

    /**
     * No missing-field check runs after the loop; the bits value is the only record of which
     * elements arrived, and absent ones keep the starting locals below.
     */
    override fun deserialize(decoder: Decoder): UpcomingLorsanixWidget {
        val i = decoder.beginStructure(descriptor)
        val lazy = UpcomingLorsanixWidget.childSerializers

        var header: LorsanixHeader? = null
        var tithis: List<LorsanixItem>? = null
        var footerCtaText: String? = null
        var collapseCtaText: String? = null
        var widthPercent = 0
        var id2: String? = null
        var eventParams: Map<kotlin.Any, kotlin.Any>? = null
        var topMargin = 0
        var visible = false
        var hasGutter = false

        // one bit per element that was present in the input
        var bits = 0
        var loop = true
        while (loop) {
            when (val idx = i.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> { header = i.decodeNullableSerializableElement(descriptor, 0, PanchangamCardHeaderSerializer, header); bits = bits or 0x1 }
                // tithis is decoded with the non-nullable decodeSerializableElement and the list
                // serializer from slot 1; a second occurrence passes the first list in as the
                // previous value.
                1 -> { tithis = i.decodeSerializableElement(descriptor, 1, lazy[1].value as DeserializationStrategy<List<LorsanixItem>>, tithis); bits = bits or 0x2 }
                2 -> { footerCtaText = i.decodeNullableSerializableElement(descriptor, 2, String.serializer(), footerCtaText); bits = bits or 0x4 }
                3 -> { collapseCtaText = i.decodeNullableSerializableElement(descriptor, 3, String.serializer(), collapseCtaText); bits = bits or 0x8 }
                // Setting 0x10, which is 1 shl 4, marks width_percent as present; input holding
                // only header and width_percent yields bits 0x11.
                4 -> { widthPercent = i.decodeIntElement(descriptor, 4); bits = bits or 0x10 }
                5 -> { id2 = i.decodeNullableSerializableElement(descriptor, 5, String.serializer(), id2); bits = bits or 0x20 }
                // Slot 6 is cast to a nullable Map<Any, Any> strategy, matching the type of the
                // local that receives it.
                6 -> { eventParams = i.decodeNullableSerializableElement(descriptor, 6, lazy[6].value as DeserializationStrategy<Map<kotlin.Any, kotlin.Any>?>, eventParams); bits = bits or 0x40 }
                7 -> { topMargin = i.decodeIntElement(descriptor, 7); bits = bits or 0x80 }
                8 -> { visible = i.decodeBooleanElement(descriptor, 8); bits = bits or 0x100 }
                9 -> { hasGutter = i.decodeBooleanElement(descriptor, 9); bits = bits or 0x200 }
                else -> throw UnknownFieldException(idx)
            }
        }
        i.endStructure(descriptor)
        return UpcomingLorsanixWidget(
            bits,
            header,
            tithis,
            footerCtaText,
            collapseCtaText,
            widthPercent,
            id2,
            eventParams,
            topMargin,
            visible,
            hasGutter,
        )
    }

    override fun serialize(encoder: Encoder, value: UpcomingLorsanixWidget) {
        val out = encoder.beginStructure(descriptor)
        val lazy = UpcomingLorsanixWidget.childSerializers
        if (out.shouldEncodeElementDefault(descriptor, 0) || value.header != null)
            out.encodeNullableSerializableElement(descriptor, 0, PanchangamCardHeaderSerializer, value.header)
        // tithis and cta_text have no shouldEncodeElementDefault guard, so both are always
        // written, cta_text even when its value is null.
        out.encodeSerializableElement(descriptor, 1, lazy[1].value as SerializationStrategy<List<LorsanixItem>>, value.tithis)
        out.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.footerCtaText)
        if (out.shouldEncodeElementDefault(descriptor, 3) || value.collapseCtaText != null)
            out.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.collapseCtaText)
        // width_percent is left out only when it equals 100: 100 is dropped and 80 is written.
        if (out.shouldEncodeElementDefault(descriptor, 4) || value.widthPercent != 100)
            out.encodeIntElement(descriptor, 4, value.widthPercent)
        if (out.shouldEncodeElementDefault(descriptor, 5) || value.id != null)
            out.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.id)
        if (out.shouldEncodeElementDefault(descriptor, 6) || value.eventParams != null)
            out.encodeNullableSerializableElement(descriptor, 6, lazy[6].value as SerializationStrategy<Map<kotlin.Any, kotlin.Any>>, value.eventParams)
        if (out.shouldEncodeElementDefault(descriptor, 7) || value.topMargin != 0)
            out.encodeIntElement(descriptor, 7, value.topMargin)
        // visible is written only when false and has_gutter only when true, so a widget with
        // visible true and has_gutter false adds neither element.
        if (out.shouldEncodeElementDefault(descriptor, 8) || !value.visible)
            out.encodeBooleanElement(descriptor, 8, value.visible)
        if (out.shouldEncodeElementDefault(descriptor, 9) || value.hasGutter)
            out.encodeBooleanElement(descriptor, 9, value.hasGutter)
        out.endStructure(descriptor)
    }
}
