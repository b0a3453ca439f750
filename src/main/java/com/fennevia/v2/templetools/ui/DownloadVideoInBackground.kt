/*
 * Queues a background download of a video for the bottom sheet. Nothing is queued when the URL is
 * null or empty, or when the file is already stored locally.
 */
package com.fennevia.v2.templetools.ui

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.fennevia.v2.uicomponents.FileDownloadWorker
import logging.AppLogger

fun TempleToolsBottomSheet.downloadVideoInBackground(videoResource: String?) {
    if (!videoResource.isNullOrEmpty()) {
        val context = requireContext()
        // The existence check uses the same mp4 type that is passed to the worker, so it looks for
        // the file that worker would save.
        if (FileDownloadWorker.checkFileAlreadyExists(videoResource, context, "mp4")) {
            return
        }

        AppLogger.log("VideoDownloadTest: Initiating worker VideoDownloadWorker")
        val workManager = WorkManager.getInstance(requireContext())
        // The worker reads the URL and type from the file_url and file_type input keys.
        val oneTimeWorkRequest = OneTimeWorkRequestBuilder<FileDownloadWorker>()
            .setInputData(Data.Builder().putString("file_url", videoResource).putString("file_type", "mp4").build())
            .build()
        // REPLACE under the fixed name VideoDownloadWorker means a new request replaces any
        // pending or running one, so at most one such video download is active.
        workManager.enqueueUniqueWork("VideoDownloadWorker", ExistingWorkPolicy.REPLACE, oneTimeWorkRequest)
    }
}
