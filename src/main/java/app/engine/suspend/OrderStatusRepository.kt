/*
 * Fetches order-status tracker data with a GET and turns the outcome into an ApiState. A 2xx body
 * becomes a success, any other status goes through parseErrorResponse, and a thrown exception
 * becomes an error through toApiError. Cancellation is rethrown instead of being returned as an
 * error value.
 */
package app.engine.suspend

import app.ordertracker.GlobalOrderStatusTrackerNudgeV0 as ChatMessage
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.request
import io.ktor.http.HttpMethod
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import logging.AppLogger as Logger
import app.ui6.ApiState
import app.ui6.ApiStateSuccess
import app.ui6.parseErrorResponse
import app.ui6.toApiError

class OrderStatusRepository(private val client: HttpClient) {
    suspend fun fetchOrderStatuses(autoRedirect: Boolean, orderIds: Set<String>): ApiState<ChatMessage> {
        // If the request throws before a response arrives, toApiError receives a null code and an
        // empty URL.
        var responseCode: Int? = null
        var responseUrl = ""
        return try {
            val response = client.get {
                url("gw4/smbff/external/v1/order-status-tracker")
                parameter("is_auto_redirect", autoRedirect)
                if (orderIds.isNotEmpty()) {
                    // The ids are joined with commas, so {"a","b"} becomes "a,b". An empty set
                    // leaves the parameter out.
                    parameter("reminder_set_order_ids", orderIds.joinToString(","))
                }
                method = HttpMethod.Get
            }
            responseCode = response.status.value
            responseUrl = response.request.url.toString()
            // The body is decoded for every 2xx status, 204 included.
            if (responseCode in 200..299) {
                val body = response.body<ApiStateSuccess<ChatMessage>>()
                // Rewrapped so callers receive a fresh success value holding only data and
                // isLastPage.
                ApiStateSuccess(body.data, body.isLastPage)
            } else {
                response.parseErrorResponse()
            }
        } catch (e: CancellationException) {
            Logger.log("NetworkUtil", "API call cancelled: ${e.message}")
            // Rethrowing lets the caller's coroutine see the cancellation.
            throw e
        } catch (e: Exception) {
            // A failure caused by the coroutine being cancelled is rethrown as cancellation.
            if (!currentCoroutineContext().isActive) {
                Logger.log("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                currentCoroutineContext().ensureActive()
            }
            e.toApiError(responseCode, responseUrl)
        }
    }
}
