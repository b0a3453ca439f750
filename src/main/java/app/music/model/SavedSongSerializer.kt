/*
 * Reads and writes SavedSong as a nine-element structure whose element names match the property
 * names. The descriptor's element order defines indices 0 to 8, which serialize, deserialize and
 * childSerializers must all keep in step. The first seven elements are always written, and
 * nullable ones among them appear as explicit nulls. lyricsUrl and videoPreviewUrl are written
 * only when non-null or when the format encodes defaults. Decoding accepts elements in any order
 * and records each index in a bit set. It fails unless all seven leading elements appeared,
 * including nullable ones such as singer.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.music.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SavedSongSerializer : GeneratedSerializer<SavedSong> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.fennevia.features.music.network.model.SavedSong") {
        element("songId", String.serializer().descriptor)
        element("title", String.serializer().descriptor)
        element("singer", String.serializer().nullable.descriptor)
        element("thumbnailUrl", String.serializer().nullable.descriptor)
        element("audioUrl", String.serializer().nullable.descriptor)
        element("localFilePath", String.serializer().nullable.descriptor)
        element("savedAt", Long.serializer().descriptor)
        element("lyricsUrl", String.serializer().nullable.descriptor, isOptional = true)
        element("videoPreviewUrl", String.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * Entry order must match the descriptor: the nullable wrappers mirror the nullable elements,
     * and index 6 is the plain Long.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Long.serializer(),
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun serialize(encoder: Encoder, value: SavedSong) {
        encoder.beginStructure(descriptor).also { output ->
            output.encodeStringElement(descriptor, 0, value.songId)
            output.encodeStringElement(descriptor, 1, value.title)
            // Written unconditionally, as null when there is no value, because decoding later
            // requires these keys to be present.
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.singer)
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.thumbnailUrl)
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.audioUrl)
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.localFilePath)
            output.encodeLongElement(descriptor, 6, value.savedAt)

            // Skipped when null unless the format asks for defaults, which matches the null
            // default declared in SavedSong.
            if (output.shouldEncodeElementDefault(descriptor, 7) || value.lyricsUrl != null)
                output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.lyricsUrl)

            if (output.shouldEncodeElementDefault(descriptor, 8) || value.videoPreviewUrl != null)
                output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.videoPreviewUrl)
            output.endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): SavedSong {
        return decoder.beginStructure(descriptor).run {
            var songId: String? = null
            var title: String? = null
            var singer: String? = null
            var thumbnailUrl: String? = null
            var audioUrl: String? = null
            var localFilePath: String? = null
            // savedAt is a primitive, so it starts at 0 rather than null; the seen bit, not this
            // value, tells whether it was actually read.
            var savedAt = 0L
            var lyricsUrl: String? = null
            var videoPreviewUrl: String? = null
            // One bit per element index that was read
            var seen = 0
            var shouldContinue = true

            while (shouldContinue) {
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> shouldContinue = false
                    0 -> {
                        songId = decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        title = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        // An explicit null still sets the bit, so the field counts as present even
                        // though its value is null.
                        singer = decodeNullableSerializableElement(descriptor, 2, String.serializer(), singer)
                        seen = seen or 4
                    }
                    3 -> {
                        thumbnailUrl = decodeNullableSerializableElement(descriptor, 3, String.serializer(), thumbnailUrl)
                        seen = seen or 8
                    }
                    4 -> {
                        audioUrl = decodeNullableSerializableElement(descriptor, 4, String.serializer(), audioUrl)
                        seen = seen or 0x10
                    }
                    5 -> {
                        localFilePath = decodeNullableSerializableElement(descriptor, 5, String.serializer(), localFilePath)
                        seen = seen or 0x20
                    }
                    6 -> {
                        savedAt = decodeLongElement(descriptor, 6)
                        seen = seen or 0x40
                    }
                    7 -> {
                        lyricsUrl = decodeNullableSerializableElement(descriptor, 7, String.serializer(), lyricsUrl)
                        // Bits 0x80 and 0x100 are tracked but never required, because the mask of
                        // 127 covers only indices 0 to 6.
                        seen = seen or 0x80
                    }
                    8 -> {
                        videoPreviewUrl = decodeNullableSerializableElement(descriptor, 8, String.serializer(), videoPreviewUrl)
                        seen = seen or 0x100
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)

            // The first seven elements are required
            if ((seen and 127) != 127) {
                throwMissingFieldException(seen, 127, descriptor)
            }

            // songId!! and title!! cannot fail here, because values 1 and 2 in the mask guarantee
            // that both were assigned.
            SavedSong(
                songId!!,
                title!!,
                singer,
                thumbnailUrl,
                audioUrl,
                localFilePath,
                savedAt,
                lyricsUrl,
                videoPreviewUrl
            )
        }
    }

}
