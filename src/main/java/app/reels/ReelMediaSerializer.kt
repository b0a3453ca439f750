/*
 * Converts ReelMedia to and from a five-element structure of optional, nullable fields: three URL
 * strings, a Long duration and a Float aspect ratio. Element indices set in the descriptor are
 * shared by childSerializers, the decode branches and the encode calls, so they must change
 * together. Decoding builds ReelMedia from the five decoded values only. Every decoded instance
 * therefore has hlsUrl null and hlsChecked false, and encoding drops whatever those two held.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.reels

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ReelMediaSerializer : GeneratedSerializer<ReelMedia> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.reels.domain.model.ReelMedia", this, 5).apply {
        addElement(name = "url", isOptional = true)
        addElement(name = "fallback_url", isOptional = true)
        addElement(name = "thumbnail_url", isOptional = true)
        addElement(name = "duration_ms", isOptional = true)
        addElement(name = "aspect_ratio", isOptional = true)
    }
    /**
     * Order matches the descriptor: index 3 is a nullable Long and index 4 a nullable Float, so
     * {"duration_ms":1500,"aspect_ratio":1.5} decodes to durationMs 1500L and aspectRatio 1.5f.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, Long.serializer().nullable, Float.serializer().nullable)

    override fun deserialize(decoder: Decoder): ReelMedia {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var url: String? = null
        var fallback_url: String? = null
        var thumbnail_url: String? = null
        var duration_ms: Long? = null
        var aspect_ratio: Float? = null

        var next = true
        // Loops until the decoder returns -1; elements can come in any order, and keys never seen
        // leave their locals null. An index outside 0 to 4 throws UnknownFieldException.
        while (next) {
            when (val pos = composite.decodeElementIndex(descriptor)) {
                0 -> url = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), url)
                1 -> fallback_url = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), fallback_url)
                2 -> thumbnail_url = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), thumbnail_url)
                3 -> duration_ms = composite.decodeNullableSerializableElement(descriptor, 3, Long.serializer(), duration_ms)
                4 -> aspect_ratio = composite.decodeNullableSerializableElement(descriptor, 4, Float.serializer(), aspect_ratio)
                -1 -> next = false
                else -> throw UnknownFieldException(pos)
            }
        }
        composite.endStructure(descriptor)
        // Positional order must match the constructor's first five parameters; the remaining two
        // fall back to their defaults.
        return ReelMedia(url, fallback_url, thumbnail_url, duration_ms, aspect_ratio)
    }

    override fun serialize(encoder: Encoder, value: ReelMedia) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // A null field is omitted unless the format encodes defaults, so a ReelMedia with only url
        // set writes just the url element under Json's default settings.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.url != null) composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.url)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.fallbackUrl != null) composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.fallbackUrl)
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.thumbnailUrl != null) composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.thumbnailUrl)
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.durationMs != null) composite.encodeNullableSerializableElement(descriptor, 3, Long.serializer(), value.durationMs)
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.aspectRatio != null) composite.encodeNullableSerializableElement(descriptor, 4, Float.serializer(), value.aspectRatio)
        composite.endStructure(descriptor)
    }
}
