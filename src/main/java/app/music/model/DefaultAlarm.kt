/*
 * Alarm record holding a time string, a list of day strings and a song, encoded through
 * DefaultAlarmSerializer, whose companion lazily supplies the list serializer that the serializer
 * looks up by element index.
 */
package app.music.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = DefaultAlarmSerializer::class)
data class DefaultAlarm(
    val alarmTime: String,
    val alarmDays: List<String>,
    val songDetail: MusicSong
) {
    companion object {
        // Serializers per element index, built on first use
        val lazyChildSerializers = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(String.serializer())
            },
            null
        )
    }
}
