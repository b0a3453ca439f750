/*
 * Turns three JSON POST calls into flows of DownloadState: each function emits LoadingState, sends
 * the request body, then emits one final state. A 2xx response is decoded and emitted as a success
 * state, other statuses go through parseErrorResponse, and exceptions become API errors. The
 * status code and path recorded before a failure are passed to toApiError. A coroutine that is no
 * longer active ends with cancellation instead of an error state.
 */
package api

import app.payment.PaymentStatusData
import app.payment.VerifyPaymentRequest
import app.playback.ShareRequest
import app.playback.ShareResponse
import app.recommendations.TeltazaApi
import app.network3.ApiClientHolder
import teltaza.data.TeltazaCtaBarData as ApiPayload
import teltaza.data.TeltazaCtaBar
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import app.ui6.ApiStateSuccess
import app.ui6.DownloadState
import app.ui6.LoadingState
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import logging.AppLogger as Logger

/**
 * Verifies a payment: the order id is placed in the path, and a 2xx body is decoded as
 * PaymentStatusData.
 */
suspend fun FlowCollector<DownloadState>.fetchVerifyPayment(
    api: OrderApi,
    request: VerifyPaymentRequest,
    orderId: String
) {
    emit(LoadingState)
    // These are declared outside the try so the catch can report them; if post throws before any
    // response, statusCode stays null and url stays empty.
    var statusCode: Int? = null
    var url = ""

    val state: DownloadState = try {
        val response = api.client.post("gw3/smbff/external/v1/payments/orders/$orderId/verify") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        // For example, 200 or 204 takes the decode branch, while 404 or 500 go to
        // parseErrorResponse; a decode failure lands in the catch with the status already
        // recorded.
        statusCode = response.status.value
        url = response.call.request.url.encodedPath

        // The decoded success body is re-wrapped in a fresh success state
        if (statusCode in 200..299) response.body<ApiStateSuccess<PaymentStatusData>>().let { ApiStateSuccess(it.data, it.isLastPage) }
        else parseErrorResponse(response)
    } catch (e: CancellationException) {
        Logger.d("NetworkUtil", "API call cancelled: ${e.message}")
        throw e // Must re-throw CancellationException
    } catch (e: Exception) {
        // False here means the coroutine was cancelled while the engine raised some other
        // exception; ensureActive then throws CancellationException, so no error state is emitted.
        val isCancellation = coroutineContext.isActive

        if (!isCancellation) {
            Logger.d("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
            // Re-throw as CancellationException if it wasn't already
            coroutineContext.ensureActive()
        }
        // Reached only while the coroutine is still active, so the exception becomes an error
        // state carrying the recorded status and path.
        e.toApiError(statusCode, url)
    }
    // Emission sits outside the try, so exceptions thrown by the collector are not turned into
    // error states.
    emit(state)
}

/**
 * Fetches checkout info for the store id in the path, decoding a 2xx body as the aliased payload
 * type.
 */
suspend fun FlowCollector<DownloadState>.fetchCheckoutInfo(
    api: TeltazaApi,
    request: TeltazaCtaBar,
    puja_storeId: String
) {
    emit(LoadingState)
    var statusCode: Int? = null
    var url = ""

    val state: DownloadState = try {
        val response = api.client.post("gw3/smbff/external/v1/teltaza/stores/$puja_storeId/checkout-info") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        statusCode = response.status.value
        url = response.call.request.url.encodedPath

        // The decoded success body is re-wrapped in a fresh success state
        if (statusCode in 200..299) response.body<ApiStateSuccess<ApiPayload>>().let { ApiStateSuccess(it.data, it.isLastPage) }
        else parseErrorResponse(response)
    } catch (e: CancellationException) {
        Logger.d("NetworkUtil", "API call cancelled: ${e.message}")
        throw e // Must re-throw CancellationException
    } catch (e: Exception) {
        val isCancellation = coroutineContext.isActive

        if (!isCancellation) {
            Logger.d("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
            // Re-throw as CancellationException if it wasn't already
            coroutineContext.ensureActive()
        }
        e.toApiError(statusCode, url)
    }
    emit(state)
}

/**
 * Fetches shared content for the code in the path, decoding a 2xx body as ShareResponse.
 */
suspend fun FlowCollector<DownloadState>.fetchShareContent(
    api: ApiClientHolder,
    request: ShareRequest,
    code: String
) {
    emit(LoadingState)
    var statusCode: Int? = null
    var url = ""

    val state: DownloadState = try {
        val response = api.client.post("gw3/smbff/external/v1/share/content/$code") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        statusCode = response.status.value
        url = response.call.request.url.encodedPath

        // The decoded success body is re-wrapped in a fresh success state
        if (statusCode in 200..299) response.body<ApiStateSuccess<ShareResponse>>().let { ApiStateSuccess(it.data, it.isLastPage) }
        else parseErrorResponse(response)
    } catch (e: CancellationException) {
        Logger.d("NetworkUtil", "API call cancelled: ${e.message}")
        throw e // Must re-throw CancellationException
    } catch (e: Exception) {
        val isCancellation = coroutineContext.isActive

        // As above, this throws when the coroutine is inactive and leaves the share call without
        // an error state.
        if (!isCancellation) {
            Logger.d("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
            coroutineContext.ensureActive()
        }
        e.toApiError(statusCode, url)
    }
    emit(state)
}
