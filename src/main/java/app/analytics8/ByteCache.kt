package app.analytics8

import android.util.LruCache

// Global LRU cache of byte arrays keyed by URL
object ByteCache
{
    // LruCache counts entries by default; sizeOf is overridden below, so this limit is
    // 10,485,760 bytes.
    val byteCache: LruCache<String, ByteArray> = object : LruCache<String, ByteArray>(/* maxSize = */ 10 * 1024 * 1024) {
        override fun sizeOf(key: String, value: ByteArray): Int = value.size
    }

    // Returns null on a miss; a hit moves the URL to most recently used.
    fun getBytes(url: String): ByteArray? {
        return byteCache[url]
    }

    fun putBytes(url: String, bytes: ByteArray) {
        byteCache.put(url, bytes)
    }
}
