/*
 * Converts TitleComponent to and from any kotlinx.serialization format, with six optional
 * elements: text, size, style, font, fg_color and bg_color. The descriptor fixes each element's
 * index. childSerializers lists their serializers in that same order, and deserialize and
 * serialize use those indices to read and write each field. Decoding gathers the fields plus a
 * bitmask of which ones appeared, then passes both to TitleComponent's constructor. Encoding
 * leaves out a null field unless the format asks for defaults to be written.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.components

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object TitleComponentSerializer : kotlinx.serialization.internal.GeneratedSerializer<TitleComponent> {
   
    /**
     * Each element is added with the optional flag set, so a missing key is not an error; the
     * order of these calls fixes indices 0 to 5, used below.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.fennevia.common.components.TitleComponent", this, 6).apply {
        addElement("text", true)
        addElement("size", true)
        addElement("style", true)
        addElement("font", true)
        addElement("fg_color", true)
        addElement("bg_color", true)
    }

    /**
     * The array must follow the descriptor's index order; every entry is nullable so that an
     * explicit null in the input decodes, and both colors share ColorComponentSerializer.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        val stringSerializer = String.serializer()
        val text = stringSerializer.nullable
        val size = Int.serializer().nullable
        val style = stringSerializer.nullable
        val font = stringSerializer.nullable
        val colorSerializer = ColorComponentSerializer
        return arrayOf<kotlinx.serialization.KSerializer<*>>(text, size, style, font, colorSerializer.nullable, colorSerializer.nullable)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): TitleComponent {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var text: String? = null
        var decoding = true
        var size: Int? = null
        var style: String? = null
        var font: String? = null
        var fgColor: ColorComponent? = null
        var bgColor: ColorComponent? = null
        // Bitmask of the elements read, where bit n is set when index n is decoded; for example,
        // input with only text and fg_color gives 0b10001 = 17.
        var seen = 0
        while (decoding) {
            // Runs until the decoder returns -1, meaning no elements remain; any index outside 0
            // to 5 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    // The value already held is passed as the previous value, so a key that
                    // repeats hands the decoder the earlier result.
                    text = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), text)
                    seen = seen or 0b1
                }
                1 -> {
                    val intSerializer = Int.serializer()
                    size = input.decodeNullableSerializableElement(descriptor, 1, intSerializer, size)
                    seen = seen or 0b10
                }
                2 -> {
                    style = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), style)
                    seen = seen or 0b100
                }
                3 -> {
                    font = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), font)
                    seen = seen or 0b1000
                }
                4 -> {
                    fgColor = input.decodeNullableSerializableElement(descriptor, 4, ColorComponentSerializer, fgColor)
                    seen = seen or 0b10000
                }
                5 -> {
                    bgColor = input.decodeNullableSerializableElement(descriptor, 5, ColorComponentSerializer, bgColor)
                    seen = seen or 0b100000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Called only after the loop has seen -1, so the decoder closes the structure once every
        // element has been consumed.
        input.endStructure(descriptor)
        // The bitmask goes first, then the fields in descriptor order; any field that was never
        // seen is still null here.
        return TitleComponent(seen, text, size, style, font, fgColor, bgColor)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: TitleComponent) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // A field is written when it is non-null or when the format asks for defaults, so a null
        // field is otherwise left out; the same test repeats for each element below.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.text != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.text)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.size != null) {
            val intSerializer = Int.serializer()
            output.encodeNullableSerializableElement(descriptor, 1, intSerializer, value.size)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.style != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.style)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.font != null) {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.font)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.fgColor != null) {
            output.encodeNullableSerializableElement(descriptor, 4, ColorComponentSerializer, value.fgColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.bgColor != null) {
            output.encodeNullableSerializableElement(descriptor, 5, ColorComponentSerializer, value.bgColor)
        }
        // Closes the structure only after every element has had its chance to be written.
        output.endStructure(descriptor)
    }
}
