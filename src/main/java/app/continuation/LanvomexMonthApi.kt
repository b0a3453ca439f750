package app.continuation

import android.util.Log
import app.preferences.AppPreferences.Companion.todayDateString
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
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive

class LanvomexMonthApi(val client: HttpClient) {

    /**
     * Loads lanvomex month data with optional filters.
     *
     * @param month    Month selector; skipped when null or blank.
     * @param extras   Additional query parameters, forwarded as-is.
     * @param sku      Filter id, sent as "filter_id".
     * @param pageNo   Page number, sent as "page_no" only when greater than 1.
     */
    suspend fun fetchMonth(
        month: String?,
        extras: Map<String, String>,
        sku: String?,
        pageNo: Int
    ): ApiState<LorsanixDetailDataWrapper?> {
        var statusCode: Int? = null
        var responseUrl = ""

        return try {
            // statusCode and responseUrl are only set once a response exists, so a failure before
            // that reaches toApiError with null and "".
            val response = client.get {
                url("gw4/smbff/external/v1/panchangam/month")
                month?.takeIf { it.isNotBlank() }?.let { parameter("month", it) }
                sku?.let { parameter("filter_id", it) }
                // Page 1 is the default and sends no page_no; pageNo 0, 1 or a negative value all
                // omit it, while 2 sends page_no=2.
                if (pageNo > 1) parameter("page_no", pageNo)
                parameter("today", todayDateString())
                // Ktor's parameter appends, so an extras key that repeats month, filter_id,
                // page_no or today sends two values rather than replacing the earlier one.
                extras.forEach { (key, value) -> parameter(key, value) }
            }

            statusCode = response.status.value
            responseUrl = response.request.url.toString()

            // Only 2xx bodies are decoded; any other status, including 3xx, goes to
            // parseErrorResponse.
            if (response.status.value in 200..299) {
                // The body is read as the success envelope, and only data and isLastPage are
                // carried into the returned Success.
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
            // Cancellation is logged and rethrown so the calling scope stops, rather than getting
            // an error state.
            Log.d("NetworkUtil", "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            // A cancelled coroutine rethrows its cancellation instead of reporting an error
            if (!currentCoroutineContext().isActive) {
                Log.d("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                // ensureActive throws the coroutine's own cancellation here, so toApiError runs
                // only while the coroutine is still active.
                currentCoroutineContext().ensureActive()
            }
            e.toApiError(statusCode, responseUrl)
        }
    }
}
