/*
 * Converts TodayPanelPayload to and from kotlinx.serialization formats over twelve optional
 * elements: titles, a block list, two panel buttons, a festival carousel, colors and background
 * media. The descriptor ties each key to an index from 0 to 11, and childSerializers, deserialize
 * and serialize must all use that order. Decoding gathers fields into locals in whatever order
 * keys arrive, then builds the payload once the object ends. Encoding writes fields in index order
 * and leaves out any still at null or an empty list, unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import app.components.ColorComponent
import app.components.MediaComponent
import app.components.TitleComponent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TodayPanelPayloadSerializer : GeneratedSerializer<TodayPanelPayload> {
    /**
     * All twelve elements are optional, so any subset of keys decodes. Inserting or reordering an
     * addElement call shifts every later index, and the other three members must be changed to
     * match.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.panchangv2.model.TodayPanelPayload", this, 12).apply {
            addElement("weekday", true)
            addElement("day", true)
            addElement("month_year", true)
            addElement("lines", true)
            addElement("sunrise", true)
            addElement("sunset", true)
            addElement("primary_button", true)
            addElement("share_button", true)
            addElement("festivals", true)
            addElement("bg_color", true)
            addElement("bg_image", true)
            addElement("divider_color", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only index 3, the lines list, takes its serializer from
        // TodayPanelPayload.lazySerializers, resolved through value on first use. Every other slot
        // is a nullable serializer built inline, in descriptor order.
        val lazySerializers = TodayPanelPayload.lazySerializers
        return arrayOf(
            TitleComponent.serializer().nullable,
            TitleComponent.serializer().nullable,
            TitleComponent.serializer().nullable,
            lazySerializers[3].value,
            TitleComponent.serializer().nullable,
            TitleComponent.serializer().nullable,
            PanelButtonPayload.serializer().nullable,
            PanelButtonPayload.serializer().nullable,
            FestivalCarouselPayload.serializer().nullable,
            ColorComponent.serializer().nullable,
            MediaComponent.serializer().nullable,
            ColorComponent.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): TodayPanelPayload {
        val lazySerializers = TodayPanelPayload.lazySerializers
        val composite = decoder.beginStructure(descriptor)
        // One bit is set per index as it is read, 1 shl index. For example, weekday sets 0x1,
        // lines sets 0x8, festivals sets 0x100 and divider_color sets 0x800.
        var bitMask = 0
        var weekday: TitleComponent? = null
        var day: TitleComponent? = null
        var monthYear: TitleComponent? = null
        var lines: List<Block>? = null
        var sunrise: TitleComponent? = null
        var sunset: TitleComponent? = null
        var primaryButton: PanelButtonPayload? = null
        var shareButton: PanelButtonPayload? = null
        var festivals: FestivalCarouselPayload? = null
        var bgColor: ColorComponent? = null
        var bgImage: MediaComponent? = null
        var dividerColor: ColorComponent? = null

        var shouldContinue = true
        while (shouldContinue) {
            // Indices come in input order, not descriptor order, and -1 marks the end of the
            // object. An index with no branch throws UnknownFieldException.
            val index = composite.decodeElementIndex(descriptor)
            when(index) {
                -1 -> shouldContinue = false
                0 -> {
                    bitMask = bitMask or 0x1
                    weekday = composite.decodeNullableSerializableElement(descriptor, 0, TitleComponent.serializer(), weekday)
                }
                1 -> {
                    bitMask = bitMask or 0x2
                    day = composite.decodeNullableSerializableElement(descriptor, 1, TitleComponent.serializer(), day)
                }
                2 -> {
                    bitMask = bitMask or 0x4
                    monthYear = composite.decodeNullableSerializableElement(descriptor, 2, TitleComponent.serializer(), monthYear)
                }
                3 -> {
                    bitMask = bitMask or 0x8
                    // lines is the only non-nullable element, so it uses decodeSerializableElement
                    // with the list serializer cast unchecked to KSerializer<List<Block>>. Passing
                    // the current lines as previousValue gives a repeated key the earlier list.
                    lines = composite.decodeSerializableElement(descriptor, 3, lazySerializers[3].value as KSerializer<List<Block>>, lines)
                }
                4 -> {
                    bitMask = bitMask or 0x10
                    sunrise = composite.decodeNullableSerializableElement(descriptor, 4, TitleComponent.serializer(), sunrise)
                }
                5 -> {
                    bitMask = bitMask or 0x20
                    sunset = composite.decodeNullableSerializableElement(descriptor, 5, TitleComponent.serializer(), sunset)
                }
                6 -> {
                    bitMask = bitMask or 0x40
                    // primary_button and share_button share PanelButtonPayload's serializer but
                    // stay separate fields at indices 6 and 7.
                    primaryButton = composite.decodeNullableSerializableElement(descriptor, 6, PanelButtonPayload.serializer(), primaryButton)
                }
                7 -> {
                    bitMask = bitMask or 0x80
                    shareButton = composite.decodeNullableSerializableElement(descriptor, 7, PanelButtonPayload.serializer(), shareButton)
                }
                8 -> {
                    bitMask = bitMask or 0x100
                    festivals = composite.decodeNullableSerializableElement(descriptor, 8, FestivalCarouselPayload.serializer(), festivals)
                }
                9 -> {
                    bitMask = bitMask or 0x200
                    bgColor = composite.decodeNullableSerializableElement(descriptor, 9, ColorComponent.serializer(), bgColor)
                }
                10 -> {
                    bitMask = bitMask or 0x400
                    bgImage = composite.decodeNullableSerializableElement(descriptor, 10, MediaComponent.serializer(), bgImage)
                }
                11 -> {
                    bitMask = bitMask or 0x800
                    dividerColor = composite.decodeNullableSerializableElement(descriptor, 11, ColorComponent.serializer(), dividerColor)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must follow the loop so the decoder can close the object begun in
        // beginStructure.
        composite.endStructure(descriptor)
        // Arguments are passed by position and must match the constructor order. A missing lines
        // key becomes an empty list; any other missing key stays null. For example, input holding
        // only day and sunrise sets those two, gives lines = [], and leaves the rest null.
        return TodayPanelPayload(weekday, day, monthYear, lines ?: emptyList(), sunrise, sunset, primaryButton, shareButton, festivals, bgColor, bgImage, dividerColor)
    }

    override fun serialize(encoder: Encoder, value: TodayPanelPayload) {
        // lazySerializers is fetched again because the encoder needs the same list serializer at
        // index 3.
        val lazySerializers = TodayPanelPayload.lazySerializers
        val composite = encoder.beginStructure(descriptor)
        // Each field is written when shouldEncodeElementDefault is true, as when a format encodes
        // defaults, or when the field differs from its default. With defaults off, a null weekday
        // is skipped entirely.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.weekday != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, TitleComponent.serializer(), value.weekday)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.day != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, TitleComponent.serializer(), value.day)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.monthYear != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, TitleComponent.serializer(), value.monthYear)
        }
        // lines is compared to emptyList by list equality, so any empty list counts as the default
        // and is omitted. This matches decoding, which turns a missing lines key back into an
        // empty list.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.lines != emptyList<Block>()) {
            composite.encodeSerializableElement(descriptor, 3, lazySerializers[3].value as KSerializer<List<Block>>, value.lines)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.sunrise != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, TitleComponent.serializer(), value.sunrise)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.sunset != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, TitleComponent.serializer(), value.sunset)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.primaryButton != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, PanelButtonPayload.serializer(), value.primaryButton)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.shareButton != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, PanelButtonPayload.serializer(), value.shareButton)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.festivals != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, FestivalCarouselPayload.serializer(), value.festivals)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.bgColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 9, ColorComponent.serializer(), value.bgColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.bgImage != null) {
            composite.encodeNullableSerializableElement(descriptor, 10, MediaComponent.serializer(), value.bgImage)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.dividerColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 11, ColorComponent.serializer(), value.dividerColor)
        }
        // Closing the structure finishes the object after every present field has been written.
        composite.endStructure(descriptor)
    }
}
