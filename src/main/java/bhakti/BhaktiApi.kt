/*
 * Fetches one page of bhakti content for a page number and today's date, and turns the outcome
 * into an ApiState. The result is a Success holding the decoded screen data and last-page flag, or
 * an error built from the response or from the caught exception. Cancellation is rethrown instead
 * of being turned into an error.
 */
package bhakti

import app.ui6.ApiState
import logging.AppLogger
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class BhaktiApi(
    private val client: HttpClient
) {
    suspend fun fetchPage(page: Int): ApiState<BhaktiScreenData> {
        var endpoint = ""
        var httpStatus: Int? = null
        try {
            // The date is the local calendar date in the device's default time zone, sent in ISO
            // year-month-day form.
            val currentDate = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date.toString()
            val response =
                client.get("gw3/smbff/external/v1/mahabhandar/bhakti-content") {
                    parameter("page_no", page)
                    parameter("date", currentDate)
                }

            // Status and path are recorded before any check, so the catch block can pass them to
            // toApiError if reading the body throws later.
            httpStatus = response.status.value
            endpoint = response.call.request.url.encodedPath

            if (response.status.value !in 200..299) return parseErrorResponse(response)

            // The decoded wrapper is rebuilt as a new Success that carries only data and
            // isLastPage.
            return response.call.body<ApiState.Success<BhaktiScreenData>>().let { ApiState.Success(data = it.data, isLastPage = it.isLastPage) }

        } catch (e: CancellationException) {
            AppLogger.d("NetworkUtil", "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            // An engine may report cancellation as an ordinary exception. If the coroutine is no
            // longer active, ensureActive throws, so the caller sees cancellation rather than an
            // error state.
            if (!coroutineContext.isActive) {
                AppLogger.d("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                coroutineContext.ensureActive() // rethrow as CancellationException
            }
            return toApiError(e, httpStatus, endpoint)
        }
    }
}
