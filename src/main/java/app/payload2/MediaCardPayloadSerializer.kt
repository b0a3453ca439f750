/*
 * Converts MediaCardPayload to and from kotlinx.serialization formats with a hand-written
 * GeneratedSerializer over two optional, nullable elements, media and inset. Their descriptor
 * indices, 0 and 1, tie together childSerializers, the decode branches and the encode steps.
 * Decoding starts both values at null and fills in whichever keys appear. Encoding skips a null
 * element unless the format asks for defaults.
 */
package app.payload2

import app.components2.InsetsComponentSerializer
import app.components2.MediaComponent
import app.components2.MediaComponentSerializer
import app.components2.Inset
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MediaCardPayloadSerializer : GeneratedSerializer<MediaCardPayload> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.MediaCardPayload", MediaCardPayloadSerializer, 2).apply {
            // Both elements are optional, so input without them decodes to a payload whose fields
            // are null.
            addElement("media", true)
            addElement("inset", true)
        }

    /**
     * The order must match the descriptor indices, and both serializers are wrapped as nullable
     * because either field may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            MediaComponentSerializer.nullable,
            InsetsComponentSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): MediaCardPayload {
        val descriptor = descriptor
        val inputComposite = decoder.beginStructure(descriptor)
        var media: MediaComponent? = null
        var inset: Inset? = null

        // The loop runs until decodeElementIndex returns -1. An index other than 0 or 1 throws
        // UnknownFieldException.
        lm@ while (true) {
            when (val idx = inputComposite.decodeElementIndex(descriptor)) {
                -1 -> { break@lm }
                0 -> { media = inputComposite.decodeNullableSerializableElement(descriptor, idx, MediaComponentSerializer, media) }
                1 -> { inset = inputComposite.decodeNullableSerializableElement(descriptor, idx, InsetsComponentSerializer, inset) }
                else -> throw UnknownFieldException(idx)
            }
        }
        inputComposite.endStructure(descriptor)
        // The constructor receives media first and then inset, matching descriptor order.
        return MediaCardPayload(media, inset)
    }

    override fun serialize(encoder: Encoder, value: MediaCardPayload) {
        val descriptor = descriptor
        val outputComposite = encoder.beginStructure(descriptor)
        
        // A null media is left out unless shouldEncodeElementDefault asks for defaults, in which
        // case null is written explicitly. inset follows the same rule.
        if (outputComposite.shouldEncodeElementDefault(descriptor, 0) || value.media != null) {
            outputComposite.encodeNullableSerializableElement(descriptor, 0, MediaComponentSerializer, value.media)
        }
        if (outputComposite.shouldEncodeElementDefault(descriptor, 1) || value.inset != null) {
            outputComposite.encodeNullableSerializableElement(descriptor, 1, InsetsComponentSerializer, value.inset)
        }
        outputComposite.endStructure(descriptor)
    }
}
