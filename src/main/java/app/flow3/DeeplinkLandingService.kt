/*
 * Posts a deeplink landing request as JSON and wraps the outcome in an ApiState. A 2xx response is
 * read as an ApiState.Success envelope, and its data and isLastPage are copied into a new Success.
 * Other statuses go to parseErrorResponse, and thrown errors go to toApiError with whatever status
 * and URL were captured.
 */
package app.flow3

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import logging.AppLogger as Logger
import app.ui6.ApiState
import app.ui6.parseErrorResponse
import app.ui6.toApiError

class DeeplinkLandingService(val client: HttpClient) {
    suspend fun fetchDeeplinkLanding(request: DeeplinkLandingRequest): ApiState<DeeplinkLandingResponse> {
        // Both keep their initial values when the call throws before a response arrives, and they
        // are passed to toApiError that way.
        var statusCode: Int? = null
        var responseUrl = ""
        try {
            val response = client.post {
                method = HttpMethod.Post
                url("gw4/smbff/external/v1/auth/deeplink-landing")
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            statusCode = response.status.value
            responseUrl = response.request.url.toString()
            return if (statusCode in 200..299) {
                val body = response.body<ApiState.Success<DeeplinkLandingResponse>>()
                ApiState.Success(body.data, body.isLastPage)
            } else {
                response.parseErrorResponse()
            }
        } catch (e: CancellationException) {
            Logger.log("NetworkUtil", "API call cancelled: ${e.message}")
            // Rethrown so that cancellation reaches the caller instead of becoming an error
            // result.
            throw e
        } catch (e: Exception) {
            // A failure after the coroutine was cancelled is turned back into a cancellation.
            if (!currentCoroutineContext().isActive) {
                Logger.log("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                // Because isActive was false, ensureActive throws CancellationException, and the
                // return below is never reached.
                currentCoroutineContext().ensureActive()
            }
            return e.toApiError(statusCode, responseUrl)
        }

    }
}
