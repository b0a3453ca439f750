package mediacache

import android.content.Context
import app.analytics8.AnalyticsInitializer
import app.analytics8.ByteCache
import app.mandir.sync2.MediaDiskCache
import app.player2.VideoCacheProvider
import java.io.File
import java.net.URL

class MediaCachePreloader(private val context: Context) {

    /**
     * Downloads [urls] into both [ByteCache] and [MediaDiskCache]
     * using a single HTTP download per URL.
     * URLs already in [ByteCache] are skipped; disk hits are copied into [ByteCache]
     * without downloading.
     */
    suspend fun preload(urls: List<String>) {
        // The disk cache directory is set once, on first preload, under the app cache dir; later
        // calls keep whatever directory is already assigned.
        if (MediaDiskCache.cacheDir == null) {
            val dir = File(context.cacheDir, "mandir_media_cache")
            dir.mkdirs()
            MediaDiskCache.cacheDir = dir
        }

        for (url in urls) {
            // A URL already in ByteCache costs no disk read or download.
            if (ByteCache.getBytes(url) != null) continue

            val fromDisk: ByteArray? = MediaDiskCache.getCachedFile(url)
                ?.let { file ->
                    try {
                        file.readBytes()
                    } catch (e: Exception) {
                        // An unreadable disk file is treated as a miss, so the URL falls through
                        // to a fresh download.
                        null
                    }
                }

            if (fromDisk != null) {
                ByteCache.putBytes(url, fromDisk)
                continue
            }

            try {
                val conn = URL(url).openConnection()
                // Waits up to 10 s to connect and 15 s between reads, so one stalled URL blocks
                // the loop for at most about that long per stall.
                conn.connectTimeout = 10_000
                conn.readTimeout    = 15_000
                val bytes = conn.inputStream.use { it.readBytes() }

                // Both caches are written only after the whole body is read; a partial download
                // stores nothing.
                ByteCache.putBytes(url, bytes)
                MediaDiskCache.saveToCache(url, bytes)
            } catch (e: Exception) {
                // A failed download is skipped; the next URL is tried.
            }
        }
    }

    suspend fun initializeVideoCache() {
        // Each initializer runs independently, so a failure in the first does not stop the second,
        // and both failures are swallowed.
        runCatching { VideoCacheProvider.getCache(context) }
        runCatching { AnalyticsInitializer.initialize(context) }
    }
}
