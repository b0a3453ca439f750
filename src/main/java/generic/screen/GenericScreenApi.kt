/*
 * Fetches one page of a screen from the gateway endpoint and maps the outcome to an ApiState. A
 * 2xx body is unwrapped into a new success value, and any other status goes to parseErrorResponse.
 * Exceptions become API errors through toApiError, except cancellation, which is rethrown.
 */
package generic.screen

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.request
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import app.ui6.ApiState
import app.ui6.ApiStateSuccess
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import logging.AppLogger as AppLog

/**
 * API client for the generic screen endpoint.
 *
 * Sends query params: page_key, content_type, page_no, app_version_code
 */
class GenericScreenApi(
    private val client: HttpClient,
    private val appVersionCode: String,
) {
    suspend fun fetchScreen(
        pageKey: String,
        pageNo: Int,
    ): ApiState<GenericScreenData> {
        // These are captured outside the try so the error path can report the status and URL, and
        // they keep their initial values if no response arrived.
        var responseStatusCode: Int? = null
        var requestUrl = ""
        return try {
            val response =
                client.get {
                    url("gw3/smbff/external/v1/screen")
                    parameter("page_key", pageKey)
                    parameter("content_type", pageKey)
                    parameter("page_no", pageNo)
                    parameter("app_version_code", appVersionCode)
                }
            responseStatusCode = response.status.value
            requestUrl = response.request.url.toString()
            if (response.status.value in 200..299) {
                // The body is decoded as the success wrapper, and only data and isLastPage are
                // copied into the returned value.
                val result = response.body<ApiStateSuccess<GenericScreenData>>()
                ApiStateSuccess(result.data, result.isLastPage)
            } else {
                response.parseErrorResponse()
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            AppLog.d("NetworkUtil", "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            // The engine may report cancellation as another exception, so an inactive context
            // makes ensureActive throw CancellationException.
            if (currentCoroutineContext().isActive.not()) {
                AppLog.d("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                currentCoroutineContext().ensureActive()
            }
            e.toApiError(responseStatusCode, requestUrl)
        }
    }
}
