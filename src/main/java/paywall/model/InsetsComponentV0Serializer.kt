/*
 * Reads and writes the four int insets top, bottom, left and right as optional elements.
 * deserialize starts each side at 0, overwrites it from the indices the decoder reports until -1,
 * and then builds the model. serialize writes a side only when the format asks for defaults or the
 * side is non-zero, so a skipped side reads back as the same 0. The descriptor's element order,
 * the childSerializers array and the when branches must share indices 0 to 3.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object InsetsComponentV0Serializer : GeneratedSerializer<InsetsComponentV0> {
    /**
     * The count 4 must equal the number of addElement calls; the true flag marks each side
     * optional, so input lacking a side is accepted.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.InsetsComponentV0", this, 4).apply {
            addElement("top", true)
            addElement("bottom", true)
            addElement("left", true)
            addElement("right", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Int elements are non-nullable primitives.
        val intElem = IntSerializer
        return arrayOf(intElem, intElem, intElem, intElem)
    }

    override fun deserialize(decoder: Decoder): InsetsComponentV0 {
        val input = decoder.beginStructure(descriptor)
        var top = 0
        var bottom = 0
        var left = 0
        var right = 0

        var cont = true
        while (cont) {
            // Keys may arrive in any order. A repeated key overwrites the earlier int, and any
            // index that is not -1 or 0 to 3 throws UnknownFieldException.
            val idx = input.decodeElementIndex(descriptor)
            when (idx) {
                -1 -> cont = false
                0 -> top = input.decodeIntElement(descriptor, 0)
                1 -> bottom = input.decodeIntElement(descriptor, 1)
                2 -> left = input.decodeIntElement(descriptor, 2)
                3 -> right = input.decodeIntElement(descriptor, 3)
                else -> throw UnknownFieldException(idx)
            }
        }
        input.endStructure(descriptor)

        // Every side is marked as given, so a side read as 0 stays 0.
        return InsetsComponentV0(15, top, bottom, left, right)
    }

    override fun serialize(encoder: Encoder, value: InsetsComponentV0) {
        // Example: top 8 with the other sides 0 writes only element 0, unless
        // shouldEncodeElementDefault returns true.
        val output = encoder.beginStructure(descriptor)

        // top
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.top != 0) {
            output.encodeIntElement(descriptor, 0, value.top)
        }
        // bottom
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.bottom != 0) {
            output.encodeIntElement(descriptor, 1, value.bottom)
        }
        // left
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.left != 0) {
            output.encodeIntElement(descriptor, 2, value.left)
        }
        // right
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.right != 0) {
            output.encodeIntElement(descriptor, 3, value.right)
        }

        output.endStructure(descriptor)
    }
}
