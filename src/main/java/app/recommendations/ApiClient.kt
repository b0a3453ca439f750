/*
 * Sends two GET requests through the shared Ktor client and turns each reply into an ApiState. A
 * 2xx status gives Success with the decoded body, any other status goes to handleErrorResponse,
 * and a thrown exception goes to handleException. Both methods follow the same order: record the
 * status and final URL as soon as a response arrives, so that the failure path can report them.
 * They then rethrow CancellationException, and they treat any other exception raised after the
 * coroutine stopped being active as cancellation.
 */
package app.recommendations

import teltaza.data.TeltazaPinCodeData
import teltaza.data.TeltazaStoresResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.request
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import app.ui6.ApiState
import utils.handleErrorResponse
import utils.handleException
import utils.logDebug
import kotlin.coroutines.coroutineContext

class ApiClient(val httpClient: HttpClient) {

    suspend fun getLocalityByPinCode(pinCode: String): ApiState<TeltazaPinCodeData> {
        val TAG = "NetworkUtil"
        // These stay null and "" until a response arrives, so an exception thrown during the
        // request reaches handleException with these defaults.
        var statusCode: Int? = null
        var url = ""
        return try {
            val response = httpClient.get {
                url("gw3/smbff/external/v1/atlas/localities/pin-code/$pinCode")
            }
            statusCode = response.status.value
            url = response.request.url.toString()

            if (response.status.value in 200..299) {
                // The body is decoded as an ApiState.Success wrapper rather than a bare
                // TeltazaPinCodeData, then rewrapped in a new Success that keeps its isFromApi
                // flag.
                val responseBody = response.body<ApiState.Success<TeltazaPinCodeData>>()

                ApiState.Success(responseBody.data, responseBody.isFromApi)
            } else {
                handleErrorResponse(response)
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            logDebug("$TAG", "API call cancelled: ${e.message}")
            // Rethrowing keeps cancellation moving up to the caller instead of turning it into an
            // ApiState result.
            throw e
        } catch (e: Exception) {
            // The request engine may surface a cancelled coroutine as an ordinary exception
            if (!coroutineContext.isActive) {
                logDebug("$TAG", "API call cancelled (engine-level): ${e.message}")
                // The context is inactive here, so ensureActive throws CancellationException and
                // handleException is never reached for a cancelled call.
                coroutineContext.ensureActive()
            }
            handleException(e, statusCode, url)
        }
    }
    suspend fun getTeltazaStores(
        pageNo: Int,
        filterTag: String?,
        filterBody: Map<String, String>,
        yodaCount: Int?,
        hermesCount: Int?
    ): ApiState<TeltazaStoresResponse> {
        val TAG = "NetworkUtil"
        var statusCode: Int? = null
        var url = ""
        return try {
            val response = httpClient.get {
                url("gw3/smbff/external/v1/teltaza/stores")
                parameter("page_no", pageNo)
                // Each optional value that is null is left out of the query entirely.
                if (filterTag != null) parameter("filter_tag", filterTag)
                if (yodaCount != null) parameter("yoda_count", yodaCount)
                if (hermesCount != null) parameter("hermes_count", hermesCount)
                // Ktor's parameter appends, so a filterBody key that matches a fixed name such as
                // "page_no" adds a second value instead of replacing the first.
                filterBody.forEach { (key, value) ->
                    parameter(key, value)
                }
            }
            statusCode = response.status.value
            url = response.request.url.toString()

            if (response.status.value in 200..299) {
                val responseBody = response.body<TeltazaStoresResponse>()
                // Unlike the pin-code call, the raw body is wrapped directly and always marked as
                // coming from the API.
                ApiState.Success(responseBody, true)
            } else {
                handleErrorResponse(response)
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            logDebug("$TAG", "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            if (!coroutineContext.isActive) {
                logDebug("$TAG", "API call cancelled (engine-level): ${e.message}")
                coroutineContext.ensureActive()
            }
            handleException(e, statusCode, url)
        }
    }
}
