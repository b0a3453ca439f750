/*
 * Converts SectionHeaderAccentV0, a nullable color string and an Int height, to and from any
 * kotlinx.serialization format. deserialize turns the bitmask of elements read into a choice of
 * constructor call. Each call names only the parameters that were present, so the others take the
 * class's own defaults. serialize writes color only when non-null and height only when it is not
 * 1, unless the encoder requests defaults.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object SectionHeaderAccentV0Serializer : GeneratedSerializer<SectionHeaderAccentV0> {

    /**
     * Index 0 is color and index 1 is height; these must match the bits and branches in
     * deserialize and serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.SectionHeaderAccentV0", this, 2).apply {
            addElement("color", true)
            addElement("height", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer.nullable,
            IntSerializer
        )

    override fun deserialize(decoder: Decoder): SectionHeaderAccentV0 {
        val input = (decoder).beginStructure(descriptor)
        var seenMask = 0
        var __color: String? = null
        // 0 reaches the constructor only in branches where height was read; otherwise the
        // constructor default is used.
        var __height = 0
        mainLoop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                DECODE_DONE -> break@mainLoop
                0 -> {
                    __color = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, __color).also { seenMask = seenMask or 0x00000001 }
                }
                1 -> {
                    __height = input.decodeIntElement(descriptor, 1).also { seenMask = seenMask or 0x00000002 }
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Bit 0x1 means color was read and 0x2 means height was read. For example, input with only
        // color gives 0x1 and calls the constructor with color alone, and mask 0 from an empty
        // object falls to the no-argument call.
        return when (seenMask) {
            0x00000003 -> SectionHeaderAccentV0(color = __color, height = __height)
            0x00000001 -> SectionHeaderAccentV0(color = __color)
            0x00000002 -> SectionHeaderAccentV0(height = __height)
            else -> SectionHeaderAccentV0()
        }
    }

    override fun serialize(encoder: Encoder, value: SectionHeaderAccentV0) {
        val output = (encoder).beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.color != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.color)
        }
        // Height 1 is absent from the output, so decoding it back takes the constructor's default
        // for height.
        if (output.shouldEncodeElementDefault(descriptor, 1) || 1 != value.height) {
            output.encodeIntElement(descriptor, 1, value.height)
        }
        output.endStructure(descriptor)
    }
}
