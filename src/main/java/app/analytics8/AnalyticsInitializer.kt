package app.analytics8

import android.content.Context
import app.mandir.sync2.MediaDiskCache
import java.io.File

/**
 * The second initializer of MediaCachePreloader.initializeVideoCache (after the video cache): gives
 * MediaDiskCache its directory under the app cache dir, as MediaCachePreloader.preload does on its
 * first call, so disk hits work before anything has been preloaded.
 */
object AnalyticsInitializer {
    fun initialize(context: Context) {
        if (MediaDiskCache.cacheDir == null) {
            val dir = File(context.cacheDir, "mandir_media_cache")
            dir.mkdirs()
            MediaDiskCache.cacheDir = dir
        }
    }
}
