package com.fennevia.v2.m3u8.repository

import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.m3u8.dao.VideoFormatUrlDao
import com.fennevia.v2.m3u8.model.VideoFormatUrl
import com.fennevia.v2.m3u8.util.M3u8VideoUtils
import com.fennevia.v2.musicplayer.util.Util
import app.preferences.AppPreferences
import network.ApiClient
import timber.log.Timber
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException

/**
 * Caches resolved video URLs in the database, keyed by video name, with cache lifetimes read from
 * preferences.
 */
class M3u8RepositoryImpl constructor(
    private val apiClient: ApiClient,
    private val appDatabaseProvider: AppDatabaseProvider,
    private val prefs: AppPreferences
) : M3u8Repository {


    /**
     * Deletes expired video entries from the database.
     *
     * @param exceptedTimeStamp The timestamp the DAO uses to select expired entries.
     */
    private suspend fun deleteExpiredVideos(
        dao: VideoFormatUrlDao,
        exceptedTimeStamp: Long
    ) {
        // coroutineScope waits for the launched delete, so the call returns only after the DAO
        // finishes.
        coroutineScope {
            launch {
                dao.deleteExpiredVideos(exceptedTimeStamp)
            }
        }
    }

    /**
     * Saves a video URL into the database.
     *
     * @param videoName The name of the video.
     * @param url The URL of the video.
     */
    private suspend fun saveVideoUrl(videoName: String, url: String, dao: VideoFormatUrlDao) {
        coroutineScope {
            launch {
                dao.insert(VideoFormatUrl(videoName, url, System.currentTimeMillis()))
            }
        }
    }

    override suspend fun getM3U8Url(url: String): String? {
        val cachedTimeStampM3u8 =
            prefs.sharedPreferences.getLong("video_url_m3u8_cache_time", 0)
        val cachedTimeStamMp4 =
            prefs.sharedPreferences.getLong("video_url_mp4_cache_time", 0)
        // The cutoff is now minus the m3u8 cache time; a missing preference gives 0, so the cutoff
        // is now itself.
        var expiredTime = System.currentTimeMillis() - cachedTimeStampM3u8
        val dao = appDatabaseProvider.videoFormatUrlDao

        return try {
            val videoName = M3u8VideoUtils.getVideoName(url)
            var isLocalExist = videoName?.let { dao.getVideoUrl(it, expiredTime) }
            // Runs after the lookup, so the entry just read is not removed before it is used.
            deleteExpiredVideos(dao, expiredTime)

            // Check the cached time period for the mp4 video url is expired or not
            if (isLocalExist?.videoUrl?.let { M3u8VideoUtils.getFileExtension(it) } == "mp4") {
                // Cached mp4 URLs are held to their own lifetime; with a 60000 ms lifetime, an
                // entry older than one minute is dropped.
                expiredTime = System.currentTimeMillis() - cachedTimeStamMp4
                if (isLocalExist?.timestamp?.let { expiredTime > it } == true) {
                    isLocalExist = null
                }
            }
            Timber.tag("VIdeSte")
            Timber.d(
                "et : " + expiredTime + " st : " + isLocalExist?.timestamp + " video name : " + M3u8VideoUtils.getVideoName(
                    url
                )
            )

            if (isLocalExist != null) {
                return isLocalExist.videoUrl
            }

            // If video is not in local database, fetch it from network
            val response = apiClient.apiService().fetchM3u8Data(hashMapOf("path" to url))
            val networkResponse = Util.handleRetrofitResponse(response)

            // With no video name nothing is cached; without an m3u8 URL the source URL is stored
            // instead.
            videoName?.let { name ->
                val fetchedM3uUrl =
                    networkResponse.data?.data?.m3u8Url
                if (fetchedM3uUrl != null) {
                    saveVideoUrl(name, fetchedM3uUrl, dao)
                } else {
                    saveVideoUrl(name, url, dao)
                }
            }

            // Returns null when no m3u8 URL came back, even though the source URL was cached.
            return networkResponse.data?.data?.m3u8Url
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.e("getM3U8Url error $e")
            // Any other failure, network or database, ends as a null result.
            null

        }
    }
}
