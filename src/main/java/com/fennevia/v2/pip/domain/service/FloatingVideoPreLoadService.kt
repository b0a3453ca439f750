/*
 * Pre-downloads one video into the injected SimpleCache so that later playback can read it from
 * disk. For each intent it receives, the service first runs init and then getArgs. init builds an
 * HTTP source that follows cross-protocol redirects, and a cache-backed data source on top of it.
 * getArgs reads the URL extra and starts caching. A CacheWriter does the caching inside a
 * GlobalScope coroutine on the IO dispatcher, and onDestroy cancels that job through cachingJob.
 */
package com.fennevia.v2.pip.domain.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.SimpleCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import org.koin.android.ext.android.inject

class FloatingVideoPreLoadService : IntentService("FloatingVideoPreLoadService") {

    /**
     * Every CacheWriter built here stores its bytes into this Koin-provided cache instance.
     */
    private val simpleCache by inject<SimpleCache>()
    private var cachingJob: Job? = null
    private lateinit var context: Context

    /**
     * Despite its name, this holds one CacheDataSource built in init, and cacheVideo needs it to
     * be set first.
     */
    private lateinit var cacheDataSourceFactory: CacheDataSource

    private var counter = 0
    private var video: String? = null


    private suspend fun cacheVideo(dataSpec: DataSpec, progressListener: CacheWriter.ProgressListener?) {
        withContext(Dispatchers.IO) {
            try {
                val cacheWriter = CacheWriter(
                    cacheDataSourceFactory,
                    dataSpec,
                    null,
                    progressListener
                )
                // This blocks the IO thread while the DataSpec range is read through the cache
                // data source and stored.
                cacheWriter.cache()
            } catch (exception: Exception) {
                exception.printStackTrace()
            } catch (error: Throwable) {
                error.printStackTrace()
            }
        }
    }


    private lateinit var httpDataSourceFactory: HttpDataSource.Factory
    private lateinit var defaultDataSourceFactory: DefaultDataSource.Factory

    /**
     * This is rebuilt on every intent and must run before getArgs, because preCacheVideo uses
     * cacheDataSourceFactory.
     */
    private fun init() {
        context = this.applicationContext
        httpDataSourceFactory = DefaultHttpDataSource.Factory()
            .apply { setAllowCrossProtocolRedirects(true) }
        defaultDataSourceFactory =
            DefaultDataSource.Factory(this, httpDataSourceFactory)
        cacheDataSourceFactory = CacheDataSource.Factory()
            .apply {
                setCache(simpleCache)
                setUpstreamDataSourceFactory(httpDataSourceFactory)
            }
            .createDataSource()
    }

    private fun getArgs(intent: Intent?) {
        intent?.let {
            // Only this extra key is read, and a missing or empty value means nothing is cached.
            video = intent.extras?.getString("mandir_floating_video")
            if (video.isNullOrEmpty().not()) {
                preCacheVideo(video)
            }
        }
    }

    private fun preCacheVideo(videoUrl: String?) {
        try {
            var videSrc: String? = null
            if (videoUrl.isNullOrEmpty().not()) {
                videSrc = videoUrl
            } else {
                // This branch runs only for a null or empty URL, and videSrc stays null, so no job
                // is launched.
                stopSelf()
            }

            if (videSrc.isNullOrEmpty().not()) {
                val videoUri = Uri.parse(videSrc)
                val dataSpec = DataSpec(videoUri)
                // The logged percentage is bytesCached * 100.0 / requestLength, so 512 of 2048
                // bytes logs 25.0.
                val progressListener = CacheWriter.ProgressListener { requestLength, bytesCached, _ ->
                    AppLogger.log("downloadPercentage ${(bytesCached * 100.0) / requestLength} videoUri: $videoUri")
                }
                // The job is stored so that onDestroy can cancel it.
                cachingJob = GlobalScope.launch(Dispatchers.IO) {
                    cacheVideo(dataSpec, progressListener)
                }
            }
        } catch (t: Throwable) {
            AppLogger.log("Error downloading mandir live story video: ${t.message}")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cachingJob?.cancel()
    }

    override fun onHandleIntent(intent: Intent?) {
        init()
        getArgs(intent)
    }

}
