/*
 * Fetches Mandir sync data with a GET request and maps the reply to a DownloadState in the same
 * way as ConfigFetcher. Once a response exists, the status and request URL are captured. 2xx
 * bodies decode to ApiStateSuccess, other statuses go to parseErrorResponse, and exceptions go to
 * toApiError. Cancellation is rethrown, whether it is thrown directly or signalled only by an
 * inactive context.
 */
package app.flow10

import android.util.Log
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.HttpMethod
import app.ui6.ApiStateSuccess
import app.ui6.DownloadState
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import mandir.network.response.MandirSyncData

class SyncFetcher(val client: HttpClient) {
    suspend fun fetchSync(): DownloadState {
        var errorCode: Int? = null
        var errorUrl = ""
        return try {
            val response = HttpStatement(
                HttpRequestBuilder().apply {
                    url("gw3/smbff/external/v1/mandir/sync")
                    method = HttpMethod.Get
                },
                client,
            ).execute()
            // These are set before the status check, so a failure while decoding the body still
            // reports the real status and URL to toApiError.
            errorCode = response.status.value
            errorUrl = response.request.url.toString()
            // The range is inclusive at both ends: 204 is decoded as success, while 304 or 500 go
            // to parseErrorResponse, which receives the response itself.
            if (response.status.value in 200..299) {
                val data =
                    response.body<ApiStateSuccess<MandirSyncData>>()
                ApiStateSuccess(data.data, data.isLastPage)
            } else {
                parseErrorResponse(response)
            }
        } catch (e: CancellationException) {
            Log.d("NetworkUtil", "API call cancelled: " + e.message)
            throw e
        } catch (e: Exception) {
            // The engine may report a cancellation as an ordinary exception
            if (!currentCoroutineContext().isActive) {
                Log.d("NetworkUtil", "API call cancelled (engine-level): " + e.message)
                currentCoroutineContext().ensureActive()
            }
            toApiError(e, errorCode, errorUrl)
        }
    }
}
