package com.fennevia.v2.pip.domain.service

import android.app.Application
import android.content.Intent
import androidx.media3.datasource.cache.ContentMetadata
import app.player2.VideoCacheProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Backend

/**
 * The floating video's preload: the service writes the video at mandir_floating_video into the
 * app's one video cache (VideoCacheProvider's SimpleCache, as MainApplication's Koin module gives it).
 */
@RunWith(RobolectricTestRunner::class)
class FloatingVideoPreLoadServiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val stub = Backend.start()

    @After
    fun tearDown() {
        stopKoin()
        VideoCacheProvider.cache?.release()
        VideoCacheProvider.cache = null
        stub.stop()
    }

    @Test
    fun videoIsWrittenWholeIntoTheVideoCache() {
        stopKoin()
        startKoin { modules(module { single { VideoCacheProvider.getCache(app) } }) }
        val cache = VideoCacheProvider.getCache(app)
        // a file the stand-in serves (the service caches any http(s) URL)
        val video = Backend.baseUrl + "media/gods/ganesh.png"

        Robolectric.buildService(FloatingVideoPreLoadService::class.java, Intent().putExtra("mandir_floating_video", video))
            .create().startCommand(0, 1)
        Backend.awaitMain({ "${cache.getCachedBytes(video, 0, Long.MAX_VALUE)} bytes cached" }) {
            val length = ContentMetadata.getContentLength(cache.getContentMetadata(video))
            length > 0 && cache.getCachedBytes(video, 0, length) == length
        }
        assertEquals(setOf(video), cache.keys)
    }
}
