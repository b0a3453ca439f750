package id

import coil3.ImageLoader
import coil3.Uri
import coil3.fetch.Fetcher
import coil3.request.Options
import video.frame.VideoFrameFetcher

/**
 * Sends video file URIs to [VideoFrameFetcher], so an image request for a video shows its first
 * frame; any other URI returns null and goes on to the next fetcher (OkHttp, files, resources).
 */
class UriFetcherFactory : Fetcher.Factory<Uri> {
    override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? {
        val extension = (data.path ?: return null).substringAfterLast('/').substringAfterLast('.', "").lowercase()
        if (extension !in VIDEO_EXTENSIONS) return null
        return VideoFrameFetcher(data, options, imageLoader)
    }

    private companion object {
        val VIDEO_EXTENSIONS = setOf("mp4", "m4v", "mov", "webm", "mkv", "3gp")
    }
}
