/*
 * Serializes RatingsBreakdown as a structure of five Int elements, named one through five at
 * indices 0 to 4. serialize leaves out any count of 0 unless the encoder asks for defaults.
 * deserialize accepts elements in any order and leaves missing counts at 0. It records the present
 * counts in a bit mask that is passed to the RatingsBreakdown constructor. The descriptor names,
 * the five IntSerializer entries and the index cases must stay aligned.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package puja.payload

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RatingsBreakdownSerializer : GeneratedSerializer<RatingsBreakdown> {
    /**
     * Passing true as the second addElement argument marks each count as optional, so decoding
     * does not fail when a count is missing from the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.features.puja.model.l2.RatingsBreakdown",
        this,
        5
    ).apply {
        addElement("one", true)
        addElement("two", true)
        addElement("three", true)
        addElement("four", true)
        addElement("five", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer,
        IntSerializer,
        IntSerializer,
        IntSerializer,
        IntSerializer
    )

    override fun serialize(encoder: Encoder, value: RatingsBreakdown) {
        val serialDesc = descriptor
        val localOutput: CompositeEncoder = encoder.beginStructure(serialDesc)
        // shouldEncodeElementDefault is true when the format is set to encode defaults. Otherwise
        // the count is written only when it is nonzero: one = 0 writes nothing for index 0, while
        // one = 3 writes it.
        if (localOutput.shouldEncodeElementDefault(serialDesc, 0) || value.one != 0) {
            localOutput.encodeIntElement(serialDesc, 0, value.one)
        }
        if (localOutput.shouldEncodeElementDefault(serialDesc, 1) || value.two != 0) {
            localOutput.encodeIntElement(serialDesc, 1, value.two)
        }
        if (localOutput.shouldEncodeElementDefault(serialDesc, 2) || value.three != 0) {
            localOutput.encodeIntElement(serialDesc, 2, value.three)
        }
        if (localOutput.shouldEncodeElementDefault(serialDesc, 3) || value.four != 0) {
            localOutput.encodeIntElement(serialDesc, 3, value.four)
        }
        if (localOutput.shouldEncodeElementDefault(serialDesc, 4) || value.five != 0) {
            localOutput.encodeIntElement(serialDesc, 4, value.five)
        }
        localOutput.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): RatingsBreakdown {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        val loop = true
        var bitMask0 = 0
        var local0: Int = 0
        var local1: Int = 0
        var local2: Int = 0
        var local3: Int = 0
        var local4: Int = 0
        while (loop) {
            // Indices arrive in input order, not descriptor order. If an index appears twice, the
            // later value overwrites the earlier local.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                // -1: every element has been read
                -1 -> break
                0 -> {
                    local0 = input.decodeIntElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    local1 = input.decodeIntElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    local2 = input.decodeIntElement(descriptor, 2)
                    bitMask0 = bitMask0 or 0x4
                }
                3 -> {
                    local3 = input.decodeIntElement(descriptor, 3)
                    bitMask0 = bitMask0 or 0x8
                }
                4 -> {
                    local4 = input.decodeIntElement(descriptor, 4)
                    bitMask0 = bitMask0 or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Each bit marks one decoded count, from 0x1 for one up to 0x10 for five. For example,
        // input with only three and five gives 0x4 or 0x10 = 0x14, and the other counts stay 0.
        return RatingsBreakdown(bitMask0, local0, local1, local2, local3, local4)
    }
}
