/*
 * Reads and writes LiveResponse as a structure of seven optional, nullable elements, each handled
 * by its own serializer. The descriptor fixes the element names and their indices.
 * childSerializers gives the serializer for each index in that same order. deserialize and
 * serialize then walk those indices. If an element is added or reordered, the descriptor,
 * childSerializers and both when/if chains must change together, or values land in the wrong
 * field.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package live.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object LiveResponseSerializer : GeneratedSerializer<LiveResponse> {
    /**
     * The final argument declares seven elements. Passing true to addElement marks each one
     * optional, so input that omits a key still decodes and leaves that field null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.live.model.LiveResponse", this, 7).apply {
        addElement("live_data", true)
        addElement("live_screen", true)
        addElement("loading_screen", true)
        addElement("paused_screen", true)
        addElement("stream_ended_screen", true)
        addElement("sudden_end_screen", true)
        addElement("polling", true)
    }
    /**
     * Position i here must match element i in the descriptor. The paused, stream-ended and
     * sudden-end screens all use OverlayScreenDataSerializer, and .nullable lets each of them
     * accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        LiveEventDataSerializer.nullable,
        LiveScreenDataSerializer.nullable,
        LoadingScreenDataSerializer.nullable,
        OverlayScreenDataSerializer.nullable,
        OverlayScreenDataSerializer.nullable,
        OverlayScreenDataSerializer.nullable,
        PollingPolicySerializer.nullable,
    )
    override fun deserialize(decoder: Decoder): LiveResponse {
        // Bit i is set when element i was read, for example live_data plus polling gives 1 or 64 =
        // 65; it records which fields were present in the input.
        var bitMask0 = 0
        // Every local starts as null, so an element missing from the input reaches the constructor
        // as null.
        var liveData: LiveEventData? = null
        var liveScreen: LiveScreenData? = null
        var loadingScreen: LoadingScreenData? = null
        var pausedScreen: OverlayScreenData? = null
        var streamEndedScreen: OverlayScreenData? = null
        var suddenEndScreen: OverlayScreenData? = null
        var polling: PollingPolicy? = null
        // The loop keeps running while this is non-zero. It becomes 0 only when decodeElementIndex
        // reports -1, meaning no elements remain.
        var reading = 1
        val composite = decoder.beginStructure(descriptor)
        while (reading != 0) {
            val index = composite.decodeElementIndex(descriptor)
            // Indices 0 to 6 map to the descriptor's elements. Any other index throws
            // UnknownFieldException and aborts the decode.
            when (index) {
                -1 -> reading = 0
                0 -> {
                    // The value read so far is passed in as the previous value, so if a key
                    // repeats, the decoder decides how the new value replaces it.
                    liveData = composite.decodeNullableSerializableElement(descriptor, 0, LiveEventDataSerializer, liveData)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    liveScreen = composite.decodeNullableSerializableElement(descriptor, 1, LiveScreenDataSerializer, liveScreen)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    loadingScreen = composite.decodeNullableSerializableElement(descriptor, 2, LoadingScreenDataSerializer, loadingScreen)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    pausedScreen = composite.decodeNullableSerializableElement(descriptor, 3, OverlayScreenDataSerializer, pausedScreen)
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    streamEndedScreen = composite.decodeNullableSerializableElement(descriptor, 4, OverlayScreenDataSerializer, streamEndedScreen)
                    bitMask0 = bitMask0 or 16
                }
                5 -> {
                    suddenEndScreen = composite.decodeNullableSerializableElement(descriptor, 5, OverlayScreenDataSerializer, suddenEndScreen)
                    bitMask0 = bitMask0 or 32
                }
                6 -> {
                    polling = composite.decodeNullableSerializableElement(descriptor, 6, PollingPolicySerializer, polling)
                    bitMask0 = bitMask0 or 64
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // This must run after the loop so the decoder can close the structure before the object is
        // built.
        composite.endStructure(descriptor)
        return LiveResponse(liveData = liveData, liveScreen = liveScreen, loadingScreen = loadingScreen, pausedScreen = pausedScreen, streamEndedScreen = streamEndedScreen, suddenEndScreen = suddenEndScreen, polling = polling)
    }
    override fun serialize(encoder: Encoder, value: LiveResponse) {
        val composite = encoder.beginStructure(descriptor)
        // A null field is written only when shouldEncodeElementDefault is true for that index. For
        // example, a response with only polling set normally writes just the polling element.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.liveData != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, LiveEventDataSerializer, value.liveData)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.liveScreen != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, LiveScreenDataSerializer, value.liveScreen)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.loadingScreen != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, LoadingScreenDataSerializer, value.loadingScreen)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.pausedScreen != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, OverlayScreenDataSerializer, value.pausedScreen)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.streamEndedScreen != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, OverlayScreenDataSerializer, value.streamEndedScreen)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.suddenEndScreen != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, OverlayScreenDataSerializer, value.suddenEndScreen)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.polling != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, PollingPolicySerializer, value.polling)
        }
        // The structure is closed only after all seven checks, so the elements come out in index
        // order.
        composite.endStructure(descriptor)
    }
}
