/*
 * Hand-written serializer for SuggestedStroke with three optional, nullable elements. The color
 * element is delegated to SuggestedColorSerializer, while radius and width are read and written as
 * Floats. The descriptor's order (color 0, radius 1, width 2) is shared by childSerializers, the
 * decode loop and the encode sequence. Missing keys decode to null, and null properties are
 * skipped on encode unless defaults are requested.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package puja.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SuggestedStrokeSerializer : GeneratedSerializer<SuggestedStroke> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l1.SuggestedStroke", this, 3).apply {
            // Optional elements let the input omit any of the three keys.
            addElement("color", true)
            addElement("radius", true)
            addElement("width", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Positions must line up with the descriptor indices; each one is nullable because every
        // property is.
        return arrayOf(
            SuggestedColorSerializer.nullable,
            FloatSerializer.nullable,
            FloatSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): SuggestedStroke {
        val serialDesc = descriptor
        val beginStructure = decoder.beginStructure(serialDesc)
        var color: Any? = null
        var radius: Any? = null
        var width: Any? = null
        var reading = true
        // Index/value pairs are read in whatever order the input gives until -1 arrives; an
        // unexpected index throws UnknownFieldException.
        while (reading) {
            val index = beginStructure.decodeElementIndex(serialDesc)
            if (index == -1) {
                reading = false
            } else if (index == 0) {
                color = beginStructure.decodeNullableSerializableElement(
                    serialDesc,
                    0,
                    SuggestedColorSerializer,
                    color
                )
            } else if (index == 1) {
                // FloatSerializer handles only a present value; decodeNullableSerializableElement
                // deals with an explicit null itself.
                radius = beginStructure.decodeNullableSerializableElement(
                    serialDesc,
                    1,
                    FloatSerializer,
                    radius
                )
            } else if (index == 2) {
                width = beginStructure.decodeNullableSerializableElement(
                    serialDesc,
                    2,
                    FloatSerializer,
                    width
                )
            } else {
                throw UnknownFieldException(index)
            }
        }
        beginStructure.endStructure(serialDesc)
        // Slots that were never filled stay null, so input with only width 2 yields
        // SuggestedStroke(null, null, 2.0).
        return SuggestedStroke(color as SuggestedColor?, radius as Float?, width as Float?)
    }

    override fun serialize(encoder: Encoder, value: SuggestedStroke) {
        val serialDesc = descriptor
        val beginStructure = encoder.beginStructure(serialDesc)
        // Each element is written when it is non-null or the encoder wants default values, so by
        // default the output holds only the fields that are set.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 0) || value.color != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                0,
                SuggestedColorSerializer,
                value.color
            )
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 1) || value.radius != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                1,
                FloatSerializer,
                value.radius
            )
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 2) || value.width != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                2,
                FloatSerializer,
                value.width
            )
        }
        beginStructure.endStructure(serialDesc)
    }
}
