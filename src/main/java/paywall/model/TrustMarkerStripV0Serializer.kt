/*
 * Serializes a trust marker strip widget state under the name trust_marker_strip_v0 with twelve
 * optional elements: the common widget fields, layout and background settings, then media
 * position, media and title. The descriptor assigns each element its index, childSerializers lists
 * serializers in that same order, and deserialize and serialize dispatch on those indices.
 * Decoding starts every local at its default and overwrites only the fields present in the input.
 * Encoding skips any field equal to that same default unless the format asks for defaults, so both
 * methods must keep the same default values.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import app.navigation2.TextComponent
import app.navigation2.TextComponentSerializer
import kotlinx.serialization.Contextual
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
import app.components.MediaComponent
import app.components.MediaComponentSerializer

/**
 * Serializer for [TrustMarkerStripState].
 */
@OptIn(InternalSerializationApi::class)
object TrustMarkerStripV0Serializer : GeneratedSerializer<TrustMarkerStripState> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("trust_marker_strip_v0", this, 12).apply {
            // Every element is marked optional, so input may omit any of them and decoding keeps
            // the local default.
            addElement("widget_id", true)
            addElement("event_params", true)
            addElement("visible", true)

            addElement("width_percent", true)
            addElement("has_gutter", true)
            addElement("top_margin", true)

            addElement("height", true)
            addElement("has_bg", true)
            addElement("bg_color", true)

            addElement("media_position", true)
            addElement("media", true)
            addElement("title", true)
        }

    /**
     * Index positions here must line up with the descriptor and with the when branches in
     * deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only entry 1 of the model's lazily held serializer array is used, for the event_params
        // map whose values are contextual.
        val extraCommonSerializer = TrustMarkerStripState.serializers

        return arrayOf(
            // widget_id (nullable)
            String.serializer().nullable,
            // event_params (nullable map)
            extraCommonSerializer[1].value.nullable,

            // visible
            Boolean.serializer(),

            // width_percent
            Int.serializer(),
            // has_gutter
            Boolean.serializer(),
            // top_margin
            Int.serializer(),
            // height (nullable)
            Int.serializer().nullable,

            // has_bg
            Boolean.serializer(),
            // bg_color (nullable)
            ColorComponentV0Serializer.nullable,

            // media_position
            String.serializer(),
            // media (nullable)
            MediaComponentSerializer.nullable,
            // title (nullable)
            TextComponentSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): TrustMarkerStripState {
        val dec = decoder.beginStructure(descriptor)
        val extraCommonSerializer = TrustMarkerStripState.serializers

        // These starting values are the defaults a missing field keeps; they must equal the
        // defaults checked in serialize.
        var widgetId: String? = null
        var eventParams: Map<String, @Contextual Any?>? = null
        var visible = true

        var widthPercent = 100
        var hasGutter = true
        var topMargin = 0

        var height: Int? = null

        var hasBg = false
        var bgColor: ColorComponentV0? = null

        // Absent media_position leaves this as leading.
        var mediaPosition = "leading"
        var media: MediaComponent? = null
        var title: TextComponent? = null

        var index = 0
        var done = false
        while (done.not()) {
            // An index of -1 ends the loop; an index above 11 throws UnknownFieldException.
            index = dec.decodeElementIndex(descriptor)
            when (index) {
                -1 -> done = true

                0 -> widgetId = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), widgetId)
                // Decoded through the nullable-element call, so an explicit null in the input
                // stays null.
                1 -> eventParams = dec.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    extraCommonSerializer[1].value,
                    eventParams,
                )
                2 -> visible = dec.decodeBooleanElement(descriptor, 2)

                3 -> widthPercent = dec.decodeIntElement(descriptor, 3)
                4 -> hasGutter = dec.decodeBooleanElement(descriptor, 4)
                5 -> topMargin = dec.decodeIntElement(descriptor, 5)

                // Height stays nullable, unlike width percent and top margin, which are plain
                // ints.
                6 -> height = dec.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), height)

                7 -> hasBg = dec.decodeBooleanElement(descriptor, 7)
                // A missing bg_color stays null even when hasBg is true, because the two are
                // decoded independently.
                8 -> bgColor = dec.decodeNullableSerializableElement(descriptor, 8, ColorComponentV0Serializer, bgColor)

                9 -> mediaPosition = dec.decodeStringElement(descriptor, 9)
                10 -> media = dec.decodeNullableSerializableElement(descriptor, 10, MediaComponentSerializer, media)
                11 -> title = dec.decodeNullableSerializableElement(descriptor, 11, TextComponentSerializer, title)

                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure runs only after the loop sees -1, closing the structure opened above.
        dec.endStructure(descriptor)

        return TrustMarkerStripState(
            widgetId = widgetId,
            eventParams = eventParams,
            visible = visible,
            widthPercent = widthPercent,
            hasGutter = hasGutter,
            topMargin = topMargin,
            height = height,
            hasBg = hasBg,
            bgColor = bgColor,
            mediaPosition = mediaPosition,
            media = media,
            title = title,
        )
    }

    /**
     * Each element is written when the format requests defaults or its value differs from the
     * default used in deserialize, so a round trip restores the skipped fields.
     */
    override fun serialize(encoder: Encoder, value: TrustMarkerStripState) {
        val extraCommonSerializer = TrustMarkerStripState.serializers
        val enc = encoder.beginStructure(descriptor)

        // widgetId is omitted when null unless defaults are encoded.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.widgetId != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.widgetId)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.eventParams != null) {
            enc.encodeNullableSerializableElement(
                descriptor,
                1,
                extraCommonSerializer[1].value,
                value.eventParams,
            )
        }
        // visible is written only when false, unless defaults are encoded.
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.visible != true) {
            enc.encodeBooleanElement(descriptor, 2, value.visible)
        }

        // For example, widthPercent 80 is written, while 100 is skipped and reads back as 100
        // through the decoder default.
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.widthPercent != 100) {
            enc.encodeIntElement(descriptor, 3, value.widthPercent)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.hasGutter != true) {
            enc.encodeBooleanElement(descriptor, 4, value.hasGutter)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.topMargin != 0) {
            enc.encodeIntElement(descriptor, 5, value.topMargin)
        }

        if (enc.shouldEncodeElementDefault(descriptor, 6) || value.height != null) {
            enc.encodeNullableSerializableElement(descriptor, 6, Int.serializer(), value.height)
        }

        // hasBg is written only when true, unless defaults are encoded.
        if (enc.shouldEncodeElementDefault(descriptor, 7) || value.hasBg != false) {
            enc.encodeBooleanElement(descriptor, 7, value.hasBg)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 8) || value.bgColor != null) {
            enc.encodeNullableSerializableElement(descriptor, 8, ColorComponentV0Serializer, value.bgColor)
        }

        // String comparison is by value, so any string equal to leading is treated as the default
        // and omitted.
        if (enc.shouldEncodeElementDefault(descriptor, 9) || value.mediaPosition != "leading") {
            enc.encodeStringElement(descriptor, 9, value.mediaPosition)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 10) || value.media != null) {
            enc.encodeNullableSerializableElement(descriptor, 10, MediaComponentSerializer, value.media)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 11) || value.title != null) {
            enc.encodeNullableSerializableElement(descriptor, 11, TextComponentSerializer, value.title)
        }

        // Closes the structure after all twelve elements have been considered.
        enc.endStructure(descriptor)
    }
}
