package client.engine

import completion.CompletionHandlerLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import io.ktor.client.request.HttpRequestData
import java.io.Closeable

/**
 * An engine that executes requests within its own coroutine scope.
 */
public interface HttpClientEngine : CoroutineScope, Closeable {

    /**
     * Engine configuration.
     */
    public val config: HttpClientEngineConfig

    /**
     * Capabilities supported by the engine; none by default.
     */
    public val supportedCapabilities: Set<Any>
        get() = emptySet()

    /**
     * Executes a single request.
     */
    public suspend fun execute(request: HttpRequestData): Any?

}

/**
 * Runs [HttpClientEngine.execute] for [request] in a call context whose job is a child of the request's job
 * and, when the caller has a job, is tied to it.
 */
@OptIn(InternalCoroutinesApi::class)
public suspend fun HttpClientEngine.executeWithJob(request: HttpRequestData): Any? {
    // The call job is a child of the request's job, so cancelling the request also cancels this
    // call.
    val callJob = Job(request.job as Job)
    val callContext = this.coroutineContext + callJob + EngineContexts.callCoroutineName

    val parent = currentCoroutineContext()[Job]
    if (parent != null) {
        // With onCancelling and invokeImmediately, the handler runs as soon as the caller's job
        // starts cancelling, or runs at once if it already is.
        val parentCompletion = parent.invokeOnCompletion(
            onCancelling = true,
            invokeImmediately = true,
            handler = CompletionHandlerLambda(callJob, 6)
        )

        // The registration on the caller's job is handed to a handler that runs when the call job
        // completes.
        callJob.invokeOnCompletion(CompletionHandlerLambda(parentCompletion, 5))
    }

    // The element lets code running inside execute read back the whole call context through
    // CallContextElement.Key.
    val response = async(callContext + CallContextElement(callContext)) {
        execute(request)
    }.await()

    return response
}
