/*
 * Holds one process-wide SimpleCache for video data, starts a one-time background cache preloader,
 * and hands out data source factories built on the application context.
 */
package app.player2

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import app.datasource.VideoDataSourceFactory
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import mediacache.MediaCachePreloader

/**
 * Singleton provider for the shared on-disk video cache.
 */
object VideoCacheProvider {
    @Volatile var cache: SimpleCache? = null
    /**
     * Set by the first initialize call so the preloader launches only once.
     */
    val initialized = AtomicBoolean(false)

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later work.
     */
    val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO,
    )

    /**
     * Creates a [VideoDataSourceFactory] for the application context.
     * Starts the background cache work via [initialize] if not already done.
     */
    fun createDataSourceFactory(context: Context): VideoDataSourceFactory {
        // Using the application context keeps the singleton from holding an activity.
        val appContext = context.applicationContext
        initialize(appContext)
        return VideoDataSourceFactory(appContext)
    }

    fun initialize(context: Context) {
        if (!initialized.compareAndSet(false, true)) return
        val appContext = context.applicationContext
        val loop = MediaCachePreloader(appContext)
        scope.launch { loop.initializeVideoCache() }
    }

    /**
     * Synchronizing the null check makes concurrent callers share one SimpleCache over
     * video_cache; NoOpCacheEvictor means its entries are never evicted.
     */
    @Synchronized
    fun getCache(context: Context): SimpleCache {
        val appContext = context.applicationContext
        return cache ?: SimpleCache(
            File(appContext.cacheDir, "video_cache"),
            NoOpCacheEvictor(),
            StandaloneDatabaseProvider(appContext),
        ).also { cache = it }
    }
}
