/*
 * Enqueues file downloads through Android's DownloadManager from WorkManager input, and lets
 * callers find the saved files later. doWork reads one URL or a URL array plus a file type and
 * passes each URL to downloadWithLinkAsync. That method saves the file in the app's external
 * Downloads directory under DEST_FOLDER, named from the URL and given the type as its extension.
 * The companion lookup helpers rebuild that same path from a URL and type, so they and the
 * download request must agree on getNameByUrl, DIR_TYPE and DEST_FOLDER.
 */
package com.fennevia.v2.uicomponents

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import logging.AppLogger
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class FileDownloadWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    companion object {
        const val TAG_VIDEO = "VideoDownloadWorker"
        const val TAG_RIVE = "RiveDownloadWorker"
        const val TAG_LOTTIE = "LottieDownloadWorker"
        const val FILE_URL_KEY = "file_url"
        const val FILE_TYPE_KEY = "file_type"
        const val FILE_URL_ARRAY_KEY = "file_url_array"
        const val DEST_FOLDER = "info/"
        val DIR_TYPE = Environment.DIRECTORY_DOWNLOADS

        private fun getNameByUrl(url: String): String {
            return try {
                url.substringAfterLast("/").substringBeforeLast(".")
            } catch (t: Throwable) {
                "infoVideo"
            }
        }

        fun checkFileAlreadyExists(
            url: String,
            context: Context,
            type: String,
        ): Boolean {
            // Builds the same path the download request uses; any exception while resolving it
            // reports false instead of propagating.
            return try {
                val file = context.getExternalFilesDir(DIR_TYPE)
                File(file.toString() + "/${DEST_FOLDER}", getNameByUrl(url) + ".$type").exists()
            } catch (_: Throwable) {
                false
            }
        }

        fun getLocalFileByUrl(
            url: String,
            context: Context,
            type: String,
        ): File? {
            return try {
                val file = context.getExternalFilesDir(DIR_TYPE)
                val local = File(file.toString() + "/${DEST_FOLDER}", getNameByUrl(url) + ".$type")
                // Gives null when the file has not been written yet, so callers can fall back to
                // the remote URL.
                if (local.exists()) local else null
            } catch (_: Throwable) {
                null
            }
        }

        fun getLocalFileUriByUrl(
            url: String,
            context: Context,
            type: String,
        ): Uri? {
            return try {
                val file = context.getExternalFilesDir(DIR_TYPE)
                val local = File(file.toString() + "/${DEST_FOLDER}", getNameByUrl(url) + ".$type")
                if (local.exists()) Uri.fromFile(local) else null
            } catch (_: Throwable) {
                null
            }
        }
    }

    object FileTypes {
        const val MP4 = "mp4"
        const val RIVE = "riv"
        const val LOTTIE = "json"
    }

    /**
     * Resolved once per worker; it is null if the system service cannot be cast, and then every
     * download yields id 0.
     */
    private val downloadManager: DownloadManager? by lazy {
        applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
    }

    private fun downloadWithLinkAsync(link: String, fileType: String): Deferred<Long> {
        // Each call starts its own IO scope, so the Deferred completes with the id returned by
        // enqueue while DownloadManager performs the transfer itself.
        return CoroutineScope(Dispatchers.IO).async {
            val fileName = getNameByUrl(link)
            AppLogger.log("VideoDownloadTest: downloading file:- fileName:${fileName} , link: ${link}")

            val downloadId: Long = downloadManager?.let { dm ->
                val uri = Uri.parse(link)
                // Create a request
                val request = DownloadManager.Request(uri).apply {
                    setTitle("My File")
                    setDescription("Downloading")
                    // The relative path here must stay identical to the one the companion helpers
                    // rebuild, or lookups will not find the file.
                    setDestinationInExternalFilesDir(
                        applicationContext,
                        DIR_TYPE,
                        "$DEST_FOLDER$fileName.$fileType"
                    )
                }

                // Enqueue the download
                return@let dm.enqueue(request)
            } ?: 0L

            downloadId
        }
    }

    override suspend fun doWork(): Result = try {
        withContext(Dispatchers.IO) {
            AppLogger.log("VideoDownloadTest: DoWork")
            val videoItemLink = inputData.getString(FILE_URL_KEY)
            val fileType = inputData.getString(FILE_TYPE_KEY)
            val videoItemLinkArray = inputData.getStringArray(FILE_URL_ARRAY_KEY)
            // A non-empty single URL takes precedence over the array; either branch needs a
            // non-empty fileType, otherwise the work fails.
            if (videoItemLink.isNullOrEmpty().not() && fileType.isNullOrEmpty().not()) {
                val downloadIdDef = downloadWithLinkAsync(videoItemLink!!, fileType!!)
                downloadIdDef.await()
                Result.success()
            } else if (videoItemLinkArray.isNullOrEmpty().not() && fileType.isNullOrEmpty().not()) {
                // One request per link, all started before any is awaited, and every link uses the
                // same fileType.
                val downloadList = videoItemLinkArray!!.map { link ->
                    downloadWithLinkAsync(
                        link,
                        fileType!!,
                    )
                }
                // Wait for all downloads to finish
                downloadList.awaitAll()
                Result.success()
            } else {
                Result.failure()
            }
        }
    } catch (t: Throwable) {
        // Any exception from parsing, enqueueing or reading input is logged and turns into a
        // failure result.
        AppLogger.log("VideoDownloadTest: Exception: ${t}")
        Result.failure()
    }
}
