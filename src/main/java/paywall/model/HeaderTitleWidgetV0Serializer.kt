/*
 * Converts Header values, under the serial name header_title_widget_v0, to and from any
 * kotlinx.serialization format. The descriptor lists twelve optional elements. Their indices drive
 * the when branches of deserialize, the if chain of serialize and the order of childSerializers.
 * The map at index 1 and the title list at index 10 take their serializers from
 * Header.lazySerializers, while the color, border and subtitle elements use their own serializer
 * objects. deserialize records each element read as a bit in seenMask and passes it as seen1;
 * serialize leaves out elements that equal their skip values.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import app.navigation2.TextComponent

/**
 * Unchecked casts are needed because the lazySerializers entries are read back as KSerializer of
 * the concrete Map and List types.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class)
object HeaderTitleWidgetV0Serializer : GeneratedSerializer<Header> {

    /**
     * All twelve elements are optional; the addElement order assigns indices 0 to 11, which must
     * stay in step with childSerializers, deserialize and serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("header_title_widget_v0", this, 12).apply {
            addElement("widget_id", true)
            addElement("event_params", true)
            addElement("visible", true)
            addElement("width_percent", true)
            addElement("has_gutter", true)
            addElement("top_margin", true)
            addElement("position", true)
            addElement("has_bg", true)
            addElement("bg_color", true)
            addElement("border", true)
            addElement("title", true)
            addElement("subtitle", true)
        }

    /**
     * Entries 1 and 10 index Header.lazySerializers with the same numbers as their element
     * indices; title, unlike the other reference-typed elements, is not wrapped as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer.nullable,
            (Header.lazySerializers[1]!!.value as KSerializer<Map<String, String>>).nullable,
            BooleanSerializer,
            IntSerializer,
            BooleanSerializer,
            IntSerializer,
            IntSerializer,
            BooleanSerializer,
            ColorComponentV0Serializer.nullable,
            BorderComponentV0Serializer.nullable,
            Header.lazySerializers[10]!!.value,
            SubtitleV0Serializer.nullable
        )

    override fun deserialize(decoder: Decoder): Header {
        val input = (decoder).beginStructure(descriptor)
        // This is read once and shared by the index 1 and index 10 branches; the !! there requires
        // both entries to be present.
        val localSerializers = Header.lazySerializers
        var seenMask = 0
        // These starting values are only placeholders for elements the input leaves out; seen1 is
        // what tells the constructor which elements were actually read.
        var __widgetId: String? = null
        var __eventParams: Map<String, String>? = null
        var __visible = false
        var __widthPercent = 0
        var __hasGutter = false
        var __topMargin = 0
        var __position = 0
        var __hasBg = false
        var __bgColor: ColorComponentV0? = null
        var __border: BorderComponentV0? = null
        var __title: List<TextComponent>? = null
        var __subtitle: SubtitleV0? = null
        mainLoop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                DECODE_DONE -> break@mainLoop
                0 -> {
                    __widgetId = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, __widgetId).also { seenMask = seenMask or 0x00000001 }
                }
                1 -> {
                    // The lazy entry is cast to a serializer for a map of strings to strings
                    // before the element is decoded.
                    __eventParams = input.decodeNullableSerializableElement(descriptor, 1, localSerializers[1]!!.value as KSerializer<Map<String, String>>, __eventParams).also { seenMask = seenMask or 0x00000002 }
                }
                2 -> {
                    __visible = input.decodeBooleanElement(descriptor, 2).also { seenMask = seenMask or 0x00000004 }
                }
                3 -> {
                    __widthPercent = input.decodeIntElement(descriptor, 3).also { seenMask = seenMask or 0x00000008 }
                }
                4 -> {
                    __hasGutter = input.decodeBooleanElement(descriptor, 4).also { seenMask = seenMask or 0x00000010 }
                }
                5 -> {
                    __topMargin = input.decodeIntElement(descriptor, 5).also { seenMask = seenMask or 0x00000020 }
                }
                6 -> {
                    __position = input.decodeIntElement(descriptor, 6).also { seenMask = seenMask or 0x00000040 }
                }
                7 -> {
                    __hasBg = input.decodeBooleanElement(descriptor, 7).also { seenMask = seenMask or 0x00000080 }
                }
                8 -> {
                    __bgColor = input.decodeNullableSerializableElement(descriptor, 8, ColorComponentV0Serializer, __bgColor).also { seenMask = seenMask or 0x00000100 }
                }
                9 -> {
                    __border = input.decodeNullableSerializableElement(descriptor, 9, BorderComponentV0Serializer, __border).also { seenMask = seenMask or 0x00000200 }
                }
                10 -> {
                    // title is decoded with the non-nullable call and the list serializer; if the
                    // key is absent, __title stays null and bit 0x400 stays clear.
                    __title = input.decodeSerializableElement(descriptor, 10, localSerializers[10]!!.value as KSerializer<List<TextComponent>>, __title).also { seenMask = seenMask or 0x00000400 }
                }
                11 -> {
                    __subtitle = input.decodeNullableSerializableElement(descriptor, 11, SubtitleV0Serializer, __subtitle).also { seenMask = seenMask or 0x00000800 }
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Example: input with only widget_id and title gives seenMask 0x1 or 0x400 = 0x401.
        return Header(
            seen1 = seenMask,
            widgetId = __widgetId,
            eventParams = __eventParams,
            visible = __visible,
            widthPercent = __widthPercent,
            hasGutter = __hasGutter,
            topMargin = __topMargin,
            position = __position,
            hasBg = __hasBg,
            bgColor = __bgColor,
            border = __border,
            title = __title,
            subtitle = __subtitle
        )
    }

    /**
     * A Header whose elements all sit at their skip values, with an empty title, produces an empty
     * structure unless the encoder encodes defaults.
     */
    override fun serialize(encoder: Encoder, value: Header) {
        val output = (encoder).beginStructure(descriptor)
        // These are the same lazy serializers used in deserialize, so indices 1 and 10 are encoded
        // with the serializers they are decoded with.
        val localSerializers = Header.lazySerializers
        // Nullable elements, here and at indices 1, 8, 9 and 11, are written only when non-null,
        // unless the encoder requests defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.widgetId != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.widgetId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.eventParams != null) {
            output.encodeNullableSerializableElement(descriptor, 1, localSerializers[1]!!.value as KSerializer<Map<String, String>>, value.eventParams)
        }
        // The boolean tests differ: visible and has_gutter are written only when false, and has_bg
        // only when true.
        if (output.shouldEncodeElementDefault(descriptor, 2) || !value.visible) {
            output.encodeBooleanElement(descriptor, 2, value.visible)
        }
        // Integers are skipped at their skip values: width_percent at 100, top_margin at 24 and
        // position at 0. For example, a width_percent of 80 is written and 100 is not.
        if (output.shouldEncodeElementDefault(descriptor, 3) || 100 != value.widthPercent) {
            output.encodeIntElement(descriptor, 3, value.widthPercent)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || !value.hasGutter) {
            output.encodeBooleanElement(descriptor, 4, value.hasGutter)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || 24 != value.topMargin) {
            output.encodeIntElement(descriptor, 5, value.topMargin)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || 0 != value.position) {
            output.encodeIntElement(descriptor, 6, value.position)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.hasBg) {
            output.encodeBooleanElement(descriptor, 7, value.hasBg)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.bgColor != null) {
            output.encodeNullableSerializableElement(descriptor, 8, ColorComponentV0Serializer, value.bgColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.border != null) {
            output.encodeNullableSerializableElement(descriptor, 9, BorderComponentV0Serializer, value.border)
        }
        // title is compared with an empty list by equality, so any non-empty list is written and
        // an empty one is dropped unless defaults are forced.
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.title != emptyList<TextComponent>()) {
            output.encodeSerializableElement(descriptor, 10, localSerializers[10]!!.value as KSerializer<List<TextComponent>>, value.title)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.subtitle != null) {
            output.encodeNullableSerializableElement(descriptor, 11, SubtitleV0Serializer, value.subtitle)
        }
        output.endStructure(descriptor)
    }
}
