/*
 * Loads a paywall over a shared Ktor HttpClient with a GET using caller-supplied query parameters,
 * and places an order with a JSON POST. Both methods send the request, record the status code and
 * final URL, decode a 2xx body into ApiStateSuccess, and pass any other status to
 * parseErrorResponse. Exceptions become an error DownloadState through toApiError, but
 * cancellation is rethrown so the calling coroutine stops.
 */
package app.network.paywall

import app.ui6.ApiStateSuccess
import app.ui6.DownloadState
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import paywall.model.PaywallData as ErrorState
import logging.AppLogger.log as logMessage
import paywall.model.PaywallPlaceOrderRequest
import app.payment.PlaceOrderResponse

class PaywallClient(private val client: HttpClient) {

    suspend fun fetchPaywall(query: Map<String, String>): DownloadState {
        // If the request throws before a response arrives, status stays null and url stays empty
        // when they reach toApiError.
        var status: Int? = null
        var url = ""
        return try {
            val response = client.get {
                url("gw4/smbff/external/v1/paywall")
                // Each map entry becomes one query parameter, so an empty map sends the bare path.
                query.forEach { (key, value) ->
                    parameter(key, value)
                }
            }
            status = response.status.value
            url = response.request.url.toString()
            if (response.status.value in 200..299) {
                val body = response.body<ApiStateSuccess<ErrorState>>()
                // Only data and isLastPage are carried into the returned result.
                ApiStateSuccess(body.data, body.isLastPage)
            } else {
                parseErrorResponse(response)
            }
        } catch (e: CancellationException) {
            logMessage("NetworkUtil", "API call cancelled: ${e.message}")
            // Rethrowing keeps coroutine cancellation working, so a cancelled caller does not
            // receive an error state.
            throw e
        } catch (e: Exception) {
            // A cancelled call may surface as a plain exception from the engine
            if (!coroutineContext.isActive) {
                logMessage("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                // ensureActive throws here because the context is inactive, so cancellation
                // propagates instead of reaching toApiError.
                coroutineContext.ensureActive()
            }
            // A body-decoding failure after a 2xx also lands here, with the status and URL already
            // recorded.
            toApiError(e, status, url)
        }
    }


    suspend fun placeOrder(request: PaywallPlaceOrderRequest?): DownloadState {
        var status: Int? = null
        var url = ""
        return try {
            val response = client.post {
                method = HttpMethod.Post
                url("gw4/smbff/external/v1/paywall/place-order")
                contentType(ContentType.Application.Json)
                // The request may be null and is passed to setBody as is.
                setBody(request)
            }

            status = response.status.value
            url = response.request.url.toString()
            if (response.status.value in 200..299) {
                // The success body is decoded with PlaceOrderResponse as its data type.
                val body = response.body<ApiStateSuccess<PlaceOrderResponse>>()
                ApiStateSuccess(body.data, body.isLastPage)
            } else {
                parseErrorResponse(response)
            }
        } catch (e: CancellationException) {
            logMessage("NetworkUtil", "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            // A cancelled call may surface as a plain exception from the engine
            if (!coroutineContext.isActive) {
                logMessage("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                coroutineContext.ensureActive()
            }
            toApiError(e, status, url)
        }
    }
}
