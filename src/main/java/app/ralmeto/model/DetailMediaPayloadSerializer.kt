/*
 * Converts DetailMediaPayload to and from any kotlinx.serialization format by hand, in the pattern
 * plugin-made serializers use. The descriptor fixes two optional elements: media at index 0 and
 * inset at index 1. childSerializers, deserialize and serialize all depend on that order. Decoding
 * accepts keys in any order and builds the payload only after the structure ends. Encoding leaves
 * out null fields unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ralmeto.model

import app.components.InsetsComponent
import app.components.InsetsComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object DetailMediaPayloadSerializer : GeneratedSerializer<DetailMediaPayload> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.ralmeto.model.DetailMediaPayload", this, 2).apply {
        addElement("media", true)
        addElement("inset", true)
    }
    /**
     * Entries must line up with the descriptor's element indices. Both are nullable because either
     * field may be missing or null in the input.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(DetailMediaContent.serializer().nullable, InsetsComponentSerializer.nullable)
    }
    override fun deserialize(decoder: Decoder): DetailMediaPayload {
        val descriptor2: SerialDescriptor = descriptor
        val decode: CompositeDecoder = decoder.beginStructure(descriptor2)
        var media: DetailMediaContent? = null
        var inset: InsetsComponent? = null
        while (true) {
            // -1 signals the end of the structure. Any index other than 0 or 1 means a key the
            // descriptor does not know, and it throws.
            val w: Int = decode.decodeElementIndex(descriptor2)
            if (w == -1) {
                break
            } else if (w == 0) {
                // The value read so far is passed in as the previous one, so a repeated key gives
                // the decoder what was already read.
                media = decode.decodeNullableSerializableElement(descriptor2, 0, DetailMediaContent.serializer(), media)
            } else if (w == 1) {
                inset = decode.decodeNullableSerializableElement(descriptor2, 1, InsetsComponentSerializer, inset)
            } else {
                throw UnknownFieldException(w)
            }
        }
        decode.endStructure(descriptor2)
        return DetailMediaPayload(media, inset)
    }
    override fun serialize(encoder: Encoder, value: DetailMediaPayload) {
        val descriptor2: SerialDescriptor = descriptor
        val encode: CompositeEncoder = encoder.beginStructure(descriptor2)
        val self: DetailMediaPayload = value
        // Null is the default for both fields. With a format that skips defaults, a payload with
        // media set and inset null writes only the media key.
        if ((encode.shouldEncodeElementDefault(descriptor2, 0)) || self.media != null) {
            encode.encodeNullableSerializableElement(descriptor2, 0, DetailMediaContent.serializer(), self.media)
        }
        if ((encode.shouldEncodeElementDefault(descriptor2, 1)) || self.inset != null) {
            encode.encodeNullableSerializableElement(descriptor2, 1, InsetsComponentSerializer, self.inset)
        }
        encode.endStructure(descriptor2)
    }
}
