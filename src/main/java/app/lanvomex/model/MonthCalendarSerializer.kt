/*
 * Reads and writes MonthCalendarPayload: a month grid with a title, today and selected date
 * strings, previous and next calls to action, weekday labels, a list of CalendarDayItem days and
 * eleven optional colours. The descriptor fixes eighteen element names and their index order, and
 * childSerializers, deserialize and serialize all rely on those same indices. Decoding keeps each
 * element in a local and sets bit n of a mask for element n, then hands the mask and the locals to
 * MonthCalendarPayload's mask-taking constructor. Encoding leaves out elements still at their
 * default unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.components.ColorComponent
import app.components.ColorComponentSerializer
import app.components.CtaComponent
import app.components.CtaComponentSerializer
import app.components.TitleComponent
import app.components.TitleComponentSerializer

/**
 * A singleton with no mutable state; each call keeps its progress in locals, so one instance
 * serves every call.
 */
object MonthCalendarSerializer : GeneratedSerializer<MonthCalendarPayload> {
    /**
     * Element order here defines each index used below: title is 0, today is 1, and so on through
     * icon_color at 17. Every element is marked optional, so a missing key is not a decoding
     * error. The count 18 must match the number of addElement calls. A new field must be appended
     * here and given the same index in all three methods.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.panchangv2.model.MonthCalendarPayload", MonthCalendarSerializer, 18).apply {
        addElement("title", true)
        addElement("today", true)
        addElement("selected_date", true)
        addElement("prev_cta", true)
        addElement("next_cta", true)
        addElement("weekdays", true)
        // days holds CalendarDayItem values, and its serializer comes from lazyChildSerializers
        // slot 6 rather than from a direct reference.
        addElement("days", true)
        addElement("header_bg_color", true)
        addElement("header_text_color", true)
        addElement("sunday_bg_color", true)
        addElement("sunday_text_color", true)
        addElement("date_text_color", true)
        addElement("lorsanix_text_color", true)
        addElement("selected_bg_color", true)
        addElement("selected_text_color", true)
        addElement("grid_line_color", true)
        addElement("border_color", true)
        addElement("icon_color", true)
    }

    /**
     * Returns one serializer per element, in descriptor order. Nullable components and colours are
     * wrapped with .nullable. The two lists, weekdays and days, come from
     * MonthCalendarPayload.lazyChildSerializers at 5 and 6, and those slots must be set or the !!
     * throws.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = MonthCalendarPayload.lazyChildSerializers
        val colorSerializer = ColorComponentSerializer
        val ctaSerializer = CtaComponentSerializer
        val stringSerializer = String.serializer()
        return arrayOf(
            TitleComponentSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            ctaSerializer.nullable,
            ctaSerializer.nullable,
            lazySerializers[5]!!.value,
            lazySerializers[6]!!.value,
            colorSerializer.nullable,
            colorSerializer.nullable,
            colorSerializer.nullable,
            colorSerializer.nullable,
            colorSerializer.nullable,
            colorSerializer.nullable,
            colorSerializer.nullable,
            colorSerializer.nullable,
            colorSerializer.nullable,
            colorSerializer.nullable,
            colorSerializer.nullable
        )
    }

    /**
     * Elements are read in whatever order the decoder yields them. The casts of the lazy list
     * serializers to concrete list types are unchecked, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): MonthCalendarPayload {
        val descriptor = this.descriptor
        // beginStructure must come before any element read, and endStructure must come after the
        // loop.
        val input = decoder.beginStructure(descriptor)
        val lazySerializers = MonthCalendarPayload.lazyChildSerializers
        // Every local starts as null. An element that never appears stays null and its mask bit
        // stays clear, so the mask is what tells an absent element apart from a present one.
        var headerTextColor: ColorComponent? = null
        var selectedBgColor: ColorComponent? = null
        var lorsanixTextColor: ColorComponent? = null
        var dateTextColor: ColorComponent? = null
        var sundayBgColor: ColorComponent? = null
        var sundayTextColor: ColorComponent? = null
        var selectedTextColor: ColorComponent? = null
        var gridLineColor: ColorComponent? = null
        var borderColor: ColorComponent? = null
        var iconColor: ColorComponent? = null
        var weekdays: List<String>? = null
        var days: List<CalendarDayItem>? = null
        var headerBgColor: ColorComponent? = null
        var title: TitleComponent? = null
        var today: String? = null
        var selectedDate: String? = null
        var prevCta: CtaComponent? = null
        var nextCta: CtaComponent? = null
        // Bit n is set once element n has been read. Example: input holding only title and days
        // gives 1 or 64 = 65; input with all 18 elements gives 262143, which is 2^18 - 1.
        var mask = 0
        loop@ while (true) {
            // decodeElementIndex yields the next element's index or DECODE_DONE. A repeated key
            // re-enters its branch, and any index outside 0..17 ends in UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The value decoded so far is passed back as the previous value, so a repeated
                    // key hands the serializer the earlier result to replace or combine.
                    title = input.decodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, title)
                    mask = mask or 1
                }
                1 -> {
                    today = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), today)
                    mask = mask or 2
                }
                2 -> {
                    selectedDate = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), selectedDate)
                    mask = mask or 4
                }
                3 -> {
                    prevCta = input.decodeNullableSerializableElement(descriptor, 3, CtaComponentSerializer, prevCta)
                    mask = mask or 8
                }
                4 -> {
                    nextCta = input.decodeNullableSerializableElement(descriptor, 4, CtaComponentSerializer, nextCta)
                    mask = mask or 16
                }
                5 -> {
                    // The lists use the non-nullable decode call, matching the non-null list
                    // serializers listed in childSerializers. Slot 5 must be non-null for the !!
                    // to pass.
                    weekdays = input.decodeSerializableElement(descriptor, 5, lazySerializers[5]!!.value as DeserializationStrategy<List<String>>, weekdays)
                    mask = mask or 32
                }
                6 -> {
                    // Slot 6 is cast to a list of CalendarDayItem. If that slot held a serializer
                    // for another type, the mismatch would surface only when the items are used.
                    days = input.decodeSerializableElement(descriptor, 6, lazySerializers[6]!!.value as DeserializationStrategy<List<CalendarDayItem>>, days)
                    mask = mask or 64
                }
                7 -> {
                    headerBgColor = input.decodeNullableSerializableElement(descriptor, 7, ColorComponentSerializer, headerBgColor)
                    mask = mask or 128
                }
                8 -> {
                    headerTextColor = input.decodeNullableSerializableElement(descriptor, 8, ColorComponentSerializer, headerTextColor)
                    mask = mask or 256
                }
                9 -> {
                    sundayBgColor = input.decodeNullableSerializableElement(descriptor, 9, ColorComponentSerializer, sundayBgColor)
                    mask = mask or 512
                }
                10 -> {
                    sundayTextColor = input.decodeNullableSerializableElement(descriptor, 10, ColorComponentSerializer, sundayTextColor)
                    mask = mask or 1024
                }
                11 -> {
                    dateTextColor = input.decodeNullableSerializableElement(descriptor, 11, ColorComponentSerializer, dateTextColor)
                    mask = mask or 2048
                }
                12 -> {
                    lorsanixTextColor = input.decodeNullableSerializableElement(descriptor, 12, ColorComponentSerializer, lorsanixTextColor)
                    mask = mask or 4096
                }
                13 -> {
                    selectedBgColor = input.decodeNullableSerializableElement(descriptor, 13, ColorComponentSerializer, selectedBgColor)
                    mask = mask or 8192
                }
                14 -> {
                    selectedTextColor = input.decodeNullableSerializableElement(descriptor, 14, ColorComponentSerializer, selectedTextColor)
                    mask = mask or 16384
                }
                15 -> {
                    gridLineColor = input.decodeNullableSerializableElement(descriptor, 15, ColorComponentSerializer, gridLineColor)
                    mask = mask or 32768
                }
                16 -> {
                    borderColor = input.decodeNullableSerializableElement(descriptor, 16, ColorComponentSerializer, borderColor)
                    mask = mask or 65536
                }
                17 -> {
                    iconColor = input.decodeNullableSerializableElement(descriptor, 17, ColorComponentSerializer, iconColor)
                    // 131072 is 2^17, the bit for the last element, icon_color.
                    mask = mask or 131072
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened above. It runs only after DECODE_DONE; an exception thrown
        // inside the loop skips it.
        input.endStructure(descriptor)
        // Arguments follow the constructor's order, with the mask first and weekdays and days
        // before the colours, not the order in which the locals are declared.
        return MonthCalendarPayload(mask, title, today, selectedDate, prevCta, nextCta, weekdays, days, headerBgColor, headerTextColor, sundayBgColor, sundayTextColor, dateTextColor, lorsanixTextColor, selectedBgColor, selectedTextColor, gridLineColor, borderColor, iconColor)
    }

    /**
     * An element is written only when shouldEncodeElementDefault says defaults must be encoded, or
     * when its value differs from its default: null for the components and colours, an empty list
     * for weekdays and days.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: MonthCalendarPayload) {
        val v = value
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        val lazySerializers = MonthCalendarPayload.lazyChildSerializers
        val colorSerializer = ColorComponentSerializer
        // With defaults off, a null title is left out entirely. With defaults on, it is written as
        // an explicit null.
        if (output.shouldEncodeElementDefault(descriptor, 0) || v.title != null) {
            output.encodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, v.title)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || v.today != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), v.today)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || v.selectedDate != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), v.selectedDate)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || v.prevCta != null) {
            output.encodeNullableSerializableElement(descriptor, 3, CtaComponentSerializer, v.prevCta)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || v.nextCta != null) {
            output.encodeNullableSerializableElement(descriptor, 4, CtaComponentSerializer, v.nextCta)
        }
        // The comparison is by list content, so any empty list counts as the default and is
        // skipped, whatever list instance it is.
        if (output.shouldEncodeElementDefault(descriptor, 5) || v.weekdays != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 5, lazySerializers[5]!!.value as SerializationStrategy<List<String>>, v.weekdays)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || v.days != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 6, lazySerializers[6]!!.value as SerializationStrategy<List<CalendarDayItem>>, v.days)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || v.headerBgColor != null) {
            output.encodeNullableSerializableElement(descriptor, 7, colorSerializer, v.headerBgColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || v.headerTextColor != null) {
            output.encodeNullableSerializableElement(descriptor, 8, colorSerializer, v.headerTextColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || v.sundayBgColor != null) {
            output.encodeNullableSerializableElement(descriptor, 9, colorSerializer, v.sundayBgColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || v.sundayTextColor != null) {
            output.encodeNullableSerializableElement(descriptor, 10, colorSerializer, v.sundayTextColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || v.dateTextColor != null) {
            output.encodeNullableSerializableElement(descriptor, 11, colorSerializer, v.dateTextColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || v.lorsanixTextColor != null) {
            output.encodeNullableSerializableElement(descriptor, 12, colorSerializer, v.lorsanixTextColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || v.selectedBgColor != null) {
            output.encodeNullableSerializableElement(descriptor, 13, colorSerializer, v.selectedBgColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 14) || v.selectedTextColor != null) {
            output.encodeNullableSerializableElement(descriptor, 14, colorSerializer, v.selectedTextColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 15) || v.gridLineColor != null) {
            output.encodeNullableSerializableElement(descriptor, 15, colorSerializer, v.gridLineColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 16) || v.borderColor != null) {
            output.encodeNullableSerializableElement(descriptor, 16, colorSerializer, v.borderColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 17) || v.iconColor != null) {
            output.encodeNullableSerializableElement(descriptor, 17, colorSerializer, v.iconColor)
        }
        // Every element write above must fall between beginStructure and this endStructure.
        output.endStructure(descriptor)
    }
}
