/*
 * Reads and writes DarshanInfo through kotlinx.serialization by listing its 15 elements by hand.
 * The descriptor fixes each element's serial name and index, and childSerializers, deserialize and
 * serialize all address elements by those same indices, so the four lists must stay in the same
 * order. Decoding loops over whatever indices the format reports and keeps the latest value for
 * each field. It also records each index it reads as a bit in a mask, which it hands to the
 * DarshanInfo constructor. Encoding skips a field whose value equals the constant it is compared
 * with, unless the format asks for defaults.
 */
package app.mandir2

import content.Audio
import content.Cta
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object DarshanInfoSerializer : GeneratedSerializer<DarshanInfo> {

    /**
     * The serial name is "darshan_info" with 15 elements. The true flag on every addElement marks
     * that element optional, so input may leave any key out. The order of these calls assigns
     * indices 0 to 14.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("darshan_info", this, 15).apply {
            addElement("temple_title", true)
            addElement("sub_title", true)
            addElement("location", true)
            addElement("time_txt", true)
            addElement("audio", true)
            addElement("views", true)
            addElement("tag", true)
            addElement("logo_url", true)
            addElement("cta", true)
            addElement("width_percent", true)
            addElement("id", true)
            addElement("event_params", true)
            addElement("top_margin", true)
            addElement("visible", true)
            addElement("has_gutter", true)
        }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = DarshanInfo.childSerializers
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer,
            stringSerializer.nullable,
            Audio.serializer().nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            Cta.serializer().nullable,
            Int.serializer(),
            stringSerializer.nullable,
            (childSerializers[11].value as KSerializer<Any>).nullable,
            Int.serializer(),
            Boolean.serializer(),
            Boolean.serializer()
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): DarshanInfo {
        // Reads elements in whatever order the decoder yields them until it returns -1, the
        // library's done marker. It then builds DarshanInfo with the mask first and the fields in
        // descriptor order. Until an element is read, object fields stay null, the Ints stay 0 and
        // the Booleans stay false.
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = DarshanInfo.childSerializers
        var cta: Cta? = null
        var id: String? = null
        var eventParams: Map<*, *>? = null
        var templeTitle: String? = null
        var subTitle: String? = null
        var location: String? = null
        var timeText: String? = null
        var audio: Audio? = null
        var views: String? = null
        var tag: String? = null
        var logoUrl: String? = null
        // Bit i is set once element i has been read. For example, input holding only width_percent
        // and visible gives 0x200 or 0x2000 = 0x2200.
        var seenMask = 0
        var reading = true
        var widthPercent = 0
        var topMargin = 0
        var visible = false
        var hasGutter = false
        while (reading) {
            // Indices come from the descriptor, not from key names. An index outside -1 and 0 to
            // 14 ends decoding with UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    // Indices 0 and 2 are read as non-null strings, unlike the other text fields.
                    templeTitle = composite.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    // The field's current value goes in as the previous value, which the library
                    // hands to the element serializer if the same key appears again.
                    subTitle = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), subTitle)
                    seenMask = seenMask or 2
                }
                2 -> {
                    location = composite.decodeStringElement(descriptor, 2)
                    seenMask = seenMask or 4
                }
                3 -> {
                    timeText = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), timeText)
                    seenMask = seenMask or 8
                }
                4 -> {
                    audio = composite.decodeNullableSerializableElement(descriptor, 4, Audio.serializer(), audio)
                    seenMask = seenMask or 0x10
                }
                5 -> {
                    views = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), views)
                    seenMask = seenMask or 0x20
                }
                6 -> {
                    tag = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), tag)
                    seenMask = seenMask or 0x40
                }
                7 -> {
                    logoUrl = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), logoUrl)
                    seenMask = seenMask or 0x80
                }
                8 -> {
                    cta = composite.decodeNullableSerializableElement(descriptor, 8, Cta.serializer(), cta)
                    seenMask = seenMask or 0x100
                }
                9 -> {
                    widthPercent = composite.decodeIntElement(descriptor, 9)
                    seenMask = seenMask or 0x200
                }
                10 -> {
                    id = composite.decodeNullableSerializableElement(descriptor, 10, String.serializer(), id)
                    seenMask = seenMask or 0x400
                }
                11 -> {
                    // Index 11 decodes with the slot-11 serializer from
                    // DarshanInfo.childSerializers, cast to a nullable map strategy.
                    eventParams = composite.decodeNullableSerializableElement(
                        descriptor,
                        11,
                        childSerializers[11].value as DeserializationStrategy<Map<*, *>?>,
                        eventParams
                    )
                    seenMask = seenMask or 0x800
                }
                12 -> {
                    topMargin = composite.decodeIntElement(descriptor, 12)
                    seenMask = seenMask or 0x1000
                }
                13 -> {
                    visible = composite.decodeBooleanElement(descriptor, 13)
                    seenMask = seenMask or 0x2000
                }
                14 -> {
                    hasGutter = composite.decodeBooleanElement(descriptor, 14)
                    seenMask = seenMask or 0x4000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs after the loop so the format can close the object before the result is
        // built.
        composite.endStructure(descriptor)
        // The mask is the first argument, followed by the 15 values in element order.
        return DarshanInfo(
            seenMask,
            templeTitle,
            subTitle,
            location,
            timeText,
            audio,
            views,
            tag,
            logoUrl,
            cta,
            widthPercent,
            id,
            eventParams,
            topMargin,
            visible,
            hasGutter
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: DarshanInfo) {
        // Writes elements in index order 0 to 14. Each element is written when
        // shouldEncodeElementDefault asks for defaults, or when its value differs from the
        // constant in its test. Those constants are the literal shown for 0 and 2, null for the
        // nullable fields, 100 for width_percent, 24 for top_margin, true for visible and false
        // for has_gutter.
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val childSerializers = DarshanInfo.childSerializers
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.templeTitle != "") {
            composite.encodeStringElement(descriptor, 0, value.templeTitle)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.subTitle != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.subTitle)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.location != "") {
            composite.encodeStringElement(descriptor, 2, value.location)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.timeText != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.timeText)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.audio != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, Audio.serializer(), value.audio)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.views != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.views)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.tag != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.tag)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.logoUrl != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.logoUrl)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.cta != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, Cta.serializer(), value.cta)
        }
        // For example, a widthPercent of 80 is written, while 100 is left out unless defaults are
        // forced.
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.widthPercent != 100) {
            composite.encodeIntElement(descriptor, 9, value.widthPercent)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.id != null) {
            composite.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.id)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.eventParams != null) {
            // Uses the same slot-11 serializer as decoding, here cast to a non-null map strategy.
            // encodeNullableSerializableElement writes a null value itself, so the cast strategy
            // only sees a map.
            composite.encodeNullableSerializableElement(
                descriptor,
                11,
                childSerializers[11].value as SerializationStrategy<Map<*, *>>,
                value.eventParams
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 12) || value.topMargin != 24) {
            composite.encodeIntElement(descriptor, 12, value.topMargin)
        }
        // visible is written only when false and has_gutter only when true, so the cases left out
        // are visible = true and has_gutter = false.
        if (composite.shouldEncodeElementDefault(descriptor, 13) || !value.visible) {
            composite.encodeBooleanElement(descriptor, 13, value.visible)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 14) || value.hasGutter) {
            composite.encodeBooleanElement(descriptor, 14, value.hasGutter)
        }
        composite.endStructure(descriptor)
    }
}
