/*
 * Encodes and decodes LivePollResponse as four elements: live_status, next_poll_interval_sec,
 * stop_polling and live_nudge_status. Indices 0 and 1 are nullable and go through
 * LivePollStatusSerializer and Int.serializer(). Index 2 is a plain Boolean, and index 3 uses the
 * lazy serializer in slot 3 of LivePollResponse.Companion.serializers. deserialize reads the keys
 * in any order into locals and builds the object after the loop ends. serialize leaves out each
 * field that equals the value deserialize falls back to, unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package live.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object LivePollResponseSerializer : GeneratedSerializer<LivePollResponse> {
    /**
     * All four elements are optional, and their positions are the indices used in every when
     * branch and encode call below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.live.model.LivePollResponse", this, 4).apply {
        addElement("live_status", true)
        addElement("next_poll_interval_sec", true)
        addElement("stop_polling", true)
        addElement("live_nudge_status", true)
    }

    /**
     * The nullable wrappers here line up with the nullable decode and encode calls for indices 0
     * and 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = LivePollResponse.Companion.serializers
        return arrayOf(
            LivePollStatusSerializer.nullable,
            Int.serializer().nullable,
            Boolean.serializer(),
            lazySerializers[3]!!.value
        )
    }

    override fun deserialize(decoder: Decoder): LivePollResponse {
        val serialDesc = descriptor
        var output = decoder.beginStructure(serialDesc)
        val serializers = LivePollResponse.Companion.serializers
        var input = true
        var inputReturn: LivePollStatus? = null
        var inputReturn1: Int? = null
        // Starts false, so a response without stop_polling decodes with stopPolling false.
        var inputReturn2 = false
        var inputReturn3: List<Any?>? = null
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
                    inputReturn = output.decodeNullableSerializableElement(serialDesc, 0, LivePollStatusSerializer, inputReturn)
                }
                1 -> {
                    // A null in the input decodes to null here rather than failing, because the
                    // nullable variant is used.
                    inputReturn1 = output.decodeNullableSerializableElement(serialDesc, 1, Int.serializer(), inputReturn1)
                }
                2 -> {
                    // A repeated stop_polling key simply overwrites the earlier value; primitive
                    // decodes take no previous value.
                    inputReturn2 = output.decodeBooleanElement(serialDesc, 2)
                }
                3 -> {
                    // The cast is unchecked; the result is whatever the slot 3 serializer
                    // produced.
                    inputReturn3 = output.decodeSerializableElement(serialDesc, 3, serializers[3]!!.value, inputReturn3) as List<Any?>
                }
                else -> throw UnknownFieldException(index)
            }
        }
        output.endStructure(serialDesc)
        // Elements that were not present keep their defaults
        return LivePollResponse(inputReturn, inputReturn1, inputReturn2, inputReturn3 ?: emptyList())
    }

    override fun serialize(encoder: Encoder, self: LivePollResponse) {
        val kSerializer = descriptor
        val output = encoder.beginStructure(kSerializer)
        val serializers = LivePollResponse.serializers

        // Example: with defaults off, LivePollResponse(null, 30, false, emptyList()) writes only
        // next_poll_interval_sec = 30.
        if (output.shouldEncodeElementDefault(kSerializer, 0) || self.liveStatus != null) {
            output.encodeNullableSerializableElement(kSerializer, 0, LivePollStatusSerializer, self.liveStatus)
        }
        if (output.shouldEncodeElementDefault(kSerializer, 1) || self.nextPollIntervalSec != null) {
            output.encodeNullableSerializableElement(kSerializer, 1, Int.serializer(), self.nextPollIntervalSec)
        }
        // A true flag is always written; false is written only when the format encodes defaults.
        if (output.shouldEncodeElementDefault(kSerializer, 2) || self.stopPolling) {
            output.encodeBooleanElement(kSerializer, 2, self.stopPolling)
        }
        // Compared by list equality, so any empty list counts as the default and is left out.
        if (output.shouldEncodeElementDefault(kSerializer, 3) || self.liveNudgeStatus != emptyList<Any?>()) {
            output.encodeSerializableElement(kSerializer, 3, serializers[3]!!.value, self.liveNudgeStatus)
        }

        output.endStructure(kSerializer)
    }
}
