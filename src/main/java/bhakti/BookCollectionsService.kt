/*
 * Fetches one book collection by id and maps every outcome to an ApiState: 2xx bodies become
 * Success, other statuses are parsed as errors, and exceptions become error states unless the
 * coroutine was cancelled, in which case the cancellation is rethrown.
 */
package bhakti

import logging.AppLogger as Logger
import app.ui6.ApiState
import app.ui6.parseErrorResponse as parseApiError
import app.ui6.toApiError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive

class BookCollectionsService(private val client: HttpClient) {
    suspend fun fetchBookCollections(id: String): ApiState<BooksListData> {
        // Set once a response exists, so a failure while decoding the body still reports its
        // status and path; if the request itself throws, both keep their initial values.
        var errorCode: Int? = null
        var errorUrl = ""
        try {
            val path = "gw3/smbff/external/v1/mahabhandar/book-collections/" + id
            val resp: HttpResponse = client.get(path)
            errorCode = resp.status.value
            errorUrl = resp.call.request.url.encodedPath
            val status = resp.status.value
            return if (status >= 200 && status < 300) {
                val data = resp.body<ApiState.Success<BooksListData>>()
                ApiState.Success(data.data, data.isLastPage)
            } else resp.parseApiError()
        } catch (th: CancellationException) {
            Logger.d("NetworkUtil", "API call cancelled: " + th.message)
            throw th
        } catch (th: Exception) {
            // The engine may fail with a plain exception after the coroutine was cancelled
            if (!coroutineContext.isActive) {
                Logger.d("NetworkUtil", "API call cancelled (engine-level): " + th.message)
                // Throws CancellationException because the context is inactive, so cancellation
                // propagates instead of becoming an error state.
                coroutineContext.ensureActive()
            }
            return th.toApiError(errorCode, errorUrl)
        }
    }
}
