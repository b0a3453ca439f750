/*
 * Encodes and decodes LivePollRequest as two elements, event_id then items. The items list
 * serializer is shared from slot 1 of LivePollRequest.lazySerializers. Decoding accepts the keys
 * in any order and rejects an unknown index with UnknownFieldException. If a key never appears,
 * decoding substitutes an empty string or an empty list. Encoding writes a field unless it is at
 * that empty value.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package live.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object LivePollRequestSerializer : GeneratedSerializer<LivePollRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.live.model.LivePollRequest", this, 2).apply {
        addElement("event_id", true)
        addElement("items", true)
    }

    /**
     * Order must match the descriptor indices: String for event_id, then the lazy list serializer
     * for items.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = LivePollRequest.Companion.lazySerializers
        return arrayOf(String.serializer(), lazySerializers[1]!!.value)
    }

    override fun deserialize(decoder: Decoder): LivePollRequest {
        val serialDesc = descriptor
        var output = decoder.beginStructure(serialDesc)
        // Same shared array that childSerializers reads; the !! on slot 1 relies on
        // LivePollRequest setting that entry.
        val serializers = LivePollRequest.Companion.lazySerializers
        var input = true
        var inputReturn: String? = null
        // Held as List<Any?> because the shared serializer is typed KSerializer<Any?>.
        var inputReturn1: List<Any?>? = null
        while (input) {
            var index = output.decodeElementIndex(serialDesc)
            when (index) {
                // -1 means every element has been read
                -1 -> {
                    input = false
                    continue
                }
                else -> {}
            }
            when (index) {
                0 -> {
                    inputReturn = output.decodeStringElement(serialDesc, 0)
                }
                1 -> {
                    // The value decoded so far is passed back as the previous value, so a repeated
                    // items key reaches the format together with what was already read.
                    inputReturn1 = output.decodeSerializableElement(serialDesc, 1, serializers[1]!!.value, inputReturn1) as List<Any?>
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Runs only after the loop has seen every element, so the decoder closes the structure
        // before the object is built.
        output.endStructure(serialDesc)
        // Elements that were not present keep their defaults
        return LivePollRequest(inputReturn ?: "", inputReturn1 ?: emptyList())
    }

    override fun serialize(encoder: Encoder, self: LivePollRequest) {
        val kSerializer = descriptor
        val output = encoder.beginStructure(kSerializer)
        // The !! on slot 1 throws if that entry in LivePollRequest.lazySerializers is ever set to
        // null.
        val serializers = LivePollRequest.lazySerializers

        if (output.shouldEncodeElementDefault(kSerializer) || self.eventId != "") {
            output.encodeStringElement(kSerializer, 0, self.eventId)
        }
        // Compared by list equality, so any empty items list is treated as the default.
        if (output.shouldEncodeElementDefault(kSerializer) || self.items != emptyList<Any?>()) {
            output.encodeSerializableElement(kSerializer, 1, serializers[1]!!.value, self.items)
        }
        output.endStructure(kSerializer)
    }
}
