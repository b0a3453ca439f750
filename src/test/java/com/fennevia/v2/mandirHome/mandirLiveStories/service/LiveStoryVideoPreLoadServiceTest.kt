package com.fennevia.v2.mandirHome.mandirLiveStories.service

import android.content.Intent
import com.fennevia.v2.common.ConstantTypes
import com.google.android.exoplayer2.upstream.cache.ContentMetadata
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.ProvidersTestRunner
import testing.Backend

/**
 * The mandir live stories' preload: on the app's own Koin modules (MainApplication's startKoin) the
 * service writes each video of its mandir_live_story_video_list, one after another, whole into the
 * injected ExoPlayer 2 cache, before it is destroyed.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class LiveStoryVideoPreLoadServiceTest {
    @Test
    fun everyVideoOfTheListIsWrittenWholeIntoTheCache() {
        val stub = Backend.start()
        val cache = GlobalContext.get().get<SimpleCache>()
        // two files the stand-in serves (the service caches any http(s) URL)
        val videos = arrayListOf(Backend.baseUrl + "media/gods/ganesh.png", Backend.baseUrl + "media/gods/krishna.png")
        val service = Robolectric.buildService(LiveStoryVideoPreLoadService::class.java,
            Intent().putStringArrayListExtra(ConstantTypes.MANDIR_LIVE_STORY_VIDEO_LIST, ArrayList(videos)))
        var destroyed = false
        try {
            service.create().startCommand(0, 1)
            // as Android does, the service is destroyed once it stops itself (IntentService: when
            // onHandleIntent returns)
            Backend.awaitMain({ "running" }) { shadowOf(service.get()).isStoppedBySelf }
            service.destroy()
            destroyed = true
            fun cached(video: String): Boolean {
                val length = ContentMetadata.getContentLength(cache.getContentMetadata(video))
                return length > 0 && cache.getCachedBytes(video, 0, length) == length
            }
            Backend.awaitMain({ videos.map { cache.getCachedBytes(it, 0, Long.MAX_VALUE) } }) { videos.all(::cached) }
            assertEquals(videos.toSet(), cache.keys)
        } finally {
            if (!destroyed) service.destroy()
            cache.release()
            stub.stop()
        }
    }
}
