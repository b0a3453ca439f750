/*
 * Converts ButtonComponent to and from kotlinx.serialization formats through nine named elements,
 * indexed 0 to 8. The descriptor, childSerializers, deserialize and serialize all use that one
 * index order, so adding or moving a field means changing all four together. Decoding accepts
 * elements in any order, marks each one in a bitmask and hands the mask to ButtonComponent's
 * secondary constructor. Encoding leaves out null fields and a false selected flag unless the
 * encoder's y check passes.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.components2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ButtonComponentSerializer :
    GeneratedSerializer<ButtonComponent> {
    /**
     * The second argument, 9, is the element count, and it has to match the number of addElement
     * calls below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.common.ButtonComponent", this, 9).apply {
            // Every element is added as optional (second argument true), so input may leave any of
            // them out. The names are the wire names, for example "fg_color" for fgColor.
            addElement("cta", true)
            addElement("fg_color", true)
            addElement("bg_color", true)
            addElement("sel_fg_color", true)
            addElement("sel_bg_color", true)
            addElement("icon", true)
            addElement("title", true)
            addElement("border", true)
            addElement("selected", true)
        }

    /**
     * Entry i serves element i of the descriptor. The object fields use nullable wrappers, while
     * selected, a plain Boolean, uses BooleanSerializer directly.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            CtaComponentSerializer.nullable,
            ColorComponentSerializer.nullable,
            ColorComponentSerializer.nullable,
            ColorComponentSerializer.nullable,
            ColorComponentSerializer.nullable,
            IconComponentSerializer.nullable,
            TitleComponentSerializer.nullable,
            BorderComponentSerializer.nullable,
            BooleanSerializer)
    }

    /**
     * Starts from the same null and false values the class uses as defaults. It then loops until
     * the decoder returns -1, the library's signal that no elements remain.
     */
    override fun deserialize(decoder: Decoder): ButtonComponent {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var cta: CtaComponent? = null
        var fgColor: ColorComponent? = null
        var bgColor: ColorComponent? = null
        var selFgColor: ColorComponent? = null
        var selBgColor: ColorComponent? = null
        var icon: IconComponent? = null
        var title: TitleComponent? = null
        var border: BorderComponent? = null
        var selected = false
        // Bit n is set once element n has been read. For example, input with only "bg_color" and
        // "selected" gives seen = 4 or 256 = 260.
        var seen = 0
        var shouldContinue = true
        while (shouldContinue) {
            // Any index other than -1 and 0 to 8 ends decoding with UnknownFieldException.
            when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> shouldContinue = false
                0 -> {
                    cta = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, CtaComponentSerializer, cta)
                    seen = seen or 1
                }

                1 -> {
                    fgColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer, fgColor)
                    seen = seen or 2
                }

                2 -> {
                    bgColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, ColorComponentSerializer, bgColor)
                    seen = seen or 4
                }

                3 -> {
                    selFgColor =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, selFgColor)
                    seen = seen or 8
                }

                4 -> {
                    selBgColor =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 4, ColorComponentSerializer, selBgColor)
                    seen = seen or 16
                }

                5 -> {
                    icon = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, IconComponentSerializer, icon)
                    seen = seen or 32
                }

                6 -> {
                    title = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, TitleComponentSerializer, title)
                    seen = seen or 64
                }

                7 -> {
                    border = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, BorderComponentSerializer, border)
                    seen = seen or 128
                }

                8 -> {
                    // Unlike the other elements, selected is decoded as a non-nullable primitive,
                    // with no previous value passed in.
                    selected = compositeDecoder.decodeBooleanElement(descriptor, 8)
                    seen = seen or 256
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // endStructure must come after the loop and before the object is built, matching
        // beginStructure above.
        compositeDecoder.endStructure(descriptor)
        // The secondary constructor applies seen. It keeps a field only if its bit is set and
        // otherwise uses null, or false for selected.
        return ButtonComponent(
            seen,
            cta,
            fgColor,
            bgColor,
            selFgColor,
            selBgColor,
            icon,
            title,
            border,
            selected
        )
    }

    /**
     * Writes the elements in index order between beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, value: ButtonComponent) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Each element is written when y(descriptor) returns true or the field is not null. With y
        // false, a button that has only a title is written as the single "title" element.
        if (compositeEncoder.y(descriptor) || value.cta != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, CtaComponentSerializer, value.cta)
        }
        if (compositeEncoder.y(descriptor) || value.fgColor != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer, value.fgColor)
        }
        if (compositeEncoder.y(descriptor) || value.bgColor != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, ColorComponentSerializer, value.bgColor)
        }
        if (compositeEncoder.y(descriptor) || value.selFgColor != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, value.selFgColor)
        }
        if (compositeEncoder.y(descriptor) || value.selBgColor != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, ColorComponentSerializer, value.selBgColor)
        }
        if (compositeEncoder.y(descriptor) || value.icon != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, IconComponentSerializer, value.icon)
        }
        if (compositeEncoder.y(descriptor) || value.title != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, TitleComponentSerializer, value.title)
        }
        if (compositeEncoder.y(descriptor) || value.border != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 7, BorderComponentSerializer, value.border)
        }
        // With y false, selected is written only when true. A false value is left out and decodes
        // back through the false start value.
        if (compositeEncoder.y(descriptor) || value.selected) {
            compositeEncoder.encodeBooleanElement(descriptor, 8, value.selected)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
