/*
 * Posts a Mandir experiment request as JSON and turns the reply into a DownloadState. fetchConfig
 * builds one request and runs it on the given HttpClient. Once a response exists, it records the
 * status and request URL. A 2xx status is then decoded into ApiStateSuccess, any other status goes
 * to parseErrorResponse, and a thrown exception becomes an error through toApiError. Cancellation
 * is rethrown rather than converted, so a cancelled caller never receives an error state.
 */
package app.flow10

import android.util.Log
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import app.ui6.ApiStateSuccess
import app.ui6.DownloadState
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import mandir.network.response.MandirExperimentRequest
import mandir.network.response.MandirExperimentResponse

class ConfigFetcher(val client: HttpClient) {
    /**
     * A null query is handed to setBody as it is. If the call throws before any response is
     * received, errorCode stays null and errorUrl keeps its initial value.
     */
    suspend fun fetchConfig(query: MandirExperimentRequest?): DownloadState {
        var errorCode: Int? = null
        var errorUrl = ""
        return try {
            val response = HttpStatement(
                HttpRequestBuilder().apply {
                    method = HttpMethod.Post
                    url("gw4/smbff/external/v1/mandir/config")
                    contentType(ContentType.Application.Json)
                    setBody(query)
                },
                client,
            ).execute()
            errorCode = response.status.value
            errorUrl = response.request.url.toString()
            if (response.status.value in 200..299) {
                val data =
                    response.body<ApiStateSuccess<MandirExperimentResponse>>()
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
                // The context is no longer active here, so ensureActive throws a
                // CancellationException. As a result, toApiError below only runs for failures in a
                // coroutine that is still active.
                currentCoroutineContext().ensureActive()
            }
            toApiError(e, errorCode, errorUrl)
        }
    }
}
