/*
 * Converts DefaultAlarm to and from a three-element structure keyed alarm_time, alarm_days and
 * song_detail. The descriptor's element order fixes the indices that serialize, deserialize and
 * childSerializers all use. Encoding writes the elements in order and leaves out alarm_days when
 * it is empty, unless the format asks for defaults. Decoding reads elements in whatever order the
 * format yields and records each arrival in a bit set. It rejects input that lacks a time or a
 * song before building the object. The list serializer is read from slot 1 of DefaultAlarm's
 * companion array, so that slot must stay non-null.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.music.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DefaultAlarmSerializer : GeneratedSerializer<DefaultAlarm> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.fennevia.features.music.network.model.DefaultAlarm") {
        element("alarm_time", String.serializer().descriptor)
        // Marked optional because an absent list decodes to an empty one; the index used here must
        // match the non-null slot 1 of the companion array.
        element("alarm_days", DefaultAlarm.lazyChildSerializers[1]!!.value.descriptor, isOptional = true)
        element("song_detail", MusicSong.serializer().descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(String.serializer(), DefaultAlarm.lazyChildSerializers[1]!!.value,
            MusicSong.serializer())

    override fun serialize(encoder: Encoder, value: DefaultAlarm) {
        encoder.beginStructure(descriptor).also { output ->
            output.encodeStringElement(descriptor, 0, value.alarmTime)
            // The list is compared by value, so any empty list equals the default and is skipped
            // unless shouldEncodeElementDefault reports that the format wants defaults written.
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.alarmDays != emptyList<String>())
                output.encodeSerializableElement(descriptor, 1, DefaultAlarm.lazyChildSerializers[1]!!.value,
                    value.alarmDays)
            output.encodeSerializableElement(descriptor, 2, MusicSong.serializer(), value.songDetail)
            output.endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): DefaultAlarm {
        return decoder.beginStructure(descriptor).run {
            val lazySerializers = DefaultAlarm.lazyChildSerializers
            var alarmTime: String? = null
            var alarmDays: List<String>? = null
            var songDetail: MusicSong? = null
            // One bit per element index that was read
            var seen = 0
            var shouldContinue = true

            while (shouldContinue) {
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> shouldContinue = false
                    0 -> {
                        alarmTime = decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        // Passes the list read so far as the previous value; if the key repeats,
                        // the variable keeps the later result.
                        alarmDays = decodeSerializableElement(descriptor, 1, lazySerializers[1]!!.value, alarmDays)
                        seen = seen or 2
                    }
                    2 -> {
                        songDetail = decodeSerializableElement(descriptor, 2, MusicSong.serializer(), songDetail)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)

            // alarm_time and song_detail are required
            if ((seen and 5) != 5) {
                throwMissingFieldException(seen, 5, descriptor)
            }

            DefaultAlarm(
                alarmTime!!,
                alarmDays ?: emptyList(),
                songDetail!!
            )
        }
    }
}
