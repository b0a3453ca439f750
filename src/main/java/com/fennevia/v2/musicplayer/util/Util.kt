package com.fennevia.v2.musicplayer.util

import android.support.v4.media.MediaMetadataCompat
import com.fennevia.v2.musicplayer.exoplayer.RemoteMusicSource
import com.fennevia.v2.musicplayer.model.SongActionsItem
import com.fennevia.v2.musicplayer.model.SongDetail
import network.Resource
import org.json.JSONArray
import retrofit2.Response

/**
 * Helpers shared by the music player's view models, adapters and analytics.
 */
object Util {

    /** [millis] as minutes and seconds, "mm:ss" (the prayer tutorial video's time left). */
    fun formatDurationToMMSS(millis: Long): String =
        String.format(java.util.Locale.ENGLISH, "%02d:%02d", millis / 60000, millis / 1000 % 60)

    /**
     * A successful response with a body becomes Success; anything else becomes Error with the
     * HTTP message and code.
     */
    fun <T> handleRetrofitResponse(response: Response<T>): Resource<T> {
        val body = response.body()
        return if (response.isSuccessful && body != null) {
            Resource.success(body)
        } else {
            Resource.error(response.message(), null, response.code())
        }
    }

    /**
     * The action whose type matches the visible-icon key, or null when none does.
     */
    fun getSongAction(actions: List<SongActionsItem>?, key: String?): SongActionsItem? =
        actions?.firstOrNull { it.type == key }

    /**
     * The song's audio types as a JSON array for event properties; empty when there are none.
     */
    fun getJsonArray(items: List<String>?): JSONArray {
        val array = JSONArray()
        items?.forEach { array.put(it) }
        return array
    }

    /** Same as [getJsonArray], for callers building event properties on the main thread. */
    fun getJsonArrayOnMainThread(items: List<String>?): JSONArray = getJsonArray(items)

    /** The songs as the player's media items, made as RemoteMusicSource.fetchMediaData makes its list. */
    fun fetchMediaData(songs: List<SongDetail>?): List<MediaMetadataCompat> =
        RemoteMusicSource().apply { fetchMediaData(songs.orEmpty()) }.songs
}
