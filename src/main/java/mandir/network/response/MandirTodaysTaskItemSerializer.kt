/*
 * Reads and writes MandirTodaysTaskItem as a flat structure of 21 elements whose serial names are
 * snake_case keys such as "task_identifier" and "mp3_path". Only god_id is required and non-null.
 * The other 20 elements are all marked optional: they are nullable strings or, at indices 1, 3 and
 * 19, nullable ints. Decoding fills the local slots result_0 to result_20 from whatever indices
 * the decoder reports, then maps them onto constructor parameters whose names sometimes differ
 * from the serial names. Encoding writes god_id unconditionally and each other element only when
 * it is non-null or the encoder is set to encode defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package mandir.network.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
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
internal object MandirTodaysTaskItemSerializer : GeneratedSerializer<MandirTodaysTaskItem> {
    /**
     * The element positions here are the indices used everywhere below. Changing the order or
     * inserting an element means renumbering childSerializers, the decode switch, the constructor
     * mapping and the encode calls together.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.mandir.network.response.MandirTodaysTaskItem", this, 21).apply {
        addElement("id", true)
        addElement("task_identifier", true)
        addElement("date", true)
        addElement("task_number", true)
        addElement("god_type", true)
        // This is the single element added as not optional; deserialize throws
        // MissingFieldException naming "god_id" if the input never supplies it.
        addElement("god_id", false)
        addElement("lorsanix", true)
        addElement("audio_id", true)
        addElement("god_name", true)
        addElement("week_day", true)
        addElement("audio_title", true)
        addElement("audio_type", true)
        addElement("benefit", true)
        addElement("intro", true)
        addElement("outro", true)
        addElement("thumbnail_path", true)
        addElement("intro_audio_mp3_path", true)
        addElement("mp3_path", true)
        addElement("outro_audio_mp3_path", true)
        addElement("order", true)
        addElement("title", true)
    }
    /**
     * Entries must line up with the descriptor indices. Index 5 uses the plain String serializer
     * because god_id cannot be null, and indices 1, 3 and 19 use the Int serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
        )
    }
    /**
     * Throws MissingFieldException when god_id is absent and SerializationException for an element
     * index outside 0 to 20, the range the descriptor declares.
     */
    override fun deserialize(decoder: Decoder): MandirTodaysTaskItem {
        val descriptor: SerialDescriptor = descriptor
        // Every slot starts at null, which is both the value for an absent optional element and
        // the marker that god_id was never read.
        var result_0: String? = null
        var result_1: Int? = null
        var result_2: String? = null
        var result_3: Int? = null
        var result_4: String? = null
        var result_5: String? = null
        var result_6: String? = null
        var result_7: String? = null
        var result_8: String? = null
        var result_9: String? = null
        var result_10: String? = null
        var result_11: String? = null
        var result_12: String? = null
        var result_13: String? = null
        var result_14: String? = null
        var result_15: String? = null
        var result_16: String? = null
        var result_17: String? = null
        var result_18: String? = null
        var result_19: Int? = null
        var result_20: String? = null
        // beginStructure receives the same descriptor that the loop and endStructure use, so the
        // decoder matches keys to these 21 indices.
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // Elements may arrive in any order, and some may not arrive at all; the loop ends only
        // when the decoder returns DECODE_DONE. Example: input with god_id, date and order reports
        // 5, 2 and 19, which leaves the other eighteen slots null.
        loop@while (true) {
            val elemIdx: Int = composite.decodeElementIndex(descriptor)
            when (elemIdx) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // Nullable decoding accepts an explicit null and passes the earlier slot value as
                // the previous value for a repeated key.
                0 -> result_0 = composite.decodeNullableSerializableElement(descriptor, elemIdx, String.serializer(), result_0)
                1 -> result_1 = composite.decodeNullableSerializableElement(descriptor, elemIdx, Int.serializer(), result_1)
                2 -> result_2 = composite.decodeNullableSerializableElement(descriptor, elemIdx, String.serializer(), result_2)
                3 -> result_3 = composite.decodeNullableSerializableElement(descriptor, elemIdx, Int.serializer(), result_3)
                4 -> result_4 = composite.decodeNullableSerializableElement(descriptor, elemIdx, String.serializer(), result_4)
                // god_id is read with decodeStringElement, the non-nullable counterpart of the
                // calls around it, which matches its non-null type.
                5 -> result_5 = composite.decodeStringElement(descriptor, elemIdx)
                6 -> result_6 = composite.decodeNullableSerializableElement(descriptor, elemIdx, String.serializer(), result_6)
                7 -> result_7 = composite.decodeNullableSerializableElement(descriptor, elemIdx, String.serializer(), result_7)
                8 -> result_8 = composite.decodeNullableSerializableElement(descriptor, elemIdx, String.serializer(), result_8)
                9 -> result_9 = composite.decodeNullableSerializableElement(descriptor, elemIdx, String.serializer(), result_9)
                10 -> result_10 = composite.decodeNullableSerializableElement(descriptor, elemIdx, String.serializer(), result_10)
                11 -> result_11 = composite.decodeNullableSerializableElement(descriptor, elemIdx, String.serializer(), result_11)
                12 -> result_12 = composite.decodeNullableSerializableElement(descriptor, elemIdx, String.serializer(), result_12)
                13 -> result_13 = composite.decodeNullableSerializableElement(descriptor, elemIdx, String.serializer(), result_13)
                14 -> result_14 = composite.decodeNullableSerializableElement(descriptor, elemIdx, String.serializer(), result_14)
                15 -> result_15 = composite.decodeNullableSerializableElement(descriptor, elemIdx, String.serializer(), result_15)
                16 -> result_16 = composite.decodeNullableSerializableElement(descriptor, elemIdx, String.serializer(), result_16)
                17 -> result_17 = composite.decodeNullableSerializableElement(descriptor, elemIdx, String.serializer(), result_17)
                18 -> result_18 = composite.decodeNullableSerializableElement(descriptor, elemIdx, String.serializer(), result_18)
                // order is the third Int element, alongside task_identifier and task_number.
                19 -> result_19 = composite.decodeNullableSerializableElement(descriptor, elemIdx, Int.serializer(), result_19)
                // title, the last index, maps straight onto the title parameter.
                20 -> result_20 = composite.decodeNullableSerializableElement(descriptor, elemIdx, String.serializer(), result_20)
                else -> throw SerializationException("Unknown element index $elemIdx")
            }
        }
        // The structure is closed before the object is built so the decoder has consumed its input
        // for this item.
        composite.endStructure(descriptor)
        // Several constructor names differ from the serial names: audio_title becomes trackName,
        // and intro and outro become introText and outroText. thumbnail_path becomes imageUrl, and
        // the three mp3 paths become introAudioUrl, trackAudioUrl and outroAudioUrl. A null
        // result_5 means god_id never arrived, which raises MissingFieldException with the item's
        // serial name.
        @Suppress("UNCHECKED_CAST")
        return MandirTodaysTaskItem(
            id = result_0,
            taskIdentifier = result_1,
            date = result_2,
            taskNumber = result_3,
            godType = result_4,
            godId = result_5 ?: throw MissingFieldException("god_id", descriptor.serialName),
            lorsanix = result_6,
            audioId = result_7,
            godName = result_8,
            weekDay = result_9,
            trackName = result_10,
            audioType = result_11,
            benefit = result_12,
            introText = result_13,
            outroText = result_14,
            imageUrl = result_15,
            introAudioUrl = result_16,
            trackAudioUrl = result_17,
            outroAudioUrl = result_18,
            order = result_19,
            title = result_20
        )
    }
    /**
     * Writes the elements in index order, skipping null optional values unless the encoder is set
     * to encode defaults. As a result, output usually carries only the fields that hold data.
     */
    override fun serialize(encoder: Encoder, value: MandirTodaysTaskItem) {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // Example: when defaults are not encoded, an item whose id is null produces no "id" key at
        // all, while a non-null id is written as a string.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
        }
        // task_identifier is encoded through the Int serializer, the same type it is decoded with.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.taskIdentifier != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.taskIdentifier)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.date != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.date)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.taskNumber != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.taskNumber)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.godType != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.godType)
        }
        // god_id has no condition around it: it is required, so it is written on every call.
        composite.encodeStringElement(descriptor, 5, value.godId)
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.lorsanix != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.lorsanix)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.audioId != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.audioId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.godName != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.godName)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.weekDay != null) {
            composite.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.weekDay)
        }
        // trackName is written back under the "audio_title" key, mirroring the decode mapping.
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.trackName != null) {
            composite.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.trackName)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.audioType != null) {
            composite.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.audioType)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 12) || value.benefit != null) {
            composite.encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.benefit)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 13) || value.introText != null) {
            composite.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.introText)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 14) || value.outroText != null) {
            composite.encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.outroText)
        }
        // imageUrl is stored under "thumbnail_path".
        if (composite.shouldEncodeElementDefault(descriptor, 15) || value.imageUrl != null) {
            composite.encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.imageUrl)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 16) || value.introAudioUrl != null) {
            composite.encodeNullableSerializableElement(descriptor, 16, String.serializer(), value.introAudioUrl)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 17) || value.trackAudioUrl != null) {
            composite.encodeNullableSerializableElement(descriptor, 17, String.serializer(), value.trackAudioUrl)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 18) || value.outroAudioUrl != null) {
            composite.encodeNullableSerializableElement(descriptor, 18, String.serializer(), value.outroAudioUrl)
        }
        // order follows the same skip rule: a null order is omitted unless defaults are encoded.
        if (composite.shouldEncodeElementDefault(descriptor, 19) || value.order != null) {
            composite.encodeNullableSerializableElement(descriptor, 19, Int.serializer(), value.order)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 20) || value.title != null) {
            composite.encodeNullableSerializableElement(descriptor, 20, String.serializer(), value.title)
        }
        // Closing the structure completes the item after all 21 elements have had their chance to
        // be written.
        composite.endStructure(descriptor)
    }
}
