/*
 * Downloads a list of video URLs taken from an intent into the shared ExoPlayer cache, one at a
 * time, off the main thread. onStartCommand queues each start id, and onHandleIntent takes the
 * matching id, builds the cache-backed data source, reads the list and starts the chain.
 * preCacheVideo removes the head URL and launches a coroutine that caches it, then calls
 * preCacheVideo again with the rest, replacing cachingJob each time. onHandleIntent blocks until
 * the last job ends, and onDestroy cancels any job that remains.
 */
package com.fennevia.v2.mandirHome.mandirLiveStories.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.net.Uri

import timber.log.Timber

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import java.util.concurrent.ConcurrentLinkedQueue

import org.koin.android.ext.android.inject

import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource

import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.upstream.cache.SimpleCache

class LiveStoryVideoPreLoadService : IntentService("LiveStoryVideoPreLoadService") {


    /**
     * Holds the URLs still to cache; preCacheVideo removes each entry as it starts it, so the list
     * shrinks to empty.
     */
    private var videosList: ArrayList<String>? = null
    private var tempVideosList: ArrayList<String>? = null
    /**
     * Always the newest link of the caching chain, because each step overwrites it before its own
     * coroutine finishes.
     */
    private var cachingJob: Job? = null
    private lateinit var cacheDataSourceFactory: CacheDataSource
    private lateinit var httpDataSourceFactory: HttpDataSource.Factory
    private var defaultDataSourceFactory: DefaultDataSource.Factory? = null
    private lateinit var context: Context
    /**
     * Never changed here, so each step takes index 0, the head of the list.
     */
    private var counter = 0
    /**
     * Start ids in arrival order; IntentService handles intents in that same order, so each poll
     * gets the id of the intent now being handled.
     */
    private val pendingStartIds = ConcurrentLinkedQueue<Int>()
    private var currentStartId = -1

    /**
     * Injected by Koin on first use.
     */
    private val simpleCache: SimpleCache by inject()


    // Writes the given data spec into the cache, reporting progress to the listener
    private suspend fun cacheVideo(
        dataSpec: DataSpec,
        progressListener: CacheWriter.ProgressListener
    ) {
        withContext(Dispatchers.IO) {
            // Errors are printed and swallowed, so the chain still moves on to the next URL.
            try {
                CacheWriter(
                    cacheDataSourceFactory,
                    dataSpec,
                    null,
                    progressListener
                ).cache()
            } catch (error: Throwable) {
                error.printStackTrace()
            }
        }
    }


    private fun getArgs(intentExtra: Intent?) {
        if (intentExtra != null) {
            val args = intentExtra.extras
            // This list object is the one preCacheVideo shrinks step by step.
            videosList = args?.getStringArrayList("mandir_live_story_video_list")
            tempVideosList = args?.getStringArrayList("mandir_live_story_video_list")
            if (videosList != null && videosList!!.isNotEmpty()) {
                preCacheVideo(videosList)
            }
        }
    }

    private fun init() {
        context = applicationContext
        val httpFactory = DefaultHttpDataSource.Factory().apply { setAllowCrossProtocolRedirects(true) }
        httpDataSourceFactory = httpFactory
        defaultDataSourceFactory = DefaultDataSource.Factory(
            this, httpFactory
        )
        // Cache data source factory
        cacheDataSourceFactory = CacheDataSource.Factory().apply {
            setCache(simpleCache)
            // Reads that miss the cache go through the HTTP factory, which follows redirects
            // between http and https, and the fetched bytes are written into simpleCache.
            setUpstreamDataSourceFactory(httpDataSourceFactory)
        }.createDataSource()


    }

    private fun preCacheVideo(videoList: ArrayList<String>?) {
        try {
            var video: String? = null
            if (videoList != null && videoList.isNotEmpty()) {
                video = videoList[counter]
                // The URL is removed before its download starts, so a URL whose caching fails is
                // not tried again.
                videoList.removeAt(counter)
            } else {
                // An empty list ends the chain: the last recursive call reaches this branch and
                // stops the service for this start.
                stopSelf(currentStartId)
            }
            // A null or empty entry launches no job, so the chain stops there.
            if (video != null && video.isNotEmpty()) {
                val uri = Uri.parse(video)
                val dataSpec = DataSpec(uri)
                // This is to report the download progress
                val progressListener =
                    CacheWriter.ProgressListener { requestLength, bytesCached, _ ->
                        val downloadPercentage: Double = (bytesCached * 100.0
                                / requestLength)

                        // Example: 250 bytes cached of a requestLength of 1000 logs 25.0.
                        Timber.d(
                            "downloadPercentage " + (downloadPercentage) + " videoUri: " + uri
                        )
                    }
                // The next step runs only after this URL's caching returns, so downloads happen
                // strictly one after another.
                cachingJob = GlobalScope.launch(Dispatchers.IO) {
                    cacheVideo(dataSpec, progressListener)
                    preCacheVideo(videoList)
                }
            }
        } catch (error: Throwable) {
            Timber.d("Error downloading mandir live story video: ${error.message}")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the current step of the chain if it is still running.
        cachingJob?.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        pendingStartIds.add(startId)
        // The superclass queues the intent for onHandleIntent on its worker thread.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onHandleIntent(intent: Intent?) {
        // Falls back to -1 if no id was queued.
        currentStartId = pendingStartIds.poll() ?: -1
        // Rebuilt for every intent, so each start gets new data source objects over the same
        // cache.
        init()
        // Starts the chain. The wait below loops because each finished job has already stored its
        // successor in cachingJob, and it ends only when no active job follows.
        getArgs(intent)
        // The service is destroyed once this returns, and onDestroy cancels the chain: wait for
        // its last job, so that every video of the list is cached.
        runBlocking { while (cachingJob?.isActive == true) cachingJob?.join() }
    }
}
