/*
 * Reads and writes a SpecialsWidget as the "special_card" structure of twelve elements, all marked
 * optional. These are a PanchangamCardHeader, three lists, a footer label and seven trailing
 * elements: cta, width_percent, id, event_params, top_margin, visible and has_gutter. The trailing
 * seven carry the same names and default checks as elements 3 to 9 of service_grid. The list and
 * event_params serializers come from SpecialsWidget.lazySerializers at the matching element index.
 * deserialize fills locals and a seen-bitmask for the SpecialsWidget constructor, and serialize
 * omits elements at their default unless the format requests defaults.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.state4

import app.navigation2.CtaComponent
import app.navigation2.CtaSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SpecialCardSerializer
    : GeneratedSerializer<SpecialsWidget> {

    // Indices set here are hard-coded in childSerializers, deserialize and serialize, so adding or
    // moving an addElement call means updating all three. cta, for instance, is index 5 here but 3
    // in service_grid.
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("special_card", this, 12).apply {
            addElement("header", true)
            addElement("timings", true)
            addElement("actions", true)
            addElement("shortcuts", true)
            addElement("footer_label", true)
            addElement("cta", true)
            addElement("width_percent", true)
            addElement("id", true)
            addElement("event_params", true)
            addElement("top_margin", true)
            addElement("visible", true)
            addElement("has_gutter", true)
        }

    // Entry i must serialize element i. header, footer_label, cta, id and event_params are
    // nullable. timings, actions and shortcuts use lazySerializers entries 1 to 3 without a
    // nullable wrapper. width_percent, top_margin, visible and has_gutter are plain primitives.
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            PanchangamCardHeader.serializer().nullable,
            (SpecialsWidget.lazySerializers[1].value as KSerializer<Any>),
            (SpecialsWidget.lazySerializers[2].value as KSerializer<Any>),
            (SpecialsWidget.lazySerializers[3].value as KSerializer<Any>),
            String.serializer().nullable,
            CtaSerializer.nullable,
            Int.serializer(),
            String.serializer().nullable,
            (SpecialsWidget.lazySerializers[8].value as KSerializer<Any>).nullable,
            Int.serializer(),
            Boolean.serializer(),
            Boolean.serializer()
        )

    override fun deserialize(decoder: Decoder): SpecialsWidget {
        // Bit n marks element n as read: header is 1, footer_label 16, cta 32, visible 1024 and
        // has_gutter 2048. Input with header, actions and visible gives 1 + 4 + 1024 = 1029.
        var value = 0
        var header: PanchangamCardHeader? = null
        var timings: List<SpecialsWidget.Item>? = null
        var actions: List<DhamItem>? = null
        var shortcuts: List<DhamItem>? = null
        var footerLabel: String? = null
        var cta: CtaComponent? = null
        // widthPercent and visible start at 0 and false, not at the 100 and true that serialize
        // treats as defaults, so only the bitmask shows whether they were present.
        var widthPercent = 0
        var id: String? = null
        var eventParams: Map<String, Any>? = null
        var topMargin = 0
        var visible = false
        var hasGutter = false
        val structureDecoder =
            decoder.beginStructure(descriptor)
        loop@ while (true) {
            val index = structureDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break@loop
                0 -> {
                    // header goes through the nullable path, so an explicit null is accepted and
                    // stored as null while still setting bit 1.
                    header =
                        structureDecoder.decodeNullableSerializableElement(descriptor, 0, PanchangamCardHeader.serializer(), header) as PanchangamCardHeader?
                    value = value or 1
                }
                1 -> {
                    timings =
                        structureDecoder.decodeSerializableElement(descriptor, 1, SpecialsWidget.lazySerializers[1].value as KSerializer<Any>, timings) as List<SpecialsWidget.Item>?
                    value = value or 2
                }
                2 -> {
                    // actions and shortcuts share the element type List<DhamItem> but use separate
                    // lazySerializers entries, 2 and 3. Passing the previous list lets a repeated
                    // key be decoded against the earlier value.
                    actions =
                        structureDecoder.decodeSerializableElement(descriptor, 2, SpecialsWidget.lazySerializers[2].value as KSerializer<Any>, actions) as List<DhamItem>?
                    value = value or 4
                }
                3 -> {
                    shortcuts =
                        structureDecoder.decodeSerializableElement(descriptor, 3, SpecialsWidget.lazySerializers[3].value as KSerializer<Any>, shortcuts) as List<DhamItem>?
                    value = value or 8
                }
                4 -> {
                    footerLabel =
                        structureDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), footerLabel) as String?
                    value = value or 16
                }
                5 -> {
                    cta =
                        structureDecoder.decodeNullableSerializableElement(descriptor, 5, CtaSerializer, cta) as CtaComponent?
                    value = value or 32
                }
                6 -> {
                    widthPercent = structureDecoder.decodeIntElement(descriptor, 6)
                    value = value or 64
                }
                7 -> {
                    id =
                        structureDecoder.decodeNullableSerializableElement(descriptor, 7, String.serializer(), id) as String?
                    value = value or 128
                }
                8 -> {
                    eventParams =
                        structureDecoder.decodeNullableSerializableElement(descriptor, 8, SpecialsWidget.lazySerializers[8].value as KSerializer<Any>, eventParams) as Map<String, Any>?
                    value = value or 256
                }
                9 -> {
                    topMargin = structureDecoder.decodeIntElement(descriptor, 9)
                    value = value or 512
                }
                10 -> {
                    visible = structureDecoder.decodeBooleanElement(descriptor, 10)
                    value = value or 1024
                }
                11 -> {
                    hasGutter = structureDecoder.decodeBooleanElement(descriptor, 11)
                    value = value or 2048
                }
                else -> {
                    // Indices beyond 11 raise UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
        }
        // endStructure must follow the loop so the decoder can finish the structure before the
        // object is built.
        structureDecoder.endStructure(descriptor)
        return SpecialsWidget(
            value,
            header,
            timings,
            actions,
            shortcuts,
            footerLabel,
            cta,
            widthPercent,
            id,
            eventParams,
            topMargin,
            visible,
            hasGutter
        )
    }

    override fun serialize(encoder: Encoder, value: SpecialsWidget) {
        val structureEncoder =
            encoder.beginStructure(descriptor)
        // header, footer_label, cta, id and event_params are each emitted only when non-null
        // unless the format asks for defaults. They go through the nullable path, so null itself
        // can be written.
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 0) || value.header != null)
            structureEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                PanchangamCardHeader.serializer(),
                value.header
            )
        // Each list is written only when non-empty or when defaults are requested; an empty list
        // compares equal to emptyList() whatever its concrete type.
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 1) || value.timings != emptyList<SpecialsWidget.Item>())
            structureEncoder.encodeSerializableElement(
                descriptor,
                1,
                SpecialsWidget.lazySerializers[1].value as KSerializer<Any>,
                value.timings
            )
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 2) || value.actions != emptyList<DhamItem>())
            structureEncoder.encodeSerializableElement(
                descriptor,
                2,
                SpecialsWidget.lazySerializers[2].value as KSerializer<Any>,
                value.actions
            )
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 3) || value.shortcuts != emptyList<DhamItem>())
            structureEncoder.encodeSerializableElement(
                descriptor,
                3,
                SpecialsWidget.lazySerializers[3].value as KSerializer<Any>,
                value.shortcuts
            )
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 4) || value.footerLabel != null)
            structureEncoder.encodeNullableSerializableElement(
                descriptor,
                4,
                String.serializer(),
                value.footerLabel
            )
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 5) || value.cta != null)
            structureEncoder.encodeNullableSerializableElement(descriptor, 5, CtaSerializer, value.cta)
        // width_percent is dropped at 100 and top_margin at 0.
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 6) || value.widthPercent != 100)
            structureEncoder.encodeIntElement(descriptor, 6, value.widthPercent)
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 7) || value.id != null)
            structureEncoder.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.id)
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 8) || value.eventParams != null)
            structureEncoder.encodeNullableSerializableElement(
                descriptor,
                8,
                SpecialsWidget.lazySerializers[8].value as KSerializer<Any>,
                value.eventParams
            )
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 9) || value.topMargin != 0)
            structureEncoder.encodeIntElement(descriptor, 9, value.topMargin)
        // visible is written only when false and has_gutter only when true, so a widget with
        // visible true and no gutter emits neither.
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 10) || !value.visible)
            structureEncoder.encodeBooleanElement(descriptor, 10, value.visible)
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 11) || value.hasGutter)
            structureEncoder.encodeBooleanElement(descriptor, 11, value.hasGutter)
        // endStructure closes what beginStructure opened at the start of serialize.
        structureEncoder.endStructure(descriptor)
    }

}
