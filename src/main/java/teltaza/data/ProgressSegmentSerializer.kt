/*
 * Converts ProgressSegmentsV0 to and from a structure of four integer elements (width, height,
 * spacing, corner_radius) and two nullable color strings. Decoding starts the integers at 0 and
 * the colors at null, and marks each element it reads in a bit mask. It then passes that mask to
 * the ProgressSegmentsV0 constructor, which substitutes the class defaults for unmarked elements.
 * Encoding drops an integer equal to its default (28, 8, 16, 8) and drops a null color, unless the
 * encoder asks for defaults. An all-default object therefore encodes to an empty structure and
 * still decodes back to the same values.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package teltaza.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ProgressSegmentSerializer : GeneratedSerializer<ProgressSegmentsV0> {
    /**
     * Built in init. All six elements are optional, which lets decoding accept input that omits
     * any of them.
     */
    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.teltaza.data.ProgressSegmentsV0", this, 6)
        serialDescriptor.addElement("width", true)
        serialDescriptor.addElement("height", true)
        serialDescriptor.addElement("spacing", true)
        serialDescriptor.addElement("corner_radius", true)
        serialDescriptor.addElement("active_color", true)
        serialDescriptor.addElement("inactive_color", true)
        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer: KSerializer<String> = String.serializer()
        val activeColorSerializer: KSerializer<String?> = stringSerializer.nullable
        val inactiveColorSerializer: KSerializer<String?> = stringSerializer.nullable
        // The array is filled slot by slot in element-index order. requireNoNulls confirms that
        // all six slots were set and returns the array typed as non-null.
        val serializers: Array<KSerializer<*>?> = arrayOfNulls(6)
        val intSerializer: KSerializer<Int> = Int.serializer()
        serializers[0] = intSerializer
        serializers[1] = intSerializer
        serializers[2] = intSerializer
        serializers[3] = intSerializer
        serializers[4] = activeColorSerializer
        serializers[5] = inactiveColorSerializer
        return serializers.requireNoNulls()
    }

    override fun deserialize(decoder: Decoder): ProgressSegmentsV0 {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // One bit per element that was present in the input
        var idx: Int = 0
        // 0 is only a placeholder. If width never appears, bit 0 stays clear and the constructor
        // substitutes 28.
        var width: Int = 0
        var height: Int = 0
        var spacing: Int = 0
        var cornerRadius: Int = 0
        var activeColor: String? = null
        var inactiveColor: String? = null
        var reading: Boolean = true
        while (reading) {
            val nextField: Int = compositeDecoder.decodeElementIndex(descriptor)
            when (nextField) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    // Integer elements are read with decodeIntElement rather than a nullable
                    // serializer, so their values are never null.
                    width = compositeDecoder.decodeIntElement(descriptor, 0)
                    idx = idx or (1 shl 0)
                }
                1 -> {
                    height = compositeDecoder.decodeIntElement(descriptor, 1)
                    idx = idx or (1 shl 1)
                }
                2 -> {
                    spacing = compositeDecoder.decodeIntElement(descriptor, 2)
                    idx = idx or (1 shl 2)
                }
                3 -> {
                    cornerRadius = compositeDecoder.decodeIntElement(descriptor, 3)
                    idx = idx or (1 shl 3)
                }
                4 -> {
                    activeColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), activeColor)
                    idx = idx or (1 shl 4)
                }
                5 -> {
                    inactiveColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), inactiveColor)
                    idx = idx or (1 shl 5)
                }
                else -> throw UnknownFieldException(nextField)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Example: input holding only height 12 gives idx = 2. Width, spacing and cornerRadius
        // arrive as 0 with clear bits and become 28, 16 and 8, while height keeps 12.
        return ProgressSegmentsV0(idx, width, height, spacing, cornerRadius, activeColor, inactiveColor)
    }

    override fun serialize(encoder: Encoder, value: ProgressSegmentsV0) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // The literal 28 must equal the default in ProgressSegmentsV0; otherwise an omitted width
        // would decode to a different number. A width of 28 is omitted, while a width of 30 is
        // written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.width != 28) {
            compositeEncoder.encodeIntElement(descriptor, 0, value.width)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.height != 8) {
            compositeEncoder.encodeIntElement(descriptor, 1, value.height)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.spacing != 16) {
            compositeEncoder.encodeIntElement(descriptor, 2, value.spacing)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.cornerRadius != 8) {
            compositeEncoder.encodeIntElement(descriptor, 3, value.cornerRadius)
        }
        val activeColor: String? = value.activeColor
        // The colors use the null rule instead: they are left out when null unless defaults are
        // requested.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || activeColor != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), activeColor)
        }
        val inactiveColor: String? = value.inactiveColor
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || inactiveColor != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, String.serializer(), inactiveColor)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
