package app.flow6

import app.alarm.AlarmDao
import app.music.player.MusicFileStore
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.toByteArray
import java.io.File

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
            null
        }
    }

    suspend fun updateAlarm(id: Int, isEnabled: Boolean) {
        alarmDao.updateEnabled(id, isEnabled)
    }

}
