/*
 * Fetches one page of the reels feed with Ktor and turns each outcome into an ApiState. A success
 * carries the feed and its last-page flag, a non-success status goes through parseErrorResponse,
 * and any other exception becomes an API error. Cancellation is logged and rethrown, never turned
 * into a result.
 */
package app.network2

import app.reels.ReelsFeed
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.request
import io.ktor.http.isSuccess
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import app.ui6.ApiStateSuccess
import app.ui6.ApiState as DownloadState
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import logging.AppLogger

class ReelsApi(private val client: HttpClient) {

    suspend fun fetchReels(
        collectionId: String? = null,
        reelId: String? = null,
        lastToken: String? = null,
    ): DownloadState<ReelsFeed> {
        // Both are set only once a response arrives, so a failure before that reports a null
        // status and an empty URL, while a failure while reading the body still reports both.
        var lastStatusCode: Int? = null
        var lastUrl: String = ""
        return try {
            val response = client.get("gw4/smbff/external/v1/reels") {
                // Ktor's parameter adds nothing for a null value, so omitted arguments leave that
                // key out of the query.
                parameter("collection_id", collectionId)
                parameter("reel_id", reelId)
                parameter("last_token", lastToken)
            }
            lastStatusCode = response.status.value
            lastUrl = response.request.url.toString()

            if (response.status.isSuccess()) {
                // Decodes the success envelope, then rebuilds it so that only data and isLastPage
                // carry over.
                val data = response.body<ApiStateSuccess<ReelsFeed>>()
                ApiStateSuccess(data.data, data.isLastPage)
            } else {
                parseErrorResponse(response)
            }
        } catch (e: CancellationException) {
            AppLogger.d("NetworkUtil", "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            // The engine may report a cancelled call as another exception; rethrow cancellation then
            if (!currentCoroutineContext().isActive) {
                AppLogger.d("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                currentCoroutineContext().ensureActive()
            }
            e.toApiError(lastStatusCode, lastUrl)
        }
    }
}
