/*
 * Performs a GET for one tag's libraries with paging parameters and turns the outcome into an
 * ApiState. The request is built and executed through the given client. Its status and final URL
 * are recorded before the body is read, so the error paths can report them. Non-2xx responses go
 * to parseErrorResponse, and 2xx bodies are decoded and rewrapped as a success. Cancellation is
 * rethrown, and other exceptions become an error state via toApiError.
 */
package lanvomex.network

import android.util.Log
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.HttpMethod
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import app.ui6.ApiState
import app.ui6.parseErrorResponse
import app.ui6.toApiError

/**
 * Fetches tag details with libraries from mahabhandar API.
 *
 * Endpoint:
 * gw3/smbff/external/v1/mahabhandar/library-tags/{tagId}?page={page}&limit={limit}&platforms=MOBILE
 */
class LibraryTagsApi(
    private val client: HttpClient
) {

    suspend fun fetchLibraryTags(
        tagId: String,
        page: Int,
        limit: Int,
    ): ApiState<TagLibraryResponse> {
        // If the failure happens before a response arrives, status stays null and requestUrl stays
        // empty, and toApiError receives them that way.
        var status: Int? = null
        var requestUrl = ""
        return try {
            val builder = HttpRequestBuilder().apply {
                url("gw3/smbff/external/v1/mahabhandar/library-tags/$tagId")
                parameter("page", page)
                parameter("limit", limit)
                parameter("platforms", "MOBILE")
                method = HttpMethod.Get
            }

            val apiHolder = HttpStatement(builder, client)
            val response: HttpResponse = apiHolder.execute()

            status = response.status.value
            requestUrl = response.request.url.toString()

            // Example: a 404 falls outside 200..299, so the parsed error is returned without
            // reading a success body.
            if (status !in 200..299) {
                return parseErrorResponse(response)
            }

            // The body is decoded as an ApiState.Success wrapper, and only data and isLastPage are
            // copied into the new Success.
            val typedResponse = response.call.body<ApiState.Success<TagLibraryResponse>>()
            ApiState.Success(
                data = typedResponse.data,
                isLastPage = typedResponse.isLastPage,
            )
        } catch (cancelled: CancellationException) {
            Log.d("NetworkUtil", "API call cancelled: ${cancelled.message}")
            throw cancelled
        } catch (e: Exception) {
            // An exception caught after the coroutine stopped being active is treated as
            // cancellation. The context is cancelled, but an error state is still returned below.
            if (!currentCoroutineContext().isActive) {
                Log.d("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                currentCoroutineContext().cancel()
            }
            toApiError(e, status, requestUrl)
        }
    }
}
