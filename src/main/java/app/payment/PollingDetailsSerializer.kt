/*
 * Serializes PollingDetails as a two-field structure, with polling_interval as a Long at index 0
 * and count as an Int at index 1. serialize writes both fields in index order. deserialize reads
 * fields in whatever order the decoder reports them, records each one in a bit mask, and rejects
 * unknown indices. Once the structure is closed, both bits must be set or a missing-field
 * exception is raised. childSerializers returns the per-index serializers in the same order as the
 * descriptor.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.payment

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object PollingDetailsSerializer : GeneratedSerializer<PollingDetails> {
    /**
     * The element order here fixes the indices that serialize, deserialize and childSerializers
     * all rely on, so any reordering must be made in all four places together.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.payment.data.PollingDetails", this, 2)
        .apply {
            addElement("polling_interval", isOptional = false)
            addElement("count", isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: PollingDetails) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeLongElement(descriptor, 0, value.pollingInterval)
        compositeEncoder.encodeIntElement(descriptor, 1, value.count)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PollingDetails {
        val decoderStructure = decoder.beginStructure(descriptor)
        var pollingInterval: Long = 0
        var count = 0
        // Bit 1 marks polling_interval and bit 2 marks count; with only count in the input, seen
        // ends at 2, and 2 and 3 is 2, so the check below throws.
        var seen = 0
        var isContinuation = true
        while (isContinuation) {
            when (val index = decoderStructure.decodeElementIndex(descriptor)) {
                0 -> {
                    pollingInterval = decoderStructure.decodeLongElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    count = decoderStructure.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                -1 -> isContinuation = false
                else -> throw UnknownFieldException(index)
            }
        }
        decoderStructure.endStructure(descriptor)
        // Both fields are required
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        return PollingDetails(seen, count, pollingInterval)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Long.serializer(), Int.serializer())
    }

}
