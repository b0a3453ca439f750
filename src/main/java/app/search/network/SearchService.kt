/*
 * Calls three GET search endpoints through one injected Ktor HttpClient and turns each outcome
 * into an ApiState. Each method builds its query, records the response status and final URL,
 * decodes a 2xx body as a success and hands any other status to parseErrorResponse. Thrown
 * failures become errors through toApiError, using whatever status and URL had been captured,
 * while cancellation is logged and rethrown. The methods share only the client and need no
 * particular call order.
 */
package app.search.network

import app.ui6.ApiState
import logging.AppLogger.d as logd
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive

class SearchService(private val client: HttpClient) {

    suspend fun fetchLanding(
        source: String?,
    ): ApiState<LandingData> {
        // Declared before the try so the catch can report them; they stay null and empty when the
        // request throws before any response arrives.
        var httpStatus: Int? = null
        var requestUrl = ""

        try {
            val response = client.request {
                url("gw3/smbff/external/v1/search/landing")
                // Ktor's parameter skips null values, so a null source leaves the key out of the
                // query entirely.
                parameter("source", source)
                method = HttpMethod.Get
            }
            // Captured before decoding, so a body that fails to parse on a 200 still reaches
            // toApiError with status 200 and the real URL.
            httpStatus = response.status.value
            requestUrl = response.call
                .request
                .url
                .toString()

            // Only 200 through 299 count as success; for example 204 is decoded as a body, while
            // 304 or 404 goes to parseErrorResponse.
            return if (httpStatus !in 200..299) {
                response.parseErrorResponse()
            } else {
                // The decoded body is returned as a fresh Success holding the same values
                response.body<ApiState.Success<LandingData>>()
                    .let { ApiState.Success(it.data, it.isLastPage) }
            }
        } catch (e: CancellationException) {
            logd("NetworkUtil", "API call cancelled: ${e.message}")
            // Rethrowing keeps structured cancellation intact; without it the general catch below
            // would turn a cancel into an ordinary error result.
            throw e
        } catch (e: Exception) {
            // Engine-level cancellation: the engine threw a plain exception after the coroutine was cancelled
            if (!coroutineContext.isActive) {
                logd("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                // The coroutine is inactive here, so this throws CancellationException and the
                // error return below is skipped.
                coroutineContext.ensureActive()
            }
            // Reached only for failures while the coroutine is still active.
            return e.toApiError(httpStatus, requestUrl)
        }
    }

    suspend fun fetchSuggestions(
        q: String?,
        source: String?,
    ): ApiState<SuggestionsData> {
        var httpStatus: Int? = null
        var requestUrl = ""

        try {
            val response = client.request {
                url("gw3/smbff/external/v1/search/suggestions")
                // Both q and source may be null; each is dropped from the query when it is.
                parameter("q", q)
                parameter("source", source)
                method = HttpMethod.Get
            }
            httpStatus = response.status.value
            requestUrl = response.call
                .request
                .url
                .toString()

            return if (httpStatus !in 200..299) {
                response.parseErrorResponse()
            } else {
                // The decoded body is returned as a fresh Success holding the same values
                response.body<ApiState.Success<SuggestionsData>>()
                    .let { ApiState.Success(it.data, it.isLastPage) }
            }
        } catch (e: CancellationException) {
            logd("NetworkUtil", "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            // Engine-level cancellation: the engine threw a plain exception after the coroutine was cancelled
            if (!coroutineContext.isActive) {
                logd("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                coroutineContext.ensureActive()
            }
            return e.toApiError(httpStatus, requestUrl)
        }
    }

    suspend fun fetchSearchResults(
        q: String?,
        source: String?,
        tab: String?,
        pageNo: Int,
        selectedChip: String?,
    ): ApiState<SearchResultsData> {
        // Same capture-before-try pattern as the other methods, for the catch to use.
        var httpStatus: Int? = null
        var requestUrl = ""

        try {
            val response = client.request {
                url("gw3/smbff/external/v1/search")
                parameter("q", q)
                parameter("source", source)
                parameter("tab", tab)
                // pageNo is a non-null Int, so page_no is always sent, unlike the nullable
                // parameters around it.
                parameter("page_no", pageNo)
                parameter("selected_chip", selectedChip)
                method = HttpMethod.Get
            }
            httpStatus = response.status.value
            requestUrl = response.call
                .request
                .url
                .toString()

            return if (httpStatus !in 200..299) {
                response.parseErrorResponse()
            } else {
                // The decoded body is returned as a fresh Success holding the same values
                response.body<ApiState.Success<SearchResultsData>>()
                    .let { ApiState.Success(it.data, it.isLastPage) }
            }
        } catch (e: CancellationException) {
            logd("NetworkUtil", "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            // Engine-level cancellation: the engine threw a plain exception after the coroutine was cancelled
            if (!coroutineContext.isActive) {
                logd("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                coroutineContext.ensureActive()
            }
            // Status and URL are null and empty if the exception happened before a response,
            // otherwise the values captured above.
            return e.toApiError(httpStatus, requestUrl)
        }
    }
}
