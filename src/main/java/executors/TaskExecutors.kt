/*
 * Groups ExecutorTask wrappers over two executor services: background and lightweight tasks share
 * the first service, while blocking tasks use the second. logCurrentThread reads the current
 * thread name only when ReadinessCheck(4) reports false.
 */
package executors

import app.components.ReadinessCheck
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ExecutorService

class TaskExecutors(
    backgroundExecutorService: ExecutorService,
    blockingExecutorService: ExecutorService
) {
    val backgroundTasks = ExecutorTask(backgroundExecutorService)

    /**
     * Built on the background service, so its work shares threads with backgroundTasks.
     */
    val lightweightTasks = ExecutorTask(backgroundExecutorService)

    init {
        // Completed task; the result is not kept.
        Tasks.forResult(null)
    }

    val blockingTasks = ExecutorTask(blockingExecutorService)

    companion object {

        @JvmStatic
        fun logCurrentThread() {
            if (!ReadinessCheck(4).invoke()) {
                // Thread name is read but not used.
                Thread.currentThread().name
            }
        }
    }
}
