/*
 * Stops the work named by the token's work spec id: it removes the worker from the processor's
 * tracking while holding processor.lock, then interrupts it with startId after the lock is
 * released. A foreground stop cleans up without checks; any other stop checks foreground state and
 * token ownership first.
 */
package work.impl.runnable

import app.util6.TaskManager
import app.util6.TaskResult
import app.util5.AppInstance

class StopWorkRunnable(
    val processor: TaskManager,
    val token: TaskResult,
    val isForeground: Boolean,
    val startId: Int
) : Runnable {
    override fun run() {
        val workSpecId = token.id.workSpecId
        if (isForeground) {
            val stopInfo = synchronized(processor.lock) {
                processor.cleanUpWorker(workSpecId)
            }
            TaskManager.interrupt(stopInfo, startId)
        } else run stop@{
            val stopInfo = synchronized(processor.lock) {
                // Work running in the foreground is left alone here.
                if (processor.foregroundWorkMap[workSpecId] != null) {
                    AppInstance.get()
                    return@stop
                }
                val wrappedWork = processor.workRuns[workSpecId]
                // Only the run that holds this exact token is stopped; a missing entry or a
                // different token leaves the block without interrupting, but the lines after it
                // still run.
                if (wrappedWork == null || !wrappedWork.contains(token)) {
                    return@stop
                }
                processor.cleanUpWorker(workSpecId)
            }
            TaskManager.interrupt(stopInfo, startId)
        }
        AppInstance.get()
        AppInstance.tagWithPrefix("StopWorkRunnable")
        val stoppedWorkSpecId = token.id.workSpecId
    }
}
