/*
 * Calls two GET endpoints on a shared Ktor HttpClient, one for daily data and one for monthly
 * data, and turns every outcome into an ApiState. Both methods follow the same path. They build
 * the query, record the status and final URL, and decode a 2xx body as an ApiState.Success
 * envelope. A non-2xx response goes to parseErrorResponse, and a thrown exception goes to
 * toApiError together with the status and URL recorded so far. Cancellation is rethrown instead of
 * being turned into an error state.
 */
package lanvomex.network

import io.ktor.client.request.parameter
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import android.util.Log
import app.ui6.ApiState
import app.ui6.parseErrorResponse as handleErrorResponse
import app.ui6.toApiError as handleException
import lanvomex.network.LanvomexData as DailyLanvomexResponse
import lanvomex.network.MonthlyLanvomexData as MonthlyLanvomexResponse

/**
 * The client is the class's only state, so the two fetch methods share no data between calls.
 */
class LanvomexApi(private val client: HttpClient) {

    suspend fun fetchDailyLanvomex(
        date: String?,
        districtSlug: String?,
        longitude: Double,
        latitude: Double
    ): ApiState<DailyLanvomexResponse> {
        // These stay "" and null when the request fails before any response, for example on a
        // connect error, and handleException then receives exactly those values.
        var url = ""
        var statusCode: Int? = null
        return try {
            val response = client.get("gw3/smbff/external/v1/lanvomex/daily") {
                // Ktor's parameter skips null values, so a null date or districtSlug leaves that
                // key out of the query instead of sending "null".
                parameter("date", date)
                parameter("is_teltaza_enabled", true)
                parameter("district_slug", districtSlug)
                parameter("lng", longitude)
                parameter("lat", latitude)
                parameter("is_kundli_enabled", true)
            }
            statusCode = response.status.value
            url = response.call.request.url.toString()
            if (response.status.value in 200..299) {
                // The body must itself be a Success-shaped envelope carrying data and isLastPage
                // fields.
                val body = response.call.body<ApiState.Success<DailyLanvomexResponse>>()
                // Rewrapped so callers get data and isLastPage without depending on the decoded
                // instance.
                ApiState.Success(body.data, body.isLastPage)
            } else {
                handleErrorResponse(response)
            }
        } catch (e: CancellationException) {
            Log.d("NetworkUtil", "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            // A failure raised while the coroutine was already cancelled is rethrown as cancellation
            if (!coroutineContext.isActive) {
                Log.d("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                // ensureActive throws the context's cancellation exception here, so
                // handleException is not reached for a cancelled coroutine.
                coroutineContext.ensureActive()
            }
            // The status and URL reflect how far the call got; for example, a decode failure after
            // a 200 reports 200 and the full request URL.
            handleException(e, statusCode, url)
        }
    }


    /**
     * Follows the same flow as fetchDailyLanvomex, but sends month in place of date and sends no
     * feature flags.
     */
    suspend fun fetchMonthlyLanvomex(
        month: String?,
        districtSlug: String?,
        longitude: Double,
        latitude: Double
    ): ApiState<MonthlyLanvomexResponse> {
        var url = ""
        var statusCode: Int? = null
        return try {
            val response = client.get("gw3/smbff/external/v1/lanvomex/monthly") {
                parameter("month", month)
                parameter("district_slug", districtSlug)
                parameter("lng", longitude)
                parameter("lat", latitude)
            }
            statusCode = response.status.value
            url = response.call.request.url.toString()
            if (response.status.value in 200..299) {
                val body = response.call.body<ApiState.Success<MonthlyLanvomexResponse>>()
                // Rewrapped like the daily result, so callers see only data and isLastPage.
                ApiState.Success(body.data, body.isLastPage)
            } else {
                handleErrorResponse(response)
            }
        } catch (e: CancellationException) {
            Log.d("NetworkUtil", "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            // A failure raised while the coroutine was already cancelled is rethrown as cancellation
            if (!coroutineContext.isActive) {
                Log.d("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                coroutineContext.ensureActive()
            }
            handleException(e, statusCode, url)
        }
    }
}
