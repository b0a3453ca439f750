/*
 * Fetches the sheet with a GET and returns the outcome as an ApiState. A 2xx body becomes Success,
 * other statuses go through parseErrorResponse, thrown exceptions are mapped by
 * handleApiException, and cancellation is rethrown.
 */
package network.pitru

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import logging.AppLogger
import app.ui6.ApiState
import app.ui6.toApiError as handleApiException
import app.ui6.parseErrorResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive

class SheetApi(private val client: HttpClient) {
    suspend fun fetchSheet(): ApiState<PitruPakshaSheetData> {
        // These are set as soon as a response arrives so the error mapper receives the status and
        // URL; if the request itself throws, they stay null and empty.
        var statusCode: Int? = null
        var urlString = ""
        return try {
            val httpResponse = client.request {
                url("gw4/smbff/external/v1/pitru-paksha")
                method = HttpMethod.Get
            }
            statusCode = httpResponse.status.value
            urlString = httpResponse.call.request.url.toString()
            val code = httpResponse.status.value
            // Only codes 200 through 299 count as success. For example, 204 goes on to decode the
            // body, while 302 or 404 return the parsed error.
            if (200 > code || code >= 300) return httpResponse.parseErrorResponse()
            val body = httpResponse.body<ApiState.Success<PitruPakshaSheetData>>()
            ApiState.Success(body.data, body.isLastPage)
        } catch (e: CancellationException) {
            AppLogger.d("NetworkUtil", "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            // An exception that surfaces after the coroutine was cancelled is turned back into
            // cancellation by ensureActive instead of being reported as an API error.
            if (!coroutineContext.isActive) {
                AppLogger.d("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                coroutineContext.ensureActive()
            }
            handleApiException(e, statusCode, urlString)
        }
    }
}
