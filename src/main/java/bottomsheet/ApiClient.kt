/*
 * Sends HTTP requests for a set of named endpoints and turns each response into either a success
 * wrapper or an error value. fetchEndpoint picks the method, path, query and body from the
 * endpoint name and the params map, while fetchSuggestions calls one fixed path with an optional
 * cursor. Both share the same handling: 2xx bodies are decoded into ApiStateSuccess, other
 * statuses go to parseErrorResponse, and exceptions become API errors unless the coroutine has
 * been cancelled.
 */
package bottomsheet

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.serialization.json.Json
import java.util.concurrent.CancellationException
import app.payload2.GenericSduiDataWrapper
import app.ui6.ApiStateSuccess
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import app.ui6.logDebug

class ApiClient(
    private val client: HttpClient,
    json: Json,
) {

    /**
     * The result is typed Any, so callers must check whether they got an ApiStateSuccess or an
     * error value.
     */
    suspend fun fetchEndpoint(
        endpoint: String,
        page: Int,
        params: Map<String, String>,
    ): Any {
        // Both stay null and empty until a response arrives, so a failure before that is reported
        // with no status and an empty URL.
        var statusCode: Int? = null
        var requestUrl = ""
        return try {
            val response: HttpResponse = when (endpoint) {
                "checkout" -> client.post {
                    method = HttpMethod.Post
                    url("${HOST_PATH}checkouts/summary")
                    contentType(ContentType.Application.Json)
                    // For the two POST endpoints the params map is the JSON body, not query
                    // parameters.
                    setBody(params)
                }
                "checkout-add-on" -> client.post {
                    method = HttpMethod.Post
                    url("${HOST_PATH}checkouts/add-ons")
                    contentType(ContentType.Application.Json)
                    setBody(params)
                }
                "checkout-address-form" -> client.get {
                    url("${HOST_PATH}checkouts/address-form")
                    params.forEach { (k, v) -> parameter(k, v) }
                }
                "puja-l1" -> client.get {
                    // A missing or blank path falls back to the default store list slug.
                    val slugPath = params["path"]?.takeIf { it.isNotBlank() } ?: "store_list_page_pooja"
                    url("${HOST_PATH}pages/$slugPath")
                    // The first page sends no page_no; only page 2 onward adds it.
                    if (page > 1) parameter(PAGE_NO, page)
                    L1_PARAM_KEYS.forEach { key ->
                        params[key]?.takeIf { it.isNotBlank() }?.let { parameter(key, it) }
                    }
                    // All remaining params carry comma-separated filter values
                    val filterValues = params
                        .filter { (k, _) -> k != "path" && k !in L1_PARAM_KEYS }
                        .values
                        .flatMap { it.split(",") }
                        .filter { it.isNotBlank() }
                    // Example: path=x, store_id=7, a="p,q", b=" ,r" gives
                    // pages/x?store_id=7&filters=p,q,r, since blank pieces are dropped; the filter
                    // order follows the map's iteration order.
                    if (filterValues.isNotEmpty()) {
                        parameter("filters", filterValues.joinToString(","))
                    }
                }
                "puja-l2" -> client.get {
                    // store_id wins when non-blank; otherwise master_slug is used even if blank,
                    // and with neither the path ends at "products/".
                    val slugPath = params["store_id"]?.takeIf { it.isNotBlank() }
                        ?: params["master_slug"]
                        ?: ""
                    url("${HOST_PATH}products/$slugPath")
                    if (page > 1) parameter(PAGE_NO, page)
                    // Every param, including store_id and master_slug, is also sent as a query
                    // parameter.
                    params.forEach { (k, v) -> parameter(k, v) }
                }
                else -> client.get {
                    // Any other endpoint name is used directly as a page slug with all params as
                    // query parameters.
                    url("${HOST_PATH}pages/$endpoint")
                    params.forEach { (k, v) -> parameter(k, v) }
                }
            }
            // Captured before decoding, so a body that fails to parse is still reported with its
            // status and URL.
            statusCode = response.status.value
            requestUrl = response.call.request.url.toString()
            if (response.status.value in 200..299) {
                // Only data and isLastPage are kept from the decoded body.
                val result = response.body<ApiStateSuccess<GenericSduiDataWrapper>>()
                ApiStateSuccess(result.data, result.isLastPage)
            } else {
                parseErrorResponse(response)
            }
        } catch (e: CancellationException) {
            logDebug(TAG, "API call cancelled: ${e.message}")
            // Rethrown so that cancellation reaches the caller instead of being turned into an
            // error value by the next catch.
            throw e
        } catch (e: Exception) {
            // The engine may report a cancellation as a plain exception; rethrow it as cancellation
            if (!currentCoroutineContext().isActive) {
                logDebug(TAG, "API call cancelled (engine-level): ${e.message}")
                // The context is no longer active, so this throws CancellationException and the
                // error value below is never returned.
                currentCoroutineContext().ensureActive()
            }
            e.toApiError(statusCode, requestUrl)
        }
    }

    suspend fun fetchSuggestions(cursor: String?): Any {
        var statusCode: Int? = null
        var requestUrl = ""
        return try {
            val response = client.get {
                // This call does not use HOST_PATH, and the cursor is sent only when it is
                // non-null.
                url("gw4/smbff/external/v1/astro-suggestions")
                if (cursor != null) parameter("cursor", cursor)
            }
            statusCode = response.status.value
            requestUrl = response.call.request.url.toString()
            if (response.status.value in 200..299) {
                val result = response.body<ApiStateSuccess<GenericSduiDataWrapper>>()
                ApiStateSuccess(result.data, result.isLastPage)
            } else {
                parseErrorResponse(response)
            }
        } catch (e: CancellationException) {
            logDebug(TAG, "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            // The engine may report a cancellation as a plain exception; rethrow it as cancellation
            if (!currentCoroutineContext().isActive) {
                logDebug(TAG, "API call cancelled (engine-level): ${e.message}")
                currentCoroutineContext().ensureActive()
            }
            e.toApiError(statusCode, requestUrl)
        }
    }

    private companion object {
        /**
         * Ends with a slash, so endpoint paths are appended to it directly.
         */
        const val HOST_PATH = "gw3/smbff/external/v1/puja/"
        const val PAGE_NO = "page_no"
        const val TAG = "NetworkUtil"
        // The id fields CtaMetaDataCodec.toQueryMap writes; every other param of puja-l1 is a filter value.
        val L1_PARAM_KEYS = listOf("store_id", "master_slug", "order_id", "product_id")
    }
}
