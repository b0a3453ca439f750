/*
 * Pulls a file extension or the last two path segments out of a URL string.
 */
package com.fennevia.v2.m3u8.util

object M3u8VideoUtils {

    fun getFileExtension(url: String): String? {
        return runCatching {
            // Takes the text after the last dot: "a/b.m3u8" gives "m3u8", while "a.b/c" gives
            // null.
            url.substring(url.lastIndexOf(".") + 1).let { ext ->
                if (!ext.contains("/")) ext else null
            }
        }.getOrNull()
    }

    fun getVideoName(url: String): String? {
        val urlParts = url.split("/")
        if (urlParts.size < 2) return null
        // "x/y/z.m3u8" gives "y/z.m3u8".
        return "${urlParts[urlParts.size - 2]}/${urlParts[urlParts.size - 1]}"
    }
}
