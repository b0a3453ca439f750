package com.fennevia.v2.uicomponents

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.os.Environment
import android.os.Looper
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.fennevia.R
import java.io.File
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * FileDownloadWorker run by WorkManager, enqueued as DownloadVideoInBackground does: the worker
 * hands the file to DownloadManager with the destination that its own lookup helpers rebuild.
 */
@RunWith(RobolectricTestRunner::class)
class FileDownloadWorkerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var workManager: WorkManager

    @Before
    fun setUp() {
        // WorkManager's own executors (its database is not touched on the test's main thread); the
        // process name tells it this is the app's default process, so it runs work in-process. A test
        // run before may have left its own instance (WorkManager keeps it statically): drop it first.
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(app.packageName).build())
        workManager = WorkManager.getInstance(app)
    }

    /** WorkManager keeps its instance statically: drop it, so later tests start without it. */
    @After
    fun tearDown() {
        WorkManagerImpl.setDelegate(null)
    }

    private fun runToEnd(data: Data): WorkInfo {
        val request = OneTimeWorkRequestBuilder<FileDownloadWorker>().setInputData(data).build()
        workManager.enqueue(request)
        return awaitFinished(request.id)
    }

    private fun awaitFinished(id: UUID): WorkInfo {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val info = workManager.getWorkInfoById(id).get()!!
            if (info.state.isFinished || System.currentTimeMillis() > deadline) return info
            Thread.sleep(20)
        }
    }

    /**
     * A video URL + type: the work succeeds and DownloadManager holds the request for
     * info/<name>.mp4 (where the lookup helpers look). Without a file type the work fails and
     * nothing more is handed over.
     */
    @Test
    fun videoUrlIsHandedToDownloadManagerAndMissingTypeFails() {
        val url = app.getString(R.string.api_base_url) + "media/aarti_intro.mp4"
        val info = runToEnd(
            Data.Builder()
                .putString(FileDownloadWorker.FILE_URL_KEY, url)
                .putString(FileDownloadWorker.FILE_TYPE_KEY, FileDownloadWorker.FileTypes.MP4)
                .build(),
        )
        assertEquals(WorkInfo.State.SUCCEEDED, info.state)

        val dm = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, dm.requestCount)
        val request = shadowOf(dm.getRequest(0))
        assertEquals(url, request.uri.toString())
        val expected = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "info/aarti_intro.mp4")
        assertEquals(expected.absolutePath, request.destination.path)

        val failed = runToEnd(
            Data.Builder()
                .putStringArray(FileDownloadWorker.FILE_URL_ARRAY_KEY, arrayOf(app.getString(R.string.api_base_url) + "media/intro.riv"))
                .build(),
        )
        assertEquals(WorkInfo.State.FAILED, failed.state)
        assertEquals(1, dm.requestCount)
    }
}
