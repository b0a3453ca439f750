/*
 * Converts MusicSongDetailWidget to and from the structure named music_song_detail, using the
 * kotlinx.serialization element calls directly. The descriptor lists sixteen elements whose
 * indices line up with the array from childSerializers and with the index cases in deserialize and
 * serialize, so all three must change together. Decoding fills local variables element by element,
 * tracks which indices arrived in a bit mask, and requires only the song. Encoding writes the song
 * and then each other element only when it differs from its default or the format asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.dispatch6

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import app.music.model.MusicSong
import app.music.player.StatComponent
import app.navigation2.CtaComponent

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object LyricsSerializers : GeneratedSerializer<MusicSongDetailWidget> {
    /**
     * Only element 0, song, is required; the other fifteen are optional, which lets the encoder
     * drop them and the decoder fall back to its starting values. The names given here are the
     * keys in the encoded data, so bg_color is the key for bgColor and so on by index.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("music_song_detail") {
        val serializers = childSerializers()
        element("song", serializers[0].descriptor)
        element("bg_color", serializers[1].descriptor, isOptional = true)
        element("bg_color_end", serializers[2].descriptor, isOptional = true)
        element("thumbnail_color_start", serializers[3].descriptor, isOptional = true)
        element("thumbnail_color_end", serializers[4].descriptor, isOptional = true)
        element("like_stat", serializers[5].descriptor, isOptional = true)
        element("view_stat", serializers[6].descriptor, isOptional = true)
        element("share_stat", serializers[7].descriptor, isOptional = true)
        element("cta", serializers[8].descriptor, isOptional = true)
        element("aspect_ratio", serializers[9].descriptor, isOptional = true)
        element("width_percent", serializers[10].descriptor, isOptional = true)
        element("id", serializers[11].descriptor, isOptional = true)
        element("event_params", serializers[12].descriptor, isOptional = true)
        element("top_margin", serializers[13].descriptor, isOptional = true)
        element("visible", serializers[14].descriptor, isOptional = true)
        element("has_gutter", serializers[15].descriptor, isOptional = true)
    }

    /**
     * Returns one serializer per element in descriptor order. Nullable wrappers mark the elements
     * that may hold null; width_percent, top_margin, visible and has_gutter use plain Int and
     * Boolean serializers and carry no null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = MusicSongDetailWidget.lazyChildSerializers
        val s = String.serializer()
        // Element 12 takes its serializer from MusicSongDetailWidget.lazyChildSerializers, cast to
        // an untyped KSerializer; the !! throws NullPointerException if that slot holds null.
        return arrayOf(MusicSong.serializer(), s.nullable, s.nullable, s.nullable, s.nullable, StatComponent.serializer().nullable, StatComponent.serializer().nullable, StatComponent.serializer().nullable, CtaComponent.serializer().nullable, Float.serializer().nullable, Int.serializer(), s.nullable, (lazySerializers[12]!!.value as KSerializer<Any>).nullable, Int.serializer(), Boolean.serializer(), Boolean.serializer())
    }

    /**
     * Reads elements in whatever order the decoder reports them, then builds the widget from the
     * sixteen locals in constructor order. A missing song fails; any other missing element keeps
     * its local's starting value.
     */
    override fun deserialize(decoder: Decoder): MusicSongDetailWidget {
        var i: Int
        val descriptor = this.descriptor
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)
        val lazySerializers = MusicSongDetailWidget.lazyChildSerializers
        // Absent elements keep the widget's defaults
        var song: MusicSong? = null
        var bgColor: String? = null
        var bgColorEnd: String? = null
        var thumbnailColorStart: String? = null
        var thumbnailColorEnd: String? = null
        var likeStat: StatComponent? = null
        var viewStat: StatComponent? = null
        var shareStat: StatComponent? = null
        var cta: CtaComponent? = null
        var aspectRatio: Float? = null
        var widthPercent = 100
        var id: String? = null
        var eventParams: Map<String, String>? = null
        var topMargin = 0
        var visible = true
        var hasGutter = false
        var loop = true
        // Bit mask of decoded indices: index n sets bit 1 shl n, so reading song and width_percent
        // gives 1 or 1024 = 1025. Only bit 0 is checked afterwards.
        var seen = 0
        while (loop) {
            // Any index outside -1..15 ends in UnknownFieldException.
            val decodeElementIndex: Int = beginStructure.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> loop = false
                0 -> {
                    // The current value goes in as the previous value for the element serializer;
                    // if a key repeats, the call for the later occurrence sets the local.
                    song = beginStructure.decodeSerializableElement(descriptor, 0, MusicSong.serializer(), song)
                    seen = seen or 1
                }

                1 -> {
                    bgColor = beginStructure.decodeNullableSerializableElement(descriptor, 1, String.serializer(), bgColor)
                    seen = seen or 2
                }

                2 -> {
                    bgColorEnd = beginStructure.decodeNullableSerializableElement(descriptor, 2, String.serializer(), bgColorEnd)
                    seen = seen or 4
                }

                3 -> {
                    thumbnailColorStart = beginStructure.decodeNullableSerializableElement(descriptor, 3, String.serializer(), thumbnailColorStart)
                    seen = seen or 8
                }

                4 -> {
                    thumbnailColorEnd = beginStructure.decodeNullableSerializableElement(descriptor, 4, String.serializer(), thumbnailColorEnd)
                    seen = seen or 16
                }

                5 -> {
                    likeStat = beginStructure.decodeNullableSerializableElement(descriptor, 5, StatComponent.serializer(), likeStat)
                    seen = seen or 32
                }

                6 -> {
                    viewStat = beginStructure.decodeNullableSerializableElement(descriptor, 6, StatComponent.serializer(), viewStat)
                    seen = seen or 64
                }

                7 -> {
                    shareStat = beginStructure.decodeNullableSerializableElement(descriptor, 7, StatComponent.serializer(), shareStat)
                    seen = seen or 128
                }

                8 -> {
                    cta = beginStructure.decodeNullableSerializableElement(descriptor, 8, CtaComponent.serializer(), cta)
                    seen = seen or 256
                }

                9 -> {
                    aspectRatio = beginStructure.decodeNullableSerializableElement(descriptor, 9, Float.serializer(), aspectRatio)
                    seen = seen or 512
                }

                10 -> {
                    // Primitive elements use the direct Int and Boolean calls instead of a
                    // nullable serializer, matching their non-null serializers in
                    // childSerializers.
                    widthPercent = beginStructure.decodeIntElement(descriptor, 10)
                    i = seen or 1024
                    seen = i
                }

                11 -> {
                    id = beginStructure.decodeNullableSerializableElement(descriptor, 11, String.serializer(), id)
                    i = seen or 2048
                    seen = i
                }

                12 -> {
                    // Uses the same lazy slot as childSerializers, viewed as a serializer of
                    // string-to-string maps.
                    eventParams = beginStructure.decodeNullableSerializableElement(descriptor, 12, lazySerializers[12]!!.value as KSerializer<Map<String, String>>, eventParams)
                    i = seen or 4096
                    seen = i
                }

                13 -> {
                    topMargin = beginStructure.decodeIntElement(descriptor, 13)
                    i = seen or 8192
                    seen = i
                }

                14 -> {
                    visible = beginStructure.decodeBooleanElement(descriptor, 14)
                    i = seen or 16384
                    seen = i
                }

                15 -> {
                    hasGutter = beginStructure.decodeBooleanElement(descriptor, 15)
                    i = 32768 or seen
                    seen = i
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor)
        // Without a song element, throwMissingFieldException compares the mask with the required
        // mask 1 and throws MissingFieldException. The song bit is set only after its decode
        // returns, so a song that fails to decode throws before this point.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        // The cast holds because bit 0 shows song was assigned from a non-null serializer.
        return MusicSongDetailWidget(song as MusicSong, bgColor, bgColorEnd, thumbnailColorStart, thumbnailColorEnd, likeStat, viewStat, shareStat, cta, aspectRatio, widthPercent, id, eventParams, topMargin, visible, hasGutter)
    }

    /**
     * Writes song unconditionally, then each optional element in index order only when
     * shouldEncodeElementDefault allows it for that index or the value differs from the starting
     * value used in deserialize. Keeping these defaults in step with those starting values is what
     * makes omitted elements decode back to the same widget.
     */
    override fun serialize(encoder: Encoder, value: MusicSongDetailWidget) {
        val descriptor = this.descriptor
        val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
        val lazySerializers = MusicSongDetailWidget.lazyChildSerializers
        beginStructure.encodeSerializableElement(descriptor, 0, MusicSong.serializer(), value.song)
        // For nullable elements the default is null: a non-null bgColor is always written, while a
        // null one is skipped unless the format asks for defaults, in which case an explicit null
        // is written.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.bgColor != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.bgColor)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.bgColorEnd != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.bgColorEnd)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || value.thumbnailColorStart != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.thumbnailColorStart)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || value.thumbnailColorEnd != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.thumbnailColorEnd)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || value.likeStat != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 5, StatComponent.serializer(), value.likeStat)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 6) || value.viewStat != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 6, StatComponent.serializer(), value.viewStat)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 7) || value.shareStat != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 7, StatComponent.serializer(), value.shareStat)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 8) || value.cta != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 8, CtaComponent.serializer(), value.cta)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 9) || value.aspectRatio != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 9, Float.serializer(), value.aspectRatio)
        }
        // width_percent defaults to 100: a value of 80 is written, 100 is skipped unless defaults
        // are requested, and decoding the absent key yields 100 again.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 10) || value.widthPercent != 100) {
            beginStructure.encodeIntElement(descriptor, 10, value.widthPercent)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 11) || value.id != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.id)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 12) || value.eventParams != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 12, lazySerializers[12]!!.value as KSerializer<Map<String, String>>, value.eventParams)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 13) || value.topMargin != 0) {
            beginStructure.encodeIntElement(descriptor, 13, value.topMargin)
        }
        // visible defaults to true, so it is written when false; has_gutter below defaults to
        // false and is written when true.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 14) || !value.visible) {
            beginStructure.encodeBooleanElement(descriptor, 14, value.visible)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 15) || value.hasGutter) {
            beginStructure.encodeBooleanElement(descriptor, 15, value.hasGutter)
        }
        // endStructure closes the object and must follow the last element write.
        beginStructure.endStructure(descriptor)
    }
}
