/*
 * Runs as a callback that hands a ListenableFuture's outcome to a suspended coroutine. A cancelled
 * future cancels the continuation, a failed one resumes it with the failure's cause, and a value
 * resumes it normally. The mode only changes how the value is fetched, so both branches share the
 * same cancellation and failure handling.
 */
package coroutines.future

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Runnable for bridging ListenableFuture to Continuation
 */
class FutureResumer(
        val futureToObserve: ListenableFuture<*>,
        val continuation: CancellableContinuation<Any?>,
        val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // Mode 0: the value is read through the uninterruptible helper
                if (futureToObserve.isCancelled) {
                    continuation.cancel(null)
                } else {
                    try {
                        continuation.resume(FutureHelpers.getUninterruptibly(futureToObserve))
                    } catch (e: ExecutionException) {
                        // The coroutine sees the future's own failure rather than the
                        // ExecutionException wrapper.
                        continuation.resumeWithException(e.cause!!)
                    }
                }
            }
            else -> {
                // Other modes: block on get(), retry when interrupted and restore the interrupt flag afterwards
                if (futureToObserve.isCancelled) {
                    continuation.cancel(null)
                } else {
                    try {
                        var interrupted = false
                        // An interrupt during get() is recorded and the wait retried, so the value
                        // is still delivered instead of lost.
                        while (true) {
                            val result = try {
                                futureToObserve.get()
                            } catch (e: InterruptedException) {
                                interrupted = true
                                continue
                            } catch (e: Throwable) {
                                // Any other failure, including ExecutionException, restores the
                                // recorded interrupt before being rethrown to the outer catch.
                                if (interrupted) {
                                    Thread.currentThread().interrupt()
                                }
                                throw e
                            }
                            // The flag is set again so the thread's interrupt status survives the
                            // retries.
                            if (interrupted) {
                                Thread.currentThread().interrupt()
                            }
                            continuation.resume(result)
                            break
                        }
                    } catch (e: ExecutionException) {
                        continuation.resumeWithException(e.cause!!)
                    }
                }
            }
        }
    }

}
