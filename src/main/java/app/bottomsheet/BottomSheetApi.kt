/*
 * Loads a bottom sheet's server-driven UI payload by GET and posts ratings as JSON, turning each
 * response into an ApiState. Both methods share one pattern: a 2xx status decodes an
 * ApiStateSuccess envelope, any other status goes to parseErrorResponse, and a thrown exception
 * becomes an API error carrying the status and URL seen so far. Coroutine cancellation is
 * rethrown, not returned as an error.
 */
package app.bottomsheet

import app.model2.SubmitRatingRequest
import app.ui6.ApiState
import app.ui6.ApiStateSuccess
import app.ui6.logDebug
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import app.payload2.GenericSduiDataWrapper
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.serialization.json.Json

internal class BottomSheetApi(
    private val client: HttpClient,
    private val json: Json
) {

    suspend fun fetchBottomSheet(
        partyId: String,
        params: Map<String, String>,
    ): ApiState<GenericSduiDataWrapper> {
        // Both stay at these initial values if the request throws before a response arrives, so
        // toApiError then gets a null code.
        var url = ""
        var httpStatus: Int? = null
        return try {
            val response = client.request {
                // For partyId "p1" the path is "gw3/smbff/external/v1/puja/bottom-sheets/p1";
                // partyId is appended as is.
                url("$BASE_URL$PATH$partyId")
                // Each map entry becomes one query parameter, and an empty map adds none.
                params.forEach { (key, value) ->
                    parameter(key, value)
                }
                method = HttpMethod.Get
            }
            httpStatus = response.status.value
            // Read from the request actually sent, so it includes the query parameters.
            url = response.call.request.url.toString()
            when (httpStatus) {
                in 200..299 -> {
                    // Only statuses 200 to 299 reach this decode; only data and isLastPage are
                    // copied into the returned success value.
                    val body = response.body<ApiStateSuccess<GenericSduiDataWrapper>>()
                    ApiStateSuccess(body.data, body.isLastPage)
                }

                else -> response.parseErrorResponse()
            }
        } catch (e: CancellationException) {
            logDebug("NetworkUtil", "API call cancelled: ${e.message}")
            // This catch must come before the generic Exception catch, because
            // CancellationException is itself an Exception and would otherwise become an error
            // value.
            throw e
        } catch (e: Exception) {
            // An exception raised after the coroutine was cancelled is reported as a cancellation
            if (!coroutineContext.isActive) {
                logDebug("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                // ensureActive throws the context's CancellationException here, so the error line
                // below is reached only while the coroutine is still active.
                coroutineContext.ensureActive()
            }
            e.toApiError(httpStatus, url = url)
        }
    }

    /**
     * Follows the same status and cancellation handling as fetchBottomSheet, with a JSON body and
     * Unit data.
     */
    suspend fun postRatings(request: SubmitRatingRequest): ApiState<Unit> {
        var url = ""
        var httpStatus: Int? = null
        return try {
            val response = client.request {
                method = HttpMethod.Post
                url(RATING_URL)
                contentType(ContentType.Application.Json)
                // The request is encoded to a String with the injected Json, and the body is sent
                // as that text under the JSON content type.
                val payload = json.encodeToString(
                    SubmitRatingRequest.serializer(),
                    request
                )

                setBody(payload)
                method = HttpMethod.Post
            }

            httpStatus = response.status.value
            url = response.call.request.url.toString()
            when (httpStatus) {
                in 200..299 -> {
                    val body = response.body<ApiStateSuccess<Unit>>()
                    ApiStateSuccess(
                        data = body.data,
                        isLastPage = body.isLastPage
                    )
                }
                else -> response.parseErrorResponse()
            }
        } catch (e: CancellationException) {
            logDebug("NetworkUtil", "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            // An exception raised after the coroutine was cancelled is reported as a cancellation
            if (!coroutineContext.isActive) {
                logDebug("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                coroutineContext.ensureActive()
            }
            e.toApiError(
                code = httpStatus,
                url = url
            )
        }
    }

    companion object {
        private const val BASE_URL = "gw3/smbff/external/"
        private const val PATH = "v1/puja/bottom-sheets/"
        private const val RATING_URL = "gw3/smbff/external/v1/puja/ratings"
    }
}
