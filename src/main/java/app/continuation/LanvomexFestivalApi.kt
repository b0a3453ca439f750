/*
 * Fetches one festival's details with a Ktor GET and turns the outcome into an ApiState. The
 * festival id goes in the path, and an optional date plus caller extras go in the query. A 2xx
 * body is decoded and repacked as a success. Any other status goes to parseErrorResponse. A thrown
 * exception becomes an API error tagged with the status and URL seen so far, except that
 * cancellation is rethrown.
 */
package app.continuation

import android.util.Log
import app.ui6.ApiState
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import app.lanvomex.model.LorsanixDetailDataWrapper
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.request
import io.ktor.http.encodeURLPathPart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive

class LanvomexFestivalApi(val client: HttpClient) {

    suspend fun fetchFestival(
        festivalId: String,
        date: String?,
        extras: Map<String, String>
    ): ApiState<LorsanixDetailDataWrapper?> {
        var statusCode: Int? = null
        var responseUrl = ""
        return try {
            val response = client.get {
                // The id is percent-encoded as one path segment, so a value such as "a b" is sent
                // as "a%20b" and cannot break the path.
                url("gw4/smbff/external/v1/lanvomex/festival/${festivalId.encodeURLPathPart()}")
                // A null, empty or whitespace-only date leaves the parameter out entirely.
                date?.takeIf { it.isNotBlank() }?.let { parameter("date", it) }
                // Extras are appended after date, so an extra keyed "date" adds a second value
                // rather than replacing the first.
                extras.forEach { (key, value) ->
                    parameter(key, value)
                }
            }
            // These are stored before decoding, so a body that fails to parse still reports the
            // real status and URL. A request that fails earlier reports null and "".
            statusCode = response.status.value
            responseUrl = response.request.url.toString()

            // For example, 204 takes this branch while 304 or 404 go to the error parser.
            if (response.status.value in 200..299) {
                val wrapper = response.body<ApiState.Success<LorsanixDetailDataWrapper>>()

                val data: LorsanixDetailDataWrapper? = wrapper.data

                ApiState.Success(
                    data = data,
                    isLastPage = wrapper.isLastPage
                )
            } else {
                response.parseErrorResponse()
            }

        } catch (e: CancellationException) {
            Log.d("NetworkUtil", "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            // A cancelled coroutine rethrows its cancellation instead of reporting an error
            if (!currentCoroutineContext().isActive) {
                Log.d("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                currentCoroutineContext().ensureActive()
            }
            e.toApiError(statusCode, responseUrl)
        }
    }


}
