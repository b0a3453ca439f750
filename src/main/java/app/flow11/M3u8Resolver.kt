package app.flow11

import app.ui6.ApiState
import kotlin.coroutines.cancellation.CancellationException

/**
 * Resolves a video URL to an .m3u8 playlist URL.
 *
 * If the URL is already an .m3u8 URL it is returned as-is immediately.
 * Otherwise it calls the multi-res-m3u8 API and uses the returned m3u8_url.
 * Resolved URLs are cached (LRU, max 100) to avoid redundant API calls for the same video.
 * If the API call fails for any reason, the original URL is returned unchanged.
 */
class M3u8Resolver(private val videoApi: VideoApi) {
    /**
     * Access order (the true flag) makes this an LRU: a get moves the entry to the end, so
     * removeEldestEntry drops the least recently used once a 101st key is added.
     */
    private val cache = object : LinkedHashMap<String, String>(100, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, String>?): Boolean = size > 100
    }

    suspend fun resolvePlaylistUrl(url: String): String {
        // Query string is stripped before taking the extension, so "a/b.m3u8?t=1" gives "m3u8"; a
        // URL with no dot yields the whole path, which never equals "m3u8".
        val extension = url.substringBefore("?").substringAfterLast(".").lowercase()
        if (extension == "m3u8") return url

        // LinkedHashMap is not thread-safe and get mutates order in access mode, so reads need the
        // lock too.
        val cached = synchronized(cache) { cache.get(url) }
        if (cached != null) return cached

        // Any thrown failure other than cancellation falls back to the original URL rather than propagating.
        val state = try {
            videoApi.fetchMultiResM3u8(url)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            return url
        }
        return try {
            if (state is ApiState.Success<*>) {
                val m3u8Url = (state.data as M3u8Response).m3u8Url
                if (!m3u8Url.isNullOrBlank()) {
                    val ext = m3u8Url.substringBefore("?").substringAfterLast(".").lowercase()
                    // Only a reply that itself ends in .m3u8 is cached; anything else returns the
                    // input uncached, so it is asked again next time.
                    if (ext == "m3u8") {
                        synchronized(cache) { cache.put(url, m3u8Url) }
                        m3u8Url
                    } else {
                        url
                    }
                } else {
                    url
                }
            } else {
                url
            }
        } catch (_: Exception) {
            url
        }
    }
}
