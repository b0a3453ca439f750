/*
 * Coil fetcher that turns a video URI into a still frame at time zero. It first serves a JPEG from
 * the image loader's disk cache. Otherwise it extracts the frame on a shared IO scope, with
 * limited concurrency and an eight-second wait. The frame is then written to the cache as JPEG and
 * served from that file. The in-memory bitmap is returned instead when writing is disabled or
 * fails.
 */
package video.frame

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build
import coil3.ImageLoader
import coil3.Uri
import coil3.asImage
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.ImageFetchResult
import coil3.fetch.SourceFetchResult
import coil3.request.Options
import coil3.size.Dimension
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withTimeoutOrNull
import okio.buffer
import okio.use

class VideoFrameFetcher(
   uri: Uri,
   private val options: Options,
   private val imageLoader: ImageLoader,
) : Fetcher {

   /**
    * The string form is used both as the retriever data source and in the default cache key.
    */
   private val uri = uri.toString()

   companion object {
      // At most three frames are extracted at the same time.
      private val decodeLimiter = Semaphore(3)
      // Shared by all instances; SupervisorJob keeps one failed extraction from cancelling the
      // others.
      private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
   }

   @Throws(IOException::class)
   private fun extractFrame(size: Int): Bitmap? {
      val retriever = MediaMetadataRetriever()
      try {
         // Only spaces are escaped; other characters pass through unchanged.
         retriever.setDataSource(uri.replace(" ", "%20"), emptyMap())
         // On API 27+ the frame is scaled to fit a size-by-size box; older devices get the
         // unscaled frame.
         return if (Build.VERSION.SDK_INT >= 27) retriever.getScaledFrameAtTime(0L, 2, size, size) else retriever.getFrameAtTime(
            0L,
            2
         )
      } finally {
         // Runs even when extraction throws, so the native retriever is always freed.
         retriever.release()
      }
   }

   override suspend fun fetch(): FetchResult? {
      // Small targets only need a 720px frame.
      val width = (options.size.width as? Dimension.Pixels)?.px
      val height = (options.size.height as? Dimension.Pixels)?.px
      // Example: a 300x200 target gives 720, while 1000x500 or a non-pixel dimension gives 1920.
      val size = if (width != null && height != null && Math.max(width, height) <= 720) 720 else 1920

      // The size is part of the default key, so 720 and 1920 frames are cached separately.
      val diskKey = options.diskCacheKey ?: "$uri$size#frame"
      val diskCache = imageLoader.diskCache
      val readCache = if (options.diskCachePolicy.readEnabled) diskCache else null
      if (readCache != null) {
         val snapshot = readCache.openSnapshot(diskKey)
         if (snapshot != null) {
            return SourceFetchResult(
               ImageSource(file = snapshot.data, fileSystem = readCache.fileSystem, diskCacheKey = diskKey, closeable = snapshot),
               "image/jpeg",
               DataSource.DISK
            )
         }
      }

      // Extraction is treated as a network read, so this policy alone can block it.
      if (!options.networkCachePolicy.readEnabled) {
         return null
      }

      val deferred = scope.async {
         decodeLimiter.withPermit {
            // Any extraction exception becomes a null bitmap rather than a failure.
            runCatching { extractFrame(size) }.getOrNull()
         }
      }
      val bitmap = try {
         // A timeout yields null, which is handled like a failed extraction below.
         withTimeoutOrNull(8000L) { deferred.await() }
      } catch (e: CancellationException) {
         // The job runs on its own scope, so it must be cancelled explicitly when the caller is
         // cancelled.
         deferred.cancel()
         throw e
      }
      if (bitmap == null) {
         deferred.cancel()
         return null
      }

      val writeCache = if (options.diskCachePolicy.writeEnabled) diskCache else null
      if (writeCache != null) {
         val editor = writeCache.openEditor(diskKey)
         if (editor != null) {
            val written = runCatching {
               writeCache.fileSystem.sink(editor.data, false).buffer().use { sink ->
                  bitmap.compress(Bitmap.CompressFormat.JPEG, 85, sink.outputStream())
               }
            }
            // A partial write is discarded, and the frame is still returned, uncached.
            if (written.isFailure) {
               editor.abort()
               return ImageFetchResult(bitmap.asImage(), true, DataSource.NETWORK)
            }
            val snapshot = editor.commitAndOpenSnapshot()
               ?: return ImageFetchResult(bitmap.asImage(), true, DataSource.NETWORK)
            // Safe to free here because the result is now served from the committed file.
            bitmap.recycle()
            return SourceFetchResult(
               ImageSource(file = snapshot.data, fileSystem = writeCache.fileSystem, diskCacheKey = diskKey, closeable = snapshot),
               "image/jpeg",
               DataSource.NETWORK
            )
         }
      }

      // Reached when cache writes are disabled or no editor could be opened.
      return ImageFetchResult(bitmap.asImage(), true, DataSource.NETWORK)
   }
}
