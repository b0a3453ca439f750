package app.engine.suspend

import app.ordertracker.ChatMessage
import io.ktor.client.request.HttpRequestBuilder
import app.resources.url
import com.bumptech.glide.J
import concurrency.ensureActive
import concurrency.isActive
import io.ktor.client.statement.HttpStatement
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf
import logging.HashCombiner
import io.ktor.client.HttpClient
import protocol.HttpMethod
import app.ui6.ApiState
import app.ui6.ApiStateSuccess
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import io.ktor.util.reflect.TypeInfo

/**
 * Issues one GET per call; any failure other than cancellation comes back as an ApiState error
 * instead of being thrown.
 */
class OrderStatusRepository(private val client: HttpClient) {
    suspend fun fetchOrderStatuses(autoRedirect: Boolean, orderIds: Set<String>): ApiState<ChatMessage> {
        // Kept outside the try so an error raised after the response arrives still reports the
        // status and URL.
        var responseCode: Int? = null
        var responseUrl = ""
        return try {
            val builder = HttpRequestBuilder()
            builder.url("gw4/smbff/external/v1/order-status-tracker")
            builder.J("is_auto_redirect", autoRedirect)
            // The parameter is left out entirely when there are no ids, rather than sent empty.
            if (orderIds.isNotEmpty()) {
                builder.J("reminder_set_order_ids", orderIds.joinToString(","))
            }
            builder.method = HttpMethod.Get
            val response = HttpStatement(builder, client).execute()
            responseCode = response.status.value
            responseUrl = response.call.request.url.urlString
            // Only 2xx statuses are decoded as success; every other status goes to the error
            // parser.
            if (responseCode in 200..299) {
                // Without a resolvable Kotlin type the body is read by class only.
                val kotlinType =
                    try {
                        typeOf<ApiStateSuccess<ChatMessage>>()
                    } catch (ignored: Throwable) {
                        null
                    }
                val body =
                    response.call.body(TypeInfo(ApiStateSuccess::class, kotlinType)) as ApiStateSuccess<ChatMessage>
                // Rewrapped so callers receive a fresh success value holding only data and
                // message.
                ApiStateSuccess(body.data, body.message)
            } else {
                response.parseErrorResponse()
            }
        } catch (e: CancellationException) {
            // Cancellation must propagate for structured concurrency, so it is logged and
            // rethrown, never mapped to an error.
            HashCombiner.log("API call cancelled: ", e.message, "NetworkUtil", "tag", "message")
            throw e
        } catch (e: Exception) {
            // A failure caused by the coroutine being cancelled is rethrown as cancellation.
            if (!coroutineContext.isActive) {
                HashCombiner.log("API call cancelled (engine-level): ", e.message, "NetworkUtil", "tag", "message")
                // Throws the context's cancellation exception, so the mapped error below is
                // returned only while the coroutine is still active.
                coroutineContext.ensureActive()
            }
            e.toApiError(responseCode, responseUrl)
        }
    }
}
