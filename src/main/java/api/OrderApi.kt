/*
 * Wraps three gateway calls (landing lookup, order placement and payment verification) as suspend
 * functions that each return an ApiState instead of throwing. Each call builds its request on the
 * shared client and records the status code and the encoded path once a response arrives. A status
 * outside 200..299 is handed to parseErrorResponse. Otherwise the body is decoded as
 * ApiState.Success and rebuilt from its data and isLastPage. Coroutine cancellation is logged and
 * rethrown, and every other exception is mapped by toApiError with whatever status and path were
 * captured before it was thrown.
 */
package api

import app.payment.LandingData
import app.payment.PaymentStatusData
import app.payment.PlaceOrderResponse
import app.payment.VerifyPaymentRequest
import app.ui6.ApiState
import logging.AppLogger
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.NullBody
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo
import io.ktor.utils.io.InternalAPI
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.serialization.json.JsonObject

class OrderApi(val client: HttpClient) {

    suspend fun fetchLanding(
        orderId: String,
        serviceType: String,
        system: String?,
        serviceFFType: String?,
        storeId: String?,
        eventId: String?
    ): ApiState<LandingData> {

        // These stay null and empty if the request throws before a response exists, so a
        // connection failure reaches toApiError with no status and no endpoint.
        var statusCode: Int? = null
        var endpoint = ""

        return try {
            val response =
                client.request {
                    url("gw4/smbff/external/v1/landing")
                    parameter("order_id", orderId)
                    parameter("service_type", serviceType)
                    // Null or blank optional values are left out of the query entirely, so a
                    // storeId of "" or "  " sends no store_id parameter.
                    if (!system.isNullOrBlank())
                            parameter("system", system)
                    if (!serviceFFType.isNullOrBlank())
                            parameter("service_ff_type", serviceFFType)
                    if (!storeId.isNullOrBlank()) {
                        parameter("store_id", storeId)
                    }
                    if (!eventId.isNullOrBlank()) {
                        parameter("event_id", eventId)
                    }
                    method = HttpMethod.Get
                }

            statusCode = response.status.value
            // This is the encoded path of the request that was actually sent, without the query
            // string, so the order and event ids never reach the error mapping through it.
            endpoint = response
                .request
                .url
                .encodedPath

            // A 204 still goes on to body decoding, while a 304 or 404 is turned into an error by
            // parseErrorResponse.
            if (statusCode !in 200..299) {
                return parseErrorResponse(response)
            }

            // The payload is expected in the same Success wrapper, and only data and isLastPage
            // are carried into the returned instance.
            val result = response.body<ApiState.Success<LandingData>>()
            ApiState.Success(result.data, result.isLastPage)

        } catch (e: kotlinx.coroutines.CancellationException) {
            AppLogger.e("NetworkUtil", "API call cancelled: ${e.message}")
            // The exception is rethrown so the caller's scope sees the cancellation, and this
            // branch comes before the Exception branch so cancellation is never turned into an
            // ApiState error.
            throw e
        } catch (e: Exception) {
            // The engine may report a cancellation as an ordinary exception
            if (!currentCoroutineContext().isActive) {
                AppLogger.e("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                // Cancelling the context marks this coroutine as cancelled, but the function still
                // returns the mapped error below, and the caller only sees the cancellation at its
                // next suspension point.
                currentCoroutineContext().cancel()
            }
            e.toApiError(statusCode, endpoint)
        }
    }

    /**
     * The opt-in is needed because the block below assigns body and bodyType directly instead of
     * calling setBody.
     */
    @OptIn(InternalAPI::class)
    suspend fun placeOrder(params: JsonObject?): ApiState<PlaceOrderResponse> {

        var statusCode: Int? = null
        var endpoint = ""

        return try {
            val response =
                client.request {

                    method = HttpMethod.Post
                    url("gw3/smbff/external/v1/orders/place-order")
                    contentType(ContentType.Application.Json)

                    // A null params value sends NullBody, so the request carries a JSON content
                    // type with no body; both branches declare JsonObject as the body type.
                    if (params == null) {
                            body = NullBody
                            bodyType = typeInfo<JsonObject>()
                        } else {
                            body = params
                            bodyType = typeInfo<JsonObject>()
                        }
                        method = HttpMethod.Post
                    }

            statusCode = response.status.value

            endpoint = response
                .request
                .url
                .encodedPath

            if (statusCode !in 200..299) {
                return parseErrorResponse(response)
            }

            val result = response.body<ApiState.Success<PlaceOrderResponse>>()
            ApiState.Success(result.data, result.isLastPage)

        } catch (e: kotlinx.coroutines.CancellationException) {
            AppLogger.e("NetworkUtil", "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            // The engine may report a cancellation as an ordinary exception
            if (!currentCoroutineContext().isActive) {
                AppLogger.e("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                currentCoroutineContext().cancel()
            }
            e.toApiError(statusCode, endpoint)
        }
    }

    /**
     * Posts the gateway's answer for an order's payment (payments/orders/{id}/verify); the
     * backend checks it and answers the payment's status from its own record.
     * api/ApiRequestCoroutine's fetchVerifyPayment is the same call in flow form.
     */
    suspend fun verifyPayment(request: VerifyPaymentRequest, orderId: String): ApiState<PaymentStatusData> {
        var statusCode: Int? = null
        var endpoint = ""

        return try {
            val response = client.post("gw3/smbff/external/v1/payments/orders/$orderId/verify") {
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            statusCode = response.status.value
            endpoint = response.request.url.encodedPath

            // A declined or unverified payment only takes this branch if the backend answers with
            // a non-2xx status; a 2xx answer is decoded as PaymentStatusData whatever status it
            // reports.
            if (statusCode !in 200..299) {
                return parseErrorResponse(response)
            }

            val result = response.body<ApiState.Success<PaymentStatusData>>()
            ApiState.Success(result.data, result.isLastPage)

        } catch (e: kotlinx.coroutines.CancellationException) {
            AppLogger.e("NetworkUtil", "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            if (!currentCoroutineContext().isActive) {
                AppLogger.e("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                currentCoroutineContext().cancel()
            }
            // The endpoint here comes from the verify path with the order id already placed in it,
            // because it is read back from the sent request.
            e.toApiError(statusCode, endpoint)
        }
    }
}
