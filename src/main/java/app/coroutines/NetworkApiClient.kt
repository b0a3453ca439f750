/*
 * Posts a JSON transaction request for a mobile number through Ktor and turns the outcome into an
 * ApiState. A 2xx response is decoded into a success value, and other statuses go to
 * parseErrorResponse. Thrown exceptions go to toApiError with whatever status and URL were
 * captured. Cancellation is rethrown instead of being turned into an error.
 */
package app.coroutines

import app.ralmeto.model.RalmetoDataWrapper
import kotlinx.coroutines.CancellationException
import app.ui6.ApiState
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import logging.AppLogger
import kotlin.coroutines.coroutineContext

class NetworkApiClient(
    private val client: HttpClient,
    private val json: Json,
) {

    suspend fun fetchMahabhandar(
        mobileNumber: String,
        transactionRequest: JsonObject,
        headers: Map<String, String>
    ): ApiState<RalmetoDataWrapper> {
        // Declared outside try so the catch block can report them. They stay null and empty if the
        // failure happens before a response arrives.
        var statusCode: Int? = null
        var endpoint = ""

        return try {
            val relativeUrl = "gw3/smbff/external/v1/mahabhandar/$mobileNumber"

            val request = HttpRequestBuilder()
            request.method = HttpMethod.Post
            request.url(relativeUrl)
            request.contentType(ContentType.Application.Json)
            request.setBody(json.encodeToString(JsonObject.serializer(), transactionRequest))

            // Forward the given headers on the outgoing request
            for ((key, value) in headers) {
                request.header(key, value)
            }
            request.method = HttpMethod.Post

            val response = HttpStatement(request, client).execute()

            statusCode = response.status.value
            endpoint = response.call.request.url.toString()

            if (statusCode in 200..299) {
                // The body is decoded as an ApiState.Success, and only its data and isLastPage are
                // copied into a fresh Success.
                val data = response.body<ApiState.Success<RalmetoDataWrapper>>()
                ApiState.Success(
                    data = data.data,
                    isLastPage = data.isLastPage
                )
            } else {
                parseErrorResponse(response)
            }
        } catch (e: CancellationException) {
            AppLogger.d("NetworkUtil", "API call cancelled: " + e.message)
            throw e
        } catch (e: Exception) {
            // If the coroutine was cancelled while the engine threw some other exception,
            // ensureActive throws CancellationException, so no error state is returned.
            if (!coroutineContext.isActive) {
                AppLogger.d("NetworkUtil", "API call cancelled (engine-level): " + e.message)
                coroutineContext.ensureActive()
            }
            toApiError(
                e,
                statusCode,
                endpoint
            )
        }
    }

}
