/*
 * Converts Inset to and from a five-element structure: four integer sides, top, leading, trailing
 * and bottom, and a sticky flag. None of the elements is nullable. Absent sides decode as 0 and an
 * absent sticky as true, and on encoding each element still at that value is left out unless the
 * encoder asks for defaults. The descriptor order fixes the indices 0 to 4 that deserialize and
 * serialize both use.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.components2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object InsetsComponentSerializer : GeneratedSerializer<Inset> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.common.InsetsComponent", InsetsComponentSerializer, 5).apply {
        addElement("top", true)
        addElement("leading", true)
        addElement("trailing", true)
        addElement("bottom", true)
        addElement("sticky", true)
    }

    /**
     * Entry i pairs with descriptor element i; these four Int serializers and one Boolean
     * serializer are the non-null forms.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer, // top
        IntSerializer, // leading
        IntSerializer, // trailing
        IntSerializer, // bottom
        BooleanSerializer, // sticky
    )

    override fun deserialize(decoder: Decoder): Inset {
        val descriptor = descriptor
        var top: Int = 0
        var leading: Int = 0
        var trailing: Int = 0
        var bottom: Int = 0
        // sticky starts true, not false, so input without a sticky key yields a sticky inset.
        var sticky: Boolean = true

        val composite = decoder.beginStructure(descriptor)
        var loop = true
        // Example: input with only top 8 and bottom 4 leaves leading and trailing at 0 and sticky
        // at true; a repeated key takes its last value, since each branch overwrites the local.
        while (loop) {
            when (val idx = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> top = composite.decodeIntElement(descriptor, 0)
                1 -> leading = composite.decodeIntElement(descriptor, 1)
                2 -> trailing = composite.decodeIntElement(descriptor, 2)
                3 -> bottom = composite.decodeIntElement(descriptor, 3)
                4 -> sticky = composite.decodeBooleanElement(descriptor, 4)
                else -> throw UnknownFieldException(idx)
            }
        }
        composite.endStructure(descriptor)

        return Inset(
            top = top,
            leading = leading,
            trailing = trailing,
            bottom = bottom,
            sticky = sticky,

            )
    }

    override fun serialize(encoder: Encoder, value: Inset) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)

        // An element equal to its default is written only when the encoder asks for defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.top != 0) {
            composite.encodeIntElement(descriptor, 0, value.top)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.leading != 0) {
            composite.encodeIntElement(descriptor, 1, value.leading)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.trailing != 0) {
            composite.encodeIntElement(descriptor, 2, value.trailing)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.bottom != 0) {
            composite.encodeIntElement(descriptor, 3, value.bottom)
        }
        // Because the default is true, only sticky = false is written when defaults are off; a
        // sticky inset of all zeros writes no elements at all.
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.sticky != true) {
            composite.encodeBooleanElement(descriptor, 4, value.sticky)
        }

        composite.endStructure(descriptor)
    }
}
