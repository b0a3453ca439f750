/*
 * Converts SkuCarouselWidget to and from any kotlinx.serialization format by hand, under the
 * serial name "sku_carousel" with twelve elements. The file-level suppression lets it use the
 * library's internal serializer and descriptor classes. The descriptor built in init fixes each
 * element's name and index from 0 to 11, and childSerializers, deserialize and serialize must all
 * follow that same index order. Decoding starts every field at a default and overwrites only the
 * fields the input supplies. Encoding skips any field equal to that same default unless the
 * encoder asks for defaults, so each default is written twice here and both copies must agree.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.widgets

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@Suppress("UNCHECKED_CAST")
object SkuCarouselSerializer : GeneratedSerializer<SkuCarouselWidget> {
    /**
     * Has no initializer, so the init block must assign it exactly once before any other member
     * reads it.
     */
    override val descriptor: SerialDescriptor

    init {
        // The count 12 must equal the number of addElement calls below. Passing this lets the
        // descriptor reach childSerializers for the element descriptors.
        val g = PluginGeneratedSerialDescriptor("sku_carousel", this, 12)
        // The true flag marks each element as optional, so input without that key still decodes.
        g.addElement("section_title", true)
        g.addElement("items", true)
        g.addElement("auto_scroll", true)
        g.addElement("auto_scroll_delay", true)
        g.addElement("indicator_active_color", true)
        g.addElement("indicator_inactive_color", true)
        g.addElement("id", true)
        g.addElement("width_percent", true)
        g.addElement("event_params", true)
        g.addElement("top_margin", true)
        g.addElement("visible", true)
        g.addElement("has_gutter", true)
        descriptor = g
    }

    /**
     * Array positions match element indices. Only slots 0, 6 and 8 are nullable, which matches the
     * nullable fields sectionTitle, id and eventParams.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            SectionTitleSerializer.nullable,
            SkuCarouselWidget.lazySerializers[1].value,
            BooleanSerializer,
            LongSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer.nullable,
            IntSerializer,
            (SkuCarouselWidget.lazySerializers[8].value as KSerializer<Map<String, String>>).nullable,
            IntSerializer,
            BooleanSerializer,
            BooleanSerializer
        )

    override fun deserialize(decoder: Decoder): SkuCarouselWidget {
        val d = decoder.beginStructure(descriptor)
        // Absent fields keep the widget's default values
        var v0: SectionTitle? = null
        // The list and map use the serializers held at slots 1 and 8 of
        // SkuCarouselWidget.lazySerializers, cast to their concrete types here and in serialize.
        var v1: List<app.widgets.CarouselProductCard> = emptyList()
        var v2 = false
        var v3 = 3000L
        var v4 = "#F75E22"
        var v5 = "#D9D9D9"
        var v6: String? = null
        var v7 = 100
        var v8: Map<String, String>? = null
        var v9 = 0
        var v10 = true
        var v11 = false

        // Elements may arrive in any order. If a key repeats, the later value overwrites the
        // earlier one. For example, input holding only auto_scroll true yields index 2 and then
        // -1, giving autoScroll true with autoScrollDelay left at 3000.
        while (true) {
            when (val i = d.decodeElementIndex(descriptor)) {
                -1 -> break
                // The current value is passed as the old value, which a format may merge into.
                0 -> v0 = d.decodeNullableSerializableElement(descriptor, 0, SectionTitleSerializer, v0)
                1 -> v1 = d.decodeSerializableElement(descriptor, 1, SkuCarouselWidget.lazySerializers[1].value as KSerializer<List<app.widgets.CarouselProductCard>>, v1)
                2 -> v2 = d.decodeBooleanElement(descriptor, 2)
                3 -> v3 = d.decodeLongElement(descriptor, 3)
                4 -> v4 = d.decodeStringElement(descriptor, 4)
                5 -> v5 = d.decodeStringElement(descriptor, 5)
                6 -> v6 = d.decodeNullableSerializableElement(descriptor, 6, StringSerializer, v6)
                7 -> v7 = d.decodeIntElement(descriptor, 7)
                8 -> v8 = d.decodeNullableSerializableElement(descriptor, 8, SkuCarouselWidget.lazySerializers[8].value as KSerializer<Map<String, String>>, v8)
                9 -> v9 = d.decodeIntElement(descriptor, 9)
                10 -> v10 = d.decodeBooleanElement(descriptor, 10)
                11 -> v11 = d.decodeBooleanElement(descriptor, 11)
                else -> throw UnknownFieldException(i)
            }
        }
        // Must run after the loop ends, so the format can consume the end of the structure.
        d.endStructure(descriptor)
        return SkuCarouselWidget(
            sectionTitle = v0,
            items = v1,
            autoScroll = v2,
            autoScrollDelay = v3,
            indicatorActiveColor = v4,
            indicatorInactiveColor = v5,
            id = v6,
            widthPercent = v7,
            eventParams = v8,
            topMargin = v9,
            visible = v10,
            hasGutter = v11,
        )
    }

    override fun serialize(encoder: Encoder, value: SkuCarouselWidget) {
        val e = encoder.beginStructure(descriptor)
        // Each field follows the same rule: it is written if the format wants defaults or if the
        // value differs from the default used in deserialize. With autoScrollDelay, 3000 is left
        // out and 5000 is written.
        if (e.shouldEncodeElementDefault(descriptor, 0) || value.sectionTitle != null) {
            e.encodeNullableSerializableElement(descriptor, 0, SectionTitleSerializer, value.sectionTitle)
        }
        // Compared by equality, so any empty list counts as the default and is skipped.
        if (e.shouldEncodeElementDefault(descriptor, 1) || value.items != kotlin.collections.emptyList<app.widgets.CarouselProductCard>()) {
            e.encodeSerializableElement(descriptor, 1, SkuCarouselWidget.lazySerializers[1].value as KSerializer<List<app.widgets.CarouselProductCard>>, value.items)
        }
        // The default is false, so only true is written unless defaults are requested.
        if (e.shouldEncodeElementDefault(descriptor, 2) || value.autoScroll) {
            e.encodeBooleanElement(descriptor, 2, value.autoScroll)
        }
        if (e.shouldEncodeElementDefault(descriptor, 3) || value.autoScrollDelay != 3000L) {
            e.encodeLongElement(descriptor, 3, value.autoScrollDelay)
        }
        if (e.shouldEncodeElementDefault(descriptor, 4) || value.indicatorActiveColor != "#F75E22") {
            e.encodeStringElement(descriptor, 4, value.indicatorActiveColor)
        }
        if (e.shouldEncodeElementDefault(descriptor, 5) || value.indicatorInactiveColor != "#D9D9D9") {
            e.encodeStringElement(descriptor, 5, value.indicatorInactiveColor)
        }
        if (e.shouldEncodeElementDefault(descriptor, 6) || value.id != null) {
            e.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.id)
        }
        if (e.shouldEncodeElementDefault(descriptor, 7) || value.widthPercent != 100) {
            e.encodeIntElement(descriptor, 7, value.widthPercent)
        }
        if (e.shouldEncodeElementDefault(descriptor, 8) || value.eventParams != null) {
            e.encodeNullableSerializableElement(descriptor, 8, SkuCarouselWidget.lazySerializers[8].value as KSerializer<Map<String, String>>, value.eventParams)
        }
        if (e.shouldEncodeElementDefault(descriptor, 9) || value.topMargin != 0) {
            e.encodeIntElement(descriptor, 9, value.topMargin)
        }
        // Because visible defaults to true, only a hidden widget writes this key.
        if (e.shouldEncodeElementDefault(descriptor, 10) || !value.visible) {
            e.encodeBooleanElement(descriptor, 10, value.visible)
        }
        if (e.shouldEncodeElementDefault(descriptor, 11) || value.hasGutter) {
            e.encodeBooleanElement(descriptor, 11, value.hasGutter)
        }
        // Closes the structure opened by beginStructure, after all twelve checks have run.
        e.endStructure(descriptor)
    }
}
