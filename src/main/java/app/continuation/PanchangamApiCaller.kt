/*
 * Fetches one day of panchangam data with a Ktor GET and turns the outcome into an ApiState. A 2xx
 * response is decoded as a success, any other status goes through parseErrorResponse, and an
 * exception is mapped by toApiError using whatever status and URL were captured. Cancellation is
 * rethrown so that it never becomes an error value.
 */
package app.continuation

import android.util.Log
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.request
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

class PanchangamApiCaller(val client: io.ktor.client.HttpClient) {

    suspend fun fetchPanchangamDay(date: String, params: Map<String, String>): app.ui6.ApiState<app.lanvomex.model.LorsanixDetailDataWrapper> {
        // These stay null and empty if the request throws before a response exists, so toApiError
        // receives only what was known at the point of failure.
        var statusCode: Int? = null
        var requestUrl = ""
        return try {
            val response = client.request {
                url("gw4/smbff/external/v1/panchangam/day")
                parameter("date", date)
                // The extra params are appended after date, so a "date" key in params adds a
                // second date parameter rather than replacing the first.
                for ((k, v) in params) parameter(k, v)
                method = io.ktor.http.HttpMethod.Get
            }
            statusCode = response.status.value
            requestUrl = response.request.url.toString()
            // For example, 204 takes the decode path, while 404 or 500 goes to parseErrorResponse.
            if (statusCode in 200..299) {
                // The whole success envelope is decoded, and a fresh ApiStateSuccess is built from
                // its data and isLastPage.
                val success = response.body<app.ui6.ApiStateSuccess<app.lanvomex.model.LorsanixDetailDataWrapper>>()
                app.ui6.ApiStateSuccess(success.data, success.isLastPage)
            }
            else response.parseErrorResponse()
        } catch (cause: kotlinx.coroutines.CancellationException) {
            // Subclass of Exception → must rethrow CancellationException BEFORE the generic catch,
            // or cooperative cancellation gets swallowed as an ApiError.
            Log.d("NetworkUtil", "API call cancelled: ${cause.message}")
            throw cause
        } catch (exception: Exception) {
            // An engine can report cancellation as some other exception. If the coroutine is no
            // longer active, ensureActive throws CancellationException instead of letting an error
            // value be returned.
            if (!coroutineContext.isActive) {
                Log.d("NetworkUtil", "API call cancelled (engine-level): ${exception.message}")
                coroutineContext.ensureActive()
            }
            exception.toApiError(statusCode, requestUrl)
        }
    }
}
