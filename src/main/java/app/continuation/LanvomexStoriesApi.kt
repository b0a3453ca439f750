/*
 * Loads a page of stories with a Ktor GET and maps the result to an ApiState in the same way as
 * the other calls in this package. Date, rashi and priority are sent only when non-blank, while
 * page and page_size are sent on every call, followed by caller extras. A 2xx body is decoded into
 * a success wrapper whose data and isLastPage are copied into a new success. Other statuses go to
 * parseErrorResponse, and exceptions become an API error unless the coroutine was cancelled.
 */
package app.continuation

import android.util.Log
import app.ui6.ApiState
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import app.dashboard.StoriesData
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

class LanvomexStoriesApi(val client: HttpClient) {

    suspend fun fetchStories(
        date: String,
        extras: Map<String, String>,
        rashi: String?,
        priority: String?,
        page: Int,
        pageSize: Int
    ): ApiState<StoriesData?> {
        var statusCode: Int? = null
        var responseUrl = ""

        return try {
            val response = client.get {
                url("gw4/smbff/external/v1/panchangam/stories")
                // date is non-null here, but an empty or blank string still omits it.
                date.takeIf { it.isNotBlank() }?.let { parameter("date", it) }
                rashi?.takeIf { it.isNotBlank() }?.let { parameter("rashi", it) }
                priority?.takeIf { it.isNotBlank() }?.let { parameter("priority", it) }
                // Unlike the filters above, paging is always sent. For example, page 1 with
                // pageSize 20 adds page=1&page_size=20.
                parameter("page", page)
                parameter("page_size", pageSize)
                // Each extra is appended, so a key already set above ends up with two values.
                extras.forEach { (key, value) ->
                    parameter(key, value)
                }
            }

            // Set only after a response arrives. If the request itself throws, the error carries
            // null and an empty URL.
            statusCode = response.status.value
            responseUrl = response.request.url.toString()

            if (response.status.value in 200..299) {
                // The body is read as a Success wrapper, then repacked so the result fits the
                // nullable StoriesData type.
                val wrapper = response.body<ApiState.Success<StoriesData>>()

                val data: StoriesData? = wrapper.data

                ApiState.Success(
                    data = data,
                    isLastPage = wrapper.isLastPage
                )
            } else {
                response.parseErrorResponse()
            }

        } catch (e: CancellationException) {
            // Rethrowing keeps cancellation propagating instead of reporting it as a failed call.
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
