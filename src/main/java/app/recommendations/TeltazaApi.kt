package app.recommendations

import android.util.Log
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import app.ui6.ApiStateSuccess
import app.ui6.DownloadState
import app.ui6.LoadingState
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import status.network.HttpClientHolder
import teltaza.data.CartState
import teltaza.data.TeltazaAddressFormResponse
import teltaza.data.TeltazaCartData
import teltaza.data.TeltazaPinCodeData
import teltaza.data.TeltazaCartRequest
import teltaza.data.TeltazaPitruFormRequest
import teltaza.data.TeltazaPitruFormResponse
import teltaza.data.TeltazaCtaBar
import teltaza.data.TeltazaStoreDetails
import teltaza.data.TeltazaStoresResponse
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * The Teltaza store backend: the store listing, one store's page and the store's cart. Each call
 * returns [ApiStateSuccess] with the decoded data or the error state of the failure; the shared
 * [client] is also used directly by the other Teltaza requests (products, checkout info).
 */
class TeltazaApi(holder: HttpClientHolder) {

    val client: HttpClient = holder.httpClient

    /**
     * One page (from 1) of the store listing. The listing is not wrapped in a data envelope, so
     * the decoded response is wrapped here. Null arguments add no query parameter; every filter
     * entry becomes its own parameter, after the fixed ones. The counts come from the previous page.
     */
    suspend fun getTeltazaStores(
        pageNo: Int,
        filterTag: String?,
        filterBody: Map<String, String>,
        yodaCount: Int?,
        hermesCount: Int?,
    ): DownloadState = request(STORES) {
        val response = client.get(STORES) {
            parameter("page_no", pageNo)
            if (filterTag != null) parameter("filter_tag", filterTag)
            if (yodaCount != null) parameter("yoda_count", yodaCount)
            if (hermesCount != null) parameter("hermes_count", hermesCount)
            filterBody.forEach { (key, value) -> parameter(key, value) }
        }
        response to { ApiStateSuccess(response.body<TeltazaStoresResponse>(), true) }
    }

    /** The store page; blank optional arguments send no parameter. */
    suspend fun getStoreDetails(
        storeId: String,
        productId: String?,
        actionType: String?,
        serviceFfType: String?,
    ): DownloadState = request("$STORES/$storeId") {
        val response = client.get("$STORES/$storeId") {
            productId?.takeUnless { it.isBlank() }?.let { parameter("product_id", it) }
            actionType?.takeUnless { it.isBlank() }?.let { parameter("action_type", it) }
            serviceFfType?.takeUnless { it.isBlank() }?.let { parameter("service_ff_type", it) }
        }
        response to { response.body<ApiStateSuccess<TeltazaStoreDetails>>() }
    }

    /** The cart kept for the store. */
    suspend fun getCart(storeId: String, serviceFfType: String?): DownloadState = request("$STORES/$storeId/cart") {
        val response = client.get("$STORES/$storeId/cart") {
            serviceFfType?.takeUnless { it.isBlank() }?.let { parameter("service_ff_type", it) }
        }
        response to { response.body<ApiStateSuccess<TeltazaCartData>>() }
    }

    /** Replaces the store's cart with the posted items and returns the cart. */
    suspend fun updateCart(request: TeltazaCartRequest): DownloadState = request("$STORES/${request.storeId}/cart") {
        val response = client.post("$STORES/${request.storeId}/cart") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        response to { response.body<ApiStateSuccess<TeltazaCartData>>() }
    }

    /**
     * The store's priced list of the posted items, worked out like the cart but not kept as the
     * cart. Emits [LoadingState], then the answer.
     */
    fun getItemsList(storeId: String, request: TeltazaCtaBar): Flow<DownloadState> = flow {
        emit(LoadingState)
        emit(request("$STORES/$storeId/items") {
            val response = client.post("$STORES/$storeId/items") {
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            response to { response.body<ApiStateSuccess<TeltazaCartData>>() }
        })
    }

    /**
     * Posts the whole checkout cart (tip and auto-tip included); emits [LoadingState], then the
     * server's [CartState]: the cart's SKU sections and add-on offer, its summary and what was dropped.
     */
    fun getOffers(request: TeltazaCartRequest): Flow<DownloadState> = flow {
        emit(LoadingState)
        emit(request("$STORES/${request.storeId}/offers") {
            val response = client.post("$STORES/${request.storeId}/offers") {
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            response to { response.body<ApiStateSuccess<CartState>>() }
        })
    }

    /** One page (from 1) of the store page, in [sortBy] order when given; emits [LoadingState], then the page. */
    fun getStorePage(storeId: String, pageNo: Int, sortBy: String?): Flow<DownloadState> = flow {
        emit(LoadingState)
        emit(request("$STORES/$storeId") {
            val response = client.get("$STORES/$storeId") {
                parameter("page_no", pageNo)
                sortBy?.takeUnless { it.isBlank() }?.let { parameter("sort_by", it) }
            }
            response to { response.body<ApiStateSuccess<TeltazaStoreDetails>>() }
        })
    }

    /** The store's delivery-address form (fields and prefilled values). */
    suspend fun getAddressForm(storeId: String): DownloadState = request("$STORES/$storeId/address-form") {
        val response = client.get("$STORES/$storeId/address-form")
        response to { response.body<ApiStateSuccess<TeltazaAddressFormResponse>>() }
    }

    /** The store's pitru details form for the posted cart items, with the cart's checkout CTA. */
    suspend fun getPitruForm(request: TeltazaPitruFormRequest): DownloadState = request("$STORES/${request.storeId}/pitru-form") {
        val response = client.post("$STORES/${request.storeId}/pitru-form") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        response to { response.body<ApiStateSuccess<TeltazaPitruFormResponse>>() }
    }

    /** The district and state of a PIN code, and whether it is served. */
    suspend fun fetchPinCode(pinCode: String): DownloadState = request("$PIN_CODES/$pinCode") {
        val response = client.get("$PIN_CODES/$pinCode")
        response to { response.body<ApiStateSuccess<TeltazaPinCodeData>>() }
    }

    /**
     * Runs one call: a 2xx reply is decoded by the returned block, any other status becomes the
     * parsed error; exceptions become error states unless the coroutine was cancelled.
     */
    private suspend fun request(url: String, call: suspend () -> Pair<HttpResponse, suspend () -> DownloadState>): DownloadState {
        var statusCode: Int? = null
        return try {
            val (response, decode) = call()
            statusCode = response.status.value
            if (response.status.value in 200..299) decode() else parseErrorResponse(response)
        } catch (e: CancellationException) {
            Log.d("NetworkUtil", "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            if (!coroutineContext.isActive) {
                Log.d("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                coroutineContext.ensureActive()
            }
            toApiError(e, statusCode, url)
        }
    }

    private companion object {
        const val STORES = "gw3/smbff/external/v1/teltaza/stores"
        const val PIN_CODES = "gw3/smbff/external/v1/atlas/localities/pin-code"
    }
}
