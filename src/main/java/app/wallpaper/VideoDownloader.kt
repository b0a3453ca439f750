package app.wallpaper

import android.content.Context
import android.net.Uri
import androidx.media3.datasource.DataSourceInputStream
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.ContentMetadata
import androidx.media3.datasource.cache.SimpleCache
import app.player2.VideoCacheProvider as MediaCacheProvider
import app.flow11.M3u8Resolver
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.concurrent.CancellationException

class VideoDownloader(
    context: Context,
    private val m3u8Repository: M3u8Resolver,
) {
    private val cache: SimpleCache =
        MediaCacheProvider.getCache(context.applicationContext)

    private val dataSourceFactory =
        CacheDataSource.Factory().apply {
            setCache(this@VideoDownloader.cache)
            setUpstreamDataSourceFactory(
                DefaultDataSource.Factory(context)
            )
            setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        }

    suspend fun downloadToFile(
        url: String,
        outputFile: File
    ): Boolean {
        // A direct download of the given URL is tried first; playlist handling only runs if that
        // fails.
        if (writeSegments(listOf(url), outputFile)) return true

        val playlistUrl =
            m3u8Repository.resolvePlaylistUrl(url)

        // If the resolver returns the same URL, there is no separate playlist to try.
        if (playlistUrl == url) return false

        return try {
            val segments =
                selectSegments(playlistUrl) ?: return false

            writeSegments(segments, outputFile)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The context and URL keys are recorded before the exception, so the report carries
            // them.
            mapOf(
                "context" to "wallpaper_hls_download",
                "url" to url
            ).forEach { (key, value) ->
                FirebaseCrashlytics.getInstance().setCustomKey(key, value)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            false
        }
    }

    private fun writeSegments(
        segments: List<String>,
        outputFile: File
    ): Boolean {
        val output = try {
            FileOutputStream(outputFile)
        } catch (_: Exception) {
            outputFile.delete()
            return false
        }

        return try {
            output.use {
                // Every segment is appended in order to one output stream. Any failure deletes the
                // partial file and returns false.
                segments.forEach { segment ->
                    DataSourceInputStream(
                        dataSourceFactory.createDataSource(),
                        DataSpec(
                            Uri.parse(segment)
                        )
                    )
                        .use { input -> input.copyTo(output) }
                }
            }
            true
        } catch (_: Exception) {
            outputFile.delete()
            false
        }
    }

    private fun selectSegments(
        playlistUrl: String
    ): List<String>? {
        val content = fetchPlaylistLines(playlistUrl)

        if (content.any {
                it.startsWith("#EXT-X-STREAM-INF")
            }) {

            val variants =
                content.withIndex()
                    .filter {
                        it.value.startsWith(
                            "#EXT-X-STREAM-INF"
                        )
                    }
                    .mapNotNull {
                        // A variant's URI is the first non-empty, non-comment line after its tag.
                        // Tags with no such line are dropped.
                        val variantUrl =
                            content.drop(it.index + 1)
                                .firstOrNull { line ->
                                    line.isNotEmpty()
                                            &&!line.startsWith("#")
                                } ?: return@mapNotNull null

                        // Bandwidth is 0 when it is missing or unparseable. Relative URIs resolve
                        // against the playlist URL, so "720/index.m3u8" under ".../a/master.m3u8"
                        // becomes ".../a/720/index.m3u8".
                        Pair(
                            bandwidthPattern
                                .find(it.value)
                                ?.groupValues
                                ?.get(1)
                                ?.toLongOrNull()
                                ?: 0L,
                            URL(
                                URL(playlistUrl),
                                variantUrl
                            ).toString()
                        )
                    }
                    // Highest bandwidth first.
                    .sortedByDescending { it.first }

            // A variant whose playlist fails to load or parse is skipped, and the sorted order is
            // kept.
            val resolvedVariants =
                variants.mapNotNull {
                    try {
                        parseSegments(
                            it.second,
                            fetchPlaylistLines(
                                it.second
                            )
                        )
                    } catch (_: Exception) {
                        null
                    }
                }

            // Prefer a variant whose segments are already fully cached.
            return resolvedVariants.firstOrNull(
                ::isFullyCached
            )
                ?: resolvedVariants.firstOrNull()
        }

        // The playlist has no variant tags, so it is treated as a media playlist.
        return parseSegments(
            playlistUrl,
            content
        )
    }

    private fun fetchPlaylistLines(
        playlistUrl: String
    ): List<String> {
        val text = DataSourceInputStream(
            dataSourceFactory.createDataSource(),
            DataSpec(
                Uri.parse(
                    playlistUrl
                )
            )
        )
            .use {
                it.readBytes()
                    .decodeToString()
            }

        // Lines are trimmed, which also strips a trailing "\r", so the prefix checks and
        // empty-line tests behave the same on CRLF files.
        return text.lineSequence()
            .map { it.trim() }
            .toList()
    }

    private fun isFullyCached(
        segments: List<String>
    ): Boolean =
        segments.all { segment ->
            val contentLength =
                ContentMetadata.getContentLength(
                    cache.getContentMetadata(segment)
                )

            // A length of -1 counts as not cached.
            if (contentLength == -1L) {
                return@all false
            }

            // The cached bytes are read while holding the cache lock.
            synchronized(cache) {
                cache.getCachedBytes(
                    segment,
                    0L,
                    contentLength
                ) >= contentLength
            }
        }

    private companion object {
        /**
         * The lookbehind skips AVERAGE-BANDWIDTH, so "AVERAGE-BANDWIDTH=900,BANDWIDTH=1200" yields
         * 1200.
         */
        val bandwidthPattern =
            Regex(
                "(?<![-A-Z])BANDWIDTH=(\\d+)"
            )

        val uriPattern =
            Regex(
                "URI=\"([^\"]+)\""
            )

        fun parseSegments(
            playlistUrl: String,
            content: List<String>
        ): List<String>? {

            // Any key tag other than METHOD=NONE means encrypted segments, which are written
            // as-is, so null is returned.
            if (content.any {
                    it.startsWith(
                        "#EXT-X-KEY"
                    ) &&!it.contains(
                        "METHOD=NONE"
                    )
                }) {
                return null
            }

            // Byte-range segments are rejected because each URI is fetched whole.
            if (content.any {
                    it.startsWith(
                        "#EXT-X-BYTERANGE"
                    ) ||(
                            it.startsWith(
                                "#EXT-X-MAP"
                            ) &&it.contains(
                                "BYTERANGE="
                            )
                            )
                }) {
                return null
            }

            val initSegment =
                content.firstOrNull {
                    it.startsWith(
                        "#EXT-X-MAP"
                    )
                }
                    ?.let(uriPattern::find)
                    ?.groupValues
                    ?.get(1)

            // Every non-empty line that isn't a tag or comment is a segment URI.
            val mediaSegments =
                content
                    .filter {
                        it.isNotEmpty()
                                &&!it.startsWith(
                            "#"
                        )
                    }

            // Null when there are no media segments. Every URI is resolved against the playlist
            // URL.
            return if (
                mediaSegments.isNotEmpty()
            ) {
                (
                        mediaSegments +
                                listOfNotNull(initSegment)
                        )
                    .map { segment ->
                        URL(
                            URL(playlistUrl),
                            segment
                        ).toString()
                    }
            } else {
                null
            }
        }
    }
}
