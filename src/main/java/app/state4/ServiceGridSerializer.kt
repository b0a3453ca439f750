/*
 * Reads and writes a ServiceGridWidget as the "service_grid" structure of ten elements, all marked
 * optional. childSerializers, deserialize and serialize share the element indices set by the
 * descriptor. The serializers for items and event_params come from
 * ServiceGridWidget.lazySerializers at the matching index. Decoding gathers the fields present
 * into locals and a seen-bitmask that goes to the ServiceGridWidget constructor. Encoding omits
 * each element that equals the default it is compared against, unless the format asks for
 * defaults.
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

object ServiceGridSerializer
    : GeneratedSerializer<ServiceGridWidget> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("service_grid", this, 10).apply {
            addElement("items", true)
            addElement("bg_color", true)
            addElement("columns", true)
            addElement("cta", true)
            addElement("width_percent", true)
            addElement("id", true)
            addElement("event_params", true)
            addElement("top_margin", true)
            addElement("visible", true)
            addElement("has_gutter", true)
        }

    // Entry i must serialize element i of the descriptor. The items and event_params entries are
    // read from ServiceGridWidget.lazySerializers at indices 0 and 6 and cast to KSerializer<Any>.
    // bg_color, cta, id and event_params are wrapped in nullable, while columns, width_percent,
    // top_margin, visible and has_gutter are plain primitives.
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            ServiceGridWidget.lazySerializers[0].value as KSerializer<Any>,
            BgColorSerializer.nullable,
            Int.serializer(),
            CtaSerializer.nullable,
            Int.serializer(),
            String.serializer().nullable,
            (ServiceGridWidget.lazySerializers[6].value as KSerializer<Any>).nullable,
            Int.serializer(),
            Boolean.serializer(),
            Boolean.serializer()
        )

    override fun deserialize(decoder: Decoder): ServiceGridWidget {
        // Bit n records that element n was read. Input holding only columns and visible yields 4 |
        // 256 = 260, and the other locals keep their starting values.
        var value = 0
        var items: List<ServiceGridItem>? = null
        var bgColor: BgColor? = null
        // These starting values (0 and false) differ from the defaults that serialize tests
        // against (columns 4, width_percent 100, visible true). An absent element can therefore be
        // told apart only through the bitmask, not through the local.
        var columns = 0
        var cta: CtaComponent? = null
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
                    // The current items value is passed as the previous value, so a repeated key
                    // is decoded with the one read before. The result is then cast back from Any
                    // to List<ServiceGridItem>?.
                    items =
                        structureDecoder.decodeSerializableElement(descriptor, 0, ServiceGridWidget.lazySerializers[0].value as KSerializer<Any>, items) as List<ServiceGridItem>?
                    value = value or 1
                }
                1 -> {
                    bgColor =
                        structureDecoder.decodeNullableSerializableElement(descriptor, 1, BgColorSerializer, bgColor) as BgColor?
                    value = value or 2
                }
                2 -> {
                    columns = structureDecoder.decodeIntElement(descriptor, 2)
                    value = value or 4
                }
                3 -> {
                    cta =
                        structureDecoder.decodeNullableSerializableElement(descriptor, 3, CtaSerializer, cta) as CtaComponent?
                    value = value or 8
                }
                4 -> {
                    widthPercent = structureDecoder.decodeIntElement(descriptor, 4)
                    value = value or 16
                }
                5 -> {
                    id =
                        structureDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), id) as String?
                    value = value or 32
                }
                6 -> {
                    eventParams =
                        structureDecoder.decodeNullableSerializableElement(descriptor, 6, ServiceGridWidget.lazySerializers[6].value as KSerializer<Any>, eventParams) as Map<String, Any>?
                    value = value or 64
                }
                7 -> {
                    topMargin = structureDecoder.decodeIntElement(descriptor, 7)
                    value = value or 128
                }
                8 -> {
                    visible = structureDecoder.decodeBooleanElement(descriptor, 8)
                    value = value or 256
                }
                9 -> {
                    hasGutter = structureDecoder.decodeBooleanElement(descriptor, 9)
                    value = value or 512
                }
                else -> {
                    // Any index outside 0..9, other than the -1 end marker, is rejected with
                    // UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
        }
        structureDecoder.endStructure(descriptor)
        return ServiceGridWidget(
            value,
            items,
            bgColor,
            columns,
            cta,
            widthPercent,
            id,
            eventParams,
            topMargin,
            visible,
            hasGutter
        )
    }

    override fun serialize(encoder: Encoder, value: ServiceGridWidget) {
        val structureEncoder =
            encoder.beginStructure(descriptor)
        // items is written only when it is non-empty or the format asks for defaults; any empty
        // list compares equal to emptyList().
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 0) || value.items != emptyList<ServiceGridItem>())
            structureEncoder.encodeSerializableElement(
                descriptor,
                0,
                ServiceGridWidget.lazySerializers[0].value as KSerializer<Any>,
                value.items
            )
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 1) || value.bgColor != null)
            structureEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                BgColorSerializer,
                value.bgColor
            )
        // columns is skipped at 4 and width_percent at 100, matching the values these checks treat
        // as defaults.
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 2) || value.columns != 4)
            structureEncoder.encodeIntElement(descriptor, 2, value.columns)
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 3) || value.cta != null)
            structureEncoder.encodeNullableSerializableElement(descriptor, 3, CtaSerializer, value.cta)
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 4) || value.widthPercent != 100)
            structureEncoder.encodeIntElement(descriptor, 4, value.widthPercent)
        // id, cta, bg_color and event_params follow the same rule: each is emitted only when
        // non-null unless defaults are requested, and goes through the nullable path so a null can
        // be written.
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 5) || value.id != null)
            structureEncoder.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.id)
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 6) || value.eventParams != null)
            structureEncoder.encodeNullableSerializableElement(
                descriptor,
                6,
                ServiceGridWidget.lazySerializers[6].value as KSerializer<Any>,
                value.eventParams
            )
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 7) || value.topMargin != 0)
            structureEncoder.encodeIntElement(descriptor, 7, value.topMargin)
        // visible is written only when false and has_gutter only when true, so the usual
        // visible-true, no-gutter pair produces no output for either.
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 8) || !value.visible)
            structureEncoder.encodeBooleanElement(descriptor, 8, value.visible)
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 9) || value.hasGutter)
            structureEncoder.encodeBooleanElement(descriptor, 9, value.hasGutter)
        structureEncoder.endStructure(descriptor)
    }

}
