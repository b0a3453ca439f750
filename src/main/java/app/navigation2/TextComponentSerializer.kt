/*
 * Encodes and decodes TextComponent by hand in the plugin-generated style, under the serial name
 * text with thirteen fields. text at index 0 is the only element not marked optional, and
 * serialize always writes it. The other twelve are written only when they differ from their
 * compared defaults or the format asks for defaults. The descriptor order defines the indices that
 * childSerializers, deserialize and serialize share, so adding or moving a field means editing all
 * four in step. CtaSerializer handles the nested cta, and the event_params map reuses the
 * serializer TextComponent exposes at index 9.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.navigation2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TextComponentSerializer : GeneratedSerializer<TextComponent> {
    /**
     * The thirteen addElement calls must stay equal in number to the count passed here; text alone
     * passes false, making it a required element, while the remaining twelve pass true.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("text", this, 13).apply {
        addElement("text", false)
        addElement("style", true)
        addElement("color", true)
        addElement("bg_color", true)
        addElement("cta", true)
        addElement("max_lines", true)
        addElement("width_percent", true)
        addElement("text_align", true)
        addElement("id", true)
        addElement("event_params", true)
        addElement("top_margin", true)
        addElement("visible", true)
        addElement("has_gutter", true)
    }

    /**
     * Only event_params borrows from TextComponent.childSerializers; the other entries are built
     * here, with ints and booleans left non-nullable to match the decodeIntElement and
     * decodeBooleanElement calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = TextComponent.childSerializers()
        return arrayOf(
            String.serializer(),                    // text (required)
            String.serializer().nullable,           // style
            String.serializer().nullable,           // color
            String.serializer().nullable,           // bg_color
            CtaSerializer.nullable,                 // cta
            Int.serializer(),                       // max_lines
            Int.serializer(),                       // width_percent
            String.serializer().nullable,           // text_align
            String.serializer().nullable,           // id
            (childSerializers[9] as KSerializer<Map<String, String>>).nullable, // event_params
            Int.serializer(),                       // top_margin
            Boolean.serializer(),                   // visible
            Boolean.serializer()                    // has_gutter
        )
    }


    /**
     * Collects fields into locals in whatever order the input gives them; a repeated field
     * overwrites the earlier one, and nullable fields receive their current value as the previous
     * value.
     */
    override fun deserialize(decoder: Decoder): TextComponent {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)

        // text starts null and stays null if the input lacks it, in which case bit 0 of bitMask
        // also remains clear.
        var text: String? = null
        var style: String? = null
        var color: String? = null
        var bgColor: String? = null
        var cta: CtaComponent? = null
        // Zero and false are only starting values for omitted fields; for example, input with just
        // text and max_lines 3 passes maxLines = 3 and widthPercent = 0, with bitMask = 1 or (1
        // shl 5) = 33.
        var maxLines = 0
        var widthPercent = 0
        var textAlign: String? = null
        var id: String? = null
        var eventParams: Map<String, String>? = null
        var top_margin = 0
        // Receives the visible element at index 11 and is passed to the constructor in that
        // position.
        var isExpanded: Boolean = false
        var has_gutter: Boolean = false
        var bitMask = 0
        var done = false

        // Fetched once before the loop and used only to decode event_params at index 9.
        val childSerializers = TextComponent.childSerializers()

        while (!done) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> {
                    // Read with decodeStringElement, unlike the other string fields, which go
                    // through the nullable serializable path.
                    text = composite.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or (1 shl 0)
                }
                1 -> {
                    style = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), style)
                    bitMask = bitMask or (1 shl 1)
                }
                2 -> {
                    color = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), color)
                    bitMask = bitMask or (1 shl 2)
                }
                3 -> {
                    bgColor = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), bgColor)
                    bitMask = bitMask or (1 shl 3)
                }
                4 -> {
                    cta = composite.decodeNullableSerializableElement(descriptor, 4, CtaSerializer, cta)
                    bitMask = bitMask or (1 shl 4)
                }
                5 -> {
                    // max_lines, width_percent and top_margin are plain ints, so they are decoded
                    // without a previous value or null handling.
                    maxLines = composite.decodeIntElement(descriptor, 5)
                    bitMask = bitMask or (1 shl 5)
                }
                6 -> {
                    widthPercent = composite.decodeIntElement(descriptor, 6)
                    bitMask = bitMask or (1 shl 6)
                }
                7 -> {
                    textAlign = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), textAlign)
                    bitMask = bitMask or (1 shl 7)
                }
                8 -> {
                    id = composite.decodeNullableSerializableElement(descriptor, 8, String.serializer(), id)
                    bitMask = bitMask or (1 shl 8)
                }
                9 -> {
                    eventParams = composite.decodeNullableSerializableElement(
                        descriptor, 9, childSerializers[9] as KSerializer<Map<String, String>>, eventParams
                    )
                    bitMask = bitMask or (1 shl 9)
                }
                10 -> {
                    top_margin = composite.decodeIntElement(descriptor, 10)
                    bitMask = bitMask or (1 shl 10)
                }
                11 -> {
                    isExpanded = composite.decodeBooleanElement(descriptor, 11)
                    bitMask = bitMask or (1 shl 11)
                }
                12 -> {
                    has_gutter = composite.decodeBooleanElement(descriptor, 12)
                    bitMask = bitMask or (1 shl 12)
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)

        // The seen-fields mask lets the constructor apply defaults for absent fields
        return TextComponent(
            bitMask,
            text,
            style,
            color,
            bgColor,
            cta,
            maxLines,
            widthPercent,
            textAlign,
            id,
            eventParams,
            top_margin,
            isExpanded,
            has_gutter
        )
    }

    /**
     * Writes element 0 unconditionally, then the remaining twelve in index order, each behind a
     * default check.
     */
    override fun serialize(encoder: Encoder, value: TextComponent) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        val childSerializers = TextComponent.childSerializers()

        // text has no guard, so every encoded TextComponent carries its text even when the format
        // skips defaults.
        composite.encodeStringElement(descriptor, 0, value.text)

        // Nullable strings and objects are compared against null, so a set style, color, bg_color,
        // cta, text_align or id is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.style != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.style)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.color != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.color)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.bgColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.bgColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.cta != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, CtaSerializer, value.cta)
        }
        // max_lines is compared against Int.MAX_VALUE; for example, 2 is written while
        // Int.MAX_VALUE is skipped unless defaults are requested.
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.maxLines != Int.MAX_VALUE) {
            composite.encodeIntElement(descriptor, 5, value.maxLines)
        }
        // width_percent is skipped at 100, top_margin at 24, and visible and has_gutter at true,
        // matching the constants in each guard below.
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.widthPercent != 100) {
            composite.encodeIntElement(descriptor, 6, value.widthPercent)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.textAlign != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.textAlign)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.id != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.id)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.eventParams != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 9, childSerializers[9] as KSerializer<Map<String, String>>, value.eventParams
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.topMargin != 24) {
            composite.encodeIntElement(descriptor, 10, value.topMargin)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.visible != true) {
            composite.encodeBooleanElement(descriptor, 11, value.visible)
        }
        // has_gutter = false is written, while true is left out under default settings.
        if (composite.shouldEncodeElementDefault(descriptor, 12) || value.hasGutter != true) {
            composite.encodeBooleanElement(descriptor, 12, value.hasGutter)
        }

        // Closes the structure only after all thirteen elements have been considered.
        composite.endStructure(descriptor)
    }
}
