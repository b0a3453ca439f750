/*
 * Converts SkuLayoutTheme to and from a structure of four optional keys: a column count and three
 * spacing values in dp. serialize skips each key whose value equals its default unless the format
 * encodes defaults. deserialize gathers keys in any order into locals and a presence mask, then
 * passes them together to the constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package paywall.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [SkuLayoutTheme].
 *
 * Every key is optional. A field is written only when it differs from its default
 * (3 columns, 10.0 for each spacing) or when the format encodes defaults.
 */
@OptIn(InternalSerializationApi::class)
object SkuLayoutThemeSerializer : GeneratedSerializer<SkuLayoutTheme> {

    /**
     * Element order fixes the indices 0 to 3 that childSerializers, serialize and deserialize all
     * use; the true flag lets input omit any key.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.SkuLayoutTheme", this, 4).apply {
            addElement("columns", true)
            addElement("item_spacing_dp", true)
            addElement("row_spacing_dp", true)
            addElement("timeline_spacing_dp", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            IntSerializer,   // columns
            FloatSerializer,  // itemSpacingDp
            FloatSerializer,  // rowSpacingDp
            FloatSerializer   // timelineSpacingDp
        )

    override fun serialize(encoder: Encoder, value: SkuLayoutTheme) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.columns != 3) {
            output.encodeIntElement(descriptor, 0, value.columns)
        }
        // Floats are compared with compareTo, so NaN counts as different from 10.0 and is written.
        // A value of 10.0 is skipped and 12.5 is written.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.itemSpacingDp.compareTo(10.0f) != 0) {
            output.encodeFloatElement(descriptor, 1, value.itemSpacingDp)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.rowSpacingDp.compareTo(10.0f) != 0) {
            output.encodeFloatElement(descriptor, 2, value.rowSpacingDp)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.timelineSpacingDp.compareTo(10.0f) != 0) {
            output.encodeFloatElement(descriptor, 3, value.timelineSpacingDp)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SkuLayoutTheme {
        val input = decoder.beginStructure(descriptor)
        // A key absent from input leaves its local at 0 or 0.0 and its bit in seen clear.
        var columns = 0
        var itemSpacingDp = 0.0f
        var rowSpacingDp = 0.0f
        var timelineSpacingDp = 0.0f
        var seen = 0

        // Keys may arrive in any order; the labelled loop ends when decodeElementIndex returns
        // DECODE_DONE.
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    columns = input.decodeIntElement(descriptor, 0)
                    // The bits 0x1, 0x2, 0x4 and 0x8 follow element indices 0 to 3. Input with
                    // columns and row_spacing_dp gives seen = 0x5.
                    seen = seen or 0x1
                }
                1 -> {
                    itemSpacingDp = input.decodeFloatElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    rowSpacingDp = input.decodeFloatElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    timelineSpacingDp = input.decodeFloatElement(descriptor, 3)
                    seen = seen or 0x8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)

        // This call passes the three spacings first, then seen, then columns, which differs from
        // element index order; keep that order when editing.
        return SkuLayoutTheme(itemSpacingDp, rowSpacingDp, timelineSpacingDp, seen, columns)
    }
}
