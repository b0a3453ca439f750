package app.analytics8

import android.util.LruCache

// Global LRU cache of byte arrays keyed by URL
object ByteCache
{
    // LruCache counts entries by default, so this limit is 10,485,760 entries, not bytes, unless
    // sizeOf is overridden.
    val byteCache = LruCache<String, ByteArray>(/* maxSize = */ 10 * 1024 * 1024)

    // Returns null on a miss; a hit moves the URL to most recently used.
    fun getBytes(url: String): ByteArray? {
        return byteCache[url]
    }

    fun putBytes(url: String, bytes: ByteArray) {
        byteCache.put(url, bytes)
    }
}
