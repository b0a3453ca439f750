/*
 * Reads and writes MuhuratTiming as a structure of two string elements, with start_time at index 0
 * and end_time at index 1. deserialize takes element indices from the decoder until DECODE_DONE
 * and keeps each value in a nullable local before it builds the object. serialize emits each field
 * only when it is non-empty or the format encodes defaults. The descriptor order, childSerializers
 * and both sets of index branches must stay aligned.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package lanvomex.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object MuhuratTimingSerializer : GeneratedSerializer<MuhuratTiming> {

    /**
     * Both elements are marked optional, so an object that lacks either key still decodes.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.lanvomex.network.MuhuratTiming", this, 2)
            .apply {
            this.addElement("start_time", true)
            this.addElement("end_time", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        )

    override fun deserialize(decoder: Decoder): MuhuratTiming {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var v0: String? = null
        var v1: String? = null
        var loop = true
        while (loop) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                DECODE_DONE -> loop = false
                0 -> {
                    v0 = compositeDecoder.decodeStringElement(descriptor, 0)
                }
                1 -> {
                    v1 = compositeDecoder.decodeStringElement(descriptor, 1)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // A key that never appeared leaves its local null, which becomes "", so
        // {"start_time":"06:10"} yields an endTime of "".
        return MuhuratTiming(
            startTime = v0 ?: "",
            endTime = v1 ?: "",
            )
    }

    override fun serialize(encoder: Encoder, value: MuhuratTiming) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // Under default settings, startTime "06:10" with endTime "" produces only
        // {"start_time":"06:10"}.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.startTime != "") {
            compositeOutput.encodeStringElement(descriptor, 0, value.startTime)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.endTime != "") {
            compositeOutput.encodeStringElement(descriptor, 1, value.endTime)
        }
        compositeOutput.endStructure(descriptor)
    }
}
