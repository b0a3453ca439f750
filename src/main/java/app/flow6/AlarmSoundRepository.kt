package app.flow6

import android.util.Log
import app.alarm.Alarm
import app.alarm.AlarmDao
import app.music.model.DefaultAlarm
import app.music.player.MusicFileStore
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.toByteArray
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow

class AlarmSoundRepository(
    private val alarmDao: AlarmDao,
    private val fileStorage: MusicFileStore
) {
    private val httpClient = HttpClient(OkHttp) {}

    suspend fun cacheSound(id: String, audioUrl: String): String? {
        val file = File(fileStorage.musicDir, "$id.mp3")
        // A file already on disk is reused without a network call, including a partial one left by
        // an interrupted write.
        if (file.exists()) return file.absolutePath

        // Any failure, such as network or disk, yields null, so callers get no reason.
        return try {
            httpClient.prepareGet(audioUrl).execute { response ->
                val target = File(fileStorage.musicDir, "$id.mp3")
                // The whole body is buffered in memory before writing, so large files cost their
                // full size in heap.
                target.writeBytes(response.bodyAsChannel().toByteArray())
                target.absolutePath
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            null
        }
    }

    suspend fun updateAlarm(id: Int, isEnabled: Boolean) {
        alarmDao.updateEnabled(id, isEnabled)
    }

    fun getAllAlarms(): Flow<List<Alarm>> = alarmDao.getAllAlarms()

    /** The stored alarms as they are now, newest first. */
    suspend fun repsync(): List<Alarm> = alarmDao.loadAllAlarms()

    /**
     * Stores a new alarm (id 0), or rewrites the stored one with its id, and returns it as stored.
     * Another alarm at the same time throws IllegalStateException.
     */
    suspend fun saveAlarm(alarm: Alarm): Alarm {
        val clash = alarmDao.loadAllAlarms().any {
            it.id != alarm.id && it.hour == alarm.hour && it.minute == alarm.minute && it.isAm == alarm.isAm
        }
        check(!clash) { "Alarm already exists for this time" }
        if (alarm.id == 0) {
            val stored = if (alarm.createdAt == 0L) alarm.copy(createdAt = System.currentTimeMillis()) else alarm
            return stored.copy(id = alarmDao.insert(stored).toInt())
        }
        alarmDao.update(alarm)
        return alarm
    }

    /** Downloads the sound of every alarm that has none on disk and stores its path; a failed download is skipped. */
    suspend fun prefetchAlarmSounds(logPrefix: String) {
        for (alarm in alarmDao.loadAllAlarms()) {
            val localPath = alarm.songLocalFilePath
            if (!localPath.isNullOrBlank() && File(localPath).exists()) continue
            val audioUrl = alarm.songAudioUrl ?: continue
            val path = cacheSound(alarm.songId, audioUrl)
            if (path == null) {
                Log.d("AlarmSoundRepository", "${logPrefix}could not fetch the sound of alarm ${alarm.id}")
                continue
            }
            alarmDao.update(alarm.copy(songLocalFilePath = path))
        }
    }

    /**
     * Sets a default alarm: its 24-hour "HH:mm" time and days, ringing its song. An alarm already at
     * that time takes the song, unless addOnly, which leaves it as it is. Returns the message to show.
     */
    suspend fun applyDefaultAlarm(defaultAlarm: DefaultAlarm, addOnly: Boolean): String {
        val parts = defaultAlarm.alarmTime.split(":")
        val hour24 = parts.getOrNull(0)?.trim()?.toIntOrNull() ?: 0
        val minute = parts.getOrNull(1)?.trim()?.toIntOrNull() ?: 0
        // Stored in 12-hour form: 0 is 12 AM, 12 is 12 PM, 15 is 3 PM.
        val isAm = hour24 < 12
        val hour12 = if (hour24 % 12 == 0) 12 else hour24 % 12
        val days = if (defaultAlarm.alarmDays.size == 7) "DAILY" else defaultAlarm.alarmDays.joinToString(",")
        val song = defaultAlarm.songDetail
        val label = "%02d:%02d %s".format(hour12, minute, if (isAm) "AM" else "PM")
        val existing = alarmDao.loadAllAlarms().firstOrNull { it.hour == hour12 && it.minute == minute && it.isAm == isAm }
        if (existing != null) {
            if (addOnly) return "An alarm is already set for $label"
            alarmDao.update(
                existing.copy(
                    songId = song.id, songTitle = song.title, songSinger = song.singer,
                    songThumbnailUrl = song.thumbnailImage, songAudioUrl = song.audioUrl,
                    songLocalFilePath = null, repeatDays = days, isEnabled = true
                )
            )
            return "Alarm updated for $label"
        }
        alarmDao.insert(
            Alarm(
                songId = song.id, songTitle = song.title, songSinger = song.singer,
                songThumbnailUrl = song.thumbnailImage, songAudioUrl = song.audioUrl,
                hour = hour12, minute = minute, isAm = isAm, repeatDays = days, isEnabled = true,
                createdAt = System.currentTimeMillis()
            )
        )
        return "Alarm set for $label"
    }
}
