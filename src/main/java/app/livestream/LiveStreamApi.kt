/*
 * Wraps three live-stream gateway endpoints in suspend calls that each build a Ktor request,
 * execute it on the injected client and turn the outcome into a DownloadState. Each method takes
 * the same path: a 2xx status decodes the body as ApiStateSuccess of its payload type, any other
 * status goes to parseErrorResponse, and an exception becomes toApiError. Cancellation is rethrown
 * rather than turned into an error. The class keeps no state beyond the client, so the calls have
 * no required order.
 */
package app.livestream

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.NullBody
import io.ktor.http.contentType
import io.ktor.util.reflect.TypeInfo
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import live.model.LivePollRequest
import live.model.LivePollResponse
import live.model.LiveResponse
import live.model.LiveSheetData
import logging.AppLogger
import app.ui6.ApiStateSuccess
import app.ui6.DownloadState
import app.ui6.parseErrorResponse
import app.ui6.toApiError

class LiveStreamApi(private val httpClient: HttpClient) {

    suspend fun fetchStream(orderId: String, eventId: String, storeId: String): DownloadState {
        // These start as null and "" and are set only after execute returns, so a failure during
        // execute reports no status and an empty URL, while a failure while decoding the body
        // reports the real ones.
        var statusCode: Int? = null
        var requestUrl = ""
        return try {
            val builder = HttpRequestBuilder().apply {
                url("gw4/smbff/external/v1/live/stream")
                // Each optional param is included only when non-blank
                parameter("order_id", orderId.takeIf   { it.isNotBlank() })
                parameter("event_id", eventId.takeIf   { it.isNotBlank() })
                parameter("store_id", storeId.takeIf   { it.isNotBlank() })
                method = HttpMethod.Get
            }
            // Reads the URL back from the executed call so the error path can log the URL that was
            // actually sent, with its query parameters.
            val response = HttpStatement(builder, httpClient).execute()
            statusCode = response.status.value
            requestUrl = response.call.request.url.toString()
            // The range is inclusive at both ends: 200 and 299 count as success, while a 304 or
            // 404 goes to parseErrorResponse.
            if (response.status.value in 200..299) {
                response.body<ApiStateSuccess<LiveResponse>>()
            } else {
                parseErrorResponse(response)
            }
        } catch (c: CancellationException) {
            AppLogger.d("NetworkUtil", "API call cancelled: ${c.message}")
            throw c
        } catch (e: Exception) {
            // Some engines throw a non-cancellation exception when the call is aborted, so an
            // inactive coroutine is treated as cancelled.
            if (!coroutineContext.isActive) {
                AppLogger.d("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                // Throws the coroutine's own cancellation exception here, so toApiError is reached
                // only while the coroutine is still active.
                coroutineContext.ensureActive()
            }
            toApiError(e, statusCode, requestUrl)
        }
    }

    /**
     * Posts the optional poll request as JSON and decodes a LivePollResponse on success, with the
     * same error and cancellation handling as fetchStream.
     */
    suspend fun pollLive(request: LivePollRequest?): DownloadState {
        var statusCode: Int? = null
        var requestUrl = ""
        return try {
            val builder = HttpRequestBuilder().apply {
                method = HttpMethod.Post
                url("gw4/smbff/external/v1/live/poll")
                contentType(ContentType.Application.Json)
                // A null request sends NullBody, so the POST carries no payload instead of a
                // serialized null.
                // The body type is given explicitly so the serializer knows the declared type of
                // the body.
                setBody(request ?: NullBody, TypeInfo(LivePollRequest::class, typeOf<LivePollRequest>()))
                method = HttpMethod.Post
            }
            val response = HttpStatement(builder, httpClient).execute()
            statusCode = response.status.value
            requestUrl = response.call.request.url.toString()
            if (response.status.value in 200..299) {
                response.body<ApiStateSuccess<LivePollResponse>>()
            } else {
                parseErrorResponse(response)
            }
        } catch (c: CancellationException) {
            AppLogger.d("NetworkUtil", "API call cancelled: ${c.message}")
            throw c
        } catch (e: Exception) {
            if (!coroutineContext.isActive) {
                AppLogger.d("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                coroutineContext.ensureActive()
            }
            toApiError(e, statusCode, requestUrl)
        }
    }

    /**
     * Each id is sent as its own repeated query parameter, so ["a","b"] becomes
     * order_ids=a&order_ids=b. An empty list sends no order_ids at all, and duplicate ids are
     * repeated.
     */
    suspend fun fetchMenu(orderIds : ArrayList<String>): DownloadState {
        var statusCode: Int? = null
        var requestUrl = ""
        return try {
            val builder = HttpRequestBuilder().apply {
                url("gw4/smbff/external/v1/live/menu")
                orderIds.forEach {
                    parameter("order_ids", it)
                }
                method = HttpMethod.Get
            }
            val response = HttpStatement(builder, httpClient).execute()
            statusCode = response.status.value
            requestUrl = response.call.request.url.toString()
            if (response.status.value in 200..299) {
                response.body<ApiStateSuccess<LiveSheetData>>()
            } else {
                parseErrorResponse(response)
            }
        } catch (c: CancellationException) {
            AppLogger.d("NetworkUtil", "API call cancelled: ${c.message}")
            throw c
        } catch (e: Exception) {
            if (!coroutineContext.isActive) {
                AppLogger.d("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                coroutineContext.ensureActive()
            }
            // Non-cancellation failures, including body decoding errors, come back as a
            // DownloadState rather than being thrown.
            toApiError(e, statusCode, requestUrl)
        }
    }

}
