/*
 * Converts TextBoxComponent to and from a structured encoding with ten nullable elements. These
 * cover the text, its font, size and style, the height, foreground and background colors, and the
 * read more, read less and line-count settings. Indices 0 to 9 come from the order of the
 * addElement calls and must stay aligned with childSerializers and with the numbered branches in
 * deserialize and serialize. Decoding collects each element into a local and builds the component
 * once the decoder reports the end. Encoding writes each element in index order, omitting nulls
 * unless the composite's y check holds.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.components

import kotlinx.serialization.UnknownFieldException
import na0.g
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object TextBoxComponentSerializer : GeneratedSerializer<TextBoxComponent> {
    /**
     * All ten elements are optional, so an empty input object decodes to a component with every
     * field null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.common.components.TextBoxComponent", this, 10).apply {
        addElement("text", true) // 0
        addElement("font", true) // 1
        addElement("size", true) // 2
        addElement("style", true) // 3
        addElement("height", true) // 4
        addElement("fg_color", true) // 5
        addElement("bg_color", true) // 6
        addElement("read_more_text", true) // 7
        addElement("read_less_text", true) // 8
        addElement("read_more_lines", true) // 9
    }

    /**
     * By index, the value types run string, string, int, string, int, color, color, string,
     * string, int, each wrapped by g.B.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(g.B(StringSerializer), g.B(StringSerializer), g.B(IntSerializer), g.B(StringSerializer), g.B(IntSerializer), g.B(ColorComponentSerializer), g.B(ColorComponentSerializer), g.B(StringSerializer), g.B(StringSerializer), g.B(IntSerializer))

    override fun deserialize(decoder: Decoder): TextBoxComponent {
        // seen0 sets bit n per decoded element; with ten elements the highest bit is 1 shl 9
        // (512), well within an Int.
        var seen0 = 0
        var text: String? = null
        var font: String? = null
        var size: Int? = null
        var style: String? = null
        var height: Int? = null
        var fgColor: ColorComponent? = null
        var bgColor: ColorComponent? = null
        var readMoreText: String? = null
        var readLessText: String? = null
        var readMoreLines: Int? = null
        // Decoding starts only after all locals are set to null, which is the value any absent
        // element keeps.
        val composite = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // decodeElementIndex yields -1 at the end of the structure, and an index of 10 or more
            // throws UnknownFieldException.
            when (val i = composite.decodeElementIndex(descriptor)) {
                -1 -> break@loop

                0 -> {
                    text = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, text) as String?
                    seen0 = seen0 or (1 shl 0)
                }

                1 -> {
                    font = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, font) as String?
                    seen0 = seen0 or (1 shl 1)
                }

                2 -> {
                    size = composite.decodeNullableSerializableElement(descriptor, 2, IntSerializer, size) as Int?
                    seen0 = seen0 or (1 shl 2)
                }

                3 -> {
                    style = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, style) as String?
                    seen0 = seen0 or (1 shl 3)
                }

                4 -> {
                    height = composite.decodeNullableSerializableElement(descriptor, 4, IntSerializer, height) as Int?
                    seen0 = seen0 or (1 shl 4)
                }

                5 -> {
                    fgColor = composite.decodeNullableSerializableElement(descriptor, 5, ColorComponentSerializer, fgColor) as ColorComponent?
                    seen0 = seen0 or (1 shl 5)
                }

                6 -> {
                    bgColor = composite.decodeNullableSerializableElement(descriptor, 6, ColorComponentSerializer, bgColor) as ColorComponent?
                    seen0 = seen0 or (1 shl 6)
                }

                7 -> {
                    // read_more_text, read_less_text and read_more_lines decode independently, so
                    // any of them may be set while the others stay null.
                    readMoreText = composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer, readMoreText) as String?
                    seen0 = seen0 or (1 shl 7)
                }

                8 -> {
                    readLessText = composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer, readLessText) as String?
                    seen0 = seen0 or (1 shl 8)
                }

                9 -> {
                    readMoreLines = composite.decodeNullableSerializableElement(descriptor, 9, IntSerializer, readMoreLines) as Int?
                    seen0 = seen0 or (1 shl 9)
                }

                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // Example: input {"text": "Hi", "read_more_lines": 3} produces text "Hi" and readMoreLines
        // 3, with the remaining eight fields null.
        return TextBoxComponent(text = text, font = font, size = size, style = style, height = height, fgColor = fgColor, bgColor = bgColor, readMoreText = readMoreText, readLessText = readLessText, readMoreLines = readMoreLines)
    }

    /**
     * Null and absent both become null on decode, so dropping nulls here loses nothing on a round
     * trip. When y on the descriptor returns true, null elements are written as well.
     */
    override fun serialize(encoder: Encoder, value: TextBoxComponent) {
        val composite = encoder.beginStructure(descriptor)
        if ((composite.y(descriptor) || value.text != null)) composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.text)
        if ((composite.y(descriptor) || value.font != null)) composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.font)
        if ((composite.y(descriptor) || value.size != null)) composite.encodeNullableSerializableElement(descriptor, 2, IntSerializer, value.size)
        if ((composite.y(descriptor) || value.style != null)) composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.style)
        if ((composite.y(descriptor) || value.height != null)) composite.encodeNullableSerializableElement(descriptor, 4, IntSerializer, value.height)
        if ((composite.y(descriptor) || value.fgColor != null)) composite.encodeNullableSerializableElement(descriptor, 5, ColorComponentSerializer, value.fgColor)
        if ((composite.y(descriptor) || value.bgColor != null)) composite.encodeNullableSerializableElement(descriptor, 6, ColorComponentSerializer, value.bgColor)
        if ((composite.y(descriptor) || value.readMoreText != null)) composite.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.readMoreText)
        if ((composite.y(descriptor) || value.readLessText != null)) composite.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.readLessText)
        if ((composite.y(descriptor) || value.readMoreLines != null)) composite.encodeNullableSerializableElement(descriptor, 9, IntSerializer, value.readMoreLines)
        // endStructure closes the structure opened above after the tenth element, whether or not
        // anything was written.
        composite.endStructure(descriptor)
    }
}
