/*
 * Converts FilterDividerV0 values to and from any kotlinx.serialization format, one element at a
 * time. The descriptor fixes four element names and their indices 0 to 3, and deserialize,
 * serialize and childSerializers all depend on those indices. deserialize accepts the elements in
 * any order and sets one bit for each element it reads. It then passes that mask to the
 * FilterDividerV0 constructor as seen1, together with the decoded values. serialize writes an
 * element only when it differs from its skip value, or when the encoder asks for defaults.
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
object FilterDividerV0Serializer : GeneratedSerializer<FilterDividerV0> {

    /**
     * Every element is added as optional, so input may leave out any of them; the order of the
     * addElement calls assigns indices 0 to 3.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.FilterDividerV0", this, 4).apply {
            addElement("layout", true)
            addElement("width", true)
            addElement("height", true)
            addElement("color", true)
        }

    /**
     * The order must match the descriptor indices; width is the only plain IntSerializer, because
     * it is decoded as a non-null Int.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer.nullable,
            IntSerializer,
            IntSerializer.nullable,
            StringSerializer.nullable
        )

    override fun deserialize(decoder: Decoder): FilterDividerV0 {
        val input = (decoder).beginStructure(descriptor)
        var seenMask = 0
        var __layout: String? = null
        // 0 is only a placeholder for an absent width; in that case bit 0x2 stays clear in seen1.
        var __width = 0
        var __height: Int? = null
        var __color: String? = null
        mainLoop@ while (true) {
            // Any index outside 0 to 3 ends decoding with UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                DECODE_DONE -> break@mainLoop
                0 -> {
                    // A key that appears twice leaves the last value read, and its bit is simply
                    // set again.
                    __layout = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, __layout).also { seenMask = seenMask or 0x00000001 }
                }
                1 -> {
                    __width = input.decodeIntElement(descriptor, 1).also { seenMask = seenMask or 0x00000002 }
                }
                2 -> {
                    __height = input.decodeNullableSerializableElement(descriptor, 2, IntSerializer, __height).also { seenMask = seenMask or 0x00000004 }
                }
                3 -> {
                    __color = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, __color).also { seenMask = seenMask or 0x00000008 }
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Example: input holding only width and color gives seenMask 0x2 or 0x8 = 0xA, which marks
        // layout and height as never read.
        return FilterDividerV0(
            seen1 = seenMask,
            layout = __layout,
            width = __width,
            height = __height,
            color = __color
        )
    }

    override fun serialize(encoder: Encoder, value: FilterDividerV0) {
        val output = (encoder).beginStructure(descriptor)
        // Nullable elements, here and at indices 2 and 3, are written only when non-null, unless
        // the encoder asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.layout != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.layout)
        }
        // width is skipped when it equals 1, so width 1 is left out of the output while width 0 or
        // 5 is written.
        if (output.shouldEncodeElementDefault(descriptor, 1) || 1 != value.width) {
            output.encodeIntElement(descriptor, 1, value.width)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.height != null) {
            output.encodeNullableSerializableElement(descriptor, 2, IntSerializer, value.height)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.color != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.color)
        }
        output.endStructure(descriptor)
    }
}
