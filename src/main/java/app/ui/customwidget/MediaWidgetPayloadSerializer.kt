/*
 * Serializer for MediaWidgetPayload that always writes media and writes inset only when needed,
 * and reads the two fields in any order. Decoding records which fields appeared in a bitmask and
 * fails if media is absent; inset stays null if it never appeared.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ui.customwidget

import app.components.InsetsComponent
import app.components.InsetsComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object MediaWidgetPayloadSerializer : GeneratedSerializer<MediaWidgetPayload> {
    /**
     * Declares two elements by index, media at 0 as required and inset at 1 as optional; serialize
     * and deserialize use these same indices.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.common.components.widgets.MediaWidgetPayload", this, 2).apply {
            addElement("media", false)
            addElement("inset", true)
        }

    /**
     * The order matches the descriptor indices; the inset serializer is made nullable because the
     * field may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(MediaContentSerializer, InsetsComponentSerializer.nullable)

    override fun serialize(encoder: Encoder, value: MediaWidgetPayload) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, MediaContentSerializer, value.media)
            // A null inset is skipped unless the format encodes defaults, so it usually leaves no
            // key in the output.
            if (shouldEncodeElementDefault(descriptor, 1) || value.inset != null) {
                encodeNullableSerializableElement(descriptor, 1, InsetsComponentSerializer, value.inset)
            }
        }
    }

    override fun deserialize(decoder: Decoder): MediaWidgetPayload {
        var media: MediaContent? = null
        var inset: InsetsComponent? = null
        // Bitmask of the fields read: bit 1 for media, bit 2 for inset.
        var seen = 0

        decoder.decodeStructure(descriptor) {
            while (true) {
                // Fields come in whatever order the input gives; any other index throws
                // UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        media = decodeSerializableElement(descriptor, index, MediaContentSerializer, media)
                        seen = seen or 1
                    }
                    1 -> {
                        inset = decodeNullableSerializableElement(descriptor, index, InsetsComponentSerializer, inset)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // "media" is required
        if (seen and 1 != 1) {
            // Receives the seen mask and the required mask so it can name the missing field.
            throwMissingFieldException(seen, 1, descriptor)
        }
        // The media check above runs before this non-null assertion.
        return MediaWidgetPayload(media!!, inset)
    }
}
