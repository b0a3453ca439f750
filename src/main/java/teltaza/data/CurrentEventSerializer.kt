/*
 * Converts TeltazaCurrentEvent to and from any kotlinx.serialization format as a structure of
 * three optional, nullable elements: event_id, start_time and end_time. The order of the
 * addElement calls in init fixes the element indices 0 to 2. childSerializers, deserialize and
 * serialize all address elements by those same indices. Decoding records which elements appeared
 * in a bit mask and hands that mask to the constructor together with the values. Encoding writes
 * only non-null elements unless the encoder asks for defaults.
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
object CurrentEventSerializer : GeneratedSerializer<TeltazaCurrentEvent> {
    /**
     * Assigned once in init from a descriptor that keeps a reference to this object. Every element
     * is marked optional, so input may omit any of the three keys.
     */
    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.teltaza.data.TeltazaCurrentEvent", this, 3)
        serialDescriptor.addElement("event_id", true)
        serialDescriptor.addElement("start_time", true)
        serialDescriptor.addElement("end_time", true)
        descriptor = serialDescriptor
    }

    /**
     * Entries are listed in element-index order, so position n describes element n. All three
     * accept null. Reordering here without also changing init would pair names with the wrong
     * types.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val eventIdSerializer: KSerializer<String?> = String.serializer().nullable
        val longSerializer: KSerializer<Long> = Long.serializer()
        return arrayOf(
            eventIdSerializer,
            longSerializer.nullable,
            longSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): TeltazaCurrentEvent {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // One bit per element that was present in the input
        var idx: Int = 0
        var eventId: String? = null
        var startTime: Long? = null
        var endTime: Long? = null
        var reading: Boolean = true
        while (reading) {
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop. Any index outside 0 to 2
            // reaches the else branch and throws UnknownFieldException.
            val nextField: Int = compositeDecoder.decodeElementIndex(descriptor)
            when (nextField) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    // The bit is set even when the decoded value is null, so an explicit null
                    // still counts as present in the mask.
                    eventId = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), eventId)
                    idx = idx or (1 shl 0)
                }
                1 -> {
                    startTime = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, Long.serializer(), startTime)
                    idx = idx or (1 shl 1)
                }
                2 -> {
                    endTime = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, Long.serializer(), endTime)
                    idx = idx or (1 shl 2)
                }
                else -> throw UnknownFieldException(nextField)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Example: input holding only event_id and end_time gives idx = 1 or 4 = 5, with startTime
        // still null. The constructor receives that mask along with the three values.
        return TeltazaCurrentEvent(idx, eventId, startTime, endTime)
    }

    override fun serialize(encoder: Encoder, value: TeltazaCurrentEvent) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        val eventId: String? = value.eventId
        // Each element is skipped when it is null, unless the encoder reports that defaults should
        // be written; in that case the null is written explicitly.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || eventId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), eventId)
        }
        val startTime: Long? = value.startTime
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || startTime != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, Long.serializer(), startTime)
        }
        val endTime: Long? = value.endTime
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || endTime != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, Long.serializer(), endTime)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
