/*
 * Runs a locality search through the shared Ktor client and maps the reply to an ApiState. A 2xx
 * body is read as ApiStateSuccess and rewrapped with its data and isLastPage, other statuses go to
 * parseErrorResponse, and thrown errors go to toApiError. Cancellation is logged and rethrown,
 * never returned as an error value.
 */
package app.localities.di

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import logging.AppLogger as HashCombiner
import app.ui6.ApiStateSuccess
import app.ui6.ApiState
import app.ui6.parseErrorResponse
import app.ui6.toApiError

class LocalitySearchService(val client: HttpClient) {

    suspend fun fetchLocalities(
        query: String, limit: Int
    ): ApiState<LocalityListResponse> {
        // Held outside try so the catch can pass status and path to toApiError; both stay null and
        // empty if the request throws before any response.
        var httpStatusCode: Int? = null
        var requestUrl: String = ""
        return try {
            val response = client.get {
                url("gw3/smbff/external/v1/atlas/localities/")
                parameter("q", query)
                parameter("limit", limit)
                // Offset is fixed at 0, so only the first page of up to limit results is fetched.
                parameter("offset", 0)
            }
            httpStatusCode = response.status.value
            requestUrl = response.call.request.url.encodedPath
            if (response.status.value in 200..299) {
                val success = response.body<ApiStateSuccess<LocalityListResponse>>()
                ApiStateSuccess(success.data, success.isLastPage)
            } else {
                parseErrorResponse(response)
            }
        } catch (t: CancellationException) {
            HashCombiner.log("NetworkUtil", "API call cancelled: ${t.message}")
            throw t
        } catch (t: Exception) {
            // The engine may fail with a plain exception after the caller was cancelled; surface it as a cancellation.
            if (!currentCoroutineContext().isActive) {
                HashCombiner.log("NetworkUtil", "API call cancelled (engine-level): ${t.message}")
                // With the context inactive this throws, so toApiError runs only for failures
                // while the coroutine is still active.
                currentCoroutineContext().ensureActive()
            }
            toApiError(t, httpStatusCode,endpoint =  requestUrl)
        }
    }

}
