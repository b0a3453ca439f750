/*
 * Converts BHL2ImageCardPayload to and from a kotlinx.serialization format as two optional
 * elements, media at index 0 and inset at index 1. The descriptor, childSerializers, the decode
 * loop and the encode steps all rely on that index order, which also matches the data class's own
 * field order.
 */
package app.puja.booking

import app.util.u_2
import app.components2.Inset
import app.components2.InsetsComponentSerializer
import app.components2.MediaComponent
import app.components2.MediaComponentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ImageCardPayloadSerializer :
    GeneratedSerializer<BHL2ImageCardPayload> {

    /**
     * Both elements are optional, so input with neither key decodes to BHL2ImageCardPayload(null,
     * null) rather than failing.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.booking.BHL2ImageCardPayload", this, 2).apply {
            addElement("media", true)
            addElement("inset", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MediaComponentSerializer.nullable,
        InsetsComponentSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): BHL2ImageCardPayload {
        var media: MediaComponent? = null
        var inset: Inset? = null
        decoder.beginStructure(descriptor).apply {
            var loop = true
            while (loop) {
                // Keys arrive in input order, so {inset, media} yields 1, 0, then -1. The -1 ends
                // the loop, and any other value throws u_2(i).
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> media = decodeNullableSerializableElement(descriptor, 0, MediaComponentSerializer, media)
                    1 -> inset = decodeNullableSerializableElement(descriptor, 1, InsetsComponentSerializer, inset)
                    -1 -> loop = false
                    else -> throw u_2(i)
                }
            }
            endStructure(descriptor)
        }
        return BHL2ImageCardPayload(media, inset)
    }

    /**
     * When defaults are not requested and media is null, only index 1 is written, and decoding
     * that output restores media as null.
     */
    override fun serialize(encoder: Encoder, value: BHL2ImageCardPayload) {
        encoder.beginStructure(descriptor).apply {
            // Null fields are written only when the format asks for default values too.
            if (y(descriptor) || value.media != null) {
                encodeNullableSerializableElement(descriptor, 0, MediaComponentSerializer, value.media)
            }
            if (y(descriptor) || value.inset != null) {
                encodeNullableSerializableElement(descriptor, 1, InsetsComponentSerializer, value.inset)
            }
            endStructure(descriptor)
        }
    }
}
