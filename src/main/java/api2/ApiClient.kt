/*
 * Wraps three gateway endpoints in suspend calls that each return a DownloadState: a GET for
 * localities by pin code, and JSON POSTs for the cart and the checkout form. Every method sends
 * its request, records the status code and resolved URL, decodes 2xx bodies as an ApiStateSuccess
 * wrapper and rebuilds it, and passes other statuses to parseErrorResponse. Exceptions become
 * errors via toApiError, except cancellation, which is rethrown.
 */
package api2

import dralarix.model.DralaRixRequest
import dralarix.model.DralaRixData as LocalityRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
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
import logging.AppLogger
import lorvirel.PinCodeAddress
import lorvirel.LorviRelSchema
import lorvirel.LorviRelSchemaRequest
import app.ui6.ApiStateSuccess
import app.ui6.DownloadState
import app.ui6.parseErrorResponse
import app.ui6.toApiError

/**
 * Paths are given without a host, so how they resolve depends on the configuration of the supplied
 * client.
 */
class ApiClient(
    val client: HttpClient
) {
    suspend fun fetchLocalitiesByPinCode(pinCode: String): DownloadState {
        // These stay null and empty when the call throws before a response arrives, and toApiError
        // receives them in that state.
        var code: Int? = null
        var url = ""
        try {
            val finalPath = "gw3/smbff/external/v1/puja/localities/pin-code/$pinCode"
            
            val response = client.get {
                url(finalPath)
            }

            code = response.status.value
            url = response.request.url.toString()

            // Any 2xx counts as success, so a 204 still attempts body decoding, while a 304 goes
            // to parseErrorResponse.
            if (response.status.value in 200..299) {
                val data = response.body<ApiStateSuccess<PinCodeAddress>>()
                // A fresh ApiStateSuccess is built, so only data and isLastCopy are carried over
                // from the decoded body.
                return ApiStateSuccess(data.data, data.isLastPage)
            } else {
                return parseErrorResponse(response)
            }
        } catch (e: CancellationException) {
            AppLogger.d("NetworkUtil", "API call cancelled: " + e.message)
            throw e
        } catch (e: Exception) {
            // An engine may wrap cancellation in another exception; if the coroutine is no longer
            // active, ensureActive throws cancellation instead of returning an error.
            if (!coroutineContext.isActive) {
                AppLogger.d("NetworkUtil", "API call cancelled (engine-level): " + e.message)
                coroutineContext.ensureActive()
            }
            return toApiError(e, code, url)
        }
    }

    suspend fun fetchCart(request: DralaRixRequest?): DownloadState {
        var code: Int? = null
        var url = ""
        try {
            val response = client.post {
                method = HttpMethod.Post
                url("gw3/smbff/external/v1/puja/cart")
                contentType(ContentType.Application.Json)
                setBody(request)
            }

            code = response.status.value
            url = response.request.url.toString()

            if (response.status.value in 200..299) {
                // LocalityRequest is the import alias for DralaRixData.
                val data = response.body<ApiStateSuccess<LocalityRequest>>()
                return ApiStateSuccess(data.data, data.isLastPage)
            } else {
                return parseErrorResponse(response)
            }
        } catch (e: CancellationException) {
            AppLogger.d("NetworkUtil", "API call cancelled: " + e.message)
            throw e
        } catch (e: Exception) {
            if (!coroutineContext.isActive) {
                AppLogger.d("NetworkUtil", "API call cancelled (engine-level): " + e.message)
                coroutineContext.ensureActive()
            }
            return toApiError(e, code, url)
        }
    }

    /**
     * Same flow as fetchCart, but the success body is decoded as ApiStateSuccess<LorviRelSchema>.
     */
    suspend fun fetchCheckoutForm(request: LorviRelSchemaRequest?): DownloadState {
        var code: Int? = null
        var url = ""
        try {
            val response = client.post {
                method = HttpMethod.Post
                url("gw3/smbff/external/v1/puja/checkout/form")
                contentType(ContentType.Application.Json)
                setBody(request)
            }

            code = response.status.value
            url = response.request.url.toString()

            if (response.status.value in 200..299) {
                val data = response.body<ApiStateSuccess<LorviRelSchema>>()
                return ApiStateSuccess(data.data, data.isLastPage)
            } else {
                return parseErrorResponse(response)
            }
        } catch (e: CancellationException) {
            AppLogger.d("NetworkUtil", "API call cancelled: " + e.message)
            throw e
        } catch (e: Exception) {
            if (!coroutineContext.isActive) {
                AppLogger.d("NetworkUtil", "API call cancelled (engine-level): " + e.message)
                coroutineContext.ensureActive()
            }
            // Here code is non-null only when the failure came after the status was read, for
            // example while decoding the body.
            return toApiError(e, code, url)
        }
    }
}
