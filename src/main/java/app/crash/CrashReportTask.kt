/*
 * Records an uncaught crash when a session is open. It creates a marker file, persists the
 * throwable as a "crash" event tagged with the session id and a seconds timestamp, and writes a
 * second marker named from the millisecond timestamp. It then persists the settings and opens a
 * new session. IOExceptions from creating either marker are swallowed, so the event and session
 * steps still run. If data collection is enabled, the result is chained on the settings task;
 * otherwise, or with no session, it is a completed task holding null.
 */
package app.crash

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import config.ConfigUpdateManager
import java.io.File
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference
import org.slf4j.helpers.c_2
import persistence.CrashDirectory
import report.CrashSessionReport

internal class CrashReportTask(
    private val controller: TrackerStorage,
    private val timestamp: Long,
    private val throwable: Throwable,
    private val thread: Thread,
    private val settings: ConfigUpdateManager
) : Callable<Any?> {

    override fun call(): Any? {
        // Integer division drops the milliseconds, for example 5432 becomes 5.
        val timestampSeconds: Long = timestamp.toLong() / 1000
        val sessionId: String? = controller.currentSessionId
        // Without a current session there is nothing to attach the crash to, so no file or event
        // is written.
        return if (sessionId == null) {
            Tasks.forResult<Any?>(null)
        } else {
            val marker = controller.encoder
            try {
                val encoder: CrashDirectory = marker.store as CrashDirectory
                val fileName: String = marker.name as String
                val crashFile = File(encoder.filesDir as File, fileName)
                // createNewFile returns false when the file already exists; that result is not
                // checked here.
                crashFile.createNewFile()

            } catch (ignored: IOException) {
            }
            controller.buttonResult.persistEvent(
                throwable,
                thread,
                "crash",
                CrashSessionReport(sessionId, timestampSeconds,
                    emptyMap()
                ),
                true
            )
            try {
                // The name joins ".ae" with the raw millisecond value, for example ".ae5432".
                val crashFile = File(controller.markerDir.filesDir as File, ".ae" + timestamp)
                val result: Boolean = crashFile.createNewFile()
                // A file that already exists counts as a failure, but the throw is caught just
                // below and ignored.
                if (!result) {
                    throw IOException("Create new file failed.")
                }
            } catch (ignored: IOException) {
            }
            controller.persistSettings(false, settings, false)
            controller.openSession(CrashKeys().id, false)
            if (!controller.dataCollection.isEnabled()) {
                Tasks.forResult<Any?>(null)
            } else {
                @Suppress("UNCHECKED_CAST")
                val task: Task<Any?> =
                    ((settings.settingsTask as AtomicReference<*>).get() as TaskCompletionSource<Any?>).task
                // The object gets this callable in its field a before it is handed to
                // onSuccessTask on the main executor.
                val continuation = c_2()
                continuation.a = this
                task.onSuccessTask(controller.executor.mainExecutor, continuation)
            }
        }
    }
}
