// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package puja.payload

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Converts a checkpoint payload holding one text string to and from a structure with a single key.
 * Decoding reads the text key if it is present and otherwise falls back to the no-argument
 * constructor. Encoding leaves text out when it is empty, unless the encoder asks for defaults.
 */
object RecommendationCheckpointPayloadSerializer : GeneratedSerializer<RecommendationCheckpointPayload> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l2.RecommendationCheckpointPayload", this, 1).apply {
            // Marked optional, so input without "text" still decodes and the constructor's
            // default is used.
            addElement("text", true)
        }

    /**
     * A non-nullable String serializer, matching the one element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): RecommendationCheckpointPayload {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Starts as null so the code can tell a missing text key apart from one that was read.
        var text: String? = null
        var bitMask0 = 0
        var readAll = true
        var readFieldIdx = 0
        while (readAll) {
            readFieldIdx = composite.decodeElementIndex(descriptor)
            when (readFieldIdx) {
                CompositeDecoder.DECODE_DONE -> readAll = false
                0 -> {
                    // Strings take no previousValue, so a repeated text key simply overwrites the
                    // earlier value.
                    text = composite.decodeStringElement(descriptor, index = 0)
                    bitMask0 = bitMask0 or 0x00000001
                }
                else -> throw UnknownFieldException(readFieldIdx)
            }
        }
        composite.endStructure(descriptor)
        // Picks the constructor by whether text was read. Input with a text key builds the payload
        // from that string, and input without one gets whatever default the constructor declares.
        return if (text != null) RecommendationCheckpointPayload(
            text = text
        ) else RecommendationCheckpointPayload()
    }

    override fun serialize(encoder: Encoder, value: RecommendationCheckpointPayload) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // A payload with non-empty text is always written; one with empty text is written only
        // when shouldEncodeElementDefault returns true.
        if ((composite.shouldEncodeElementDefault(descriptor, index = 0)) || value.text != "") composite.encodeStringElement(descriptor, index = 0, value.text)
        composite.endStructure(descriptor)
    }
}
