/*
 * Converts MusicSong to and from structured formats through a 20-element descriptor in which id
 * and title are required and the other 18 keys are optional. childSerializers, deserialize,
 * serialize and the descriptor all address fields by the same index. deserialize records each key
 * it reads as bit 1 shl index in seen1 and passes that mask with all values to the MusicSong
 * constructor. Encoding always writes id and title, and writes each optional field only when it is
 * non-null (true, for user_liked) or when the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.music.model

import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.IntSerializer
import serialization.builtins.nullable
import app.navigation2.CtaComponent
import components.CtaComponentSerializer
import app.music.player.StatComponent
import app.music.player.StatComponentSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import serialization.encoding.Encoder
import kotlinx.serialization.UnknownFieldException

object MusicSongSerializer : GeneratedSerializer<MusicSong> {
    override val descriptor: SerialDescriptor

    /**
     * Position n must hold the serializer for descriptor element n. Every optional reference type
     * is wrapped as nullable, while id, title and user_liked are not.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = MusicSong.lazySerializers
        val stringSerializer = StringSerializer
        val intSerializer = IntSerializer
        val booleanSerializer = BooleanSerializer
        return arrayOf(
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer,
            stringSerializer.nullable,
            intSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            booleanSerializer,
            CtaComponentSerializer.nullable,
            stringSerializer.nullable,
            (serializers[14]!!.value as KSerializer<Any>).nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            StatComponentSerializer.nullable,
            StatComponentSerializer.nullable,
            SongMetadataSerializer.nullable
        )
    }

    /**
     * Builds a MusicSong from one structure. It opens the structure, loops over element indexes,
     * closes it, and only then calls the constructor.
     */
    override fun deserialize(decoder: Decoder): MusicSong {
        val compositeDecoder = decoder.beginStructure(this.descriptor)
        val serializers = MusicSong.lazySerializers
        // Each local starts as null (userLiked as false) and keeps that value if its key never
        // appears. seen1 is what separates an absent key from an explicit null.
        var audioTypes: List<Any>? = null
        var backgroundImageUrl: String? = null
        var shareCta: CtaComponent? = null
        var suggestiveToolTipText: String? = null
        var audioUrl: String? = null
        var deeplink: String? = null
        var lyricsUrl: String? = null
        var m3u8AudioUrl: String? = null
        var godId: String? = null
        var videoPreviewUrl: String? = null
        var seen1: Int = 0
        var duration: Int? = null
        var previewVideoUrl: String? = null
        var thumbnailImage: String? = null
        var name: String? = null
        var id: String? = null
        var singer: String? = null
        var likeStat: StatComponent? = null
        var viewStat: StatComponent? = null
        var metadata: SongMetadata? = null
        var userLiked = false
        var loop = true

        // Keys are read in whatever order the input has them until decodeElementIndex returns -1.
        while (loop) {
            when (val index = compositeDecoder.decodeElementIndex(this.descriptor)) {
                -1 -> loop = false
                // id and title are read as plain strings because their elements are required and
                // not nullable.
                0 -> { id = compositeDecoder.decodeStringElement(this.descriptor, 0); seen1 = seen1 or 1 }
                // Nullable elements pass their current local as the previous value, which is null
                // unless the key repeats.
                1 -> { thumbnailImage = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 1, StringSerializer, thumbnailImage); seen1 = seen1 or 2 }
                // The local named name holds the title element, and serialize reads it back from
                // song.title.
                2 -> { name = compositeDecoder.decodeStringElement(this.descriptor, 2); seen1 = seen1 or 4 }
                3 -> { singer = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 3, StringSerializer, singer); seen1 = seen1 or 8 }
                // Bit values double with the index: index 4 sets 16. A song with only id, title
                // and duration therefore ends with seen1 = 1 + 4 + 16 = 21.
                4 -> { duration = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 4, IntSerializer, duration); seen1 = seen1 or 16 }
                5 -> { previewVideoUrl = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 5, StringSerializer, previewVideoUrl); seen1 = seen1 or 32 }
                6 -> { lyricsUrl = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 6, StringSerializer, lyricsUrl); seen1 = seen1 or 64 }
                7 -> { deeplink = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 7, StringSerializer, deeplink); seen1 = seen1 or 128 }
                8 -> { audioUrl = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 8, StringSerializer, audioUrl); seen1 = seen1 or 256 }
                9 -> { m3u8AudioUrl = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 9, StringSerializer, m3u8AudioUrl); seen1 = seen1 or 512 }
                10 -> { godId = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 10, StringSerializer, godId); seen1 = seen1 or 1024 }
                // user_liked is the only optional element that is not nullable, so it is read with
                // decodeBooleanElement instead of the nullable path.
                11 -> { userLiked = compositeDecoder.decodeBooleanElement(this.descriptor, 11); seen1 = seen1 or 2048 }
                // share_cta decodes through CtaComponentSerializer, the same serializer that
                // childSerializers lists as nullable at index 12.
                12 -> { shareCta = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 12, CtaComponentSerializer, shareCta); seen1 = seen1 or 4096 }
                13 -> { suggestiveToolTipText = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 13, StringSerializer, suggestiveToolTipText); seen1 = seen1 or 8192 }
                // audio_types is the only element whose serializer comes from
                // MusicSong.lazySerializers, read through slot 14 to match its index.
                14 -> { audioTypes = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 14, serializers[14]!!.value as DeserializationStrategy<List<Any>?>, audioTypes); seen1 = seen1 or 16384 }
                15 -> { backgroundImageUrl = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 15, StringSerializer, backgroundImageUrl); seen1 = seen1 or 32768 }
                16 -> { videoPreviewUrl = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 16, StringSerializer, videoPreviewUrl); seen1 = seen1 or 65536 }
                // like_stat and view_stat share StatComponentSerializer but keep separate indexes,
                // 17 and 18, and separate bits, 131072 and 262144.
                17 -> { likeStat = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 17, StatComponentSerializer, likeStat); seen1 = seen1 or 131072 }
                18 -> { viewStat = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 18, StatComponentSerializer, viewStat); seen1 = seen1 or 262144 }
                // The highest bit, 524288 (1 shl 19), belongs to metadata. An Int holds bits up to
                // index 31, so all 20 fit in one mask.
                19 -> { metadata = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 19, SongMetadataSerializer, metadata); seen1 = seen1 or 524288 }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(this.descriptor)
        // Arguments follow descriptor order after seen1. Swapping two String arguments here would
        // still compile but put data in the wrong fields.
        return MusicSong(seen1, id, thumbnailImage, name, singer, duration, previewVideoUrl,
            lyricsUrl, deeplink, audioUrl, m3u8AudioUrl, godId, userLiked, shareCta, suggestiveToolTipText,
            audioTypes, backgroundImageUrl, videoPreviewUrl, likeStat, viewStat, metadata)
    }

    /**
     * Mirrors deserialize: it opens one structure, writes elements 0 through 19 in ascending order
     * under their checks, then closes it.
     */
    override fun serialize(encoder: Encoder, value: MusicSong) {
        val song = value
        val compositeEncoder = encoder.beginStructure(this.descriptor)
        val serializers = MusicSong.lazySerializers
        // id and title are written with no check because they are required and have no default to
        // omit.
        compositeEncoder.encodeStringElement(this.descriptor, 0, song.id)
        // Optional String and object fields follow one pattern: write when non-null or when the
        // encoder wants defaults. With defaults off, a null field is left out instead of being
        // written as null.
        if (compositeEncoder.shouldEncodeElementDefault(this.descriptor) || song.thumbnailImage != null) {
            compositeEncoder.encodeNullableSerializableElement(this.descriptor, 1, StringSerializer, song.thumbnailImage)
        }
        compositeEncoder.encodeStringElement(this.descriptor, 2, song.title)
        if (compositeEncoder.shouldEncodeElementDefault(this.descriptor) || song.singer != null) {
            compositeEncoder.encodeNullableSerializableElement(this.descriptor, 3, StringSerializer, song.singer)
        }
        // duration is an Int? that is skipped only when null, so a duration of 0 is still written.
        if (compositeEncoder.shouldEncodeElementDefault(this.descriptor) || song.duration != null) {
            compositeEncoder.encodeNullableSerializableElement(this.descriptor, 4, IntSerializer, song.duration)
        }
        if (compositeEncoder.shouldEncodeElementDefault(this.descriptor) || song.previewVideoUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(this.descriptor, 5, StringSerializer, song.previewVideoUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(this.descriptor) || song.lyricsUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(this.descriptor, 6, StringSerializer, song.lyricsUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(this.descriptor) || song.deeplink != null) {
            compositeEncoder.encodeNullableSerializableElement(this.descriptor, 7, StringSerializer, song.deeplink)
        }
        if (compositeEncoder.shouldEncodeElementDefault(this.descriptor) || song.audioUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(this.descriptor, 8, StringSerializer, song.audioUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(this.descriptor) || song.m3u8AudioUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(this.descriptor, 9, StringSerializer, song.m3u8AudioUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(this.descriptor) || song.godId != null) {
            compositeEncoder.encodeNullableSerializableElement(this.descriptor, 10, StringSerializer, song.godId)
        }
        // user_liked is written only when true under the same rule. A false value is left out, and
        // decoding that output leaves bit 2048 clear.
        if (compositeEncoder.shouldEncodeElementDefault(this.descriptor) || song.userLiked) {
            compositeEncoder.encodeBooleanElement(this.descriptor, 11, song.userLiked)
        }
        if (compositeEncoder.shouldEncodeElementDefault(this.descriptor) || song.shareCta != null) {
            compositeEncoder.encodeNullableSerializableElement(this.descriptor, 12, CtaComponentSerializer, song.shareCta)
        }
        if (compositeEncoder.shouldEncodeElementDefault(this.descriptor) || song.suggestiveToolTipText != null) {
            compositeEncoder.encodeNullableSerializableElement(this.descriptor, 13, StringSerializer, song.suggestiveToolTipText)
        }
        // audio_types reuses the slot 14 serializer, so encoding and decoding share one list
        // format.
        if (compositeEncoder.shouldEncodeElementDefault(this.descriptor) || song.audioTypes != null) {
            compositeEncoder.encodeNullableSerializableElement(this.descriptor, 14, serializers[14]!!.value as SerializationStrategy<List<Any>>, song.audioTypes)
        }
        if (compositeEncoder.shouldEncodeElementDefault(this.descriptor) || song.backgroundImageUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(this.descriptor, 15, StringSerializer, song.backgroundImageUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(this.descriptor) || song.videoPreviewUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(this.descriptor, 16, StringSerializer, song.videoPreviewUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(this.descriptor) || song.likeStat != null) {
            compositeEncoder.encodeNullableSerializableElement(this.descriptor, 17, StatComponentSerializer, song.likeStat)
        }
        if (compositeEncoder.shouldEncodeElementDefault(this.descriptor) || song.viewStat != null) {
            compositeEncoder.encodeNullableSerializableElement(this.descriptor, 18, StatComponentSerializer, song.viewStat)
        }
        // metadata is the last element, which keeps the writes in ascending index order up to 19.
        if (compositeEncoder.shouldEncodeElementDefault(this.descriptor) || song.metadata != null) {
            compositeEncoder.encodeNullableSerializableElement(this.descriptor, 19, SongMetadataSerializer, song.metadata)
        }
        compositeEncoder.endStructure(this.descriptor)
    }

    /**
     * Element names are the wire keys, and each one's position is the index used throughout this
     * object. The boolean marks whether the key may be omitted.
     */
    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.fennevia.features.music.network.model.MusicSong",
            this,
            20
        ).apply {
            // Only id and title are marked false, matching the two fields that serialize writes
            // without a check.
            addElement("id", false)
            addElement("thumbnail_image", true)
            addElement("title", false)
            addElement("singer", true)
            addElement("duration", true)
            addElement("preview_video_url", true)
            addElement("lyrics_url", true)
            addElement("deeplink", true)
            addElement("audio_url", true)
            addElement("m3u8_audio_url", true)
            addElement("god_id", true)
            // user_liked is optional here, which is why serialize can drop it when false.
            addElement("user_liked", true)
            addElement("share_cta", true)
            addElement("suggestive_tool_tip_text", true)
            addElement("audio_types", true)
            addElement("background_image_url", true)
            addElement("video_preview_url", true)
            addElement("like_stat", true)
            addElement("view_stat", true)
            addElement("metadata", true)
        }
        descriptor = serialDescriptor
    }
}
