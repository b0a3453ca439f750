/*
 * Converts ImageBlockPayload to and from a two-element structure of media and zoomable, in the
 * form kotlinx.serialization's plugin uses. Decoding reads elements in whatever order the decoder
 * reports them and sets one presence bit per field in a mask. The mask goes to ImageBlockPayload's
 * secondary constructor, which turns any unread field back to null or false. Encoding leaves out a
 * field still at that default unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import app.components.MediaComponent
import app.components.MediaComponentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ImageBlockPayloadSerializer : GeneratedSerializer<ImageBlockPayload> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.features.panchangv2.model.ImageBlockPayload", this, 2
    ).apply {
        // Both elements are flagged optional, so a descriptor-driven format may omit either key.
        addElement("media", true)
        addElement("zoomable", true)
    }

    /**
     * Entries follow element index order: media is nullable, and zoomable is a plain Boolean.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MediaComponentSerializer.nullable,
        Boolean.serializer(),
    )

    override fun deserialize(decoder: Decoder): ImageBlockPayload {
        val descriptor = descriptor
        val source = decoder.beginStructure(descriptor)
        var localBit1: MediaComponent? = null
        var localBit2 = false
        // Presence mask: bit 1 means media was read, and bit 2 means zoomable was read.
        var localBit3 = 0
        var hasNext = true
        while (hasNext) {
            // A -1 index ends the loop, and an index the descriptor does not define throws
            // UnknownFieldException.
            when (val index = source.decodeElementIndex(descriptor)) {
                -1 -> hasNext = false
                0 -> {
                    localBit1 = (source.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        MediaComponentSerializer,
                        localBit1
                    ) as MediaComponent?)
                    localBit3 = localBit3 or 1
                }

                1 -> {
                    localBit2 = source.decodeBooleanElement(descriptor, 1)
                    localBit3 = localBit3 or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        source.endStructure(descriptor)
        // For input {"zoomable": true} the mask is 2, so the constructor keeps zoomable and sets
        // media to null.
        return ImageBlockPayload(localBit3, localBit1, localBit2)
    }

    override fun serialize(encoder: Encoder, value: ImageBlockPayload) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // With defaults off, a null media and a false zoomable are both left out, and decoding
        // turns them back into the same values.
        if (output.shouldEncodeElementDefault(descriptor, 0) ||
            value.media != null
        ) {
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                MediaComponentSerializer,
                value.media
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) ||
            value.zoomable
        ) {
            output.encodeBooleanElement(descriptor, 1, value.zoomable)
        }
        output.endStructure(descriptor)
    }
}
