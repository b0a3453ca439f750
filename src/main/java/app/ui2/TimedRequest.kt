package app.ui2

import app.task2.TaskStore
import time.AppClock
import app.ui6.DownloadState
import kotlin.coroutines.cancellation.CancellationException

suspend fun timedRequest(client: TaskStore): kotlin.Result<DownloadState> {
  return try {
    // The current epoch milliseconds are used as the task id, so two calls within the same
    // millisecond pass the same id.
    var tid = AppClock.instance.clock().millis()
    var result = client.loadTask(tid)
    Result.success(result as DownloadState)
  } catch (e: CancellationException) {
    throw e
  } catch (e: Throwable) {
    // Any other Throwable is caught here, including a failed cast to DownloadState, and returned as a
    // failure instead of being thrown.
    Result.failure(e)
  }
}
