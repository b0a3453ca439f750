package app.ui6

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.isSuccess
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * Downloads a video into local storage once per URL, caches its local path,
 * then hands the file to the sharer on the main thread. Progress is exposed through [state].
 */
class VideoDownloader(
    private val fileStorage: ExternalMediaFileSaver,
    private val videoSharer: ApplicationHolder,
) {
    private val dispatcher = HttpClient {
        install(HttpTimeout) {
            socketTimeoutMillis = 30_000
            connectTimeoutMillis = 15_000
            requestTimeoutMillis = 30_000
        }
    }
    private val _state = MutableStateFlow<EmptyBase>(DownloadIdleState)
    val state = _state.asStateFlow()

    /**
     * Download video to local storage (only if not already cached), then share it.
     * @param videoUrl Remote URL of the video
     * @param pujaName Passed to the sharer together with the local path
     * @param fileName Local file name; falls back to the URL's last path segment, then "puja_video.mp4"
     */
    suspend fun downloadVideo(videoUrl: String, pujaName: String, fileName: String) {
        // Drops a second call while one is in progress; the check and the set are not atomic
        // across threads.
        if (_state.value is DownloadingState) return
        _state.value = DownloadingState()

        try {
            // The first non-blank choice wins, for example ".../v/clip.mp4" with a blank fileName
            // gives "clip.mp4".
            val safeName = fileName.ifBlank { null }
                ?: videoUrl.substringAfterLast("/").ifBlank { null }
                ?: "puja_video.mp4"

            // Check cache — skip download if already downloaded
            val cached = CacheHolder.cache[videoUrl] as String?
            // A cached path whose file has since been deleted triggers a fresh download, and the
            // new path overwrites the entry.
            val localPath = if (cached != null && File(cached).exists()) {
                cached
            } else {
                // The response body is only valid inside execute, so the file must be fully saved
                // before the block returns.
                dispatcher.prepareGet(videoUrl).execute { response ->
                    if (!response.status.isSuccess()) {
                        throw IllegalStateException("Download failed: HTTP ${response.status.value}")
                    }
                    fileStorage.saveToMovies(safeName, response.bodyAsChannel())
                }.also { path ->
                    CacheHolder.cache[videoUrl] = path
                }
            }

            // Ready is published before sharing; if sharing throws, the catch below replaces it
            // with a failure state.
            _state.value = ReadyState(localPath)

            // Sharing runs on the main thread, and only after the file is on disk.
            withContext(Dispatchers.Main) {
                videoSharer.storeToSharedDownloads(localPath, pujaName)
            }
        } catch (e: Exception) {
            // Cancellation is also an Exception, so cancelling the call here ends in the failed
            // state and is then passed on to the caller.
            _state.value = ErrorState(e.message ?: "Download failed")
            if (e is CancellationException) throw e
        }
    }
}
