/*
 * Runs one HTTP call as a suspend function. The result of e_2.r(provider) is passed to newCall,
 * and the call is enqueued through FirebasePerfOkHttpClient with a ContinuationCallback wrapping
 * the continuation. The coroutine then waits until that continuation is resumed with a response,
 * which goes through e_2.q before the caller's block runs on it.
 */
package app.flow

import com.bumptech.glide.e_2
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import http.CallFactory
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.suspendCancellableCoroutine
import network.ButtonPayload
import network.ElapsedTimeProvider
import app.util2.HttpErrorDetails

data class CallFactoryNetworkClient(val callFactory: CallFactory) : ButtonPayload {
	companion object {
		@JvmStatic
		suspend fun <T> executeCall(callFactory: CallFactory, provider: ElapsedTimeProvider, block: suspend HttpErrorDetails.() -> T): T {
			val request = e_2.r(provider)
			val call = callFactory.newCall(request)
			val response = suspendCancellableCoroutine<HttpResponse> { continuation ->
				continuation.invokeOnCancellation {
					call.cancel()
				}
				FirebasePerfOkHttpClient.enqueue(call, ContinuationCallback(continuation))
			}
			return response.use { result -> e_2.q(result).block() }
		}
	}

	override suspend fun <T> execute(provider: ElapsedTimeProvider, block: suspend HttpErrorDetails.() -> T): T {
		return executeCall(callFactory, provider, block)
	}
}
