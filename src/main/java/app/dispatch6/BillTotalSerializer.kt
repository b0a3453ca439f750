/*
 * Encodes and decodes MusicSongWidget with kotlinx.serialization under the serial name music_song,
 * using a fixed table of ten elements. The descriptor gives each element its index,
 * childSerializers supplies one serializer per index in that same order, and deserialize and
 * serialize address elements by those same indexes, so all four must stay aligned. Decoding
 * accepts fields in any order, records which ones arrived in a bit mask and passes that mask to
 * the MusicSongWidget constructor. Encoding writes song unconditionally and skips each other field
 * holding its default value unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.dispatch6

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.music.model.MusicSong
import app.navigation2.CtaComponent
import app.navigation2.CtaSerializer

// ─── Serializer ─────────────────────────────────────────────────────

@OptIn(InternalSerializationApi::class)
object BillTotalSerializer : GeneratedSerializer<MusicSongWidget> {
    /**
     * Elements get indexes in the order they are added, 0 for song through 9 for has_gutter; the
     * second argument marks whether the element may be absent from input, and only song is marked
     * as required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("music_song", this, 10).apply {
        addElement("song", false)
        addElement("rank", true)
        addElement("subtitle", true)
        addElement("cta", true)
        addElement("width_percent", true)
        addElement("id", true)
        addElement("event_params", true)
        addElement("top_margin", true)
        addElement("visible", true)
        addElement("has_gutter", true)
    }

    /**
     * Entries are positional and must match the descriptor order; the event_params serializer is
     * read through value from MusicSongWidget.childSerializers and cast to the map type so
     * nullable can wrap it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        val inlined = MusicSongWidget.childSerializers
        return arrayOf(
            /* song */ MusicSong.serializer(),
            /* rank */ Int.serializer().nullable,
            /* subtitle */ String.serializer().nullable,
            /* cta */ CtaSerializer.nullable,
            /* width_percent */ Int.serializer(),
            /* id */ String.serializer().nullable,
            /* eventParams */ (inlined[6].value as KSerializer<Map<String, String>>).nullable,
            /* topMargin */ Int.serializer(),
            /* visible */ Boolean.serializer(),
            /* hasGutter */ Boolean.serializer(),
        )
    }

    /**
     * Reads elements in whatever order the decoder reports them; each branch stores the value,
     * passes the previous value in case the same key appears twice, and sets the bit for its
     * index. For input holding only song and width_percent, bits ends as 0x0001 or 0x0010, which
     * is 0x0011.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): MusicSongWidget {
        val descriptor1 = descriptor
        val composite = decoder.beginStructure(descriptor1)

        val inlined = MusicSongWidget.childSerializers

        // Fields missing from the input keep these starting values of null, 0 and false; the bit
        // mask passed to the constructor records which fields were actually read.
        var song: MusicSong? = null
        var rank: Int? = null
        var subtitle: String? = null
        var cta: CtaComponent? = null
        var widthPercent = 0
        var id: String? = null
        var eventParams: Map<String, String>? = null
        var topMargin = 0
        var visible = false
        var hasGutter = false

        var bits = 0
        var keepLoop = true
        while (keepLoop) {
            // An index of -1 means the structure has no more elements, and any index outside 0..9
            // ends decoding with UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor1)) {
                -1 -> keepLoop = false

                0 -> {
                    // The result is cast to non-null MusicSong because this element uses the
                    // non-nullable serializer.
                    song =
                        composite.decodeSerializableElement(descriptor1, index, MusicSong.serializer(), song) as MusicSong
                    bits = bits or 0x0001
                }

                1 -> {
                    rank =
                        composite.decodeNullableSerializableElement(
                            descriptor1,
                            index,
                            Int.serializer(),
                            rank
                        ) as Int?
                    bits = bits or 0x0002
                }

                2 -> {
                    subtitle =
                        composite.decodeNullableSerializableElement(
                            descriptor1,
                            index,
                            String.Companion.serializer(),
                            subtitle
                        ) as String?
                    bits = bits or 0x0004
                }

                3 -> {
                    cta =
                        composite.decodeNullableSerializableElement(
                            descriptor1,
                            index,
                            CtaSerializer,
                            cta
                        ) as CtaComponent?
                    bits = bits or 0x0008
                }

                4 -> {
                    // Primitive elements are read directly without a serializer object, and bit
                    // 0x0010 marks width_percent as present.
                    widthPercent = composite.decodeIntElement(descriptor1, index)
                    bits = bits or 0x0010
                }

                5 -> {
                    id =
                        composite.decodeNullableSerializableElement(
                            descriptor1,
                            index,
                            String.Companion.serializer(),
                            id
                        ) as String?
                    bits = bits or 0x0020
                }

                6 -> {
                    eventParams =
                        composite.decodeNullableSerializableElement(
                            descriptor1,
                            index,
                            inlined[6].value as KSerializer<Map<String, String>>,
                            eventParams
                        ) as Map<String, String>?
                    bits = bits or 0x0040
                }

                7 -> {
                    topMargin = composite.decodeIntElement(descriptor1, index)
                    bits = bits or 0x0080
                }

                8 -> {
                    visible = composite.decodeBooleanElement(descriptor1, index)
                    bits = bits or 0x0100
                }

                9 -> {
                    hasGutter = composite.decodeBooleanElement(descriptor1, index)
                    bits = bits or 0x0200
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs after the loop so the decoder can finish the object before the widget
        // is built.
        composite.endStructure(descriptor1)

        return MusicSongWidget(
            bits,  // mask of decoded fields
            /* song */ song,
            /* rank */ rank,
            /* subtitle */ subtitle,
            /* cta */ cta,
            /* width_percent */ widthPercent,
            /* id */ id,
            /* event_params */ eventParams,
            /* top_margin */ topMargin,
            /* visible */ visible,
            /* has_gutter */ hasGutter,
        )
    }

    /**
     * Field values are copied into locals first, then song is written and each other element is
     * written only when the encoder asks for defaults or the value differs from the default
     * checked here. With default settings, a widget whose topMargin is 8, visible is true and
     * hasGutter is false writes none of those three.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: MusicSongWidget,
    ) {
        val descriptor1 = descriptor
        val composite = encoder.beginStructure(descriptor1)

        val inlined = MusicSongWidget.childSerializers
        val song = value.song
        val rank = value.rank
        val subtitle = value.subtitle
        val cta = value.cta
        val widthPercent = value.widthPercent
        val id = value.id
        val eventParams = value.eventParams
        val topMargin = value.topMargin
        val visible = value.visible
        val hasGutter = value.hasGutter

        composite.encodeSerializableElement(descriptor1, 0, MusicSong.serializer(), song)

        if (composite.shouldEncodeElementDefault(descriptor1, 1) || rank != null)
            composite.encodeNullableSerializableElement(descriptor1, 1, Int.serializer(), rank)

        if (composite.shouldEncodeElementDefault(descriptor1, 2) || subtitle != null)
            composite.encodeNullableSerializableElement(
                descriptor1, 2, String.Companion.serializer(), subtitle
            )

        if (composite.shouldEncodeElementDefault(descriptor1, 3) || cta != null)
            composite.encodeNullableSerializableElement(descriptor1, 3, CtaSerializer, cta)


        // width_percent treats 100 as its default, so 100 is omitted and 80 is written.
        if (composite.shouldEncodeElementDefault(descriptor1, 4) || widthPercent != 100)
            composite.encodeIntElement(descriptor1, 4, widthPercent)


        if (composite.shouldEncodeElementDefault(descriptor1, 5) || id != null)
            composite.encodeNullableSerializableElement(
                descriptor1, 5, String.Companion.serializer(), id
            )


        if (composite.shouldEncodeElementDefault(descriptor1, 6) || eventParams != null)
            composite.encodeNullableSerializableElement(
                descriptor1, 6, inlined[6].value as KSerializer<Map<String, String>>, eventParams
            )


        // top_margin treats 8 as its default here, so 8 is omitted while 0 is written.
        if (composite.shouldEncodeElementDefault(descriptor1, 7) || topMargin != 8)
            composite.encodeIntElement(descriptor1, 7, topMargin)


        // visible is written only when false and has_gutter below only when true, unless defaults
        // are requested.
        if (composite.shouldEncodeElementDefault(descriptor1, 8) || visible != true)
            composite.encodeBooleanElement(descriptor1, 8, visible)

        if (composite.shouldEncodeElementDefault(descriptor1, 9) || hasGutter != false)
            composite.encodeBooleanElement(descriptor1, 9, hasGutter)
        // Skipped elements leave nothing in the output; endStructure closes the object after the
        // last one.
        composite.endStructure(descriptor1)
    }
}
