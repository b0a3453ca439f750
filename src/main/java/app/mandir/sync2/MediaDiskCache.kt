package app.mandir.sync2

import java.io.File

// ─── MediaDiskCache ────────────────────────────────────────────────────────────
// Caches downloaded media bytes on disk, one file per URL, named after the URL's
// hash code and its (at most four letter) extension.

object MediaDiskCache {
    /**
     * Null until assigned; while null every lookup returns null and every save is silently
     * skipped.
     */
    var cacheDir: File? = null

    fun getCachedFile(url: String): File? {
        val dir = cacheDir ?: return null
        val file = File(dir, cacheFileName(url))
        return if (file.exists()) file else null
    }

    fun saveToCache(url: String, bytes: ByteArray) {
        val dir = cacheDir ?: return
        try {
            File(dir, cacheFileName(url)).writeBytes(bytes)
        } catch (e: Exception) {
            File(dir, cacheFileName(url)).delete()
            val message = "MediaDiskCache: save failed for $url — ${e.message}"
        }
    }

    fun cacheFileName(url: String): String {
        val noParams = url.substringBefore('?').substringBefore('#')
        // Query and fragment are stripped first, so "a/b.JPEG?x=1" gives "jpeg"; with no dot the
        // extension is empty and the name ends in ".".
        val ext = noParams.substringAfterLast('/').substringAfterLast('.', "").lowercase().take(4)
        // Hashes the full URL, query included, so URLs differing only in parameters get separate
        // files; hash collisions share one file.
        return "${url.hashCode()}.${ext}"
    }
}
